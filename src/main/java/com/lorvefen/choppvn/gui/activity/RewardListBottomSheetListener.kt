/*
 * Handles the reward-list actions for ActMain. A login request opens the sign-up screen for a
 * result. A reward claim marks its adapter row and sends the redeem with a callback that carries
 * this listener, the reward and its position. Opening a detail fills the reward layout from the
 * reward's fields and makes it visible.
 */
package com.lorvefen.choppvn.gui.activity

import android.content.Intent
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.response.Reward
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.gui.adapter.RewardListClickListener
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeVisible

class RewardListBottomSheetListener(val actMain: ActMain) :
    RewardListClickListener {
    override fun requestLogin() {
        val intentBack = Intent(actMain, ActSignUp::class.java)
        // Request code 111 returns the sign-up result to ActMain.
        actMain.startActivityForResult(intentBack, 111)
        actMain.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    override fun getReward(position: Int, reward: Reward) {
        dd.v("get reward position $position ${reward.fields?.title}")
        // The row is marked before the request is sent; the callback gets the same position so it
        // can find that row later.
        actMain.rewardListAdapter?.setGettingRewardConfirm(position)
        RestfulController.redeemReward(
            reward.id,
            RedeemRewardCallback(this, reward, position)
        )
    }

    override fun openRewardDetail(reward: Reward) {
        dd.v("open reward detail ${reward.fields?.title}")
        GlideImageLoader.loadImage(
            actMain,
            actMain.binding.layoutReward.ivReward,
            reward.fields?.photo3x?.get(0)?.url ?: ""
        )
        actMain.binding.layoutReward.tvRewardName.text = reward.fields?.title
        actMain.binding.layoutReward.tvToken.text =
            actMain.getString(R.string.num_token, reward.fields?.token ?: 0)
        actMain.binding.layoutReward.tvDescription.text = reward.fields?.description
        actMain.binding.layoutReward.ctRewardDetail.makeVisible()
    }
}
