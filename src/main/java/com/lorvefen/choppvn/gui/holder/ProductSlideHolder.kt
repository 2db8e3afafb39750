/*
 * A RecyclerView holder that shows one slot of a product slide list, either a product card, a
 * trailing "see all" tile or nothing, depending on where the position falls against the limit. For
 * a product slot, bind loads the image and works out the struck-through reference price and
 * discount percent (VIP and regular paths differ). It then sets the shown price, scaled by
 * displayFactor when a lower price applies, and fills in the brand and unit labels, the cart
 * quantity with English plurals and the stock status badge. The VIP price override runs last. The
 * user profile is read once per holder and reused on every bind.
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
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ItemProductSlideBinding
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.utility.FontUtils
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

import org.atteo.evo.inflector.English
import com.lorvefen.choppvn.constant.Constant

class ProductSlideHolder(val binding: ItemProductSlideBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Resolved on first use from the root view, so it is the context the holder's view was
     * inflated with.
     */
    private val context: Context by lazy { binding.root.context }

    /**
     * Lazy, so the profile is fetched on the first bind only; later changes to the stored profile
     * are not seen by this holder instance.
     */
    private val userProfile: UserProfileModel? by lazy { UserProfileDao.getUserProfile() }


    companion object {
        fun create(parent: ViewGroup): ProductSlideHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ItemProductSlideBinding.inflate(inflater, parent, false)

            return ProductSlideHolder(binding)
        }
    }


    /**
     * Picks the slot mode from position and limit. With limit 10, positions 0 to 8 show products,
     * 9 shows the see-all tile and 10 or more are collapsed. In the see-all and collapsed modes,
     * product and imageUrl are not used.
     */
    fun bind(position: Int, limit: Int, product: ProductDbModel, imageUrl: String, clickListener: (Int, ProductDbModel) -> Unit, seeAllClickListener: () -> Unit) {
        if (position < limit - 1) {
            binding.layoutRootProductItem.makeVisible()
            binding.itemProduct.makeVisible()
            binding.itemSeeAll.makeGone()

            // An exception anywhere in this block is only printed, so views after the failing step
            // keep whatever the previous bind of this recycled holder set.
            try {
                // Clears the recycled image so the previous product does not show while Glide
                // loads.
                binding.imgProduct.setImageBitmap(null)
                GlideImageLoader.loadImage(context, binding.imgProduct, imageUrl)
                // The product handed to clickListener carries the image URL in quickLink.
                product.quickLink = imageUrl
                if (userProfile?.isVIP == true) {
                    // The struck-through reference is retailPrice if it beats priceVIP, otherwise
                    // price. 0.0 means there is no discount to show. With a lower price the
                    // shown value is scaled by displayFactor like priceVIP below.
                    val tempPrice: Double = if (product.retailPrice > 0 && product.retailPrice > product.priceVIP) {
                        product.retailPrice
                    } else if (product.price > 0 && product.price > product.priceVIP) {
                        product.price
                    } else {
                        0.0
                    }
                    if (tempPrice != 0.0) {
                        binding.tvRetailPrice.makeVisible()
                        binding.tvPerDiscount.makeVisible()
                        binding.tvRetailPrice.text = Html.fromHtml(Util.setValue(product.scaledForDisplay(tempPrice), context))
                        binding.tvRetailPrice.paintFlags = binding.tvRetailPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        // The percent uses the unscaled tempPrice and priceVIP, even though the
                        // struck price shown above is scaled.
                        binding.tvPerDiscount.text = "-" + Util.getPercentDiscount(tempPrice, product.priceVIP)
                    } else {
                        binding.tvRetailPrice.makeGone()
                        binding.tvPerDiscount.makeGone()
                    }
                } else {
                    // The regular path strikes through retailPrice only when it beats price, e.g.
                    // retail 12 and price 10 shows 12 struck and a discount computed from (12,
                    // 10).
                    if (product.retailPrice > 0 && product.retailPrice > product.price) {
                        binding.tvRetailPrice.makeVisible()
                        binding.tvPerDiscount.makeVisible()
                        // The struck price is scaled and rounded the same way as the main price
                        // below, so both refer to the same display unit.
                        val productRetailPrice: Double = if (product.hasLowerPrice()) {
                            MyTextUtils.roundDoubleValueToDouble(product.retailPrice * product.displayFactor)
                        } else {
                            product.retailPrice
                        }

                        binding.tvRetailPrice.text = Html.fromHtml(Util.setValue(productRetailPrice, context))
                        binding.tvRetailPrice.paintFlags = binding.tvRetailPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        binding.tvPerDiscount.text = "-" + Util.getPercentDiscount(product.retailPrice, product.price)
                    } else {
                        binding.tvRetailPrice.makeGone()
                        binding.tvPerDiscount.makeGone()
                    }
                }
                binding.tvProductName.text = product.name

                // This price is overwritten for VIP users by the final step.
                if (product.hasLowerPrice()) {
                    val lowerPrice = MyTextUtils.roundDoubleValueToDouble(product.price * product.displayFactor)
                    binding.moneyLayout.setValue(lowerPrice)
                } else {
                    binding.moneyLayout.setValue(product.price)
                }

                val spacing = 0.2f
                // Falls back to origin when brand is empty.
                val brand = if (TextUtils.isEmpty(product.brand)) product.origin else product.brand
                binding.tvBrand.text = Util.applyKerning(brand, spacing)

                // A lower price uses displayUnit so the label matches the scaled price. Otherwise
                // an empty packaging falls back to the "per" string formatted with unit.
                var productPackaging = product.packaging
                if (product.hasLowerPrice()) {
                    productPackaging = product.displayUnit
                } else if (TextUtils.isEmpty(productPackaging)) {
                    productPackaging = String.format(context.getString(R.string.per), product.unit)
                }
                binding.tvProductUnit.text = Util.applyKerning(productPackaging, spacing)


                val quantityInCart = product.quantityFromCart
                // The quantity label is only shown for items already in the cart.
                if (quantityInCart > Constant.ZERO) {
                    var bonusUnit = product.unit
                    val qty = MyTextUtils.formatQuantityFloatValue(quantityInCart, context) + " "
                    try {
                        val currentLanguage = LanguageSupport.getCurrentLanguageInt(context)
                        // Language 2 uses English plural forms for the unit
                        if (currentLanguage == 2 && Math.abs(quantityInCart - 1) > Constant.ZERO) {
                            bonusUnit = English.plural(bonusUnit)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    binding.tvQuantity.text = qty + bonusUnit
                    binding.tvQuantity.visibility = View.VISIBLE
                } else {
                    binding.tvQuantity.visibility = View.GONE
                }


                // Maps the known stockStability codes to localized text. Any other non-empty value
                // is shown as it is.
                var statusText = product.stockStability
                if (!TextUtils.isEmpty(statusText)) {
                    when (statusText) {
                        "seasonal" -> statusText = context.resources.getString(R.string.product_availability_seasonal)
                        "limited" -> statusText = context.resources.getString(R.string.product_availability_limited)
                    }
                }

                // Badge priority is unpublished, then sold out, then stability text, then hidden.
                // The first two grey out the price and the others make it green, before the VIP
                // step may recolour it.
                if (!product.isPublished) {
                    binding.tvStoreStatus.text = context.getString(R.string.unpublished)
                    binding.tvStoreStatus.setBackgroundColor(context.resources.getColor(R.color.yellow))
                    binding.tvStoreStatus.visibility = View.VISIBLE
                    binding.moneyLayout.setTextValueColor(R.color.gray)
                } else if (product.availableQuantity <= Constant.ZERO) {
                    binding.tvStoreStatus.text = context.getString(R.string.sold_out)
                    binding.tvStoreStatus.setBackgroundColor(context.resources.getColor(R.color.yellow))
                    binding.tvStoreStatus.visibility = View.VISIBLE
                    binding.moneyLayout.setTextValueColor(R.color.gray)
                } else if (TextUtils.isEmpty(statusText).not()) {
                    binding.tvStoreStatus.text = statusText
                    binding.tvStoreStatus.setBackgroundColor(context.resources.getColor(R.color.line_light_gray))
                    binding.tvStoreStatus.visibility = View.VISIBLE
                    binding.moneyLayout.setTextValueColor(R.color.green)
                } else {
                    binding.tvStoreStatus.visibility = View.GONE
                    binding.moneyLayout.setTextValueColor(R.color.green)
                }



                // Must run after the price and status steps above. For VIPs it replaces the value
                // with priceVIP, scaled by displayFactor when a lower price applies, and turns the
                // text orange, even for unpublished or sold-out items.
                if (userProfile != null) {
                    if (userProfile!!.isVIP) {
                        binding.moneyLayout.setTextValueColor(R.color.orange)
                        binding.moneyLayout.setValue(product.scaledForDisplay(product.priceVIP))
                    } else {
                        hideVIP(product)
                    }
                } else {
                    hideVIP(product)
                }


                // The font is reapplied on every bind, so every recycled card gets it.
                val fmBlack = FontUtils.latoBlack900
                binding.moneyLayout.setStyleface(fmBlack)
                try {
                    // The listener is replaced on each bind, so it captures this position and
                    // product rather than those from an earlier binding.
                    binding.layoutClickEffect.setOnClickListener { clickListener.invoke(position, product) }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (position == limit - 1) {
            // The last slot inside the limit swaps the product content for the see-all tile.
            binding.layoutRootProductItem.makeVisible()
            binding.itemProduct.makeGone()
            binding.itemSeeAll.makeVisible()

            try {
                binding.itemSeeAll.setOnClickListener { seeAllClickListener() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Slots past the limit collapse the whole root.
            binding.layoutRootProductItem.makeGone()
        }
    }

    /**
     * Non-VIP path. A retail discount turns the price orange, overriding the grey or green set by
     * the status step, and the VIP tag is always hidden.
     */
    private fun hideVIP(productDbModel: ProductDbModel) {
        if (productDbModel.retailPrice > 0 && productDbModel.retailPrice > productDbModel.price) {
            binding.moneyLayout.setTextValueColor(R.color.orange)
        }
        binding.tvVIP.visibility = View.GONE
    }
}
