/*
 * Shows the stored user profile (name, credit, token count and avatar) and opens editing, rewards,
 * referral, product request, language and contact actions from its views. Each onResume reloads
 * the profile from UserProfileDao, redraws it and starts a looping fade on the highlight image.
 * Picking a different language saves it, clears cached categories, updates the stored profile,
 * sends it to the server and restarts the app from the splash screen. Both server update methods
 * share one request field and cancel the previous request before queueing a new one.
 */
package com.lorvefen.choppvn.gui.fragment.account

import android.content.DialogInterface
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.PostRegisterApiRequest
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CategoryDao
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.FragmentTabProfileV2Binding
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.activity.ActProfile
import com.lorvefen.choppvn.gui.activity.account.AboutActivity
import com.lorvefen.choppvn.gui.activity.splash.ActSplash
import com.lorvefen.choppvn.gui.fragment.FragMainBase
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.LanguageSupport
import com.lorvefen.choppvn.utility.MyDialogUtils
import com.lorvefen.choppvn.utility.MyFacebookUtils
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.MyTextUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.PrefUtils
import com.lorvefen.choppvn.utility.Util
import com.squareup.picasso.Picasso
import java.util.HashMap

class ProfileTabFragment : FragMainBase() {
    /**
     * Loaded once at construction; drawProfileLayout and callApiUpdateTotalTokenForUser reload it,
     * and openRequestProduct and the language dialog use whatever copy was last loaded.
     */
    private var user: UserProfileModel? = UserProfileDao.getUserProfile()
    /**
     * Kept so the next profile update can cancel this request before queueing its own.
     */
    private var postRegisterApiRequest: PostRegisterApiRequest? = null
    /**
     * Read by both fade listeners when an animation ends: while true the highlight keeps blinking,
     * and when false the next ending fade hides the view and stops the loop.
     */
    private var animateTokenHighlight = false

    /**
     * Assigned in onCreateView, so every method that touches binding must run after the view is
     * created.
     */
    private lateinit var binding: FragmentTabProfileV2Binding

    companion object {
        fun newInstance(): ProfileTabFragment {
            return ProfileTabFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment's root view is returned and attached by the
        // fragment system, not added to container here.
        binding = FragmentTabProfileV2Binding.inflate(inflater, container, false)
        initListeners()
        return binding.root
    }


    override fun onResume() {
        // Redrawing on every resume shows changes made on other screens, such as edit profile or
        // login, when the user comes back.
        drawProfileLayout()
        setupTokenAnimation()
        super.onResume()
        mActMain.checkVIP()
    }

    private fun initListeners() {
        binding.tvEdit.setOnClickListener { openProfile() }
        binding.ivRedeem.setOnClickListener {
            getActMain()?.showRewardListBottomSheet()
        }
        binding.tvInviteFriends.setOnClickListener { view ->
            openFragInviteFriend(view)
        }
        binding.tvRequestProduct.setOnClickListener { view ->
            openRequestProduct(view)
        }
        binding.tvLanguage.setOnClickListener { view ->
            displayLanguageSelectionDialog(view)
        }
        binding.tvContact.setOnClickListener { view ->
            displayContactDialog(view)
        }
        binding.tvAbout.setOnClickListener {
            context?.let { it1 -> AboutActivity.startActivity(it1) }
        }
    }

    /**
     * Open profile edit screen
     */
    private fun openProfile() {
        // If the host is neither ActMain nor ActProfile nothing opens; failures from the host
        // calls are caught and only printed.
        try {
            if (activity is ActMain) {
                getActMain()?.openEditProfileScreen()
            } else if (activity is ActProfile) {
                val actProfile = activity as ActProfile
                actProfile.openEditProfileFragment(true, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Blinks the token highlight in a loop while animateTokenHighlight is set
    private fun animateTokenHighlight() {
        try {
            // Each fade waits 300 ms, then runs 500 ms, so one fade takes 800 ms and a full
            // in-and-out blink takes 1600 ms.
            var fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 500L
            fadeIn.startOffset = 300

            var fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
            fadeOut.duration = 500L
            fadeOut.startOffset = 300
            // Each listener starts the other fade when its own fade ends, which makes an endless
            // loop without using repeatCount.
            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {

                }

                override fun onAnimationRepeat(arg0: Animation) {

                }

                override fun onAnimationEnd(arg0: Animation) {
                    if (animateTokenHighlight) {
                        binding.ivHighlight.visibility = View.VISIBLE
                        binding.ivHighlight.startAnimation(fadeOut)
                    } else {
                        // Hiding the view here, instead of starting fadeOut, is what ends the
                        // loop.
                        binding.ivHighlight.visibility = View.INVISIBLE
                    }
                }
            })

            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    if (animateTokenHighlight) {
                        binding.ivHighlight.visibility = View.VISIBLE
                        binding.ivHighlight.startAnimation(fadeIn)
                    } else {
                        binding.ivHighlight.visibility = View.INVISIBLE
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })

            // Only the first fade is started here; the listeners keep the cycle going after it.
            binding.ivHighlight.startAnimation(fadeIn)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setupTokenAnimation() {
        try {
            val matrix = ColorMatrix()

            // The flag is set just before it is checked, so the check below passes on every call
            // and the blink loop starts each time.
            animateTokenHighlight = true

            // A saturation of 1 keeps the image's original colors; 0 would turn ivRedeem
            // grayscale.
            matrix.setSaturation(1f)
            val cf: ColorFilter = ColorMatrixColorFilter(matrix)
            binding.ivRedeem.colorFilter = cf
            // Check animation
            if (animateTokenHighlight) {
                animateTokenHighlight()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Draw Profile Layout
    fun drawProfileLayout() {
        // Reloaded first so the name, credit, token count and avatar match the latest stored
        // profile.
        user = UserProfileDao.getUserProfile()
        try {
            // Missing names become empty strings, so firstName "An" with no lastName gives "An "
            // with a trailing space. Credit falls back to 0.0 and the language int to 2 when there
            // is no activity. Token counts from 1 to 9 get a leading zero: 5 shows "05", while 0
            // shows "0" and 12 shows "12".
            var name = String.format(
                "%1\$s %2\$s",
                user?.firstName ?: "", user?.lastName ?: ""
            )
            // Name of user
            binding.tvName.text = name

            // Credit
            binding.tvCreditValue.text = MyTextUtils.formatMoneyFloatValue(
                user?.credits ?: 0.0,
                mActivity?.let { LanguageSupport.getCurrentLanguageInt(it) } ?: 2
            )
            // Common token count
            binding.tvRiceValue.text =
                if (user?.commonTokenCount in 1..9) "0" + user?.commonTokenCount else "" + user?.commonTokenCount
            // Avatar
            try {
                // This inner try means an avatar failure does not undo the name, credit and token
                // text already set.
                var avatarUrl: String? = user?.avatar
                if (TextUtils.isEmpty(avatarUrl)) {
                    // For a Facebook user with no stored avatar, the URL is built from the
                    // Facebook id, sent to the server and saved locally, so later draws take the
                    // stored URL and skip this branch.
                    if (user?.isFacebook == true) {
                        avatarUrl = MyFacebookUtils.getAvatarUrl(user?.facebookId ?: "")
                        val params = HashMap<String, String>()
                        params["avatar"] = avatarUrl
                        RestfulController.updateUserProfile(
                            context, "FragTabProfile", "drawProfileLayout", user?.lorvefenId, user?.firstName,
                            user?.lastName, params
                        )
                        user?.avatar = avatarUrl
                        user?.save()
                    }
                }
                // Non-Facebook users without an avatar still have an empty URL here, and no image
                // is loaded.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    // Picasso loads the image in the background and sets it on ivAvatar when it
                    // arrives.
                    val builder = Picasso.get().load(avatarUrl)
                    builder.into(binding.ivAvatar)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun openFragInviteFriend(v: View? = null) {
        // A null view skips the click guard, so code can open the referral screen directly; a
        // click is ignored when handleClickBlock returns true.
        if (v != null) {
            if (MyUtils.handleClickBlock(v)) {
                return
            }
        }
        try {
            getActMain()?.openReferralScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun openRequestProduct(view: View) {
        if (MyUtils.handleClickBlock(view)) {
            return
        }
        // Users who are not logged in are sent to the login screen instead of the request form.
        if (user?.isLoggedIn == true) {
            if (mActivity is ActProfile) {
                (mActivity as ActProfile).openRequestProductFragment("", "profile", true)
            } else if (activity is ActMain) {
                getActMain()?.openRequestProduct("", "profile")
            }
        } else {
            openLoginAct()
        }
    }

    fun openLoginAct() {
        try {
            if (activity is ActMain) {
                // Under ActMain the activity starts login, so its onActivityResult gets request
                // code 201; otherwise the fragment starts it and gets 105 in its own
                // onActivityResult.
                val intent = Intent(activity, ActLoginFacebook::class.java)
                getActMain()?.startActivityForResult(intent, 201)
            } else {
                val intent = Intent(activity, ActLoginFacebook::class.java)
                startActivityForResult(intent, 105)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Shows a dialog to switch the display language
    private fun displayLanguageSelectionDialog(view: View) {

        if (MyUtils.handleClickBlock(view)) {
            return
        }
        if (activity == null) {
            return
        }

        // The order of this array sets the indexes in the click handler below: 0 is English and 1
        // is Vietnamese.
        var langs = arrayOf(
            getString(R.string.english),
            getString(R.string.viet_nam)
        )
        // Language has 2 options for changing
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogCustom)
        builder.setTitle(getString(R.string.language_title))
        builder.setItems(langs,
            DialogInterface.OnClickListener { dialog, i ->
                val currentLanguage = LanguageSupport.getCurrentLanguageInt(context)
                var changeLangString = "en"
                var isChanged = false
                when (i) {
                    0 -> // English
                        if (currentLanguage != 2) {
                            PrefUtils.saveStringToPrefs(
                                mActivity,
                                "KEY_LANGUAGE",
                                "en"
                            )
                            changeLangString = "en"
                            isChanged = true
                        }
                    1 -> // Vietnamese
                        if (currentLanguage != 1) {
                            PrefUtils.saveStringToPrefs(
                                mActivity,
                                "KEY_LANGUAGE",
                                "vi"
                            )
                            changeLangString = "vi"
                            isChanged = true
                        }
                }

                if (isChanged) {
                    // Called before the language code is read back by the lines below.
                    Util.resetLanguageString(changeLangString, mActivity)
                    // Clear cached categories when the language changes
                    CategoryDao.deleteAll()
                    MyGlobal.getInstance().setListCategory(null)

                    TempDataDao.setLanguage(LanguageSupport.getCurrentLanguageCode(context))
                    try {
                        if (user != null) {
                            // The user's language is saved locally before the server update, which
                            // sends this same object.
                            user!!.language = LanguageSupport.getCurrentLanguageCode(context)
                            user!!.save()
                            // The request goes on MyGlobal's shared request queue, so it is queued
                            // before restart() finishes the activity.
                            callApiUpdateLanguageForUser()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Restart from splash screen
                    restart()
                }
            })
        val dialog = builder.create()
        dialog.show()
        // The font is set after show() because the dialog's views exist only once it is shown.
        MyDialogUtils.setFontLatoForDialog(context, dialog)
    }

    private fun callApiUpdateLanguageForUser() {
        try {
            // Cancels the previous request from either update method, since both share this field.
            ApiCaller.cancelApiRequest(postRegisterApiRequest)
            // The locale is set on the user object before it is passed to the request.
            user?.locale = MyUtils.getGlobalLanguageCode()
            val hostActivity = activity
            // With no host activity, such as after the fragment is detached, no request is sent.
            if (hostActivity != null) {

                postRegisterApiRequest = PostRegisterApiRequest(user, hostActivity,
                    { response ->
                        MyLog.d("mPostRegisterApiRequest done from PROFILE: response: " + response.data)
                    }) // Error
                    { error ->
                        LorvefenTracking.trackServerError(
                            hostActivity,
                            Util.getIdUser(),
                            hostActivity.getString(R.string.error_post_register),
                            TAG,
                            "callApiUpdateLanguageForUser"
                        )
                        MyLog.e("mPostRegisterApiRequest from PROFILE: error: $error")
                    }
                MyGlobal.getInstance().requestQueue.add(postRegisterApiRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callApiUpdateTotalTokenForUser() {
        try {
            // Reloaded first so the request carries the latest stored token count, not the copy
            // loaded earlier.
            user = UserProfileDao.getUserProfile()
            ApiCaller.cancelApiRequest(postRegisterApiRequest)
            user?.locale = MyUtils.getGlobalLanguageCode()
            val hostActivity = activity
            if (hostActivity != null) {

                postRegisterApiRequest = PostRegisterApiRequest(user, hostActivity,
                    { response ->
                        MyLog.d("mPostRegisterApiRequest done from PROFILE: response: " + response.data)
                    }) // Error
                    { error ->
                        LorvefenTracking.trackServerError(
                            hostActivity,
                            Util.getIdUser(),
                            getString(R.string.error_post_register),
                            TAG,
                            "callApiUpdateTotatTokenForUser"
                        )
                        MyLog.e("mPostRegisterApiRequest from PROFILE: error: $error")
                    }

                MyGlobal.getInstance().requestQueue.add(postRegisterApiRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun restart() {
        try {
            val intent = Intent(activity, ActSplash::class.java)
            // With CLEAR_TOP and finish() the current activity is closed, and the splash screen
            // starts the app again in the new language.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity?.startActivity(intent)
            activity?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun displayContactDialog(v: View) {
        if (MyUtils.handleClickBlock(v)) {
            return
        }
        if (activity == null) {
            return
        }

        val contactOptions = arrayOf<CharSequence>(
            requireActivity().getString(R.string.chat_Facebook),
            requireActivity().getString(R.string.chat_in_app)
        )
        // The picked index goes straight to Util.chatWithCustomerSupport: 0 is chat on Facebook
        // and 1 is in-app chat. setCanceledOnTouchOutside is set on the dialog that show()
        // returns, so tapping outside does not close it.
        val dialog = android.app.AlertDialog.Builder(requireActivity())
        dialog.setTitle(requireActivity().getString(R.string.contact_us))
            .setItems(
                contactOptions
            ) { _, which -> Util.chatWithCustomerSupport(activity, which) }
            .setNegativeButton(requireActivity().getString(R.string.cancel)) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
            .setCanceledOnTouchOutside(false)
    }
}
