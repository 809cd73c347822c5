/*
 * Groups authorized POST endpoints whose paths have no leading slash, so Retrofit appends them to
 * the base URL's path. Only callReqCallBack sends a body, a CallBackRequest; activateTrial sends
 * its adsID argument as the Authorization header.
 */
package com.rentalio.msvgolive.framework.cloud.APIServices

import app.model.BaseResponse2
import app.model.ContinueLearningResponse
import app.model.ListResponse
import app.requests.CallBackRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface BaseService {
    /**
     * Returns Any, so the caller must interpret the parsed JSON itself; a null token leaves the
     * Authorization header out.
     */
    @POST("msvgo_live_banners")
    @Headers("Content-Type: application/json")
    fun callTutorList(@Header("Authorization") token: String?): Call<Any?>?

    @POST("continue-learning")
    @Headers("Content-Type: application/json")
    fun getContinueLearning(@Header("Authorization") accessToken: String?): Call<ContinueLearningResponse?>?

    @POST("subscriptionhistory")
    @Headers("Content-Type: application/json")
    fun getProfilePlans(@Header("Authorization") authorization: String?): Call<ListResponse?>?

    @POST("v1/payment/activateTrialNew")
    @Headers("Content-Type: application/json")
    fun activateTrial(@Header("Authorization") adsID: String?): Call<BaseResponse2?>?

    @POST("v1/user/requestCallback")
    @Headers("Content-Type: application/json")
    fun callReqCallBack(
        @Header("Authorization") authorization: String?,
        @Body baseResponse2: CallBackRequest?
    ): Call<BaseResponse2?>?
}
