/*
 * Pairs a reward with its display state, which is NORMAL unless given.
 */
package com.lorvefen.choppvn.gui.adapter

import com.lorvefen.choppvn.api.model.response.Reward

data class DisplayReward(
    val reward: Reward,
    val state: RewardState = RewardState.NORMAL
)
