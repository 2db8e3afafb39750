/*
 * Runs a random redeem when one of three bag views is tapped. It first locks all bags, then
 * compares the user's token count with the redeem cost and posts the redeem request. On a result
 * it puts the returned product into the cart, deducts the cost, saves the profile, refreshes the
 * account and profile views and shows the reward sheet. Every failure path goes through
 * showFailure, which unlocks the bags and shows a message.
 */
package com.lorvefen.choppvn.gui.activity

import android.os.Handler
import android.view.View
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.retrofit.RFRandomRedeem
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.RewardUtil

internal class RedeemRiceClickListener(
    private val actMain: ActMain,
    private val user: UserProfileModel
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // All three bags are disabled together so that one tap starts at most one redeem; a
        // failure enables them again.
        actMain.binding.randomBag1.isClickable = false
        actMain.binding.randomBag2.isClickable = false
        actMain.binding.randomBag3.isClickable = false
        // The check allows an exact match: with a cost of 10, a user holding 10 tokens may redeem,
        // while 9 tokens lead to the need_token message.
        if (user.commonTokenCount >= SingleTon.randomRedeemCost) {
            RestfulController.postRandomRedeem(
                actMain,
                "FragProfile",
                "showRandomRedeemDialog",
                user.lorvefenId,
                Handler { msg ->
                    if (msg.obj == null) {
                        // With no result, nothing changes locally: the bags take taps again, the
                        // error is shown and the message is reported as not handled.
                        showFailure(actMain.getString(R.string.error_redeem_rewards))
                        return@Handler false
                    }

                    val rfRandomRedeem = msg.obj as RFRandomRedeem
                    // Only the first product in the response is used for the cart and the reward
                    // sheet.
                    val parseJsonModel =
                        rfRandomRedeem.fields.product[0] as ProductToParseJsonModel
                    val productModel = ProductDbModel(parseJsonModel)
                    val cartItemInDB =
                        CartItemDao.getCartByProductId(productModel.productId)

                    // A cart line that already has the same product id is updated through
                    // RewardUtil instead of a new product being added.
                    if (cartItemInDB != null) {
                        RewardUtil.updateCartItem(
                            cartItemInDB
                        )
                    } else {
                        RewardUtil.addProductToCart(
                            productModel,
                            actMain
                        )
                    }
                    // The local deduction happens only after the server returns a result. For
                    // example, 25 tokens with a cost of 10 leaves 15, which is saved and passed to
                    // the reward sheet.
                    user.commonTokenCount -= SingleTon.randomRedeemCost
                    user.save()
                    val accountMenuFragment = actMain.getAccountMenuFragment()
                    // The account menu fragment must exist here, or the !! throws. The profile
                    // fragment is redrawn only when it is present.
                    accountMenuFragment!!.updateProfile()
                    accountMenuFragment.getProfileFragment()?.drawProfileLayout()
                    actMain.showRewardBottomSheet(
                        actMain,
                        rfRandomRedeem,
                        productModel,
                        user.commonTokenCount
                    )
                    // Returning true reports the message as handled.
                    true
                }
            )
        } else {
            showFailure(actMain.getString(R.string.need_token, SingleTon.randomRedeemCost.toString()))
        }
    }

    /**
     * Re-enables all three bags before showing the message, so the user can try again after any
     * failure.
     */
    private fun showFailure(message: String) {
        actMain.binding.randomBag1.isClickable = true
        actMain.binding.randomBag2.isClickable = true
        actMain.binding.randomBag3.isClickable = true
        MyDialogUtils.showActMessage(actMain, message, -1)
    }
}
