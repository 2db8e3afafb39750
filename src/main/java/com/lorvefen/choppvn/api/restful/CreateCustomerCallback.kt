/*
 * Relays a create-customer request to the given Handler as one Message. An HTTP 200 puts the
 * parsed StripeSourceResponse in obj, while other statuses and transport failures send a Message
 * whose obj stays null.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.stripe.StripeSourceResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateCustomerCallback(private val handler: Handler?) : Callback<StripeSourceResponse> {
    override fun onResponse(call: Call<StripeSourceResponse>, response: Response<StripeSourceResponse>) {
        // Exactly 200 is required, so 201 or 204 also take the bare-message branch.
        if (response.code() == 200) {
            val message = Message()
            message.obj = response.body()
            handler!!.sendMessage(message)
        } else {
            handler!!.sendMessage(Message())
        }
    }

    override fun onFailure(call: Call<StripeSourceResponse>, t: Throwable) {
        t.printStackTrace()
        if (handler != null) {
            val message = Message()
            message.obj = false
            handler.sendMessage(Message())
        }
    }
}
