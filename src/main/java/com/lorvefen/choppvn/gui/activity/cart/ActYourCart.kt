/*
 * Shows the shopping cart screen and starts checkout from it. onCreate adds a FragCartList into
 * the fragment container, asks for fine location and caches the last known location. onResume
 * hands that fragment the checkout flag from the intent and registers the activity with
 * MainApplication; finish clears that registration. gotoCheckOutAct reads the fragment's filtered
 * items and either opens store selection or posts a checkout request, opening ActCheckOut when the
 * server replies with an empty body. Quantity changes recorded through setItemHasChanged are
 * returned to the caller on back, and order-success results from child screens are passed up
 * before this screen closes.
 */
package com.lorvefen.choppvn.gui.activity.cart

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.response.CheckoutResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MainApplication
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ActivityYourCartBinding
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut
import com.lorvefen.choppvn.gui.adapter.AdapterCartList
import com.lorvefen.choppvn.gui.customview.MoneyLayout
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.gui.fragment.cart.FragCartList
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.dd
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must extend ActBase, which supplies the toolbar fields, startFragment, getFragment,
 * removeTopFragment and canClickView used below, and receives this activity's click callbacks.
 */
class ActYourCart : ActBase() {

    private lateinit var binding: ActivityYourCartBinding

    /**
     * Static values live on the class, so every instance of the cart screen shares them and they
     * persist after it finishes.
     */
    companion object {
        /**
         * Set from the cart fragment each time gotoCheckOutAct runs, so other screens can read
         * whether the money detail was open at checkout.
         */
        var mShowingMoneyDetail = false
        var mMoneyTotalForTracking = 0.0
        var mEstimateFeeForTracking = 0.0
        private const val PERMISSIONS_REQUEST_LOCATION = 99
    }

    private lateinit var mActionDeleteAll: FrameLayout
    private lateinit var mActionMyLocation: FrameLayout
    private lateinit var mLvCart: ExpandableListView
    private lateinit var mAdapterCartList: AdapterCartList
    /**
     * Read by the adapter, by the total and by the empty check. Its initial value is an empty
     * list.
     */
    var mListCartItem: List<CartItemModel> = ArrayList()
    /**
     * Maps product id to its latest quantity. A repeated id overwrites the earlier entry, so only
     * the last quantity is kept.
     */
    private val mMapProductIdChanged = HashMap<String, Double>()
    private lateinit var mLayoutCartEmpty: ViewGroup
    private lateinit var mLayoutCartContain: ViewGroup
    var mFragCartList: FragCartList? = null
    private lateinit var mMoneyTotal: MoneyLayout
    private lateinit var mBtnCheckOut: Button

    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Stays null until a location arrives. gotoCheckOutAct then sends "0,0".
     */
    private var lastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYourCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        System.currentTimeMillis()
        initToolBar()
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids stacking a second FragCartList.
        if (savedInstanceState == null) startFragment(FragCartList(), false)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        checkLocationPermission()
        // Fetches the location only when permission is already granted. A grant made later through
        // the dialog is handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // The success value can be null when the provider has no cached fix, which keeps
            // lastLocation null.
            fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                lastLocation = location
            }
        }
    }

    /**
     * Does nothing when fine location is already granted. Otherwise it shows an explanation dialog
     * first when the system says a rationale is due, and requests directly in every other case.
     */
    private fun checkLocationPermission() {
        this@ActYourCart.let {
            if (ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // Only the OK button leads to the permission request.
                    AlertDialog.Builder(it).apply {
                        setTitle("Location Permission Needed")
                        setMessage("Lorvefen would like to use your location, please accept to use location functionality")
                        setPositiveButton(
                            "OK"
                        ) { _, _ ->
                            //Prompt the user once explanation has been shown
                            requestLocationPermission()
                        }
                        create().show()
                    }
                } else {
                    // No explanation needed, we can request the permission.
                    requestLocationPermission()
                }
            }
        }
    }

    private fun requestLocationPermission() {
        // Fine location is requested under one request code. The result handler checks only
        // grantResults[0], the fine-location entry.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            PERMISSIONS_REQUEST_LOCATION
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Results for other request codes are ignored here.
            PERMISSIONS_REQUEST_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // The permission is checked again before lastLocation is read, because that
                    // call requires the grant.
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                            lastLocation = location
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the toolbar views from ActBase's fields. The location action starts hidden and the
     * delete-all action starts visible, with clicks routed to onClick.
     */
    private fun initToolBar() {
        mActionBar = findViewById(R.id.toolbar_your_cart)
        setSupportActionBar(mActionBar)
        mActionBarTitle = mActionBar.findViewById(R.id.tv_actionbar_title)
        mActionBack = mActionBar.findViewById(R.id.action_back)
        mActionBack.setOnClickListener(this)
        mActionMyLocation = mActionBar.findViewById(R.id.action_my_location)
        mActionMyLocation.setOnClickListener(this)
        enableActionMyLocation(false)
        mActionDeleteAll = mActionBar.findViewById(R.id.action_delete_all)
        mActionDeleteAll.setOnClickListener(this)
        enableActionDeleteAll(true)
    }

    /**
     * GONE removes the view from the layout rather than just hiding it, and the enabled flag
     * follows visibility so a hidden action cannot fire.
     */
    fun enableActionMyLocation(isEnable: Boolean) {
        if (isEnable)
            mActionMyLocation.visibility  = View.VISIBLE
        else
            mActionMyLocation.visibility  = View.GONE
        mActionMyLocation.isEnabled = isEnable
    }

    fun enableActionDeleteAll(isEnable: Boolean) {
        if (isEnable)
            mActionDeleteAll.visibility  = View.VISIBLE
        else
            mActionDeleteAll.visibility  = View.GONE
        mActionDeleteAll.isEnabled = isEnable
    }

    /**
     * Both views are exposed read-only so outside code can anchor to them without toggling their
     * state.
     */
    val myLocationActionView: View get() = mActionMyLocation
    val deleteActionView: View get() = mActionDeleteAll

    private fun initView() {
        mLayoutCartEmpty = findViewById(R.id.layout_cart_empty)
        mLayoutCartContain = findViewById(R.id.layout_cart_contain)
        mBtnCheckOut = findViewById(R.id.btn_checkout)
        mBtnCheckOut.setOnClickListener(this)
        changeCheckOutText(System.currentTimeMillis() % 2 == 0L)
        mMoneyTotal = findViewById(R.id.layout_money_total)
        initYourCartListView()
    }

    private fun initYourCartListView() {
        mLvCart = findViewById(R.id.lv_your_cart)
        // The adapter receives the same list instance that updateTotalPrice and updateGui read.
        mAdapterCartList = AdapterCartList(this, mListCartItem)
        mLvCart.setAdapter(mAdapterCartList)
        mLvCart.onItemClickListener = this
    }

    /**
     * Sums every item's subtotal. For example, items of 20.0 and 15.5 give 35.5. When the list is
     * empty the MoneyLayout is left untouched and keeps the value it showed before.
     */
    private fun updateTotalPrice() {
        var totalPrice = 0.0
        for (model in mListCartItem) {
            totalPrice += model.getSubTotalPrice()
        }
        if (mListCartItem.size > 0)
            mMoneyTotal.setValue(totalPrice)
    }

    /**
     * Exactly one of the two layouts is visible at any time.
     */
    private fun updateGui(isEmpty: Boolean) {
        if (isEmpty) {
            mLayoutCartEmpty.visibility = View.VISIBLE
            mLayoutCartContain.visibility = View.GONE
        } else {
            mLayoutCartEmpty.visibility = View.GONE
            mLayoutCartContain.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        setActionBarTitle(getString(R.string.your_cart_title))
        // Runs on every resume, so the checkout flag is reapplied from the current intent each
        // time. If the fragment at index 0 is not a FragCartList, mFragCartList keeps its previous
        // value.
        val frag = getFragment(0)
        if (frag != null && frag is FragCartList) {
            mFragCartList = frag
            // A missing extra defaults to false.
            val isOpenCheckout = intent.getBooleanExtra("EXTRA_CART_CHECKOUT", false)
            frag.openCheckout = isOpenCheckout
        }
        MainApplication.setActYourCart(this)
    }

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // When MyUtils.handleClickBlock reports true, the click is dropped before any handling.
        if (MyUtils.handleClickBlock(view)) return
        when (parent.id) {
        }
    }

    override fun onClick(v: View) {
        // ActBase handles the click first. This method then adds the back and checkout cases.
        super.onClick(v)
        if (MyUtils.handleClickBlock(v)) return
        when (v.id) {
            R.id.action_back -> onBackPressed()
            // canClickView from ActBase gates the checkout button.
            R.id.btn_checkout -> if (canClickView()) {
                val isLoggedIn = System.currentTimeMillis() % 2 == 0L
                changeCheckOutText(isLoggedIn)
            }
        }
    }

    private fun changeCheckOutText(isLoggedIn: Boolean) {
        mBtnCheckOut.text = getString(R.string.checkout)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        dd.v("Cart onActivityResult")
        // This check runs before the RESULT_OK branch. When it matches, the -11 result and the
        // success flag are passed up to this screen's caller.
        if (resultCode == -11 && requestCode == 109) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_IS_FROM_ORDER_SUCCESS", true)
            intent.putExtras(bundle)
            setResult(-11, intent)
            finish()
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                103 -> {
                    // This branch requires data to be non-null, or the !! throws. An error message
                    // takes priority over the delete and quantity extras.
                    val errorMessage = data!!.getStringExtra("EXTRA_MESSAGE")
                    if (!TextUtils.isEmpty(errorMessage)) {
                        MyToast.showToast(this, errorMessage)
                    } else {
                        val isDeleteProduct =
                            data.getBooleanExtra("EXTRA_IS_DELETE_CART", false)
                        if (isDeleteProduct) {
                            updateGui(mListCartItem.isEmpty())
                        } else {
                            val quantityAfterAdd =
                                data.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0.0)
                            // A quantity of 0 or less leaves the list as it is, but the total
                            // below is still recomputed.
                            if (quantityAfterAdd > 0) {
                                mAdapterCartList.notifyDataSetChanged()
                            }
                        }
                        updateTotalPrice()
                    }
                }
                // The same success flag is forwarded, but with RESULT_OK.
                109 -> {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("EXTRA_IS_FROM_ORDER_SUCCESS", true)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> {
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun startFragment(frag: Fragment) {
        startFragment(R.id.fragment_container, frag)
    }

    fun startFragment(
        frag: Fragment,
        isAddBackStack: Boolean
    ) {
        startFragment(R.id.fragment_container, frag, isAddBackStack)
    }

    /**
     * popBackStackImmediate runs synchronously, so the back stack is already updated when this
     * returns.
     */
    fun popBackFragment() {
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onBackPressed() {
        // When removeTopFragment reports true, back has been consumed and the activity stays open.
        if (removeTopFragment()) return
        // A result is set only if at least one quantity changed. Otherwise the caller receives the
        // default result.
        if (mMapProductIdChanged.size > 0) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putSerializable(
                "EXTRA_LIST_PRODUCT_ID_CHANGED",
                mMapProductIdChanged
            )
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
        animExitActivity()
    }

    /**
     * After confirm order
     */
    fun updateFragCartFromConfirmFrag() {
        val fragTop = supportFragmentManager.fragments
        if (fragTop != null) {
            for (frag in fragTop) {
                if (frag != null && frag is FragCartList) {
                    frag.refreshFromConfirmFrag()
                }
            }
        }
    }

    fun setItemHasChanged(productId: String, quantity: Double) {
        mMapProductIdChanged[productId] = quantity
    }

    /**
     * Requires mFragCartList to have been set in onResume, or the !! throws. Store ids are
     * collected without duplicates and null ids are skipped. For example, items from stores A, A
     * and B give [A, B].
     */
    fun gotoCheckOutAct(fromRegister: Boolean) {
        mShowingMoneyDetail = mFragCartList!!.isShowingMoneyDetail()
        val storeIdList = ArrayList<String>()
        for (product in mFragCartList!!.getFilteredCartItemList()) {
            val storeId = product.getStoreId()
            if (storeId != null && !storeIdList.contains(storeId)) {
                storeIdList.add(storeId)
            }
        }
        // Longitude and latitude of the last known location
        var location = "0,0"
        if (lastLocation != null) {
            location =
                java.lang.Double.valueOf(lastLocation!!.longitude).toString() + "," + java.lang.Double.valueOf(
                    lastLocation!!.latitude
                ).toString()
        }


        dd.v( "ForceOrderSplit " + SingleTon.forceOrderSplit + " storeSize " +  storeIdList.size )
        // Store selection is opened with request code 109, the same code onActivityResult forwards
        // as order success. A single store, or a false split flag, goes straight to the server
        // check.
        if (SingleTon.forceOrderSplit && storeIdList.size > 1) {
            SelectStoreActivity.startActivityForResult(
                this@ActYourCart,
                109,
                fromRegister,
                location
            )
        } else {
            RestfulController.checkout(SingleTon.serviceFeeResponseModel, location, mFragCartList!!.getFilteredCartItemList(), object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        try {
                            if (response.code() == 200) {
                                // The body is read once as a string. An empty string means
                                // checkout may proceed.
                                val responseStr =
                                    response.body()!!.string()
                                if (responseStr.isEmpty()) {
                                    // Both counts get the same value because this path covers
                                    // every store at once.
                                    TempDataDao.setNumberStoreCheckout(storeIdList.size)
                                    TempDataDao.setNumberAllStore(storeIdList.size)
                                    ActCheckOut.startActivityForResult(
                                        this@ActYourCart,
                                        fromRegister,
                                        mFragCartList!!.getFilteredCartItemList()
                                    )
                                } else {
                                    try {
                                        val checkOutResponse =
                                            Gson().fromJson(
                                                responseStr,
                                                CheckoutResponse::class.java
                                            )
                                        // Takes the first component of the parsed response. A null
                                        // error makes the !! throw, which the catch below turns
                                        // into a dialog with an empty message.
                                        val (error) = checkOutResponse

                                        MyDialogUtils.showActMessage(
                                            this@ActYourCart,
                                            error!!.message,
                                            -1
                                        )

                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                        MyDialogUtils.showActMessage(
                                            this@ActYourCart,
                                            "",
                                            -1
                                        )
                                    }
                                }
                            } else {

                                // Any status other than 200 shows the same empty-message dialog,
                                // without reading the body.
                                MyDialogUtils.showActMessage(this@ActYourCart, "", -1)
                            }
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                            MyDialogUtils.showActMessage(this@ActYourCart, "", -1)

                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseBody>,
                        t: Throwable
                    ) {
                        // Tracking has its own try, so a tracking failure still reaches the error
                        // dialog below. lorvefenId is sent only when the stored profile is logged in.
                        try {
                            var lorvefenId: String? = null
                            val userProfile = UserProfileDao.getUserProfile()
                            if (userProfile != null && userProfile.isLoggedIn) lorvefenId =
                                userProfile.lorvefenId
                            LorvefenTracking.trackServerError(
                                this@ActYourCart,
                                lorvefenId,
                                t.message,
                                "ActYourCart.java",
                                "goToCheckoutAct"
                            )
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }
                        // The error dialog appears whether or not tracking succeeded.
                        t.printStackTrace()
                        MyDialogUtils.showActMessage(this@ActYourCart, "", -1)
                    }
                })
        }
    }

    /**
     * Clears the registration made in onResume, so MainApplication no longer refers to this
     * activity once it finishes.
     */
    override fun finish() {
        super.finish()
        MainApplication.setActYourCart(null)
        animExitActivity()
    }

    /**
     * Uses the same exit transition as onBackPressed.
     */
    private fun animExitActivity() {
        overridePendingTransition(R.anim.come_from_behind, R.anim.out_to_right)
    }
}
