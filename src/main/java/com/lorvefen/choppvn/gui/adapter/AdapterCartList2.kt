/*
 * Turns a list of cart items into list rows showing image, name, packaging, quantity and line
 * total. The mode set by setScreenFrom decides whether quantity and total come from quantity or
 * actualQuantity, and the item's stock flags can then hide the total and show a status label
 * instead. When a list is given, the base ArrayAdapter is built on that same list, and updateItem,
 * remove and clearAll change it in place and then ask the list view to redraw. A row tap goes to
 * the listener from setOnItemClickListener with the row position and its item.
 */
package com.lorvefen.choppvn.gui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.ItemCartItemBinding
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.Util

/**
 * mObjects may be null: getCount then reports 0 and the base class gets its own empty list.
 * getItem, getView and the mutators use mObjects without a null check, and the mutators cast it to
 * MutableList, so callers using them must pass a non-null mutable list.
 */
class AdapterCartList2(
    private val mContext: Context,
    private val mObjects: List<CartItemModel>?
) : ArrayAdapter<CartItemModel>(mContext, R.layout.item_cart_item, mObjects ?: ArrayList()) {

    private var mLayoutInflater: LayoutInflater? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Defaults to YOUR_CART, so rows use quantity unless setScreenFrom switches to ORDER_HISTORY;
     * getView reads it each time a row is built, so it must be set before the rows are drawn.
     */
    private var mScreenFrom = ScreenFrom.YOUR_CART

    init {
        mLayoutInflater = LayoutInflater.from(mContext)
    }

    fun setScreenFrom(screenFrom: ScreenFrom) {
        mScreenFrom = screenFrom
    }

    /**
     * Counts mObjects directly, so a null list gives 0 rows.
     */
    override fun getCount(): Int {
        return mObjects?.size ?: 0
    }

    /**
     * Replaces the item in place; position must lie in 0 until size. notifyDataSetChanged makes
     * the list call getView again for the visible rows.
     */
    fun updateItem(position: Int, item: CartItemModel) {
        (mObjects as MutableList)[position] = item
        notifyDataSetChanged()
    }

    /**
     * Returns null for an out-of-range position instead of throwing, e.g. position 5 in a 3-item
     * list gives null.
     */
    override fun getItem(position: Int): CartItemModel? {
        return if (position >= 0 && position < mObjects!!.size) mObjects[position] else null
    }

    override fun remove(`object`: CartItemModel?) {
        (mObjects as MutableList).remove(`object`)
        // The base class holds the same list, so only the change notification is sent here.
        notifyDataSetChanged()
    }

    /**
     * Empties the shared list, so getCount is 0 on the following redraw.
     */
    fun clearAll() {
        (mObjects as MutableList).clear()
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemRootView: RelativeLayout
        // Each call inflates a new row layout; convertView is not read.
        val binding = ItemCartItemBinding.inflate(
            mLayoutInflater!!, parent, false
        )
        val model = mObjects!![position]
        if (model != null) {
            try {
                binding.imgProductTheme.setImageBitmap(null)
                val imageUrl = if (TextUtils.isEmpty("")) {
                    model.thumbnail
                } else {
                    ""
                }
                GlideImageLoader.loadImage(mContext, binding.imgProductTheme, imageUrl)
                val productName = model.name
                val productCountry =
                    if (TextUtils.isEmpty(model.origin)) model.brand else model.origin
                val productQuantity = 0.2f
                val productUnit = model.unit
                val productPackaging = model.packaging
                var productUnitAndPackage = " "
                // Packaging takes precedence over unit: packaging "Box" gives " (Box)", a unit of
                // "kg" alone gives " kg", and with neither the text stays a single space.
                productUnitAndPackage =
                    if (!TextUtils.isEmpty(productPackaging)) "$productUnitAndPackage(" + productPackaging + ")" else if (!TextUtils.isEmpty(
                            productUnit
                        )
                    ) productUnitAndPackage + productUnit else productUnitAndPackage
                binding.tvPackaging.text =
                    Util.applyKerning(productUnitAndPackage, productQuantity)
                // Capitalises the first letter of each space-separated word, e.g. "fresh green
                // apple" becomes "Fresh Green Apple"; the other letters are kept as they are.
                binding.tvProductName.text = productName.split(' ').joinToString(" ") { it -> it.capitalize() }
                // YOUR_CART shows the ordered quantity; ORDER_HISTORY hides the delivery detail
                // and uses actualQuantity, e.g. actualQuantity 1.5 at price 20000 shows a total of
                // 30000.
                if (mScreenFrom === ScreenFrom.YOUR_CART) {
                    binding.tvQuantity.text =
                        MyTextUtils.formatQuantityFloatValue(model.quantity, mContext)
                    binding.layoutProductTotal.setValue(model.quantity * model.price)
                } else if (mScreenFrom === ScreenFrom.ORDER_HISTORY) {
                    binding.cartDeliveryDetail.visibility = View.GONE
                    binding.tvQuantity.text =
                        MyTextUtils.formatQuantityFloatValue(model.actualQuantity, mContext)
                    val price = model.actualQuantity * model.price
                    binding.layoutProductTotal.setValue(price)
                }
                // The stock flags are checked after the screen branch, so they override it: out of
                // stock is checked before replaced, and either one hides the total and shows the
                // ordered quantity with a gray label.
                if (model.isOutOfStockStatus) {
                    binding.layoutProductTotal.visibility = View.GONE
                    binding.tvQuantity.visibility = View.VISIBLE
                    binding.tvQuantity.text =
                        MyTextUtils.formatQuantityFloatValue(model.quantity, mContext)
                    binding.tvTotalFreeOos.visibility = View.VISIBLE
                    binding.tvTotalFreeOos.setText(R.string.oos)
                    binding.tvTotalFreeOos.setTextColor(ContextCompat.getColor(context, R.color.gray))
                } else if (model.isReplacedStatus) {
                    binding.layoutProductTotal.visibility = View.GONE
                    binding.tvQuantity.visibility = View.VISIBLE
                    binding.tvQuantity.text =
                        MyTextUtils.formatQuantityFloatValue(model.quantity, mContext)
                    binding.tvTotalFreeOos.visibility = View.VISIBLE
                    binding.tvTotalFreeOos.setText(R.string.replaced)
                    binding.tvTotalFreeOos.setTextColor(ContextCompat.getColor(context, R.color.gray))
                } else {
                    // In ORDER_HISTORY this sets the total again with price × actualQuantity.
                    if (mScreenFrom === ScreenFrom.ORDER_HISTORY) {
                        binding.layoutProductTotal.setValue(model.price * model.actualQuantity)
                    }
                    // In this branch the label only gets its green color; its text and visibility
                    // stay as the layout sets them.
                    binding.tvTotalFreeOos.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.green
                        )
                    )
                }
                // The listener is read at tap time, so one set after the row is drawn still
                // receives the tap; position and model are the values captured when the row was
                // built.
                binding.root.setOnClickListener {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener!!.onItemClick(position, model)
                    }
                }
            } catch (e: Exception) {
                // Any failure while filling the row is logged, and the partly filled row is still
                // returned.
                e.printStackTrace()
            }
        }
        itemRootView = binding.root
        return itemRootView
    }

    /**
     * Chooses which quantity field drives a row's quantity and total.
     */
    enum class ScreenFrom {
        YOUR_CART, ORDER_HISTORY
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, model: CartItemModel?)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }
}
