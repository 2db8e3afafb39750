/*
 * Signals through arg1 whether in-app modals loaded. onResponse hands the whole Response to
 * RestfulController.parseInAppModals and sends 1 when it returns true, otherwise 0. A transport
 * failure also sends 0.
 */
package com.lorvefen.choppvn.api.restful

import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.model.InAppResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetInAppModalsCallback(val handler: Handler?) : Callback<ArrayList<InAppResult>> {
    override fun onResponse(call: Call<ArrayList<InAppResult>>, response: Response<ArrayList<InAppResult>>) {
        if (handler == null) return

        val message = Message()
        // The message carries only this flag in arg1, and obj stays null.
        if (RestfulController.parseInAppModals(response)) {
            message.arg1 = 1
        } else {
            message.arg1 = 0
        }
        handler.sendMessage(message)
    }

    override fun onFailure(call: Call<ArrayList<InAppResult>>, t: Throwable) {
        t.printStackTrace()

        val message = Message()
        message.arg1 = 0
        handler?.sendMessage(message)
    }
}
