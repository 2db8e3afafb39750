/*
 * Renders one cell of a product list in a RecyclerView: either a product card or, when no product
 * is given, a "see all" tile that hands a progress bar to the caller. bind first resets the shared
 * views to the product-card state, then fills image, struck-through price and discount, main
 * price, brand, unit, cart quantity, status badge, preorder icon and cashback from a
 * ProductDbModel. The user profile decides the VIP or regular pricing path. Order matters: the
 * main price value is set, then replaced by the VIP price, and the cashback check reads that final
 * value. setImage is a separate entry point that swaps the image and stores the chosen URL back on
 * the model.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ItemProductBinding
import com.lorvefen.choppvn.gui.customview.MoneyLayout
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.FontUtils
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeInvisible
import com.lorvefen.choppvn.utility.makeVisible
import org.atteo.evo.inflector.English
import kotlin.math.abs
import com.lorvefen.choppvn.constant.Constant

/**
 * A holder is reused across positions, so bind must set every view that a previous bind may have
 * changed.
 */
class ProductHolderV2(val binding: ItemProductBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context by lazy { binding.root.context }
    /**
     * Read once on first access and kept for the life of this holder, so a VIP status change after
     * that read is not seen here.
     */
    private val userProfile by lazy { UserProfileDao.getUserProfile() }

    companion object {
        fun create(parent: ViewGroup): ProductHolderV2 {
            // attachToParent is false because the RecyclerView attaches the item view itself.
            val binding = ItemProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            );
            return ProductHolderV2(binding);
        }
    }

    /**
     * A null productDbModel selects the "see all" tile. position is passed back unchanged to both
     * listeners.
     */
    fun bind(
        position: Int,
        productDbModel: ProductDbModel?,
        productImageUrl: String,
        productClickListener: ((Int, ProductDbModel) -> Unit)?,
        seeAllClickListener: ((Int, FrameLayout) -> Unit)?) {

        // Restore the product-card state first, since a recycled holder may still show a see-all
        // tile or a hidden root from an earlier bind.
        binding.layoutRootProductItem.makeVisible()
        binding.itemProduct.makeVisible()
        binding.itemSeeAll.makeGone()
        try {
            if(productDbModel == null) {
                binding.itemProduct.makeGone()
                binding.itemSeeAll.makeVisible()
                binding.itemSeeAll.setOnClickListener {
                    // Invisible rather than gone keeps the tile's space while the caller uses the
                    // progress bar frame.
                    binding.itemSeeAll.makeInvisible()
                    seeAllClickListener?.invoke(position, binding.loadMoreProgressBar)
                }
            } else {
                // Clear the old bitmap so a recycled card does not show the previous product while
                // the new image loads.
                binding.imgProduct.setImageBitmap(null)
                GlideImageLoader.loadImageHasProgressBar(
                    context,
                    binding.imgProduct,
                    productImageUrl,
                    binding.imgProgressBar
                )

                if (userProfile != null && userProfile!!.isVIP()) {
                    // For VIP users the struck-through price is the retail price if it exceeds
                    // priceVIP, else the regular price if that does. 0.0 means there is nothing to
                    // strike through. Example: retail 100, price 90, priceVIP 80 gives 100 struck
                    // out, with the discount taken from 100 against 80. With hasLowerPrice the
                    // struck value is scaled by displayFactor like priceVIP further down.
                    val retailPriceValue = if (productDbModel.retailPrice > 0
                        && productDbModel.retailPrice > productDbModel.priceVIP
                    ) {
                        productDbModel.retailPrice
                    } else if (productDbModel.price > 0
                        && productDbModel.price > productDbModel.priceVIP
                    ) {
                        productDbModel.price
                    } else {
                        0.0
                    }

                    if (retailPriceValue != 0.0) {
                        binding.tvRetailPrice.makeVisible()
                        binding.tvPerDiscount.makeVisible()
                        binding.tvRetailPrice.text =
                            Html.fromHtml(Util.setValue(productDbModel.scaledForDisplay(retailPriceValue), context))
                        binding.tvRetailPrice.paintFlags =
                            binding.tvRetailPrice.paintFlags or
                                    Paint.STRIKE_THRU_TEXT_FLAG
                        // The percentage uses the unscaled retailPriceValue against priceVIP, not
                        // the scaled value shown in the text.
                        binding.tvPerDiscount.text = "-" +
                                Util.getPercentDiscount(retailPriceValue, productDbModel.priceVIP)
                    } else {
                        binding.tvRetailPrice.makeGone()
                        binding.tvPerDiscount.makeGone()
                    }
                } else {
                    // Non-VIP path: strike a price only for published items whose retail price
                    // exceeds the price. Example: retail 120, price 100 gives 120 struck out and a
                    // discount from 120 against 100.
                    if (productDbModel.isPublished && productDbModel.retailPrice > 0 && productDbModel.retailPrice > productDbModel.price) {

                        binding.tvRetailPrice.makeVisible()
                        binding.tvPerDiscount.makeVisible()

                        // With hasLowerPrice the struck value becomes retailPrice times
                        // displayFactor, rounded. Example: retail 50 with factor 2 shows 100. The
                        // discount below still compares the raw retailPrice and price.
                        var relaValue = if (productDbModel.hasLowerPrice()) {
                            MyTextUtils.roundDoubleValueToDouble(productDbModel.retailPrice * productDbModel.displayFactor)
                        } else {
                            MyTextUtils.roundDoubleValueToDouble(productDbModel.retailPrice)
                        }

                        binding.tvRetailPrice.text = Html.fromHtml(Util.setValue(relaValue, context))
                        binding.tvRetailPrice.paintFlags = binding.tvRetailPrice.paintFlags or
                                Paint.STRIKE_THRU_TEXT_FLAG
                        binding.tvPerDiscount.text = "-" +
                                Util.getPercentDiscount(
                                    productDbModel.retailPrice,
                                    productDbModel.price
                                )

                    } else {
                        binding.tvRetailPrice.makeGone()
                        binding.tvPerDiscount.makeGone()
                    }
                }
                binding.tvProductName.text = productDbModel.name
                // The value set here stands for non-VIP users only. The VIP branch further down
                // overwrites it, and the cashback check reads whichever value is left.
                if (productDbModel.hasLowerPrice()) {
                    binding.moneyLayout.value =
                        productDbModel.price *
                                productDbModel.displayFactor
                } else {
                    binding.moneyLayout.value = productDbModel.price
                }
                val letterSpacing = 0.2f

                // Falls back to origin when brand is empty.
                var brandOrigin =
                    if (TextUtils.isEmpty(productDbModel.brand)) {
                        productDbModel.origin
                    } else {
                        productDbModel.brand
                    }
                binding.tvBrand.text = Util.applyKerning(brandOrigin, letterSpacing)

                // Unit text choice: displayUnit when hasLowerPrice, else packaging, else the
                // localized "per" pattern filled with unit.
                var productUnit = productDbModel.packaging
                if (productDbModel.hasLowerPrice()) {
                    productUnit = productDbModel.displayUnit
                } else if (TextUtils.isEmpty(productUnit)) {
                    productUnit = String.format(context.getString(R.string.per), productDbModel.unit)
                }
                binding.tvProductUnit.text = Util.applyKerning(productUnit, letterSpacing)

                val quantityFromCartValue = productDbModel.quantityFromCart
                // The quantity label appears only for a cart quantity above Constant.ZERO.
                if (quantityFromCartValue > Constant.ZERO) {
                    var unit: String? = productDbModel.unit
                    var quantityValue =
                        MyTextUtils.formatQuantityFloatValue(quantityFromCartValue, context)
                    quantityValue = "$quantityValue "
                    try {
                        // When the language code is 2, the unit is pluralised unless the quantity
                        // is within Constant.ZERO of 1.
                        if (LanguageSupport.getCurrentLanguageInt(context) == 2) {
                            if (abs(quantityFromCartValue - 1) > Constant.ZERO) {
                                unit = English.plural(unit)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    quantityValue += unit
                    binding.tvQuantity.text = quantityValue
                    binding.tvQuantity.makeVisible()
                } else {
                    binding.tvQuantity.makeGone()
                }
                // The two known stockStability keys become localized strings. Any other non-empty
                // value is shown as it is.
                var tmpStatus = productDbModel.stockStability
                if (!TextUtils.isEmpty(tmpStatus) && tmpStatus != null) {
                    when (tmpStatus) {
                        "seasonal" -> tmpStatus =
                            context.resources.getString(R.string.product_availability_seasonal)
                        "limited" -> tmpStatus =
                            context.resources.getString(R.string.product_availability_limited)
                    }
                }
                // Badge precedence: unpublished first, then sold out, then stock stability, else
                // no badge. The price color set here may be replaced with orange further down.
                if (!productDbModel.isPublished) { // Unpublished
                    binding.tvStoreStatus.text = context.getString(R.string.unpublished)
                    binding.tvStoreStatus.setBackgroundColor(
                        context.resources.getColor(R.color.yellow)
                    )
                    binding.tvStoreStatus.visibility = View.VISIBLE
                    binding.moneyLayout.setTextValueColor(R.color.gray)
                } else if (productDbModel.availableQuantity <= Constant.ZERO) {
                    binding.tvStoreStatus.text = context.getString(R.string.sold_out)
                    binding.tvStoreStatus.setBackgroundColor(
                        context.resources.getColor(R.color.yellow)
                    )
                    binding.tvStoreStatus.visibility = View.VISIBLE
                    binding.moneyLayout.setTextValueColor(R.color.green)
                } else if (!TextUtils.isEmpty(tmpStatus)) {
                    binding.tvStoreStatus.text = tmpStatus
                    binding.tvStoreStatus.setBackgroundColor(
                        context.resources.getColor(R.color.line_light_gray)
                    )
                    binding.tvStoreStatus.visibility = View.VISIBLE
                    binding.moneyLayout.setTextValueColor(R.color.green)
                } else {
                    binding.tvStoreStatus.visibility = View.GONE
                    binding.moneyLayout.setTextValueColor(R.color.green)
                }
                binding.moneyLayout.setStyleface(FontUtils.latoBlack900)

                // VIP users see priceVIP, scaled for display, in orange in place of the price set
                // above. Others go through hideVIP.
                if (userProfile != null && userProfile!!.isVIP()) {
                    binding.moneyLayout.setTextValueColor(R.color.orange)
                    binding.moneyLayout.value = productDbModel.scaledForDisplay(productDbModel.priceVIP)
                } else {
                    hideVIP(binding.moneyLayout, productDbModel)
                }

                // A non-empty canOrderAfter always shows the preorder icon. Otherwise canOrderAt
                // shows it only while beforeCurrentTime reports that time as not yet passed.
                if (productDbModel.canOrderAfter != "") {
                    binding.imgPreorder.makeVisible()
                } else if (productDbModel.canOrderAt != "") {
                    if (productDbModel.beforeCurrentTime(productDbModel.canOrderAt)) {
                        binding.imgPreorder.makeGone()
                    } else {
                        binding.imgPreorder.makeVisible()
                    }
                } else {
                    binding.imgPreorder.makeGone()
                }

                // Hidden when cashback is 0 or the displayed price, possibly the VIP price, is 0.
                // A cashback below 1 is a fraction of the regular price. Example: 0.05 with price
                // 200 gives 10, or 20 if displayFactor is 2. A value of 1 or more is shown as an
                // amount.
                var cashbackValue = productDbModel.cashback
                if (cashbackValue != 0.0 && binding.moneyLayout.value != 0.0) {
                    if (cashbackValue < 1) {
                        cashbackValue =
                            if (productDbModel.hasLowerPrice()) {
                                cashbackValue *
                                        productDbModel.price *
                                        productDbModel.displayFactor
                            } else {
                                cashbackValue *
                                        productDbModel.price
                            }
                    }
                    binding.tvCashbackAmount.value = cashbackValue
                    binding.llCashbackLabel.visibility = View.VISIBLE
                } else {
                    binding.llCashbackLabel.visibility = View.GONE
                }
                try {
                    // A card that is unpublished and has neither name nor thumbnail2x is hidden
                    // entirely. A failure in this check hides it too.
                    if (!productDbModel.isPublished && productDbModel.name.isEmpty()
                        && productDbModel.thumbnail2x.isEmpty()) {
                        binding.layoutRootProductItem.makeGone()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.layoutRootProductItem.makeGone()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Attached again on every bind so the handler captures the current position and model.
        binding.layoutClickEffect.setOnClickListener {
            //Do not use check double click
            productClickListener?.invoke(position, productDbModel!!)
        }
    }

    /**
     * Hides the VIP label and colors the price orange under the same retail-above-price condition
     * used for the struck price, without the isPublished check. Otherwise the color from the
     * status block stays.
     */
    private fun hideVIP(moneyLayout: MoneyLayout,productDbModel: ProductDbModel) {
        binding.tvVIP.makeGone()
        if (productDbModel.retailPrice > 0 && productDbModel.retailPrice > productDbModel.price) {
            moneyLayout.setTextValueColor(R.color.orange)
        }
    }

    /**
     * Prefers a non-empty imageUrl over quickLink and writes the chosen URL back to quickLink, so
     * a later call without imageUrl reuses it. Unlike bind, this load shows no progress bar.
     */
    fun setImage(productDbModel: ProductDbModel, context: Context?, imageUrl: String?) {
        var url = productDbModel.quickLink
        if (!TextUtils.isEmpty(imageUrl)) {
            url = imageUrl
        }
        binding.imgProduct.setImageBitmap(null)
        GlideImageLoader.loadImage(context, binding.imgProduct, url)
        productDbModel.quickLink = url
    }
}
