/*
 * Sends the OTP typed in the OTP layout for verification and reacts to the answer. Blank input
 * sends nothing; otherwise a progress dialog stays up until a callback arrives. A successful HTTP
 * response whose body holds no error hides the verify sheet. Any other response shows the body's
 * error message. A network failure reports tracking and shows an empty message.
 */
package com.lorvefen.choppvn.gui.activity

import android.view.View
import com.lorvefen.choppvn.api.model.response.BaseResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VerifyOtpClickListener(private val actMain: ActMain) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The text is trimmed, so whitespace-only input counts as empty. Null text becomes an
        // empty string.
        val token =
            actMain.binding.layoutOtp.edtOtp.text?.trim()?.toString() ?: ""
        if (token.length > 0) {
            Util.showProgressDialog(actMain)
            RestfulController.verifyOTP(token, object : Callback<BaseResponse<Int>> {
                override fun onResponse(
                    call: Call<BaseResponse<Int>>,
                    response: Response<BaseResponse<Int>>
                ) {
                    // The progress dialog is hidden first in both callbacks, before any sheet
                    // change or message.
                    Util.hideProgressDialog()
                    // When the body is null, body()?.error is also null, so a successful response
                    // with no body still hides the sheet.
                    if (response.isSuccessful && response.body()?.error == null) {
                        actMain.hideVerifyOTPBottomSheet()
                    } else {
                        // A missing body or missing error gives an empty message to the dialog.
                        val message = response.body()?.error?.message ?: ""
                        dd.v("message error $message")
                        MyDialogUtils.showActMessage(actMain, message, -1)
                    }
                }

                override fun onFailure(call: Call<BaseResponse<Int>>, t: Throwable) {
                    Util.hideProgressDialog()
                    // Tracking is wrapped so that a failure while reading the profile or logging
                    // still lets the message dialog show. The lorvefen id is sent only for a
                    // logged-in user, otherwise null.
                    try {
                        val user = UserProfileDao.getUserProfile()
                        LorvefenTracking.trackServerError(
                            actMain, (if (user == null) null else (if (user!!.isLoggedIn()) user!!.getLorvefenId() else null)), t.message,
                            "ActMain.kt", "setUpVerifyOTPBottomSheet")
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    t.printStackTrace()
                    // The failure dialog is shown with an empty message, after both stack traces
                    // are printed.
                    MyDialogUtils.showActMessage(actMain, "", -1)
                }
            })
        }
    }
}
