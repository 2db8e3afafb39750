/*
 * Handles each tap on the order-confirmation sheet by handing it to ActMain, with no state of its
 * own. Alias and bank account taps copy the text to the clipboard, each with its own notice. Share
 * hides the sheet, moves the main pager and opens the share screen after a short delay. Chat
 * records a support reward and then either opens the overlay-permission settings or shows the chat
 * options. Call asks for confirmation before dialing a support number.
 */
package com.lorvefen.choppvn.gui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.gui.adapter.OnConfirmOrderClickListener
import com.lorvefen.choppvn.gui.fragment.account.AccountMenuFragment
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.RewardUtil
import com.lorvefen.choppvn.utility.Util

class ConfirmOrderClickListener(private val actMain: ActMain) : OnConfirmOrderClickListener {
    override fun onAliasClicked(alias: String) {
        actMain.copyToClipBoard(alias, actMain.getString(R.string.order_alias_copied))
    }

    override fun onBankAccountClicked(bankAccount: String) {
        actMain.copyToClipBoard(
            bankAccount, actMain.getString(R.string.bank_account_copied)
        )
    }

    override fun onShareClicked() {
        actMain.hideConfirmOrderBottomSheet()
        // Page 4 is expected to hold the AccountMenuFragment that the delayed runnable looks up
        // below.
        actMain.mViewPagerMain!!.currentItem = 4
        val runnable = Runnable {
            val frag: AccountMenuFragment? = actMain.getAccountMenuFragment()
            // If the fragment lookup returns null when the runnable runs, the !! throws inside the
            // posted runnable rather than in this method.
            frag!!.openShareScreen()
        }
        // Handler() binds to the calling thread's looper, so the lookup runs on that thread 300 ms
        // later, after the pager switch instead of in the same call.
        Handler().postDelayed(runnable, 300)

    }

    override fun onChatClicked() {
        // The reward is recorded on every chat tap, before and regardless of the overlay check.
        RewardUtil.achieveReward(
            actMain,
            RewardUtil.REWARD_CUSTOMER_SUPPORT,
            "ActMessageDialogCompleteOrder"
        )
        // Overlay permission exists only from API 23 (M). Below it, chat options open directly.
        // From M on, settings open only when the stored skip flag is false and the app cannot draw
        // overlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!TempDataDao.getKeyCheckOverlaySetting() && !ActMessageDialogCompletedOrder.canDrawOverlayViews(
                    actMain
                )
            ) {
                //Ask the permission
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + actMain.packageName)
                )
                // Started for a result with request code 139, so the outcome comes back through
                // ActMain; the chat options are not shown on this path.
                actMain.startActivityForResult(
                    intent,
                    139
                )
            } else {
                Util.showDialogChatOption(actMain)
            }
        } else {
            Util.showDialogChatOption(actMain)
        }
    }

    override fun onCallClicked() {
        var contactNumber: String? = MyGlobal.getInstance().settingModel.supportPhone
        // A null or empty support phone from the global settings falls back to the contact_number
        // string resource.
        if (contactNumber.isNullOrEmpty()) {
            contactNumber = actMain.getString(R.string.contact_number)
        }
        // Dialing happens only through the Runnable passed as the confirm action; the cancel
        // action is passed as null.
        MyDialogUtils.showConfirmMessage(
            actMain,
            actMain.getString(R.string.contact_us),
            contactNumber,
            actMain.getString(R.string.contact_call),
            actMain.getString(R.string.contact_cancel),
            Runnable { actMain.callPhone(contactNumber) },
            null
        )
    }
}
