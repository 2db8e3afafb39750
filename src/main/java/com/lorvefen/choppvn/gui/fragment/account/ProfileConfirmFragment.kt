/*
 * Shows a profile form (first name, last name, email, phone) and sends it to the server to
 * register or update the user. The form is pre-filled from the locally stored profile, which a
 * background task loads on the first resume. On confirm, validateInput copies the form into
 * mUserProfileModel, the shared state that the load task, the register response and the edit
 * request all read or replace. A user not yet registered goes through the Volley register request.
 * Registered users, and non-edit flows after registering, fetch favourite products with Retrofit,
 * match them against the cart and store them globally. nextStep then routes on CalledFrom: back to
 * the cart, a PUT update that finishes ActProfile with the new phone, or a callback on ActProfile,
 * ActSearch or ActMain.
 */
package com.lorvefen.choppvn.gui.fragment.account

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.android.volley.Response
import com.android.volley.VolleyError
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.api.PostRegisterApiRequest
import com.lorvefen.choppvn.api.PutUserApiRequest
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.constant.ExtraDefine
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.OrderLocalDao
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.activity.ActProfile
import com.lorvefen.choppvn.gui.activity.ActSearch
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.customview.ButtonFontLato
import com.lorvefen.choppvn.gui.fragment.FragMainBase
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.tracking.firebase.LorvefenTrackingDefine
import com.lorvefen.choppvn.tracking.gcm.MyGcmUtils
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyErrorHandle
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.Validation
import com.lorvefen.choppvn.utility.dd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback

/**
 * Receives its own clicks through the onClick override, because initView passes this fragment as
 * the confirm button's listener. Flow and registration state come from newInstance's arguments,
 * and onDestroy cancels the pending requests and the load task.
 */
class ProfileConfirmFragment : FragMainBase() {
    /**
     * Bound by ButterKnife in onCreateView, then kept hidden while the load task runs and shown
     * once it finishes.
     */
    @JvmField
    @BindView(R.id.layout_main)
    var mLayoutMain: ViewGroup? = null

    @JvmField
    @BindView(R.id.progress_bar)
    var mProgressBar: ProgressBar? = null

    /**
     * One AsyncTask instance for the fragment's whole life, and an AsyncTask can be executed only
     * once, so onResume starts it only while it is still PENDING. The try blocks in the UI
     * callbacks swallow the NullPointerException thrown when the bound views are missing.
     */
    private val mInitLayoutTask: AsyncTask<Void, Void, Void> = object : AsyncTask<Void, Void, Void>() {
        override fun onPreExecute() {
            super.onPreExecute()
            try {
                mProgressBar!!.visibility = View.VISIBLE
                mLayoutMain!!.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Writes mUserProfileModel on a worker thread, and onPostExecute reads it on the main
        // thread after this returns.
        override fun doInBackground(vararg params: Void): Void? {
            // get in local
            mUserProfileModel = UserProfileDao.getUserProfile()
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            try {
                mProgressBar!!.visibility = View.GONE
                mLayoutMain!!.visibility = View.VISIBLE
                // With no stored profile the fields stay empty, and validateInput later builds a
                // fresh model from the form.
                if (mUserProfileModel != null) {
                    fillUserProfileInfo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When the bundle or a key is missing, the field defaults stay: CART_CHECK_OUT for the flow
     * and false for isRegisted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            (it.getSerializable("arg_called_from") as? CalledFrom)?.let { c -> mCalledFrom = c }
            isRegisted = it.getBoolean("arg_is_registed", isRegisted)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //  Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_profile_confirm, container, false)
        // Binds mLayoutMain and mProgressBar, which the load task touches, so it must run before
        // onResume starts that task.
        ButterKnife.bind(this, view)
        initView(view)

        // The registration screen is tracked for every flow except profile editing.
        if(mCalledFrom != CalledFrom.PROFILE_TO_EDIT) {
            LorvefenTracking.screenProfileRegistration(context)
        }
        return view
    }

    /**
     * Runs on every resume. The edit flow relabels the confirm button to "save", and every other
     * flow sets the confirm-profile title instead.
     */
    override fun onResume() {
        super.onResume()
        if (mCalledFrom == CalledFrom.PROFILE_TO_EDIT) {
            confirmButton!!.text = getString(R.string.save)
        } else {
            mActivity.setActionBarTitle(getString(R.string.checkout_confirm_profile_title))
            mActivity.setActionBarTitle(getString(R.string.checkout_confirm_profile_title))
        }
        // Executing a finished or running AsyncTask again throws IllegalStateException, so this
        // guard makes the profile load only on the first resume.
        if (mInitLayoutTask.status == AsyncTask.Status.PENDING) mInitLayoutTask.execute()
        updateActionBar()
    }

    /**
     * Inside ActMain it sets the confirm-profile toolbar state and title and returns true without
     * calling super. Inside ActProfile it hides the cart icon and then returns whatever the base
     * class returns.
     */
    override fun updateActionBar(): Boolean {
        try {
            if (activity is ActMain) {
                actMain?.updateActionBarState(ExtraDefine.MainTabToolBarState.CONFIRM_PROFILE);
                actMain?.updateActionBarTitle(getString(R.string.checkout_confirm_profile_title))
                return true
            } else if (activity is ActProfile) {
                (activity as ActProfile?)!!.setCartIconVisibility(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.updateActionBar()
    }

    /**
     * View
     */
    private var confirmButton: ButtonFontLato? = null
    private var mTvWelcomeMess: TextView? = null
    private var mEdtFirstName: EditText? = null
    private var mEdtLastName: EditText? = null
    private var mEdtEmail: EditText? = null
    private var mEdtPhoneNumber: EditText? = null
    /**
     * Keeps the form views for later reads and writes. The unchecked casts throw if the layout
     * lacks an id or uses another view type.
     */
    private fun initView(v: View) {
        mTvWelcomeMess = v.findViewById<View>(R.id.tv_welcome_mess) as TextView
        mEdtFirstName = v.findViewById<View>(R.id.edt_first_name) as EditText
        mEdtLastName = v.findViewById<View>(R.id.edt_last_name) as EditText
        mEdtEmail = v.findViewById<View>(R.id.edt_email) as EditText
        mEdtPhoneNumber = v.findViewById<View>(R.id.edt_phone_number) as EditText
        confirmButton = v.findViewById<View>(R.id.btn_confirm) as ButtonFontLato
        confirmButton!!.setOnClickListener(this)
    }

    private var mUserProfileModel: UserProfileModel? = null
    /**
     * Called only from onPostExecute with a non-null model, so it runs on the main thread. An
     * exception stops the filling, so the fields after the failing one stay unset.
     */
    private fun fillUserProfileInfo() {
        try {
            mEdtEmail!!.setText(mUserProfileModel!!.email)
            mEdtFirstName!!.setText(mUserProfileModel!!.firstName)
            mEdtLastName!!.setText(mUserProfileModel!!.lastName)
            dd.v("user phone " + mUserProfileModel!!.phone)
            var phoneText: String = mUserProfileModel!!.phone
            // Example: a stored "+84912345678" is shown as "0912345678". Note that replace changes
            // every "+84" in the string, not only the prefix. Any other value is shown exactly as
            // stored.
            if (phoneText.startsWith("+84")) {
                phoneText = mUserProfileModel!!.phone.replace("+84", "0")
            } else {
                phoneText = mUserProfileModel!!.phone
            }
            dd.v("formatted phone $phoneText")
            mEdtPhoneNumber!!.setText(phoneText)

            // welcome mess
            val welcomeMess =
                java.lang.String.format(getString(R.string.profile_welcome_mess), mUserProfileModel!!.fullName)
            mTvWelcomeMess!!.text = welcomeMess
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The click is dropped when MyUtils.handleClickBlock returns true. Only the confirm button is
     * handled here.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (MyUtils.handleClickBlock(v)) {
            return
        }
        when (v.id) {
            // Validation runs first and also copies the form into mUserProfileModel. Registered
            // users skip the register request and go straight to loading favourites.
            R.id.btn_confirm -> if (validateInput()) {
                if (isRegisted) {
                    callGetFavoriteProductsApi()
                } else {
                    onConfirmClick()
                }
            }
        }
    }

    private fun onConfirmClick() {
        registerUser()
    }

    private var mPostRegisterApiRequest: PostRegisterApiRequest? = null

    /**
     * Checks every field instead of stopping at the first failure, so all bad fields are marked at
     * once. The trim predicate removes leading and trailing spaces and control characters.
     */
    private fun validateInput(): Boolean {
        val firstName = mEdtFirstName!!.text.toString().trim { it <= ' ' }
        val lastName = mEdtLastName!!.text.toString().trim { it <= ' ' }
        val email = mEdtEmail!!.text.toString().trim { it <= ' ' }
        val phone = mEdtPhoneNumber!!.text.toString().trim { it <= ' ' }
        var validSuccess = true
        if (TextUtils.isEmpty(firstName)) {
            validSuccess = false
            mEdtFirstName!!.error = ""
        }
        if (TextUtils.isEmpty(lastName)) {
            validSuccess = false
            mEdtLastName!!.error = ""
        }
        if (!Validation.isEmail(email)) {
            validSuccess = false
            mEdtEmail!!.error = ""
        }
        // An empty phone fails this check and the format check below it, both of which set the
        // same field error.
        if (TextUtils.isEmpty(phone)) {
            validSuccess = false
            mEdtPhoneNumber!!.error = ""
        }
        // Inner spaces are removed before the format check, for example "090 123 4567" becomes
        // "0901234567".
        val phoneFormat = phone.replace(" ", "")
        if (!MyTextUtils.isValidPhoneNumber(phoneFormat)) {
            validSuccess = false
            mEdtPhoneNumber!!.error = ""
        }
        // mUserProfileModel is written only after every field passes. Without a local profile, a
        // new one takes the form's values.
        if (validSuccess == false) return false
        if (mUserProfileModel == null) mUserProfileModel = UserProfileModel()
        // For example, first name "First" and last name "Last" give the full name "First Last".
        mUserProfileModel!!.fullName = "$firstName $lastName"
        mUserProfileModel!!.firstName = firstName
        mUserProfileModel!!.lastName = lastName
        mUserProfileModel!!.email = email
        // The stored phone has no spaces, unlike the trimmed phone that nextStep's edit path
        // sends.
        mUserProfileModel!!.phone = phoneFormat
        return true
    }

    /**
     * Hides the keyboard and shows a cancellable progress dialog whose cancel aborts this request.
     * It cancels any earlier register request, so only one runs at a time, then adds the device
     * token and locale to the model and queues a POST whose type depends on the flow.
     */
    private fun registerUser() {
        MyUtils.hideSoftKeyboard(activity)

        MyDialogUtils.showProgressDialog(activity, getString(R.string.msg_cho_chut_nha), object : DialogInterface.OnCancelListener {
            override fun onCancel(dialog: DialogInterface) {
                ApiCaller.cancelApiRequest(mPostRegisterApiRequest)
            }
        })

        ApiCaller.cancelApiRequest(mPostRegisterApiRequest)
        // The device token comes from MyGcmUtils.registerGcmId with false as its second argument.
        mUserProfileModel!!.deviceToken = MyGcmUtils.registerGcmId(activity, false)
        mUserProfileModel!!.locale = MyUtils.getGlobalLanguageCode()
        mPostRegisterApiRequest =
            PostRegisterApiRequest(mUserProfileModel, activity, object : Response.Listener<ApiRequestBase.MyApiResponse> {
                // A UserProfileModel in response.data marks success. Any other payload is read as
                // JSON that may carry an "error" object.
                override fun onResponse(response: ApiRequestBase.MyApiResponse) {
                    dd.v("mPostRegisterApiRequest done from UI: response: " + response.data)
                    // The progress dialog stays open when registration goes on to load favourites.
                    // Both the success and failure paths of that call dismiss it with
                    // MyDialogUtils.dismissProgressDialog.
                    var hideProgressDialog = true
                    try {
                        if (response.data is UserProfileModel) {
                            // The server's model replaces the form-built one, so later steps such
                            // as the edit PUT use its lorvefenId.
                            mUserProfileModel = response.data as UserProfileModel
                            // reset local data
                            resetUserDataWhenLogin()

                            // tracking sign up event
                            if (getActivity() != null) {
                                LorvefenTracking.trackSignUp(requireActivity(),
                                    LorvefenTrackingDefine.AuthenticationMethod.FACEBOOK.name)
                            }
                            // Non-edit flows clear the saved referrer code and hand the open
                            // dialog over to the favourites call. The edit flow goes straight to
                            // goNext.
                            if (mCalledFrom != CalledFrom.PROFILE_TO_EDIT) {
                                TempDataDao.setKeyReferrerCodeDeepLinkSaved("")
                                hideProgressDialog = false
                                callGetFavoriteProductsApi()
                            } else {
                                // update successfully
                                goNext()
                            }
                        } else {
                            // A payload that is not valid JSON throws JSONException here, which
                            // the catch below turns into the generic unknown-error handling.
                            val errorObj = JSONObject(response.data.toString())
                            val errorObject = errorObj.optJSONObject("error")
                            if (errorObject != null) {
                                showRegisterErrorMess(errorObject)
                            } else {
                                MyErrorHandle.handleVolleyError(null, getActivity())
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        MyErrorHandle.handleUnKnownError(activity, false)
                    }
                    // Dismissed here on every path except the one where callGetFavoriteProductsApi
                    // took over the dialog.
                    if (hideProgressDialog) hideProgressDialog()
                }
            }, object : Response.ErrorListener {
                // Records a server error, closes the dialog and lets MyErrorHandle show the Volley
                // error. The form stays open for another try.
                override fun onErrorResponse(e: VolleyError) {
                    LorvefenTracking.trackServerError(
                        mActivity,
                        Util.getIdUser(),
                        getString(R.string.error_post_register),
                        TAG,
                        "registerUser"
                    )
                    dd.e("mPostRegisterApiRequest error: $e")
                    hideProgressDialog()
                    MyErrorHandle.handleVolleyError(e, getActivity())
                }
            })

        // The same request class serves both flows, and the type must be set before the request is
        // queued.
        if (mCalledFrom == CalledFrom.PROFILE_TO_EDIT) {
            mPostRegisterApiRequest!!.setType(PostRegisterApiRequest.Type.UPDATE_INFO)
        } else {
            mPostRegisterApiRequest!!.setType(PostRegisterApiRequest.Type.REGISTER)
        }
        MyGlobal.getInstance().requestQueue.add(mPostRegisterApiRequest)
    }

    /**
     * Runs its work through runOnUiThread and does nothing if the fragment is no longer attached
     * to an activity. It reads three flags from the server's error object and shows at most the
     * dialogs described below.
     */
    private fun showRegisterErrorMess(errorObj: JSONObject) {
        try {
            if (activity != null) activity!!.runOnUiThread(Runnable {
                try {

                    // org.json's optBoolean is true only for boolean true or the text "true", so
                    // an integer 1 needs the extra optInt check.
                    val isPhoneError = errorObj.optBoolean("phone") || errorObj.optInt("phone") == 1
                    val isPhoneExisted = errorObj.optInt("code", -1) == 118
                    // The promo flag is set by an inviteCode of true or 1, or by code 130 or 119.
                    val isPromoCodeError =
                        errorObj.optBoolean("inviteCode") || errorObj.optInt("inviteCode") == 1 || errorObj.optInt("code") == 130 || errorObj.optInt(
                            "code"
                        ) == 119
                    // Builds a field list: the phone label, the promo label, or both joined by the
                    // "and" string, such as "<phone> <and> <promo code>".
                    var errorMess: String? = ""

                    // phone
                    if (isPhoneError) {
                        errorMess += getString(R.string.phone_number)
                        mEdtPhoneNumber!!.error = ""
                    }

                    // phone existed
                    if (isPhoneExisted) {
                        try {
                            MyDialogUtils.showActMessage(
                                activity,
                                getString(R.string.msg_phone_existed),
                                101,
                                false
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }


                    // promo code
                    if (isPromoCodeError) {
                        // Within the promo case, code 130 shows the promo-used message in a
                        // dialog.
                        if (errorObj.optInt("code", -1) == 130) {
                            try {
                                MyDialogUtils.showActMessage(
                                    activity,
                                    getString(R.string.msg_this_promo_code_is_used),
                                    101,
                                    false
                                )
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (isPhoneError) {
                            errorMess += " " + getString(R.string.and) + " "
                        }
                        errorMess += getString(R.string.promo_code)
                    }
                    // The generic error is shown only when neither the phone flag, the promo code
                    // flag nor the phone-existed code is set.
                    if (isPhoneError == false && isPromoCodeError == false && isPhoneExisted == false) {
                        MyErrorHandle.handleUnKnownError(activity, false)
                    }
                    // The field message is shown only when no specific message (phone already
                    // used, promo code already used) was shown above, so it never covers that one.
                    val hasSpecificMessage = isPhoneExisted || errorObj.optInt("code", -1) == 130
                    if (!hasSpecificMessage && errorMess != null && errorMess.isNotEmpty()) {
                        MyDialogUtils.showActMessage(activity, errorMess, 101, false)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records a login event while a context exists, then always continues with nextStep.
     */
    private fun goNext() {
        try {
            if (context != null) {
                LorvefenTracking.trackLogin(requireContext(), LorvefenTrackingDefine.AuthenticationMethod.FACEBOOK.name)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        nextStep()
    }

    /**
     * DATA
     */
    fun nextStep() {
        // Checkout flow: pops this fragment and tells the cart list fragment, if it exists, that
        // the profile is confirmed. The cast to ActYourCart throws inside any other host, and the
        // catch swallows that.
        if (mCalledFrom == CalledFrom.CART_CHECK_OUT) {
            try {
                mActivity.removeTopFragment()
                val actBase = mActivity as ActYourCart
                val fragCartList = actBase.mFragCartList
                if (fragCartList != null) {
                    fragCartList.callBackFromConfirmProfile()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (mCalledFrom == CalledFrom.PROFILE_TO_EDIT) {
            // Edit flow, reached after the update response has set mUserProfileModel, whose
            // lorvefenId keys the PUT request.
            val actProfile = activity as ActProfile?
            val firstName = mEdtFirstName!!.text.toString().trim { it <= ' ' }
            val lastName = mEdtLastName!!.text.toString().trim { it <= ' ' }
            val email = mEdtEmail!!.text.toString().trim { it <= ' ' }
            val phone = mEdtPhoneNumber!!.text.toString().trim { it <= ' ' }
            // The edit flow sends the current field values, trimmed but with spaces inside the
            // phone kept, as a PUT keyed by the user's lorvefenId.
            val params: MutableMap<String, String> = HashMap()
            params["firstName"] = firstName
            params["lastName"] = lastName
            params["email"] = email
            params["phone"] = phone
            // Cancels any earlier PUT so only one update runs at a time.
            ApiCaller.cancelApiRequest(mPutUserApiRequest)

            try {
                // This path uses Util's progress dialog, while the register path uses
                // MyDialogUtils.
                if (activity != null) (activity as ActProfile?)!!.runOnUiThread(Runnable {
                    Util.showProgressDialog(context)
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            mPutUserApiRequest = PutUserApiRequest(mUserProfileModel!!.lorvefenId, params, actProfile,
                object : Response.Listener<ApiRequestBase.MyApiResponse?> {
                    override fun onResponse(response: ApiRequestBase.MyApiResponse?) {
                        try {
                            // Success requires code 1. The new phone is read from the response's
                            // "phone" field and returned to the caller as EXTRA_NEW_PHONE with
                            // RESULT_OK, and then ActProfile finishes.
                            if (response != null && response.code == 1) {
                                try {
                                    if (activity != null) (activity as ActProfile?)!!.runOnUiThread(Runnable {
                                        Util.hideProgressDialog()
                                        val respObj = JSONObject(response.data.toString())
                                        val newPhone = respObj.getString("phone")
                                        val data = Intent()
                                        data.putExtra("EXTRA_NEW_PHONE", newPhone)
                                        actProfile?.setResult(Activity.RESULT_OK, data)
                                        actProfile?.finish()
                                    })
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                // A null response or any other code shows the unknown-error
                                // handling with true as its second argument.
                                MyErrorHandle.handleUnKnownError(activity, true)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                }, object : Response.ErrorListener {
                    // Records a server error and lets MyErrorHandle show the Volley error, again
                    // with true as its last argument.
                    override fun onErrorResponse(e: VolleyError?) {
                        LorvefenTracking.trackServerError(
                            mActivity,
                            Util.getIdUser(),
                            getString(R.string.error_get_favorite_products),
                            TAG,
                            "callGetFavoriteProductsApi"
                        )
                        MyErrorHandle.handleVolleyError(e, getActivity(), true)
                    }
                })
            MyGlobal.getInstance().requestQueue.add(mPutUserApiRequest)
        } else if (mCalledFrom == CalledFrom.PROFILE_TO_CONFIRM) {
            // Asks ActProfile to resume its main fragment. Nothing happens in any other host
            // activity.
            try {
                if (activity != null) activity!!.runOnUiThread(Runnable {
                    try {
                        if (activity is ActProfile) {
                            val actProfile = activity as ActProfile?
                            actProfile!!.resumeMainFragmentFromProfileConfirm()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (mCalledFrom == CalledFrom.PROFILE_TO_REQUEST_PRODUCT) {
            // Lets ActProfile continue the product request that needed a login.
            try {
                if (activity != null) activity!!.runOnUiThread(Runnable {
                    if (activity is ActProfile) {
                        val actProfile = activity as ActProfile?
                        actProfile!!.onLoginFinishedToRequestProduct()
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (mCalledFrom == CalledFrom.SEARCH_TO_REQUEST_PRODUCT) {
            // Same continuation, but only when the host is ActSearch.
            try {
                if (activity != null) activity!!.runOnUiThread(Runnable {
                    if (activity is ActSearch) {
                        val actSearch = activity as ActSearch?
                        actSearch!!.onLoginFinishedToRequestProduct()
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else if (mCalledFrom == CalledFrom.SEARCH_TO_REQUEST_PRODUCT_AT_MAIN) {
            // The same continuation through whichever of ActMain or ActProfile hosts the fragment.
            try {
                if (activity != null) activity!!.runOnUiThread(Runnable {
                    if (activity is ActMain) {
                        actMain?.onLoginFinishedToRequestProduct()
                    } else if (activity is ActProfile) {
                        val actProfile = activity as ActProfile?
                        actProfile!!.onLoginFinishedToRequestProduct()
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * AsyncTask.cancel(true) interrupts the worker if it is running and stops onPostExecute from
     * being called, so no view is filled after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelAllBg()
        mInitLayoutTask.cancel(true)
    }

    /**
     * The register request is cancelled through the request queue, and the PUT request through
     * ApiCaller.
     */
    private fun cancelAllBg() {
        // The register request and the profile update request are cancelled here.
        if (mPostRegisterApiRequest != null) MyGlobal.getInstance().requestQueue.cancelAll(mPostRegisterApiRequest)
        ApiCaller.cancelApiRequest(mPutUserApiRequest)
    }

    /**
     * Opens ActLoginFacebook for a result with request code 105.
     */
    private fun gotoLoginAct() {
        val i = Intent(context, ActLoginFacebook::class.java)
        startActivityForResult(i, 105)
    }

    /**
     * Runs only after a successful register response. It deletes all local orders in every flow
     * except profile editing.
     */
    private fun resetUserDataWhenLogin() {
        // keep local orders when the user is only updating the profile
        if (mCalledFrom != CalledFrom.PROFILE_TO_EDIT) {
            OrderLocalDao.deleteAll()
        }
    }

    /**
     * Each value selects one branch of nextStep. PROFILE_TO_EDIT also changes the button label,
     * skips screen tracking, sends UPDATE_INFO instead of REGISTER, and skips the favourites
     * fetch.
     */
    enum class CalledFrom {
        PROFILE_TO_EDIT, CART_CHECK_OUT, PROFILE_TO_CONFIRM, PROFILE_TO_REQUEST_PRODUCT, SEARCH_TO_REQUEST_PRODUCT, SEARCH_TO_REQUEST_PRODUCT_AT_MAIN
    }

    /**
     * When true, confirm skips the register request and only loads favourites before nextStep.
     */
    private var isRegisted = false
    private var mPutUserApiRequest: PutUserApiRequest? = null

    /**
     * CART_CHECK_OUT is used when no flow argument is given.
     */
    private var mCalledFrom = CalledFrom.CART_CHECK_OUT

    /**
     * Returns without any request when no profile is stored locally. Otherwise the response
     * replaces the global favourites list and continues with goNext.
     */
    private fun callGetFavoriteProductsApi() {
        try {
            val userProfileModel = UserProfileDao.getUserProfile() ?: return
            RestfulController.getFavoriteProducts(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                    // Retrofit calls onResponse for HTTP error codes too. A null body then becomes
                    // "", which gives an empty favourites list, and the flow still goes on.
                    val jsonStr = response.body()?.string() ?: ""

                    val productModels: MutableList<ProductToParseJsonModel> = ArrayList()
                    val trimStr = jsonStr.trim()
                    // Only a trimmed body starting with '[' is parsed, so "  [ {...} ]" is read
                    // while "{}" or "" leave the list empty.
                    if (trimStr.isNotEmpty() && trimStr[0] == '[') {
                        // is array
                        val arrayType =
                            object : TypeToken<List<ProductToParseJsonModel?>?>() {}.type
                        val list: List<ProductToParseJsonModel> = Gson().fromJson(jsonStr, arrayType)
                        productModels.addAll(list)
                    }
                    val favoriteProducts = ArrayList<ProductDbModel>()
                    // convert to product model
                    for (productToParse in productModels) {
                        val favoriteProduct = ProductDbModel(productToParse)
                        favoriteProducts.add(favoriteProduct)
                    }
                    // compare with cart
                    val cartItemModels = CartItemDao.getAll()
                    for (favoriteProduct in favoriteProducts) {
                        // Each favourite is looked up in the cart with indexOf, which relies on
                        // ProductDbModel's equals. The first match's quantity is copied onto the
                        // favourite, and an empty cart skips the lookup.
                        if (cartItemModels.size > 0) {
                            val productIndexOfCart = cartItemModels.indexOf<Any>(favoriteProduct)
                            if (productIndexOfCart >= 0) {
                                val existedCartItem = cartItemModels[productIndexOfCart]
                                favoriteProduct.setQuantityFromCart(existedCartItem.quantity)
                            }
                        }
                    }
                    // The list is set globally before goNext so the next screen can read it. This
                    // call also dismisses the dialog it took over from registerUser.
                    MyGlobal.getInstance().listFavoriteProduct = favoriteProducts
                    MyDialogUtils.dismissProgressDialog()
                    goNext()
                }

                // Records a server error and closes the dialog but does not call goNext, so the
                // user stays on the form.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    try {
                        LorvefenTracking.trackServerError(
                            mActivity,
                            Util.getIdUser(),
                            getString(R.string.error_get_favorite_products),
                            TAG,
                            "callGetFavoriteProductsApi"
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    MyDialogUtils.dismissProgressDialog()
                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * TAG names this class in the server-error tracking calls.
     */
    companion object {
        protected val TAG = ProfileConfirmFragment::class.java.simpleName
        @JvmStatic
        fun newInstance(calledFrom: CalledFrom, isRegisted: Boolean): ProfileConfirmFragment {
            val frag = ProfileConfirmFragment()
            // These values are set on fields and also kept in the arguments bundle, so a fragment
            // recreated by the system reads them back in onCreate.
            frag.mCalledFrom = calledFrom
            frag.isRegisted = isRegisted
            val args = Bundle()
            args.putSerializable("arg_called_from", calledFrom)
            args.putBoolean("arg_is_registed", isRegisted)
            frag.arguments = args
            return frag
        }
    }
}
