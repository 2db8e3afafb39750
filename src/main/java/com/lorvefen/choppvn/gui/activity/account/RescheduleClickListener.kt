/*
 * Reschedules the current order to the time window held by LastOrderDetailActivity when the view
 * this listener is attached to is clicked. It hides the time table and shows a cancellable
 * progress dialog, which is tied to the request through the shared call variable. It then sends
 * the order id with rescheduleTimeStart and rescheduleTimeEnd. On success the returned order
 * replaces activity.order and the screen is reloaded; on any error, the last argument passed to
 * showActMessage depends on the order's status.
 */
package com.lorvefen.choppvn.gui.activity.account

import android.content.DialogInterface
import android.view.View
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.utility.AppLogger
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RescheduleClickListener(private val activity: LastOrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.hideTimeTableDialog()
        // This is captured by the cancel listener; a cancel before rescheduleOrder returns finds
        // it null and does nothing.
        var call: Call<ResponseBody>? = null
        MyDialogUtils.showProgressDialog(activity, activity.getString(R.string.msg_cho_chut_nha),
            DialogInterface.OnCancelListener {// cancel listener
                if (call != null) {
                    call!!.cancel()
                }
            }
        )
        //call api to reschedule
        call = RestfulController.rescheduleOrder(activity.order.orderId, activity.rescheduleTimeStart, activity.rescheduleTimeEnd, object : Callback<ResponseBody>{
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                //dismiss dialog
                MyDialogUtils.dismissProgressDialog()
                if (response.code() == 200){
                    val jsonStr = response.body()?.string()
                    // Malformed JSON shows a message with empty text and leaves activity.order
                    // unchanged.
                    val json = try { JSONObject(jsonStr ?: "") } catch (e: JSONException) {
                        AppLogger.verbose("invalid json $jsonStr")
                        MyDialogUtils.showActMessage(activity, "", -1)
                        return
                    }
                    if (json.isNull("error")) { // success reschedule
                        // The whole response body becomes the new order, so
                        // showRescheduleSuccessfully and loadOrderInfo both see the updated times.
                        activity.order = Gson().fromJson(jsonStr, OrderBaseModel::class.java)
                        AppLogger.verbose("rescheduled oder " + activity.order.toString())
                        activity.showRescheduleSuccessfully()
                        //update order to views on screen
                        activity.loadOrderInfo()
                    }// error
                    else{
                        val errorObject = json.optJSONObject("error")
                        AppLogger.verbose("error json object $errorObject")
                        val msgError = errorObject?.optString("message", "")
                        AppLogger.verbose("message error $msgError")
                        // For example, a server error on an order with status shopping passes -1,
                        // while any status not listed passes 101 to showActMessage.
                        when (activity.order.status){
                            "completed", "shopping",
                            "canceled", "delivering" -> {
                                MyDialogUtils.showActMessage(activity, msgError, -1)
                            }
                            else ->{
                                MyDialogUtils.showActMessage(activity, msgError, 101)
                            }
                        }
                    }
                } else {//response is not 200
                    // Retrofit leaves body null for replies outside 200–299, so their text is read
                    // from errorBody; a 2xx code other than 200 also lands here.
                    AppLogger.verbose("code != 200 ${response.errorBody()?.string()}")
                    when (activity.order.status){
                        "completed", "shopping",
                        "canceled", "delivering" -> {
                            MyDialogUtils.showActMessage(activity, "", -1)
                        }
                        else ->{
                            MyDialogUtils.showActMessage(activity, "", 101)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                AppLogger.verbose("onFailure call $call throwable $t")
                //dismiss dialog
                MyDialogUtils.dismissProgressDialog()
                // A cancel from the dialog ends silently.
                if (call.isCanceled) return
                // Here only completed and canceled pass -1; shopping and delivering fall through
                // to 101, unlike in the two server-reply branches above.
                when (activity.order.status){
                    "completed", "canceled" ->{
                        MyDialogUtils.showActMessage(activity, "", -1)
                    }
                    else ->{
                        MyDialogUtils.showActMessage(activity, "", 101)
                    }
                }
            }
        })
    }
}
