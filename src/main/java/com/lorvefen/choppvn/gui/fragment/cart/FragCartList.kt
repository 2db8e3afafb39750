/*
 * Shows the shopping cart as an expandable list grouped by store and drives checkout from it. When
 * the view is created, cart items are loaded into the shared cartItemList and then checked against
 * the server with checkProducts; any changes are saved back and shown in the adapter and the money
 * summary. Every resume and every edit starts a chain of requests: service fee first, then payment
 * options and the schedule time table, and after the schedule the on-demand check. The checkout
 * button runs local checks (gift-only cart, minimum order, login, PIN) before the host ActYourCart
 * takes over. Results from the product detail, login and PIN screens come back through
 * onActivityResult, keyed by request code.
 */
package com.lorvefen.choppvn.gui.fragment.cart

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.PostCheckProductsApiRequest
import com.lorvefen.choppvn.api.model.GetScheduleTimeParam
import com.lorvefen.choppvn.api.model.ServiceFeeParam
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel
import com.lorvefen.choppvn.api.model.request.PaymentOptionsRequest
import com.lorvefen.choppvn.api.model.response.CheckProductsResponse
import com.lorvefen.choppvn.api.model.response.PaymentOptionsResponse
import com.lorvefen.choppvn.api.model.response.ScheduleTimeResponse
import com.lorvefen.choppvn.api.model.retrofit.RFCheckOnDemandOrderResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MainApplication
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.FragmentCartListBinding
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook
import com.lorvefen.choppvn.gui.activity.ActPINConfirm
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail
import com.lorvefen.choppvn.gui.adapter.AdapterCartGroupListByStore
import com.lorvefen.choppvn.gui.adapter.AdapterHourPicker
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.gui.eventhandle.OnMyChildItemClickListener
import com.lorvefen.choppvn.gui.fragment.FragBase
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.DeliveryTime
import com.lorvefen.choppvn.model.OrderModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.ScheduleDayModel
import com.lorvefen.choppvn.model.ScheduleHourModel
import com.lorvefen.choppvn.model.UserProfileEmailModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MoneyDetailUtils
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.PrefUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.lorvefen.choppvn.constant.Constant

class FragCartList : FragBase() {

    /**
     * Inflated in onCreateView; isShowingMoneyDetail checks isInitialized before reading it, and
     * the other members use it directly.
     */
    lateinit var binding: FragmentCartListBinding

    /**
     * Set only when the host is ActYourCart, and used for the delete-all action and checkout
     * navigation; with any other host it stays null and the ?. calls are skipped.
     */
    private var cartActivity: ActYourCart? = null

    /**
     * Created by initHourPicker once a schedule arrives; checkOnDemandOrder adds the on-demand row
     * only when this already exists.
     */
    private var adapterHourPicker: AdapterHourPicker? = null

    private var timeTableBottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Group and child of the last cart row opened in product detail, read back when result code
     * 103 returns so the edited item can be found again.
     */
    private var lastSelectedChildPosition = 0
    private var lastSelectedGroupPosition = 0

    /**
     * Holds every cart item, including unpublished and zero-stock ones; it is filled in place by
     * CartItemDao.getAll and emptied by delete all. Most totals and requests use
     * getFilteredCartItemList instead.
     */
    var cartItemList: ArrayList<CartItemModel> = arrayListOf()
    @JvmField
    internal var cartGroupListByStoreAdapter: AdapterCartGroupListByStore? = null
    @JvmField
    internal var isEstimateCredit = false

    /**
     * Result of the last countNumberStore call, which resets it to 0 before counting.
     */
    private var storeNum = -1
    var moneyDetailUtils: MoneyDetailUtils? = null
    /**
     * Formatted cart-wide delivery window from updateDeliveryTime; checkOnDemandOrder shows it
     * when on-demand is not offered, so it is empty until a delivery-time response has been
     * parsed.
     */
    private var deliveryTime: String = ""
    var openCheckout = false
    @JvmField
    internal var user: UserProfileModel? = null
    /**
     * True after a successful checkProducts while logged in, which lets init and checkout skip a
     * second check; set back to false if applying the response throws.
     */
    private var isJustCheckProductSuccess = false

    /**
     * Collect all available items.
     */
    fun getFilteredCartItemList(): ArrayList<CartItemModel> {
        // Builds a new list on each call, but it holds the same item objects, so setLatest and
        // delivery written through it land on cartItemList entries. An item is kept only when it
        // is published and availableQuantity is not exactly 0.0; e.g. of items with quantity 3.0,
        // quantity 0.0, and unpublished, only the first is kept.
        return cartItemList.filterTo(arrayListOf()) { cartItem ->
            cartItem.isPublished && cartItem.availableQuantity != 0.0
        }
    }

    /**
     * Get subTotal of the cart.
     */
    fun getSubTotal(): Double {
        // Reads the subtotal shown in the money layout instead of summing items; if
        // moneyDetailUtils or its subtotal layout is null, the !! throws and 0.0 is returned.
        return try {
            moneyDetailUtils!!.mMoneyLayoutSubtotal!!.value
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    fun isLogged(): Boolean {
        // A null user counts as not logged in.
        return user?.isLoggedIn == true
    }

    fun isShowingMoneyDetail(): Boolean {
        // Before the view is inflated this reports true.
        if (!this::binding.isInitialized) return true
        return (binding.layoutNoEmpty.layoutMoneyDetailRoot.layoutParent.visibility == View.VISIBLE)
    }

    /**
     * Check if whole selected items is Free Item.
     */
    private fun isAllGiftProduct(): Boolean {
        return try {
            // An empty cart gives 0 == 0, so it counts as all gifts.
            val numberFreeItem = cartItemList.count { it.isGiftProduct }
            numberFreeItem == cartItemList.size
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * No additional order time when checking out from only one store.
     */
    fun getAdditionSecond(): Int {
        // Reads the checkout store count that updateGui saved through TempDataDao. Two stores give
        // the minimum, each further store adds the increment, and the result is capped at the
        // maximum. E.g. 4 stores with min 600, inc 300, max 1000: count 2, 600 + 600 = 1200,
        // capped to 1000. One store or none, or any exception, gives 0.
        try {
            val numberStoreCheckout = TempDataDao.getNumberStoreCheckout()
            if (numberStoreCheckout > 1) {
                val settingModel = MyGlobal.getInstance().settingModel
                val minAdditionOrderTime = settingModel.minAdditionOrderTime
                val incAdditionOrderTime = settingModel.incAdditionOrderTime
                val maxAdditionOrderTime = settingModel.maxAdditionOrderTime

                val count = numberStoreCheckout - 2
                val additionTime = minAdditionOrderTime + count * incAdditionOrderTime
                return if (additionTime > maxAdditionOrderTime) {
                    maxAdditionOrderTime
                } else {
                    additionTime
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    private fun getServiceFeeParam(): ServiceFeeParam {
        // Builds the service-fee request from the qualifying items, the user id when a user
        // exists, the display language, fixed "_" begin and end values, and credit marked unused.
        val param = ServiceFeeParam()
        param.cart = getFilteredCartItemList()
        user?.let {
            param.userId = it.lorvefenId
        }

        // The billing subtotal sums subTotalPrice of the qualifying items; e.g. items at 30000 and
        // 20000 give 50000.
        val billing = ServiceFeeResponseModel().apply {
            var subtotal = 0.0
            for (item in getFilteredCartItemList()) {
                subtotal += item.subTotalPrice
            }
            setSubtotal(subtotal)
        }

        param.locale = TempDataDao.getDisplayLanguage()
        param.begin = "_"
        param.end = "_"
        param.billing = billing
        param.setCreditUsed(false)

        return param
    }

    //region Override FragBase
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Order matters: moneyDetailUtils needs binding.root, init starts the load, initView wires
        // the listeners and bottom sheet, and updateGui(true) shows the empty layout until the
        // load reports back.
        this.binding = FragmentCartListBinding.inflate(inflater, container, false)
        this.moneyDetailUtils = MoneyDetailUtils(activity, binding.root)
        init()
        initView()
        updateGui(true)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Delete-all is wired and enabled only under ActYourCart; the credit promo is reset to 0
        // each time the activity is created.
        if (activity is ActYourCart) {
            cartActivity = activity as ActYourCart
            cartActivity!!.deleteActionView!!.setOnClickListener(this)
            cartActivity!!.enableActionDeleteAll(true)
            SingleTon.creditPromo = 0.0
        }
    }

    override fun onResume() {
        super.onResume()
        // Fees are refetched on every resume; with an empty cart, callGetServiceFeeApi only
        // disables the checkout button.
        callGetServiceFeeApi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Non-OK results are ignored. Code 105 (login) and code 1000 (PIN confirm) both reload the
        // profile and go on to checkout once one exists; code 103 comes from the product detail
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            try {
                when (requestCode) {
                    105 -> {
                        user = UserProfileDao.getUserProfile()
                        if (user != null) {
                            gotoNextScreen(true)
                        }
                    }
                    103 -> {
                        if (data != null) {
                            try {
                                val message = data.getStringExtra("EXTRA_MESSAGE")
                                // A message extra means the detail screen only reports something:
                                // it is shown as a toast and the cart is left untouched.
                                if (!TextUtils.isEmpty(message)) {
                                    MyToast.showToast(activity, message)
                                } else {
                                    val isDeleteItem = data.getBooleanExtra("EXTRA_IS_DELETE_CART", false)

                                    // Read before any removal so its productId is still at hand
                                    // for setItemHasChanged below.
                                    val cartMode = cartGroupListByStoreAdapter!!.getChild(
                                        lastSelectedGroupPosition,
                                        lastSelectedChildPosition
                                    )
                                    // Stays 0.0 when the item is deleted or the returned quantity
                                    // is not positive, and that 0.0 is what the host activity is
                                    // told.
                                    var quantity = 0.0
                                    if (isDeleteItem) {
                                        cartGroupListByStoreAdapter!!.remove(
                                            lastSelectedGroupPosition,
                                            lastSelectedChildPosition
                                        )
                                        // Shows the empty layout when the last item has been
                                        // removed.
                                        updateGui(cartGroupListByStoreAdapter!!.countCartItems() <= 0)
                                    } else {
                                        cartMode?.apply {
                                            // The note is replaced by the extra on every return;
                                            // the quantity is replaced only by a positive value.
                                            note = data.getStringExtra("EXTRA_CART_NOTE")
                                            if (data.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0.0)
                                                    .also { quantity = it } > 0) cartMode.quantity =
                                                quantity
                                        }
                                    }
                                    cartGroupListByStoreAdapter!!.notifyDataSetChanged()
                                    // After an edit, the store count and money detail are
                                    // refreshed first. Then either fee and delivery time are
                                    // refetched, or the totals are zeroed when no qualifying item
                                    // is left.
                                    TempDataDao.setNumberAllStore(countNumAllStores())
                                    moneyDetailUtils!!.updateMoneyDetail(
                                        user,
                                        this.getFilteredCartItemList(),
                                        isEstimateCredit,
                                        false,
                                        countNumberStore(),
                                        false
                                    )
                                    if (this.getFilteredCartItemList().isNotEmpty()) {
                                        callGetServiceFeeApi()
                                        updateDeliveryTime()
                                    } else {
                                        updateTotalToZero()
                                    }

                                    cartActivity?.let {
                                        // Tells the host which product changed and its new
                                        // quantity.
                                        it.setItemHasChanged(
                                            cartMode!!.productId,
                                            quantity
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    1000 -> {
                        user = UserProfileDao.getUserProfile()
                        if (user != null) {
                            gotoNextScreen(true)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // A blocked click returns early; no parent id is handled.
        if (MyUtils.handleClickBlock(view)) return
        when (parent.id) {}
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // Unlike onItemClick, the block result is ignored here, so every click is still handled.
        MyUtils.handleClickBlock(v)
        when (v.id) {
            R.id.btn_checkout -> {
                // Checkout needs at least one qualifying item; otherwise a message dialog is
                // shown. The catch makes the same decision again if anything inside throws.
                if (canClickView()) {
                    try {
                        if (getFilteredCartItemList().isNotEmpty()) {
                            buttonCheckOutClicked(false)
                        } else {
                            MyDialogUtils.showActMessage(
                                activity,
                                getString(R.string.dialog_title),
                                getString(R.string.cart_not_qualify),
                                getString(R.string.ok),
                                -1
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (getFilteredCartItemList().isNotEmpty()) {
                            buttonCheckOutClicked(false)
                        } else {
                            MyDialogUtils.showActMessage(
                                activity,
                                getString(R.string.dialog_title),
                                getString(R.string.cart_not_qualify),
                                getString(R.string.ok),
                                -1
                            )
                        }
                    }
                }
            }
            R.id.iv_billing_ic, R.id.layout_fee -> {
                // Billing details need the service-fee response that callGetServiceFeeApi stores,
                // so taps do nothing until one has arrived.
                if (SingleTon.serviceFeeResponseModel != null) {
                    // Show billing details.
                    MyDialogUtils.showBillingDetails(
                        activity,
                        SingleTon.serviceFeeResponseModel,
                        this.getFilteredCartItemList(),
                        countNumberStore()
                    )
                }
            }
            R.id.action_back -> {
                onBackPressed()
            }
            // Opens the time table sheet filled by initHourPicker.
            R.id.cart_delivery_field -> showTimeTableDialog()
            R.id.action_delete_all -> {
                onDeleteAllItem()
            }
        }
    }
    //endregion

    private fun init() {
        // Loading runs through the application executor; InitRunnable below shows the load and UI
        // steps.
        MainApplication.mainExecutor.execute(FragCartListInitRunnable(this))
    }

    /**
     * Loads the saved cart and refreshes the screen. It holds the fragment through a WeakReference
     * and passes cartItemList itself to CartItemDao.getAll. UI work is posted with runOnUiThread.
     * After the adapter and money detail are rebuilt, a non-empty cart is sent to checkProducts
     * unless a check has already succeeded.
     */
    private class InitRunnable(context: FragCartList) : Runnable {
        private val context: WeakReference<FragCartList> = WeakReference(context)

        override fun run() {
            val cartList = context.get()!!.cartItemList.also { CartItemDao.getAll(it) }
            MyLog.i(TAG, "cartList size = " + cartList.size)
            context.get()?.requireActivity()?.runOnUiThread {
                // Replaces the adapter that initView created, now that the list is loaded.
                context.get()!!.initYourCartListView()
                context.get()!!.updateGui(cartList.isEmpty())
                context.get()!!.moneyDetailUtils!!
                    .updateMoneyDetail(
                        context.get()!!.user,
                        context.get()!!.getFilteredCartItemList(),
                        context.get()!!.isEstimateCredit,
                        false,
                        context.get()!!.countNumberStore(),
                        false
                    )

                if (!cartList.isEmpty() && !context.get()?.isJustCheckProductSuccess!!) {
                    context.get()?.callApiCheckProductList(false)
                }
            }
        }
    }

    private fun initView() {
        mActivity.setActionBarTitle(getString(R.string.your_cart_title))
        // Estimated credit is always on for this screen and is passed to every updateMoneyDetail
        // call.
        isEstimateCredit = true

        // Hide money detail once checkout has been started.
        if (PrefUtils.getBooleanFromPrefs(
                activity,
                "KEY_CHECK_OUT",
                false
            )
        ) binding.layoutNoEmpty.layoutMoneyDetailRoot.layoutParent.makeGone()

        // Register callbacks.
        binding.layoutNoEmpty.cartDeliveryField.setOnClickListener(this)
        binding.layoutNoEmpty.ivBillingIc.setOnClickListener(this)
        binding.layoutNoEmpty.btnCheckout.setOnClickListener(this)
        binding.layoutNoEmpty.layoutFee.setOnClickListener(this)

        // Disable CheckOut button on preload.
        binding.layoutNoEmpty.btnCheckout.isEnabled = false

        initYourCartListView()
        setupTimeTableBottomSheet()
    }

    private fun initYourCartListView() {
        // The adapter receives the current user, which may still be null at this point.
        cartGroupListByStoreAdapter = AdapterCartGroupListByStore(activity, user)
        binding.layoutNoEmpty.lvYourCart.setAdapter(cartGroupListByStoreAdapter)

        cartGroupListByStoreAdapter!!.setOnMyChildItemClickListener(object : OnMyChildItemClickListener {
            override fun onChildItemClicked(groupPosition: Int, childPosition: Int) {
                // A null view is passed, so the block check relies on shared state only.
                if (MyUtils.handleClickBlock(null)) return
                gotoCartDetailActivity(groupPosition, childPosition)
            }
        })

        // Groups always stay expanded.
        binding.layoutNoEmpty.lvYourCart.setOnGroupClickListener(
            ExpandableListView.OnGroupClickListener { _, _, _, _ -> true }
        )
    }

    /**
     * Setup the time table bottom sheet.
     */
    private fun setupTimeTableBottomSheet() {
        // Starts hidden and hideable; SAVE_ALL makes the behavior save all its state flags when
        // the view state is saved.
        timeTableBottomSheetBehavior = BottomSheetBehavior.from<View>(binding.layoutNoEmpty.timeTableBottomSheet)
        timeTableBottomSheetBehavior!!.saveFlags = BottomSheetBehavior.SAVE_ALL
        timeTableBottomSheetBehavior!!.isHideable = true
        timeTableBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Show timeTable dialog.
     */
    private fun showTimeTableDialog() {
        // Collapsed shows the sheet at its peek height.
        timeTableBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Get and save the time from server.
     */
    internal fun updateDeliveryTime() {
        // Both branches set the same receive-by label, which stays until a response or the
        // on-demand check replaces it.
        val letterSpacing = 0.2f
        if (cartGroupListByStoreAdapter!!.groupCount < 2) {
            binding.layoutNoEmpty.cartDeliveryTime.text = Util.applyKerning(
                resources.getString(R.string.product_receive_by),
                letterSpacing
            )
        } else {
            binding.layoutNoEmpty.cartDeliveryTime.text =
                Util.applyKerning(resources.getString(R.string.product_receive_by), letterSpacing)
        }


        if (cartItemList.isNotEmpty()) {
            // Asks for delivery windows of the qualifying items. The payload maps "deliveryDate"
            // to the cart-wide window and each productId to that item's window, each with begin
            // and end.
            RestfulController.getCartDeliveryTime(
                "product",
                getFilteredCartItemList(),
                object : Callback<DeliveryTime> {
                    override fun onResponse(call: Call<DeliveryTime>, response: Response<DeliveryTime>) {
                        if (response.code() == 200) {
                            try {
                                val time = response.body()!!
                                // A missing key makes the !! throw. The catch below leaves later
                                // items unmarked, but the field is still shown and the adapter
                                // refreshed.
                                val deliveryDate = time.payload["deliveryDate"]!!
                                deliveryTime =
                                    Util.compareToCurrentTime(deliveryDate["begin"], deliveryDate["end"])

                                // The end of the cart-wide window is saved for use elsewhere
                                // through TempDataDao.
                                TempDataDao.setKeyCurrentDeliveryWindow(deliveryDate["end"])

                                // Marks items as latest. Any item whose formatted window equals
                                // the cart-wide one is marked, and from then on isLatest stays
                                // true, so the fallback stops. Until a match, the fallback tracks
                                // items that share the latest begin and marks them after the last
                                // item, provided its window is not empty.
                                var isLatest = false
                                var end = ""
                                var latestUncompeted = ""
                                val listLatest: ArrayList<Int> = arrayListOf()
                                for (i in 0 until getFilteredCartItemList().size) {

                                    val listTime = time.payload[getFilteredCartItemList()[i].productId]!!
                                    val delivery = Util.compareToCurrentTime(
                                        listTime["begin"],
                                        listTime["end"]
                                    )
                                    // Equal formatted text, not equal times, decides the match.
                                    if (delivery == deliveryTime) {
                                        getFilteredCartItemList()[i].setLatest(true)
                                        isLatest = true
                                    }

                                    getFilteredCartItemList()[i].delivery = delivery
                                    // Example: begins 09:00, 11:00, 11:00, none matching. At i=0,
                                    // end is 09:00 and the list is [0]. At i=1, 11:00 is not
                                    // before 09:00, so end becomes 11:00 and the list becomes [1].
                                    // At i=2 the delivery text matches, so the list is [1,2], and
                                    // both are marked.
                                    if (!isLatest) {
                                        if (i == 0) {
                                            end = listTime["begin"] ?: ""
                                            latestUncompeted = getFilteredCartItemList()[i].delivery
                                            listLatest.add(i)
                                        }

                                        if (latestUncompeted == getFilteredCartItemList()[i].delivery) {
                                            listLatest.add(i)
                                        } else if (!Util.isBeforeDate(listTime["begin"], end)) {
                                            end = listTime["begin"] ?: ""
                                            latestUncompeted =
                                                getFilteredCartItemList()[i].delivery
                                            listLatest.clear()
                                            listLatest.add(i)
                                        }

                                        if (i == getFilteredCartItemList().size - 1 && delivery != ""
                                        ) {
                                            for (index in 0 until listLatest.size) {
                                                getFilteredCartItemList()[listLatest[index]].setLatest(
                                                    true
                                                )
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Runs for every response code, so the delivery field becomes visible even
                        // when the body was not parsed.
                        binding.layoutNoEmpty.cartDeliveryField.makeVisible()
                        cartGroupListByStoreAdapter!!.notifyDataSetChanged()
                    }

                    override fun onFailure(call: Call<DeliveryTime>, t: Throwable) {
                        // A failure is only logged and tracked; the label and field keep their
                        // current state.
                        t.printStackTrace()
                        try {
                            LorvefenTracking.trackServerError(
                                context, Util.getIdUser(), context!!.getString(R.string.error_get_cart_time),
                                javaClass.simpleName, "CartDeliveryTime"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

            // Groups are expanded right after the request is sent, not when it answers.
            val groupCount = cartGroupListByStoreAdapter!!.groupCount
            for (i in 0 until groupCount) {
                binding.layoutNoEmpty.lvYourCart.expandGroup(i)
            }
        }
    }

    internal fun updateGui(isEmpty: Boolean) {
        cartActivity?.let {
            // Delete-all is enabled only while the cart has items.
            it.enableActionDeleteAll(!isEmpty)
        }
        if (isEmpty) {
            binding.layoutEmpty.layoutCartEmpty.makeVisible()
            binding.layoutNoEmpty.layoutParent.makeGone()
        } else {
            binding.layoutEmpty.layoutCartEmpty.makeGone()
            binding.layoutNoEmpty.layoutParent.makeVisible()
        }

        try {
            // These counts are saved for other readers; getAdditionSecond reads the checkout store
            // count back.
            TempDataDao.setNumberAllStore(countNumAllStores())
            TempDataDao.setNumberStoreCheckout(countNumberStore())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun gotoCartDetailActivity(
        groupPosition: Int,
        childPosition: Int
    ) {
        // Remembered so that result code 103 can find this row again.
        lastSelectedChildPosition = childPosition
        lastSelectedGroupPosition = groupPosition
        val intent = Intent(context, ActProductDetail::class.java)
        intent.putExtra("PRODUCT_TYPE", "product")
        intent.putExtra("EXTRA_IS_FROM_CART", true)

        intent.putExtra(
            "EXTRA_PRODUCT_ID_SELECTED",
            cartGroupListByStoreAdapter!!.getChild(groupPosition, childPosition).productId
        )
        // Request code 103 routes the result to the product-detail branch of onActivityResult.
        startActivityForResult(intent, 103)
    }

    private fun onDeleteAllItem() {
        val message = getString(R.string.msg_confirm_delete_all_cart)

        // Runs only after the user confirms the dialog.
        val mShowCartTracking = Runnable {
            try {
                val sizeCart = cartItemList.size
                // companyId is filled first so that the removal tracking event carries it.
                for (index in 0 until sizeCart) {
                    cartItemList[index].companyId = getCompanyId(cartItemList[index].storeId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MyLog.e("Tracking error: Removed_All_Products : $e")
            }
            try {
                if (cartActivity != null) {
                    // Each product is reported to the host as quantity 0 before the list is
                    // cleared.
                    for (item in cartItemList) {
                        cartActivity!!
                            .setItemHasChanged(item.productId, 0.0)
                    }
                }
                context?.let {
                    LorvefenTracking.trackRemoveFromCart(it, cartItemList)
                }

                // Clears the database, then the adapter, then the in-memory list; updateGui then
                // receives true and shows the empty layout.
                CartItemDao.deleteAll()
                cartGroupListByStoreAdapter!!.clearAll()
                cartItemList.clear()

                updateGui(cartItemList.isEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
                MyLog.e("DeleteAllItem error: $e")
            }
        }

        MyDialogUtils.showConfirmMessage(activity, message, mShowCartTracking)
    }

    private fun gotoLoginAct() {
        val intent = Intent(context, ActLoginFacebook::class.java)
        // Request code 105 comes back as a login result in onActivityResult.
        startActivityForResult(intent, 105)
    }

    internal fun countNumberStore(): Int {
        // Calculate number of store.
        storeNum = 0
        // Counts distinct storeIds among qualifying items and skips type "gift"; e.g. stores A, A,
        // B plus a gift item from C give 2. An exception keeps the count reached so far.
        try {
            val list: MutableList<String?> = ArrayList()
            for (item in getFilteredCartItemList()) {
                if (!list.contains(item.storeId) && "gift" != item.type) {
                    list.add(item.storeId)
                    storeNum++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return storeNum
    }

    private fun countNumAllStores(): Int {
        return try {
            // Number of adapter groups, or 0 when the adapter is not yet created.
            cartGroupListByStoreAdapter!!.groupCount
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disables the host's delete-all action when this view goes away.
        cartActivity?.let {
            it.enableActionDeleteAll(false)
        }
    }

    fun refreshFromConfirmFrag() {
        mActivity.setActionBarTitle(getString(R.string.your_cart_title))
        // Reloads the profile, which the confirm screen may have changed, before the view is
        // refreshed.
        user = UserProfileDao.getUserProfile()
        updateGui(cartItemList.isEmpty())
    }

    fun callApiCheckProductList(isShowDialogAndNextScreen: Boolean) {
        // The progress dialog is shown only when a successful check should continue to checkout.
        if (isShowDialogAndNextScreen) {
            try {
                MyDialogUtils.showProgressDialog(
                    activity, getString(R.string.msg_cho_chut_nha),
                    DialogInterface.OnCancelListener { it.dismiss() }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            val listProduct = ArrayList<ProductDbModel>()
            // Sends the whole cart, including locally filtered items, so an unpublished or
            // zero-stock item can come back with new values.
            for (item in cartItemList) {
                listProduct.add(ProductDbModel(item))
            }
            RestfulController.checkProducts(listProduct, object : Callback<CheckProductsResponse> {
                override fun onResponse(call: Call<CheckProductsResponse>, response: Response<CheckProductsResponse>) {
                    if (response.code() == 200) {
                        try {
                            // Only a logged-in user keeps the success flag, so guests are checked
                            // again at checkout.
                            isJustCheckProductSuccess = isLogged()
                            val returnData = getReturnDataForCheckProducts(response.body())
                            // An empty product list changes nothing locally.
                            if (returnData.listProduct.size > 0) {
                                updateCartItemData(returnData.listProduct)
                            }

                            if (isShowDialogAndNextScreen) {
                                gotoNextScreen(false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isJustCheckProductSuccess = false
                            MyErrorHandle.handleUnKnownError(activity, false)
                        }
                        // The dialog is dismissed on every 200 path, whether parsing succeeded or
                        // not.
                        MyDialogUtils.dismissProgressDialog()
                    } else {
                        MyDialogUtils.dismissProgressDialog()

                        try {
                            LorvefenTracking.trackServerError(
                                mActivity, Util.getIdUser(), getString(
                                    R.string.error_post_check_products
                                ), "FragCartList", "callApiCheckProductList"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A non-200 response blocks checkout and offers a retry.
                        binding.layoutNoEmpty.btnCheckout.isEnabled = false
                        openDialogRetryRequestCheckProducts()
                    }
                }

                override fun onFailure(call: Call<CheckProductsResponse>, t: Throwable) {
                    MyDialogUtils.dismissProgressDialog()

                    try {
                        LorvefenTracking.trackServerError(
                            context, Util.getIdUser(), getString(
                                R.string.error_post_check_products
                            ), "FragCartList", "callApiCheckProductList"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Network failure is handled like an error response: checkout is blocked and a
                    // retry is offered.
                    binding.layoutNoEmpty.btnCheckout.isEnabled = false
                    openDialogRetryRequestCheckProducts()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openDialogRetryRequestCheckProducts() {
        try {
            // Shown unless the host activity is finishing; any exception while building the dialog
            // is printed and not raised.
            if (activity == null || !requireActivity().isFinishing) {
                val builder =
                    AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                builder.setMessage(requireContext().resources.getString(R.string.msg_server_error))
                    .setCancelable(false)
                    .setPositiveButton(
                        requireContext().resources.getString(R.string.retry)
                    ) { dialog: DialogInterface?, which: Int ->
                        callApiCheckProductList(
                            false
                        )
                    }
                val alertDialog = builder.show()

                // Centers the message text of the shown dialog.
                val messageText = alertDialog.findViewById<View>(android.R.id.message) as TextView
                messageText.gravity = Gravity.CENTER
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateCartItemData(listChanged: List<ProductDbModel>): Boolean {
        // For each returned product, the first cart item with the same productId gets one kind of
        // change, in this order: published flag, then available quantity, then price. If the cart
        // price is above the server price by more than Constant.ZERO, statusPrice becomes 1; if
        // below, 2; if exactly equal, 0, which is saved but does not count as an update. E.g. cart
        // 50000 and server 45000 give status 1.
        var hasUpdate = false
        try {
            for (updatedProduct in listChanged) {
                for (cartItem in cartItemList) {
                    if (cartItem.productId == updatedProduct.productId) {
                        if (cartItem.isPublished != updatedProduct.isPublished) {
                            try {
                                cartItem.isPublished = updatedProduct.isPublished
                                cartItem.save()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                // A failed save returns true at once and skips the reload and
                                // refresh below.
                                return true
                            }
                            hasUpdate = true
                            break
                        } else if (cartItem.availableQuantity != updatedProduct.availableQuantity) {
                            try {
                                cartItem.availableQuantity =
                                    updatedProduct.availableQuantity
                                cartItem.save()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                return true
                            }
                            hasUpdate = true
                            break
                        } else if ((cartItem.price - updatedProduct.price) > Constant.ZERO) {

                            // update price and status_price = 1
                            try {
                                cartItem.price = updatedProduct.price
                                cartItem.priceVIP = updatedProduct.priceVIP
                                cartItem.retailPrice = updatedProduct.retailPrice
                                cartItem.statusPrice = 1
                                cartItem.save()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                return true
                            }
                            hasUpdate = true
                            break
                        } else if ((cartItem.price - updatedProduct.price) < -Constant.ZERO) {

                            // update price and status_price = 2
                            try {
                                cartItem.price = updatedProduct.price
                                cartItem.priceVIP = updatedProduct.priceVIP
                                cartItem.retailPrice = updatedProduct.retailPrice
                                cartItem.statusPrice = 2
                                cartItem.save()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                return true
                            }
                            hasUpdate = true
                            break
                        } else if (cartItem.price == updatedProduct.price) {
                            cartItem.statusPrice = 0
                            cartItem.save()
                            break
                        }
                    }
                }
            }
            // Only after a change: reload the items from the database, reset the adapter, GUI and
            // money detail, refetch fees, and record when the check was made.
            if (hasUpdate) {
                CartItemDao.getAll(cartItemList)
                if (cartGroupListByStoreAdapter != null) {
                    cartGroupListByStoreAdapter!!.setData(cartItemList)
                    updateGui(cartItemList.isEmpty())
                    moneyDetailUtils!!
                        .updateMoneyDetail(
                            user,
                            this.getFilteredCartItemList(),
                            isEstimateCredit,
                            false,
                            countNumberStore(),
                            false
                        )
                }

                callGetServiceFeeApi()

                // Store the lastTime check products list whenever product has updated.
                TempDataDao.setLastCheckProductList(System.currentTimeMillis())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasUpdate
    }

    fun callBackFromConfirmProfile() {
        try {
            // After the profile is confirmed, a fresh successful check goes straight to checkout;
            // otherwise the check is run with dialog and continuation.
            if (isJustCheckProductSuccess) {
                cartActivity!!.gotoCheckOutAct(false)
            } else {
                requireActivity().runOnUiThread { callApiCheckProductList(true) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun gotoNextScreen(fromRegister: Boolean) {
        try {
            // Navigation is posted to the UI thread because callers may come from response
            // callbacks.
            requireActivity().runOnUiThread {
                try {
                    cartActivity!!.gotoCheckOutAct(fromRegister)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Make Api request get time table available and billing details.
     */
    internal fun callGetServiceFeeApi() {
        // Checkout and the fee row are locked while the request runs, but only when the fragment
        // is visible.
        if (isVisible) {
            binding.layoutNoEmpty.btnCheckout.isEnabled = false
            binding.layoutNoEmpty.layoutFee.isClickable = false
        }

        if (cartItemList.isNotEmpty()) {
            binding.layoutNoEmpty.rvHourPicker.makeGone()
            binding.layoutNoEmpty.timetableProgressBar.makeVisible()
            // The response arrives as msg.obj on a main-looper Handler. A null obj leaves the
            // timetable progress bar showing and the rest of the chain is not started.
            RestfulController.postServiceFee(
                activity,
                "FragCartList",
                "callGetServiceFeeApi",
                this.getServiceFeeParam(),
                object : Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        if (msg.obj != null) {
                            val model = msg.obj as ServiceFeeResponseModel
                            SingleTon.serviceFeeResponseModel = model
                            // Update bill details.
                            moneyDetailUtils!!
                                .updateBillingDetails(activity, model, getFilteredCartItemList())
                            // The same model then feeds the payment-options and time-table
                            // requests.
                            updateViewGetServiceFeeDone(model)
                            getPaymentMethods(model)
                            getTimeTableSchedule(model)
                        }
                    }
                }
            )
        }
    }

    private fun getPaymentMethods(responseModel: ServiceFeeResponseModel) {
        // The callback stores the options and the default selection in SingleTon.
        RestfulController.getPaymentOptions(
            PaymentOptionsRequest(
                TempDataDao.getLocaleLanguage(),
                this.getFilteredCartItemList(),
                responseModel
            ), FragCartListPaymentMethodsCallback(this)
        )
    }

    private fun getTimeTableSchedule(responseModel: ServiceFeeResponseModel) {
        // The schedule request carries the same qualifying cart and billing, plus the user id when
        // a user exists.
        val getScheduleTimeParam = GetScheduleTimeParam().apply {
            cart = getFilteredCartItemList()
            billing = responseModel
            user?.let {
                userId = it.lorvefenId
            }
        }

        RestfulController.getScheduleTime(getScheduleTimeParam, object : Callback<ScheduleTimeResponse> {
            override fun onResponse(call: Call<ScheduleTimeResponse>, response: Response<ScheduleTimeResponse>) {
                try {
                    if (response.code() == 200) {
                        val listScheduleDay = response.body()!!.timeTable
                        // Init the hour picker adapter.
                        initHourPicker(listScheduleDay, getAdditionSecond())
                        binding.layoutNoEmpty.rvHourPicker.makeVisible()
                        binding.layoutNoEmpty.timetableProgressBar.makeGone()
                    } else {
                        binding.layoutNoEmpty.timetableProgressBar.makeGone()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // On Demand.
                checkOnDemandOrder()
            }

            override fun onFailure(call: Call<ScheduleTimeResponse>, t: Throwable) {
                // On failure the progress bar stays visible and no on-demand check is made.
                try {
                    LorvefenTracking.trackServerError(
                        context,
                        Util.getIdUser(),
                        context!!.getString(R.string.error_post_rewards),
                        "FragCartList.java",
                        "getScheduleTime"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Check qualification for getting order on demand.
     */
    fun checkOnDemandOrder(): Boolean {
        // Only the qualifying cart is set on the order sent for the check.
        val orderModel = OrderModel().apply {
            cart = getFilteredCartItemList()
        }
        val letterSpacing = 0.2f
        // The Handler is built from a Handler.Callback; returning false lets the Handler's own
        // handleMessage run as well.
        RestfulController.checkOnDemandOrder(
            context, "FragCartList", "checkOnDemandOrder",
            orderModel as OrderBaseModel, Handler(Handler.Callback { msg ->
                if (msg.obj != null) {
                    val rfCheckOnDemandOrderResponse = msg.obj as RFCheckOnDemandOrderResponse
                    // When on-demand is allowed, an extra hour entry is added and the label
                    // switches to the one-hour text.
                    if (rfCheckOnDemandOrderResponse.isCanOrderOnDemand) {
                        val onDemandHour = ScheduleHourModel().apply {
                            begin = "On"
                            end = "Demand"
                            // If reading the fee throws, 25000 is used instead.
                            fee = try {
                                rfCheckOnDemandOrderResponse.onDemandFee
                            } catch (e: java.lang.Exception) {
                                25000.toDouble()
                            }
                            available = true
                        }

                        // Add "On Demand" item to hour picker list.
                        if (adapterHourPicker != null) {
                            // Skipped when no hour picker exists yet.
                            adapterHourPicker!!.addOnDemandTime(onDemandHour)
                        }

                        try {
                            binding.layoutNoEmpty.cartDeliveryTime.text =
                                Util.applyKerning(
                                    getString(R.string.delivery_one_hour).uppercase(Locale.getDefault()),
                                    letterSpacing
                                )
                        } catch (e: java.lang.Exception) {
                            // Used if the resource text cannot be built.
                            binding.layoutNoEmpty.cartDeliveryTime.text = "Within 1-Hour"
                        }
                    } else {
                        // Without on-demand, the cart-wide window from updateDeliveryTime is shown
                        // in upper case, or nothing when no item qualifies.
                        binding.layoutNoEmpty.cartDeliveryTime.text =
                            if (getFilteredCartItemList().isNotEmpty()) {
                                Util.applyKerning(deliveryTime.uppercase(Locale.getDefault()), letterSpacing)
                            } else {
                                ""
                            }
                    }
                }
                return@Callback false
            })
        )
        // Always true; the real answer arrives later in the handler.
        return true
    }

    /**
     * Init Adapter for time table.
     */
    fun initHourPicker(listDay: List<ScheduleDayModel>?, additionSecond: Int) {
        // A new adapter replaces any earlier one, so a re-added on-demand row is not duplicated
        // across fetches.
        adapterHourPicker = AdapterHourPicker(
            requireContext(), listDay, additionSecond,
            LanguageSupport.getCurrentLanguageInt(activity), null
        )

        val layoutManager = LinearLayoutManager(context)
        binding.layoutNoEmpty.rvHourPicker.adapter = adapterHourPicker
        binding.layoutNoEmpty.rvHourPicker.layoutManager = layoutManager
    }

    private fun updateViewGetServiceFeeDone(responseModel: ServiceFeeResponseModel?) {
        // Update bill details.
        this.activity?.runOnUiThread {
            // Skipped while the fragment is not visible. The fee row shows serviceFee only when
            // the total differs from the subtotal; otherwise a fixed value is assigned directly.
            if (responseModel != null && isVisible) {
                SingleTon.serviceFeeResponseModel = responseModel
                binding.layoutNoEmpty.layoutSubtotal.setValueNoFree(responseModel.subtotal)
                if (responseModel.total != responseModel.subtotal) {
                    binding.layoutNoEmpty.layoutMoneyShoppingFee.setValueNoFree(responseModel.serviceFee)
                } else {
                    binding.layoutNoEmpty.layoutMoneyShoppingFee.value = -1.0313558635
                }
                binding.layoutNoEmpty.layoutMoneyTotalCheckout.setValueNoFree(responseModel.total)
            }
        }
    }

    private fun updateTotalToZero() {
        dd.v("updateTotalToZero")

        // Locks checkout and shows zero subtotal, fee and total when no qualifying item remains.
        binding.layoutNoEmpty.btnCheckout.isEnabled = false
        binding.layoutNoEmpty.layoutSubtotal.setValueNoFree(0.0)
        binding.layoutNoEmpty.layoutMoneyShoppingFee.setValueNoFree(0.0)
        binding.layoutNoEmpty.layoutMoneyTotalCheckout.setValueNoFree(0.0)
        moneyDetailUtils?.apply {
            updateMoneyDetail(user, this@FragCartList.getFilteredCartItemList(), isEstimateCredit, false, countNumberStore(), false)
        }
    }

    /**
     * Callback receiving the payment methods available for this cart.
     */
    private inner class PaymentMethodsCallback : Callback<PaymentOptionsResponse> {
        /**
         * Stores the whole response and preselects the first option. An empty option list throws,
         * is caught, and keeps the earlier selection. Non-200 responses are ignored.
         */
        override fun onResponse(call: Call<PaymentOptionsResponse>, response: Response<PaymentOptionsResponse>) {
            try {
                if (response.code() == 200) {
                    val paymentOptionsResponse = response.body()!!

                    SingleTon.paymentOptionsResponse = paymentOptionsResponse
                    try {
                        SingleTon.paymentSelected = paymentOptionsResponse.paymentOptions[0]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailure(call: Call<PaymentOptionsResponse>, t: Throwable) {
            // Failure is only tracked; SingleTon keeps whatever options it held before.
            try {
                LorvefenTracking.trackServerError(
                    context,
                    Util.getIdUser(),
                    context!!.getString(R.string.error_post_rewards),
                    "PaymentOptionsRequest.java",
                    "PaymentOptionsRequest"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    fun buttonCheckOutClicked(isFromRegister: Boolean) {
        dd.v("buttonCheckoutClicked $cartItemList")

        // This flag makes initView hide the money detail the next time the cart view is built.
        PrefUtils.saveBooleanToPrefs(
            activity,
            "KEY_CHECK_OUT",
            true
        )

        // The tracked value is the shown total minus the shown credit; a missing layout only skips
        // tracking.
        try {
            // Tracking before begin checkout.

            LorvefenTracking.trackBeginCheckout(
                requireContext(),
                (moneyDetailUtils!!.mMoneyLayoutTotal!!.value - moneyDetailUtils!!.mMoneyLayoutCredit!!.value)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A cart made only of gifts cannot be checked out; the user is asked to add other
        // products.
        if (isAllGiftProduct()) {
            val message = getString(R.string.msg_add_more_product_beside_gift)
            MyDialogUtils.showConfirmMessageOneButton(
                activity,
                message,
                null
            )
            return
        }

        // The minimum order is skipped only when every qualifying item has type "offline"; a
        // single other item applies it. E.g. minimum 100000 and subtotal 80000 show the
        // minimum-order message and stop.
        var isCheckOnline = true
        for (itemModel in getFilteredCartItemList()) {
            if (itemModel.type != "offline") {
                isCheckOnline = false
            }
        }
        val settingModel = MyGlobal.getInstance().settingModel
        if (!isCheckOnline && settingModel != null) {
            // Compares the subtotal shown in the money layout, not a fresh sum of items.
            if ((moneyDetailUtils!!.mMoneyLayoutSubtotal!!.value < settingModel.minimumOrderAmount)) {
                val message = String.format(
                    getString(R.string.msg_minimum_order),
                    MyTextUtils.formatMoneyFloatValue(settingModel.minimumOrderAmount, activity)
                )
                MyDialogUtils.showConfirmMessageOneButton(
                    activity,
                    message,
                    null
                )
                return
            }
        }
        if (isLogged()) {
            // When a PIN is required and the user is unverified, ActPINConfirm opens with code
            // 1000 and a copy of the profile fields; on success, onActivityResult continues to
            // checkout.
            if (SingleTon.pinRequired && !user!!.isVerified) {
                val intent = Intent(context, ActPINConfirm::class.java)
                val model = UserProfileEmailModel().apply {
                    lorvefenId = user!!.lorvefenId
                    phone = user!!.phone
                    firstName = user!!.firstName
                    lastName = user!!.lastName
                    fullName = user!!.fullName
                    language = user!!.language
                    locale = user!!.locale
                }
                intent.putExtra(
                    "USER_PROFILE_EMAIL_MODEL",
                    model as Serializable
                )
                startActivityForResult(intent, 1000)

                return
            }
            // A recent successful check goes straight to checkout; otherwise the products are
            // checked first and checkout follows on success.
            if (isJustCheckProductSuccess) {
                cartActivity!!.gotoCheckOutAct(isFromRegister)
            } else {
                callApiCheckProductList(true)
            }
        } else {
            // Guests are sent to login with code 105 and return through onActivityResult.
            gotoLoginAct()
        }
    }

    companion object {

        private const val TAG = "FragCartList"

        /**
         * Wraps each returned product in a ProductDbModel. A null response, products or ignoreGift
         * makes the !! throw, and the caller turns that into handleUnKnownError.
         */
        private fun getReturnDataForCheckProducts(response: CheckProductsResponse?): PostCheckProductsApiRequest.ReturnData {
            val returnData = PostCheckProductsApiRequest.ReturnData()

            val list = arrayListOf<ProductDbModel>().apply {
                response!!.products!!.forEach { add(ProductDbModel(it)) }
            }
            returnData.ignoreGift = response!!.ignoreGift!!
            returnData.listProduct = list
            return returnData
        }
    }
}
