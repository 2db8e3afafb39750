/*
 * Delivers the result of a collection request to an optional Handler and reports transport
 * failures to tracking. Any HTTP response, success or error, forwards response.body() as obj, so
 * an error status arrives with obj null, the same as a failure. className and functionName only
 * label the tracked error.
 */
package com.lorvefen.choppvn.api.restful

import android.content.Context
import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCollectionCallback(private val handler: Handler?, private val context: Context?, private val className: String,
                            private val functionName: String) : Callback<CollectionJsonModel> {
    override fun onResponse(call: Call<CollectionJsonModel>, response: Response<CollectionJsonModel>) {
        try {
            if (handler == null) return

            val collectionJsonModel = response.body()
            val message = Message()
            message.obj = collectionJsonModel
            handler.sendMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<CollectionJsonModel>, t: Throwable) {
        t.printStackTrace()

        // The error string needs a Context, so a null context skips tracking but the handler is
        // still notified.
        if (context != null)
            LorvefenTracking.trackServerError(context, RestfulController.lorvefenId,
                    context.getString(R.string.error_get_recipe), className, functionName)

        if (handler != null) {
            handler.sendMessage(Message())
        }
    }
}
