package com.lorvefen.choppvn.api.restful

import android.content.Context
import android.os.Handler
import android.os.Message
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.dd
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A timed-out request is issued again once with the same arguments.
 */
class GetRecipeCallback(private val handler: Handler?, private val context: Context?,
                        private val className: String, private val functionName: String,
                        private val recipeId: String) : Callback<RecipeJsonModel> {
    private var retried = false
    override fun onResponse(call: Call<RecipeJsonModel>, response: Response<RecipeJsonModel>) {
        // With no handler the response is dropped; the body is neither logged nor forwarded.
        if (handler == null) return

        // Only HTTP 200 forwards the parsed recipe; any other status sends an empty message.
        if (response.code() == 200) {
            dd.v("recipe response " + response.body())
            val recipeToParse = response.body()
            val message = Message()
            message.obj = recipeToParse
            handler.sendMessage(message)

        } else handler.sendMessage(Message())
    }

    override fun onFailure(call: Call<RecipeJsonModel>, t: Throwable) {
        // Retry the request once more when it timed out
        if (t is SocketTimeoutException && !retried) {
            // The first timeout reissues the same call with this callback; its result is reported later.
            retried = true
            call.clone().enqueue(this)
            return
        }
        t.printStackTrace()

        // Errors are tracked only when a context exists to resolve the message string.
        if (context != null)
            LorvefenTracking.trackServerError(context, RestfulController.lorvefenId,
                    context.getString(R.string.error_get_recipe), className, functionName)

        handler?.sendMessage(Message())
    }
}
