/*
 * Handles the outcome of the make-order request for the checkout activity. On HTTP 200 with an
 * order in the body, it fills in company ids and segments on the returned cart items and tracks
 * the purchase. It then stores the order as JSON, deletes the ordered products from the stored
 * cart, adds up cashback, and opens either the main screen with the confirmation payload or the
 * completed-order dialog. On 200 without an order, it reads the error fields and either shows a
 * code-specific message, drops a gift product and re-sends, or opens the schedule screen; if no
 * error field is found, it hands over to the activity's onOrderAllSuccess. Other status codes and
 * transport failures hide the ordering message if it was shown and show the generic error dialog.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.response.MakeOrderResponse
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.activity.ActMessageDialogCompletedOrder
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.dd
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * carts becomes the returned order's cart before tracking and storing, showOrderingMessage decides
 * whether the ordering message is hidden on the success and failure paths, and isSchedule is
 * passed back when the order is re-sent.
 */
internal class OrderCallback(
    val activity: ActCheckOut,
    private val carts: ArrayList<CartItemModel>,
    private val showOrderingMessage: Boolean, private val isSchedule: Boolean
) : Callback<MakeOrderResponse> {

    override fun onResponse(
        call: Call<MakeOrderResponse>,
        response: Response<MakeOrderResponse>
    ) {
        // Only status 200 counts as a response to parse; any other code, including other 2xx
        // codes, goes to the generic error dialog at the end.
        val res = response.code()
        if (res == 200) {
            val responseMessage = response.body()
            if (responseMessage != null && responseMessage.order != null) {
                val cartItems = responseMessage.order.cart
                if (cartItems != null) {
                    val cartSize = cartItems.size
                    // Each returned item gets its companyId from its storeId, and its segments
                    // from the activity's order-model item with the same productId; if several
                    // order items match, the last one wins.
                    for (j in 0 until cartSize) {
                        cartItems[j].companyId = activity.getCompanyId(cartItems[j].storeId)
                        for (item in activity.mOrderModel.cart) {
                            if (cartItems[j].productId == item.productId) {
                                cartItems[j].segments = item.segments
                            }
                        }
                    }
                    // The order's cart is replaced by the constructor's carts list, so the
                    // purchase tracking, createdOrder and the stored JSON below all see that list.
                    responseMessage.order.cart = carts
                    LorvefenTracking.trackPurchase(
                        activity,
                        activity.fragCheckOutStepOne!!.orderPromoteCode,
                        responseMessage.order as OrderBaseModel
                    )

                    activity.createdOrder = responseMessage.order
                }

                // The order JSON is stored even when the returned order has no cart.
                TempDataDao.setLastOrderJson(Gson().toJson(responseMessage.order))
                // The deep-link attribution key is overwritten with an empty string once an order
                // has been placed.
                TempDataDao.setKeyDeepLinkAttribution("")

                if (showOrderingMessage) {
                    activity.hideOrderingMessageActivity()
                }

                // The map is emptied and then refilled below, with every selected product id
                // mapped to 0.0.
                MyGlobal.getInstance().mapProductIdChanged.clear()

                // A cashback of 1 or more is taken as an amount; a value between 0 and 1 is taken
                // as a fraction of price times quantity. For example, 0.05 with price 200000 and
                // quantity 2 adds 20000, while 5000 adds 5000. Zero or negative cashback adds
                // nothing, but the product is still put in the map.
                var totalCashBack = 0.0
                for (cart in activity.selectedProductList) {
                    var cashBack = cart.cashback.toDouble()
                    if (cashBack > 0) {
                        if (cashBack < 1) {
                            cashBack = (cart.cashback * cart.price * cart.quantity).toDouble()
                        }
                        totalCashBack += cashBack
                    }
                    MyGlobal.getInstance().mapProductIdChanged[cart.productId] = 0.0
                }

                /*delete cart item*/
                for (cart in activity.selectedProductList) {
                    // Removes each ordered product from the stored cart by its product id.
                    CartItemDao.deleteCartByProductId(cart.productId)
                }
                LorvefenTracking.screenOrderConfirmation(activity)
                // With groups present, the whole response goes to ActMain as JSON. CLEAR_TOP with
                // SINGLE_TOP reuses an existing ActMain in the task and finishes the activities
                // above it.
                if (responseMessage.groups != null) {
                    val checkOut = Gson().toJson(responseMessage)
                    val i = Intent(activity, ActMain::class.java)
                    i.putExtra(
                        "EXTRA_IS_CONFIRM_ORDER", true
                    )
                    i.putExtra("EXTRA_CONFIRM_ORDER", checkOut)
                    i.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    activity.startActivity(i)
                } else {
                    val intent = Intent(activity, ActMessageDialogCompletedOrder::class.java)
                    intent.putExtra(
                        "EXTRA_CASHBACK_AMOUNT", totalCashBack
                    )
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // Request code 109 is what the activity receives when this dialog returns.
                    activity.startActivityForResult(intent, 109)
                }

            } else {
                // Set only when code 103 finds a gift product and removes it, which lets the order
                // be re-sent.
                var retry = false
                // cleared only when the schedule screen is opened instead
                var needRefresh = true
                // True once a specific message or the schedule screen has been shown, which
                // suppresses the generic error dialog at the end.
                var isShowMessageError = false
                // Inverted sense: true sends the flow to the failure handling at the end, and
                // false treats the order as done.
                var successOrder = false
                var msg = ""

                try {
                    // errors is read with JSON-object accessors; a missing "msg" falls back to
                    // "message", and a missing "code" reads as 0.
                    val jsonError = responseMessage?.errors

                    if (jsonError != null) {
                        msg = jsonError.optString("msg")
                        if (TextUtils.isEmpty(msg)) {
                            msg = jsonError.optString("message")
                        }
                        val code = jsonError.optInt("code")
                        // store the credits sent back with the error and refresh the money detail
                        if (code == 101) {
                            try {
                                // optDouble yields NaN when "credits" is absent. The value is
                                // saved on the profile, and the money detail is refreshed on the
                                // UI thread.
                                val credits = jsonError.optDouble("credits")
                                activity.mUserProfileModel!!.credits = credits
                                activity.mUserProfileModel!!.save()
                                activity.runOnUiThread(MoneyDetailRefreshRunnable(this))

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            MyDialogUtils.showActMessage(
                                activity,
                                activity.getString(R.string.msg_order_error_title),
                                activity.getString(R.string.msg_order_error_message),
                                "",
                                99
                            )
                            successOrder = true
                            isShowMessageError = true
                        } else if (code == 100) {
                            val outOfStockFormat = activity.getString(R.string.msg_out_of_stock)
                            // getJSONArray throws when "productList" is missing. The outer catch
                            // then marks the order failed, and the generic dialog shows as well.
                            val productIds = jsonError.getJSONArray("productList")
                            msg = "Out of stock"
                            var message = ""
                            if (productIds != null) {
                                // Names are joined with ", ", and ids with no cart entry or an
                                // empty name are skipped. For example, ids for "Tea" and an
                                // unnamed item give "Tea", which is then put into the out-of-stock
                                // format string.
                                for (i in 0 until productIds.length()) {
                                    val productId = productIds.getString(i)
                                    val productModel = activity.getCart(productId)
                                    val productName: String = if (productModel != null) productModel.name else ""
                                    if (!TextUtils.isEmpty(productName)) {
                                        if (message.isNotEmpty()) message += ", "
                                        message += productName
                                    }
                                }
                            }
                            message =
                                String.format(outOfStockFormat, message)
                            MyDialogUtils.showActMessage(
                                activity,
                                activity.getString(R.string.msg_order_error_title),
                                message,
                                "",
                                99
                            )
                            successOrder = true
                            isShowMessageError = true
                        } else if (code == 103) {
                            // Code 103 removes only the first gift product in the selected list,
                            // from the stored cart and from both activity lists. The order is
                            // marked failed whether or not one is found, or an exception occurs.
                            successOrder = false
                            var cart: CartItemModel? = null
                            try {
                                for (mCart in activity.selectedProductList) {
                                    if (mCart.isGiftProduct) {
                                        cart = mCart
                                        break
                                    }
                                }

                                cart?.let {
                                    CartItemDao.deleteCartByProductId(it.productId)
                                    retry = true
                                    activity.productList.remove(it)
                                    activity.selectedProductList.remove(it)
                                }

                                successOrder = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                                successOrder = true
                            }

                        }
                    }

                    // Any non-null err hides the ordering message, whatever showOrderingMessage
                    // is. A positive err opens the schedule screen and skips the cart refresh
                    // below. When err is present, the errors branch below is not run.
                    if (responseMessage != null && responseMessage.err != null) {
                        val err = responseMessage.err
                        activity.hideOrderingMessageActivity()
                        if (err != null && err > 0) {
                            needRefresh = false
                            activity.openScheduleFragment()
                            successOrder = true
                            isShowMessageError = true
                        }
                    } else if (responseMessage?.errors != null) {
                        // getInt throws if "code" is missing; the exception lands in the outer
                        // catch as a failed order.
                        val code = jsonError!!.getInt("code")
                        // The order is re-sent here only when a gift product was removed, and
                        // the rest of this method is skipped.
                        if (code == 103 && retry) {
                            // The return skips the final handling, so the processing flag and the
                            // dialogs are left to the re-sent call.
                            activity.callOrderApi(isSchedule, false)
                            return
                        } else {

                            activity.hideOrderingMessageActivity()
                            // Every other case ends as a failed order. A non-empty error message
                            // is logged, and the generic dialog then shows even after a
                            // code-specific one.
                            successOrder = true
                            if (!TextUtils.isEmpty(msg)) {
                                dd.e("OrderApiResponse error: $msg")
                                successOrder = true
                                isShowMessageError = false
                            }
                        }
                    }
                    msg = responseMessage?.msg ?: responseMessage?.message ?: ""
                } catch (e: Exception) {
                    successOrder = true
                    e.printStackTrace()
                    MyLog.e("parseOrderApiResponse error: $e")
                }

                if (!successOrder) {
                    // createdOrder may be null here, since this branch is reached only when the
                    // body had no order.
                    activity.createdOrder = responseMessage?.order
                    activity.onOrderAllSuccess()
                } else {
                    // When no re-send is pending, the processing flag is cleared, and the generic
                    // dialog shows unless a specific message was already shown.
                    if (!retry) {
                        activity.mIsProcessingOrder = false
                        if (!isShowMessageError) {
                            MyDialogUtils.showActMessage(
                                activity,
                                activity.getString(R.string.msg_order_error_title),
                                activity.getString(R.string.msg_order_error_message),
                                "",
                                99
                            )
                        }

                        // Re-applies company ids to the activity's own order cart so a later
                        // attempt sends them, then logs each item's segment count, or null.
                        if (needRefresh) {
                            val cartItems = activity.mOrderModel.cart
                            val cartSize = cartItems.size
                            for (j in 0 until cartSize) {
                                cartItems[j].companyId = activity.getCompanyId(cartItems[j].storeId)
                            }
                            activity.mOrderModel.cart = cartItems
                            for (cartItemModel in cartItems) {
                                if (cartItemModel.segments != null) {
                                    Log.d(
                                        "ActCheckout",
                                        "parseOrderApiResponse: " + cartItemModel.segments.size
                                    )
                                } else {
                                    Log.d(
                                        "ActCheckout",
                                        "parseOrderApiResponse: " + cartItemModel.segments
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Non-200 responses are logged with the error body, and nothing from the body is
            // parsed.
            dd.e("error make order " + response.errorBody())
            if (showOrderingMessage) {
                activity.hideOrderingMessageActivity()
            }

            MyDialogUtils.showActMessage(
                activity,
                activity.getString(R.string.msg_order_error_title),
                activity.getString(R.string.msg_order_error_message),
                "",
                99
            )

        }

    }

    /**
     * Retrofit calls this when the request could not be made or its response could not be
     * processed; the user sees the same generic error as for a non-200 status.
     */
    override fun onFailure(call: Call<MakeOrderResponse>, t: Throwable) {
        t.printStackTrace()
        dd.e("error make order " + t.message+" "+call)
        if (showOrderingMessage) {
            activity.hideOrderingMessageActivity()
        }
        MyDialogUtils.showActMessage(
            activity,
            activity.getString(R.string.msg_order_error_title),
            activity.getString(R.string.msg_order_error_message),
            "",
            99
        )

    }
}
