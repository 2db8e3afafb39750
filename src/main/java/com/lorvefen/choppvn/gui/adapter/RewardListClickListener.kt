/*
 * Host callbacks for redeeming a reward, opening its details, or prompting login.
 */
package com.lorvefen.choppvn.gui.adapter

import com.lorvefen.choppvn.api.model.response.Reward

interface RewardListClickListener {
    fun getReward(position: Int, reward: Reward)
    fun openRewardDetail(reward: Reward)
    fun requestLogin()
}
