package com.lorvefen.choppvn.gui.activity.checkout

import com.lorvefen.choppvn.api.model.response.BaseResponse
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the server reply to the OTP check started by VerifyOtpClickListener, reaching the
 * checkout activity through that listener. Both paths hide the progress dialog first. A successful
 * reply closes the OTP sheet and places the order with step three's schedule times; otherwise the
 * server's error message is shown. A network failure is reported to tracking with the logged-in
 * user's id when known, then a message dialog is shown.
 */
class VerifyOtpCallback(private val listener: VerifyOtpClickListener) : Callback<BaseResponse<Int>> {
    override fun onResponse(call: Call<BaseResponse<Int>>, response: Response<BaseResponse<Int>>) {
        Util.hideProgressDialog()
        // A successful reply with no body also passes, since a null body yields a null error.
        if (response.isSuccessful && response.body()?.error == null) {
            listener.activity.hideVerifyOTPBottomSheet()
            // Both times are null when the step-three fragment does not exist.
            listener.activity.doOrder(
                listener.activity.fragCheckOutStepThree?.schedulingTimeStart,
                listener.activity.fragCheckOutStepThree?.schedulingTimeEnd
            )
        } else {
            // Retrofit gives no parsed body for an HTTP error, so such replies show only the
            // fallback.
            val message = response.body()?.error?.message ?: ""
            dd.v("message error $message")
            MyDialogUtils.showActMessage(listener.activity, message, -1)
        }
    }

    override fun onFailure(call: Call<BaseResponse<Int>>, t: Throwable) {
        Util.hideProgressDialog()
        // Tracking is wrapped so that failing to read the profile or send the event cannot block
        // the message shown below.
        try {
            val userProfile = UserProfileDao.getUserProfile()
            // Stays null for guests or when no profile is stored.
            var userId: String? = null
            if (userProfile != null && userProfile.isLoggedIn) {
                userId = userProfile.lorvefenId
            }
            LorvefenTracking.trackServerError(
                listener.activity,
                userId,
                t.message,
                "ActMain.kt",
                "setUpVerifyOTPBottomSheet"
            )
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        t.printStackTrace()
        MyDialogUtils.showActMessage(listener.activity, "", -1)
    }
}
