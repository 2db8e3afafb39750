/*
 * Runs a four-step checkout screen whose pages are step fragments in a ViewPager2 that cannot be
 * swiped, while the activity owns the shared next button, the money-detail panel and the order
 * data the steps feed into. onCreate loads the saved checkout input, the user profile and the cart
 * rows the caller chose, then builds the pages. Both the next button and the tab strip go through
 * onNextClicked to whichever step fragment is current. prepareOrderModel gathers address,
 * recipient, schedule, billing and promo fields from the fragments into mOrderModel, which both
 * the service-fee request and the order request then read. callOrderApi posts the order and
 * parseOrderApiResponse handles the reply; on success the bought items are deleted from the cart
 * and a completion screen's result is passed back to the caller, and the class also handles GPS
 * lookup, a Stripe customer session and an OTP bottom sheet with SMS user-consent autofill.
 */
package com.lorvefen.choppvn.gui.activity.checkout

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife

import com.android.volley.Response
import com.android.volley.VolleyError
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.ApiDefine
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.api.PostOrderApiRequest
import com.lorvefen.choppvn.api.model.ServiceFeeParam
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel
import com.lorvefen.choppvn.api.model.response.BaseResponse
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MainApplication
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ActivityCheckOut2Binding
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.activity.ActMessageDialogCompletedOrder
import com.lorvefen.choppvn.gui.activity.ActProfile
import com.lorvefen.choppvn.gui.activity.ActProgressDialog
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.adapter.AdapterCheckoutPager2
import com.lorvefen.choppvn.gui.fragment.checkout.FragCheckOutAddress
import com.lorvefen.choppvn.gui.fragment.checkout.FragCheckOutMap
import com.lorvefen.choppvn.gui.fragment.checkout.FragCheckOutStepFour
import com.lorvefen.choppvn.gui.fragment.checkout.FragCheckOutStepOne
import com.lorvefen.choppvn.gui.fragment.checkout.FragCheckOutStepThree
import com.lorvefen.choppvn.gui.fragment.checkout.FragCheckOutStepTwo
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.CheckoutSavedObject
import com.lorvefen.choppvn.model.DestinationModel
import com.lorvefen.choppvn.model.OrderModel
import com.lorvefen.choppvn.model.RecipientModel
import com.lorvefen.choppvn.model.ReferralMarketingModel
import com.lorvefen.choppvn.model.SchedulingTimeModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.stripe.LorvefenEphemeralKeyProvider
import com.lorvefen.choppvn.stripe.CreateCustomerRequest
import com.lorvefen.choppvn.stripe.StripeSourceResponse
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.AppLogger
import com.lorvefen.choppvn.utility.FontUtils
import com.lorvefen.choppvn.utility.MoneyDetailUtils
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyLocation
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.RewardUtil
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.disable
import com.lorvefen.choppvn.utility.enable
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * Implements the ephemeral-key ProgressListener so that onCreate and callCreateCustomer can pass
 * the activity itself into setupCustomerSession.
 */
class ActCheckOut : ActBase(), LorvefenEphemeralKeyProvider.ProgressListener {
    @JvmField
    var fragCheckOutStepTwo: FragCheckOutStepTwo? = null
    @JvmField
    var fragCheckOutStepThree: FragCheckOutStepThree? = null
    /**
     * Whether the user chose to pay with credit. updateIsCreditUsed sets it, and the money detail,
     * the service-fee parameters and the order model all read it, so those three always use the
     * same choice.
     */
    var isCreditUsed: Boolean = false

    @JvmField
    @BindView(R.id.tabs)
    var mTabLayout: TabLayout? = null

    @JvmField
    @BindView(R.id.viewpager)
    var mViewPager: ViewPager2? = null

    @JvmField
    @BindView(R.id.btn_next)
    var mBtnNext: Button? = null

    @JvmField
    @BindView(R.id.action_back)
    var mActionBack: FrameLayout? = null

    @JvmField
    @BindView(R.id.layout_total)
    var mBtnMoneyTotal: ViewGroup? = null

    @JvmField
    @BindView(R.id.progress_bar)
    var mProgressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.layout_root_act)
    var mLayoutActRoot: ViewGroup? = null

    @JvmField
    @BindView(R.id.layout_money_detail_root)
    var mLayoutMoneyDetailRoot: ViewGroup? = null

    @JvmField
    @BindView(R.id.iv_billing_ic)
    var ivBillingIcon: ImageView? = null

    @JvmField
    @BindView(R.id.layout_main_fragment)
    var mLayoutMainFragment: ViewGroup? = null

    @JvmField
    @BindView(R.id.layout_footer_act)
    var mLayoutFooterAct: ViewGroup? = null

    @JvmField
    @BindView(R.id.tv_total_footer)
    var mTvTotalFooter: TextView? = null

    /**
     * Loaded from UserProfileDao in onCreate. Order, fee and customer code read it with !!, so
     * those paths assume a logged-in profile exists.
     */
    @JvmField
    var mUserProfileModel: UserProfileModel? = null
    /**
     * Owns the money layouts (subtotal, credit, estimate fee, total). prepareBillingModel reads
     * their current values, so the billing that is sent is whatever these layouts last showed.
     */
    var mMoneyDetailUtils: MoneyDetailUtils? = null
    /**
     * The last checkout input loaded from TempDataDao. saveLastOrderInput fills it, and it is
     * persisted only when saveCheckoutObject is called.
     */
    @JvmField
    var mCheckoutSavedObject: CheckoutSavedObject? = null
    /**
     * Address coordinates written by prepareOrderModel and copied into the saved object by
     * saveLastOrderInput. They stay 0.0 until a map position or a saved position is read.
     */
    @JvmField
    var mAddressLong: Double = 0.0
    @JvmField
    var mAddressLat: Double = 0.0

    private var isBillingFocused: Boolean = false
    private var mIsOnCreated: Boolean = false
    /**
     * Makes sure the random-redeem dialog in onOrderNowClicked is offered at most once for each
     * instance of this activity.
     */
    private var hasRunRandomRedeem = false
    var fragCheckOutStepOne: FragCheckOutStepOne? = null
    var fragCheckOutStepFour: FragCheckOutStepFour? = null
    var fragCheckOutMap: FragCheckOutMap? = null
    var createdOrder: OrderBaseModel? = null
    /**
     * Every cart row that can be ordered, filled in place by CartItemDao.getAllForOrder.
     * selectedProductList is always a subset of these same objects.
     */
    var productList: ArrayList<CartItemModel> = ArrayList()

    /**
     * Product ids decoded from the caller's JSON extra. refreshCartItem reuses them to rebuild the
     * selection after the cart is reloaded.
     */
    val selectedProductIdList: MutableList<String> = ArrayList()
    /**
     * The rows actually being ordered: the rows whose id is in selectedProductIdList, or every row
     * when no id list was passed. The order cart, money detail and cashback all read from this
     * list.
     */
    val selectedProductList: MutableList<CartItemModel> = ArrayList()
    var mLock: Any = Any()

    private var mIsActionGpsClicked: Boolean = false

    var mMyLocation: MyLocation? = null

    var mGPSLocation: Location? = null

    var mCurrentGPSLat: Double = 0.0
    var mCurrentGPSLong: Double = 0.0
    /**
     * True while a service-fee request is in flight. onGettingServiceFeeDone clears it, and
     * updateGetServiceFeeView reveals the fee value only when this is false and
     * mIsHasGotServiceFee is true.
     */
    var mIsGettingFee: Boolean = false
    var mIsHasGotServiceFee: Boolean = false
    /**
     * Set by callOrderApi and cleared on error results or on returning from the message and
     * completion screens. While it is true, onClick ignores every tap.
     */
    var mIsProcessingOrder: Boolean = false
    var mIsKeyBoardShown: Boolean = false
    var mPreviousEnable: Boolean = false
    /**
     * The last visibility that was asked for the money panel. The panel is shown only when this is
     * true and mIsUserWantShowMoneyDetail is also true.
     */
    var mIsShowDetailMoney: Boolean = true
    /**
     * Copied in onCreate from the cart screen's static panel state, so the panel opens here in the
     * state the user left it on the cart screen.
     */
    private var mIsUserWantShowMoneyDetail: Boolean = true
    private var mSelectedConfirmFrag: Boolean = false
    /**
     * Kept so that a second immediate order cancels the earlier request through ApiCaller before
     * it is replaced.
     */
    private var mPostOrderApiRequest: PostOrderApiRequest? = null

    var trackedStep1Payment: Boolean = false
    var trackedStep2Address: Boolean = false
    var trackedStep2Map: Boolean = false
    var trackedStep3Schedule: Boolean = false
    var trackedStep4Confirm: Boolean = false

    /**
     * Assigned in setUpVerifyOTPBottomSheet near the end of onCreate. onActivityResult reads its
     * state, so reading it before that assignment would throw.
     */
    private lateinit var verifyOTPBottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /**
     * The order of steps matters: views are bound before the listeners use them, the saved data
     * and cart are loaded before the fragments read them, and the four step fragments exist before
     * setupViewPager adds them with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckOut2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        AppLogger.v("ActCheckOut onCreate")
        // Stripe needs the publishable key before setupCustomerSession below opens a customer
        // session.
        PaymentConfiguration.init(this, PUBLISHABLE_KEY)
        mMoneyDetailUtils = MoneyDetailUtils(this)
        ButterKnife.bind(this)
        if (intent.getBooleanExtra("EXTRA_REGISTER", false)) {
            RewardUtil.achieveReward(this, RewardUtil.REWARD_REGISTER, TAG)
        }
        // Read before initView, because initView calls displayMoneyDetail, which checks this
        // preference.
        mIsUserWantShowMoneyDetail = ActYourCart.mShowingMoneyDetail
        initToolBar()
        initView()
        initListeners()
        // Clears the shared selection index; onDestroy resets it again.
        SingleTon.positionSelected = -1

        // The screen stays hidden behind the progress bar with next disabled until the pages are
        // built in the try block below.
        mBtnNext!!.isEnabled = false
        mProgressBar!!.visibility = View.VISIBLE
        mLayoutActRoot!!.visibility = View.GONE

        mCheckoutSavedObject = TempDataDao.getLastCheckoutObject()
        mUserProfileModel = UserProfileDao.getUserProfile()
        // Fills productList in place from the database.
        CartItemDao.getAllForOrder(productList)

        // The caller sends the chosen ids as a JSON string array, for example ["a","c"]; with cart
        // rows a, b and c, only a and c end up in selectedProductList.
        val extraString = intent.getStringExtra("EXTRA_SELECTED_PRODUCT_ID_LIST")
        if (extraString != null) {
            val type = object : TypeToken<List<String>>() {}.type
            selectedProductIdList.addAll(Gson().fromJson<List<String>>(extraString, type))
            AppLogger.v("product id list $selectedProductIdList")
            for (item in productList) {
                if (selectedProductIdList.contains(item.productId)) {
                    selectedProductList.add(item)
                }
            }
            AppLogger.v("selected product list $selectedProductList")
        } else {
            // No id list was passed, so every orderable cart row is treated as selected.
            AppLogger.v("selected product list intent NULL $selectedProductList")
            selectedProductList.addAll(productList)
        }

        // Without a profile no Stripe session is set up. With a profile that has no customer id,
        // setupCustomerSession first creates the customer.
        if (mUserProfileModel != null) {
            setupCustomerSession(this, mUserProfileModel!!.stripeCustomerId)
        }

        fragCheckOutStepOne = FragCheckOutStepOne.newInstance()
        fragCheckOutStepTwo = FragCheckOutStepTwo.newInstance()
        fragCheckOutStepThree = FragCheckOutStepThree.newInstance()
        fragCheckOutStepFour = FragCheckOutStepFour.newInstance()
        // If any step here throws, the exception is only printed, and the progress bar stays
        // visible with the root hidden.
        try {
            setupViewPager()
            setTabEnableSwitch()
            // First fill of the money panel from the profile, the selection and the saved store
            // count.
            mMoneyDetailUtils!!.updateMoneyDetail(
                mUserProfileModel,
                selectedProductList,
                true,
                true,
                TempDataDao.getNumberStoreCheckout(),
                isCreditUsed
            )
            mProgressBar!!.visibility = View.GONE
            mLayoutActRoot!!.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The bottom sheet starts hidden. SMS consent starts listening now, so an OTP message can
        // be read once the sheet is used.
        setUpVerifyOTPBottomSheet()
        startSmsUserConsent()
    }

    /**
     * Registers this instance with MainApplication on every resume. finish clears it again.
     */
    override fun onResume() {
        super.onResume()
        MainApplication.setActCheckOut(this)
    }

    /**
     * Binds the custom toolbar and sends the back icon's taps to onClick, which treats them as
     * onBackPressed.
     */
    private fun initToolBar() {
        mActionBar = findViewById<View>(R.id.toolbar_check_out) as Toolbar
        ButterKnife.bind(mActionBar)
        setSupportActionBar(mActionBar)

        mActionBarTitle =
            mActionBar.findViewById<View>(R.id.tv_actionbar_title) as TextView
        mActionBack =
            mActionBar.findViewById<View>(R.id.action_back) as FrameLayout
        mActionBack!!.setOnClickListener(this)
        setActionBarTitle(getString(R.string.checkout))
        setGettingGpsState(false)
    }

    /**
     * The keyboard listener watches the root's layout changes. The money panel starts hidden, and
     * both the total bar and the billing icon send their taps to onClick.
     */
    private fun initView() {
        mLayoutActRoot!!.viewTreeObserver
            .addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        displayMoneyDetail(false)
        mBtnMoneyTotal!!.setOnClickListener(this)
        ivBillingIcon!!.setOnClickListener(this)
    }

    private fun initListeners() {
        // Next taps go straight to onNextClicked and so skip onClick's mIsProcessingOrder check.
        mBtnNext!!.setOnClickListener { onNextClicked() }
    }

    /**
     * Swaps the map's GPS button for its progress spinner while a location is being fetched. It
     * does nothing unless the map fragment exists and is visible, and view errors are only
     * printed.
     */
    fun setGettingGpsState(isGetting: Boolean) {
        try {
            if (fragCheckOutMap != null && fragCheckOutMap!!.isVisible) {
                if (isGetting) {
                    fragCheckOutMap!!.mBtnGps.visibility = View.GONE
                    fragCheckOutMap!!.mProgressBarMyLocation.visibility = View.VISIBLE
                } else {
                    fragCheckOutMap!!.mBtnGps.visibility = View.VISIBLE
                    fragCheckOutMap!!.mProgressBarMyLocation.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Page order 0 to 3 (payment, address, schedule, confirm) must match the indexes used in
     * onNextClicked, onPagePositionSelected and the goto methods.
     */
    private fun setupViewPager() {
        try {
            val chopCheckoutViewPager = AdapterCheckoutPager2(this)
            chopCheckoutViewPager.addFragment(fragCheckOutStepOne!!)
            chopCheckoutViewPager.addFragment(fragCheckOutStepTwo!!)
            chopCheckoutViewPager.addFragment(fragCheckOutStepThree!!)
            chopCheckoutViewPager.addFragment(fragCheckOutStepFour!!)
            mViewPager!!.offscreenPageLimit = 3 // keep all step pages alive
            mViewPager!!.setAdapter(chopCheckoutViewPager)
            mViewPager!!.setUserInputEnabled(false) // block user swipe
            // Called directly so the first page's button state is set up. The change callback
            // below only covers later page changes.
            onPagePositionSelected(0)
            mViewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = onPagePositionSelected(position)
            })

            setupTab()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tab views exist only after the mediator attaches, so changeTabFont has to run after attach.
     */
    private fun setupTab() {
        TabLayoutMediator(
            mTabLayout!!, mViewPager!!, TabTitleConfigurator
        ).attach()
        mTabLayout!!.setTabTextColors(
            ContextCompat.getColor(this, R.color.grey_BF),
            ContextCompat.getColor(this, R.color.orange_FA)
        )
        changeTabFont()
        displayTabLayout(true)
    }

    /**
     * Sets the shared next button for each step page. Page 2 enables next only when a service fee
     * has already been received, and page 3 turns the button into the order button and refreshes
     * the confirm summary.
     */
    fun onPagePositionSelected(position: Int) {
        when (position) {
            0 -> {
                try {
                    mSelectedConfirmFrag = false
                    toggleNextButton(true, false)
                    // onCreate disabled next. Page 0 turns it back on 1.5 seconds later, so for
                    // that moment taps on next and on the next tab do nothing.
                    Handler().postDelayed({ mBtnNext!!.isEnabled = true }, 1500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                try {
                    mSelectedConfirmFrag = false
                    enableButtonTotalMoney(true)
                    toggleNextButton(true, false)

                    mBtnNext!!.isEnabled = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            2 -> {
                try {
                    mIsActionGpsClicked = false

                    displayMoneyDetail(false)

                    toggleNextButton(true, false)

                    // With no fee response in SingleTon yet, the user cannot leave the schedule
                    // step until a fee call succeeds.
                    mBtnNext!!.isEnabled = SingleTon.serviceFeeResponseModel != null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            3 -> {
                try {
                    mIsActionGpsClicked = false

                    toggleNextButton(false, true)

                    mBtnNext!!.isEnabled = true

                    fragCheckOutStepFour!!.updateOrderInfo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The button is made visible in every branch; only the label changes. showNext wins when both
     * flags are true, and when neither is set the previous label stays.
     */
    private fun toggleNextButton(showNext: Boolean, showSchedule: Boolean) {
        try {
            if (showNext) {
                mBtnNext!!.text = getString(R.string.next)
                mBtnNext!!.visibility = View.VISIBLE
            } else if (showSchedule) {
                mBtnNext!!.text = getString(R.string.order_now).uppercase(Locale.getDefault())
                mBtnNext!!.visibility = View.VISIBLE
            } else {
                mBtnNext!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppLogger.v("toggleNextButton after " + mBtnNext!!.isEnabled)
    }

    /**
     * Example with page 1 current: touching tab 2 forwards to onNextClicked if next is enabled,
     * touching tab 3 is consumed and does nothing, and touching tab 0 returns false so the tab
     * layout handles it and moves back.
     */
    private fun setTabEnableSwitch() {
        try {
            val slidingTabStrip = mTabLayout!!.getChildAt(0) as LinearLayout
            for (i in 0 until slidingTabStrip.childCount) {
                val temp = slidingTabStrip.getChildAt(i)
                // touches on later tabs are consumed; only the next tab moves on, through onNextClicked
                temp.setOnTouchListener { _, _ ->
                    try {
                        val currentItem = mViewPager!!.currentItem
                        if (i > currentItem) {
                            if (mBtnNext!!.isEnabled && i == currentItem + 1) {
                                onNextClicked()
                            }
                            true
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posted to the tab layout's message queue, so the visibility change runs on the UI thread
     * after any pending layout, whatever thread called this.
     */
    fun displayTabLayout(isShow: Boolean) {
        mTabLayout!!.post {
            try {
                if (isShow) {
                    mTabLayout!!.visibility = View.VISIBLE
                } else {
                    mTabLayout!!.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The Lato font is loaded once and cached in FontUtils. Every TextView inside each tab view
     * gets that font, a size taken from a dimension in pixels, and mixed case.
     */
    private fun changeTabFont() {
        try {
            if (FontUtils.latoRegular400 == null) FontUtils.latoRegular400 =
                FontUtils.loadFont(this, "font/FontLato/Lato_Regular.ttf")
            val viewGroup = mTabLayout!!.getChildAt(0) as ViewGroup
            for (i in 0 until viewGroup.childCount) {
                val vChild = viewGroup.getChildAt(i) as ViewGroup
                for (j in 0 until vChild.childCount) {
                    if (vChild.getChildAt(j) is TextView) {
                        val textView = vChild.getChildAt(j) as TextView
                        textView.typeface = FontUtils.latoRegular400
                        textView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(R.dimen.text_size_10)
                        )
                        textView.setAllCaps(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the billing-focus flag 300 ms later instead of at once, and only when the flag is
     * set.
     */
    private fun hideBillingFocus() {
        if (isBillingFocused) {
            Handler().postDelayed({ isBillingFocused = false }, 300)
        }
    }

    /**
     * While an order is being processed every click is dropped, including back and billing.
     * ActBase's handler still runs first.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        AppLogger.v("onClick")
        if (mIsProcessingOrder) {
            AppLogger.v("onCLick return processing order")
            return
        }
        try {
            when (v.getId()) {
                R.id.action_back -> onBackPressed()
                R.id.btn_next -> {
                    AppLogger.v("onClicked btnNext")
                    onNextClicked()
                }

                R.id.iv_billing_ic -> {
                    // With no fee received yet, the billing icon does nothing.
                    if (SingleTon.serviceFeeResponseModel == null) {
                        return
                    }
                    val beginSchedule: String
                    val endSchedule: String
                    if (fragCheckOutStepThree!!.schedulingTimeStart == null || fragCheckOutStepThree!!.schedulingTimeEnd == null) {
                        // When no schedule window is chosen the fee is requested with "-" for both
                        // ends, rather than empty strings.
                        beginSchedule = "-"
                        endSchedule = "-"
                    } else {
                        beginSchedule = fragCheckOutStepThree!!.schedulingTimeStart!!
                        endSchedule = fragCheckOutStepThree!!.schedulingTimeEnd!!
                    }

                    callGetServiceFeeApi(
                        beginSchedule, endSchedule, true
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks this fetch as started by the GPS button, so getGPSForAll shows the map's spinner.
     */
    fun onGpsClicked() {
        mIsActionGpsClicked = true
        getGps(true)
    }

    /**
     * The order goes ahead at once when redeem-on-confirm is off, the dialog was already offered,
     * or the user has fewer tokens than the redeem cost. Otherwise the redeem dialog opens once
     * and a later tap orders.
     */
    fun onOrderNowClicked() {
        if (!SingleTon.redeemWhenConfirmOrder || hasRunRandomRedeem || mUserProfileModel!!.commonTokenCount < SingleTon.randomRedeemCost) {
            fragCheckOutStepFour!!.onOrderClicked()
        } else {
            RewardUtil.showRandomRedeemDialog(this, true)
            hasRunRandomRedeem = true
        }
    }

    private fun isScheduleFragVisible(): Boolean {
        return fragCheckOutStepThree != null && fragCheckOutStepThree!!.isVisible
    }

    /**
     * True only when the map fragment is visible and the pager is on page 2.
     */
    private fun isConfirmFragVisible(): Boolean {
        return fragCheckOutMap != null && fragCheckOutMap!!.isVisible && mViewPager!!.currentItem == 2
    }

    private val isShowTotalMoney: Boolean
        get() {
            return isScheduleFragVisible() || isConfirmFragVisible()
        }

    /**
     * Builds mOrderModel first. When no schedule window was given and the time is outside working
     * hours or the cart spans several stores, the schedule screen opens instead of posting the
     * order.
     */
    fun doOrder(beginSchedule: String?, endSchedule: String?) {
        prepareOrderModel(beginSchedule, endSchedule)
        MyUtils.hideSoftKeyboard(this)
        val isOverWorkingTime = ReuseCodeUtils.isOverWorkingTime()
        val isMultiStores = ReuseCodeUtils.isMultiStores()
        if (TextUtils.isEmpty(beginSchedule) && TextUtils.isEmpty(endSchedule) && (isOverWorkingTime || isMultiStores)) {
            openScheduleFragment()
        } else {
            callOrderApi(
                !TextUtils.isEmpty(beginSchedule) || !TextUtils.isEmpty(beginSchedule),
                true
            )
        }
    }

    /**
     * Sets mIsProcessingOrder before sending, so clicks through onClick are blocked until a result
     * or return clears it. Scheduled orders go through RestfulController with an OrderCallback;
     * immediate orders go through a Volley request whose reply is parsed by parseOrderApiResponse.
     */
    fun callOrderApi(isSchedule: Boolean, showOrderingMessage: Boolean) {
        AppLogger.v("callOrderApi isSchedule $isSchedule showOrderingMessage $showOrderingMessage")
        mIsProcessingOrder = true
        if (showOrderingMessage) showOrderingMessageActivity()
        val cart = mOrderModel!!.cart
        // Each cart line gets the company id for its store before the input is saved and the order
        // is sent.
        for (i in cart.indices) {
            cart[i].companyId = getCompanyId(cart[i].storeId)
        }
        mOrderModel!!.cart = cart
        // Copies the recipient, address, note and promo into mCheckoutSavedObject in memory.
        // Persisting still needs saveCheckoutObject.
        saveLastOrderInput()

        if (isSchedule) {
            RestfulController.makeOrder(
                mOrderModel as OrderModel,
                OrderCallback(this, cart, showOrderingMessage, isSchedule)
            )
        } else {
            // Drops any earlier immediate-order request before a new one is built, so only the
            // newest reply reaches parseOrderApiResponse.
            ApiCaller.cancelApiRequest(mPostOrderApiRequest)
            mPostOrderApiRequest = PostOrderApiRequest(
                isSchedule, (mOrderModel as OrderModel), this,
                Response.Listener { response: ApiRequestBase.MyApiResponse ->
                    MyLog.d("PostOrderApiRequest done from UI: response: " + response.data)
                    parseOrderApiResponse(response, isSchedule)
                },
                Response.ErrorListener { error: VolleyError ->
                    LorvefenTracking.trackServerError(
                        this,
                        Util.getIdUser(),
                        this.getString(R.string.error_post_oder),
                        "ActCheckOut.class",
                        "callOrderApi"
                    )
                    MyLog.e("PostOrderApiRequest error: $error")
                    // The progress screen is closed only if this call opened it. Resends after a
                    // gift removal pass false and so leave it to the rest of the flow.
                    if (showOrderingMessage) hideOrderingMessageActivity()
                    MyErrorHandle.handleVolleyError(error, this)
                })

            MyGlobal.getInstance().requestQueue.add(mPostOrderApiRequest)
        }
    }

    /**
     * Opens the blocking progress activity with the confirming-order texts and records the
     * pending-order screen for tracking.
     */
    private fun showOrderingMessageActivity() {
        MyDialogUtils.showActProgressDialog(
            this,
            this.getString(R.string.msg_confirming_order_title).uppercase(Locale.getDefault()),
            this.getString(R.string.msg_confirming_order_message),
            false, 108
        )
        LorvefenTracking.screenOrderPending(this)
    }

    /**
     * Closes the progress screen through its static instance. A null instance means none is
     * showing, and an error while finishing is only printed.
     */
    fun hideOrderingMessageActivity() {
        try {
            if (ActProgressDialog.INSTANCE != null) {
                ActProgressDialog.INSTANCE.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The reply data is either a parsed OrderBaseModel, which means success, or a JSON string
     * describing the failure. Error code 100 reports out-of-stock products, 101 updates the
     * credit, 103 removes a gift and resends, and an "err" value above 0 opens the schedule
     * screen.
     */
    private fun parseOrderApiResponse(response: ApiRequestBase.MyApiResponse, isSchedule: Boolean) {
        var isError = false
        var isRemoveGift = false
        var isMessageShown = false
        // cleared only when the schedule screen is opened instead of reporting the error
        var isRefreshCart = true
        var errorMessage = ""
        if (response.data is OrderBaseModel) {
            //after order completed
            val orderBaseModel = (response.data as OrderBaseModel)
            val cart = orderBaseModel.cart

            // Each returned line takes the company id of its store and the segments of the sent
            // line with the same productId. If several sent lines match, the last one wins.
            for (i in cart.indices) {
                cart[i].companyId = getCompanyId(cart[i].storeId)
                for (item in mOrderModel!!.cart) {
                    if (cart[i].productId == item.productId) {
                        cart[i].segments = item.segments
                    }
                }
            }

            orderBaseModel.cart = cart
            // The promo code is read from the payment step for purchase tracking.
            LorvefenTracking.trackPurchase(
                this, fragCheckOutStepOne!!.orderPromoteCode, orderBaseModel
            )

            createdOrder = orderBaseModel
            onOrderAllSuccess()
        } else {
            val content = response.data as String
            try {
                val jsonObject = JSONObject(content)
                // optJSONObject returns null when "error" is missing or is not an object, so all
                // the code-specific handling is skipped in that case.
                val error = jsonObject.optJSONObject("error")
                if (error != null) {
                    errorMessage = error.optString("msg")
                    if (TextUtils.isEmpty(errorMessage)) {
                        errorMessage = error.optString("message")
                    }
                    val errorCode = error.optInt("code")
                    if (errorCode == 100) {
                        val msgNoProduct = this.getString(R.string.msg_out_of_stock)
                        // getJSONArray throws when productList is missing. The outer catch then
                        // marks the order failed, and the generic error dialog is shown.
                        val listJsonProductId = error.getJSONArray("productList")
                        var productId: String
                        var productName: String
                        var listProductName = ""
                        var cart: CartItemModel?
                        var spaceSign: String
                        if (listJsonProductId != null) {
                            // Example: ids [a, b, c] where b is not in the selection gives "NameA,
                            // NameC". Unknown ids and empty names are left out, so no stray comma
                            // is added.
                            for (i in 0 until listJsonProductId.length()) {
                                productId = listJsonProductId.getString(i)
                                cart = this.getCart(productId)
                                productName = if (cart != null) cart.name else ""
                                if (!TextUtils.isEmpty(productName)) {
                                    spaceSign = if (listProductName.isNotEmpty()) ", " else ""
                                    listProductName += spaceSign + productName
                                }
                            }
                        }
                        // msg_out_of_stock must contain a format placeholder for the joined
                        // product names.
                        val outOfStockMessage = String.format(msgNoProduct, listProductName)
                        val title = this.getString(R.string.msg_order_error_title)
                        MyDialogUtils.showActMessage(
                            this, title, outOfStockMessage, "", REQUEST_ORDER_MESSAGE
                        )

                        errorMessage = "Out of stock"
                        isMessageShown = true
                        isError = true
                    } else if (errorCode == 101) {
                        try {
                            // The server's credits value replaces the stored one and is saved. The
                            // money panel is then redrawn on the UI thread so the new balance
                            // shows.
                            mUserProfileModel!!.credits = error.optDouble("credits")
                            mUserProfileModel!!.save()
                            runOnUiThread {
                                mMoneyDetailUtils!!.updateMoneyDetail(
                                    mUserProfileModel,
                                    selectedProductList,
                                    true,
                                    true,
                                    TempDataDao.getNumberStoreCheckout(),
                                    isCreditUsed
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val title = this.getString(R.string.msg_order_error_title)
                        val msgError = this.getString(R.string.msg_order_error_message)
                        MyDialogUtils.showActMessage(
                            this, title, msgError, "", REQUEST_ORDER_MESSAGE
                        )
                        isMessageShown = true
                        isError = true
                    } else if (errorCode == 103) {
                        isError = true
                        try {
                            //check if contain gift
                            var giftProductModel: CartItemModel? = null
                            // Only the first gift line in the selection is removed. It is deleted
                            // from the database and from both lists, so the resend below goes
                            // without it.
                            for (productModel in selectedProductList) {
                                if (productModel.isGiftProduct) {
                                    giftProductModel = productModel
                                    break
                                }
                            }
                            if (giftProductModel != null) {
                                //remove data
                                CartItemDao.deleteCartByProductId(giftProductModel.productId)
                                isRemoveGift = true
                                productList.remove(giftProductModel)
                                selectedProductList.remove(giftProductModel)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // When "err" is above 0 the schedule screen replaces the error dialog, and
                // isRefreshCart is cleared so the cart lines are not redone below.
                if (jsonObject.has("err")) {
                    val err = jsonObject.getInt("err")
                    hideOrderingMessageActivity()
                    if (err > 0) {
                        isRefreshCart = false
                        openScheduleFragment()
                        isMessageShown = true
                        isError = true
                    }
                } else if (jsonObject.has("error")) {
                    // the gift was removed above, so the order is sent again
                    if (error!!.getInt("code") == 103 && isRemoveGift) {
                        // Resends the order without the gift. The progress screen stays open and
                        // the processing flag stays set for the new request.
                        callOrderApi(isSchedule, false)
                        return
                    }
                    hideOrderingMessageActivity()
                    if (!TextUtils.isEmpty(errorMessage)) {
                        MyLog.e("OrderApiResponse error: $errorMessage")
                        // A server message was logged, so the generic error dialog below is shown
                        // for it.
                        isMessageShown = false
                        isError = true
                    }
                }
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = jsonObject.optString("msg")
                }
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = jsonObject.optString("message")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MyLog.e("parseOrderApiResponse error: $e")
                isError = true
            }
            if (!isError && response.data is OrderBaseModel) {
                createdOrder = response.data as OrderBaseModel
                onOrderAllSuccess()
            } else {
                //stop order
                if (!isRemoveGift) {
                    hideOrderingMessageActivity()
                    // Clearing the flag lets onClick respond again after a failed order.
                    mIsProcessingOrder = false
                    // The generic error dialog is shown only when no specific dialog or schedule
                    // screen was already shown.
                    if (!isMessageShown) {
                        val title = this.getString(R.string.msg_order_error_title)
                        val msgMerge = this.getString(R.string.msg_order_error_message)
                        MyDialogUtils.showActMessage(
                            this,
                            title,
                            msgMerge,
                            "", REQUEST_ORDER_MESSAGE
                        )
                    }

                    // Recomputes the company id of each line in the order model's cart and logs
                    // each line's segment count, with null for lines that have none.
                    if (isRefreshCart) {
                        val cart = mOrderModel!!.cart
                        for (i in cart.indices) {
                            cart[i].companyId = getCompanyId(cart[i].storeId)
                        }
                        mOrderModel!!.cart = cart
                        for (order in cart) {
                            if (order.segments != null) {
                                Log.d(
                                    "ActCheckout",
                                    "parseOrderApiResponse: " + order.segments.size
                                )
                            } else {
                                Log.d("ActCheckout", "parseOrderApiResponse: " + null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posted to the main looper because the reply can arrive on another thread. Example of the
     * cashback sum: a cashback of 0.05 on a line priced 100000 with quantity 2 counts as a
     * fraction, giving 10000, while a cashback of 5000 is added as it stands.
     */
    fun onOrderAllSuccess() {
        Handler(Looper.getMainLooper()).post {
            hideOrderingMessageActivity()
            // The change map is reset, then each ordered product is marked with 0.0.
            MyGlobal.getInstance().mapProductIdChanged.clear()
            var amountCashback = 0.0
            for (item in selectedProductList) {
                var cashback = item.cashback
                if (cashback > 0) {
                    if (cashback < 1) {
                        cashback = item.cashback * item.price * item.quantity
                    }
                    amountCashback += cashback
                }
                MyGlobal.getInstance().mapProductIdChanged[item.productId] = 0.0
            }

            //remove selected product
            for (item in selectedProductList) {
                CartItemDao.deleteCartByProductId(item.productId)
            }
            val intent = Intent(
                this,
                ActMessageDialogCompletedOrder::class.java
            )
            intent.putExtra("EXTRA_CASHBACK_AMOUNT", amountCashback)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The completion screen's result comes back to onActivityResult under
            // REQUEST_ACT_MAKE_ORDER, which calls onOrderReturn.
            startActivityForResult(intent, REQUEST_ACT_MAKE_ORDER)

            LorvefenTracking.screenOrderConfirmation(this)
        }
    }

    /**
     * Creates the saved object if none was loaded. Any missing part of the order model throws, and
     * the fields copied after that point are skipped.
     */
    private fun saveLastOrderInput() {
        if (mCheckoutSavedObject == null) mCheckoutSavedObject = CheckoutSavedObject()
        try {
            mCheckoutSavedObject!!.recipientPhone = mOrderModel!!.recipient.phone
            mCheckoutSavedObject!!.recipientFirstName = mOrderModel!!.recipient.firstName
            mCheckoutSavedObject!!.recipientLastName = mOrderModel!!.recipient.lastName
            mCheckoutSavedObject!!.streetName = mOrderModel!!.destination.addressStreet
            mCheckoutSavedObject!!.streetNumber = mOrderModel!!.destination.addressNumber
            mCheckoutSavedObject!!.districtName = mOrderModel!!.destination.district
            mCheckoutSavedObject!!.cityName = mOrderModel!!.destination.city
            mCheckoutSavedObject!!.wardName = mOrderModel!!.destination.ward
            mCheckoutSavedObject!!.addressLatitude = mAddressLat
            mCheckoutSavedObject!!.addressLongitude = mAddressLong
            mCheckoutSavedObject!!.specialNote = mOrderModel!!.notes
            mCheckoutSavedObject!!.promoCode = mOrderModel!!.orderPromoteCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A linear search of the selected lines; returns null when no line has that product id.
     */
    fun getCart(productId: String?): CartItemModel? {
        try {
            for (item in selectedProductList) {
                if (item.productId == productId) {
                    return item
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns false when canClickView refuses or no page matches. Otherwise it returns whatever
     * the current step fragment's onNextClicked returns, and that fragment decides whether to move
     * on.
     */
    private fun onNextClicked(): Boolean {
        AppLogger.v("onNextClicked")
        if (!canClickView()) {
            return false
        }

        try {
            val currentFrag = this.mViewPager!!.currentItem
            if (currentFrag == 0) {
                return fragCheckOutStepOne!!.onNextClicked()
            } else if (currentFrag == 1) {
                return fragCheckOutStepTwo!!.onNextClicked()
            } else if (currentFrag == 2) {
                return fragCheckOutStepThree!!.onNextClicked()
            } else if (currentFrag == 3) {
                return fragCheckOutStepFour!!.onNextClicked()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Uses runOnUiThread so that step fragments and network callbacks can call it from any thread;
     * page 1 is the address step.
     */
    fun gotoCheckoutAddressFrag() {
        runOnUiThread {
            try {
                mViewPager!!.setCurrentItem(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Page 2 is the schedule step.
     */
    fun gotoCheckoutScheduleFrag() {
        AppLogger.v("go to checkout schedule frag")
        runOnUiThread {
            try {
                mViewPager!!.setCurrentItem(2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Page 3 is the confirm step, and selecting it refreshes the order summary through
     * onPagePositionSelected.
     */
    fun gotoCheckoutConfirmFrag() {
        runOnUiThread {
            try {
                mViewPager!!.setCurrentItem(3)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops location updates and unregisters from MainApplication, so a finished checkout is no
     * longer reachable there.
     */
    override fun finish() {
        super.finish()
        if (mMyLocation != null) mMyLocation!!.removeUpdate()
        MainApplication.setActCheckOut(null)
    }

    fun removeGPSupdate() {
        //call remove update
        if (mMyLocation != null) mMyLocation!!.removeUpdate()
    }

    fun enableButtonTotalMoney(enable: Boolean) {
        mBtnMoneyTotal!!.setEnabled(enable)
    }

    /**
     * mIsShowDetailMoney records the request even when the user's preference keeps the panel
     * hidden. Hiding slides the panel down by its own height and fades it out over 200 ms, and
     * only then sets it to GONE.
     */
    fun displayMoneyDetail(isShow: Boolean) {
        try {
            mIsShowDetailMoney = isShow
            if (!isShow || !mIsUserWantShowMoneyDetail) {
                hideBillingFocus()
                mLayoutMoneyDetailRoot!!.animate()
                    .translationY(mLayoutMoneyDetailRoot!!.height.toFloat()).alpha(0f)
                    .setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            mLayoutMoneyDetailRoot!!.visibility = View.GONE
                        }
                    })
            } else {
                mLayoutMoneyDetailRoot!!.visibility = View.VISIBLE
                mLayoutMoneyDetailRoot!!.animate().translationY(0f).alpha(1f).setDuration(200)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            mLayoutMoneyDetailRoot!!.visibility = View.VISIBLE
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back first closes an open money panel. On page 1 it next steps back inside the address
     * step's own pager, then it moves to the previous page, and only on page 0 does it leave with
     * the slide-out animation.
     */
    override fun onBackPressed() {
        try {
            if (mLayoutMoneyDetailRoot!!.visibility == View.VISIBLE) {
                hideBillingFocus()
                displayMoneyDetail(false)
            } else {
                if (mTabLayout!!.getSelectedTabPosition() == 1) {
                    val viewPager = fragCheckOutStepTwo!!.viewPager
                    // Example: with the address step's inner pager on 1, back moves it to 0 and
                    // re-enables next, and the outer page stays the same.
                    if (viewPager.currentItem > 0) {
                        mBtnNext?.isEnabled = true
                        fragCheckOutStepTwo!!.viewPager.setCurrentItem(
                            fragCheckOutStepTwo!!.viewPager.currentItem - 1
                        )
                        return
                    }
                }
                if (mTabLayout!!.getSelectedTabPosition() > 0) {
                    mBtnNext?.isEnabled = true
                    mViewPager!!.setCurrentItem(mTabLayout!!.getSelectedTabPosition() - 1)
                } else {
                    super.onBackPressed()
                    overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
                }
            }
        } catch (e: NullPointerException) {
            super.onBackPressed()
            overridePendingTransition(R.anim.stay, R.anim.slide_out_right)
        }
    }

    /**
     * Only when GPS is off, a confirm dialog offers the location settings screen. Coming back from
     * it is handled in onActivityResult under REQUEST_ACT_LOCATION.
     */
    private fun requestEnableGPS() {
        if (mMyLocation == null) mMyLocation = MyGlobal.getInstance().myLocation

        if (!mMyLocation!!.checkGPSEnable(this)) {
            val doRequestGPS = Runnable {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                this.startActivityForResult(intent, REQUEST_ACT_LOCATION)
            }
            val msgGps = this.getString(R.string.msg_gps_is_off)
            val title = this.getString(R.string.dialog_title)
            MyDialogUtils.showConfirmMessage(
                this, title, msgGps, null,
                null, doRequestGPS, null
            )
        }
    }

    /**
     * Clears the promo credit and selection index kept in SingleTon, so the next checkout starts
     * without them.
     */
    override fun onDestroy() {
        super.onDestroy()
        SingleTon.creditPromo = 0.0
        SingleTon.positionSelected = -1
        mMyLocation?.removeUpdate()
    }

    /**
     * With isShowDialog set and GPS off, it asks the user to turn GPS on and stops. Otherwise it
     * requests permission or starts the fetch. Returning from settings calls it with false, so it
     * no longer prompts.
     */
    fun getGps(isShowDialog: Boolean) {
        try {
            runOnUiThread {
                if (mMyLocation == null) mMyLocation = MyGlobal.getInstance().myLocation
                val myLocation = mMyLocation
                if (isShowDialog && !myLocation!!.checkGPSEnable(this@ActCheckOut)) {
                    requestEnableGPS()
                } else {
                    // Permission is requested only when both coarse and fine location are denied.
                    // If either one is granted, the fetch starts and the location reward is
                    // recorded.
                    if (Build.VERSION.SDK_INT >= 23 && this@ActCheckOut.checkSelfPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && this@ActCheckOut.checkSelfPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this@ActCheckOut, arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ), MY_PERMISSION_LOCATION
                        )
                    } else {
                        getGPSForAll(mIsActionGpsClicked)
                        RewardUtil.achieveReward(this, RewardUtil.REWARD_LOCATION_ALLOWED, TAG)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                MY_PERMISSION_LOCATION -> {
                    // Only the first result, coarse location, is checked before the fetch starts.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getGPSForAll(mIsActionGpsClicked)
                        RewardUtil.achieveReward(this, RewardUtil.REWARD_LOCATION_ALLOWED, TAG)
                    }
                }
            }
        }
    }

    /**
     * The progress dialog's cancel stops the location updates. The result goes to
     * GpsLocationResult along with whether the GPS button started it.
     */
    private fun getGPSForAll(isActionGpsClicked: Boolean) {
        if (isActionGpsClicked) setGettingGpsState(true)
        MyDialogUtils.showProgressDialog(
            this, this.getString(R.string.msg_cho_chut_nha),
            { dialog: DialogInterface? -> mMyLocation!!.removeUpdate() })
        mMyLocation!!.getLocation(this, GpsLocationResult(this, isActionGpsClicked))
    }

    /**
     * The payment step sees every result while it is visible, before the request codes below are
     * matched. The superclass call runs last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (fragCheckOutStepOne != null && fragCheckOutStepOne!!.isVisible) {
            fragCheckOutStepOne!!.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.let {
                // A missing SMS text becomes empty, and no digits are then found in it.
                val message =
                    it.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
                getOtpFromMessage(message)
            }
        }

        // returned from GPS activity screen
        if (requestCode == REQUEST_ACT_LOCATION) {
            // mMyLocation was set by requestEnableGPS before the settings screen opened. The fetch
            // restarts only if GPS is now on.
            if (mMyLocation!!.checkGPSEnable(this)) {
                getGps(false)
            }
        } else if (requestCode == REQUEST_ORDER_ERROR) {
            mIsProcessingOrder = false
        } else if (requestCode == REQUEST_ACT_PROFILE_EDIT) {
            AppLogger.v("onActivityResult edit profile")
            if (resultCode == RESULT_OK) {
                var newPhone = ""
                if (data != null) {
                    data.getStringExtra("EXTRA_NEW_PHONE")?.let {
                        newPhone = it
                    }
                }
                AppLogger.v("newPhone $newPhone")
                // A new phone from the profile screen updates the OTP sheet only while the sheet
                // is not hidden.
                if (newPhone.isNotEmpty() && verifyOTPBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                    AppLogger.v("set newPhone $newPhone")
                    binding.layoutOtp.tvPhoneNumber.text = newPhone
                }
            }
        } else if (requestCode == REQUEST_ORDER_MESSAGE) {
            mIsProcessingOrder = false
        } else if (requestCode == REQUEST_ACT_MAKE_ORDER) {
            if (resultCode == Activity.RESULT_OK) {
                onOrderReturn(data, false)
            } else if (resultCode == -11) {
                onOrderReturn(data, true)
            } else {
                mIsProcessingOrder = false
            }
        } else if (requestCode == FragCheckOutAddress.REQUEST_OOS) {
            if (fragCheckOutStepTwo != null && fragCheckOutStepTwo!!.isVisible) {
                fragCheckOutStepTwo!!.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * data is not used. The caller receives EXTRA_IS_FROM_ORDER_SUCCESS together with either
     * RESULT_OK or -11, and this activity then finishes.
     */
    private fun onOrderReturn(data: Intent?, goToShareFriend: Boolean) {
        try {
            val returnIntent = Intent()
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_IS_FROM_ORDER_SUCCESS", true)
            returnIntent.putExtras(bundle)

            if (goToShareFriend) setResult(
                -11,
                returnIntent
            ) else setResult(RESULT_OK, returnIntent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            mIsProcessingOrder = false
        }
    }

    /**
     * Saved-input getters used by the steps; each gives "" when nothing was saved.
     */
    val recipientSavedFirstName: String
        get() = mCheckoutSavedObject?.recipientFirstName ?: ""
    val recipientSavedLastName: String
        get() = mCheckoutSavedObject?.recipientLastName ?: ""
    val recipientSavedPhone: String
        get() = mCheckoutSavedObject?.recipientPhone ?: ""
    val savedPromoCode: String
        get() = mCheckoutSavedObject?.promoCode ?: ""
    /**
     * Index getters give -1 when there is no saved object.
     */
    val savedDistrictIndex: Int
        get() = mCheckoutSavedObject?.districtIndex ?: -1
    val savedDistrictName: String
        get() = mCheckoutSavedObject?.districtName ?: ""
    val savedWardIndex: Int
        get() = mCheckoutSavedObject?.wardIndex ?: -1
    val savedWardName: String
        get() = mCheckoutSavedObject?.wardName ?: ""
    val savedStreetNumber: String
        get() = mCheckoutSavedObject?.streetNumber ?: ""
    val savedStreetName: String
        get() = mCheckoutSavedObject?.streetName ?: ""
    val savedSpecialNote: String
        get() = mCheckoutSavedObject?.specialNote ?: ""

    /**
     * Writes the in-memory saved input to TempDataDao; it does nothing when no object exists.
     */
    fun saveCheckoutObject() {
        if (mCheckoutSavedObject != null) TempDataDao.setLastCheckoutObject(mCheckoutSavedObject)
    }

    /**
     * Both coordinate getters give 0.0 when nothing was saved.
     */
    val savedLongtidtude: Double
        get() = if (mCheckoutSavedObject == null) 0.0 else mCheckoutSavedObject!!.addressLongitude

    val savedLatTidtude: Double
        get() = if (mCheckoutSavedObject == null) 0.0 else mCheckoutSavedObject!!.addressLatitude

    /**
     * Builds a fresh schedule fragment and places it in layout_main_fragment outside the pager.
     * Because the field is reassigned, later reads of fragCheckOutStepThree, for example in
     * onClick, use this new instance.
     */
    fun openScheduleFragment() {
        try {
            prepareOrderModel(null, null)
            fragCheckOutStepThree = FragCheckOutStepThree.newInstance()
            runOnUiThread(Runnable {
                try {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.come_from_right, R.anim.out_to_left,
                        R.anim.stay, R.anim.out_to_right
                    )
                    transaction.replace(R.id.layout_main_fragment, fragCheckOutStepThree!!)
                    transaction.commitAllowingStateLoss()
                    // Applies the schedule page's button state, since the pager does not change
                    // page here.
                    onPagePositionSelected(2)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Disables the billing icon and next before posting the request. The reply goes to
     * ServiceFeeHandler on the main looper, with showInfo passed along to it.
     */
    fun callGetServiceFeeApi(beingSchedule: String, endSchedule: String, showInfo: Boolean) {
        AppLogger.v("callGetServiceFeeApi")
        mIsGettingFee = true
        updateGetServiceFeeView()
        ivBillingIcon!!.isEnabled = false
        mBtnNext!!.isEnabled = false
        RestfulController.postServiceFee(
            this, "ActCheckout", "callGetServiceFeeApi",
            getServiceFeeParam(beingSchedule, endSchedule),
            ServiceFeeHandler(this, showInfo, Looper.getMainLooper())
        )
    }

    /**
     * On success the estimate fee now shown is stored on ActYourCart for tracking.
     */
    fun updateViewGetServiceFeeDone(isOK: Boolean, deliveryFee: Double) {
        runOnUiThread {
            try {
                if (isOK) {
                    ActYourCart.mEstimateFeeForTracking = mMoneyDetailUtils!!.mMoneyLayoutEstimateFee.value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Refreshes mOrderModel first, so the fee is priced from the same data an order would send.
     * location is "longitude,latitude" of the address map's camera; for example, latitude 1.5 and
     * longitude 2.5 give "2.5,1.5".
     */
    private fun getServiceFeeParam(beingSchedule: String, endSchedule: String): ServiceFeeParam {
        prepareOrderModel(beingSchedule, endSchedule)
        val serviceFeeParam = ServiceFeeParam(mOrderModel as OrderModel)
        serviceFeeParam.userId = mUserProfileModel!!.lorvefenId
        serviceFeeParam.isCreditUsed = isCreditUsed
        // An empty promo code is left out of the fee parameters.
        if (!TextUtils.isEmpty(fragCheckOutStepOne!!.orderPromoteCode)) serviceFeeParam.orderPromoteCode =
            fragCheckOutStepOne!!.orderPromoteCode
        try {
            if (fragCheckOutStepTwo!!.fragCheckOutMap.mGoogleMap != null) {
                serviceFeeParam.location = fragCheckOutStepTwo!!.fragCheckOutMap.mGoogleMap
                    .cameraPosition.target.longitude.toString() + "," + fragCheckOutStepTwo!!.fragCheckOutMap.mGoogleMap
                    .cameraPosition.target.latitude
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        serviceFeeParam.locale = TempDataDao.getDisplayLanguage()

        serviceFeeParam.begin = beingSchedule
        serviceFeeParam.end = endSchedule

        return serviceFeeParam
    }

    /**
     * The fee value replaces its spinner only once no request is pending and a fee has been
     * received.
     */
    fun updateGetServiceFeeView() {
        try {
            runOnUiThread {
                if (!mIsGettingFee && mIsHasGotServiceFee) {
                    mMoneyDetailUtils!!.mProgressBarEstimateFee.visibility = View.GONE
                    mMoneyDetailUtils!!.mLayoutValueEstimateFee.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the pending flag before the view update, so the fee value can show, then redraws the
     * money detail.
     */
    fun onGettingServiceFeeDone() {
        mIsGettingFee = false
        updateGetServiceFeeView()
        mMoneyDetailUtils!!.updateMoneyDetail(
            mUserProfileModel,
            selectedProductList,
            false,
            true,
            TempDataDao.getNumberStoreCheckout(),
            isCreditUsed
        )
    }

    /**
     * Reloads the cart and rebuilds selectedProductList from the items whose ids are still selected.
     */
    fun refreshCartItem() {
        productList.clear()
        selectedProductList.clear()
        CartItemDao.getAllForOrder(productList)
        // Uses the same rule as onCreate: without the id extra, every reloaded row is selected.
        if (intent.getStringExtra("EXTRA_SELECTED_PRODUCT_ID_LIST") == null) {
            selectedProductList.addAll(productList)
            return
        }
        for (item in productList) {
            if (selectedProductIdList.contains(item.productId)) {
                selectedProductList.add(item)
            }
        }
    }

    /**
     * Takes a snapshot of the money layouts' current values. It is only as current as the last
     * updateMoneyDetail call.
     */
    fun prepareBillingModel(): ServiceFeeResponseModel {
        val billingModel = ServiceFeeResponseModel()
        billingModel.credits = mMoneyDetailUtils!!.mMoneyLayoutCredit.value
        billingModel.serviceFee = mMoneyDetailUtils!!.mMoneyLayoutEstimateFee.value
        billingModel.subtotal = mMoneyDetailUtils!!.mMoneyLayoutSubtotal.value
        billingModel.total = mMoneyDetailUtils!!.mMoneyLayoutTotal.value

        return billingModel
    }

    /**
     * Reuses one mOrderModel and fills it from the address, payment and schedule steps. Everything
     * sits in one try, so an exception partway stops the remaining fields and leaves them as the
     * previous call set them.
     */
    fun prepareOrderModel(beingSchedule: String?, endSchedule: String?) {
        try {
            if (mOrderModel == null) mOrderModel = OrderModel()
            val numberStreet = fragCheckOutStepTwo!!.fragCheckOutAddress.mNumberStreet
            val nameStreet = fragCheckOutStepTwo!!.fragCheckOutAddress.mNameStreet
            val note = fragCheckOutStepTwo!!.fragCheckOutAddress.mNote
            val district = fragCheckOutStepTwo!!.fragCheckOutAddress.mDistrict
            val ward = fragCheckOutStepTwo!!.fragCheckOutAddress.mWard
            val city = fragCheckOutStepTwo!!.fragCheckOutAddress.mCity

            //set special note
            mOrderModel!!.notes = note
            mCheckoutSavedObject!!.specialNote = note

            //set payment
            mOrderModel!!.paymentType = mCheckoutSavedObject!!.paymentType

            //add item list
            val cartItemModels = ArrayList<CartItemModel>()
            cartItemModels.addAll(selectedProductList)
            mOrderModel!!.cart = cartItemModels

            //set userID
            mOrderModel!!.userId = mUserProfileModel!!.lorvefenId

            //set scheduling time
            if (TextUtils.isEmpty(beingSchedule) || TextUtils.isEmpty(endSchedule)) {
                mOrderModel!!.schedulingTime = null
            } else {
                val scheduleTimeModel = SchedulingTimeModel()
                scheduleTimeModel.end = endSchedule
                scheduleTimeModel.start = beingSchedule
                mOrderModel!!.schedulingTime = scheduleTimeModel
            }

            // set user location
            if (mGPSLocation != null) mOrderModel!!.userLocation =
                mGPSLocation!!.longitude
                    .toString() + "," + mGPSLocation!!.latitude

            //make billing
            val billingModel = prepareBillingModel()
            mOrderModel!!.billing = billingModel

            //set promo if user use promo code
            if (fragCheckOutStepOne!!.orderPromoteCode != "") mOrderModel!!.orderPromoteCode =
                fragCheckOutStepOne!!.orderPromoteCode

            //set destination data
            val destinationModel = DestinationModel()
            destinationModel.addressNumber = numberStreet
            destinationModel.addressStreet = nameStreet
            destinationModel.city = city
            destinationModel.district = district
            destinationModel.ward = ward
            // Empty parts are skipped with their comma: number "12", street "Main St", ward empty,
            // district "D1" and city "C" give "12 Main St, D1, C".
            var physicalAddress =
                numberStreet + " " + nameStreet
            if (!TextUtils.isEmpty(ward)) physicalAddress += ", $ward"
            if (!TextUtils.isEmpty(district)) physicalAddress += ", $district"
            if (!TextUtils.isEmpty(city)) physicalAddress += ", $city"
            destinationModel.address = physicalAddress
            //get coordinates
            try {
                if (fragCheckOutMap != null && fragCheckOutMap!!.mGoogleMap != null) {
                    mAddressLong = fragCheckOutMap!!.mGoogleMap
                        .cameraPosition.target.longitude
                    mAddressLat = fragCheckOutMap!!.mGoogleMap
                        .cameraPosition.target.latitude

                    // the saved address coordinates replace the map camera position
                    mAddressLong = mCheckoutSavedObject!!.addressLongitude
                    mAddressLat = mCheckoutSavedObject!!.addressLatitude
                }
                // Written as "longitude,latitude". Without a map this uses whatever mAddressLong
                // and mAddressLat already hold.
                destinationModel.coordinates = "$mAddressLong,$mAddressLat"
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // A non-empty formatted address from the location lookup names the destination;
                // otherwise the built physical address is used.
                if (fragCheckOutStepTwo!!.fragCheckOutAddress.mLocationReturnDataSaved != null) {
                    if (!TextUtils.isEmpty(
                            fragCheckOutStepTwo!!.fragCheckOutAddress.mLocationReturnDataSaved?.formattedAddress
                        )
                    ) {
                        destinationModel.name = fragCheckOutStepTwo!!.fragCheckOutAddress
                            .mLocationReturnDataSaved?.formattedAddress
                    } else {
                        destinationModel.name = physicalAddress
                    }
                } else {
                    destinationModel.name = physicalAddress
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mOrderModel!!.destination = destinationModel

            //recipient info
            val recipientModel = RecipientModel()
            try {
                if (fragCheckOutStepTwo != null && fragCheckOutStepTwo!!.fragCheckOutAddress != null) {
                    val firstName =
                        fragCheckOutStepTwo!!.fragCheckOutAddress.mRecipientFirstName
                    val lastName =
                        fragCheckOutStepTwo!!.fragCheckOutAddress.mRecipientLastName
                    // The name joins first and last with a space, so a missing part shows as
                    // "null" or as a leading or trailing space.
                    recipientModel.name =
                        "$firstName $lastName"
                    recipientModel.phone =
                        fragCheckOutStepTwo!!.fragCheckOutAddress.mRecipientPhone
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mOrderModel!!.recipient = recipientModel

            //save referral data
            if (!TextUtils.isEmpty(TempDataDao.getKeyDeepLinkMarketingTitle())) {
                val referralMarketingModel = ReferralMarketingModel()
                referralMarketingModel.title = TempDataDao.getKeyDeepLinkMarketingTitle()
                referralMarketingModel.setCampaign(TempDataDao.getKeyDeepLinkCampaign())
                referralMarketingModel.setChannel(TempDataDao.getKeyDeepLinkChannel())
                referralMarketingModel.url = TempDataDao.getKeyDeepLinkReferringLink()
                referralMarketingModel.setClickedAt(TempDataDao.getKeyDeepLinkClickedAt())
                referralMarketingModel.tags = TempDataDao.getKeyDeepLinkTags()
                mOrderModel!!.referral = referralMarketingModel
            }

            mOrderModel!!.isCreditUsed = isCreditUsed
            mOrderModel!!.language = TempDataDao.getDisplayLanguage()
            mOrderModel!!.locale = TempDataDao.getDisplayLanguage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the choice, then redraws the money detail on the UI thread with it.
     */
    fun updateIsCreditUsed(isCreditUsed: Boolean) {
        this.isCreditUsed = isCreditUsed
        runOnUiThread {
            mMoneyDetailUtils!!.updateMoneyDetail(
                mUserProfileModel,
                selectedProductList,
                true,
                true,
                TempDataDao.getNumberStoreCheckout(),
                isCreditUsed
            )
        }
    }

    override fun onStringResponse(string: String) {

    }

    /**
     * With a customer id, a Stripe CustomerSession is opened using the ephemeral key provider and
     * the listener, which must not be null. Without one, callCreateCustomer creates the customer
     * and comes back here once the id is saved.
     */
    fun setupCustomerSession(
        listener: LorvefenEphemeralKeyProvider.ProgressListener?,
        stripeCustomerId: String?,
    ) {
        if (stripeCustomerId != null && stripeCustomerId.isNotEmpty()) {
            CustomerSession.initCustomerSession(
                this, LorvefenEphemeralKeyProvider(
                    listener!!, stripeCustomerId
                )
            )
        } else {
            callCreateCustomer()
        }
    }

    /**
     * Shows the progress bar until the reply arrives on the main looper. A reply with no object
     * only hides the bar; a reply with an object saves the new customer id and opens the session.
     */
    fun callCreateCustomer() {
        mProgressBar!!.visibility = View.VISIBLE
        val request = CreateCustomerRequest()
        request.email = mUserProfileModel!!.email
        request.userId = mUserProfileModel!!.lorvefenId
        RestfulController.createCustomer(
            request,
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    mProgressBar!!.visibility = View.GONE
                    if (msg.obj != null) {
                        val response = msg.obj as StripeSourceResponse
                        try {
                            mUserProfileModel!!.stripeCustomerId = response.customerId
                            mUserProfileModel!!.save()
                            Log.d(
                                TAG,
                                "handleMessage: " + mUserProfileModel!!.stripeCustomerId
                            )
                            setupCustomerSession(
                                this@ActCheckOut,
                                mUserProfileModel!!.stripeCustomerId
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * The sheet starts hidden and cannot be dragged, and it skips the collapsed state, so it is
     * only ever expanded or hidden. Closing it also cancels the resend countdown.
     */
    private fun setUpVerifyOTPBottomSheet() {
        verifyOTPBottomSheetBehavior =
            BottomSheetBehavior.from(binding.flOtp)
        with(verifyOTPBottomSheetBehavior) {
            this.saveFlags = BottomSheetBehavior.SAVE_SKIP_COLLAPSED
            this.isHideable = true
            this.isDraggable = false
            this.state = BottomSheetBehavior.STATE_HIDDEN
            this.skipCollapsed = true
        }
        binding.flOtp.setOnClickListener(NoOpClickListener)
        binding.layoutOtp.ivOtpClose.setOnClickListener {
            otpTimer.cancel()
            hideVerifyOTPBottomSheet()
        }
        binding.layoutOtp.tvResend.setOnClickListener {
            getNewOTP()
        }

        binding.layoutOtp.tvUpdateYourPhone.setOnClickListener {
            openEditProfileScreen()
        }

        binding.layoutOtp.btnConfirm.setOnClickListener(VerifyOtpClickListener(this))
    }

    /**
     * Shows the profile's phone, expands the sheet and requests a code at once.
     */
    fun showVerifyOTPBottomSheet() {
        binding.layoutOtp.tvPhoneNumber.text = UserProfileDao.getUserProfile()?.phone ?: ""
        verifyOTPBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        getNewOTP()
    }

    fun hideVerifyOTPBottomSheet() {
        verifyOTPBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Success needs both an HTTP success and no error in the body. Resend is then greyed out and
     * the 60-second countdown starts; any other reply re-enables resend and shows the server's
     * message.
     */
    private fun getNewOTP() {
        RestfulController.getOTP(object : Callback<BaseResponse<Int>> {
            override fun onResponse(
                call: Call<BaseResponse<Int>>,
                response: retrofit2.Response<BaseResponse<Int>>,
            ) {
                if (response.isSuccessful && response.body()?.error == null) {
                    binding.layoutOtp.tvResend.disable()
                    binding.layoutOtp.tvResend.setTextColor(
                        ContextCompat.getColor(
                            this@ActCheckOut,
                            R.color.grey_8C
                        )
                    )
                    otpTimer.start()
                } else {
                    binding.layoutOtp.tvResend.setText(R.string.resend_without_seconds)
                    binding.layoutOtp.tvResend.enable()
                    binding.layoutOtp.tvResend.setTextColor(Color.BLACK)
                    val message = response.body()?.error?.message ?: ""
                    AppLogger.v("message error $message")
                    MyDialogUtils.showActMessage(this@ActCheckOut, message, -1)
                }
            }

            // A network failure re-enables resend, reports the error with the user id only when
            // the profile is logged in, and shows a message dialog.
            override fun onFailure(call: Call<BaseResponse<Int>>, t: Throwable) {
                binding.layoutOtp.tvResend.setText(R.string.resend_without_seconds)
                binding.layoutOtp.tvResend.enable()
                binding.layoutOtp.tvResend.setTextColor(Color.BLACK)
                try {
                    val profile = UserProfileDao.getUserProfile()
                    val userId = if (profile?.isLoggedIn == true) profile.lorvefenId else null
                    LorvefenTracking.trackServerError(
                        this@ActCheckOut,
                        userId,
                        t.message,
                        "ActMain.kt",
                        "showVerifyOTPBottomSheet"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                t.printStackTrace()
                MyDialogUtils.showActMessage(this@ActCheckOut, "", -1)
            }
        })
    }

    /**
     * Opens the profile screen for editing. A changed phone comes back through onActivityResult
     * under REQUEST_ACT_PROFILE_EDIT.
     */
    fun openEditProfileScreen() {
        try {
            val intent = Intent(this, ActProfile::class.java)
            intent.putExtra("EXTRA_IS_OPEN_PROFILE", true)
            startActivityForResult(intent, REQUEST_ACT_PROFILE_EDIT)
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts down for 60 seconds and ticks each second. At 45300 ms left the label shows 45,
     * because the division truncates.
     */
    private var otpTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            updateOtpResendTimer(seconds)
        }

        // When the countdown ends, resend becomes tappable again with its plain label.
        override fun onFinish() {
            binding.layoutOtp.tvResend.setText(R.string.resend_without_seconds)
            binding.layoutOtp.tvResend.enable()
            binding.layoutOtp.tvResend.setTextColor(Color.BLACK)
        }
    }

    /**
     * Fills the resend label with the seconds left and underlines the whole text.
     */
    private fun updateOtpResendTimer(seconds: Int) {
        val styledString = getString(R.string.resend, seconds)
        val spannableString = SpannableString(styledString)
        spannableString.setSpan(
            UnderlineSpan(),
            0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.layoutOtp.tvResend.text = spannableString
    }

    /**
     * Starts SMS user consent with no sender filter. The message text is read in onActivityResult
     * under REQUEST_CODE.
     */
    private fun startSmsUserConsent() {
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
            .addOnSuccessListener { }
            .addOnFailureListener { }
    }

    private fun getOtpFromMessage(message: String) {
        // The empty alternative always matches, so this finds the first run of four digits
        // anywhere: "code 4821" gives "4821", and "123456" gives "1234".
        val pattern: Pattern = Pattern.compile("(|^)\\d{4}")
        val matcher: Matcher = pattern.matcher(message)
        if (matcher.find()) {
            binding.layoutOtp.edtOtp.setText(matcher.group(0))
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    companion object {
        const val TAG = "ActCheckOut"
        const val MY_PERMISSION_LOCATION = 1
        /**
         * The Stripe publishable key from ApiDefine, passed to PaymentConfiguration in onCreate.
         */
        private val PUBLISHABLE_KEY = ApiDefine.getPublishableKey()

        /**
         * Passes the chosen product ids as a JSON string array, which onCreate decodes. The caller
         * gets this activity's result under REQUEST_ACT_MAKE_ORDER.
         */
        fun startActivityForResult(
            activity: Activity,
            isFromRegister: Boolean, selectedProductList: List<CartItemModel>,
        ) {
            val intent = Intent(activity, ActCheckOut::class.java)
            intent.putExtra("EXTRA_REGISTER", isFromRegister)
            val idList = ArrayList<String>()
            for (item in selectedProductList) {
                idList.add(item.productId)
            }
            AppLogger.v("start checkout activity idList " + idList.size + " " + idList)
            intent.putExtra("EXTRA_SELECTED_PRODUCT_ID_LIST", Gson().toJson(idList))
            activity.startActivityForResult(
                intent, REQUEST_ACT_MAKE_ORDER
            )
            activity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    /**
     * Inflated first thing in onCreate. The OTP sheet code and onActivityResult use it.
     */
    lateinit var binding: ActivityCheckOut2Binding
}

//..........Activity Result
private const val REQUEST_ORDER_ERROR = 101
/**
 * Request codes for onActivityResult; each value selects one branch there, so they must stay
 * distinct.
 */
private const val REQUEST_ORDER_MESSAGE = 99
private const val REQUEST_ACT_MAKE_ORDER = 109
private const val REQUEST_ACT_PROFILE_EDIT = 401
private const val REQUEST_ACT_LOCATION = 9
private const val REQUEST_CODE = 402
