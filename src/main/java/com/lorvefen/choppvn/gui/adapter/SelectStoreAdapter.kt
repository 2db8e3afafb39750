/*
 * Groups cart items by store into one selectable row per store and tracks which stores and items
 * are checked. Assigning itemList resets everything to fully selected and regroups the items. Each
 * row toggle updates both selection lists and calls the two listeners. setDeliveryTime later fills
 * in each group's delivery time.
 */
package com.lorvefen.choppvn.gui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ItemSelectStoreBinding
import com.lorvefen.choppvn.gui.holder.cart.SelectStoreHolder
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.DeliveryTime
import com.lorvefen.choppvn.model.GroupCartModel
import com.lorvefen.choppvn.utility.Util

class SelectStoreAdapter(list: List<CartItemModel>) :RecyclerView.Adapter<SelectStoreHolder>() {
    /**
     * The setter replaces the list's contents rather than the object and copies every item into
     * selectedItemList, so any assignment starts with everything selected.
     */
    var itemList = mutableListOf<CartItemModel>()
        set(value) {
            /* check selected all items currently*/
            field.clear()
            field.addAll(value)
            selectedItemList.clear()
            selectedItemList.addAll(value)
            parseToStoreList(value)
        }

    val selectedItemList = mutableListOf<CartItemModel>()
    private val storeList = mutableListOf<GroupCartModel>()
    private var selectedStoreList = mutableListOf<GroupCartModel>()
    var checkChangeTrackingListener: ((GroupCartModel,Boolean)->Unit)?=null
    var checkChangeListener: ((List<CartItemModel>)->Unit)?=null
    private val user = UserProfileDao.getUserProfile()
    init {
        // This runs after the fields above are initialized, so the setter can fill them.
        itemList = list as ArrayList<CartItemModel>
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectStoreHolder {
        return SelectStoreHolder(ItemSelectStoreBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: SelectStoreHolder, position: Int) {
        val model = storeList[position]
        val isSelected = selectedStoreList.contains(model)
        holder.bind(model,user,isSelected){isChecked,checkedStore->
                if (isChecked)
                {
                    selectedItemList.addAll(checkedStore.itemList)
                    selectedStoreList.add(checkedStore)
                }
                else
                {
                    // Unchecking removes one occurrence of each item, then finds the store by
                    // storeId. If several entries match, the last index wins, and nothing is
                    // removed when none matches.
                    for (item in checkedStore.itemList)
                        selectedItemList.remove(item)
                    var index = -1
                    selectedStoreList.forEachIndexed { i, groupCartModel ->
                        if (groupCartModel.storeId == checkedStore.storeId)
                            index = i
                    }

                    if (index != -1)
                        selectedStoreList.removeAt(index)
                }
                // Both listeners fire after every toggle: the first gets the updated flat item
                // list, the second gets the store and its new state.
                checkChangeListener?.invoke(selectedItemList)
                checkChangeTrackingListener?.invoke(checkedStore,isChecked)
        }

    }

    override fun getItemCount(): Int {
        return storeList.size
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun parseToStoreList(list: List<CartItemModel>){
        // Builds one group per distinct store in input order: items with stores A, B, A give group
        // A with two items and group B with one. Matching uses indexOf on a fresh GroupCartModel,
        // so it depends on that class's equality, and an item that throws is logged and skipped.
        storeList.clear()
        selectedStoreList.clear()
        for (item in list){
            try {
                val storeModel = GroupCartModel(item.storeId)
                val index = storeList.indexOf(storeModel)
                if (index<0){
                    storeModel.storeName = item.storeName
                    storeModel.storeId = item.storeId
                    storeModel.itemList.add(item)
                    storeList.add(storeModel)
                }else{
                    val temp = storeList[index]
                    temp.itemList.add(item)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        // Every group starts checked, matching the full selectedItemList set by the setter.
        selectedStoreList.addAll(storeList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDeliveryTime(deliveryTime: DeliveryTime){
        for (m in storeList){
            // Stores without a payload entry keep their current delivery time.
            val data = deliveryTime.payload[m.storeId]
            if (data!= null)
                m.deliveryTime = Util.compareToCurrentTime(data["begin"],data["end"])
        }
        notifyDataSetChanged()
    }
    val totalStores get() = storeList.size
    val numSelectedStores get() = selectedStoreList.size
}
