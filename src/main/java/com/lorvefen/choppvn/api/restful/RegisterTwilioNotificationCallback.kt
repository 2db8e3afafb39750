/*
 * Delivers the registration response model to an optional Handler and logs transport failures to
 * tracking under the caller's class and function names. Every HTTP response forwards
 * response.body() in obj. Error statuses therefore arrive with obj null, as do failures after they
 * are tracked.
 */
package com.lorvefen.choppvn.api.restful

import android.content.Context
import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.retrofit.RFRegisterTwilioModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterTwilioNotificationCallback(private val handler: Handler?, private val context: Context?,
                                         private val className: String, private val functionName: String) : Callback<RFRegisterTwilioModel> {
    override fun onResponse(call: Call<RFRegisterTwilioModel>, response: Response<RFRegisterTwilioModel>) {
        try {
            if (handler != null) {
                // response.code() is not checked here, so the receiver has to treat obj null as
                // failure.
                val twiliosModel = response.body()
                val message = Message()
                message.obj = twiliosModel
                handler.sendMessage(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<RFRegisterTwilioModel>, t: Throwable) {
        t.printStackTrace()

        // Without a Context the error string cannot be resolved, so tracking is skipped and only
        // the handler is told.
        if (context != null)
            LorvefenTracking.trackServerError(context, RestfulController.lorvefenId,
                    context.getString(R.string.error_register_twilio), className, functionName)

        handler?.sendMessage(Message())
    }
}
