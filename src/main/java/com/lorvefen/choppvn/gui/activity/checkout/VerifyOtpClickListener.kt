package com.lorvefen.choppvn.gui.activity.checkout

import android.view.View
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.utility.Util

/**
 * Reads the OTP typed at checkout and, when not blank, shows a progress dialog and sends it for
 * verification, with VerifyOtpCallback handling the reply.
 */
class VerifyOtpClickListener(val activity: ActCheckOut) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = activity.binding
        val editText = binding.layoutOtp.edtOtp
        val pinCode = editText.text?.trim()?.toString() ?: ""
        // Blank input does nothing and shows no message.
        if (pinCode.isNotEmpty()) {
            Util.showProgressDialog(activity)
            RestfulController.verifyOTP(pinCode, VerifyOtpCallback(this))
        }
    }
}
