package com.lorvefen.choppvn.gui.fragment.checkout

import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

/**
 * On a district choice, records it, shows its name and lists its published wards. The first
 * choice after mIsDistrictInited is cleared (the restore in loadSavedInfo) selects the saved ward;
 * later choices select the first ward.
 */
internal class DistrictSpinnerListener(private val fragment: FragCheckOutAddress) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            val district = fragment.mAdapterDistrictSpinner!!.getItem(position) ?: return
            fragment.mDistrictSelected = district
            fragment.mDistrict = district.name?.trim()
            fragment.mTvDistrict!!.text = fragment.mDistrict

            fragment.mListWardModels.clear()
            district.wards?.filter { it.published }?.let { fragment.mListWardModels.addAll(it) }
            fragment.mAdapterWardSpinner!!.notifyDataSetChanged()

            var wardIndex = 0
            if (!fragment.mIsDistrictInited) {
                fragment.mIsDistrictInited = true
                val savedWardName = fragment.mActCheckout.savedWardName.trim()
                if (!TextUtils.isEmpty(savedWardName)) {
                    val savedIndex = fragment.mListWardModels.indexOfFirst { it.name?.trim() == savedWardName }
                    if (savedIndex >= 0) wardIndex = savedIndex
                }
            }
            if (fragment.mListWardModels.isNotEmpty()) {
                fragment.mSpWard!!.setSelection(wardIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
