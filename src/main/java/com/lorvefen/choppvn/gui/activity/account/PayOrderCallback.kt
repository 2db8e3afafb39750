/*
 * Handles the server reply to a pay-order request from LastOrderDetailActivity, closing the
 * progress dialog first. A successful reply without an error is mapped with Gson to PaidDetail.
 * When that describes a pending ZaloPay payment, the ZaloPay SDK is started with its transaction
 * token, and the SDK listener either marks the on-screen payment status as paid or shows a failure
 * message. A server error shows the server's message, and a transport failure is reported to
 * tracking before a generic message unless the call was cancelled.
 */
package com.lorvefen.choppvn.gui.activity.account

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.PaidDetail
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.AppLogger
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.zalopay.sdk.ZaloPayError
import vn.zalopay.sdk.ZaloPaySDK
import vn.zalopay.sdk.listeners.PayOrderListener

class PayOrderCallback(private val activity: LastOrderDetailActivity) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        //dismiss progress dialog
        MyDialogUtils.dismissProgressDialog()
        if (response.isSuccessful){
            val res = response.body()?.string()
            // Invalid JSON shows a message with empty text and stops here, so Gson never sees a
            // body that cannot parse.
            val json = try { JSONObject(res ?: "") } catch (e: JSONException) {
                AppLogger.verbose("invalid json $res")
                MyDialogUtils.showActMessage(activity, "", -1)
                return
            }
            if (json.isNull("error")) { // success
                // The same raw string is parsed a second time with Gson; the JSONObject above only
                // decides between success and error.
                val paidDetail = Gson().fromJson(res, PaidDetail::class.java)
                // Any other combination, for example type zalopay with a status other than
                // pending, leaves the screen as it is and shows nothing.
                if (paidDetail.type == "zalopay" && paidDetail.status == "pending"){//need to de ZaloPay payment
                    //start zloPay SDK
                    val transToken = paidDetail.transToken ?: ""
                    AppLogger.verbose("start zalo payment, token $transToken")
                    ZaloPaySDK.getInstance()
                        .payOrder(
                            activity,
                            transToken,
                            "app.example://order",
                            object : PayOrderListener {
                                // Only the status label changes here; activity.order and the
                                // activity result are not touched.
                                override fun onPaymentSucceeded(
                                    transactionID: String?,
                                    transToken: String?,
                                    appTransID: String?
                                ) {
                                    AppLogger.verbose("onPaymentSucceeded transactionID $transactionID transToken $transToken appTransID $appTransID")
                                    //update UI
                                    activity.binding.layoutOrderDetail.tvPaymentStatusValue.text = activity.getString(R.string.paid)
                                }

                                // A cancelled payment and a failed payment show the same failure
                                // text; the two cases differ only in what is logged.
                                override fun onPaymentCanceled(
                                    zpTransToken: String?,
                                    appTransID: String?
                                ) {
                                    AppLogger.verbose("onPaymentCanceled zpTransToken $zpTransToken appTransID $appTransID")
                                    MyDialogUtils.showActMessage(activity, activity.getString(R.string.zalo_payment_fail), -1)
                                }

                                override fun onPaymentError(
                                    zaloPayError: ZaloPayError?,
                                    zpTransToken: String?,
                                    appTransID: String?
                                ) {
                                    AppLogger.verbose("onPaymentError zaloPayError $zaloPayError zpTransToken $zpTransToken appTransID $appTransID")
                                    MyDialogUtils.showActMessage(activity, activity.getString(R.string.zalo_payment_fail), -1)
                                }
                            })
                }
            } else{
                val errorObject = json.optJSONObject("error")
                AppLogger.verbose("error json object $errorObject")
                val msgError = errorObject?.optString("message", "")
                AppLogger.verbose("message error $msgError")
                MyDialogUtils.showActMessage(activity, msgError, -1)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // report the server error to tracking
        try {//in try catch for sure
            // The user id is sent only for a logged-in profile; a missing or logged-out profile
            // sends null.
            LorvefenTracking.trackServerError(activity, UserProfileDao.getUserProfile()?.let {
                if (it.isLoggedIn) it.lorvefenId
                else null
            }, t.message, "SelectStoreActivity.kt", "initListeners")
        }catch (e: Exception){
            e.printStackTrace()
        }
        //dismiss progress dialog
        MyDialogUtils.dismissProgressDialog()
        // Tracking and dialog dismissal run even for cancelled calls, but the error message
        // appears only for failures the user did not cause.
        if (call.isCanceled) return
        t.printStackTrace()
        MyDialogUtils.showActMessage(activity, "", -1)
    }
}
