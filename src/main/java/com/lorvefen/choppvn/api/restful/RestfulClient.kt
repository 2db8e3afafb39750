package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Looper
import com.lorvefen.choppvn.api.ApiDefine
import com.lorvefen.choppvn.app.MyGlobal
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit service once, on the server named by ApiDefine. Callbacks run on the main
 * thread, as Retrofit does on a device.
 */
object RestfulClient {

    private const val TIMEOUT_SECONDS = 30L

    private var service: LorvefenService? = null

    @JvmStatic
    @Synchronized
    fun getClient(): LorvefenService {
        service?.let { return it }

        val httpClient = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        val mainHandler = Handler(Looper.getMainLooper())

        val created = Retrofit.Builder()
            // The server root: the service mixes "/path" and "path" forms.
            .baseUrl(ApiDefine.initApi().serviceDomain + "/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(MyGlobal.getGson().newBuilder().setLenient().create()))
            .callbackExecutor { command -> mainHandler.post(command) }
            .build()
            .create(LorvefenService::class.java)
        service = created
        return created
    }
}
