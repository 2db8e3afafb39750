/*
 * Binds one product row in a RecyclerView list, reading the cached user profile to choose between
 * VIP and regular pricing. The single bind call resets each row's visibility, then fills in the
 * image, the struck-through reference price and discount, the current price, brand, unit, cart
 * quantity, status badge, preorder icon and cashback. The last writer wins on the money view:
 * later steps overwrite the price value and text colour chosen by earlier ones, so their order
 * matters. Any exception during binding is logged and leaves the row partly filled, but the click
 * listener is still attached.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.ItemProductBinding
import com.lorvefen.choppvn.gui.customview.MoneyLayout
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.utility.FontUtils
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import kotlin.math.abs
import org.atteo.evo.inflector.English
import com.lorvefen.choppvn.constant.Constant

class ProductHolderV3(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context by lazy { binding.root.context }
    /**
     * Lazy, so the profile is read once per holder; a recycled holder keeps the VIP status it saw
     * on its first bind.
     */
    private val userProfile: UserProfileModel?  by lazy { UserProfileDao.getUserProfile() }

    companion object {
        fun create(parent: ViewGroup): ProductHolderV3 {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductHolderV3(binding)
        }
    }

    fun bind(
        position: Int,
        productDbModel: ProductDbModel,
        productImageUrl: String,
        productClickListener: ((pos: Int, productDbModel: ProductDbModel) -> Unit)?,
    ) {
        // Holders are recycled, so visibility left over from an earlier bind, such as a hidden
        // root, is reset here.
        binding.layoutRootProductItem.makeVisible()
        binding.itemProduct.makeVisible()
        binding.itemSeeAll.makeGone()
        try {
            // Clears the recycled image so the previous product's picture is not shown while the
            // new one loads.
            binding.imgProduct.setImageBitmap(null)
            GlideImageLoader.loadImageHasProgressBar(context,
                binding.imgProduct,
                productImageUrl,
                binding.imgProgressBar
            )

            // Picks the struck-through reference price, or 0.0 for none. For VIP users it is
            // retailPrice, else price, whichever first is positive and above priceVIP: retailPrice
            // 0, price 100, priceVIP 80 gives 100. Other users get retailPrice only when the
            // product is published and retailPrice is positive and above price.
            val retailPrice: Double = when {
                userProfile?.isVIP == true -> {
                    if (productDbModel.retailPrice > 0f && productDbModel.retailPrice > productDbModel.priceVIP)
                        productDbModel.retailPrice
                    else if (productDbModel.price > 0 && productDbModel.price > productDbModel.priceVIP)
                        productDbModel.price
                    else
                        0.0
                }
                productDbModel.isPublished && productDbModel.retailPrice > 0 && productDbModel.retailPrice > productDbModel.price ->
                    productDbModel.retailPrice
                else ->
                    0.0
            }
            when {
                retailPrice != 0.0 -> {
                    binding.tvRetailPrice.makeVisible()
                    binding.tvPerDiscount.makeVisible()

                    val price =
                        if (userProfile?.isVIP == true) {
                            productDbModel.scaledForDisplay(retailPrice)
                        } else if (productDbModel.hasLowerPrice()) {
                            MyTextUtils.roundDoubleValueToDouble(productDbModel.retailPrice * productDbModel.displayFactor)
                        } else {
                            MyTextUtils.roundDoubleValueToDouble(productDbModel.retailPrice)
                        }
                    binding.tvRetailPrice.text = Html.fromHtml(Util.setValue(price, context))
                    // The strike-through flag is added but never cleared in this method; when no
                    // reference price applies, the view is hidden instead.
                    binding.tvRetailPrice.paintFlags = binding.tvRetailPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // The discount percent is measured against the price the user actually pays:
                    // priceVIP for VIP users, price otherwise.
                    binding.tvPerDiscount.text = if (userProfile?.isVIP == true) "-" + Util.getPercentDiscount(retailPrice, productDbModel.priceVIP)
                    else "-" + Util.getPercentDiscount(retailPrice, productDbModel.price)
                }
                else -> {
                    binding.tvRetailPrice.makeGone()
                    binding.tvPerDiscount.makeGone()
                }
            }
            binding.tvProductName.text = productDbModel.name
            if (productDbModel.hasLowerPrice()) {
                // This value is provisional for VIP users; it is overwritten further down with the
                // scaled VIP price.
                binding.moneyLayout.value = productDbModel.price * productDbModel.displayFactor
            } else {
                binding.moneyLayout.value = productDbModel.price
            }

            val kerning = 0.2f
            var brand = productDbModel.brand
            // An empty brand falls back to the product origin.
            if (TextUtils.isEmpty(brand)) {
                brand = productDbModel.origin
            }
            binding.tvBrand.text = Util.applyKerning(brand, kerning)

            // Unit label order: displayUnit when hasLowerPrice is true, otherwise packaging, and
            // when that is empty the localized "per" format applied to unit.
            var unit = productDbModel.packaging
            if (productDbModel.hasLowerPrice()) {
                unit = productDbModel.displayUnit
            } else if (TextUtils.isEmpty(unit)) {
                unit = String.format(context.getString(R.string.per), productDbModel.unit)
            }
            binding.tvProductUnit.text = Util.applyKerning(unit, kerning)

            val quantityFromCart = productDbModel.quantityFromCart
            if (quantityFromCart > Constant.ZERO) {
                var productUnit = productDbModel.unit
                val quantity = "${MyTextUtils.formatQuantityFloatValue(quantityFromCart, context)} "
                try {
                    // 2 is the English language code
                    if (LanguageSupport.getCurrentLanguageInt(context) == 2) {
                        // Pluralizes unless the quantity is 1 within Constant.ZERO; with a
                        // quantity of 2 and unit "box", the English inflector gives "2 boxes".
                        if (abs(quantityFromCart - 1) > Constant.ZERO) {
                            try {
                                productUnit = English.plural(productUnit)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }

                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                binding.tvQuantity.text = (quantity + productUnit)
                binding.tvQuantity.makeVisible()
            } else {
                binding.tvQuantity.makeGone()
            }

            var stockStability = productDbModel.stockStability
            // Only "limited" and "seasonal" are localized; any other non-empty value is shown as
            // it stands.
            if (!TextUtils.isEmpty(stockStability) && stockStability != null) {
                when (stockStability) {
                    "limited" -> stockStability = context.resources.getString(R.string.product_availability_limited)
                    "seasonal" -> stockStability = context.resources.getString(R.string.product_availability_seasonal)
                }
            }
            // Badge priority: unpublished, then sold out, then stock stability, else no badge.
            // Each branch also sets the price colour, which the VIP step below may override.
            if (!productDbModel.isPublished) {
                binding.tvStoreStatus.text = context.getString(R.string.unpublished)
                binding.tvStoreStatus.setBackgroundColor(context.resources.getColor(R.color.yellow))
                binding.tvStoreStatus.visibility = View.VISIBLE
                binding.moneyLayout.setTextValueColor(R.color.gray)
            } else if (productDbModel.availableQuantity <= Constant.ZERO) {
                binding.tvStoreStatus.text = context.getString(R.string.sold_out)
                binding.tvStoreStatus.setBackgroundColor(context.resources.getColor(R.color.yellow))
                binding.tvStoreStatus.visibility = View.VISIBLE
                binding.moneyLayout.setTextValueColor(R.color.green)
            } else if (!TextUtils.isEmpty(stockStability)) {
                binding.tvStoreStatus.text = stockStability
                binding.tvStoreStatus.setBackgroundColor(context.resources.getColor(R.color.line_light_gray))
                binding.tvStoreStatus.visibility = View.VISIBLE
                binding.moneyLayout.setTextValueColor(R.color.green)
            } else {
                binding.tvStoreStatus.visibility = View.GONE
                binding.moneyLayout.setTextValueColor(R.color.green)
            }
            binding.moneyLayout.setStyleface(FontUtils.latoBlack900)
            // Runs after the status branch so that VIP pricing and its orange colour win over the
            // grey or green set above.
            if (userProfile?.isVIP == true) {
                binding.moneyLayout.setTextValueColor(R.color.orange)
                binding.moneyLayout.value = productDbModel.scaledForDisplay(productDbModel.priceVIP)
            } else {
                hideVIP(binding.moneyLayout, productDbModel)
            }
            when {
                // A non-empty canOrderAfter always shows the preorder icon; otherwise a non-empty
                // canOrderAt shows it only while beforeCurrentTime returns false.
                productDbModel.canOrderAfter != "" -> binding.imgPreorder.makeVisible()
                productDbModel.canOrderAt != "" -> {
                    if (productDbModel.beforeCurrentTime(productDbModel.canOrderAt)) {
                        binding.imgPreorder.makeGone()
                    } else
                        binding.imgPreorder.makeVisible()
                }
                else -> binding.imgPreorder.makeGone()
            }
            var cashback = productDbModel.cashback
            // Reads moneyLayout.value, so it must follow the price steps above; for VIP users this
            // is the scaled VIP price.
            if (cashback != 0.0 && binding.moneyLayout.value != 0.0) {
                // A cashback below 1 is a fraction of the price: 0.05 on a price of 200 gives 10.
                // Values of 1 or more are used as an amount.
                if (cashback < 1) {
                    cashback = if (productDbModel.hasLowerPrice()) {
                        cashback * productDbModel.price * productDbModel.displayFactor
                    } else {
                        cashback * productDbModel.price
                    }
                }
                binding.tvCashbackAmount.value = cashback
                binding.llCashbackLabel.visibility = View.VISIBLE
            } else
                binding.llCashbackLabel.visibility = View.GONE
            try {
                // An unpublished product with neither name nor thumbnail2x is hidden entirely; an
                // exception during this check hides it too.
                if (!productDbModel.isPublished) {
                    if (productDbModel.name.isEmpty() && productDbModel.thumbnail2x.isEmpty()) {
                        binding.layoutRootProductItem.makeGone()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                binding.layoutRootProductItem.makeGone()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Set outside the try, so the row is clickable even when binding failed; the position
        // passed is the one given at bind time.
        binding.layoutClickEffect.setOnClickListener {
            productClickListener?.invoke(position, productDbModel)
        }
    }
    /**
     * Hides the VIP tag for non-VIP users and colours the price orange only when a retail price
     * above the regular price makes it a discount.
     */
    private fun hideVIP(moneyLayout: MoneyLayout, productDbModel: ProductDbModel) {
        binding.tvVIP.makeGone()
        if (productDbModel.retailPrice > 0 && productDbModel.retailPrice > productDbModel.price) {
            moneyLayout.setTextValueColor(R.color.orange)
        }
    }
}
