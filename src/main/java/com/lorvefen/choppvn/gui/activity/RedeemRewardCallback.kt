/*
 * Handles the server's answer to redeeming one reward from the list sheet. A failed or empty
 * response, or a network failure, marks the row as failed. A good response first updates the local
 * profile, the cart and the account views, then marks the row as got.
 */
package com.lorvefen.choppvn.gui.activity

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.response.Reward
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.RewardUtil
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer to redeeming one reward of the list: the row at position shows the outcome. On success
 * the reward's tokens leave the stored balance and its product goes into the cart, as with the
 * random redeem.
 */
internal class RedeemRewardCallback(
    private val listener: RewardListBottomSheetListener,
    private val reward: Reward,
    private val position: Int
) : Callback<Reward> {
    override fun onResponse(call: Call<Reward>, response: Response<Reward>) {
        val actMain = listener.actMain
        val redeemed = response.body()
        // A successful status with no body is treated the same as an error.
        if (!response.isSuccessful || redeemed == null) {
            dd.v("redeem reward failed " + response.code())
            actMain.rewardListAdapter?.setGotRewardFail(position)
            return
        }
        try {
            val user = UserProfileDao.getUserProfile()
            if (user != null) {
                // The reward's token value is subtracted from the stored balance: 500 stored minus
                // 120 leaves 380. A reward without fields subtracts 0.
                user.commonTokenCount = user.commonTokenCount - (reward.fields?.token ?: 0)
                user.save()
            }
            // The returned reward is preferred. When it has no fields, the list's copy supplies
            // the product, and only its first product is used.
            val productJson = (redeemed.fields ?: reward.fields)?.product?.getOrNull(0)
            if (productJson != null) {
                val product = ProductDbModel(productJson)
                val cartItem = CartItemDao.getCartByProductId(product.productId)
                if (cartItem != null) {
                    RewardUtil.updateCartItem(cartItem)
                } else {
                    RewardUtil.addProductToCart(product, actMain)
                }
                actMain.refreshCartIcon(true)
            }
            actMain.getAccountMenuFragment()?.let {
                if (it.isAdded) it.updateProfile()
                it.getProfileFragment()?.drawProfileLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits outside the try, so the row is marked as got even when a local update above
        // threw.
        actMain.rewardListAdapter?.setGotRewardSuccess(position)
    }

    override fun onFailure(call: Call<Reward>, t: Throwable) {
        val actMain = listener.actMain
        t.printStackTrace()
        // Network failures are reported to tracking with the redeem error text before the row
        // shows the failure.
        LorvefenTracking.trackServerError(
            actMain, Util.getIdUser(), actMain.getString(R.string.error_redeem_rewards),
            "ActMain.kt", "redeemReward"
        )
        actMain.rewardListAdapter?.setGotRewardFail(position)
    }
}
