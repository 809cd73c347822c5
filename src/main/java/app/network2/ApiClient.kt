/*
 * Builds one OkHttp client and one Retrofit instance per object, configured by an integer type
 * chosen at construction. Each type takes its base URL from AppSession and its own mix of
 * interceptors and timeouts; any type outside 1 to 8 uses the default base URL. After
 * construction, create turns a service interface into a Retrofit implementation bound to that
 * client. rebuild remakes the Retrofit instance from the current baseUrl and client.
 */
package app.network2

import android.content.Context
import app.prefs.AppSession
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every branch of init sets mContext, baseUrl, okHttpClient and retrofit. A null or malformed
 * baseUrl makes Retrofit's baseUrl call throw, so construction fails.
 */
class ApiClient(context: Context, type: Int) {
    var retrofit: Retrofit? = null
    /**
     * Fixed at construction; create checks it to choose the null handling for type 7.
     */
    val type: Int
    var mContext: Context? = null
    var okHttpClient: OkHttpClient? = null
    /**
     * A base URL with path segments must end in a slash, or Retrofit's baseUrl throws
     * IllegalArgumentException.
     */
    var baseUrl: String? = null

    init {
        val builder: OkHttpClient.Builder
        val  retrofitBuilder: Retrofit.Builder
        this.type = type
        // Types 1, 3 and 4 take both interceptors with OkHttp's default timeouts, and type 2 takes
        // only the RequestInterceptor. Types 5 and 6 add 60-second timeouts with only the
        // RequestInterceptor, and types 7 and 8 add the timeouts plus both interceptors. Any other
        // value, such as 0 or 9, falls to else.
        when (type) {
            1 -> {
                mContext = context
                baseUrl = AppSession.baseUrlType1
                builder = OkHttpClient().newBuilder()

                // Interceptors go in this order, with ClientFactory.create(1) before
                // RequestInterceptor. Types 2, 5 and 6 add only the RequestInterceptor.
                builder.addInterceptor(ClientFactory.create(1))
                // OkHttp runs application interceptors in the order they are added, so the
                // ClientFactory interceptor sees each request first and its response last.
                builder.addInterceptor(RequestInterceptor(context))

                // Each ApiClient builds its own OkHttpClient, so clients from separate instances
                // share no connection pool or dispatcher.
                okHttpClient = builder.build()

                retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)
                retrofitBuilder.client(okHttpClient)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

                retrofit = retrofitBuilder.build()
            }

            2 -> {
                mContext = context
                baseUrl = AppSession.baseUrlType2
                builder = OkHttpClient().newBuilder()
                builder.addInterceptor(RequestInterceptor(context))

                okHttpClient = builder.build()

                retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)

                // The converter is added before the client here. Retrofit.Builder only records
                // both, so the result matches the other branches.
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

                retrofitBuilder.client(okHttpClient)
                retrofit = retrofitBuilder.build()
            }

            3 -> {
                mContext = context
                baseUrl = AppSession.baseUrlType3
                builder = OkHttpClient().newBuilder()
                builder.addInterceptor(ClientFactory.create(1))
                builder.addInterceptor(RequestInterceptor(context))

                okHttpClient = builder.build()

                retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)

                retrofitBuilder.client(okHttpClient)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
                retrofit = retrofitBuilder.build()
            }

            4 -> {
                mContext = context
                baseUrl = AppSession.baseUrlType4
                builder = OkHttpClient().newBuilder()
                builder.addInterceptor(ClientFactory.create(1))
                builder.addInterceptor(RequestInterceptor(context))

                okHttpClient = builder.build()

                retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)

                retrofitBuilder.client(okHttpClient)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
                retrofit = retrofitBuilder.build()
            }

            5 -> {
                mContext = context
                baseUrl = AppSession.baseUrlType5
                builder = OkHttpClient().newBuilder()
                // Types 5 to 8 set 60-second connect, read and write timeouts. The other types
                // keep OkHttp's defaults.
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.readTimeout(60L, TimeUnit.SECONDS)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                builder.addInterceptor(RequestInterceptor(context))

                okHttpClient = builder.build()

                retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)
                retrofitBuilder.client(okHttpClient)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

                retrofit = retrofitBuilder.build()
            }

            6 -> {
                mContext = context
                baseUrl = AppSession.baseUrlType6
                builder = OkHttpClient().newBuilder()
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.readTimeout(60L, TimeUnit.SECONDS)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                builder.addInterceptor(RequestInterceptor(context))

                okHttpClient = builder.build()

                retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)
                retrofitBuilder.client(okHttpClient)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

                retrofit = retrofitBuilder.build()
            }

            7 -> {
                mContext = context
                baseUrl = AppSession.baseUrlType7
                builder = OkHttpClient().newBuilder()
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.readTimeout(60L, TimeUnit.SECONDS)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                builder.addInterceptor(ClientFactory.create(1))
                builder.addInterceptor(RequestInterceptor(context))

                okHttpClient = builder.build()

                // Builds the Retrofit instance through rebuild, with the same settings that the
                // other branches set inline.
                rebuild()
            }

            8 -> {
                mContext = context
                baseUrl = AppSession.baseUrlType8
                builder = OkHttpClient().newBuilder()
                builder.connectTimeout(60L, TimeUnit.SECONDS)
                builder.readTimeout(60L, TimeUnit.SECONDS)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                builder.addInterceptor(ClientFactory.create(1))
                builder.addInterceptor(RequestInterceptor(context))

                okHttpClient = builder.build()

                retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)
                retrofitBuilder.client(okHttpClient)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

                retrofit = retrofitBuilder.build()
            }
            else -> {
                mContext = context
                baseUrl = AppSession.defaultBaseUrl
                builder = OkHttpClient().newBuilder()

                builder.addInterceptor(ClientFactory.create(1))
                builder.addInterceptor(RequestInterceptor(this))

                okHttpClient = builder.build()

                retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(baseUrl)
                retrofitBuilder.client(okHttpClient)
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

                retrofit = retrofitBuilder.build()
            }
        }
    }

    /**
     * For every type but 7, retrofit must be non-null or the !! throws NullPointerException; type
     * 7 returns null instead. service must be an interface, as Retrofit requires.
     */
    fun <T> create(service: Class<T>): T? {
        return when (type) {
            7 -> retrofit?.create(service)
            else -> retrofit!!.create(service)
        }
    }

    /**
     * Replaces retrofit with one built from the current baseUrl and okHttpClient. Assigning a new
     * baseUrl and then calling this points later create calls at it, while services created
     * earlier keep the old instance.
     */
    fun rebuild() {
        val retrofitBuilder = Retrofit.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(okHttpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofit = retrofitBuilder.build()
    }
}
