/*
 * Hosts the profile area's screens as fragments in one container,
 * R.id.activity_profile_layout_fragment, opening them through ActBase.startFragment either from
 * boolean intent extras at creation or when callers ask. It also sets up Facebook sharing, grants
 * a reward when a share succeeds, and forwards activity results to the Facebook callback manager.
 * The toolbar's cart button shows a dot while the cart database holds items. On resume it reloads
 * the user profile and restarts from the splash screen if the VIP flag has changed. When leaving,
 * it reports whether the cart changed.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.lorvefen.choppvn.gui.fragment.FragFAQs;
import com.lorvefen.choppvn.gui.fragment.FragInviteFriends;
import com.lorvefen.choppvn.gui.fragment.FragLogin;
import com.lorvefen.choppvn.gui.fragment.FragRequestProduct;
import com.lorvefen.choppvn.gui.fragment.account.NoLoginProfileTabFragment;
import com.lorvefen.choppvn.gui.fragment.account.OrderListTabFragment;
import com.lorvefen.choppvn.gui.fragment.account.ProfileConfirmFragment;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

public class ActProfile extends ActBase {

    private static final String TAG = ActProfile.class.getSimpleName();

    /**
     * Duration in milliseconds of one pass of the cart dot pulse. With a repeat count of 3 there
     * are four passes, so one pulse takes 4 × 200 = 800 ms.
     */
    private static final int OVAL_ANIMATE_TIME = 200;

    @BindView(R.id.action_location_agent)
    FrameLayout actionLocationAgent;

    @BindView(R.id.action_cart)
    FrameLayout actionCart;

    @BindView(R.id.img_cart_oval)
    ImageView mImgCartOval;

    /**
     * Created in initFacebookSDK during onCreate, before any activity result can arrive.
     * onActivityResult passes every result to it so the share dialog's callback fires.
     */
    public CallbackManager mCallbackManager;
    /**
     * Replaced with a new instance each time openInviteFriendsFragment runs, so it refers only to
     * the most recently opened invite screen.
     */
    public FragInviteFriends mFragInviteFriends;

    private FrameLayout backLayout;

    /**
     * Extra key that openShowMapAgentScreen uses to pass the agent id to ActTrackingAgent.
     */
    public static final String FIRE_BASE_ID_AGENT = "FIRE_BASE_ID_AGENT";

    /**
     * Cached profile that is reloaded from UserProfileDao in onResume, parseNewIntent,
     * openMainFragment and resumeMainFragmentFromProfileConfirm. isLogged reads only this copy.
     */
    private UserProfileModel user;

    public ShareDialog mShareDialog;

    /**
     * Scales the dot from 1x to 2x around its own centre, because both pivots are 0.5 relative to
     * self. One instance is reused, and refreshCartIcon sets its repeat and duration before each
     * start.
     */
    private Animation mOvalAnim = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Holds the child flag from the most recent open call that sets it. openFragProfileConfirm and
     * openLoginWithFacebookFragment do not change it.
     */
    private boolean isChildFragment = false;

    /**
     * Set only in parseNewIntent and only for a logged-in user, so otherwise it stays false.
     * onResume compares the fresh profile against it.
     */
    private boolean isVIP = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the SDK and creates the callback manager and share dialog before any view
        // work.
        initFacebookSDK();
        this.setContentView(R.layout.activity_profile);
        // Must run before initToolBar, which calls methods on actionCart and actionLocationAgent
        // that this binds; without it those fields are still null.
        ButterKnife.bind(this);
        initToolBar();
        // Must precede setListeners, which attaches a listener to backLayout, and parseNewIntent,
        // whose fragment openers may set the action bar title.
        bindComponentViews();
        setListeners();
        // Runs last so that all views and listeners exist before any fragment is opened.
        parseNewIntent(getIntent());
    }

    private void initFacebookSDK() {
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();

        mShareDialog = new ShareDialog(ActProfile.this);
        // Registering with mCallbackManager means share results only arrive after onActivityResult
        // forwards them.
        mShareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                AppLogger.verbose("sharing mShareDialog onSuccess");
                // Any failure while granting the reward is caught, so a successful share cannot
                // crash the screen.
                try {
                    RewardUtil.achieveReward(ActProfile.this, RewardUtil.REWARD_FACEBOOK_SHARED, TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                AppLogger.verbose("sharing mShareDialog onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                AppLogger.verbose("sharing mShareDialog onError");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart may have changed while another activity was in front, so the dot is refreshed
        // without animation.
        refreshCartIcon(false);
        setCartIconVisibility(true);
        // Logged user
        user = UserProfileDao.getUserProfile();
        // If no profile is stored, the check is skipped. Example: parseNewIntent recorded false,
        // the user becomes VIP elsewhere, and on return the flags differ, so the app restarts at
        // ActSplash and this screen finishes.
        if (user != null && user.isVIP() != isVIP) {
            Intent intent = new Intent(this, ActSplash.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when removeTopFragment returns false; otherwise back navigation
        // stays among the fragments.
        if (!removeTopFragment()) {
            // Puts the cart-changed result in place before the activity finishes.
            setResultReturn();
            super.onBackPressed();
            animExitActivity();
        }
    }

    /**
     * Bind view to variable.
     */
    private void bindComponentViews() {
        // backLayout is looked up by hand rather than through ButterKnife, so it has no entry in
        // ActProfile_ViewBinding.
        backLayout = (FrameLayout) this.findViewById(R.id.action_back);
        mActionBarTitle = (TextView) this.findViewById(R.id.tv_actionbar_title);
    }

    private void initToolBar() {
        // Clicks on both views come to onClick, which handles only action_cart itself; the
        // location agent click is left to super.onClick.
        actionCart.setOnClickListener(this);
        actionLocationAgent.setOnClickListener(this);
        refreshCartIcon(false);
    }

    public FrameLayout getActionLocationAgent() {
        return actionLocationAgent;
    }

    /**
     * Set listener for views.
     */
    private void setListeners() {
        setBackListener();
    }

    private void setBackListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When MyUtils.handleClickBlock returns true, the click is dropped.
                if (MyUtils.handleClickBlock(v)) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    /**
     * Parse intent for this Activity.
     *
     * @param intent new intent.
     */
    private void parseNewIntent(Intent intent) {
        // Works in two independent stages. The first stage runs only for a logged-in user and
        // opens the edit-profile or referral screen. The second stage takes the first matching
        // flag in its chain. Both stages can fire in one pass: with EXTRA_IS_OPEN_PROFILE and
        // EXTRA_IS_OPEN_FAQ set, edit profile opens and then FAQs opens on top.
        try {
            if (intent != null) {
                user = UserProfileDao.getUserProfile();
                if (user != null && user.isLoggedIn()) {
                    // The VIP flag is captured here so that onResume can detect a change later.
                    isVIP = user.isVIP();
                    if (intent.getBooleanExtra("EXTRA_IS_OPEN_PROFILE", false)) {
                        // Clears the current top fragment before the edit screen is opened.
                        removeTopFragment();
                        openEditProfileFragment(false, false);
                    } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_REFERRAL", false)) {
                        removeTopFragment();
                        openInviteFriendsFragment(false, false);
                    }
                }

                if (intent.getBooleanExtra("EXTRA_IS_OPEN_FAQ", false)) {
                    openFaqsFragment(false, false);
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_REQUEST_PRODUCT", false)) {
                    // Keyword and context are passed as-is and are null when the launching intent
                    // lacks them.
                    openRequestProductFragment(intent.getStringExtra("EXTRA_KEY_WORD"),
                            intent.getStringExtra("EXTRA_CONTEXT"), false);
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_REQUEST_PRODUCT", false)) {
                    openYourOrderFragment(false, false);
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_LIST_ODER", false)) {
                    openYourOrderFragment(false, false);
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_PROFILE_TO_REQUEST_PRODUCT", false)) {
                    // isRegistered defaults to false when the extra is missing.
                    openProfileConfirmToRequestProduct(intent.getBooleanExtra("isRegistered", false));
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_PROFILE_TO_LOGIN", false)) {
                    openFragProfileConfirm(intent.getBooleanExtra("isRegistered", false), false, false);
                }
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } // end try catch.
    } // end method parseNewIntent().

    /**
     * Reloads the profile, drops the top fragment and shows NoLoginProfileTabFragment.
     * confirmSuccess calls this method.
     */
    public void openMainFragment() {
        user = UserProfileDao.getUserProfile();
        removeTopFragment();
        openProfileFragment();
    }

    /**
     * Reloads the profile and drops the top fragment, then finishes with RESULT_OK and
     * EXTRA_IS_OPEN_PROFILE_TO_LOGIN set. Any exception is caught and printed.
     */
    public void resumeMainFragmentFromProfileConfirm() {
        try {
            user = UserProfileDao.getUserProfile();
            removeTopFragment();
            onConfirmProfileDoneToLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three overloads all open ProfileConfirmFragment. This one forwards the child and
     * animation flags; the one-argument form uses the base two-argument startFragment; the last
     * lets the caller choose CalledFrom.
     */
    public void openFragProfileConfirm(boolean isRegistered, boolean isChildFragment, boolean isAnimation) {
        super.startFragment(R.id.activity_profile_layout_fragment,
                ProfileConfirmFragment.newInstance(ProfileConfirmFragment.CalledFrom.PROFILE_TO_CONFIRM, isRegistered)
                , isChildFragment, isAnimation);
    }

    public void openFragProfileConfirm(boolean isRegistered) {
        super.startFragment(R.id.activity_profile_layout_fragment,
                ProfileConfirmFragment.newInstance(ProfileConfirmFragment.CalledFrom.PROFILE_TO_CONFIRM, isRegistered));
    }

    public void openFragProfileConfirm(boolean isRegistered, ProfileConfirmFragment.CalledFrom calledFrom) {
        super.startFragment(R.id.activity_profile_layout_fragment,
                ProfileConfirmFragment.newInstance(calledFrom, isRegistered));
    }

    public void confirmSuccess() {
        openMainFragment();
    }

    /**
     * Open profile fragment.
     */
    private void openProfileFragment() {
        // Resets the child flag and shows the tab fragment through the three-argument
        // startFragment.
        isChildFragment = false;
        super.startFragment(R.id.activity_profile_layout_fragment, NoLoginProfileTabFragment.newInstance(), false);
    }

    /**
     * Open {@link FragLogin}.
     */
     public void openLoginWithFacebookFragment() {
        isChildFragment = false;
        super.startFragment(R.id.activity_profile_layout_fragment, FragLogin.newInstance(), true);
    }

    /**
     * Open {@link FragRequestProduct}
     *
     * @param keyWord
     */
    public void openRequestProductFragment(String keyWord, String context, boolean isAnimation) {
        try {
            isChildFragment = false;
            // Always opened as a non-child fragment. Any exception from creating or starting it is
            // caught and printed.
            super.startFragment(R.id.activity_profile_layout_fragment, FragRequestProduct.newInstance(keyWord, context), isChildFragment, isAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open {@link FragInviteFriends}
     *
     * @param isChilFragment
     * @param isAnimation
     */
    public void openInviteFriendsFragment(boolean isChilFragment, boolean isAnimation) {
        // The parameter name is used as spelled. Its value is stored in the field and passed on to
        // startFragment.
        isChildFragment = isChilFragment;
        mFragInviteFriends = FragInviteFriends.newInstance(FragInviteFriends.CalledFrom.PROFILE);
        super.startFragment(R.id.activity_profile_layout_fragment,
                mFragInviteFriends, isChilFragment, isAnimation);
    }

    public void openEditProfileFragment(boolean isChildFragment, boolean isAnimation) {
        // The field must be qualified because the parameter has the same name.
        ActProfile.this.isChildFragment = isChildFragment;
        super.startFragment(R.id.activity_profile_layout_fragment,
                ProfileConfirmFragment.newInstance(ProfileConfirmFragment.CalledFrom.PROFILE_TO_EDIT, true), isChildFragment, isAnimation);
    }

    public void openProfileConfirmToRequestProduct(boolean isRegistered) {
        isChildFragment = false;
        // Always opened as a non-child fragment, without animation, and marked as called from the
        // search-to-request-product flow.
        super.startFragment(R.id.activity_profile_layout_fragment,
                ProfileConfirmFragment.newInstance(ProfileConfirmFragment.CalledFrom.SEARCH_TO_REQUEST_PRODUCT_AT_MAIN, isRegistered), isChildFragment, false);
    }

    /**
     * Open {@link OrderListTabFragment}
     *
     * @param isChildFragment
     * @param closeAnimated
     */
    public void openYourOrderFragment(boolean isChildFragment, boolean closeAnimated) {
        this.isChildFragment = isChildFragment;

        // The title is set before the fragment starts, so it shows even if the fragment never sets
        // its own.
        setActionBarTitle(super.getString(R.string.order));

        // closeAnimated fills the same argument slot that the other openers use for isAnimation.
        super.startFragment(R.id.activity_profile_layout_fragment, OrderListTabFragment.newInstance(), isChildFragment, closeAnimated);

    }

    /**
     * Open {@link FragFAQs}
     *
     * @param isChildFragment
     */
    public void openFaqsFragment(boolean isChildFragment, boolean isAnimation) {
        this.isChildFragment = isChildFragment;

        setActionBarTitle(super.getString(R.string.faqs));
        super.startFragment(R.id.activity_profile_layout_fragment, FragFAQs.newInstance(), isChildFragment, isAnimation);
    }

    public void onLoginFinishedToRequestProduct() {
        try {
            this.removeTopFragment();
            // Reads the keyword and context from the intent that launched this activity, so it
            // repeats what that intent originally asked for.
            openRequestProductFragment(getIntent().getStringExtra("EXTRA_KEY_WORD"),
                    getIntent().getStringExtra("EXTRA_CONTEXT"), true);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns false when no profile has been loaded. The answer reflects the last reload, not the
     * current database.
     */
    public boolean isLogged() {
        if (user == null) {
            return false;
        }

        return user.isLoggedIn();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results such as the one from the cart (request code 107) also reach the callback
        // manager.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives it. The transition is then
        // overridden right after finishing so it applies to this exit.
        setResultReturn();
        super.finish();
        this.animExitActivity();
    }

    public void openShowMapAgentScreen(String fireBaseIdAgent) {
        try {
            Intent intent = new Intent(ActProfile.this, ActTrackingAgent.class);
            // The agent id is put under FIRE_BASE_ID_AGENT.
            intent.putExtra(FIRE_BASE_ID_AGENT, fireBaseIdAgent);
            ActProfile.this.startActivity(intent);

            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setResultReturn() {

        try {
            // A result is set only when the inherited mIsCartHasChanged flag is true. In that case
            // it replaces any result set earlier, such as the one from
            // onConfirmProfileDoneToLogin, whose extra would then be lost.
            if (mIsCartHasChanged) {
                Intent i = new Intent();
                i.putExtra("EXTRA_IS_CART_HAS_CHANGED", mIsCartHasChanged);
                setResult(RESULT_OK, i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animExitActivity() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // Every branch, including both fallbacks, plays the same come_from_behind and
                // slide_out_right pair.
                if (intent.getBooleanExtra("EXTRA_IS_OPEN_FAQ", false)) {
                    overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_REQUEST_PRODUCT", false)) {
                    overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_REFERRAL", false)) {
                    overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_PROFILE", false)) {
                    overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
                } else if (intent.getBooleanExtra("EXTRA_IS_OPEN_LIST_ODER", false)) {
                    overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
                } else {
                    overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
                }
            } else {
                overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports EXTRA_IS_OPEN_PROFILE_TO_REQUEST_PRODUCT with RESULT_OK to the caller and closes.
     * finish may then replace this result if the cart changed.
     */
    private void onConfirmProfileDoneToRequestProduct() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_IS_OPEN_PROFILE_TO_REQUEST_PRODUCT", true);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }


    private void onConfirmProfileDoneToLogin() {
        // Called with null before the result is set.
        MyUtils.handleClickBlock(null);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_IS_OPEN_PROFILE_TO_LOGIN", true);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    public void enableActionLocationAgent(boolean isEnable){
        try{
            // GONE removes the button from layout rather than only hiding it. Any exception, for
            // example before binding, is caught and printed.
            actionLocationAgent.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ProductDbModel searchProductInCachedData(String productCode) {
        // Delegates unchanged to ActBase; it is declared public here.
        return super.searchProductInCachedData(productCode);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs before the click filter, so it sees every click, including ones
        // this method then drops.
        super.onClick(v);

        if (MyUtils.handleClickBlock(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.action_cart:
                openYourCart();
                break;
        }
    }

    private void openYourCart() {
        Intent intent = new Intent(ActProfile.this, ActYourCart.class);
        // Request code 107 marks the cart result, which returns through onActivityResult.
        this.startActivityForResult(intent, 107);
        overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
    }

    public void refreshCartIcon(final boolean isAnimation) {
        // The cart is read on the calling thread, and only the view update is posted to the UI
        // thread, so this can be called from a background thread.
        final List listCartItem = CartItemDao.getAll();
        // Nothing is done before the dot view is bound.
        if (mImgCartOval != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: with two cart items and isAnimation true, the dot shows and pulses
                    // grow, shrink, grow, shrink, ending at normal size. With zero items it is
                    // GONE and does not animate.
                    mImgCartOval.setVisibility(listCartItem.size() > 0 ? View.VISIBLE : View.GONE);
                    if (listCartItem.size() > 0 && isAnimation) {
                        mOvalAnim.setRepeatCount(3);
                        mOvalAnim.setRepeatMode(Animation.REVERSE);
                        mOvalAnim.setDuration(OVAL_ANIMATE_TIME);
                        mImgCartOval.startAnimation(mOvalAnim);
                    }
                }
            });
        }
    }

    public void setCartIconVisibility(boolean isVisible) {
        try {
            if (isVisible) {
                actionCart.setVisibility(View.VISIBLE);
            } else {
                actionCart.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
