/*
 * Lets the user pick cart items, shown through SelectStoreAdapter, and send them to checkout.
 * onCreate runs four steps in order. init loads the cart and filters it, initViews builds the
 * adapter over that list, initListeners wires the buttons, and initData asks the server for a
 * delivery time. Each change of selection in the adapter cancels the pending delivery-time call
 * and starts a new one. The checkout button stays disabled until a delivery time arrives. A
 * checkout press checks for a gift-only selection and the minimum order amount, then posts the
 * checkout. An empty 200 body opens ActCheckOut, whose results are forwarded back to this
 * activity's caller.
 */
package com.lorvefen.choppvn.gui.activity.cart

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.model.response.CheckoutResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ActivitySelectStoreBinding
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut
import com.lorvefen.choppvn.gui.adapter.SelectStoreAdapter
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.DeliveryTime
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.disable
import com.lorvefen.choppvn.utility.enable
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

class SelectStoreActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySelectStoreBinding
    /**
     * Filled by CartItemDao in init, then replaced by a filtered copy. The adapter is built from
     * that copy, so it never sees unpublished or zero-quantity items.
     */
    var fullItemList: MutableList<CartItemModel> = mutableListOf()
    var isFromRegister = false
    /**
     * Assigned only when getDeliverTime has a non-empty list. The adapter's change listener calls
     * cancel on it before each new request.
     */
    private lateinit var getDeliveryTimeCall: Call<DeliveryTime>
    /**
     * Sent unchanged to the checkout request, and used as the fallback when the launching intent
     * carries no location.
     */
    private var userLocation = "0,0"
    private lateinit var adapter: SelectStoreAdapter

    companion object {
        const val EXTRA_USER_LOCATION = "EXTRA_USER_LOCATION"
        const val EXTRA_REGISTER = "EXTRA_REGISTER"

        /**
         * The caller gets this activity's result in its own onActivityResult, under the
         * requestCode it passes here.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int, isFromRegister: Boolean, userLocation : String) {
            val intent = Intent(activity, SelectStoreActivity::class.java).apply {
                putExtra(EXTRA_REGISTER, isFromRegister)
                putExtra(EXTRA_USER_LOCATION, userLocation)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * The order matters: adapter is lateinit, and it is built in initViews from the list prepared
     * in init. initListeners and initData both read it afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        initViews()
        initListeners()
        initData()
    }

    /**
     * Both branches react only to request code 109. They pass the same result code (-11 or
     * RESULT_OK) up to the caller and finish. EXTRA_IS_FROM_ORDER_SUCCESS is put in the bundle
     * only on API 22 and above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == -11 && requestCode == 109){
            val intent = Intent()
            val bundle = Bundle()
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP_MR1){ bundle.putBoolean("EXTRA_IS_FROM_ORDER_SUCCESS", true) }
            intent.putExtras(bundle)
            setResult(-11, intent)
            finish()
        }

        if(resultCode == RESULT_OK && requestCode == 109){
            val intent = Intent()
            val bundle = Bundle()
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP_MR1){ bundle.putBoolean("EXTRA_IS_FROM_ORDER_SUCCESS", true) }
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }



    /**
     * getAll fills the list passed to it. The filter then keeps an item only if it is published
     * and its availableQuantity is not 0.0. For example, of three items with quantities 2.0, 0.0
     * and 5.0, the one with 0.0 is dropped.
     */
    private fun init() {
        CartItemDao.getAll(fullItemList)

        // remove the items with isPublished == false, or with available qty = 0
        fullItemList = fullItemList.filter { it.isPublished && it.availableQuantity != 0.0 }.toMutableList()
        isFromRegister = intent.getBooleanExtra(EXTRA_REGISTER, false)
        userLocation = intent.getStringExtra(EXTRA_USER_LOCATION) ?: "0,0"
    }

    private fun initViews() {
        setUpRvStore()
    }

    private fun initListeners() {
        binding.actionBack.setOnClickListener { onBackPressed() }

        // The checks run in a fixed order: gift-only selection, then the minimum amount, then the
        // server checkout. Each failed check shows a one-button dialog and returns early.
        binding.btnCheckout.setOnClickListener {

            // a selection of only gift products cannot be checked out
          if (isAllGiftProduct()){
              val msgAddMore = getString(R.string.msg_add_more_product_beside_gift)
              MyDialogUtils.showConfirmMessageOneButton(this, msgAddMore, null)
              return@setOnClickListener
          }

            // check offline store
            var offlineStoreChecked = false
            adapter.selectedItemList.forEach {
                if (it.type == "offline") offlineStoreChecked = true
            }

            // get minimum order amount
            val minimumOrderAmount = MyGlobal.getInstance().settingModel.minimumOrderAmount

            dd.v("minOrderAmount $minimumOrderAmount")

            // get subtotal cart
            var subTotal = 0.0
            // Sums subTotalPrice over the selected items only. For example, 30.0 + 45.0 gives
            // 75.0. With a minimum of 100.0, the dialog shows the formatted minimum and no request
            // is made.
            adapter.selectedItemList.forEach {
               subTotal += it.subTotalPrice
            }

            if (subTotal < minimumOrderAmount) {
                val minimumAmount =
                    String.format(getString(R.string.msg_minimum_order), MyTextUtils.formatMoneyFloatValue(minimumOrderAmount, this))
                MyDialogUtils.showConfirmMessageOneButton(this, minimumAmount, null)
                // The button is enabled again so the user can retry after changing the selection.
                binding.btnCheckout.enable()
                return@setOnClickListener
            } else {
                // Sends the service fee held in SingleTon, the user location and a copy of the
                // selected items. The result is handled in the callback below.
                RestfulController.checkout(
                    SingleTon.serviceFeeResponseModel, userLocation, adapter.selectedItemList.toMutableList(), object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                            try {
                                // An HTTP 200 with an empty body means checkout may go on. A
                                // non-empty body is read as a CheckoutResponse that carries an
                                // error message.
                                if(response.code() == 200){
                                    // neu co response
                                    val stringResponse = response.body()!!.string()
                                    if(stringResponse.isEmpty()){
                                        // The selected-store and total-store counts are saved in
                                        // TempDataDao before ActCheckOut is opened with the
                                        // selected items.
                                        TempDataDao.setNumberStoreCheckout(adapter.numSelectedStores)
                                        TempDataDao.setNumberAllStore(adapter.totalStores)
                                        ActCheckOut.startActivityForResult(
                                            this@SelectStoreActivity,
                                            isFromRegister,
                                            adapter.selectedItemList
                                        )
                                    }else{
                                        try{
                                            // Destructuring takes the first component of
                                            // CheckoutResponse. If parsing fails or that component
                                            // is null, the catch below shows the dialog with an
                                            // empty message instead.
                                            val (responseError) = Gson().fromJson(stringResponse, CheckoutResponse::class.java)
                                            MyDialogUtils.showActMessage(
                                                this@SelectStoreActivity, responseError!!.message,
                                                -1
                                            )
                                        }catch (e: Exception){
                                            e.printStackTrace()
                                            MyDialogUtils.showActMessage(
                                                this@SelectStoreActivity,  "",
                                                -1
                                            )
                                        }

                                    }

                                }else{
                                    // neu khong co response
                                    MyDialogUtils.showActMessage(
                                        this@SelectStoreActivity,  "",
                                        -1
                                    )

                                }


                            }catch (e: Exception){
                                e.printStackTrace()
                                // Reached when the body is null (the !! throws) or cannot be read.
                                // The user gets the same empty-message dialog as for a non-200
                                // code.
                                MyDialogUtils.showActMessage(
                                    this@SelectStoreActivity,  "",
                                    -1
                                )
                            }


                        }

                        // A user id is passed to tracking only when a stored profile exists and is
                        // logged in. Tracking errors are caught so the dialog below still shows.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            try{
                                var lorvefenId: String? = null
                                val userModel = UserProfileDao.getUserProfile()
                                userModel?.let {
                                    if(it.isLoggedIn) lorvefenId = userModel.lorvefenId
                                }
                                LorvefenTracking.trackServerError(this@SelectStoreActivity, lorvefenId, t.message,
                                    "SelectStoreActivity.kt", "initListeners")
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                            t.printStackTrace()
                            MyDialogUtils.showActMessage(
                                this@SelectStoreActivity,  "",
                                -1
                            )
                        }

                    }
                )

            }

        }

    }

    private fun initData() {
        getDeliverTime(fullItemList)
    }


    /**
     * Counts the selected items with isGiftProduct and compares the count with the selection size.
     * Three selected gifts give 3 == 3, so true. Two gifts among three give false. An empty
     * selection gives 0 == 0, so it is also true and shows the gift message. Any exception returns
     * false, which lets checkout go on.
     */
    fun isAllGiftProduct(): Boolean {
        return try {
            val totalProduct = adapter.selectedItemList.size
            var giftQuantity = 0

            adapter.selectedItemList.forEach {
                if (it.isGiftProduct) giftQuantity++
            }

            giftQuantity == totalProduct
        }catch(e: Exception){
            e.printStackTrace()
            false
        }
    }

    /**
     * The button is disabled first, and only a successful response below enables it again. With an
     * empty list the time text is cleared and no request is sent, so the button stays disabled.
     */
    private fun getDeliverTime(productList: List<CartItemModel>) {
        binding.btnCheckout.disable()
        // The plural form and the number shown both come from the adapter's count of selected
        // stores.
        binding.tvStoreNum.text = resources.getQuantityString(R.plurals.earliest_delivery_with_stores, adapter.numSelectedStores, adapter.numSelectedStores)
        binding.tvTime.text = if (productList.isNotEmpty()) getString(R.string.calculating) else ""
        if (productList.isNotEmpty()) {
            getDeliveryTimeCall = RestfulController.getCartDeliveryTime(
                "store",
                productList,
                object : Callback<DeliveryTime> {
                    override fun onResponse(
                        call: Call<DeliveryTime>,
                        response: Response<DeliveryTime>
                    ) {
                        // Only a 200 with a non-null body updates the adapter and enables the
                        // button. Other codes leave "calculating" on screen and the button
                        // disabled.
                        if (response.code() == 200) {
                            response.body()?.let {
                                adapter.setDeliveryTime(it)
                                val deliveryDate =
                                    (it.payload["deliveryDate"]) as Map<String, String>?
                                val timeString = Util.compareToCurrentTime(
                                    deliveryDate?.get("begin"),
                                    deliveryDate?.get("end")
                                )
                                // The label is upper-cased in the default locale and then
                                // letter-spaced by 0.2 before display.
                                binding.tvTime.text = Util.applyKerning(
                                    timeString.uppercase(Locale.getDefault()),
                                    0.2f
                                )
                                binding.btnCheckout.enable()
                            }
                        }
                    }

                    override fun onFailure(call: Call<DeliveryTime>, t: Throwable) {
                        t.printStackTrace()
                        try {
                            dd.v("cancel error " + t + " " + t.message)
                            // A call stopped through getDeliveryTimeCall.cancel() fails with the
                            // message "Canceled". That case is not tracked, so reselecting stores
                            // does not log server errors.
                            if(t.message != "Canceled"){
                                LorvefenTracking.trackServerError(
                                    this@SelectStoreActivity,
                                    Util.getIdUser(), getString(R.string.error_get_cart_time),
                                    javaClass.simpleName, "getDeliveryTime"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
        }
    }

    private fun setUpRvStore() {
        val layoutManager = LinearLayoutManager(this)
        adapter = SelectStoreAdapter(fullItemList)
        with(binding.rvStores) {
            this.layoutManager = layoutManager
            // Inside with, a bare adapter is the RecyclerView's property. The activity's field
            // therefore has to be reached through this@SelectStoreActivity.
            adapter = this@SelectStoreActivity.adapter
        }

        // The listener receives a list from the adapter. It cancels the pending delivery-time call
        // before requesting again for that list, so a stale response cannot overwrite the newer
        // one.
        adapter.checkChangeListener = {
            getDeliveryTimeCall.cancel()
            getDeliverTime(it)
        }
    }


}
