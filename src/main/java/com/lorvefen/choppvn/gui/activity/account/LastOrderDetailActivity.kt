/*
 * Shows one past order. The order arrives as JSON in the launching intent and is parsed in init.
 * Its cart items fill a ListView whose header shows the order's status, recipient and address.
 * From the screen the user can re-add every item to the cart (a product check request, then local
 * cart saves) or open one product. Through a context menu the user can also reschedule delivery
 * with a bottom-sheet hour picker, cancel the order, or start a payment. cartList is the shared
 * state: it backs the list adapter and supplies the items for billing, re-adding and the schedule
 * request. order is lateinit and is set only in init, so init must run before anything reads it.
 */
package com.lorvefen.choppvn.gui.activity.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.AbsListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.GetSingleProductsApiRequest
import com.lorvefen.choppvn.api.PostCheckProductsApiRequest
import com.lorvefen.choppvn.api.model.GetScheduleTimeParam
import com.lorvefen.choppvn.api.model.response.ScheduleTimeResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ActivityLastOrderDetailBinding
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail
import com.lorvefen.choppvn.gui.adapter.AdapterCartList2
import com.lorvefen.choppvn.gui.adapter.AdapterHourPicker
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.ScheduleDayModel
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MoneyDetailUtils
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.disable
import com.lorvefen.choppvn.utility.enable
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import retrofit2.Call
import retrofit2.Callback
import tourguide.tourguide.TourGuide
import vn.zalopay.sdk.ZaloPaySDK

class LastOrderDetailActivity : AppCompatActivity() {

    /**
     * Parsed from the EXTRA_ORDER JSON in init. It stays uninitialized when the extra is absent,
     * so every later use depends on init having found the extra.
     */
    lateinit var order: OrderBaseModel
    lateinit var binding: ActivityLastOrderDetailBinding
    /**
     * The order-detail header view. It is detached from the root layout and reattached as the
     * ListView header.
     */
    private lateinit var layoutData: ViewGroup

    /**
     * Both reschedule bounds stay null until the user picks a slot in the hour picker. The
     * picker's callback sets them together.
     */
    var rescheduleTimeStart: String? = null
    var rescheduleTimeEnd: String? = null

    /**
     * The in-flight request is kept here so that a new lookup, or cancelling the progress dialog,
     * can cancel it first.
     */
    private var mGetSingleProductsApiRequest: GetSingleProductsApiRequest? = null
    private var mPostCheckProductsApiRequest: PostCheckProductsApiRequest? = null
    /**
     * One list instance is shared with the adapter. loadOrderInfo therefore refills it in place
     * (clear, then addAll) rather than replacing it, so the adapter sees the new items after
     * notifyDataSetChanged.
     */
    private val cartList: ArrayList<CartItemModel> = arrayListOf()
    /**
     * Built lazily on first use, which is setUpListViewCart during init, once the activity exists
     * as a context.
     */
    private val mAdapterCartList by lazy {
        AdapterCartList2(this, cartList)
    }
    private var mTourGuideHandler: TourGuide? = null

    private var adapterHourPicker : AdapterHourPicker? = null

    private var timeTableBottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Scales from 1x to 2x on both axes, pivoting on the view's own centre (0.5 relative to self).
     */
    private var mOvalAnim: Animation = ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

    companion object{
        private val TAG = LastOrderDetailActivity::class.java.simpleName

        const val EXTRA_ORDER = "extra_order"
        const val REQUEST_CANCEL_ORDER = 412
        private const val OVAL_ANIMATE_TIME = 200L

        // The order is passed as a Gson JSON string under EXTRA_ORDER, and init parses it back
        // with the same Gson instance. The result comes back to the caller under
        // REQUEST_CANCEL_ORDER.
        fun startActivityForResult(activity : Activity, order : OrderBaseModel) {
            val intent = Intent(activity, LastOrderDetailActivity::class.java)

            intent.putExtra(EXTRA_ORDER, MyGlobal.getGson().toJson(order))

            activity.startActivityForResult(intent, REQUEST_CANCEL_ORDER)
            activity.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLastOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        initListeners()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Hands the new intent to the payment SDK so that it can deliver the outcome of a payment
        // started from this screen.
        ZaloPaySDK.getInstance().onResult(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result for request code 101 reopens the timetable sheet, which also reloads the
        // schedule.
        if(requestCode == 101){
            showTimeTableDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        dd.v("LastOrderDetailActivity onResume")
    }

    override fun onCreateContextMenu(
        menu: ContextMenu?,
        v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)

        // The menu with the make_payment item is used only while billing.paymentType equals the
        // checked type and paymentStatus is anything other than "success". Every other order gets
        // the menu without that item.
        if(order.billing.paymentType == "zalopay" &&
            order.billing.paymentStatus != "success"
        ){
            menuInflater.inflate(R.menu.last_order_menu, menu)
        }
        else{
            menuInflater.inflate(R.menu.last_order_menu_no_make_payment, menu)
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.reschedule -> {
                showTimeTableDialog()
            }
            R.id.cancel_order -> {
                showConfirmCancelOrder(CancelOrderAction(this))
            }
            R.id.make_payment -> {
                dd.v("Pay via ZaloPay clicked")

                // The cancel listener captures the variable itself, not its current value. A
                // cancel that comes after the assignment below therefore reaches the request that
                // was created.
                var call : Call<*>? = null
                MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha), DialogInterface.OnCancelListener {
                    call?.cancel()
                })
                call = RestfulController.createOrderZaloPay(order.orderId, PayOrderCallback(this))
            }
        }

        return super.onContextItemSelected(item)
    }

    //MARK:- Private Method
    private fun init() {

        val data = intent.getStringExtra(EXTRA_ORDER)
        // Without the extra, nothing is set up: order stays uninitialized and no header, adapter
        // or sheet is configured.
        if(data != null){
            order = MyGlobal.getGson().fromJson(data, OrderBaseModel::class.java)

            updateActionBar()

            LorvefenTracking.screenOrderDetails(this, order)

            layoutData = findViewById(R.id.layout_order_detail)
            // A view can have only one parent, so it must leave the root layout before it can
            // become the list header.
            binding.layoutRoot.removeView(layoutData)
            // ListView treats its children's params as AbsListView.LayoutParams. The header's
            // original params are replaced with that type, keeping only the width and height.
            layoutData.layoutParams = createListViewLayoutParams(layoutData)

            // The header is added before the adapter is set, an order that older ListView versions
            // required. Passing false makes the header row unselectable.
            binding.lvYourCart.addHeaderView(layoutData, null, false)

            setUpListViewCart()

            // Runs after the adapter is attached, so the notifyDataSetChanged inside it reaches
            // the list.
            loadOrderInfo()//load order info to init header view (layout_order_detail)

            //setup timetable dialog
            setupTimeTableBottomSheet()

            //long click to show cancel order
            registerForContextMenu(binding.ivMore)
        }
    }

    private fun initListeners(){

        binding.toolBar1.actionBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolBar1.actionCart.setOnClickListener {
            openYourCart(false)
        }

        // Re-adding the items asks for confirmation first, then checks the products with the
        // server before anything is saved to the cart.
        binding.btnReadd.setOnClickListener {
            onAddAllItem()
        }

        binding.ivBillingIc.setOnClickListener {
            MyDialogUtils.showBillingDetails(this, order.billing, cartList)
        }

        binding.ivMore.setOnClickListener {
            openContextMenu(it)
        }

        //reschedule
        binding.btnConfirmReschedule.setOnClickListener(RescheduleClickListener(this))
    }

    private fun setupTimeTableBottomSheet(){
        timeTableBottomSheetBehavior = BottomSheetBehavior.from(binding.timeTableBottomSheet)

        // With skipCollapsed set, the sheet moves only between hidden and expanded.
        // SAVE_SKIP_COLLAPSED keeps that flag across a saved and restored state.
        timeTableBottomSheetBehavior?.saveFlags = BottomSheetBehavior.SAVE_SKIP_COLLAPSED
        timeTableBottomSheetBehavior?.isHideable = true
        timeTableBottomSheetBehavior?.skipCollapsed = true
        timeTableBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showTimeTableDialog(){
        // The confirm button stays disabled until a slot is picked: the hour picker's callback in
        // initHourPicker enables it again.
        disable(binding.btnConfirmReschedule)

        timeTableBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        getTimeTableSchedule()
    }

    internal fun hideTimeTableDialog(){
        timeTableBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun updateActionBar(){
        // The cart action is hidden here even though initListeners still attaches a click listener
        // to it.
        updateActionBarState()

        binding.toolBar1.tvActionbarTitle.text = order.alias

        makeGone(binding.toolBar1.actionCart)//no cart icon
    }

    private fun updateActionBarState(){
        makeVisible(binding.toolBar1.layoutLeftToolbar)
        setMarginLeftForTitle()

        makeVisible(binding.toolBar1.actionBack)
        makeGone(binding.toolBar1.tvSelectSegment)
        makeVisible(binding.toolBar1.tvActionbarTitle)
        makeVisible(binding.toolBar1.layoutTitleToolbar)
        makeGone(binding.toolBar1.layoutSearchToolbar)
        makeVisible(binding.toolBar1.layoutRightToolbar)
        makeGone(binding.toolBar1.actionSearch)
        makeGone(binding.toolBar1.actionChat)
    }

    private fun setMarginLeftForTitle() {
        try {
            val layoutParams = binding.toolBar1.layoutTitleToolbar.layoutParams
            if(layoutParams is ViewGroup.MarginLayoutParams) {
                val mlp = layoutParams
                // All four margins are zeroed, not only the left one. requestLayout makes the
                // toolbar apply the change.
                mlp.setMargins(0, 0, 0, 0)

                binding.toolBar1.layoutTitleToolbar.requestLayout()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the width and height of the view's current params. Margins and gravity from the
     * original params are dropped.
     */
    private fun createListViewLayoutParams(linearLayout: View): AbsListView.LayoutParams {
        val params = linearLayout.layoutParams
        return AbsListView.LayoutParams(params.width, params.height)
    }

    private fun setUpListViewCart() {
        try {
            mAdapterCartList.setScreenFrom(AdapterCartList2.ScreenFrom.ORDER_HISTORY)
            binding.lvYourCart.adapter = mAdapterCartList

            mAdapterCartList.setOnItemClickListener(CartItemClickListener(this))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getProductById(productId : String, onGettingProductByIdListener: ActBase.OnGettingProductByIdListener?) {
        try {
            // An empty id returns before any dialog or request, so the listener is not called at
            // all.
            if (TextUtils.isEmpty(productId)) {
                return
            }

            // Any earlier lookup is cancelled before a new one starts, so only the latest request
            // can answer.
            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)

            MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha), DialogInterface.OnCancelListener {
                ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest)
            })

            mGetSingleProductsApiRequest = GetSingleProductsApiRequest(
                this, productId,
                ProductByIdListener(onGettingProductByIdListener), Response.ErrorListener { error ->
                    LorvefenTracking.trackServerError(this, Util.getIdUser(), getString(R.string.error_get_single_products), "ActLastOrderDetail.this", "searchProductInCachedData")
                    try {

                        // The progress dialog opened above is closed here on error. On success,
                        // closing it depends on ProductByIdListener.
                        MyDialogUtils.dismissProgressDialog()
                        dd.e("GetSingleProductsApiRequest error: $error")
                        MyErrorHandle.handleVolleyError(error, this)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })

            MyGlobal.getInstance().requestQueue.add(mGetSingleProductsApiRequest)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openProductDetail(productDbModel: ProductDbModel) {

        dd.v("open Product Detail Special Key$productDbModel")

        try {
            val intent = Intent(this, ActProductDetail::class.java)
            // The product travels both as an intent extra and through MyGlobal's selectedProduct.
            intent.putExtra("EXTRA_PRODUCT_MODEL_SELECTED", productDbModel)

            intent.putExtra("EXTRA_IS_FROM_RECENT_ORDER", true)

            // PRODUCT_TYPE is "gift" only for gift products. Every other type is sent as "recent".
            if (productDbModel.type == "gift") {
                intent.putExtra("PRODUCT_TYPE", "gift")
            } else {
                intent.putExtra("PRODUCT_TYPE", "recent")
            }

            MyGlobal.getInstance().selectedProduct = productDbModel

            startActivityForResult(intent, 102)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //-----------------------------------Load order info-----------------------------------
    internal fun loadOrderInfo() {
        try {
            // Clearing first means that repeated calls replace the items instead of adding
            // duplicates.
            cartList.clear()

            val listValid = ArrayList<CartItemModel>()
            val cartItemList = order.cart
            dd.v("cartList ${cartList.size} $cartList")
            for (basketItemModel in cartItemList) {
                // A manually added item with an actual quantity of 0.0 is left out. For example,
                // an item added by hand that ended at quantity 0.0 is dropped, while the same item
                // at 2.0, or any item not added by hand, is kept.
                if (basketItemModel.isManuallyAdded && basketItemModel.actualQuantity == 0.0)
                    continue//not add

                listValid.add(basketItemModel)
            }
            cartList.addAll(listValid)

            //notify AdapterCartList2
            mAdapterCartList.notifyDataSetChanged()

            //init order info to listView header
            binding.layoutOrderDetail.tvOrderStatus.text = order.getDisplayStatus(this)
            binding.layoutOrderDetail.tvPaymentStatusValue.text = order.getDisplayPaymentStatus(this)
            binding.layoutOrderDetail.tvOrderEstimatedDeliveryTime.text = order.getDisplayTime(this)
            binding.layoutOrderDetail.tvOrderRecipient.text = order.recipient.name
            binding.layoutOrderDetail.tvOrderPhone.text = order.recipient.phone
            binding.layoutOrderDetail.tvOrderAddress.text = order.destination.address

            //money detail
            MoneyDetailUtils(this).updateBillingDetails(this, order.billing, cartList)

            // The money summary section is hidden after the billing details are filled in.
            makeGone(binding.layoutMoneySummary.rootMoneySummary)

        } catch (e: Exception) {
            dd.e("loadOrderInfo $e")
            e.printStackTrace()
        }

    }

    private fun onAddAllItem() {
        val message = getString(R.string.msg_add_all_old_oder_to_cart_confirm)

        val onClickOK = Runnable {
            try {
                callApiCheckProductList()
            } catch (e: Exception) {
                e.printStackTrace()
                dd.e("onAddAllItem error: $e")
            }
        }

        MyDialogUtils.showConfirmMessage(this, message, onClickOK)
    }

    private fun callApiCheckProductList() {
        try {
            val productIds = ArrayList<String>()
            // Gift products are skipped, so only non-gift ids are sent for checking.
            for (item in cartList) {
                if (item.isGiftProduct)
                    continue

                productIds.add(item.productId)
            }

            MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha), DialogInterface.OnCancelListener {
                ApiCaller.cancelApiRequest(mPostCheckProductsApiRequest)
            })

            // The previous check request is cancelled after the dialog is shown, so a repeated tap
            // replaces the pending check instead of running two.
            ApiCaller.cancelApiRequest(mPostCheckProductsApiRequest)

            mPostCheckProductsApiRequest = PostCheckProductsApiRequest(productIds, "", this, ProductCheckListener(
                this), Response.ErrorListener { error ->
                LorvefenTracking.trackServerError(this, Util.getIdUser(), getString(R.string.error_post_check_products), TAG, "callApiCheckProductList")
                dd.e("PostGetServiceFeeApiRequest error: $error")

                MyDialogUtils.dismissProgressDialog()
                MyErrorHandle.handleVolleyError(error, this)
            })
            MyGlobal.getInstance().requestQueue.add(mPostCheckProductsApiRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun addProductsToCart(listProductDbModels: List<ProductDbModel>): Boolean {
        try {
            for (model in listProductDbModels) {
                // A product already present in the local cart is skipped, so existing cart entries
                // and their quantities are left as they are.
                val cartItemDb = CartItemDao.getCartByProductId(model.productId)
                if (cartItemDb != null) {
                    continue
                }

                // Only the first old item with a matching productId is used. Later duplicates with
                // the same id are ignored.
                for (basketItemModel in cartList) {
                    if(basketItemModel.productId == model.productId){
                        saveItemToDb(model, basketItemModel)
                        break
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Exceptions are caught above, so the method returns true whatever happened during the
        // loop.
        return true
    }

    private fun saveItemToDb(mProductDbModel: ProductDbModel, oldItem: CartItemModel) {
        try {
            // The store name is resolved from storeSelectingId before the cart item is built from
            // the product, so the new item is created from the updated product.
            mProductDbModel.storeName = ReuseCodeUtils.getStoreName(mProductDbModel.storeSelectingId)

            val cartItemModel = CartItemModel(mProductDbModel)

            // The new cart item keeps the quantity from the old order. Its thumbnail is replaced
            // only when the old one is non-empty, otherwise it keeps whatever CartItemModel built
            // from the product.
            cartItemModel.quantity = oldItem.quantity
            if(!TextUtils.isEmpty(oldItem.thumbnail))
            cartItemModel.thumbnail = oldItem.thumbnail

            cartItemModel.save()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun openYourCart(openCheckout : Boolean) {
        val intent = Intent(this, ActYourCart::class.java)

        if(openCheckout){
            // The checkout flag is added only when requested, so a plain call opens the cart
            // without it. The result returns under request code 107.
            intent.putExtra("EXTRA_CART_CHECKOUT", true)
        }

        this.startActivityForResult(intent, 107)
        this.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    //----------------------------------Start cancel order----------------------------------
    private fun showConfirmCancelOrder(cancelOrderCallback: () -> Unit) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)

        builder.setTitle(R.string.Cancel_Order)
        builder.setMessage(R.string.cancel_order_dialog_message)

        builder.setPositiveButton(R.string.Cancel_Order, ConfirmCancelOrderClickListener(cancelOrderCallback))
        builder.setNegativeButton(R.string.Nevermind, ConfirmCancelDismissClickListener)

        val alert = builder.create()

        // Dialog buttons can be looked up only once the dialog is showing, so their colour is set
        // in the show listener.
        alert.setOnShowListener {
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        }

        alert.show()
    }
    //----------------------------------End cancel order----------------------------------

    //----------------------------------Start reschedule----------------------------------
    private fun getTimeTableSchedule(){
        // The picker is hidden and the progress bar shown until the schedule request answers.
        makeGone(binding.rvHourPicker)
        makeVisible(binding.timetableProgressBar)

        val param = GetScheduleTimeParam()
        // The schedule is requested for the filtered items in cartList, the same list the screen
        // displays.
        param.cart = cartList


        // userId is set only when a user profile exists. Otherwise the request goes without it.
        if(UserProfileDao.getUserProfile() != null){
            val user = UserProfileDao.getUserProfile()
            param.userId = user?.lorvefenId
        }

        val callback = object : Callback<ScheduleTimeResponse> {
            override fun onResponse(call: Call<ScheduleTimeResponse>, response: retrofit2.Response<ScheduleTimeResponse>) {
                try {
                    // The picker appears only on HTTP 200 with a non-null timeTable. Any other
                    // status hides the progress bar and closes the sheet.
                    if (response.code() == 200) {
                        val resBody = response.body()

                        resBody?.timeTable?.let { dayList ->

                            initHourPicker(dayList, getAdditionSecond())

                            makeVisible(binding.rvHourPicker)
                            makeGone(binding.timetableProgressBar)
                        }
                    } else {
                        makeGone(binding.timetableProgressBar)
                        hideTimeTableDialog()
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ScheduleTimeResponse>, t: Throwable) {
                try {
                    // On failure the error is tracked and shown, and the sheet is closed so it can be opened again.
                    LorvefenTracking.trackServerError(this@LastOrderDetailActivity, Util.getIdUser(), getString(R.string.error_post_rewards), "FragCartList.java", "getScheduleTime")
                    makeGone(binding.timetableProgressBar)
                    hideTimeTableDialog()
                    MyDialogUtils.showActMessage(this@LastOrderDetailActivity, getString(R.string.Oh_No), getString(R.string.reschedule_error), getString(R.string.ok), -1)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        RestfulController.getScheduleTime(param, callback)
    }

    private fun initHourPicker(dayList : List<ScheduleDayModel>, additionSecond: Int){
        // The callback stores the chosen start and end together and enables the confirm button.
        // This undoes the disable done in showTimeTableDialog, so confirming is possible only
        // after a pick.
        adapterHourPicker = AdapterHourPicker(this, dayList, additionSecond, LanguageSupport.getCurrentLanguageInt(this)) { timeStart, timeEnd ->
            rescheduleTimeStart = timeStart
            rescheduleTimeEnd = timeEnd

            dd.v("selected Time $rescheduleTimeStart $rescheduleTimeEnd")

            enable(binding.btnConfirmReschedule)
        }

        val manager = LinearLayoutManager(this)
        binding.rvHourPicker.adapter = adapterHourPicker
        binding.rvHourPicker.layoutManager = manager
    }

    private fun getAdditionSecond() : Int{
        try {
            val storeCheckout = TempDataDao.getNumberStoreCheckout()

            // Extra time applies only when more than one store is in checkout. It starts at the
            // minimum for two stores and grows by one increment per extra store, capped at the
            // maximum. For example, with min 600, inc 300 and max 1200: 2 stores give 600, 3
            // stores give 900, and 5 stores would give 1500 but are capped at 1200.
            if (storeCheckout > 1) {
                val settingModel = MyGlobal.getInstance().settingModel
                val minAdditionOrderTime = settingModel.minAdditionOrderTime
                val incAdditionOrderTime = settingModel.incAdditionOrderTime
                val maxAdditionOrderTime = settingModel.maxAdditionOrderTime
                val additionOrderTime = minAdditionOrderTime + incAdditionOrderTime * (storeCheckout - 2)
                return if (additionOrderTime > maxAdditionOrderTime) {
                    maxAdditionOrderTime
                } else {
                    additionOrderTime
                }
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
        // Returns 0 for a single store, for no stores, or when reading the settings throws.
        return 0
    }

    internal fun showRescheduleSuccessfully(){
        val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)

        builder.setTitle(R.string.Success)
        builder.setMessage(R.string.reschedule_successfully)

        // Set in the show listener, for the same reason as in the cancel dialog: the button exists
        // only once the dialog shows.
        builder.setPositiveButton(R.string.ok, RescheduleDismissClickListener)

        val alert = builder.create()

        alert.setOnShowListener {
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
        }

        alert.show()
    }
    //----------------------------------End reschedule----------------------------------
}
