/*
 * Cancels whatever Retrofit call the shared reference holds when the dialog is cancelled; a null
 * reference is ignored.
 */
package com.lorvefen.choppvn.gui.activity.account

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import retrofit2.Call

class CancelDialogListener(private val call: Ref.ObjectRef<Call<ResponseBody>?>) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        call.element?.cancel()
    }
}
