/*
 * Drives a RecyclerView in which position 0 is a detail header and every later position is a
 * related-product grid cell backed by mObjects at that position minus one. On each bind the header
 * is filled from the launching Intent. When EXTRA_IS_FROM_CART is set, the item is the cart row
 * looked up by product id; otherwise it is a parcelable ProductDbModel. Either path sets the
 * price, unit, stock, cashback, store, delivery and VIP rows and refills mListProductImageUrl. The
 * image pager and thumbnail strip are then built over that same list. One Handler posts an
 * auto-slide Runnable that advances the pager every 5000 ms. The host uses the public methods to
 * append or replace related products, sync cart quantities, and read the cashback total or the
 * next-opening-day text.
 */
package com.lorvefen.choppvn.gui.customview.layout.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.constant.ExtraDefine
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.HeaderProductBinding
import com.lorvefen.choppvn.gui.activity.ActViewImage
import com.lorvefen.choppvn.gui.holder.ProductHolder
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.CompanyDbModel
import com.lorvefen.choppvn.model.DeliveryTime
import com.lorvefen.choppvn.model.OperatingHourModel
import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.utility.FontUtils
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MyDateHelper
import com.lorvefen.choppvn.utility.MyImageUtils
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import com.lorvefen.choppvn.constant.Constant

/**
 * Takes the host Context, which setResultAndReturn casts to Activity. It also takes the related
 * products, the Intent that carries the detail item, and an optional RecyclerView that is used
 * only to restore scroll after quantity refreshes.
 */
class AdapterRelatedProduct(
    private val context: Context,
    objects: ArrayList<ProductDbModel?>?,
    private val intent: Intent,
    private val mRecyclerView: RecyclerView?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ExtraDefine {
    /**
     * Thumbnail URLs built by parseImageUrl, one per non-null model, in list order. Null models
     * add no entry.
     */
    private var urlList: ArrayList<String>? = null
    /**
     * A null list becomes a one-element list holding null, so getItemCount reports 2: the header
     * plus one cell that bindProductViewHolder hides. bindHeaderViewHolder treats this exact
     * single-null shape as having no related products.
     */
    private val mObjects = objects ?: arrayListOf<ProductDbModel?>(null)
    /**
     * Set by parseIntentForCart. calculateDefaultCashbackAmount and
     * updateCashbackOnQuantityChanged read it whenever the cart path is active or no product model
     * was parsed.
     */
    private var mCartItemModel: CartItemModel? = null
    /**
     * Set by parseIntentForProductData from the EXTRA_PRODUCT_MODEL_SELECTED parcelable. When it
     * is non-null and mIsFromCart is false, it is the source for the cashback maths.
     */
    private var mProductDbModel: ProductDbModel? = null
    /**
     * Assigned only while still empty: from the cart thumbnail, or from the product quickLink. The
     * cart path uses it as the single pager image when the cart row has an empty photo list.
     */
    private var mThumeImageUrl: String? = null
    private var mIsHasTrackedAddToCart: Boolean = false
    /**
     * Re-read from the Intent on every header bind. It picks the parse path and decides which
     * model the cashback maths reads.
     */
    private var mIsFromCart: Boolean = false
    private var mOnProductItemClickListener: OnProductItemClickListener? = null
    /**
     * This flag and the recent-order, favorite and gift flags below are assigned only from Intent
     * extras in parseIntentForProductData. They are not read anywhere in this adapter.
     */
    private var mIsShowProductNormally: Boolean = false
    private var mIsFromRecentOrder: Boolean = false
    private var mIsFromFavorite: Boolean = false
    private var mIsFromSplashToShowGift: Boolean = false
    /**
     * Read once when the adapter is built. Only its isVIP value is used, to choose between showVIP
     * and hideVIP at the end of either parse path.
     */
    private val userProfile: UserProfileModel? = UserProfileDao.getUserProfile()

    /**
     * Builds urlList from the constructor list before the first bind. bindProductViewHolder
     * rebuilds it whenever the list has grown past it.
     */
    init {
        parseImageUrl()
    }

    /**
     * A null listener is allowed. Cell taps then do nothing, because the click handler checks for
     * null on every tap.
     */
    fun setOnProductItemClickListener(mOnProductItemClickListener: OnProductItemClickListener?) {
        this.mOnProductItemClickListener = mOnProductItemClickListener
    }

    /**
     * Parse collection for url list display
     */
    private fun parseImageUrl() {
        // Keeps one entry per non-null model, using an empty string when a model has no thumbnail
        // or its lookup throws, so indices follow the model order.
        try {
            // The list is replaced rather than appended to, so rebuilding it after
            // loadMoreRelateProduct or refresh does not duplicate entries.
            urlList = ArrayList()
            for (model in mObjects) {
                if (model != null) {
                    try {
                        // Only the first photo MyImageUtils returns is kept for the grid cell.
                        val list: ArrayList<PhotoModel>? =
                            MyImageUtils.getThumbnailFromProductObject(model)
                        if (list != null && list.size > 0) {
                            val imageUrl = list[0].url
                            urlList!!.add(imageUrl)
                        } else {
                            urlList!!.add("")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        urlList!!.add("")
                    }
                }
            }
        } catch (e: Exception) {
            // An error thrown outside a single model's lookup ends the loop and leaves urlList
            // holding only the entries added so far.
            e.printStackTrace()
        }
    }

    /**
     * The header type inflates HeaderProductBinding. Every other type inflates
     * R.layout.product_cell_grid into a ProductHolder. attachToRoot is false because RecyclerView
     * adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_HEADER) {
            val binding = HeaderProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            HeaderHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.product_cell_grid, parent, false)
            ProductHolder(view)
        }
    }

    /**
     * Dispatches by position, not by holder type. The casts hold because getItemViewType gives
     * position 0, and only position 0, the header type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            bindHeaderViewHolder(holder as HeaderHolder)
        } else {
            bindProductViewHolder(holder as ProductHolder, position)
        }
    }

    /**
     * Restarts the auto-slide when the header scrolls back into view. Any pending run of the same
     * Runnable is removed first, so this path queues one fresh run 5000 ms later. mAutoSlide is
     * null until the header has been bound once, so nothing happens before that.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HeaderHolder) {
            mAutoSlide?.let {
                featuredAutoSlideHandler.removeCallbacks(it)
                featuredAutoSlideHandler.postDelayed(it, 5000)
            }
        }
    }

    /**
     * Position 0 maps to ITEM_VIEW_TYPE_HEADER (0) and every other position to ITEM_VIEW_TYPE_ITEM
     * (1). onCreateViewHolder and onBindViewHolder both depend on this mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isHeader(position)) ITEM_VIEW_TYPE_HEADER else ITEM_VIEW_TYPE_ITEM
    }

    /**
     * Adds one row for the header. Three related products give 4 rows. An empty mObjects gives 0
     * rows, so the detail header disappears too, for example after refresh with an empty list.
     */
    override fun getItemCount(): Int {
        return if (mObjects.size == 0) 0 else mObjects.size + 1
    }

    /**
     * Get data item at `position`
     */
    fun getItem(position: Int): ProductDbModel? {
        // Takes an index into mObjects, not an adapter position, so callers subtract 1 for the
        // header. Out-of-range indices give null, and so does the null placeholder entry.
        return try {
            if (position < 0 || position >= mObjects.size) {
                null
            } else mObjects[position]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Last header bound. updateCashbackOnQuantityChanged writes the cashback text through it, so
     * calls made before the first header bind update no view.
     */
    private var holder : HeaderHolder? = null

    /**
     * For product/cart detail header view only
     */
    private fun bindHeaderViewHolder(viewHolder: HeaderHolder) {
        // Stored before parsing because the parse paths call updateCashbackOnQuantityChanged,
        // which reaches the cashback view through this field.
        holder = viewHolder
        // Must run before initProductImagePager. Parsing refills mListProductImageUrl, and the
        // pager and thumbnail adapters are built over that list.
        parseIntent(intent, viewHolder)
        initProductImagePager(viewHolder)

        // The single-null placeholder hides the related title and its divider line. A list whose
        // first entry is a real model shows them. Any other shape, such as a longer list starting
        // with null, leaves both views as they were.
        if (mObjects.size == 1 && mObjects[0] == null) {
            val tvRelatedTitle = holder!!.binding.tvRelatedTitle
            tvRelatedTitle.makeGone()
            val viewLine = holder!!.binding.viewLine
            viewLine.makeGone()
        } else if (mObjects.size > 0 && mObjects[0] != null) {
            val tvRelatedTitle = holder!!.binding.tvRelatedTitle
            tvRelatedTitle.makeVisible()
            val viewLine = holder!!.binding.viewLine
            viewLine.makeVisible()
        }
    }

    /**
     * Parse productDb model or cart model for detail
     */
    private fun parseIntent(intent: Intent?, holder: HeaderHolder) {
        // With a null Intent, mIsFromCart keeps its previous value. On the product path, its first
        // Intent dereference throws, and that method's own catch leaves the header unfilled.
        try {
            if (intent != null) {
                mIsFromCart = intent.getBooleanExtra("EXTRA_IS_FROM_CART", false)
            }
            if (mIsFromCart) {
                parseIntentForCart(intent, holder)
            } else {
                parseIntentForProductData(intent, holder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the header from the cart row whose product id is in EXTRA_PRODUCT_ID_SELECTED. If no
     * row matches, it returns before touching any view. All steps share one try block, so an
     * exception at any row stops the rows after it, which keep what the layout last showed.
     */
    private fun parseIntentForCart(intent: Intent?, holder: HeaderHolder) {
        try {
            // str is the value the brand and display-unit checks compare against. font is the
            // kerning amount passed to every Util.applyKerning call in this method.
            val str = ""
            val font = 0.2f
            mCartItemModel =
                CartItemDao.getCartByProductId(intent!!.getStringExtra("EXTRA_PRODUCT_ID_SELECTED")) //get cart model
            if (mCartItemModel == null) {
                return
            }
            // Only the first non-empty thumbnail sticks. A later bind with a different cart row
            // keeps the earlier value.
            if (TextUtils.isEmpty(mThumeImageUrl)) {
                mThumeImageUrl = mCartItemModel!!.thumbnail
            }

            //product origin row
            val origin = mCartItemModel!!.origin
            // TextUtils.isEmpty treats null and "" alike, so the origin row is hidden in both
            // cases.
            if (TextUtils.isEmpty(origin)) {
                val v = holder.binding.tableProductOrigin
                v.makeGone()
            } else {
                val tvOrigin = holder.binding.tvOrigin
                tvOrigin.text = Util.applyKerning(origin, font)
                val tableProductOrigin = holder.binding.tableProductOrigin
                tableProductOrigin.makeVisible()
            }

            //product brand row
            val brand = mCartItemModel!!.brand
            // Unlike the origin check, this is a plain equality with str. A null brand therefore
            // takes the else branch and is passed to applyKerning.
            if (brand == str) {
                val tableProductBrand = holder.binding.tableProductBrand
                tableProductBrand.makeGone()
            } else {
                val tvBrand = holder.binding.tvBrand
                tvBrand.text = Util.applyKerning(brand, font)
                val tableProductBrand = holder.binding.tableProductBrand
                tableProductBrand.makeVisible()
            }

            //product packaging row
            val tvPackaging = holder.binding.tvPackaging
            // This text is replaced further down by the chosen display unit. If that unit equals
            // str, the view is hidden instead.
            tvPackaging.text = Util.applyKerning(mCartItemModel!!.secondaryUnit, font)

            //price
            val layoutMoneyProductPrice = holder.binding.layoutMoneyProductPrice
            // The starting value is price × secondaryConversion; for example, 10000 × 2 shows
            // 20000. The later price branches overwrite it in every case.
            layoutMoneyProductPrice.setValue(mCartItemModel!!.price * mCartItemModel!!.secondaryConversion)
            // Resets the price area to a plain state: selling price shown; free label, retail
            // price and discount badge hidden. The branches below switch them back on as needed.
            val layoutMoneyProductPrice1 = holder.binding.layoutMoneyProductPrice
            layoutMoneyProductPrice1.makeVisible()
            val tvPriceFree = holder.binding.tvPriceFree
            tvPriceFree.makeGone()
            val retailPrice = holder.binding.retailPrice
            retailPrice.makeGone()
            val tvPerDiscount = holder.binding.tvPerDiscount
            tvPerDiscount.makeGone()

            //display unit
            var displayUnit = mCartItemModel!!.packaging
            // The unit is chosen in this order: displayUnit when hasLowerPrice() is true;
            // otherwise packaging; otherwise unit when packaging is empty. For example, an empty
            // packaging with unit "kg" and no lower price gives "kg".
            if (mCartItemModel!!.hasLowerPrice()) displayUnit =
                mCartItemModel!!.displayUnit else if (TextUtils.isEmpty(displayUnit)) displayUnit =
                mCartItemModel!!.unit
            if (displayUnit == str) {
                val tvPackaging2 = holder.binding.tvPackaging
                tvPackaging2.makeGone()
            } else {
                val tvPackaging2 = holder.binding.tvPackaging
                tvPackaging2.text = Util.applyKerning(displayUnit, font)
                val tvPackaging3 = holder.binding.tvPackaging
                tvPackaging3.makeVisible()
            }
            // Starts as the selling price. It is replaced by retailPrice × displayFactor only when
            // a higher retail price is shown under hasLowerPrice(). Whatever value it ends with
            // decides the price-versus-free branch below.
            var realPrice = mCartItemModel!!.price

            //retail price
            if (mCartItemModel!!.retailPrice > realPrice) {
                val retailPrice1 = holder.binding.retailPrice
                retailPrice1.makeVisible()
                val tvPerDiscount1 = holder.binding.tvPerDiscount
                tvPerDiscount1.makeVisible()
                if (mCartItemModel!!.hasLowerPrice()) {
                    // Example: retailPrice 50000 × displayFactor 0.5 = 25000, passed through
                    // MyTextUtils.roundDoubleValueToDouble. The same value is shown as the retail
                    // price and used for the positivity test below.
                    realPrice = MyTextUtils.roundDoubleValueToDouble(
                        mCartItemModel!!.retailPrice * mCartItemModel!!.displayFactor
                    )
                    val retailPrice2 = holder.binding.retailPrice
                    retailPrice2.setValue(realPrice)
                    holder.binding.retailPrice.deleteText()
                } else { // use default packaging
                    val retailPrice2 = holder.binding.retailPrice
                    retailPrice2.setValue(mCartItemModel!!.retailPrice)
                    holder.binding.retailPrice.deleteText()
                }
                val tvPerDiscount2 = holder.binding.tvPerDiscount
                // Util.getPercentDiscount receives the retail price first and the selling price
                // second. The result is shown after a "- " prefix.
                tvPerDiscount2.text =
                    "- " + Util.getPercentDiscount(
                        mCartItemModel!!.retailPrice,
                        mCartItemModel!!.price
                    )
                holder.binding.layoutMoneyProductPrice.setTextSymbolColor(R.color.orange)
                holder.binding.layoutMoneyProductPrice.setTextValueColor(R.color.orange)
            } else {
                holder.binding.layoutMoneyProductPrice.setTextValueColor(R.color.green)
                holder.binding.layoutMoneyProductPrice.setTextSymbolColor(R.color.green)
            }
            // The VIP price is always written. Whether its row shows depends on the free-price
            // branch and on showVIP or hideVIP.
            holder.binding.layoutMoneyProductPriceVip.setValue(mCartItemModel!!.priceVIP)

            //set price has lower price
            if (realPrice > Constant.ZERO) {
                if (mCartItemModel!!.hasLowerPrice()) {
                    val priceDisplayUnit = MyTextUtils.roundDoubleValueToDouble(
                        mCartItemModel!!.price * mCartItemModel!!.displayFactor
                    )
                    val layoutMoneyProductPrice2 = holder.binding.layoutMoneyProductPrice
                    layoutMoneyProductPrice2.setValue(priceDisplayUnit)
                } else {
                    val layoutMoneyProductPrice2 = holder.binding.layoutMoneyProductPrice
                    layoutMoneyProductPrice2.setValue(mCartItemModel!!.price)
                }
                val layoutMoneyProductPrice2 = holder.binding.layoutMoneyProductPrice
                layoutMoneyProductPrice2.makeVisible()
                val tvPriceFree1 = holder.binding.tvPriceFree
                tvPriceFree1.makeGone()
            } else { // price = 0
                val layoutMoneyProductPrice2 = holder.binding.layoutMoneyProductPrice
                layoutMoneyProductPrice2.setValue(mCartItemModel!!.price)
                val layoutMoneyProductPrice3 = holder.binding.layoutMoneyProductPrice
                layoutMoneyProductPrice3.makeGone()
                val layoutVIP = holder.binding.layoutVIP
                layoutVIP.makeGone()
                val tvPriceFree1 = holder.binding.tvPriceFree
                tvPriceFree1.makeVisible()
            }
            val tvProductName = holder.binding.tvProductName
            tvProductName.text = mCartItemModel!!.name
            // A null description leaves the view with the text it had before, which on a recycled
            // header may belong to an earlier bind.
            if (mCartItemModel!!.description != null) {
                val tvProductDescription = holder.binding.tvProductDescription
                tvProductDescription.text = mCartItemModel!!.description
            }
            // Rebuilds the pager list. An empty photo list yields one entry: the thumbnail, or an
            // empty string when there is none. A null photo list maps to nothing and leaves the
            // list empty.
            try {
                dd.v("image list from cart " + mCartItemModel?.photoUrls?.size + " list " + mCartItemModel?.photoUrls)
                mListProductImageUrl.clear()
                if (mCartItemModel?.photoUrls?.isEmpty() == true) {
                    mListProductImageUrl.add(mThumeImageUrl ?: "")
                } else {
                    val listPhotoUrl: List<String> = mCartItemModel?.photoUrls?.map {
                        it.url
                    } ?: listOf()
                    mListProductImageUrl.addAll(listPhotoUrl)
                }
            } catch (e3: Exception) {
                e3.printStackTrace()
            }

            //store row,get store name by store id
            val storeId = mCartItemModel!!.storeId
            val companyModel = getCompanyModel(storeId)
            var storeName = mCartItemModel!!.storeName
            if (companyModel != null && TextUtils.isEmpty(storeName)) {
                storeName = companyModel.name
                mCartItemModel!!.storeName = storeName
            }

            //product name color
            holder.binding.tvProductName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_black_2
                )
            )
            // True only when canOrderAfter is empty and canOrderAt is either empty or already past
            // according to beforeCurrentTime(). The next two checks clear it when
            // ReuseCodeUtils.isOverWorkingTime() is true, or when Util.showCloseStoreText returns
            // anything non-null for the selected company.
            var isOverWorkingTime =
                TextUtils.isEmpty(mCartItemModel!!.canOrderAfter) && (TextUtils.isEmpty(
                    mCartItemModel!!.canOrderAt
                ) || mCartItemModel!!.beforeCurrentTime(
                    mCartItemModel!!.canOrderAt
                ))
            if (isOverWorkingTime && ReuseCodeUtils.isOverWorkingTime()) {
                isOverWorkingTime = false
            }
            if (isOverWorkingTime && Util.showCloseStoreText(
                    context,
                    MyGlobal.getInstance().selectedCompany
                ) != null
            ) {
                isOverWorkingTime = false
            }

            //receive by
            if (!isOverWorkingTime) {
                // When not over working time, the delivery window is requested from the server and
                // filled in when the answer arrives. The Handler is created on the binding thread,
                // so the callback runs on that thread's Looper.
                RestfulController.getProductDeliveryTime(
                    context,
                    javaClass.simpleName,
                    "ProductDetail",
                    mCartItemModel!!.productId,
                    Handler(Handler.Callback { message ->
                        try {
                            // Reads the "begin" and "end" entries stored under this product id and
                            // shows Util.compareToCurrentTime of the two. A null result, or any
                            // exception, returns false and leaves the text unchanged.
                            if (message.obj == null) {
                                return@Callback false
                            }
                            val timeModel = message.obj as DeliveryTime
                            val receiveByMap = timeModel.payload[mCartItemModel!!.productId]
                            val ordering = receiveByMap!!["begin"]
                            val receiveBefore = receiveByMap["end"]
                            val dateCompare = Util.compareToCurrentTime(ordering, receiveBefore)
                            val receiveTime = holder.binding.tvReceiveTime
                            receiveTime.text = dateCompare
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@Callback false
                        }
                        true
                    })
                )
            } else {
                // When over working time, no request is made; the fixed one-hour delivery string
                // is shown, kerned, in green.
                holder.binding.tvReceiveTime.text =
                    Util.applyKerning(
                        context.getString(R.string.delivery_one_hour),
                        font
                    )
                holder.binding.tvReceiveTime.setTextColor(context.resources.getColor(R.color.green))
            }

            //can order after row
            val canOrderAfter = mCartItemModel!!.canOrderAfter
            // Expects at least three comma-separated integers. Each positive count adds "count
            // unit", separated by ", ". For example, "0,2,5" gives "2 <day>, 5 <hour>". Fewer
            // parts or a non-integer throws, and the outer catch skips every row after this one.
            if (!TextUtils.isEmpty(canOrderAfter)) {
                holder.binding.tableProductPreorder.visibility = View.VISIBLE
                val canOrderSplit = canOrderAfter!!.split(",".toRegex()).toTypedArray() //[weeks,days,hours]
                val timeUnit = arrayOf(
                    context.resources.getString(R.string.week),
                    context.resources.getString(R.string.day),
                    context.resources.getString(R.string.hour)
                )
                var strCanOrderAt = ""
                for (i in 0..2) {
                    val time = canOrderSplit[i].toInt()
                    if (time > 0) {
                        if (!TextUtils.isEmpty(strCanOrderAt)) {
                            strCanOrderAt += ", "
                        }
                        strCanOrderAt += time.toString() + " " + timeUnit[i]
                    }
                    // A count above 1 gets "s" appended only when
                    // LanguageSupport.getCurrentLanguageInt returns 2.
                    if (time > 1) if (LanguageSupport.getCurrentLanguageInt(context) == 2) strCanOrderAt += "s"
                }
                holder.binding.tvPreorder.text =
                    strCanOrderAt
            } else {
                holder.binding.tableProductPreorder.visibility = View.GONE
            }

            //Apply kerning
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // On this path the section titles get kerning spans only below Lollipop. The
                // product path applies them on every version.
                holder.binding.tvPreorderTitle.setText(
                    Util.applyKerning(
                        context.getString(R.string.product_preorder),
                        font
                    ), TextView.BufferType.SPANNABLE
                )
                holder.binding.tvReceiveTimeTitle.setText(
                    Util.applyKerning(
                        context.getString(R.string.product_receive_by),
                        font
                    ), TextView.BufferType.SPANNABLE
                )
                holder.binding.tvBrandTitle.setText(
                    Util.applyKerning(context.getString(R.string.product_brand), font),
                    TextView.BufferType.SPANNABLE
                )
                holder.binding.tvOriginTitle.setText(
                    Util.applyKerning(context.getString(R.string.product_origin), font),
                    TextView.BufferType.SPANNABLE
                )
                holder.binding.tvAvailabilityTitle.setText(
                    Util.applyKerning(context.getString(R.string.product_availability), font),
                    TextView.BufferType.SPANNABLE
                )
                holder.binding.tvMaximumTitle.setText(
                    Util.applyKerning(context.getString(R.string.product_maximum), font),
                    TextView.BufferType.SPANNABLE
                )
            }

            // Product cashback
            val cashback = mCartItemModel!!.cashback
            // Cashback shows only when it is non-zero and the free label is hidden. For example,
            // cashback 0.05 on price 100000 with cart quantity 3 gives 5000 × 3 = 15000, which
            // falls in the middle tier and shows ic_cashback_2.
            if (cashback != 0.0) {
                val tvPriceFree2 = holder.binding.tvPriceFree
                if (tvPriceFree2.visibility != View.VISIBLE) {
                    // -1.0 asks for the cart row's own quantity. The call also writes the
                    // formatted total into the cashback text, because holder was stored at the
                    // start of the header bind.
                    val quantity = updateCashbackOnQuantityChanged(-1.0)
                    val v = holder.binding.tableProductCashback
                    v.makeVisible()

                    // cashback icon by amount tier
                    when {
                        quantity > 5000 && quantity <= 20000 -> {
                            holder.binding.imgCashback.setImageResource(
                                R.drawable.ic_cashback_2
                            )
                        }
                        quantity > 20000 -> {
                            holder.binding.imgCashback.setImageResource(
                                R.drawable.ic_cashback_3
                            )
                        }
                        else -> {
                            holder.binding.imgCashback.setImageResource(
                                R.drawable.ic_cashback_1
                            )
                        }
                    }
                } else {
                    val v = holder.binding.tableProductCashback
                    v.makeGone()
                }
            } else {
                val v = holder.binding.tableProductCashback
                v.makeGone()
            }

            // Product minimum
            val minimum = mCartItemModel!!.minimum
            // Zero hides the minimum row. Otherwise the Double is shown with its unit; for
            // example, 2.0 and "kg" give "2.0 kg".
            if (minimum == 0.0) {
                val tableProductMinimum = holder.binding.tableProductMinimum
                tableProductMinimum.makeGone()
            } else {
                val tableProductMinimum = holder.binding.tableProductMinimum
                tableProductMinimum.makeVisible()
                val tvMinimum = holder.binding.tvMinimum
                tvMinimum.text = """$minimum ${mCartItemModel!!.unit}"""
                // On this path the store name, tagline and image are set only inside the minimum
                // branch. An empty photo2x list throws here, and the outer catch skips the
                // remaining rows.
                val storeModel1 = getStoreModel(mCartItemModel!!.storeId)
                if (storeModel1 != null) {
                    val storeName1 = holder.binding.tvStoreName
                    storeName1.text = storeName
                    val tagline = storeModel1.tagline
                    if (!TextUtils.isEmpty(tagline)) {
                        val storeTagline = holder.binding.tvTagline
                        storeTagline.text = tagline
                        val v = holder.binding.tvTagline
                        v.makeVisible()
                    } else {
                        val v = holder.binding.tvTagline
                        v.makeGone()
                    }
                    val imgStore = holder.binding.imgStore
                    GlideImageLoader.loadImage(
                        context,
                        imgStore,
                        storeModel1.photo2x[0].url
                    )
                }
            }

            // Stock stability
            val stockStability = mCartItemModel!!.stockStability
            // "limited" and "seasonal" map to localised strings. Any other non-empty value is
            // shown exactly as stored.
            if (!TextUtils.isEmpty(stockStability)) {
                val v = holder.binding.tableProductAvailability
                v.makeVisible()
                val stockStabilityText: String?
                stockStabilityText = when (stockStability) {
                    "limited" -> {
                        context.resources.getString(R.string.product_availability_limited)
                    }
                    "seasonal" -> {
                        context.resources.getString(R.string.product_availability_seasonal)
                    }
                    else -> stockStability
                }
                val tvAvailability = holder.binding.tvAvailability
                tvAvailability.text = stockStabilityText
            } else {
                val v = holder.binding.tableProductAvailability
                v.makeGone()
            }

            // Product maximum
            val maximum = mCartItemModel!!.maximum
            if (maximum == 0.0) {
                val v = holder.binding.tableProductMaximum
                v.makeGone()
            } else {
                val v = holder.binding.tableProductMaximum
                v.makeVisible()
                val tvMaximum = holder.binding.tvMaximum
                tvMaximum.text = """$maximum ${mCartItemModel!!.unit}"""
            }

            // Product tags
            val tags = mCartItemModel!!.tags
            if (!TextUtils.isEmpty(tags)) {
                val tvProductTags = holder.binding.tvProductTags
                tvProductTags.text = "Tags: $tags"
                val v = holder.binding.tvProductTags
                v.makeVisible()
            } else {
                val v = holder.binding.tvProductTags
                v.makeGone()
            }
            // isRetail is true for any positive retailPrice, even one not above the selling price.
            // Users who are not VIP, and a missing profile, both get hideVIP.
            val isRetail = mCartItemModel!!.retailPrice > 0
            if (userProfile != null) {
                if (userProfile.isVIP) {
                    showVIP(holder, isRetail)
                } else {
                    hideVIP(holder)
                }
            } else {
                hideVIP(holder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the header from the ProductDbModel parcelable. It covers the same rows as the cart
     * path, plus published and out-of-stock styling, a tappable store row and the cashback text.
     * The origin flags are read before the null check, so they update even when no model is
     * present; a missing model then returns before any view changes.
     */
    private fun parseIntentForProductData(intent: Intent?, holder: HeaderHolder) {
        try {
            // str is the comparison value for the brand and unit checks. Later it is also the
            // buffer the preorder text is built in, and nothing reassigns it before that point.
            var str = ""
            val font = 0.2f
            val bundle = intent!!.extras

            // model
            mProductDbModel = bundle!!.getParcelable("EXTRA_PRODUCT_MODEL_SELECTED")
            dd.v(
                "product $mProductDbModel"
            )
            // Is from recent order?
            mIsFromRecentOrder = intent.getBooleanExtra("EXTRA_IS_FROM_RECENT_ORDER", false)

            // From favorite?
            mIsFromFavorite = intent.getBooleanExtra("EXTRA_IS_FROM_FAVORTIE", false)
            // Read before the null model check, so they are set even when the header stays
            // unfilled.
            mIsFromSplashToShowGift = intent.getBooleanExtra("EXTRA_IS_TO_SHOW_GIFT", false)
            mIsShowProductNormally = intent.getBooleanExtra("EXTRA_IS_SHOW_PRODUCT_NORMALLY", false)
            // A null model stops the bind, and mProductDbModel stays null.
            // calculateDefaultCashbackAmount then falls back to the cart row.
            if (mProductDbModel == null) {
                return
            }

            // Thumbnail
            if (TextUtils.isEmpty(mThumeImageUrl)) {
                mThumeImageUrl = mProductDbModel!!.quickLink
            }

            // product origin row
            val origin = mProductDbModel!!.origin
            if (TextUtils.isEmpty(origin)) {
                val v = holder.binding.tableProductOrigin
                v.makeGone()
            } else {
                val tvOrigin = holder.binding.tvOrigin
                tvOrigin.text = Util.applyKerning(origin, font)
                val tableProductOrigin = holder.binding.tableProductOrigin
                tableProductOrigin.makeVisible()
            }

            //product brand row
            val brand = mProductDbModel!!.brand
            // As on the cart path, only an exact match with str hides the brand row.
            if (brand == str) {
                val tableProductBrand = holder.binding.tableProductBrand
                tableProductBrand.makeGone()
            } else {
                val tvBrand = holder.binding.tvBrand
                tvBrand.text = Util.applyKerning(brand, font)
                val tableProductBrand = holder.binding.tableProductBrand
                tableProductBrand.makeVisible()
            }

            //secondary unit
            val tvPackaging = holder.binding.tvPackaging
            // Unlike the cart path, the packaging view is made visible here straight away. The
            // display-unit check below may still hide it.
            tvPackaging.text = Util.applyKerning(mProductDbModel!!.secondaryUnit, font)
            val tvPackaging1 = holder.binding.tvPackaging
            tvPackaging1.makeVisible()

            //price
            val layoutMoneyProductPrice = holder.binding.layoutMoneyProductPrice
            layoutMoneyProductPrice.setValue(mProductDbModel!!.price * mProductDbModel!!.secondaryConversion)
            val layoutMoneyProductPrice1 = holder.binding.layoutMoneyProductPrice
            layoutMoneyProductPrice1.makeVisible()
            val tvPriceFree = holder.binding.tvPriceFree
            tvPriceFree.makeGone()
            val layoutMoneyProductRetailPrice = holder.binding.retailPrice
            layoutMoneyProductRetailPrice.makeGone()
            val tvPerDiscount = holder.binding.tvPerDiscount
            tvPerDiscount.makeGone()

            //product packaging row
            var displayUnit: String? = mProductDbModel!!.packaging
            // The unit is chosen in the same order as the cart path: displayUnit under
            // hasLowerPrice(), then packaging, then unit.
            if (mProductDbModel!!.hasLowerPrice()) displayUnit =
                mProductDbModel!!.displayUnit else if (TextUtils.isEmpty(displayUnit)) displayUnit =
                mProductDbModel!!.unit
            if (displayUnit == str) {
                holder.binding.tvPackaging.visibility = View.GONE
            } else {
                val tvPackaging2 = holder.binding.tvPackaging
                tvPackaging2.text = Util.applyKerning(displayUnit, font)
                val tvPackaging3 = holder.binding.tvPackaging
                tvPackaging3.makeVisible()
            }
            var realPrice = mProductDbModel!!.price

            //retail price
            if (mProductDbModel!!.retailPrice > realPrice) {
                // This mirrors the cart path: a retail price above the selling price shows the
                // retail row and the badge and turns the price orange. Under hasLowerPrice(),
                // realPrice becomes retailPrice × displayFactor.
                val retailPriceLayout = holder.binding.retailPrice
                retailPriceLayout.makeVisible()
                val tvPerDiscount1 = holder.binding.tvPerDiscount
                tvPerDiscount1.makeVisible()
                if (mProductDbModel!!.hasLowerPrice()) {
                    realPrice = MyTextUtils.roundDoubleValueToDouble(
                        mProductDbModel!!.retailPrice * mProductDbModel!!.displayFactor
                    )
                    val retailPrice2 = holder.binding.retailPrice
                    retailPrice2.setValue(realPrice)
                    holder.binding.retailPrice.deleteText()
                } else {
                    val retailPrice2 = holder.binding.retailPrice
                    retailPrice2.setValue(mProductDbModel!!.retailPrice)
                    holder.binding.retailPrice.deleteText()
                }
                val tvPerDiscount2 = holder.binding.tvPerDiscount
                tvPerDiscount2.text =
                    "- " + Util.getPercentDiscount(
                        mProductDbModel!!.retailPrice,
                        mProductDbModel!!.price
                    )
                holder.binding.layoutMoneyProductPrice.setTextSymbolColor(R.color.orange)
                holder.binding.layoutMoneyProductPrice.setTextValueColor(R.color.orange)
            } else {
                holder.binding.layoutMoneyProductPrice.setTextValueColor(R.color.green)
                holder.binding.layoutMoneyProductPrice.setTextSymbolColor(R.color.green)
            }
            // Positive shows the price, scaled by displayFactor under hasLowerPrice(). Zero or
            // less hides the price and VIP rows and shows the free label.
            if (realPrice > Constant.ZERO) {
                if (mProductDbModel!!.hasLowerPrice()) {
                    val priceDisplayUnit = MyTextUtils.roundDoubleValueToDouble(
                        mProductDbModel!!.price * mProductDbModel!!.displayFactor
                    )
                    val layoutMoneyProductPrice2 = holder.binding.layoutMoneyProductPrice
                    layoutMoneyProductPrice2.setValue(priceDisplayUnit)
                } else {
                    val layoutMoneyProductPrice2 = holder.binding.layoutMoneyProductPrice
                    layoutMoneyProductPrice2.setValue(mProductDbModel!!.price)
                }
                val layoutMoneyProductPrice2 = holder.binding.layoutMoneyProductPrice
                layoutMoneyProductPrice2.makeVisible()
                val tvPriceFree1 = holder.binding.tvPriceFree
                tvPriceFree1.makeGone()
            } else {
                val layoutMoneyProductPrice2 = holder.binding.layoutMoneyProductPrice
                layoutMoneyProductPrice2.setValue(mProductDbModel!!.price)
                val layoutMoneyProductPrice3 = holder.binding.layoutMoneyProductPrice
                layoutMoneyProductPrice3.makeGone()
                val layoutVIP = holder.binding.layoutVIP
                layoutVIP.makeGone()
                val tvPriceFree1 = holder.binding.tvPriceFree
                tvPriceFree1.makeVisible()
            }
            val tvProductName = holder.binding.tvProductName
            tvProductName.text = mProductDbModel!!.name
            if (mProductDbModel!!.description != null) {
                val tvProductDescription = holder.binding.tvProductDescription
                tvProductDescription.text = mProductDbModel!!.description
            }
            // The pager list is replaced only when at least one photo comes back. Otherwise it
            // keeps its earlier contents. Null entries are skipped.
            try {
                val list: ArrayList<PhotoModel>? =
                    MyImageUtils.getPhotoFromProductObject(context, mProductDbModel)
                if (list != null && list.size > 0) {
                    mListProductImageUrl.clear()
                    for (`object` in list) {
                        if (`object` != null) {
                            mListProductImageUrl.add(`object`.url)
                        }
                    }
                }
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
            // The company is looked up by storeSelectingId rather than storeId. An empty storeName
            // is filled from that company and written back onto the model.
            val storeId = mProductDbModel!!.storeSelectingId
            val companyModel = getCompanyModel(storeId)
            var storeName = mProductDbModel!!.storeName
            if (companyModel != null && TextUtils.isEmpty(storeName)) {
                storeName = companyModel.name
                mProductDbModel!!.storeName = storeName
            }
            // Unpublished products grey out the price and the name. Published products with
            // availableQuantity at or below Constant.ZERO are greyed too and marked outOfStock.
            // Both cases skip the delivery request.
            val isPublished = mProductDbModel!!.isPublished
            if (!isPublished) {
                holder.binding.layoutMoneyProductPrice.setTextValueColor(R.color.gray)
                holder.binding.layoutMoneyProductPrice.setTextSymbolColor(R.color.gray)
                holder.binding.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.gray))
            }
            var outOfStock = false
            if (isPublished && mProductDbModel!!.availableQuantity <= Constant.ZERO) {
                holder.binding.layoutMoneyProductPrice.setTextValueColor(R.color.gray)
                holder.binding.layoutMoneyProductPrice.setTextSymbolColor(R.color.gray)
                outOfStock = true
                holder.binding.tvProductName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            } else if (isPublished) {
                holder.binding.tvProductName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_black_2
                    )
                )
            }

            //receive by
            if (!outOfStock && isPublished) {
                // This uses the same working-time rule as the cart path, but canOrderAfter and
                // canOrderAt are compared with "" directly instead of through TextUtils.isEmpty.
                var isOverWorkingTime =
                    mProductDbModel!!.canOrderAfter == "" && (mProductDbModel!!.canOrderAt == "" || mProductDbModel!!.beforeCurrentTime(
                        mProductDbModel!!.canOrderAt
                    ))
                if (isOverWorkingTime && ReuseCodeUtils.isOverWorkingTime()) {
                    isOverWorkingTime = false
                }
                // Here the close-store text must be non-empty to clear the flag. The cart path
                // only needs it to be non-null.
                if (isOverWorkingTime && !TextUtils.isEmpty(
                        Util.showCloseStoreText(
                            context,
                            MyGlobal.getInstance().selectedCompany
                        )
                    )
                ) {
                    isOverWorkingTime = false
                }
                if (!isOverWorkingTime) {
                    // The delivery window is requested for this product id. The Handler is bound
                    // to the Looper of the thread running the bind.
                    RestfulController.getProductDeliveryTime(
                        context,
                        javaClass.simpleName,
                        "ProductDetail",
                        mProductDbModel!!.productId,
                        Handler(Handler.Callback { message ->
                            var isSuccess = true
                            // Only a missing result returns false. Otherwise the "begin" and "end"
                            // entries for this product feed Util.compareToCurrentTime, and the
                            // outcome becomes the receive-by text.
                            if (message.obj == null) {
                                isSuccess = false
                            } else {
                                val timeModel = message.obj as DeliveryTime
                                val receiveByMap = timeModel.payload[mProductDbModel!!.productId]
                                val ordering = receiveByMap!!["begin"]
                                val receiveBefore = receiveByMap["end"]
                                val dateCompare = Util.compareToCurrentTime(ordering, receiveBefore)
                                val receiveTime = holder.binding.tvReceiveTime
                                receiveTime.text = dateCompare
                            }
                            isSuccess
                        })
                    )
                } else {
                    holder.binding.tvReceiveTime.setText(
                        Util.applyKerning(
                            context.getString(R.string.delivery_one_hour),
                            font
                        ), TextView.BufferType.SPANNABLE
                    )
                    holder.binding.tvReceiveTime.setTextColor(
                        context.resources.getColor(
                            R.color.green
                        )
                    )
                }
            } else {
                // The whole delivery row is hidden for unpublished or out-of-stock products, so no
                // request is made.
                val v = holder.binding.tableProductDelivery
                v.makeGone()
            }
            val canOrderAfter = mProductDbModel!!.canOrderAfter
            // The string is split the same way as on the cart path, but each part goes through
            // toFloat, so counts print with a decimal. For example, "0,2,5" gives "2.0 <day>, 5.0
            // <hour>". Fewer than three parts or a non-number throws into the outer catch.
            if (!TextUtils.isEmpty(canOrderAfter)) {
                holder.binding.tableProductPreorder.visibility = View.VISIBLE
                val canOrderSplit = canOrderAfter!!.split(",".toRegex()).toTypedArray() //[weeks,days,hours]
                val timeUnit = arrayOf(
                    context.resources.getString(R.string.week),
                    context.resources.getString(R.string.day),
                    context.resources.getString(R.string.hour)
                )
                for (i in 0..2) {
                    // A count above 1 gets "s" appended only when getCurrentLanguageInt returns 2.
                    val time = canOrderSplit[i].toFloat()
                    if (time > 0) {
                        if (!TextUtils.isEmpty(str)) {
                            str += ", "
                        }
                        str += time.toString() + " " + timeUnit[i]
                    }
                    if (time > 1) if (LanguageSupport.getCurrentLanguageInt(context) == 2) str += "s"
                }
                holder.binding.tvPreorder.text =
                    str
            } else {
                holder.binding.tableProductPreorder.visibility =
                    View.GONE
            }
            // The section titles are kerned on every Android version here, including the cashback
            // title that the cart path leaves as is.
            holder.binding.tvPreorderTitle.setText(
                Util.applyKerning(
                    context.getString(R.string.product_preorder),
                    font
                ), TextView.BufferType.SPANNABLE
            )
            holder.binding.tvReceiveTimeTitle.setText(
                Util.applyKerning(
                    context.getString(R.string.product_receive_by),
                    font
                ), TextView.BufferType.SPANNABLE
            )
            holder.binding.tvBrandTitle.setText(
                Util.applyKerning(context.getString(R.string.product_brand), font),
                TextView.BufferType.SPANNABLE
            )
            holder.binding.tvOriginTitle.setText(
                Util.applyKerning(context.getString(R.string.product_origin), font),
                TextView.BufferType.SPANNABLE
            )
            holder.binding.tvCashbackTitle.setText(
                Util.applyKerning(context.getString(R.string.product_cashback), font),
                TextView.BufferType.SPANNABLE
            )
            holder.binding.tvAvailabilityTitle.setText(
                Util.applyKerning(context.getString(R.string.product_availability), font),
                TextView.BufferType.SPANNABLE
            )
            holder.binding.tvMaximumTitle.setText(
                Util.applyKerning(context.getString(R.string.product_maximum), font),
                TextView.BufferType.SPANNABLE
            )
            // The VIP price is written after the price branches. Its row's visibility depends on
            // the free-price branch and on showVIP or hideVIP.
            holder.binding.layoutMoneyProductPriceVip.setValue(mProductDbModel!!.priceVIP)

            //Minimum
            val minimum = mProductDbModel!!.minimum
            // Zero hides the minimum row. Any other value prints the Double with its unit, such as
            // "1.5 kg".
            if (minimum == 0.0) {
                val tableProductMinimum = holder.binding.tableProductMinimum
                tableProductMinimum.makeGone()
            } else {
                val tableProductMinimum = holder.binding.tableProductMinimum
                tableProductMinimum.makeVisible()
                val tvMinimum = holder.binding.tvMinimum
                tvMinimum.text = """$minimum ${mProductDbModel!!.unit}"""
            }

            //Cashback
            val cashback = mProductDbModel!!.cashback
            val cashbackFormat: String
            // Cashback shows only when it is non-zero and the price is not free. For example,
            // cashback 0.1 on price 30000 without hasLowerPrice() gives 3000, which is in the
            // lowest tier and shows ic_cashback_1.
            if (cashback != 0.0) {
                val tvPriceFree1 = holder.binding.tvPriceFree
                if (tvPriceFree1.visibility != View.VISIBLE) {
                    // With -1.0 and the cart flag off, this returns the per-unit cashback
                    // unchanged. When that amount is positive, the call also writes the cashback
                    // text.
                    val quantity = updateCashbackOnQuantityChanged(-1.0)
                    // Writes the same "+đ" format over the text just set. This also covers a
                    // non-positive amount, for which the update call leaves the text alone.
                    cashbackFormat =
                        ("+đ" + MyTextUtils.formatMoneyFloatValue(quantity, context)
                                ).toString()
                    val tvCashback = holder.binding.tvCashback
                    tvCashback.text = cashbackFormat
                    val tableProductCashback = holder.binding.tableProductCashback
                    tableProductCashback.makeVisible()

                    // cashback icon by amount tier
                    if (quantity > 5000 && quantity <= 20000) {
                        // The tiers are: above 5000 up to 20000 shows the second icon; above 20000
                        // shows the third; 5000 or less shows the first.
                        holder.binding.imgCashback.setImageResource(R.drawable.ic_cashback_2)
                    } else if (quantity > 20000) {
                        holder.binding.imgCashback.setImageResource(R.drawable.ic_cashback_3)
                    } else {
                        holder.binding.imgCashback.setImageResource(R.drawable.ic_cashback_1)
                    }
                } else {
                    val v = holder.binding.tableProductCashback
                    v.makeGone()
                }
            } else {
                val v = holder.binding.tableProductCashback
                v.makeGone()
            }
            // The store row shows only when a company's first store id matches storeSelectingId.
            // Its image always uses the first photo2x entry.
            val storeModel = getStoreModel(mProductDbModel!!.storeSelectingId)
            if (storeModel != null) {
                val storeName_1 = holder.binding.tvStoreName
                storeName_1.text = storeName
                val tagline = storeModel.tagline
                if (!TextUtils.isEmpty(tagline)) {
                    val storeTagline = holder.binding.tvTagline
                    storeTagline.text = tagline
                    val v = holder.binding.tvTagline
                    v.makeVisible()
                } else {
                    val v = holder.binding.tvTagline
                    v.makeGone()
                }
                val imgStore = holder.binding.imgStore
                GlideImageLoader.loadImage(
                    context,
                    imgStore,
                    storeModel.photo2x[0].url
                )
                // Tapping the store row hands its alias back to the launching Activity and closes
                // the detail screen, through setResultAndReturn.
                holder.binding.tableProductStoreInfo.setOnClickListener {
                    val alias = storeModel.alias
                    setResultAndReturn(alias)
                }
                val v = holder.binding.tableProductStoreInfo
                v.makeVisible()
            } else {
                val v = holder.binding.tableProductStoreInfo
                v.makeGone()
            }

            // Stock stability
            val stockStability = mProductDbModel!!.stockStability
            val stockStabilityText: String?
            if (!TextUtils.isEmpty(stockStability)) {
                val v = holder.binding.tableProductAvailability
                v.makeVisible()
                // "limited" and "seasonal" are localised. Any other non-empty value is shown as
                // stored.
                stockStabilityText = when (stockStability) {
                    "limited" -> {
                        context.resources.getString(R.string.product_availability_limited)
                    }
                    "seasonal" -> {
                        context.resources.getString(R.string.product_availability_seasonal)
                    }
                    else -> stockStability
                }
                val tvAvailability = holder.binding.tvAvailability
                tvAvailability.text = stockStabilityText
            } else {
                val v = holder.binding.tableProductAvailability
                v.makeGone()
            }

            // Product maximum
            val maximum = mProductDbModel!!.maximum
            // Zero hides the maximum row. Otherwise the Double and the unit are shown, such as
            // "10.0 kg".
            if (maximum == 0.0) {
                val v = holder.binding.tableProductMaximum
                v.makeGone()
            } else {
                val v = holder.binding.tableProductMaximum
                v.makeVisible()
                val tvMaximum = holder.binding.tvMaximum
                tvMaximum.text = """$maximum ${mProductDbModel!!.unit}"""
            }

            // Product tags
            val tags = mProductDbModel!!.tags
            if (!TextUtils.isEmpty(tags)) {
                val tvProductTags = holder.binding.tvProductTags
                tvProductTags.text = "Tags: $tags"
                val v = holder.binding.tvProductTags
                v.makeVisible()
            } else {
                val v = holder.binding.tvProductTags
                v.makeGone()
            }
            // isRetail is true for any positive retailPrice. The VIP rows follow the profile read
            // at construction.
            val isRetail = mProductDbModel!!.retailPrice > 0
            if (userProfile != null) {
                if (userProfile.isVIP) {
                    showVIP(holder, isRetail)
                } else {
                    hideVIP(holder)
                }
            } else {
                hideVIP(holder)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Colours the VIP price orange and dims the regular price it stands in for. With a retail
     * price, the selling price row is hidden and the retail price is greyed in the light font.
     * Without one, the retail row is hidden and the selling price is greyed, set in the light font
     * and passed through deleteText.
     */
    private fun showVIP(holder: HeaderHolder, isRetail: Boolean) {
        holder.binding.layoutMoneyProductPriceVip.setTextValueColor(R.color.orange)
        holder.binding.layoutMoneyProductPriceVip.setTextSymbolColor(R.color.orange)
        // isRetail only checks retailPrice > 0. A retail price equal to the selling price still
        // takes this branch.
        if (isRetail) {
            val v = holder.binding.layoutMoneyProductPrice
            v.makeGone()
            holder.binding.retailPrice.setStyleface(FontUtils.latoLight300)
            holder.binding.retailPrice.setTextValueColor(R.color.gray)
            holder.binding.retailPrice.setTextSymbolColor(R.color.gray)
        } else {
            val v = holder.binding.retailPrice
            v.makeGone()
            holder.binding.layoutMoneyProductPrice.setStyleface(FontUtils.latoLight300)
            holder.binding.layoutMoneyProductPrice.deleteText()
            holder.binding.layoutMoneyProductPrice.setTextValueColor(R.color.gray)
            holder.binding.layoutMoneyProductPrice.setTextSymbolColor(R.color.gray)
        }
    }

    /**
     * Hides only the VIP row. The regular price keeps the colours the parse paths gave it.
     */
    private fun hideVIP(holder: HeaderHolder) {
        val v = holder.binding.layoutVIP
        v.makeGone()
    }

    /**
     * Get company model by store Id
     */
    private fun getCompanyModel(storeId: String): CompanyDbModel? {
        // Scans MyGlobal's company list in order and returns the first company whose first store
        // id equals storeId. Null entries and per-company errors are skipped. A null or empty
        // list, or no match, gives null.
        try {
            val listCompanies = MyGlobal.getInstance().listCompany
            if (listCompanies == null || listCompanies.size <= 0) {
                return null
            }
            for (i in 0 until listCompanies.size) {
                val companyDbModel = listCompanies[i]
                if (companyDbModel == null) {
                    continue
                }
                try {
                    if (companyDbModel.stores.size > 0 && storeId == companyDbModel.stores[0]) {
                        return companyDbModel
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * For product/cart other views
     */
    private fun bindProductViewHolder(holder: ProductHolder, position: Int) {
        // Drops the header slot: adapter position 1 reads mObjects[0], and position 1 is also what
        // a 1-item list renders there.
        val finalPosition = position - 1
        val model = getItem(finalPosition)
        // urlList is rebuilt whenever it has fewer entries than mObjects, for example after
        // loadMoreRelateProduct or refresh has added models.
        if (urlList!!.size < mObjects.size) {
            parseImageUrl()
        }
        // The null placeholder and any null model render as a hidden cell, which keeps positions
        // aligned without removing rows.
        if (model != null) {
            holder.layoutRoot.visibility = View.VISIBLE
            try {
                // quickLink takes priority. An empty quickLink falls back to urlList at the same
                // index, and an index past its end is caught, leaving imageUrl empty.
                var imageUrl = model.quickLink
                if (TextUtils.isEmpty(imageUrl)) {
                    try {
                        imageUrl = urlList!![finalPosition]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Clears the recycled ImageView first, so it does not keep the previous product's
                // picture while the new one is being set.
                holder.imgProduct.setImageBitmap(null)
                GlideImageLoader.loadImage(context, holder.imgProduct, imageUrl)
                // Writes the chosen URL back onto the model, so later binds take it straight from
                // quickLink.
                model.quickLink = imageUrl
                holder.bind(model, context)

                try {
                    // The listener receives the index into mObjects, which is the adapter position
                    // minus 1. A listener set after binding is still seen, because the null check
                    // runs on each tap.
                    holder.layoutClickEffect.setOnClickListener {
                        if (mOnProductItemClickListener != null) {
                            mOnProductItemClickListener!!.onProductItemClick(model, finalPosition)
                        }
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // GONE removes the cell's space in the grid instead of leaving a blank tile.
            holder.layoutRoot.visibility = View.GONE
        }
    }

    /**
     * Last page index, read by the auto-slide or reported to onPageSelected.
     */
    private var currentPage = 0
    /**
     * Created on the thread that builds the adapter. Every auto-slide run is posted to it, and
     * onPageSelected clears all of its pending messages.
     */
    private val featuredAutoSlideHandler = Handler()
    /**
     * Holds the Runnable from the latest header bind, so onViewAttachedToWindow can re-post it.
     */
    private var mAutoSlide: Runnable? = null
    /**
     * Kept so the next header bind can unregister the previous callback. Without that, every
     * rebind would add another page listener to the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Kept so the next header bind can remove the previous decoration before adding a new one.
     * Without that, the offsets would stack up.
     */
    private var thumbnailDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Recreated on every header bind by initProductImagePager. Clicking a page opens the zoom
     * screen.
     */
    private lateinit var imageAdapter: ProductImageAdapter
    /**
     * Recreated on every header bind. onPageSelected updates its selected position.
     */
    private lateinit var thumbnailAdapter: ProductThumbnailAdapter
    /**
     * One horizontal layout manager reused by the thumbnail strip across header binds.
     */
    private val thumbnailLM = LinearLayoutManager(
        context ,LinearLayoutManager.HORIZONTAL, false
    )
    /**
     * Shared by the pager adapter, the thumbnail adapter and the zoom screen Intent. Both parse
     * paths refill it before initProductImagePager builds the adapters over it.
     */
    private val mListProductImageUrl = arrayListOf<String>()

    /**
     * For detail view only
     */
    private fun initProductImagePager(headerHolder: HeaderHolder) {
        // Builds the image pager and thumbnail strip over mListProductImageUrl and queues the
        // first auto-slide. Each header bind replaces both adapters, the page callback and the
        // thumbnail decoration.
        dd.v(
            "image list " + mListProductImageUrl.size + " list " + mListProductImageUrl
        )
        // Advances one page, wrapping to 0 from the last page; with 3 images, page 2 goes back to
        // 0. It does not re-post itself. The next run is queued by onPageSelected once the page
        // change is reported.
        val autoSlide= Runnable {
            try {
                // Once the pager is off screen, the run ends silently. onViewAttachedToWindow
                // re-arms it when the header returns.
                if (!ViewCompat.isAttachedToWindow(headerHolder.binding.vpImage)) {
                    return@Runnable
                }
                currentPage = headerHolder.binding.vpImage.currentItem
                // The comparison uses size - 1, so with one image the pager is set back to page 0.
                if (currentPage >= mListProductImageUrl.size - 1) {
                    currentPage = 0
                    headerHolder.binding.vpImage.setCurrentItem(
                        currentPage,
                        true
                    )
                } else {
                    headerHolder.binding.vpImage.setCurrentItem(currentPage + 1, true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The first advance comes 5000 ms after the bind.
        featuredAutoSlideHandler.postDelayed(autoSlide, 5000)
        mAutoSlide = autoSlide
        dd.v(
            "image list ## " + mListProductImageUrl.size + " list ## " + mListProductImageUrl
        )
        // Tapping a page opens ActViewImage at that page's index, passing along the full URL list.
        imageAdapter = ProductImageAdapter(
            mListProductImageUrl ,
            clickListener = { url, i ->
                openZoomImageAct(url, i)
            }
        )
        // Tapping a thumbnail only moves the pager. Highlighting and scrolling then happen in
        // onPageSelected.
        thumbnailAdapter = ProductThumbnailAdapter(
            mListProductImageUrl ,
            onThumbnailClickListener = { _, position ->
                headerHolder.binding.vpImage.currentItem = position
            }
        )
        headerHolder.binding.vpImage.adapter = imageAdapter
        // Removes the listener from the previous bind before registering this one, so each page
        // change triggers exactly one listener from this adapter.
        pageChangeCallback?.let { headerHolder.binding.vpImage.unregisterOnPageChangeCallback(it) }
        headerHolder.binding.vpImage.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage= position
                    // Clears every pending message on the shared Handler, not only this Runnable,
                    // and restarts the 5000 ms countdown. A manual swipe or thumbnail tap
                    // therefore postpones the next auto-advance.
                    featuredAutoSlideHandler.removeCallbacksAndMessages(null)
                    featuredAutoSlideHandler.postDelayed(autoSlide, 5000)
                    // Keeps the thumbnail strip in step with the pager: it highlights the current
                    // page and scrolls the strip to it.
                    thumbnailAdapter.updateSelectedPosition(position)
                    headerHolder.binding.rvThumbnail.smoothScrollToPosition(position)
                }
            }.also { pageChangeCallback = it }
        )
        headerHolder.binding.rvThumbnail.layoutManager = thumbnailLM
        headerHolder.binding.rvThumbnail.adapter = thumbnailAdapter
        // Removes the decoration from the previous bind, so the gaps are not added twice.
        thumbnailDecoration?.let { headerHolder.binding.rvThumbnail.removeItemDecoration(it) }
        // The decoration is inserted at index 0, ahead of any other decoration on the strip.
        headerHolder.binding.rvThumbnail.addItemDecoration(object :RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every thumbnail gets a 12 px left gap, and the last one also gets a 12 px right
                // gap. These values are raw pixels, so their visual size varies with screen
                // density.
                outRect.left = 12
                if (parent.getChildAdapterPosition(view) == mListProductImageUrl.size - 1){
                    outRect.right = 12
                }
            }
        }.also { thumbnailDecoration = it },0)
        dd.v(
            "image count ${headerHolder.binding.vpImage.adapter?.itemCount} " +
                    "thumbnail count ${headerHolder.binding.rvThumbnail.adapter?.itemCount}"
        )
        // The thumbnail strip is hidden when there are fewer than two images.
        if (mListProductImageUrl.size < 2) {
            val rvThumbnail = headerHolder.binding.rvThumbnail
            rvThumbnail.makeGone()
        } else {
            val rvThumbnail = headerHolder.binding.rvThumbnail
            rvThumbnail.makeVisible()
        }
    }

    /**
     * Open zoom image activity
     */
    private fun openZoomImageAct(imageThumb: String, currentImagePosition: Int) {
        // Any exception while building or starting the Intent is only logged, so a failed tap
        // leaves the detail screen unchanged.
        try {
            val intent = Intent(context, ActViewImage::class.java)
            // Passes the same list object that the pager uses, so the zoom screen receives the
            // URLs in pager order.
            intent.putStringArrayListExtra(
                "EXTRA_IMAGE_URL_ARRAY",
                mListProductImageUrl
            )
            intent.putExtra("EXTRA_IMAGE_URL_CACHED", imageThumb)
            intent.putExtra("EXTRA_CURRENT_IMAGE_POSITION", currentImagePosition)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Load related products for display
     */
    fun loadMoreRelateProduct(productDbModels: ArrayList<ProductDbModel?>?) {
        // Add products
        if (productDbModels != null) {
            // The insert position is the old list size plus one for the header. With 4 models in
            // rows 1–4, new ones start at row 5. A null placeholder stays in front and keeps
            // rendering as a hidden cell. A null argument does nothing.
            val sizeOld = mObjects.size + 1
            mObjects.addAll(productDbModels)
            notifyItemRangeInserted(sizeOld, productDbModels.size)
        }
    }

    /**
     * load and refresh
     */
    fun refresh(productDbModels: ArrayList<ProductDbModel?>?) {
        // Replaces the whole list, placeholder included, and rebinds every row, header included.
        // An empty list makes getItemCount return 0, which removes the header as well.
        mObjects.clear()
        mObjects.addAll(productDbModels!!)
        notifyDataSetChanged()
    }

    /**
     * Update data model of item clicked
     */
    fun updateProduct(mLastProductSelected: ProductDbModel?) {
        // Copies only quantityFromCart onto the first model with the same productId. A null
        // argument returns before anything is rebound.
        if (mLastProductSelected == null) {
            return
        }
        try {
            for (i in mObjects.indices) {
                val model = mObjects[i]
                // Null entries are skipped. Only the first match is updated.
                if (model != null && model.productId == mLastProductSelected.productId) {
                    model.quantityFromCart = mLastProductSelected.quantityFromCart
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // notifyDataSetChanged rebinds the header too, so both parse paths and the pager setup
            // run again.
            notifyDataSetChanged()
            scrollToRefreshView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scroll to refresh view by first completely visible item
     */
    private fun scrollToRefreshView() {
        // Only acts for a GridLayoutManager: it scrolls to the first fully visible position it
        // finds after the data change. A null RecyclerView, or any other layout manager, does
        // nothing.
        try {
            if (mRecyclerView != null) {
                if (mRecyclerView.layoutManager is GridLayoutManager) {
                    val mGridLayoutManager =
                        mRecyclerView.layoutManager as GridLayoutManager?
                    if (mGridLayoutManager != null) {
                        val positionVisible =
                            mGridLayoutManager.findFirstCompletelyVisibleItemPosition()
                        mRecyclerView.scrollToPosition(positionVisible)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reset quantity in all items to zero
     */
    fun reloadClearAllQuantity() {
        // Sets quantityFromCart to 0.0 on every non-null model, then rebinds everything and
        // restores scroll. An error on one entry is logged and the loop continues.
        try {
            for (i in mObjects.indices) {
                try {
                    val `object` = mObjects[i]
                    // The safe call skips null entries, including the placeholder.
                    `object`?.quantityFromCart = 0.0
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            notifyDataSetChanged()
            scrollToRefreshView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set quantity in items by productId
     */
    fun reloadByMap(mMapProductIdChanged: HashMap<String, Double>?) {
        try {
            // A null or empty map returns before any rebind or scroll.
            if (mMapProductIdChanged == null || mMapProductIdChanged.size <= 0) {
                return
            }
            try {
                for (i in mObjects.indices) {
                    val `object` = mObjects[i]
                    // Only models whose productId is a key in the map change. A key present with a
                    // null value leaves the quantity as it was.
                    if (`object` != null && mMapProductIdChanged.containsKey(`object`.productId)) {
                        val quantity = mMapProductIdChanged[`object`.productId]
                        if (quantity != null) {
                            `object`.quantityFromCart = quantity
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            notifyDataSetChanged()
            scrollToRefreshView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Get next open day time
     */
    val nextOpenDaytime: String
        get() {
            // Walks operating hours starting from tomorrow, for up to seven days, and stops at the
            // first day not marked isOff. The result is the day string formatted with that day's
            // opening and closing times.
            var notifyMessage = ""
            val c = Calendar.getInstance()
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this value is 0–6, and
            // the list is indexed with Sunday at 0.
            val inputDayOfWeek = c[Calendar.DAY_OF_WEEK] - 1
            val selectedCompany = MyGlobal.getInstance().selectedCompany
            // Uses the selected company's hours, falling back to the global settings' hours when
            // those are null or empty.
            var operatingHoursList = selectedCompany.operatingHours
            if (operatingHoursList == null || operatingHoursList.size <= 0) {
                operatingHoursList = MyGlobal.getInstance().settingModel.operatingHours
            }
            var closed = true
            // Tomorrow's index before wrapping. On Saturday (6) it is 7.
            val firstNextDay = inputDayOfWeek + 1
            var nextDayOfWeek = firstNextDay
            var dayIndex = 0
            var operatingHourModel: OperatingHourModel? = null
            for (i in 0..6) {
                if (!closed) {
                    break
                }
                // Any index at or past the end of the list wraps to 0. With 7 entries, Saturday's
                // 7 becomes 0 (Sunday). A shorter list sends every overflowing index to 0.
                dayIndex = if (nextDayOfWeek >= operatingHoursList!!.size) {
                    0
                } else {
                    nextDayOfWeek
                }
                // After seven days that are all off, the model left here is the last one checked.
                operatingHourModel = operatingHoursList[dayIndex]!!
                closed = operatingHourModel.isOff
                nextDayOfWeek = dayIndex + 1
            }
            if (operatingHourModel == null) {
                val message = context.getString(R.string.notify_open_on_default)
                notifyMessage = String.format(message, "09:00", "20:00")
            } else {
                // "on " is prefixed when the display language is not "vi" and the open day is not
                // tomorrow. Tomorrow is detected as firstNextDay modulo the list size; for
                // example, on Saturday with 7 entries, tomorrow is index 0.
                val prefix =
                    if (TempDataDao.getDisplayLanguage() != "vi" &&
                        dayIndex != firstNextDay % operatingHoursList!!.size
                    ) "on " else ""
                val startTime = operatingHourModel.openHourMin
                val endTime = operatingHourModel.closeHourMin
                // The day string from MyDateHelper acts as the format pattern, and openHourMin and
                // closeHourMin are its two arguments.
                val message = prefix + MyDateHelper.getDayString(context, dayIndex)
                notifyMessage = String.format(
                    message, startTime,
                    endTime
                )
            }
            return notifyMessage
        }

    /**
     * Return store alias to the calling activity and finish it
     */
    private fun setResultAndReturn(storeAlias: String) {
        // Requires the Context to be an Activity. Otherwise the cast throws, the catch only logs
        // it, and the tap does nothing.
        try {
            val returnIntent = Intent()
            returnIntent.putExtra("EXTRA_STORE_ALIAS", storeAlias)
            (context as Activity).setResult(Activity.RESULT_OK, returnIntent)
            context.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getStoreModel(storeId: String): CompanyDbModel? {
        // Same lookup rule as getCompanyModel: the first non-null company whose first store id
        // equals storeId, or null.
        try {
            val listCompanies = MyGlobal.getInstance().listCompany
            if (listCompanies == null || listCompanies.size <= 0) {
                return null
            }
            for (i in 0 until listCompanies.size) {
                val companyDbModel = listCompanies[i]
                if (companyDbModel == null) {
                    continue
                }
                try {
                    if (companyDbModel.stores.size > 0 && storeId == companyDbModel.stores[0]) {
                        return companyDbModel
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the cashback total and, once a header has been bound, writes it with a "+đ" prefix.
     * -1.0 on the cart path uses the cart row's quantity. Any value above -1, 0 included,
     * multiplies the per-unit amount; for example, 2000 × 4 = 8000. Otherwise the per-unit amount
     * is returned. A per-unit amount of 0 or less is returned as it is, and the text is left
     * alone.
     */
    fun updateCashbackOnQuantityChanged(newQuantity: Double): Double {
        var newQuantity = newQuantity
        val defaultCashbackAmount = calculateDefaultCashbackAmount()
        if (defaultCashbackAmount > 0) {
            val cashbackAmount: Double
            //for cart adjust quantity
            cashbackAmount = if (mIsFromCart && newQuantity == -1.0) {
                // The caller's -1.0 is replaced by the cart quantity, so the same call reflects
                // how many items are already in the cart.
                newQuantity = mCartItemModel!!.quantity
                defaultCashbackAmount * newQuantity
            } else if (newQuantity > -1) {
                //for normal quantity change
                defaultCashbackAmount * newQuantity
            } else {
                defaultCashbackAmount
            }
            val cashbackFormat =
                "+đ" + MyTextUtils.formatMoneyFloatValue(cashbackAmount, context)
            // Stays null until a header has been bound, and the safe call then skips the write.
            val tvCashback = if (holder?.binding == null) null else holder?.binding?.tvCashback
            tvCashback?.text = cashbackFormat
            return cashbackAmount
        } else {
            return defaultCashbackAmount
        }
    }

    private fun calculateDefaultCashbackAmount(): Double {
        // Uses the cart row when the cart path is active or no product model was parsed. Cashback
        // below 1 is a fraction of a price. For the cart row under hasLowerPrice(), that price is
        // retailPrice × displayFactor; for example, 0.05 × 60000 × 0.5 = 1500. Without
        // hasLowerPrice() it is price. Cashback of 1 or more is a fixed amount.
        return if (mIsFromCart || mProductDbModel == null) {
            if (mCartItemModel!!.cashback < 1) {
                val priceDisplayUnit: Double
                priceDisplayUnit = if (mCartItemModel!!.hasLowerPrice()) {
                    mCartItemModel!!.cashback * mCartItemModel!!.retailPrice *
                            mCartItemModel!!.displayFactor
                } else {
                    mCartItemModel!!.cashback * mCartItemModel!!.price
                }
                priceDisplayUnit
            } else {
                mCartItemModel!!.cashback
            }
        } else {
            // For the product model under hasLowerPrice(), the base is price × displayFactor
            // rather than the retail price. For example, 0.02 × 50000 × 1 = 1000. Cashback of 1 or
            // more is returned as it is.
            if (mProductDbModel!!.cashback < 1) {
                val priceDisplayUnit: Double
                priceDisplayUnit = if (mProductDbModel!!.hasLowerPrice()) {
                    mProductDbModel!!.cashback * mProductDbModel!!.price *
                            mProductDbModel!!.displayFactor
                } else {
                    mProductDbModel!!.cashback * mProductDbModel!!.price
                }
                priceDisplayUnit
            } else {
                mProductDbModel!!.cashback
            }
        }
    }

    /**
     * Callback for product item click
     */
    interface OnProductItemClickListener {
        /**
         * Receives the tapped model and its index in mObjects, which is the adapter position minus
         * 1.
         */
        fun onProductItemClick(productDbModel: ProductDbModel, position: Int)
    }

    /**
     * Only position 0 is the header, whatever the list contents. getItemViewType and
     * onBindViewHolder both follow this rule.
     */
    fun isHeader(position: Int): Boolean {
        return position == 0
    }

    companion object {
        /**
         * View-type values returned by getItemViewType and checked in onCreateViewHolder.
         */
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1
        private const val TAG = "AdapterRelatedProduct"
    }
}
