/*
 * Runs the cancel-order flow for the order shown in LastOrderDetailActivity. It first shows a
 * cancellable progress dialog, then starts the cancel request, and the request's callback closes
 * that dialog. The dialog's cancel listener and the request share the local call variable, so
 * cancelling the dialog aborts the request in flight. A 200 reply whose JSON has a null or absent
 * error closes the activity with RESULT_OK; every other outcome shows a message.
 */
package com.lorvefen.choppvn.gui.activity.account

import android.app.Activity
import android.content.DialogInterface
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.utility.AppLogger
import com.lorvefen.choppvn.utility.MyDialogUtils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelOrderAction(private val activity: LastOrderDetailActivity) : kotlin.Function0<Unit> {
    override fun invoke() {
        // This is declared before the dialog so that the listener lambda can capture it; it stays
        // null until cancelOrder returns, so a cancel in that gap does nothing.
        var call: Call<ResponseBody>? = null
        MyDialogUtils.showProgressDialog(activity, activity.getString(R.string.msg_cho_chut_nha),
            DialogInterface.OnCancelListener {// cancel listener
                if (call != null) {
                    call!!.cancel()
                }
            }
        )
        //call api to cancel the order
        call = RestfulController.cancelOrder(activity.order.orderId, object: Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                //dismiss dialog
                MyDialogUtils.dismissProgressDialog()
                // The body is read once here, before the status check, so the same string feeds
                // both the parser and the log lines.
                val res = response.body()?.string()
                if (response.code() == 200){
                    //parse json to get Error MSG
                    val json = try { JSONObject(res ?: "") } catch (e: JSONException) {
                        AppLogger.verbose("invalid json $res")
                        MyDialogUtils.showActMessage(activity, activity.getString(R.string.Oh_No), activity.getString(R.string.reschedule_error), activity.getString(R.string.ok), -1)
                        return
                    }
                    if (json.isNull("error")) { // success
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }// error
                    else{
                        // The server's message is shown when present: optString falls back to an
                        // empty string, and an error that is not an object gives a null message.
                        val errorObject = json.optJSONObject("error")
                        AppLogger.verbose("error json object $errorObject")
                        val msgError = errorObject?.optString("message", "")
                        AppLogger.verbose("message error $msgError")
                        MyDialogUtils.showActMessage(activity, msgError, -1)
                    }
                } else {
                    AppLogger.verbose("code != 200 $res")
                    MyDialogUtils.showActMessage(activity, activity.getString(R.string.Oh_No), activity.getString(R.string.reschedule_error), activity.getString(R.string.ok), -1)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.verbose("onFailure call $call throwable $t")
                //dismiss dialog
                MyDialogUtils.dismissProgressDialog()
                // A failure caused by the user cancelling the dialog stays silent; only other
                // failures show the error message.
                if (call.isCanceled) return
                MyDialogUtils.showActMessage(activity, activity.getString(R.string.Oh_No), activity.getString(R.string.reschedule_error), activity.getString(R.string.ok), -1)
            }
        })
    }

}
