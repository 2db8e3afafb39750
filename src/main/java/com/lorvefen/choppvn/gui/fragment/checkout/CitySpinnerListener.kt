package com.lorvefen.choppvn.gui.fragment.checkout

import android.view.View
import android.widget.AdapterView

/**
 * On a city choice, shows the city name and lists its published districts, then selects the first
 * district so the wards follow.
 */
internal class CitySpinnerListener(private val fragment: FragCheckOutAddress) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            val city = fragment.mAdapterCitySpinner!!.getItem(position) ?: return
            fragment.mCity = city.name?.trim()
            fragment.mTvCity!!.text = fragment.mCity

            fragment.mListDistrictModels.clear()
            city.districtModels?.filter { it.published }?.let { fragment.mListDistrictModels.addAll(it) }
            fragment.mAdapterDistrictSpinner!!.notifyDataSetChanged()

            if (fragment.mListDistrictModels.isNotEmpty()) {
                // The spinner does not report a selection that stays at the same index, so the
                // district listener is called directly for the new first district.
                fragment.mSpDistrict!!.setSelection(0)
                fragment.mSpDistrict!!.onItemSelectedListener?.onItemSelected(fragment.mSpDistrict, null, 0, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
