package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Looper
import com.lorvefen.choppvn.api.ApiDefine
import com.lorvefen.choppvn.app.MyGlobal
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import okhttp3.OkHttpClient
import org.json.JSONObject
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
            .addConverterFactory(GsonConverterFactory.create(MyGlobal.getGson().newBuilder().setLenient()
                .registerTypeAdapter(JSONObject::class.java, JsonObjectAdapter).create()))
            .callbackExecutor { command -> mainHandler.post(command) }
            .build()
            .create(LorvefenService::class.java)
        service = created
        return created
    }
}

/**
 * Error details that responses hand on as org.json objects (MakeOrderResponse.errors).
 */
private object JsonObjectAdapter : TypeAdapter<JSONObject>() {
    override fun write(out: JsonWriter, value: JSONObject?) {
        if (value == null) out.nullValue() else out.jsonValue(value.toString())
    }

    override fun read(reader: JsonReader): JSONObject? {
        val element = JsonParser.parseReader(reader)
        return if (element.isJsonObject) JSONObject(element.toString()) else null
    }
}
