/*
 * Shows the account screen: a three-page pager of order, favorite and profile tabs, plus a
 * no-login panel with credit, token count and email or Facebook sign-in buttons for a missing or
 * logged-out user. Facebook sign-in runs as a chain. The SDK callback fetches the Graph profile,
 * searchUserByFacebookIdNewApi looks the Facebook id up on the server, and a profile without a
 * lorvefenId goes on to registerUser. A known profile instead refreshes the layout and reloads the
 * server profile through updateUserProfile. Login state is decided from the user field, which is
 * read from UserProfileDao at construction and read again on resume and by the layout refresh
 * methods. Each of the three Volley requests cancels its earlier request before a new one is
 * queued on the app-wide queue.
 */
package com.lorvefen.choppvn.gui.fragment.account

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.api.GetUserProfileRequest
import com.lorvefen.choppvn.api.PostRegisterApiRequest
import com.lorvefen.choppvn.api.PostUserByFacebookIdApiRequest
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.constant.ExtraDefine
import com.lorvefen.choppvn.database.CategoryDao
import com.lorvefen.choppvn.database.OrderLocalDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.FragmentAccountMenuBinding
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.activity.ActSignUp
import com.lorvefen.choppvn.gui.activity.ActProfile
import com.lorvefen.choppvn.gui.activity.account.AboutActivity
import com.lorvefen.choppvn.gui.activity.splash.ActSplash
import com.lorvefen.choppvn.gui.adapter.TokenProgressAdapter
import com.lorvefen.choppvn.gui.adapter.account.AccountMenuPagerAdapter
import com.lorvefen.choppvn.gui.customview.MyToast
import com.lorvefen.choppvn.gui.fragment.FragTabBase
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.tracking.firebase.LorvefenTrackingDefine
import com.lorvefen.choppvn.tracking.gcm.MyGcmUtils
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyFacebookUtils
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.PrefUtils
import com.lorvefen.choppvn.utility.RewardUtil
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.material.tabs.TabLayoutMediator
import org.json.JSONObject
import java.util.Locale

class AccountMenuFragment : FragTabBase() {

    /**
     * Set in onCreateView; scrollViewPagerToTab checks isInitialized first, while the other
     * methods assume it is already set.
     */
    private lateinit var binding: FragmentAccountMenuBinding

    /**
     * Each request field holds the last Volley request of its kind, so that a new call, or
     * cancelling the progress dialog, can cancel it through ApiCaller.cancelApiRequest before it
     * is replaced.
     */
    private var getUserProfileRequest: GetUserProfileRequest? = null
    private var postUserByFacebookIdApiRequest: PostUserByFacebookIdApiRequest? = null
    private var postRegisterApiRequest: PostRegisterApiRequest? = null

    /**
     * Must be created (in setUpFacebookLogin, from onCreateView) before onActivityResult runs,
     * since that method forwards every result to it.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * While true, the fade-in and fade-out animations of ivHighlight restart each other;
     * setUpNoLoginLayout sets it.
     */
    private var isAnimateToken = false
    private var tokenProgressAdapter: TokenProgressAdapter? = null

    private var pagerAdapter: AccountMenuPagerAdapter? = null

    /**
     * Read from UserProfileDao when the fragment is constructed, so init sees the profile stored
     * at that moment; onResume, updateLayoutForLogin and updateProfile read it again.
     */
    private var user: UserProfileModel? = UserProfileDao.getUserProfile()

    /**
     * init and initListeners use binding, so inflation comes first; the root is not attached to
     * container here because the fragment manager attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountMenuBinding.inflate(inflater, container, false)
        init()
        initListeners()
        return binding.root
    }

    /**
     * Each resume re-reads the stored profile, asks the server for fresh data when a profile
     * exists, and then resets the no-login panel and the selected page.
     */
    override fun onResume() {
        super.onResume()
        mIsVisited = true
        user = UserProfileDao.getUserProfile()
        if (user != null) {
            updateUserProfile()
        }
        updateLayoutForLogin()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the result of the login screen started by logInWithReadPermissions(this, ...) to
        // the Facebook SDK, which then calls the callback registered in setUpFacebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * setUpFacebookLogin runs first so callbackManager exists before any listener can start a
     * login. The no-login panel is filled only when the profile loaded at construction is missing
     * or logged out. The push reward is requested on every view creation.
     */
    private fun init() {
        setUpFacebookLogin()
        setUpViewPager()
        if (user == null || !user!!.isLoggedIn) {
            setUpNoLoginLayout()
        }
        RewardUtil.achieveReward(context, RewardUtil.REWARD_PUSH_ALLOWED, TAG)
    }

    private fun initListeners() {
        // Started from the activity, not the fragment, so the result with request code 111 reaches
        // the activity's onActivityResult rather than this fragment's.
        binding.btnLoginEmail.setOnClickListener {
            val myIntent = Intent(activity, ActSignUp::class.java)
            activity?.startActivityForResult(myIntent, 111)
            activity?.overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        }

        binding.btnLoginFacebook.setOnClickListener {
            // Logging out first drops any cached Facebook session so the login starts fresh; the
            // fragment is passed as the host so that its onActivityResult receives the result.
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, MyFacebookUtils.LIST_KEYS)
        }

        // Both dialogs check MyUtils.handleClickBlock on the clicked view before opening.
        binding.tvLanguage.setOnClickListener { displayLanguageSelectionDialog(it) }

        binding.tvContact.setOnClickListener { displayContactDialog(it) }

        binding.tvAbout.setOnClickListener {
            context?.let {
                AboutActivity.startActivity(it)
            }
        }

        binding.ivRedeem.setOnClickListener {
            getActMain()?.showRewardListBottomSheet()
        }
    }

    private fun setUpViewPager() {
        pagerAdapter = AccountMenuPagerAdapter(this)
        binding.viewpager.adapter = pagerAdapter

        // Titles follow the page index: ORDER_FRAGMENT_POSITION (0) gets the orders title,
        // FAVORITE_FRAGMENT_POSITION (1) the favorites title, and any other index, including
        // PROFILE_FRAGMENT_POSITION (2), the profile title.
        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            when (position) {
                ORDER_FRAGMENT_POSITION -> {
                    tab.text = getString(R.string.account_tab_orders)
                }
                FAVORITE_FRAGMENT_POSITION -> {
                    tab.text = getString(R.string.account_tab_favorite)
                }
                else -> {
                    tab.text = getString(R.string.account_tab_profile)
                }
            }
        }.attach()

        // Made visible only after the adapter and the tab titles are attached.
        binding.viewpager.makeVisible()
    }

    private fun setUpNoLoginLayout() {
        // A missing user shows a credit of 0.0. The language value passed to the formatter falls
        // back to 2 when mActivity is null.
        val creditValue = user?.credits ?: 0.0
        val moneyText = MyTextUtils.formatMoneyFloatValue(creditValue, if (mActivity == null) 2 else LanguageSupport.getCurrentLanguageInt(mActivity))
        binding.tvCreditValue.text = moneyText

        val tokenValue = TempDataDao.getUnregisteredCommonTokens()
        // Counts from 1 to 9 get a leading zero before they go into the string: 7 becomes "07",
        // while 0 stays "0" and 12 stays "12".
        val riceValue = tokenValue.let {
            val first = "0"
            val end = if (it in 1..9) first else ""
            getString(R.string.total_token_over_base, end + tokenValue)
        }
        binding.tvRiceValue.text = riceValue

        // Applies a full-saturation colour filter to the redeem icon and starts the blinking
        // highlight; any failure is only printed.
        try {
            val matrix = ColorMatrix()
            isAnimateToken = true
            matrix.setSaturation(1f)
            val filter = ColorMatrixColorFilter(matrix)

            binding.ivRedeem.colorFilter = filter

            if (isAnimateToken) {
                animateTokenHighlight()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Hides a login button when the server's authentication option of type facebook or email
        // is disabled. Other types are ignored, a null list changes nothing, and no button is
        // shown again here.
        SingleTon.authenticationOptions?.forEach { item ->
            item.type?.let { type ->
                when (type) {
                    "facebook" -> {
                        if (!item.isEnabled) {
                            binding.btnLoginFacebook.makeGone()
                        }
                    }

                    "email" -> {
                        if (!item.isEnabled) {
                            binding.btnLoginEmail.makeGone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Two 500 ms fades, each delayed 300 ms, chain through their end listeners: the end of fade-in
     * starts fade-out, and the end of fade-out starts fade-in, so one full blink takes 300 + 500 +
     * 300 + 500 = 1600 ms. When isAnimateToken is false at an end, ivHighlight is left invisible
     * and the chain stops.
     */
    private fun animateTokenHighlight() {
        try {
            val fadeIn = AlphaAnimation(0f, 1f)
            fadeIn.duration = 500
            fadeIn.startOffset = 300

            val fadeOut = AlphaAnimation(1f, 0f)
            fadeOut.duration = 500
            fadeOut.startOffset = 300

            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {

                }

                override fun onAnimationRepeat(arg0: Animation) {

                }

                override fun onAnimationEnd(arg0: Animation) {
                    if (isAnimateToken) {
                        binding.ivHighlight.visibility = View.VISIBLE
                        binding.ivHighlight.startAnimation(fadeOut)
                    } else {
                        binding.ivHighlight.visibility = View.INVISIBLE
                    }
                }
            })

            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {

                }

                override fun onAnimationRepeat(arg0: Animation) {

                }

                override fun onAnimationEnd(arg0: Animation) {
                    if (isAnimateToken) {
                        binding.ivHighlight.visibility = View.VISIBLE
                        binding.ivHighlight.startAnimation(fadeIn)
                    } else {
                        binding.ivHighlight.visibility = View.INVISIBLE
                    }
                }
            })

            binding.ivHighlight.startAnimation(fadeIn)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Caps the unregistered token count at SingleTon.randomRedeemCost: with a cost of 50, 80
     * tokens give 50 and 30 tokens give 30.
     */
    private fun calculateTokenProgress(): Int {

        val unregisteredCommonTokens = TempDataDao.getUnregisteredCommonTokens()
        val progress = if (unregisteredCommonTokens > SingleTon.randomRedeemCost) {
            SingleTon.randomRedeemCost
        } else {
            unregisteredCommonTokens
        }
        return progress
    }

    private fun setUpFacebookLogin() {
        callbackManager = CallbackManager.Factory.create()
        // Registers a callback on the shared LoginManager for the results delivered through
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Success continues the sign-in chain by reading the Facebook profile.
                requestFacebookUserProfile(loginResult)
                dd.v("onSuccess login Facebook registerCallback")
            }

            override fun onCancel() {
                LoginManager.getInstance().logOut()
                dd.v("onCancel login Facebook registerCallback")
            }

            override fun onError(exception: FacebookException) {
                // An authorisation error while an access token exists logs out and starts the
                // login again; without a token a toast is shown. Other FacebookException types are
                // only logged.
                if (exception is FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                        LoginManager.getInstance().logInWithReadPermissions(this@AccountMenuFragment, callbackManager, MyFacebookUtils.LIST_KEYS)
                    } else {
                        MyToast.showToast(activity, getString(R.string.face_book_error))
                    }
                }
                dd.v("onError login Facebook registerCallback: $exception")
            }
        })
    }

    /**
     * The progress dialog stays open through the later server lookup, and cancelling it cancels
     * postUserByFacebookIdApiRequest. The Graph "me" request runs asynchronously with the
     * parameters from MyFacebookUtils.getParameter, which are set before executeAsync.
     */
    fun requestFacebookUserProfile(loginResult: LoginResult) {
        MyDialogUtils.showProgressDialog(context, getString(R.string.msg_cho_chut_nha)) { dialog -> ApiCaller.cancelApiRequest(postUserByFacebookIdApiRequest) }
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { `object`, response ->
            if (response?.error != null) {
                MyDialogUtils.dismissProgressDialog()
                MyToast.showToast(context, getString(R.string.face_book_error))
            } else {
                try {
                    val userProfile = MyFacebookUtils.parseUserProfileInfo(response)
                    // The parsed profile is saved locally before the server lookup uses its
                    // Facebook id and token.
                    userProfile.save()
                    searchUserByFacebookIdNewApi(userProfile.facebookId, userProfile.accessToken)
                } catch (e: Exception) {
                    e.printStackTrace()
                    MyDialogUtils.dismissProgressDialog()
                    MyToast.showToast(context, getString(R.string.face_book_error))
                }
            }
        }

        request.parameters = MyFacebookUtils.getParameter()
        request.executeAsync()
    }

    private fun searchUserByFacebookIdNewApi(faceBookId: String, accessToken: String) {
        // Cancels an earlier lookup before a new one is built.
        ApiCaller.cancelApiRequest(postUserByFacebookIdApiRequest)
        postUserByFacebookIdApiRequest = PostUserByFacebookIdApiRequest(faceBookId, accessToken, context, Response.Listener { response: ApiRequestBase.MyApiResponse ->
            try {
                dd.v("mGetUserByFacebookIdApiRequest done from UI: response: " + response.data)

                // The dialog closes on any successful response, before the result is inspected.
                hideProgressDialog()

                // Marks that the response carried a profile; without one, the block below opens
                // the profile confirmation screen of whichever host activity this is.
                var isTaskCalled = false
                if (response.data is UserProfileModel) {
                    isTaskCalled = true
                    activity?.runOnUiThread {
                        try {
                            val profileModel = response.data as UserProfileModel
                            // A profile with no lorvefenId has not been registered yet, so it is sent
                            // to registration.
                            if (TextUtils.isEmpty(profileModel.lorvefenId)) {
                                registerUser(profileModel)
                            } else {
                                // With a lorvefenId the user already exists. Under ActProfile only
                                // the server profile is reloaded. Under ActMain the layout is
                                // refreshed first, and because updateLayoutForLogin re-reads user
                                // from UserProfileDao, updateUserProfile then uses that freshly
                                // read record. Other host activities get no action.
                                val actMain = activity
                                if (actMain is ActProfile) {
                                    if (TextUtils.isEmpty(profileModel.lorvefenId)) {
                                        actMain.openFragProfileConfirm(false)
                                    } else {
                                        updateUserProfile()
                                    }
                                } else if (actMain is ActMain) {
                                    if (TextUtils.isEmpty(profileModel.lorvefenId)) {
                                        getActMain()?.openProfileConfirmToLogin(false)
                                    } else {
                                        updateLayoutForLogin()
                                        updateUserProfile()
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Host activities other than ActProfile and ActMain get no navigation.
                if (!isTaskCalled) {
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
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { error ->
            hideProgressDialog()
            Log.e(TAG, "searchUserByFacebookId", error)
        })
        MyGlobal.getInstance().requestQueue.add(postUserByFacebookIdApiRequest)
    }

    /**
     * Sends the profile for registration after filling in the device push token and the global
     * language code. Cancelling the progress dialog cancels this request, and any earlier register
     * request is cancelled before the new one is built.
     */
    internal fun registerUser(mUserProfileModel: UserProfileModel) {
        MyUtils.hideSoftKeyboard(activity)

        MyDialogUtils.showProgressDialog(activity, getString(R.string.msg_cho_chut_nha)) { dialog -> ApiCaller.cancelApiRequest(postRegisterApiRequest) }
        ApiCaller.cancelApiRequest(postRegisterApiRequest)
        mUserProfileModel.deviceToken = MyGcmUtils.registerGcmId(activity, false)
        mUserProfileModel.locale = MyUtils.getGlobalLanguageCode()
        postRegisterApiRequest = PostRegisterApiRequest(mUserProfileModel, activity, Response.Listener { response: ApiRequestBase.MyApiResponse ->
            dd.v("mPostRegisterApiRequest done from UI: response: " + response.data)

            var shouldHideDialog = true

            try {
                // A returned profile means success: local orders and the saved deep-link referrer
                // code are cleared, the pager moves to the profile page and a Facebook sign-up is
                // tracked. The progress dialog is left open in this case.
                if (response.data is UserProfileModel) {
                    OrderLocalDao.deleteAll()
                    TempDataDao.setKeyReferrerCodeDeepLinkSaved("")
                    shouldHideDialog = false
                    binding.viewpager.currentItem = PROFILE_FRAGMENT_POSITION
                    LorvefenTracking.trackSignUp(mActivity, LorvefenTrackingDefine.AuthenticationMethod.FACEBOOK.name)
                } else {
                    // Any other payload is parsed as JSON text. An "error" object gets the
                    // specific messages, a missing one gets the generic Volley error handling, and
                    // text that cannot be parsed goes to the unknown-error handler.
                    val jsonObject = JSONObject(response.data.toString())
                    val error = jsonObject.optJSONObject("error")
                    if (error != null) {
                        showRegisterErrorMess(error)
                    } else {
                        MyErrorHandle.handleVolleyError(null, activity)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                MyErrorHandle.handleUnKnownError(activity, false)
            }

            if (shouldHideDialog) {
                hideProgressDialog()
            }

        }, Response.ErrorListener { volleyError: VolleyError? ->
            hideProgressDialog()
            MyErrorHandle.handleVolleyError(volleyError, activity)
        })

        // The type is set after construction and before the request is queued.
        postRegisterApiRequest!!.type = PostRegisterApiRequest.Type.REGISTER
        MyGlobal.getInstance().requestQueue.add(postRegisterApiRequest)
    }

    /**
     * Runs only for a stored, logged-in user and fetches that user's profile by lorvefenId,
     * cancelling any earlier fetch.
     */
    fun updateUserProfile() {
        if (user != null) {
            if (user!!.isLoggedIn) {
                ApiCaller.cancelApiRequest(getUserProfileRequest)
                getUserProfileRequest = GetUserProfileRequest(context,
                        user?.lorvefenId,
                        Response.Listener { response: ApiRequestBase.MyApiResponse ->
                            dd.v("updateUserProfile done from UI: response: " + response.data.toString())
                            dd.v("updateUserProfile done from UI: response is UserProfileModel " + (response.data is UserProfileModel))
                            if (response.data is UserProfileModel) {
                                val userProfileModel = response.data as UserProfileModel
                                // A profile response with an empty lorvefenId is ignored, and the
                                // local user stays unchanged.
                                if (!TextUtils.isEmpty(userProfileModel.lorvefenId)) {
                                    try {
                                        // The stored user is merged with the server data and saved
                                        // in the listener. Only the view changes go through
                                        // runOnUiThread, and they are skipped if the merged user
                                        // is no longer logged in.
                                        user?.update(userProfileModel)
                                        user?.save()
                                        activity?.runOnUiThread {
                                            if (user?.isLoggedIn == true) {
                                                getProfileFragment()?.drawProfileLayout()
                                                getProfileFragment()?.setupTokenAnimation()
                                                binding.viewpager.currentItem = PROFILE_FRAGMENT_POSITION
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        },
                        Response.ErrorListener { error -> MyLog.e("updateUserProfile error: $error") })
                MyGlobal.getInstance().requestQueue.add(getUserProfileRequest)
            }
        }
    }

    /**
     * Re-reads the stored profile and shows the no-login panel only for a missing or logged-out
     * user; exceptions are printed and ignored.
     */
    internal fun updateLayoutForLogin() {
        try {
            user = UserProfileDao.getUserProfile()
            if (user != null && user!!.isLoggedIn) {
                //hide not login
                binding.llNoLogin.makeGone()
            } else {
                binding.llNoLogin.makeVisible()
                // When an adapter is set, it receives the capped value from
                // calculateTokenProgress.
                tokenProgressAdapter?.updateProgress(calculateTokenProgress())
            }
            // The profile tab is selected whether or not the user is logged in. No smooth scroll:
            // on resume the pager is not laid out yet, and a smooth scroll would stop on page 0.
            binding.viewpager.setCurrentItem(PROFILE_FRAGMENT_POSITION, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the server's error object to messages on the UI thread. Example: {"code":118} shows
     * only the phone-existed message, {"code":130} sets the referrer flag and shows the promo-used
     * message, and {"code":500} with no phone or inviteCode flag goes to the unknown-error
     * handler.
     */
    private fun showRegisterErrorMess(errorObj: JSONObject) {
        try {
            val mActivity = activity
            mActivity?.runOnUiThread {
                try {
                    // Each flag accepts either a boolean true or the number 1. optInt returns 0
                    // for a missing key, so a missing code never matches 118, 119 or 130.
                    val hasInvalidPhoneError = errorObj.optBoolean("phone") || errorObj.optInt("phone") == 1
                    val hasInvalidReferrerCode = errorObj.optBoolean("inviteCode") || errorObj.optInt("inviteCode") == 1 || errorObj.optInt("code") == 130 || errorObj.optInt("code") == 119
                    val hasPhoneExistedError = errorObj.optInt("code", -1) == 118
                    if (hasPhoneExistedError) {
                        try {
                            MyDialogUtils.showActMessage(activity, getString(R.string.msg_phone_existed), 101, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (hasInvalidReferrerCode && errorObj.optInt("code", -1) == 130) {
                        try {
                            MyDialogUtils.showActMessage(activity, getString(R.string.msg_this_promo_code_is_used), 101, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The generic error appears only when neither the phone flag, the referrer
                    // flag nor the phone-existed code is set.
                    if (!hasInvalidPhoneError && !hasInvalidReferrerCode && !hasPhoneExistedError) {
                        //unknown error
                        MyErrorHandle.handleUnKnownError(activity, false)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Moves to the profile page and asks its fragment to open the invite-friend screen; if that
     * fragment is not found nothing more happens. Only NullPointerException is caught.
     */
    fun openShareScreen() {
        dd.v("openShareScreen")
        try {
            binding.viewpager.setCurrentItem(PROFILE_FRAGMENT_POSITION)
            val profileFragment = getProfileFragment()
            profileFragment?.openFragInviteFriend()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false without changes when the base class's updateActionBar returns true. Otherwise
     * it sets the HOME toolbar state and the upper-cased profile title when an ActMain is found.
     * It returns true whether or not one is found, and false after any exception.
     */
    override fun updateActionBar(): Boolean {
        try {
            if (super.updateActionBar()) return false
            mActMain = getActMain()
            val mActMain = mActMain
            if (mActMain != null) {
                dd.v("updateActionBar FragTabAccount  ")
                mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.HOME)
                mActMain.updateActionBarTitle(getString(R.string.tab_main_profile).uppercase(Locale.getDefault()))
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Grants the register and daily rewards, then refreshes the panels from the stored profile.
     */
    fun refreshFragProfileAfterLogin() {
        RewardUtil.achieveReward(context, RewardUtil.REWARD_REGISTER, "FragProfile")
        RewardUtil.achieveReward(context, RewardUtil.REWARD_DAILY, TAG)
        updateProfile()
    }

    /**
     * Like updateLayoutForLogin, this re-reads the stored profile, but it also shows or hides the
     * tab bar and leaves the current page as it is.
     */
    fun updateProfile() {
        user = UserProfileDao.getUserProfile()
        if (user != null && user!!.isLoggedIn) {
            binding.tablayout.makeVisible()
            binding.llNoLogin.makeGone()
        } else {
            binding.tablayout.makeGone()
            binding.llNoLogin.makeVisible()
            tokenProgressAdapter?.updateProgress(calculateTokenProgress())
        }
    }

    fun scrollToOrderTab() {
        scrollViewPagerToTab(ORDER_FRAGMENT_POSITION)
    }

    fun scrollToFavoriteTab() {
        scrollViewPagerToTab(FAVORITE_FRAGMENT_POSITION)
    }

    fun scrollToProfileTab() {
        scrollViewPagerToTab(PROFILE_FRAGMENT_POSITION)
    }

    /**
     * Does nothing before onCreateView has set binding; otherwise the page change uses the pager's
     * default smooth scroll.
     */
    private fun scrollViewPagerToTab(position: Int) {
        if (this::binding.isInitialized) {
            binding.viewpager.currentItem = position
        }
    }

    /**
     * A null id, or an order page that has not been created yet, leaves the call without effect.
     */
    fun openOrderDetail(orderId: String?) {
        orderId?.let {
            val orderFragment = getOrderFragment()
            orderFragment?.openOrderDetail(it)
        }
    }

    /**
     * Finds the page fragment under the tag "f" plus its position, e.g. "f0". When nothing is
     * found, the cast of null to a non-null type throws and the catch returns null; the same
     * happens for a fragment of another type.
     */
    fun getOrderFragment(): OrderListTabFragment? {
        var orderFragment: OrderListTabFragment? = null
        try {
            orderFragment = childFragmentManager.findFragmentByTag("f$ORDER_FRAGMENT_POSITION") as OrderListTabFragment
        } catch (e: Exception) {
        }
        return orderFragment
    }

    /**
     * Same lookup under the tag "f1".
     */
    fun getFavoriteFragment(): FavoriteTabFragment? {
        var favoriteFragment: FavoriteTabFragment? = null
        try {
            favoriteFragment = childFragmentManager.findFragmentByTag("f$FAVORITE_FRAGMENT_POSITION") as FavoriteTabFragment
        } catch (e: Exception) {
        }
        return favoriteFragment
    }

    /**
     * Same lookup under the tag "f2"; openShareScreen and updateUserProfile rely on its null
     * result when the page is absent.
     */
    fun getProfileFragment(): ProfileTabFragment? {
        var profileFragment: ProfileTabFragment? = null
        try {
            profileFragment = childFragmentManager.findFragmentByTag("f$PROFILE_FRAGMENT_POSITION") as ProfileTabFragment
        } catch (e: Exception) {
        }
        return profileFragment
    }

    /**
     * Returns early when MyUtils.handleClickBlock blocks the click or there is no activity, since
     * requireActivity below throws without one.
     */
    private fun displayLanguageSelectionDialog(view: View) {
        if (MyUtils.handleClickBlock(view) || activity == null) {
            return
        }

        val languages = arrayOf<CharSequence>(getString(R.string.english), getString(R.string.viet_nam))
        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
        builder.setTitle(getString(R.string.language_title))

        // Item 0 is English and item 1 is Vietnamese. Trace: choosing item 0 while the current
        // language value is 2 saves nothing and keeps isChanged false, and choosing it with any
        // other value saves "en". Choosing item 1 while the value is 1 changes nothing; otherwise
        // "vi" is saved.
        builder.setItems(languages) { dialog, item ->
            val currentLanguageInt = LanguageSupport.getCurrentLanguageInt(context)
            // only restart when the selected language differs from the current one
            var isChanged = true
            val language =
                    if (item == 0) { // English
                        if (currentLanguageInt != 2) {
                            PrefUtils.saveStringToPrefs(mActivity, "KEY_LANGUAGE", "en")
                        } else {
                            isChanged = false
                        }
                        "en"
                    } else if (item != 1 || currentLanguageInt == 1) {
                        isChanged = false
                        "vi"
                    } else { // tieng Viet
                        PrefUtils.saveStringToPrefs(mActivity, "KEY_LANGUAGE", "vi")
                        "vi"
                    }

            // After a change the language strings are reset, the cached categories in the database
            // and in MyGlobal are cleared, the current language code is stored, and the app
            // restarts.
            if (isChanged) {
                Util.resetLanguageString(language, mActivity)
                CategoryDao.deleteAll()
                MyGlobal.getInstance().setListCategory(null)
                TempDataDao.setLanguage(LanguageSupport.getCurrentLanguageCode(context))

                restart()
            }
        }

        val alertDialog = builder.create()
        alertDialog.show()
        // Applied after show(), once the dialog's views exist.
        MyDialogUtils.setFontLatoForDialog(context, alertDialog)
    }

    /**
     * Starts ActSplash with an intent flag and finishes the current activity; when there is no
     * activity, nothing is started.
     */
    private fun restart() {
        try {
            val intent = Intent(activity, ActSplash::class.java)
            intent.addFlags(67108864)
            activity?.let {
                it.startActivity(intent)
                it.finish()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun displayContactDialog(view: View) {
        if (MyUtils.handleClickBlock(view) || activity == null) {
            return
        }

        // The chosen index, 0 for the Facebook chat entry or 1 for in-app chat, is passed straight
        // to Util.chatWithCustomerSupport.
        val method = arrayOf<CharSequence>(requireActivity().getString(R.string.chat_Facebook), requireActivity().getString(R.string.chat_in_app))
        val dialog = android.app.AlertDialog.Builder(activity)
                .setTitle(requireActivity().getString(R.string.contact_us))
                .setItems(method) { _, item -> Util.chatWithCustomerSupport(activity, item) }
                .setNegativeButton(requireActivity().getString(R.string.cancel)) { innerDialog, _ -> innerDialog.dismiss() }
                .show()
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * Used as the log tag and as the source label for rewards.
         */
        const val TAG = "AccountMenuFragment"

        private const val TOTAL_FRAG = 3

        /**
         * Page positions count up from zero: orders 0, favorites 1, profile 2. They also form the
         * "f" tags in the page-fragment getters.
         */
        const val ORDER_FRAGMENT_POSITION = 0
        const val FAVORITE_FRAGMENT_POSITION = ORDER_FRAGMENT_POSITION + 1
        const val PROFILE_FRAGMENT_POSITION = FAVORITE_FRAGMENT_POSITION + 1

        /**
         * A second chain with the same values 0, 1 and 2.
         */
        const val FRAG_LAST_ORDER_POSITION = ORDER_FRAGMENT_POSITION
        const val FRAG_PROFILE_POSITION = FRAG_LAST_ORDER_POSITION + 1
        const val FRAG_MENU_POSITION = FRAG_PROFILE_POSITION + 1

        /**
         * The favorite id 1 and the profile id 2 match their page positions.
         */
        const val ORDER_FRAGMENT_ID = 0L
        const val PROFILE_FRAGMENT_ID = 2L
        const val FAVORITE_FRAGMENT_ID = 1L

        const val TOTAL_TABS = 3
    }
}
