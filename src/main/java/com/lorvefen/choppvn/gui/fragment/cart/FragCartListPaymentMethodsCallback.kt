/*
 * A Retrofit callback that, on HTTP 200, stores the payment options in SingleTon. It then enables
 * checkout and the fee row on the UI thread, and runs a checkout that was requested while waiting.
 * Other status codes and failures leave the controls as they were.
 */
package com.lorvefen.choppvn.gui.fragment.cart

import com.lorvefen.choppvn.api.model.retrofit.PaymentOption
import com.lorvefen.choppvn.database.SingleTon

import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragCartListPaymentMethodsCallback(private val fragment: FragCartList) : Callback<ArrayList<PaymentOption>> {

    override fun onResponse(call: Call<ArrayList<PaymentOption>>, response: Response<ArrayList<PaymentOption>>) {
        try {
            if (
                response.code() == HttpURLConnection.HTTP_OK
            ) {
                // A null body stores null in SingleTon.paymentMethods.
                val paymentMethodsList: List<PaymentOption>? = response.body()?.toList()
                SingleTon.paymentMethods = paymentMethodsList

                fragment.activity?.runOnUiThread(Runnable {
                    // The fragment may be hidden or detached by the time the response arrives, so
                    // binding is not touched then.
                    if (!fragment.isVisible) {
                        return@Runnable
                    }

                    fragment.binding.layoutNoEmpty.btnCheckout.isEnabled = true
                    fragment.binding.layoutNoEmpty.layoutFee.isClickable = true
                    if (fragment.openCheckout) {
                        // The flag is cleared before checkout, so a later response does not open
                        // it again.
                        fragment.openCheckout = false
                        fragment.buttonCheckOutClicked(false)
                    }
                })
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<ArrayList<PaymentOption>>, t: Throwable) {
        // do nothing
    }
}
