package com.lorvefen.choppvn.gui.activity.checkout

import com.lorvefen.choppvn.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the four checkout tabs by position as TabLayoutMediator creates them: recipient, address,
 * schedule and confirm.
 */
internal object TabTitleConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // Positions past 3 match no branch and get no text, so an added page would show an
        // untitled tab.
        when (i) {
            0 -> tab.setText(R.string.recipient_tab_title)
            1 -> tab.setText(R.string.address_tab_title)
            2 -> tab.setText(R.string.schedule_tab_title)
            3 -> tab.setText(R.string.confirm_tab_title)
        }
    }
}
