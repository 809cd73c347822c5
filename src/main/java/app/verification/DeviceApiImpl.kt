/*
 * Sends device register and unregister calls as POST requests to integration endpoints under the
 * base URI, each with the request's auth token and a JSON body that nests the payload under
 * query_params. The call runs synchronously through RequestExecutor, and the response maps to one
 * of three results: IO_EXCEPTION when no response comes back, FAILURE for any status other than
 * 200, SUCCESS otherwise.
 */
package app.verification

import dialog.JsonPayload
import dialog.RequestUtils
import handler.ResponseHandler
import org.json.JSONObject
import registration.RegisterRequest
import registration.UnregisterRequest
import rest.RequestBuilder
import rest.RequestExecutor
import rest.RequestResult

class DeviceApiImpl(val restClient: RestClient) : DeviceApi {

    val guard: ResponseHandler = ResponseHandler(0xb)

    override fun unregisterDevice(unregisterDeviceRequest: UnregisterRequest): RequestResult {
        val url = RequestUtils.getBaseUriBuilder().appendEncodedPath("integration/unregister_device").build()
        val json = JSONObject().apply {
            // The payload must be a JsonPayload; any other type makes this cast throw
            // ClassCastException.
            put("query_params", (unregisterDeviceRequest.payload as JsonPayload).json)
        }
        val requestBuilder = RequestUtils.getRequestBuilder(url, RequestBuilder.RequestType.POST, unregisterDeviceRequest.authToken)
        requestBuilder.requestBody = json
        val res = RequestExecutor(requestBuilder.build()).execute()
        // A null response is reported as IO_EXCEPTION rather than FAILURE; only an exact 200
        // counts as success, so a 201 or 204 also yields FAILURE.
        if (res == null) return RequestResult.IO_EXCEPTION
        if (res.responseCode != 200) {
            return RequestResult.FAILURE
        }
        return RequestResult.SUCCESS
    }

    override fun registerDevice(registerDeviceRequest: RegisterRequest): RequestResult {
        val url = RequestUtils.getBaseUriBuilder()
                .appendEncodedPath("integration/register_device")
                .build()

        (registerDeviceRequest.payload as JsonPayload).apply {
            // These puts change the request's own payload object, so the location and device
            // fields stay on it after the call; coordinates are sent as strings.
            json.put("lat", registerDeviceRequest.location.latitude.toString())
            json.put("lng", registerDeviceRequest.location.longitude.toString())
            json.put("manufacturer", registerDeviceRequest.manufacturer)
            json.put("push_id", registerDeviceRequest.pushId)
            json.put("model", registerDeviceRequest.model)
        }
        val body = JSONObject().apply {
            put("query_params", (registerDeviceRequest.payload as JsonPayload).json)
        }
        val requestBuilder = RequestUtils.getRequestBuilder(url, RequestBuilder.RequestType.POST, registerDeviceRequest.authToken)
        requestBuilder.requestBody = body
        val res = RequestExecutor(requestBuilder.build()).execute()
        if (res == null) return RequestResult.IO_EXCEPTION
        if (res.responseCode != 200) return RequestResult.FAILURE
        return RequestResult.SUCCESS
    }

}
