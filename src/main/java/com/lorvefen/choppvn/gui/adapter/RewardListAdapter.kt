/*
 * Shows rewards as rows with title, description, token cost, image and a redeem button chosen by
 * stock and the user's tokens. Each Reward is wrapped in a DisplayReward carrying a RewardState,
 * and displayList is kept index-aligned with rewardList by the setter, addRewardList and
 * clearData. Taps go out through the listener; the host then marks a row CONFIRMING and later
 * SUCCESS or FAIL, and the last two return to NORMAL after two seconds.
 */
package com.lorvefen.choppvn.gui.adapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.response.Reward
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ItemRewardBinding
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeInvisible
import com.lorvefen.choppvn.utility.makeVisible

class RewardListAdapter : RecyclerView.Adapter<RewardListAdapter.RewardHolder>() {
    /**
     * Entries are replaced with copies rather than changed in place, which the identity check in
     * hideOverlayLater relies on.
     */
    private var displayList: MutableList<DisplayReward> = mutableListOf()

    var rewardList: MutableList<Reward> = mutableListOf()
        set(value) {
            field = value
            displayList = value.map { reward -> DisplayReward(reward) }.toMutableList()
            notifyDataSetChanged()
        }

    /**
     * Click handlers capture the listener at bind time, so a new listener reaches only rows bound
     * afterwards.
     */
    var listener: RewardListClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardHolder {
        return RewardHolder(
            ItemRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RewardHolder, position: Int) {
        val item = displayList[position]
        holder.bind(displayReward = item, listener = listener)
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    inner class RewardHolder(val binding: ItemRewardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so the buy listener is cleared first and every branch sets all
         * three buttons and overlays explicitly.
         */
        fun bind(displayReward: DisplayReward, listener: RewardListClickListener?) {
            with(binding.root) {
                with(displayReward.reward.fields) {
                    binding.tvTitle.text = this?.title
                    binding.tvDescription.text = this?.description
                    binding.tvToken.text = context.getString(R.string.need_token, this?.token)
                    GlideImageLoader.loadImage(context, binding.ivReward, this?.photo2x?.getOrNull(0)?.url ?: "")
                }

                binding.btnGetReward.setOnClickListener(null)
                val availableQuantity = displayReward.reward.fields?.availableQuantity
                // Only an explicit zero means sold out; a null quantity falls through to the token
                // check.
                if (availableQuantity != null && availableQuantity == 0) {
                    binding.btnGetReward.makeInvisible()
                    binding.btnGetRewardDisable.makeInvisible()
                    binding.btnSoldOut.makeVisible()
                } else {
                    val userProfile = UserProfileDao.getUserProfile()
                    val isLoggedIn = userProfile?.isLoggedIn ?: false
                    val userTotalToken = userProfile?.commonTokenCount ?: 0
                    val needToken = displayReward.reward.fields?.token ?: 0

                    // Guests spend the tokens stored locally instead of the profile's tokens
                    val realToken = if (isLoggedIn) userTotalToken else TempDataDao.getUnregisteredCommonTokens()

                    // Example: a cost of 50 with 30 tokens shows the disabled button, while 50
                    // tokens shows the active one; a missing cost counts as 0 and always passes.
                    if (realToken >= needToken) {
                        binding.btnGetReward.makeVisible()
                        binding.btnGetRewardDisable.makeInvisible()
                        binding.btnSoldOut.makeInvisible()
                        binding.btnGetReward.setOnClickListener {
                            // A guest with enough local tokens sees the active button, but tapping
                            // it asks for login instead of redeeming.
                            if (isLoggedIn)
                                listener?.getReward(
                                    bindingAdapterPosition,
                                    displayReward.reward
                                )
                            else
                                listener?.requestLogin()
                        }
                    } else {
                        binding.btnGetReward.makeInvisible()
                        binding.btnGetRewardDisable.makeVisible()
                        binding.btnSoldOut.makeInvisible()
                    }
                }


                binding.ctParent.setOnClickListener {
                    listener?.openRewardDetail(displayReward.reward)
                }

                when (displayReward.state) {
                    RewardState.NORMAL -> {
                        binding.ctConfirming.makeGone()
                        binding.ctFail.makeGone()
                        binding.ctSuccess.makeGone()
                    }
                    RewardState.CONFIRMING -> {
                        binding.ctConfirming.makeVisible()
                        binding.ctFail.makeGone()
                        binding.ctSuccess.makeGone()
                        // An empty listener makes the overlay clickable, so it consumes taps
                        // instead of passing them to views behind it.
                        binding.ctConfirming.setOnClickListener {}
                    }
                    RewardState.SUCCESS -> {
                        binding.ctConfirming.makeGone()
                        binding.ctFail.makeGone()
                        binding.ctSuccess.makeVisible()
                        binding.ctConfirming.setOnClickListener {}
                        // After 2 seconds the row returns to NORMAL in displayList, and the view is
                        // hidden if this holder still shows that row.
                        hideOverlayLater(displayReward, binding.ctSuccess)
                    }
                    RewardState.FAIL -> {
                        binding.ctConfirming.makeGone()
                        binding.ctFail.makeVisible()
                        binding.ctSuccess.makeGone()
                        binding.ctConfirming.setOnClickListener {}
                        hideOverlayLater(displayReward, binding.ctFail)
                    }
                }
            }
        }

        private fun hideOverlayLater(displayReward: DisplayReward, overlay: android.view.View) {
            Handler().postDelayed({
                // The row is looked up again by Reward identity because positions may shift during
                // the delay; if the reward is no longer listed, nothing happens.
                val index = displayList.indexOfFirst { it.reward === displayReward.reward }
                if (index == -1) return@postDelayed
                // The reset happens only if the bound entry is still current, so a state set in
                // the meantime is kept.
                if (displayList[index] === displayReward) {
                    displayList[index] = displayReward.copy(state = RewardState.NORMAL)
                }
                // No notify call is made here: the view is hidden directly only when this holder
                // still shows the row, and otherwise NORMAL applies at the next bind.
                if (bindingAdapterPosition == index) overlay.makeGone()
            }, 2000)
        }
    }

    fun addRewardList(list: List<Reward>) {
        val oldSize = this.rewardList.size
        this.rewardList.addAll(list)
        this.displayList.addAll(list.map { reward -> DisplayReward(reward) })
        // Only the new range is announced, so existing rows keep their state; for example, 10 rows
        // plus 5 inserts positions 10 to 14.
        notifyItemRangeInserted(oldSize, list.size)
    }

    fun clearData() {
        val oldSize = this.rewardList.size
        this.rewardList = mutableListOf()
        this.displayList = mutableListOf()
        notifyItemRangeChanged(0, oldSize)
    }

    /**
     * The position, normally the one from getReward, must still be a valid index, or the list
     * access throws.
     */
    fun setGettingRewardConfirm(position: Int) {
        displayList[position] = displayList[position].copy(state = RewardState.CONFIRMING)
        notifyItemChanged(position)
    }

    fun setGotRewardSuccess(position: Int) {
        displayList[position] = displayList[position].copy(state = RewardState.SUCCESS)
        notifyItemChanged(position)
    }

    fun setGotRewardFail(position: Int) {
        displayList[position] = displayList[position].copy(state = RewardState.FAIL)
        notifyItemChanged(position)
    }
}
