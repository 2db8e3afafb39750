package com.lorvefen.choppvn.gui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.api.GetLastOrderRequest
import com.lorvefen.choppvn.api.PutRatingOrderApiRequest
import com.lorvefen.choppvn.api.model.GetProductParamModel
import com.lorvefen.choppvn.api.model.response.BaseResponse
import com.lorvefen.choppvn.api.model.response.MakeOrderResponse
import com.lorvefen.choppvn.api.model.response.RewardListResponse
import com.lorvefen.choppvn.api.model.retrofit.RFRandomRedeem
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.constant.ExtraDefine
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SettingDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.ActivityMainBinding
import com.lorvefen.choppvn.deeplink.DeepLinkHelper
import com.lorvefen.choppvn.gui.activity.account.LastOrderDetailActivity
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.activity.group.ActGroupExplore
import com.lorvefen.choppvn.gui.activity.in_store.StoreActivity
import com.lorvefen.choppvn.gui.activity.splash.ActSplash
import com.lorvefen.choppvn.gui.adapter.ConfirmOrderAdapter
import com.lorvefen.choppvn.gui.adapter.ProductImageAdapter
import com.lorvefen.choppvn.gui.adapter.RewardListAdapter
import com.lorvefen.choppvn.gui.adapter.main.MainPagerAdapter
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.gui.customview.layout.CustomViewPager
import com.lorvefen.choppvn.gui.eventhandle.IFragmentBackPress
import com.lorvefen.choppvn.gui.fragment.FragBase
import com.lorvefen.choppvn.gui.fragment.FragRequestProduct
import com.lorvefen.choppvn.gui.fragment.FragTabSearch
import com.lorvefen.choppvn.gui.fragment.account.AccountMenuFragment
import com.lorvefen.choppvn.gui.fragment.account.OrderListTabFragment
import com.lorvefen.choppvn.gui.fragment.account.ProfileConfirmFragment
import com.lorvefen.choppvn.gui.fragment.category.FragTabCategory
import com.lorvefen.choppvn.gui.fragment.explore.FragTabExplore
import com.lorvefen.choppvn.gui.fragment.search.SearchMenuFragment
import com.lorvefen.choppvn.gui.fragment.store.FragTabStores
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.CompanyDbModel
import com.lorvefen.choppvn.model.FeatureDbModel
import com.lorvefen.choppvn.model.InAppResponse
import com.lorvefen.choppvn.model.InAppResult
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.ProductGroupDbModel
import com.lorvefen.choppvn.model.RewardModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.BadgeUtils
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.RewardUtil
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.disable
import com.lorvefen.choppvn.utility.enable
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import retrofit2.Call
import retrofit2.Callback
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The main screen: five tabs in a pager under one toolbar, plus the bottom sheets for the order
 * confirmation, the phone OTP, the random redeem, the order review and the reward list. Deep links,
 * notification taps and screens that forward a link all land here.
 */
class ActMain : ActBase() {

    lateinit var binding: ActivityMainBinding

    // Views bound by ActMain_ViewBinding. The binder looks them up optionally, so each may be null.
    @JvmField var toolBar: Toolbar? = null
    @JvmField var mTabLayoutMain: TabLayout? = null
    @JvmField var mViewPagerMain: CustomViewPager? = null
    @JvmField var mFrameFragmentMain: FrameLayout? = null
    @JvmField var imgCart: ImageButton? = null
    @JvmField var mLayoutRightToolbar: ConstraintLayout? = null
    @JvmField var flCart: FrameLayout? = null
    @JvmField var ivChat: ImageView? = null
    @JvmField var ctUnreadChat: ConstraintLayout? = null
    @JvmField var tvUnreadChat: TextView? = null
    @JvmField var mImgCartOval: ImageView? = null
    @JvmField var ivBack: ImageView? = null
    @JvmField var ivSearch: ImageView? = null
    @JvmField var mLayoutTitleToolbar: ViewGroup? = null
    @JvmField var mTvActionBarTitle: TextView? = null
    @JvmField var mTvSelectSegment: TextView? = null
    @JvmField var layoutNavigationBar: FrameLayout? = null
    @JvmField var mLayoutSearchToolBar: ViewGroup? = null
    @JvmField var searchEditext: EditText? = null
    @JvmField var btnSearch: ImageView? = null
    @JvmField var ivDeleteSearch: ImageView? = null

    /**
     * The store chosen last in the stores tab, its index in MyGlobal's company list, and the
     * product query for it. mCacheListProductGroup holds one list of loaded groups per company.
     */
    var mCompanySelectedModel: CompanyDbModel? = null
    var mCompanySelectedIndex: Int = -1
    var mCacheListProductGroup: ArrayList<ArrayList<ProductGroupDbModel>?> = ArrayList()
    val selectedStoreProductParamModel = GetProductParamModel()

    /**
     * Kept while a guest logs in from search, so the request screen can open with them afterwards.
     */
    var mKeyWordSaveForRequestProduct: String? = ""
    var mContextSaveForRequestProduct: String? = ""

    var mGetDataDone: OrderListTabFragment.OnGetDataDone? = null
    var mPutRatingOrderApiRequest: PutRatingOrderApiRequest? = null
    var rewardListAdapter: RewardListAdapter? = null

    private var mainPagerAdapter: MainPagerAdapter? = null
    private val confirmOrderAdapter = ConfirmOrderAdapter()

    private lateinit var confirmOrderBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var verifyOTPBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var redeemRiceBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var reviewOrderBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var rewardListBottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private var reviewOrder: OrderBaseModel? = null
    private var isReviewChecked = false
    private var mGetLastOrderRequest: GetLastOrderRequest? = null

    private var rewardPage = 0
    private var isLoadingRewards = false
    private var isLoadedAllRewards = false

    /**
     * The VIP flag of the stored user when this screen was built. checkVIP restarts the app when it
     * changes, so prices are loaded again.
     */
    private var isVIP = false
    private var doubleBackToExitPressedOnce = false

    private val ovalAnim: Animation = ScaleAnimation(
        1f, 2f,
        1f, 2f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView: the binder reads the window's decor view.
        ButterKnife.bind(this)
        isVIP = UserProfileDao.getUserProfile()?.isVIP ?: false
        initToolBar()
        setUpViewPager()
        setUpConfirmOrderBottomSheet()
        setUpVerifyOTPBottomSheet()
        setUpRedeemRiceBottomSheet()
        setUpReviewOrderBottomSheet()
        setUpRewardListBottomSheet()
        createListCacheProductGroupByStores()
        parseIntent(intent)
        showInAppMessage()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        refreshCartIcon(false)
        updateSegmentName()
        checkLastOrderForReview()
    }

    override fun onDestroy() {
        otpTimer.cancel()
        ApiCaller.cancelApiRequest(mGetLastOrderRequest)
        super.onDestroy()
    }

    // region toolbar and tabs

    private fun initToolBar() {
        mActionBar = toolBar
        mActionBarTitle = mTvActionBarTitle
        ivBack?.setOnClickListener { onBackPressed() }
        flCart?.setOnClickListener { openYourCart() }
        imgCart?.setOnClickListener { openYourCart() }
        ivChat?.setOnClickListener {
            RewardUtil.achieveReward(this, RewardUtil.REWARD_CUSTOMER_SUPPORT, TAG)
            Util.showDialogChatOption(this)
        }
        ctUnreadChat?.makeGone()
        ivSearch?.setOnClickListener { selectTab(ExtraDefine.MENU_SEARCH_POSITION) }
        ivDeleteSearch?.setOnClickListener { searchEditext?.setText("") }
        mTvSelectSegment?.setOnClickListener {
            val intent = Intent(this, ActSelectSegment::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        }
        updateSegmentName()
        updateActionBarState(ExtraDefine.MainTabToolBarState.HOME)
    }

    private fun updateSegmentName() {
        val segment = SingleTon.currentSegment?.fields ?: return
        // Same rule as the segment picker: the Vietnamese name only for "vi".
        mTvSelectSegment?.text =
            if (TempDataDao.getDisplayLanguage() == "vi") segment.nameVn else segment.name
    }

    private fun setUpViewPager() {
        val adapter = MainPagerAdapter(supportFragmentManager, this)
        adapter.addFragment(FragTabExplore.newInstance(), getString(R.string.tab_main_explore), android.R.drawable.ic_menu_compass)
        adapter.addFragment(FragTabStores.newInstance(), getString(R.string.tab_main_stores), android.R.drawable.ic_menu_mapmode)
        adapter.addFragment(SearchMenuFragment(), getString(R.string.search_products), android.R.drawable.ic_menu_search)
        adapter.addFragment(FragTabCategory.newInstance(), getString(R.string.tab_main_categories), android.R.drawable.ic_menu_sort_by_size)
        adapter.addFragment(AccountMenuFragment(), getString(R.string.tab_main_profile), android.R.drawable.ic_menu_myplaces)
        mainPagerAdapter = adapter
        val pager = mViewPagerMain ?: return
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                MyUtils.hideSoftKeyboard(this@ActMain)
                val fragment = adapter.getItem(position)
                if (fragment is FragBase) {
                    fragment.onMyFragmentResume()
                    fragment.updateActionBar()
                }
            }
        })
        mTabLayoutMain?.let {
            it.setupWithViewPager(pager)
            adapter.setUpTabs(this, it)
        }
    }

    private fun selectTab(position: Int) {
        mViewPagerMain?.currentItem = position
    }

    private fun updateCurrentTabActionBar() {
        val fragment = mainPagerAdapter?.getItem(mViewPagerMain?.currentItem ?: 0)
        if (fragment is FragBase) {
            fragment.updateActionBar()
        }
    }

    /**
     * Shows the toolbar parts each state needs. The bottom tabs hide for screens that cover the
     * whole main area.
     */
    fun updateActionBarState(state: ExtraDefine.MainTabToolBarState) {
        try {
            var hasBack = true
            var hasTitle = true
            var hasSearchInput = false
            var hasRight = true
            var hasNavigation = true
            when (state) {
                ExtraDefine.MainTabToolBarState.HOME, ExtraDefine.MainTabToolBarState.EXPLORE -> hasBack = false
                ExtraDefine.MainTabToolBarState.SEARCH -> {
                    hasBack = false
                    hasTitle = false
                    hasSearchInput = true
                }
                ExtraDefine.MainTabToolBarState.HAS_SEARCH_INPUT_CART -> {
                    hasTitle = false
                    hasSearchInput = true
                }
                ExtraDefine.MainTabToolBarState.REQUEST_PRODUCT, ExtraDefine.MainTabToolBarState.CONFIRM_PROFILE -> {
                    hasRight = false
                    hasNavigation = false
                }
                ExtraDefine.MainTabToolBarState.NO_NAVIGATION_BAR -> hasNavigation = false
                ExtraDefine.MainTabToolBarState.HOME_HAS_BACK,
                ExtraDefine.MainTabToolBarState.HAS_BACK_TITLE_CART,
                ExtraDefine.MainTabToolBarState.ORDER_DETAIL -> {
                }
            }
            val isHome = state == ExtraDefine.MainTabToolBarState.HOME || state == ExtraDefine.MainTabToolBarState.EXPLORE
            ivBack?.visibility = if (hasBack) View.VISIBLE else View.GONE
            mLayoutTitleToolbar?.visibility = if (hasTitle) View.VISIBLE else View.GONE
            mTvActionBarTitle?.visibility = if (hasTitle) View.VISIBLE else View.GONE
            mTvSelectSegment?.visibility = if (isHome) View.VISIBLE else View.GONE
            ivSearch?.visibility = if (isHome) View.VISIBLE else View.GONE
            mLayoutSearchToolBar?.visibility = if (hasSearchInput) View.VISIBLE else View.GONE
            mLayoutRightToolbar?.visibility = if (hasRight) View.VISIBLE else View.GONE
            layoutNavigationBar?.visibility = if (hasNavigation) View.VISIBLE else View.GONE
            mTabLayoutMain?.visibility = if (hasNavigation) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateActionBarTitle(title: String?) {
        mTvActionBarTitle?.text = title
    }

    override fun onBackPressed() {
        if (hideOpenedBottomSheet()) return
        // Screens opened over the tabs (request product, profile confirm) go first.
        if (removeTopFragment()) {
            Handler(Looper.getMainLooper()).post { updateCurrentTabActionBar() }
            return
        }
        val fragment = mainPagerAdapter?.getItem(mViewPagerMain?.currentItem ?: 0)
        if (fragment is IFragmentBackPress && fragment.onMyBackPress()) return
        if (doubleBackToExitPressedOnce) {
            finish()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, getString(R.string.msg_press_again_to_exit), Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 4000)
    }

    private fun hideOpenedBottomSheet(): Boolean {
        val sheets = listOf(
            confirmOrderBottomSheetBehavior, verifyOTPBottomSheetBehavior,
            redeemRiceBottomSheetBehavior, rewardListBottomSheetBehavior
        )
        for (sheet in sheets) {
            if (sheet.state != BottomSheetBehavior.STATE_HIDDEN) {
                sheet.state = BottomSheetBehavior.STATE_HIDDEN
                return true
            }
        }
        // The review sheet closes with Back only when the remote config makes it optional.
        if (reviewOrderBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            if (SingleTon.reviewScreenOptional) hideReviewOrderBottomSheet()
            return true
        }
        return false
    }

    // endregion

    // region cart

    private fun openYourCart() {
        val actCartIntent = Intent(this, ActYourCart::class.java)
        startActivityForResult(actCartIntent, 107)
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    fun refreshCartIcon(isAnimation: Boolean) {
        val cartItemModels: List<CartItemModel> = CartItemDao.getAll()
        runOnUiThread {
            mImgCartOval?.visibility = if (cartItemModels.isNotEmpty()) View.VISIBLE else View.GONE
            if (cartItemModels.isNotEmpty() && isAnimation) {
                ovalAnim.repeatCount = 3
                ovalAnim.repeatMode = Animation.REVERSE
                ovalAnim.duration = OVAL_ANIMATE_TIME.toLong()
                mImgCartOval?.startAnimation(ovalAnim)
            }
            imgCart?.setImageResource(if (cartItemModels.isNotEmpty()) R.drawable.ic_cart_happy else R.drawable.ic_cart)
        }
        BadgeUtils.setBadgeByCart(this)
    }

    /**
     * Merges the cart into the returned "EXTRA_LIST_PRODUCT_ID_CHANGED" map (cart rows win) and
     * hands the intent to every fragment listening for cart changes.
     */
    private fun refreshCartData(data: Intent?) {
        if (data == null) return
        try {
            val listProductCartDb = CartItemDao.getAll()
            if (listProductCartDb.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val changed: HashMap<String, Any?> =
                    if (data.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED"))
                        data.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED") as HashMap<String, Any?>
                    else HashMap()
                for (item in listProductCartDb) {
                    changed[item.productId] = item.quantity
                }
                data.putExtra("EXTRA_LIST_PRODUCT_ID_CHANGED", changed)
            }
            for (listener in ArrayList(mListCartItemChangedListener)) {
                listener?.onCartItemChanged(data)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // endregion

    // region store, search, account and profile screens

    fun saveSelectedStoreInfo(position: Int, company: CompanyDbModel?) {
        mCompanySelectedIndex = position
        mCompanySelectedModel = company
        selectedStoreProductParamModel.stores = company?.firstStoreId
        selectedStoreProductParamModel.page = 1
        MyGlobal.getInstance().selectedCompany = company
    }

    /**
     * One empty cache slot per company in MyGlobal's list, matched by index.
     */
    fun createListCacheProductGroupByStores() {
        val list = ArrayList<ArrayList<ProductGroupDbModel>?>()
        MyGlobal.getInstance().listCompany?.forEach { _ -> list.add(ArrayList()) }
        mCacheListProductGroup = list
    }

    fun updateCacheListProductGroup(list: ArrayList<ProductGroupDbModel>) {
        if (mCompanySelectedIndex >= 0 && mCompanySelectedIndex < mCacheListProductGroup.size) {
            mCacheListProductGroup[mCompanySelectedIndex] = ArrayList(list)
        }
    }

    fun getAccountMenuFragment(): AccountMenuFragment? {
        return mainPagerAdapter?.mListFragment?.getOrNull(ExtraDefine.MENU_ACCOUNT_POSITION) as? AccountMenuFragment
    }

    fun getFragTabSearch(): FragTabSearch? {
        return getSearchMenuFragment()?.getFragTabSearch()
    }

    private fun getSearchMenuFragment(): SearchMenuFragment? {
        return mainPagerAdapter?.mListFragment?.getOrNull(ExtraDefine.MENU_SEARCH_POSITION) as? SearchMenuFragment
    }

    private fun openSearch(keyword: String, isFromDeepLink: Boolean, origin: String?) {
        selectTab(ExtraDefine.MENU_SEARCH_POSITION)
        getSearchMenuFragment()?.openFragTabSearch(keyword, isFromDeepLink, origin)
    }

    /**
     * A deep-linked search that closes sends the user back to the explore tab it came from.
     */
    fun onAdditionalScreenClose(origin: String?) {
        if (isFinishing) return
        if (origin == ExtraDefine.EXTRA_DEEP_LINK_ORIGIN_EXPLORE) {
            selectTab(ExtraDefine.MENU_EXPLORE_POSITION)
        }
    }

    /**
     * Opens the store whose alias matches, as picked in the search suggestions or a flash link.
     */
    fun jumpToStorePage(storeAlias: String?) {
        if (TextUtils.isEmpty(storeAlias)) return
        val listCompany = MyGlobal.getInstance().listCompany ?: return
        for (i in listCompany.indices) {
            val company = listCompany[i] ?: continue
            if (storeAlias == company.alias) {
                saveSelectedStoreInfo(i, company)
                StoreActivity.startActivity(this, company, "", "")
                return
            }
        }
    }

    /**
     * The category is handed over before the tab shows: a tab not built yet keeps it for the
     * category list it builds.
     */
    fun jumpToCategoryPage(categoryAliasOrId: String?) {
        if (!TextUtils.isEmpty(categoryAliasOrId)) {
            val fragment = mainPagerAdapter?.mListFragment?.getOrNull(ExtraDefine.MENU_CATEGORIES_POSITION)
            (fragment as? FragTabCategory)?.autoSearchByCategoryAliasOrId(categoryAliasOrId)
        }
        selectTab(ExtraDefine.MENU_CATEGORIES_POSITION)
    }

    fun openRequestProduct(keyword: String?, context: String?) {
        startFragment(R.id.frame_fragment_main, FragRequestProduct.newInstance(keyword, context))
    }

    /**
     * A Facebook user the backend does not know completes the profile on ActProfile's confirm
     * screen, which ends with the log-in result, as from the log-in hub.
     */
    fun openProfileConfirmToLogin(isRegistered: Boolean) {
        val intent = Intent(this, ActProfile::class.java)
        intent.putExtra("EXTRA_IS_OPEN_PROFILE_TO_LOGIN", true)
        intent.putExtra("isRegistered", isRegistered)
        startActivityForResult(intent, ExtraDefine.RESULT_CODE_LOGIN_AT_MENU)
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    fun onLoginFinishedToRequestProduct() {
        removeTopFragment()
        openRequestProduct(mKeyWordSaveForRequestProduct, mContextSaveForRequestProduct)
    }

    fun openReferralScreen() {
        openProfileScreen("EXTRA_IS_OPEN_REFERRAL", 104)
    }

    fun openEditProfileScreen() {
        openProfileScreen("EXTRA_IS_OPEN_PROFILE", REQUEST_ACT_PROFILE_EDIT)
    }

    fun openFAQsScreen() {
        openProfileScreen("EXTRA_IS_OPEN_FAQ", 104)
    }

    private fun openProfileScreen(extra: String, requestCode: Int) {
        try {
            val intent = Intent(this, ActProfile::class.java)
            intent.putExtra(extra, true)
            startActivityForResult(intent, requestCode)
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openListOrderScreen() {
        openAccountTab { it.scrollToOrderTab() }
    }

    /**
     * The account tab's own pager needs a moment after the switch before its pages can be used.
     */
    private fun openAccountTab(action: (AccountMenuFragment) -> Unit) {
        selectTab(ExtraDefine.MENU_ACCOUNT_POSITION)
        Handler(Looper.getMainLooper()).postDelayed({
            getAccountMenuFragment()?.let {
                try {
                    action(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 300)
    }

    fun checkVIP() {
        val user = UserProfileDao.getUserProfile()
        if (user != null && user.isVIP != isVIP) {
            val intent = Intent(this, ActSplash::class.java)
            startActivity(intent)
            finish()
        }
    }

    fun copyToClipBoard(text: String?, message: String?) {
        try {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
            MyToast.showToast(this, message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openLogin(requestCode: Int) {
        val intent = Intent(this, ActLoginFacebook::class.java)
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
    }

    // endregion

    // region intents and deep links

    private fun parseIntent(intent: Intent?) {
        if (intent == null) return
        try {
            if (intent.getBooleanExtra("EXTRA_IS_CONFIRM_ORDER", false)) {
                val response = MyGlobal.getGson().fromJson(
                    intent.getStringExtra("EXTRA_CONFIRM_ORDER"), MakeOrderResponse::class.java
                )
                intent.removeExtra("EXTRA_IS_CONFIRM_ORDER")
                refreshCartIcon(true)
                if (response != null) showConfirmOrderBottomSheet(response)
            }
            if (intent.getBooleanExtra("EXTRA_IS_FROM_REWARD", false)) {
                val reward = MyGlobal.getGson().fromJson(intent.getStringExtra("EXTRA_REWARD"), RewardModel::class.java)
                intent.removeExtra("EXTRA_IS_FROM_REWARD")
                if (reward != null) RewardUtil.showRewardInfoDialog(this, reward, true)
            }
            if (intent.getBooleanExtra("EXTRA_IS_FROM_DEEP_LINK", false)) {
                intent.removeExtra("EXTRA_IS_FROM_DEEP_LINK")
                parseDeepLink(
                    intent.getStringExtra("EXTRA_DEEP_LINK_HOST") ?: "",
                    intent.getStringExtra("EXTRA_DEEP_LINK_VALUE_1") ?: "",
                    intent.getStringExtra("EXTRA_DEEP_LINK_VALUE_2") ?: "",
                    intent.getStringExtra("EXTRA_DEEP_LINK_VALUE_3") ?: "",
                    ExtraDefine.EXTRA_DEEP_LINK_ORIGIN_EXPLORE
                )
            }
            // Links that a group, collection or store screen could not handle itself.
            if (intent.hasExtra("EXTRA_HOST")) {
                val host = intent.getStringExtra("EXTRA_HOST") ?: ""
                val data = intent.getStringExtra("EXTRA_DATA") ?: ""
                val origin = intent.getStringExtra("EXTRA_ORIGIN")
                intent.removeExtra("EXTRA_HOST")
                parseDeepLink(host, data, "", "", origin)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A feature's type carries a link "host::value".
     */
    fun onFeatureClicked(featureDbModel: FeatureDbModel?, origin: String?) {
        dd.v("ActMain onFeatureClicked model $featureDbModel origin $origin")
        parseDeepLinkString(featureDbModel?.type, origin)
    }

    private fun parseDeepLinkString(deepLink: String?, origin: String?) {
        if (TextUtils.isEmpty(deepLink)) return
        val data = DeepLinkHelper.parseDeepLink(deepLink)
        if (data == null || data.isEmpty()) return
        parseDeepLink(data[0], if (data.size > 1) data[1] else "", "", "", origin)
    }

    private fun parseDeepLink(host: String, value1: String, value2: String, value3: String, origin: String?) {
        dd.v("parseDeepLink host $host value1 $value1 value2 $value2 value3 $value3 origin $origin")
        try {
            when (host) {
                "open", "" -> {
                }
                "web" -> if (value1.isNotEmpty()) openSingleWebAct(value1)
                "product", "products" -> parseDeepLinkForProduct(value1)
                "cart", "productInCart", "checkout" -> parseDeepLinkForCart(value1)
                "collection", "collections" -> parseDeepLinkForCollection(value1)
                "recipe", "recipes" -> parseDeepLinkForRecipe(value1)
                "video" -> if (value1.isNotEmpty()) {
                    val intent = Intent(this, ActPlayRecipe::class.java)
                    intent.putExtra("ID_YOUTUBE", value1)
                    startActivity(intent)
                    overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
                }
                "group", "groups" -> if (value1.isNotEmpty()) parseDeepLinkForGroupExplore(value1)
                "flash" -> jumpToStorePage(value1)
                "company_alias" -> parseDeepLinkForCompanyAlias(value1, value2, value3)
                "category", "categories" -> jumpToCategoryPage(value1)
                "keyword", "search" -> openSearch(value1, true, origin)
                "stores", "storecategory" -> selectTab(ExtraDefine.MENU_STORES_POSITION)
                "order" -> openAccountTab {
                    it.scrollToOrderTab()
                    it.openOrderDetail(value1)
                }
                "orders" -> openAccountTab {
                    it.scrollToOrderTab()
                    if (value1.isNotEmpty()) it.openOrderDetail(value1)
                }
                "account" -> openAccountTab {
                    when (value1) {
                        "orders" -> {
                            it.scrollToOrderTab()
                            if (value2.isNotEmpty()) it.openOrderDetail(value2)
                        }
                        "favorite" -> it.scrollToFavoriteTab()
                        else -> it.scrollToProfileTab()
                    }
                }
                "favorite", "accountProducts" -> openAccountTab { it.scrollToFavoriteTab() }
                "profile", "menu" -> openAccountTab { it.scrollToProfileTab() }
                "referral" -> openReferralScreen()
                "promo" -> if (value1.isNotEmpty()) {
                    // The code is only kept for the cart; nothing opens.
                    TempDataDao.setKeyDeepLinkPromo(value1)
                    Toast.makeText(this, getString(R.string.applied_to_cart), Toast.LENGTH_SHORT).show()
                }
                "freshchat" -> Util.chatWithCustomerSupport(this, 1)
                "signin" -> if (!UserProfileDao.isUserLoggedIn()) openLogin(ExtraDefine.RESULT_CODE_LOGIN_AT_MENU)
                "register" -> if (!UserProfileDao.isUserLoggedIn()) {
                    startActivityForResult(Intent(this, ActSignUp::class.java), 111)
                    overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
                }
                "forgotpass", "confirm-password", "password-reset" -> {
                    val intent = Intent(this, ActResetPass::class.java)
                    intent.putExtra("TOKEN", value1)
                    startActivity(intent)
                }
                "customer-request" -> {
                    if (UserProfileDao.isUserLoggedIn()) openRequestProduct("", "profile")
                    else openLogin(ExtraDefine.RESULT_CODE_LOGIN_TO_REQUEST_PRODUCT_AT_MENU)
                }
                "redeem-rice" -> showRewardListBottomSheet()
                "redeem-rice-random" -> showRedeemRiceBottomSheet()
            }
        } catch (e: Exception) {
            dd.e("parseDeepLink error " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * "/alias/categories/id" opens the store at that category, "/alias/id" at that product.
     */
    private fun parseDeepLinkForCompanyAlias(storeAlias: String, value: String, subValue: String) {
        val listCompany = MyGlobal.getInstance().listCompany ?: return
        for (i in listCompany.indices) {
            val company = listCompany[i] ?: continue
            if (storeAlias == company.alias) {
                saveSelectedStoreInfo(i, company)
                if (value == "categories") {
                    StoreActivity.startActivity(this, company, "", subValue)
                } else {
                    StoreActivity.startActivity(this, company, value, "")
                }
                return
            }
        }
    }

    private fun openSingleWebAct(url: String) {
        val intent = Intent(this, ActSingleWebView::class.java)
        intent.putExtra("EXTRA_URL", url)
        startActivity(intent)
    }

    private fun parseDeepLinkForProduct(productId: String) {
        if (TextUtils.isEmpty(productId)) return
        getProductById(productId, ActBase.OnGettingProductByIdListener { product ->
            if (product != null) openProductDetail(product, "product")
        })
    }

    /**
     * As ActGroupExplore's cart links: a product found in the cached data opens its detail; one fetched from the
     * server is put in the cart before the cart opens.
     */
    private fun parseDeepLinkForCart(productId: String) {
        if (TextUtils.isEmpty(productId)) return
        val cached = searchProductInCachedData(productId)
        if (cached != null) {
            openProductDetail(cached, "product")
            return
        }
        getProductById(productId, ActBase.OnGettingProductByIdListener { product ->
            if (product != null) {
                addProductToCartAtMinimum(this, product)
                refreshCartIcon(true)
                openYourCart()
            }
        })
    }

    private fun parseDeepLinkForRecipe(recipeId: String) {
        if (TextUtils.isEmpty(recipeId)) return
        RestfulController.getRecipe(this, TAG, "parseDeepLinkForRecipe", recipeId,
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.obj == null) return
                    openRecipe(msg.obj as RecipeJsonModel)
                }
            })
    }

    private fun parseDeepLinkForCollection(collectionId: String) {
        if (TextUtils.isEmpty(collectionId)) return
        RestfulController.getCollection(this, TAG, "parseDeepLinkForCollection", collectionId,
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.obj == null) return
                    openCollection(msg.obj as CollectionJsonModel)
                }
            })
    }

    /**
     * A group heading or a group link opens the whole group on its own screen.
     */
    fun parseDeepLinkForGroupExplore(groupId: String?) {
        if (TextUtils.isEmpty(groupId)) return
        RestfulController.getMoreGroupExplore(this, TAG, "parseDeepLinkForGroupExplore", groupId, 0,
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    val group = msg.obj as? GroupExploreJsonModel ?: return
                    ActGroupExplore.startActivity(this@ActMain, group)
                }
            })
    }

    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MyLog.e("onActivityResult from actMain")
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                102, 107 -> {
                    refreshCartIcon(resultCode == RESULT_OK)
                    if (resultCode == RESULT_OK) refreshCartData(data)
                }
                111, ExtraDefine.RESULT_CODE_LOGIN_AT_MENU -> if (resultCode == RESULT_OK) {
                    onLoginDone()
                    showVerifyOTPBottomSheetIfNeeded()
                }
                ExtraDefine.RESULT_CODE_LOGIN_TO_REQUEST_PRODUCT_AFTER_SEARCH -> if (resultCode == RESULT_OK) {
                    onLoginDone()
                    val isRegistered = data?.getBooleanExtra("isRegistered", false) ?: false
                    startFragment(
                        R.id.frame_fragment_main,
                        ProfileConfirmFragment.newInstance(
                            ProfileConfirmFragment.CalledFrom.SEARCH_TO_REQUEST_PRODUCT_AT_MAIN, isRegistered
                        )
                    )
                }
                ExtraDefine.RESULT_CODE_LOGIN_TO_REQUEST_PRODUCT_AT_MENU -> if (resultCode == RESULT_OK) {
                    onLoginDone()
                    if (UserProfileDao.isUserLoggedIn()) openRequestProduct("", "profile")
                }
                REQUEST_ACT_PROFILE_EDIT -> if (resultCode == RESULT_OK) {
                    val newPhone = data?.getStringExtra("EXTRA_NEW_PHONE") ?: ""
                    if (newPhone.isNotEmpty() && verifyOTPBottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                        binding.layoutOtp.tvPhoneNumber.text = newPhone
                    }
                    refreshCartIcon(false)
                }
                104 -> refreshCartIcon(false)
                ExtraDefine.RESULT_CODE_OVERLAY_SETTING -> {
                    TempDataDao.setHasCheckOverlaySetting(true)
                    Util.showDialogChatOption(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onLoginDone() {
        RewardUtil.achieveReward(this, RewardUtil.REWARD_REGISTER, TAG)
        getAccountMenuFragment()?.let {
            if (it.isAdded) it.refreshFragProfileAfterLogin()
        }
    }

    // region confirm-order sheet

    private fun setUpConfirmOrderBottomSheet() {
        confirmOrderBottomSheetBehavior = BottomSheetBehavior.from(binding.flConfirmOrder)
        with(confirmOrderBottomSheetBehavior) {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        confirmOrderAdapter.listener = ConfirmOrderClickListener(this)
        binding.rvConfirmOrder.layoutManager = LinearLayoutManager(this)
        binding.rvConfirmOrder.adapter = confirmOrderAdapter
    }

    private fun showConfirmOrderBottomSheet(response: MakeOrderResponse) {
        confirmOrderAdapter.orderResponse = response
        confirmOrderBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideConfirmOrderBottomSheet() {
        confirmOrderBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    // endregion

    // region OTP sheet

    /**
     * Hidden at start and not draggable; the container swallows taps meant for views below it.
     */
    private fun setUpVerifyOTPBottomSheet() {
        verifyOTPBottomSheetBehavior = BottomSheetBehavior.from(binding.flOtp)
        with(verifyOTPBottomSheetBehavior) {
            saveFlags = BottomSheetBehavior.SAVE_SKIP_COLLAPSED
            isHideable = true
            isDraggable = false
            state = BottomSheetBehavior.STATE_HIDDEN
            skipCollapsed = true
        }
        binding.flOtp.setOnClickListener(VerifyOtpEmptyClickListener)
        binding.layoutOtp.ivOtpClose.setOnClickListener {
            otpTimer.cancel()
            hideVerifyOTPBottomSheet()
        }
        binding.layoutOtp.tvResend.setOnClickListener { getNewOTP() }
        binding.layoutOtp.tvUpdateYourPhone.setOnClickListener { openEditProfileScreen() }
        binding.layoutOtp.btnConfirm.setOnClickListener(VerifyOtpClickListener(this))
    }

    /**
     * After a login, a user whose phone is not yet verified is asked for the code when the
     * settings require OTP.
     */
    private fun showVerifyOTPBottomSheetIfNeeded() {
        val user = UserProfileDao.getUserProfile() ?: return
        if (!SingleTon.otpRequired || !user.isLoggedIn) return
        val status = user.verification?.phone?.status
        if (status != "verified") {
            showVerifyOTPBottomSheet()
        }
    }

    fun showVerifyOTPBottomSheet() {
        binding.layoutOtp.tvPhoneNumber.text = UserProfileDao.getUserProfile()?.phone ?: ""
        verifyOTPBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        getNewOTP()
    }

    fun hideVerifyOTPBottomSheet() {
        verifyOTPBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun getNewOTP() {
        RestfulController.getOTP(object : Callback<BaseResponse<Int>> {
            override fun onResponse(call: Call<BaseResponse<Int>>, response: retrofit2.Response<BaseResponse<Int>>) {
                if (response.isSuccessful && response.body()?.error == null) {
                    binding.layoutOtp.tvResend.disable()
                    binding.layoutOtp.tvResend.setTextColor(ContextCompat.getColor(this@ActMain, R.color.grey_8C))
                    otpTimer.start()
                } else {
                    binding.layoutOtp.tvResend.setText(R.string.resend_without_seconds)
                    binding.layoutOtp.tvResend.enable()
                    binding.layoutOtp.tvResend.setTextColor(Color.BLACK)
                    val message = response.body()?.error?.message ?: ""
                    dd.v("message error $message")
                    MyDialogUtils.showActMessage(this@ActMain, message, -1)
                }
            }

            override fun onFailure(call: Call<BaseResponse<Int>>, t: Throwable) {
                binding.layoutOtp.tvResend.setText(R.string.resend_without_seconds)
                binding.layoutOtp.tvResend.enable()
                binding.layoutOtp.tvResend.setTextColor(Color.BLACK)
                try {
                    val profile = UserProfileDao.getUserProfile()
                    val userId = if (profile?.isLoggedIn == true) profile.lorvefenId else null
                    LorvefenTracking.trackServerError(this@ActMain, userId, t.message, "ActMain.kt", "showVerifyOTPBottomSheet")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                t.printStackTrace()
                MyDialogUtils.showActMessage(this@ActMain, "", -1)
            }
        })
    }

    private val otpTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = (millisUntilFinished / 1000).toInt()
            val spannableString = SpannableString(getString(R.string.resend, seconds))
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.layoutOtp.tvResend.text = spannableString
        }

        override fun onFinish() {
            binding.layoutOtp.tvResend.setText(R.string.resend_without_seconds)
            binding.layoutOtp.tvResend.enable()
            binding.layoutOtp.tvResend.setTextColor(Color.BLACK)
        }
    }

    // endregion

    // region redeem-rice sheet

    private fun setUpRedeemRiceBottomSheet() {
        redeemRiceBottomSheetBehavior = BottomSheetBehavior.from(binding.flRedeemRice)
        with(redeemRiceBottomSheetBehavior) {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Close hides the sheet it sits in.
        binding.buttonClose.setOnClickListener {
            hideRedeemRiceBottomSheet()
            hideConfirmOrderBottomSheet()
        }
        binding.buttonRewardClose.setOnClickListener { hideRedeemRiceBottomSheet() }
        binding.buttonRewardContinue.setOnClickListener { showRedeemRiceBottomSheet() }
        // Bags 2 and 3 are the bag image turned -16° and 22°, as in the redeem dialog.
        val bag: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.random_redeem_bag)
        if (bag != null) {
            val matrix = Matrix()
            matrix.postRotate(-16f)
            binding.randomBag2.setImageBitmap(Bitmap.createBitmap(bag, 0, 0, bag.width, bag.height, matrix, true))
            val matrix2 = Matrix()
            matrix2.postRotate(22f)
            binding.randomBag3.setImageBitmap(Bitmap.createBitmap(bag, 0, 0, bag.width, bag.height, matrix2, true))
        }
    }

    /**
     * The bag picker, over the account tab whose token count it changes. Guests are sent to sign
     * up first, since redeeming spends the account's tokens.
     */
    fun showRedeemRiceBottomSheet() {
        val user = UserProfileDao.getUserProfile()
        if (user == null || !user.isLoggedIn) {
            startActivityForResult(Intent(this, ActSignUp::class.java), 111)
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
            return
        }
        selectTab(ExtraDefine.MENU_ACCOUNT_POSITION)
        binding.tokenCount.text = user.commonTokenCount.toString()
        val listener = RedeemRiceClickListener(this, user)
        for (bagView in listOf(binding.randomBag1, binding.randomBag2, binding.randomBag3)) {
            bagView.isClickable = true
            bagView.setOnClickListener(listener)
        }
        binding.llReward.makeGone()
        binding.llRedeemRice.makeVisible()
        redeemRiceBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Shows the gift won and the balance left. Continue comes back only if another redeem is
     * affordable.
     */
    fun showRewardBottomSheet(context: Context, redeem: RFRandomRedeem, product: ProductDbModel, newTokenCount: Int) {
        try {
            binding.tokenRewardCount.text = newTokenCount.toString()
            binding.giftName.text = product.name
            binding.rewardDescription.text = redeem.fields?.title ?: ""
            if (TextUtils.isEmpty(product.brand)) {
                binding.layoutGiftBrand.makeGone()
            } else {
                binding.giftBrand.text = product.brand
                binding.layoutGiftBrand.makeVisible()
            }
            if (TextUtils.isEmpty(product.origin)) {
                binding.layoutGiftOrigin.makeGone()
            } else {
                binding.giftOrigin.text = product.origin
                binding.layoutGiftOrigin.makeVisible()
            }
            binding.buttonRewardContinue.visibility =
                if (newTokenCount >= SingleTon.randomRedeemCost) View.VISIBLE else View.GONE
            try {
                val photos = redeem.fields.photo2x
                if (photos != null && photos.isNotEmpty()) {
                    GlideImageLoader.loadImageHasProgressBar(context, binding.giftImage, photos[0].url, binding.giftImageProgressBar)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.llRedeemRice.makeGone()
            binding.llReward.makeVisible()
            redeemRiceBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            refreshCartIcon(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideRedeemRiceBottomSheet() {
        redeemRiceBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    // endregion

    // region review-order sheet

    private fun setUpReviewOrderBottomSheet() {
        reviewOrderBottomSheetBehavior = BottomSheetBehavior.from(binding.flReviewOrder)
        with(reviewOrderBottomSheetBehavior) {
            isHideable = true
            isDraggable = false
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.flReviewOrder.setOnClickListener(VerifyOtpEmptyClickListener)
        binding.ivReviewClose.setOnClickListener { hideReviewOrderBottomSheet() }
        binding.rvReviewImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Submit stays off until at least one star is given.
        binding.reviewRatingBar.setOnRatingChangeListener { _, rating, _ ->
            binding.btnReviewSubmit.isEnabled = rating > 0
        }
        binding.btnReviewSubmit.setOnClickListener { callApiRatingOrder() }
        binding.tvReviewAtAndViewDetail.setOnClickListener {
            reviewOrder?.let { LastOrderDetailActivity.startActivityForResult(this, it) }
        }
    }

    /**
     * Once per screen: when the order placed last has been completed since, it is offered for
     * review. The saved order is cleared only after a rating goes through.
     */
    private fun checkLastOrderForReview() {
        if (isReviewChecked) return
        val lastOrderJson = TempDataDao.getLastOrderJson()
        val user = UserProfileDao.getUserProfile()
        if (TextUtils.isEmpty(lastOrderJson) || user == null || !user.isLoggedIn) return
        isReviewChecked = true
        val lastOrderId = try {
            MyGlobal.getGson().fromJson(lastOrderJson, OrderBaseModel::class.java)?.orderId
        } catch (e: Exception) {
            null
        } ?: return
        ApiCaller.cancelApiRequest(mGetLastOrderRequest)
        mGetLastOrderRequest = GetLastOrderRequest(this, user.lorvefenId,
            Response.Listener { response: ApiRequestBase.MyApiResponse ->
                val orders = response.data as? List<*> ?: return@Listener
                for (order in orders) {
                    if (order is OrderBaseModel && order.orderId == lastOrderId && order.isCompleted) {
                        runOnUiThread { showReviewOrderBottomSheet(order) }
                        break
                    }
                }
            },
            Response.ErrorListener { error: VolleyError? -> MyLog.e("checkLastOrderForReview error: $error") })
        MyGlobal.getInstance().requestQueue.add(mGetLastOrderRequest)
    }

    private fun showReviewOrderBottomSheet(order: OrderBaseModel) {
        reviewOrder = order
        try {
            LorvefenTracking.screenOrderFeedback(this, order)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvReviewOrderAlias.text = order.alias
        binding.tvReviewAtAndViewDetail.text = formatCompletedAt(order.completedAt)
        binding.rvReviewImages.adapter = ProductImageAdapter(order.cart)
        val earnedCashback = order.billing?.earnedCashback ?: 0.0
        if (earnedCashback > 0.0) {
            binding.tvReviewCashback.text = getString(R.string.rating_cashback)
            binding.tvReviewEarnedCashback.text = "\u0111" + MyTextUtils.formatMoneyFloatValue(earnedCashback, this)
            binding.ctReviewCashback.makeVisible()
        } else {
            binding.ctReviewCashback.makeGone()
        }
        binding.ivReviewClose.visibility = if (SingleTon.reviewScreenOptional) View.VISIBLE else View.GONE
        binding.reviewRatingBar.rating = 0f
        binding.btnReviewSubmit.isEnabled = false
        binding.edtReviewComment.setText("")
        reviewOrderBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * completedAt is an ISO UTC time; it shows as the date and the time in GMT+7, "16h30" in
     * Vietnamese and "04:30 PM" otherwise.
     */
    private fun formatCompletedAt(completedAt: String?): String {
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            parser.timeZone = TimeZone.getTimeZone("UTC")
            val date = parser.parse(completedAt!!.substring(0, 19))!!
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val timeFormat = if (TempDataDao.getDisplayLanguage() == "vi")
                SimpleDateFormat("HH'h'mm", Locale.ENGLISH) else SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val zone = TimeZone.getTimeZone("GMT+07:00")
            dateFormat.timeZone = zone
            timeFormat.timeZone = zone
            String.format(getString(R.string.rating_order_screen_description), dateFormat.format(date), timeFormat.format(date))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun callApiRatingOrder() {
        val order = reviewOrder ?: return
        val listener = ReviewOrderListener(this)
        MyDialogUtils.showProgressDialog(this, "", ReviewOrderCancelListener(listener))
        MyUtils.hideSoftKeyboard(this)
        ApiCaller.cancelApiRequest(mPutRatingOrderApiRequest)
        mPutRatingOrderApiRequest = PutRatingOrderApiRequest(
            order.orderId,
            5, binding.reviewRatingBar.rating.toInt(), binding.edtReviewComment.text.toString().trim(),
            this,
            ReviewOrderSuccessListener(listener),
            ReviewOrderErrorListener(listener)
        )
        MyGlobal.getInstance().requestQueue.add(mPutRatingOrderApiRequest)
    }

    fun onRatingSuccess() {
        TempDataDao.setLastOrderJson("")
        TempDataDao.increaseCountNumberRated()
        RewardUtil.achieveReward(this, RewardUtil.REWARD_ORDER_REVIEWED, TAG)
        hideReviewOrderBottomSheet()
        if (checkShowReferral()) {
            TempDataDao.increaseCountNumberShowingReferral()
            openReferralScreen()
        }
    }

    /**
     * The referral screen follows a rating once enough orders were rated, and only until it has
     * been shown the configured number of times.
     */
    private fun checkShowReferral(): Boolean {
        if (!UserProfileDao.isUserLoggedIn()) return false
        return try {
            val referralProgram = MyGlobal.getInstance().settingModel.referralProgram
            TempDataDao.getCountNumberRated() >= referralProgram.countToShow &&
                    TempDataDao.getCountNumberShowingReferral() < referralProgram.countToHide
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun hideReviewOrderBottomSheet() {
        reviewOrderBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        MyUtils.hideSoftKeyboard(this)
    }

    // endregion

    // region reward-list sheet

    private fun setUpRewardListBottomSheet() {
        rewardListBottomSheetBehavior = BottomSheetBehavior.from(binding.flRewardList)
        with(rewardListBottomSheetBehavior) {
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        val adapter = RewardListAdapter()
        adapter.listener = RewardListBottomSheetListener(this)
        rewardListAdapter = adapter
        binding.layoutReward.rvReward.layoutManager = LinearLayoutManager(this)
        binding.layoutReward.rvReward.adapter = adapter
        // The next page loads when the list reaches its end.
        binding.layoutReward.rvReward.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadRewardList(rewardPage + 1)
                }
            }
        })
        binding.layoutReward.ivRewardClose.setOnClickListener { hideRewardListBottomSheet() }
        binding.layoutReward.btnCloseDetail.setOnClickListener { binding.layoutReward.ctRewardDetail.makeGone() }
    }

    fun showRewardListBottomSheet() {
        binding.layoutReward.ctRewardDetail.makeGone()
        rewardListAdapter?.clearData()
        rewardPage = 0
        isLoadedAllRewards = false
        isLoadingRewards = false
        loadRewardList(1)
        rewardListBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideRewardListBottomSheet() {
        rewardListBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun loadRewardList(page: Int) {
        if (isLoadingRewards || isLoadedAllRewards) return
        isLoadingRewards = true
        binding.layoutReward.ctLoading.makeVisible()
        RestfulController.getRewards(page, object : Callback<RewardListResponse> {
            override fun onResponse(call: Call<RewardListResponse>, response: retrofit2.Response<RewardListResponse>) {
                isLoadingRewards = false
                binding.layoutReward.ctLoading.makeGone()
                val list = response.body()?.data ?: emptyList()
                rewardPage = page
                // A short page is the last one.
                if (list.size < REWARD_PAGE_LIMIT) isLoadedAllRewards = true
                if (page == 1) {
                    rewardListAdapter?.rewardList = list.toMutableList()
                } else {
                    rewardListAdapter?.addRewardList(list)
                }
            }

            override fun onFailure(call: Call<RewardListResponse>, t: Throwable) {
                isLoadingRewards = false
                binding.layoutReward.ctLoading.makeGone()
                t.printStackTrace()
                LorvefenTracking.trackServerError(this@ActMain, Util.getIdUser(), t.message, TAG, "loadRewardList")
            }
        })
    }

    // endregion

    // region in-app messages

    /**
     * The in-app messages come with the start-up data; when that did not bring them, they are asked
     * for with the timeline of those already shown.
     */
    private fun showInAppMessage() {
        val inAppList = SingleTon.inAppResultList
        if (inAppList != null) {
            showInAppMessage(inAppList)
            return
        }
        RestfulController.getInAppV2(object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val list = (msg.obj as? InAppResponse)?.list ?: return
                if (!isFinishing) showInAppMessage(list)
            }
        })
    }

    /**
     * Shows the first published in-app message that is due. A message already shown returns after
     * its interval in hours; an interval below 0 shows it once.
     */
    private fun showInAppMessage(inAppList: List<InAppResult>) {
        val now = System.currentTimeMillis()
        val timeline = TempDataDao.getInAppMap()
        for (inApp in inAppList) {
            val fields = inApp.fields ?: continue
            if (fields.published == false) continue
            val lastShown = timeline[inApp.id]
            if (lastShown != null) {
                if (fields.interval < 0) continue
                if (now - lastShown < TimeUnit.HOURS.toMillis(fields.interval.toLong())) continue
            }
            showInAppDialog(inApp, now)
            return
        }
    }

    private fun showInAppDialog(inApp: InAppResult, now: Long) {
        try {
            val fields = inApp.fields
            SingleTon.currentInAppResult = inApp
            val builder = AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(fields.heading)
                .setMessage(fields.description)
            val photos = fields.photo2x
            if (photos != null && photos.isNotEmpty()) {
                val imageView = ImageView(this)
                imageView.adjustViewBounds = true
                GlideImageLoader.loadImage(this, imageView, photos[0].url)
                builder.setView(imageView)
            }
            val cta = fields.getCTA()
            if (!TextUtils.isEmpty(cta)) {
                builder.setPositiveButton(cta) { dialog, _ ->
                    LorvefenTracking.trackSelectPromotion(this, inApp)
                    dialog.dismiss()
                    parseDeepLinkString(fields.payload, ExtraDefine.EXTRA_DEEP_LINK_ORIGIN_EXPLORE)
                }
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            builder.show()
            TempDataDao.addInAppTimeLine(inApp.id, now)
            TempDataDao.setTempDataString(TempDataDao.KEY_LAST_SHOW_IN_APP_TIME, now.toString())
            LorvefenTracking.trackViewPromotion(this, inApp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // endregion

    companion object {
        private const val TAG = "ActMain"
        private const val OVAL_ANIMATE_TIME = 200
        private const val REWARD_PAGE_LIMIT = 20
        private const val REQUEST_ACT_PROFILE_EDIT = 401
    }
}

/**
 * Puts the product in the cart at its minimum quantity, as the cart links and the store do. Without multi-store
 * carts, a product of another store is refused with a message.
 */
internal fun addProductToCartAtMinimum(activity: Activity, product: ProductDbModel) {
    try {
        val settingModel = SettingDao.getSettingModel()
        if (settingModel != null && !settingModel.allowMultipleStore) {
            val carts: List<CartItemModel> = CartItemDao.getAll()
            if (carts.isNotEmpty() && carts[0].storeId != product.storeSelectingId) {
                MyDialogUtils.showConfirmMessageOneButton(
                    activity, activity.getString(R.string.dialog_title),
                    activity.getString(R.string.msg_support_mutil_store), null, null
                )
                return
            }
        }
        product.storeName = ReuseCodeUtils.getStoreName(product.storeSelectingId)
        val model = CartItemModel(product)
        model.quantity = product.minimum
        if (!TextUtils.isEmpty(product.quickLink)) {
            model.thumbnail = product.quickLink
        }
        model.save()
        product.quantityFromCart = product.minimum
        product.save()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
