/*
 * Shows the account screen as a tab pager and, while no one is logged in, a panel with saved
 * unregistered token counts, a redeem-progress bar and Facebook and email login buttons. The
 * `user` field is read from UserProfileDao and decides through isLogged whether the pager has
 * three pages (orders, profile, menu) or only the menu page. A Facebook login runs as a chain: the
 * LoginManager callback calls requestFacebookUserProfile, which calls
 * searchUserByFacebookIdNewApi. That step then either calls registerUser or refreshes the profile
 * with updateUserProfile. Email sign-up and login come back through onActivityResult with request
 * code 111. onActivityResult also forwards every result to the Facebook callbackManager, which
 * initForFacebook must create first.
 */
package com.lorvefen.choppvn.gui.fragment.account

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.android.volley.Response
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.api.GetUserProfileRequest
import com.lorvefen.choppvn.api.PostRegisterApiRequest
import com.lorvefen.choppvn.api.PostUserByFacebookIdApiRequest
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.OrderLocalDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.gui.activity.ActLoginEmail
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.activity.ActProfile
import com.lorvefen.choppvn.gui.activity.ActSignUp
import com.lorvefen.choppvn.gui.adapter.ProfilePagerAdapter
import com.lorvefen.choppvn.gui.adapter.TokenProgressAdapter
import com.lorvefen.choppvn.gui.customview.MySwipeViewPager
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.gui.customview.TVFontLato
import com.lorvefen.choppvn.gui.fragment.FragMainBase
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.tracking.gcm.MyGcmUtils
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyFacebookUtils
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.RewardUtil
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.tabs.TabLayout

import org.json.JSONObject

@Deprecated(message = "not used")
class NoLoginProfileTabFragment : FragMainBase() {
    /**
     * Cached profile, read once when the fragment is built. drawProfile and the 111 result branch
     * reload it, and isLogged and updateUserProfile read it.
     */
    private var user: UserProfileModel? = UserProfileDao.getUserProfile()

    /**
     * ButterKnife fields stay null until onCreateView binds them, so the !! uses elsewhere in this
     * class need a created view.
     */
    @JvmField
    @BindView(R.id.rv_token_progress_3)
    var rvTokenProgress3: RecyclerView? = null

    @JvmField
    @BindView(R.id.tv_login_via_email)
    var btnEmailLogin: TVFontLato? = null

    @JvmField
    @BindView(R.id.redeem_3)
    var ivRedeem3: ImageView? = null

    @JvmField
    @BindView(R.id.viewpager_profile)
    var viewPagerProfile: MySwipeViewPager? = null

    @JvmField
    @BindView(R.id.common_token_count_3)
    var commonTokenCount3: TVFontLato? = null

    @JvmField
    @BindView(R.id.uncommon_token_count_3)
    var uncommonTokenCount3: TVFontLato? = null

    @JvmField
    @BindView(R.id.layout_menu_root)
    var mLayoutMenuRoot: LinearLayout? = null

    @JvmField
    @BindView(R.id.tablayout_profile)
    var tabLayoutProfile: TabLayout? = null
    /**
     * Unlike the annotated fields, this button and the not-logged-in panel are found by hand in
     * bindComponentViews.
     */
    private var btnFacebookLogin: Button? = null
    private var mLayoutNotLoggedIn: ViewGroup? = null
    /**
     * Created in initForFacebook, the first step of onCreateView. onActivityResult dereferences
     * it, so a result that arrives before onCreateView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * Each request is kept so that a new call, or cancelling its progress dialog, can cancel the
     * one still in flight through ApiCaller.cancelApiRequest.
     */
    private var mPostUserByFacebookIdApiRequest: PostUserByFacebookIdApiRequest? = null
    private var mGetUserProfileRequest: GetUserProfileRequest? = null
    private var mPostRegisterApiRequest: PostRegisterApiRequest? = null
    private var tokenProgressAdapter: TokenProgressAdapter? = null
    private var profilePagerAdapter: ProfilePagerAdapter? = null

    /**
     * The order matters here. The callback manager must exist before any result arrives.
     * ButterKnife must bind before bindComponentViews, because that method dereferences
     * btnEmailLogin with !!. The pager needs the bound viewPagerProfile and tabLayoutProfile.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initForFacebook()

        val view = inflater.inflate(R.layout.fragment_profile, container, false)
        ButterKnife.bind(this, view)
        bindComponentViews(view)
        setupProfileViewPager()

        animateProfileInfo()
        RewardUtil.achieveReward(context, RewardUtil.REWARD_PUSH_ALLOWED, TAG)
        return view
    }

    /**
     * Sets 500 ms animations with a 3000 ms stagger between children whenever menu rows change,
     * appear or disappear. A missing root makes the !! throw, and the catch only prints the
     * exception.
     */
    private fun animateProfileInfo() {
        try {
            val transition = LayoutTransition()
            transition.setStagger(LayoutTransition.CHANGING, 3000)
            transition.setDuration(500)
            transition.setStagger(LayoutTransition.DISAPPEARING, 3000)
            transition.setStagger(LayoutTransition.APPEARING, 3000)
            mLayoutMenuRoot!!.layoutTransition = transition
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a new adapter on every call from profileFragments and titleList, so the page count
     * follows isLogged at that moment: three pages when logged in, one when not.
     */
    fun setupProfileViewPager() {
        profilePagerAdapter = ProfilePagerAdapter(childFragmentManager, this.profileFragments, this.titleList)

        // consume all touches so the pages cannot be swiped
        viewPagerProfile!!.setOnTouchListener { v, event -> true }

        // TOTAL_FRAG is 3, so all three logged-in pages stay alive while another is shown.
        viewPagerProfile!!.offscreenPageLimit = TOTAL_FRAG
        viewPagerProfile!!.adapter = profilePagerAdapter
        // The tab strip takes its labels from the adapter titles, so titleList must stay parallel
        // to profileFragments.
        tabLayoutProfile!!.setupWithViewPager(viewPagerProfile)
        tabLayoutProfile!!.visibility = View.VISIBLE
    }

    /**
     * Creates new fragment instances on each read. The logged-in order matches
     * FRAG_LAST_ORDER_POSITION 0, FRAG_PROFILE_POSITION 1 and FRAG_MENU_POSITION 2. Without a
     * login the menu page is the only page, at index 0.
     */
    private val profileFragments: List<Fragment>
        get() {
            val fragments = ArrayList<Fragment>()

            if (isLogged) {
                fragments.add(OrderListTabFragment.newInstance())
                fragments.add(ProfileTabFragment.newInstance())
            }
            fragments.add(FragProfileOptions.newInstance())

            return fragments
        }

    /**
     * One title per page, in the same order as profileFragments. With no context a title becomes
     * an empty string.
     */
    private val titleList: List<String>
        get() {
            val titleList = ArrayList<String>()

            if (isLogged) {
                titleList.add(context?.getString(R.string.account_tab_orders) ?: "")
                titleList.add(context?.getString(R.string.account_tab_profile) ?: "")
            }
            titleList.add(context?.getString(R.string.account_tab_menu) ?: "")
            return titleList
        }

    override fun onResume() {
        super.onResume()
        dd.v("FragProfile onResume")
        // This server refresh uses the `user` value from before drawProfile reloads it from the
        // DAO on the next line.
        updateUserProfile()
        drawProfile()

        if (null != profilePagerAdapter) {
            if (isLogged) {
                // A pager built while logged out has a single page. After a login that returns
                // here, the count is 1, which is below 2, so the pager is rebuilt with three
                // pages.
                if (profilePagerAdapter!!.count < 2) {
                    setupProfileViewPager()
                }
            }
            if (isLogged) {
                // Fires the register reward on every resume where the pager has more than one
                // page. Example: after the rebuild above, the count is 3 and the reward call runs.
                if (profilePagerAdapter!!.count > 1) {
                    RewardUtil.achieveReward(context, RewardUtil.REWARD_REGISTER, "FragProfile")
                }
            }
        }
        mActivity.setActionBarTitle(getString(R.string.profile_title))
    }

    /**
     * Counts orders whose status is "in progress" or "scheduled" and writes the count into the
     * first tab title. Example: two such orders give the orders label plus " (2)". A null or empty
     * list leaves the title unchanged. Index 0 is the orders page only in the logged-in layout.
     */
    private fun updateOrderNotification() {
        val orderList = OrderLocalDao.getListOrder() ?: return

        if (orderList.size > 0) {
            var unHandleOrderCount = 0
            for (order in orderList) {
                if (order.status == "in progress" || order.status == "scheduled") {
                    unHandleOrderCount++
                }
            }

            if (unHandleOrderCount > 0) {
                profilePagerAdapter!!.setTitle(FRAG_LAST_ORDER_POSITION, context?.getString(R.string.account_tab_orders) + " (" + unHandleOrderCount + ")")
            } else {
                profilePagerAdapter!!.setTitle(FRAG_LAST_ORDER_POSITION, context?.getString(R.string.account_tab_orders) ?: "")
            }
        }
    }

    /**
     * Both login buttons use this fragment as their click listener, so their clicks arrive in
     * onClick. The casts throw if the layout lacks either view.
     */
    private fun bindComponentViews(view: View) {
        mLayoutNotLoggedIn = view.findViewById<View>(R.id.layout_not_log_in) as ViewGroup
        btnFacebookLogin = view.findViewById<View>(R.id.btn_login_facebook) as Button
        btnFacebookLogin!!.setOnClickListener(this)
        btnEmailLogin!!.setOnClickListener(this)
    }

    /**
     * Registers a callback on the shared LoginManager for logins started by onClick. The results
     * reach it only because onActivityResult forwards them to callbackManager.
     */
    private fun initForFacebook() {
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                requestFacebookUserProfile(loginResult)
                MyLog.i("onSuccess login Facebook registerCallback")
            }

            // On cancel, logOut clears any partial Facebook session.
            override fun onCancel() {
                LoginManager.getInstance().logOut()
                MyLog.i("onCancel login Facebook registerCallback")
            }

            override fun onError(exception: FacebookException) {
                // An authorization error while a token exists logs out and starts the login again
                // with the same permissions. Without a token the user sees a toast. Every other
                // error type is only logged.
                if (exception is FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                        LoginManager.getInstance().logInWithReadPermissions(this@NoLoginProfileTabFragment, callbackManager, MyFacebookUtils.LIST_KEYS)
                    } else {
                        MyToast.showToast(activity, getString(R.string.face_book_error))
                    }
                }
                MyLog.i("onError login Facebook registerCallback: $exception")
            }
        })
    }

    /**
     * Reloads `user` first so isLogged reflects a login finished elsewhere. Logged in, it hides
     * the guest panel. Otherwise it shows the panel, hides the tab strip and fills in the token
     * views. Exceptions are printed and swallowed.
     */
    fun drawProfile() {
        try {
            user = UserProfileDao.getUserProfile()
            if (isLogged) {
                mLayoutNotLoggedIn!!.visibility = View.GONE
            } else {
                mLayoutNotLoggedIn!!.visibility = View.VISIBLE
                tabLayoutProfile!!.visibility = View.GONE
                drawUnregisterProfileLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Caps the saved common tokens at the redeem cost for the progress bar. Example: with a cost
     * of 10, 14 tokens give 10 and 3 tokens give 3.
     */
    fun calculateTokenProgress(): Int {
        val tokenCount = TempDataDao.getUnregisteredCommonTokens()
        return if (tokenCount > SingleTon.randomRedeemCost) SingleTon.randomRedeemCost else tokenCount
    }

    fun drawUnregisterProfileLayout() {
        val commonTokenTemp = TempDataDao.getUnregisteredCommonTokens()
        // Pads counts from 1 to 9 to two digits: 7 shows as "07", while 0 shows as "0" and 12 as
        // "12".
        commonTokenCount3!!.text = (if (commonTokenTemp > 0 && commonTokenTemp < 10) "0" else "") + commonTokenTemp

        val uncommonTokenCount = TempDataDao.getUnregisteredUncommonTokens()
        val uncommonTokenText = if (uncommonTokenCount > 0 && uncommonTokenCount < 10) "0" + uncommonTokenCount else "" + uncommonTokenCount
        uncommonTokenCount3!!.text = uncommonTokenText

        // The adapter and its horizontal layout manager are set up once. Later redraws only push
        // the new progress value.
        if (tokenProgressAdapter == null) {
            tokenProgressAdapter = TokenProgressAdapter(context, SingleTon.randomRedeemCost, calculateTokenProgress())
            rvTokenProgress3!!.adapter = tokenProgressAdapter
            val llm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvTokenProgress3!!.layoutManager = llm
        } else {
            tokenProgressAdapter!!.updateProgress(calculateTokenProgress())
        }

        val colorMatrix = ColorMatrix()
        // The redeem icon shows in full colour only when uncommon tokens reach the redeem cost.
        // The progress bar above uses common tokens instead.
        if (uncommonTokenCount >= SingleTon.randomRedeemCost) {
            colorMatrix.setSaturation(1f)
        } else {
            colorMatrix.setSaturation(0f) //0 means grayscale
        }
        val filter = ColorMatrixColorFilter(colorMatrix)
        ivRedeem3!!.colorFilter = filter

        val defaultAuthenticationOptions = SingleTon.authenticationOptions
        if (defaultAuthenticationOptions != null) {

            // Options with a null type are skipped. A disabled email or Facebook option hides its
            // button, and nothing in this method shows a hidden button again. The "appleid" option
            // changes nothing.
            for (model in defaultAuthenticationOptions) {
                when (model.type ?: continue) {
                    "appleid" -> {
                    }
                    "email" -> if (!model.isEnabled) {
                        btnEmailLogin!!.visibility = View.GONE
                    }
                    "facebook" -> if (!model.isEnabled) {
                        btnFacebookLogin!!.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)

        // When handleClickBlock returns true, the click is dropped before any action.
        if (MyUtils.handleClickBlock(view)) {
            return
        }
        try {
            when (view.id) {
                R.id.btn_login_facebook -> {
                    // Logging out first makes the login start with no cached Facebook session. The
                    // outcome returns through onActivityResult to the callback registered in
                    // initForFacebook.
                    LoginManager.getInstance().logOut()
                    LoginManager.getInstance().logInWithReadPermissions(this@NoLoginProfileTabFragment, MyFacebookUtils.LIST_KEYS)
                }
                R.id.tv_login_via_email -> {
                    // The email button opens sign-up, not login, and passes no email.
                    openActSignUpViaEmail(null)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses request code 111, the same as sign-up, so both flows land in the same onActivityResult
     * branch.
     */
    private fun openActLoginViaEmail() {
        try {
            val intent = Intent(mActivity, ActLoginEmail::class.java)
            super.startActivityForResult(intent, 111)
            mActivity.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun openActSignUpViaEmail(email: String?) {
        dd.v("openActSignUpViaEmail")
        try {
            val intent = Intent(mActivity, ActSignUp::class.java)
            // A null email is stored as a null extra under "EMAIL".
            intent.putExtra("EMAIL", email)
            startActivityForResult(intent, 111)
            mActivity.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only RESULT_OK triggers the app branches. Every result, whatever its code, is still passed
     * to super and then to the Facebook callbackManager, which needs its own login results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                111 -> {
                    try {
                        user = UserProfileDao.getUserProfile()
                        callGetFavoriteProductsApi(user)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Reads the "isRegistered" flag, which is false without data. When the host is
                // ActProfile, the profile confirm screen opens after a 200 ms delay posted to a
                // Handler on the calling thread's looper.
                105 -> {
                    try {
                        var isRegister = false
                        if (null != data) {
                            isRegister = data.getBooleanExtra("isRegistered", false)
                        }

                        if (mActivity is ActProfile) {
                            val handler = android.os.Handler()
                            val finalIsRegister = isRegister
                            handler.postDelayed({ (mActivity as ActProfile).openFragProfileConfirm(finalIsRegister, ProfileConfirmFragment.CalledFrom.PROFILE_TO_REQUEST_PRODUCT) }, 200)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The progress dialog opened here stays up through the graph request. It is closed on a graph
     * error or a parse failure, or later by searchUserByFacebookIdNewApi. Cancelling the dialog
     * cancels the Facebook-id lookup.
     */
    fun requestFacebookUserProfile(loginResult: LoginResult) {
        MyDialogUtils.showProgressDialog(context, getString(R.string.msg_cho_chut_nha)) { dialogInterface -> ApiCaller.cancelApiRequest(mPostUserByFacebookIdApiRequest) }
        val graphRequest = GraphRequest.newMeRequest(loginResult.accessToken) { `object`, response ->
            if (null != response?.error) {
                MyDialogUtils.dismissProgressDialog()
                MyToast.showToast(context, getString(R.string.face_book_error))
            } else {
                try {
                    // The parsed profile is saved before the server lookup, which uses its
                    // facebookId and accessToken.
                    val userProfileModel = MyFacebookUtils.parseUserProfileInfo(response)
                    userProfileModel.save()
                    searchUserByFacebookIdNewApi(userProfileModel.facebookId, userProfileModel.accessToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                    MyDialogUtils.dismissProgressDialog()
                    MyToast.showToast(context, getString(R.string.face_book_error))
                }

            }
        }
        graphRequest.parameters = MyFacebookUtils.getParameter()
        graphRequest.executeAsync()
    }

    // search user by facebookId
    private fun searchUserByFacebookIdNewApi(faceBookId: String, accessToken: String) {
        // Cancels any earlier lookup so only the newest response drives navigation.
        ApiCaller.cancelApiRequest(mPostUserByFacebookIdApiRequest)
        mPostUserByFacebookIdApiRequest = PostUserByFacebookIdApiRequest(faceBookId, accessToken, context, Response.Listener { response ->
            try {
                MyLog.d("mGetUserByFacebookIdApiRequest done from UI: response: " + response.data)
                hideProgressDialog()

                var isUserLoggedIn = false
                // A UserProfileModel with an empty lorvefenId goes to registration, otherwise the
                // profile is refreshed. Any other response opens the profile confirm screen in its
                // not-registered form.
                if (response.data is UserProfileModel) {
                    // UI work is posted with runOnUiThread because navigation and redraws must run
                    // on the main thread. ActMain also redraws the profile panel, while ActProfile
                    // only refreshes and loads favourites.
                    val userModel = response.data as UserProfileModel
                    activity?.runOnUiThread {
                        try {
                            if (TextUtils.isEmpty(userModel.lorvefenId)) {
                                registerUser(userModel)
                            } else {
                                if (activity is ActProfile) {
                                    if (TextUtils.isEmpty(userModel.lorvefenId)) {
                                        (activity as ActProfile).openFragProfileConfirm(false)
                                    } else {
                                        updateUserProfile()
                                        callGetFavoriteProductsApi(userModel)
                                    }
                                } else if (activity is ActMain) {
                                    if (TextUtils.isEmpty(userModel.lorvefenId)) {
                                        getActMain()?.openProfileConfirmToLogin(false)
                                    } else {
                                        updateUserProfile()
                                        drawProfile()
                                        callGetFavoriteProductsApi(userModel)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Set as soon as the response holds a UserProfileModel, before the posted UI
                    // work runs. It keeps the fallback below from also firing.
                    isUserLoggedIn = true
                }

                if (!isUserLoggedIn) {
                    activity?.runOnUiThread {
                        try {
                            if (activity is ActProfile) {
                                (activity as ActProfile).openFragProfileConfirm(false)
                            } else if (activity is ActMain) {
                                getActMain()?.openProfileConfirmToLogin(false)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }, Response.ErrorListener { error ->
            LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), getString(R.string.error_post_user_by_facebook_id), TAG, "searchUserByFacebookIdNewApi")
            hideProgressDialog()
            Log.e(TAG, "searchUserByFacebookId", error)
        })

        MyGlobal.getInstance().requestQueue.add(mPostUserByFacebookIdApiRequest)
    }

    /**
     * Does nothing when `user` is null or not logged in. Otherwise it cancels the earlier refresh
     * and requests the profile by the cached lorvefenId.
     */
    internal fun updateUserProfile() {
        val userModel = user ?: return

        if (userModel.isLoggedIn) {
            ApiCaller.cancelApiRequest(mGetUserProfileRequest)

            val listener = Response.Listener<ApiRequestBase.MyApiResponse> { response ->
                dd.v("updateUserProfile done from UI: response: " + response.data.toString())
                dd.v("updateUserProfile done from UI: response is UserProfileModel " + (response.data is UserProfileModel).toString())
                if (response.data is UserProfileModel) {
                    val newUserModel = response.data as UserProfileModel

                    // Responses without a lorvefenId are ignored; otherwise they are merged into the
                    // cached user and the profile tab is redrawn on the UI thread.
                    if (!TextUtils.isEmpty(newUserModel.lorvefenId)) {
                        try {
                            this@NoLoginProfileTabFragment.user!!.update(newUserModel)
                            this@NoLoginProfileTabFragment.activity?.runOnUiThread {
                                if (isLogged) {
                                    tabProfile!!.drawProfileLayout()
                                    tabProfile!!.setupTokenAnimation()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }

            val errorListener = Response.ErrorListener { error ->
                LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), getString(R.string.error_get_user_profile), TAG, "updateUserProfile")
                MyLog.e("updateUserProfile error: $error")
            }

            mGetUserProfileRequest = GetUserProfileRequest(context, userModel.lorvefenId, listener, errorListener)
            MyGlobal.getInstance().requestQueue.add(mGetUserProfileRequest)
        }
    }

    /**
     * Fills in the device token and locale before posting. The progress dialog's cancel action
     * cancels this register request.
     */
    internal fun registerUser(mUserProfileModel: UserProfileModel) {
        MyUtils.hideSoftKeyboard(activity)
        MyDialogUtils.showProgressDialog(activity, getString(R.string.msg_cho_chut_nha)) { dialogInterface -> ApiCaller.cancelApiRequest(mPostRegisterApiRequest) }

        ApiCaller.cancelApiRequest(mPostRegisterApiRequest)

        mUserProfileModel.deviceToken = MyGcmUtils.registerGcmId(activity, false)
        mUserProfileModel.locale = MyUtils.getGlobalLanguageCode()

        mPostRegisterApiRequest = PostRegisterApiRequest(mUserProfileModel, activity, Response.Listener { response ->
            var isKeepDialog = false
            dd.v("mPostRegisterApiRequest done from UI: response: " + response.data)
            try {
                if (response.data is UserProfileModel) {
                    val userModel = response.data as UserProfileModel
                    // A successful registration clears locally stored orders and resets the saved
                    // deep-link referrer key. The progress dialog is left open on this path,
                    // because isKeepDialog stays false.
                    OrderLocalDao.deleteAll()
                    // Reset DeepLinkSavedKey
                    TempDataDao.setKeyReferrerCodeDeepLinkSaved("")
                    callGetFavoriteProductsApi(userModel)
                } else {
                    // A non-profile response is parsed as JSON. An "error" object is turned into
                    // specific messages. Without one, the generic Volley handler runs with a null
                    // error. Either way the dialog is hidden.
                    val errorObject = JSONObject(response.data.toString()).optJSONObject("error")
                    if (null != errorObject) {
                        showRegisterErrorMess(errorObject)
                    } else {
                        MyErrorHandle.handleVolleyError(null, activity)
                    }
                    isKeepDialog = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse or handling failure shows the unknown-error message and hides the
                // dialog.
                MyErrorHandle.handleUnKnownError(activity, false)
                isKeepDialog = true
            }

            if (isKeepDialog) {
                hideProgressDialog()
            }
        }, Response.ErrorListener { error ->
            LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), getString(R.string.error_post_register), TAG, "registerUser")
            dd.e("mPostRegisterApiRequest error: $error")
            hideProgressDialog()
            MyErrorHandle.handleVolleyError(error, activity)
        })
        mPostRegisterApiRequest!!.setType(PostRegisterApiRequest.Type.REGISTER)
        MyGlobal.getInstance().requestQueue.add(mPostRegisterApiRequest)
    }

    /**
     * The !! sits outside the try, so a null model throws NullPointerException to the caller. An
     * empty lorvefenId returns early, and a filled one also ends the method with no further work.
     */
    internal fun callGetFavoriteProductsApi(userProfileModel: UserProfileModel?) {
        val lorvefenId = userProfileModel!!.lorvefenId

        try {
            if (TextUtils.isEmpty(lorvefenId)) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showRegisterErrorMess(errorObj: JSONObject) {
        try {
            if (null != activity) {
                activity!!.runOnUiThread {

                    try {
                        // Marks a phone failure when "phone" is true or 1. Example: {"phone":1}
                        // sets only this flag, so no message shows and the unknown-error fallback
                        // is also skipped.
                        val isPhoneFailed = errorObj.optBoolean("phone") || errorObj.optInt("phone") == 1


                        val isPhoneTaken = errorObj.optInt("code", -1) == 118

                        // Codes 130 and 119, or an "inviteCode" flag, mark a promo failure. Only
                        // code 130 shows a message. Example: {"code":119} shows nothing and also
                        // skips the fallback below.
                        val isPromoCodeFailed = errorObj.optBoolean("inviteCode") || errorObj.optInt("inviteCode") == 1 || errorObj.optInt("code") == 130 || errorObj.optInt("code") == 119

                        if (isPhoneTaken) {
                            //phone taken, show error
                            try {
                                // Code 118 shows the phone-exists message with request code 101.
                                MyDialogUtils.showActMessage(activity, getString(R.string.msg_phone_existed), 101, false)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        if (isPromoCodeFailed) {
                            if (errorObj.optInt("code", -1) == 130) {
                                try {
                                    MyDialogUtils.showActMessage(activity, getString(R.string.msg_this_promo_code_is_used), 101, false)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        }

                        if (!isPhoneFailed && !isPromoCodeFailed && !isPhoneTaken) {
                            // neither phone, phone taken nor promo code was flagged: display unknown error
                            MyErrorHandle.handleUnKnownError(activity, false)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * On the UI thread, when the host is ActMain, asks its account menu fragment to refresh after
     * login. A null menu fragment throws inside the try and is only printed.
     */
    fun nextStep() {
        try {
            if (null != activity) {
                activity!!.runOnUiThread {
                    try {
                        if (mActivity is ActMain) {
                            (mActivity as ActMain).getAccountMenuFragment()!!.refreshFragProfileAfterLogin()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Jumps to index 2 and opens the invite screen on the options page there. Only
     * NullPointerException is caught, so other exceptions, such as a failed cast, reach the
     * caller.
     */
    fun openShareScreen() {
        dd.v("openShareScreen")
        try {
            viewPagerProfile!!.currentItem = FRAG_MENU_POSITION
            val fragmentOptions = profilePagerAdapter!!.getItem(FRAG_MENU_POSITION) as FragProfileOptions
            fragmentOptions.openFragInviteFriend()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the page at index 1 as the profile tab. Any exception, such as a null adapter or a
     * page of another type, is printed and gives null.
     */
    val tabProfile: ProfileTabFragment?
        get() {
            try {
                return profilePagerAdapter!!.getItem(FRAG_PROFILE_POSITION) as ProfileTabFragment
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

    /**
     * Same as tabProfile, but for the orders page at index 0.
     */
    val tabOrders: OrderListTabFragment?
        get() {
            try {
                return profilePagerAdapter!!.getItem(FRAG_LAST_ORDER_POSITION) as OrderListTabFragment
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

    /**
     * True only when a cached user exists and reports isLoggedIn. The pager layout, the guest
     * panel and the profile refresh all depend on it.
     */
    val isLogged: Boolean
        get() = user != null && user!!.isLoggedIn

    fun scrollViewPagerToTab(tabPosition: Int) {
        viewPagerProfile!!.currentItem = tabPosition
    }

    /**
     * Both !! throw when the orders tab is missing or orderId is null.
     */
    fun openOrderDetail(orderId: String?) {
        val orderTab = tabOrders
        orderTab!!.openOrderDetail(orderId!!)
    }

    companion object {

        /**
         * Used as the pager's offscreen page limit. It equals the page count of the logged-in
         * layout.
         */
        private const val TOTAL_FRAG = 3

        /**
         * Page indexes in the logged-in layout that profileFragments builds.
         */
        const val FRAG_LAST_ORDER_POSITION = 0
        const val FRAG_PROFILE_POSITION = 1
        const val FRAG_MENU_POSITION = 2

        @JvmStatic
        fun newInstance(): NoLoginProfileTabFragment {
            val fragment = NoLoginProfileTabFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
