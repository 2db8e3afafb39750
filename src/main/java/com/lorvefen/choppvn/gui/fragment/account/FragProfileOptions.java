/*
 * Shows a profile options screen with rows for inviting friends, requesting a product, FAQs,
 * language, contact and a notification switch. onCreateView binds the views, loads the stored user
 * and wires the click handlers: four rows go through the fragment's own onClick, while the
 * language and contact rows get dedicated listeners. Whether a user is logged in decides which
 * rows are visible and whether request-product opens its screen or the login activity. Picking a
 * different language saves it, clears cached categories, sends the new language to the server for
 * a stored user and restarts from the splash activity. Navigation branches on whether the host
 * activity is ActMain or ActProfile.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostRegisterApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CategoryDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActLoginFacebook;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActProfile;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.PrefUtils;
import com.lorvefen.choppvn.utility.Util;

@Deprecated
public class FragProfileOptions extends FragMainBase {

    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    /**
     * Bound fields are filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind, so they are usable only between those calls.
     */
    @BindView(R.id.fragment_profile_invite_friends)
    ViewGroup mLayoutInviteFriends;
    @BindView(R.id.layout_request_product)
    ViewGroup mLayoutRequestProduct;
    @BindView(R.id.fragment_profile_language)
    LinearLayout languageLayout;
    @BindView(R.id.fragment_profile_contact_us)
    LinearLayout contactUsLayout;
    @BindView(R.id.fragment_profile_faqs)
    LinearLayout faqsLayout;
    @BindView(R.id.fragment_profile_notification)
    ViewGroup mLayoutNotification;
    @BindView(R.id.switch_notification)
    SwitchCompat mSwitchNotification;
    @BindView(R.id.layout_options)
    LinearLayout layoutOptions;
    /**
     * Last profile read from UserProfileDao; null when none is stored, which isLogged treats as
     * logged out.
     */
    private UserProfileModel user;
    /**
     * Kept so a later language change can cancel this request before queuing a new one.
     */
    private PostRegisterApiRequest mPostRegisterApiRequest;

    public static final FragProfileOptions newInstance() {
        FragProfileOptions f = new FragProfileOptions();
        return f;
    }

    /**
     * Reloads the profile, then schedules drawProfile so row visibility follows the fresh login
     * state.
     */
    public void updateUserProfile() {
        user = UserProfileDao.getUserProfile();
        drawProfile();
    }

    public boolean isLogged() {
        // Both a stored profile and its own logged-in flag are required.
        return user != null && user.isLoggedIn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_options, container, false);
        // Binding has to happen before updateUserProfile, because the refresh it posts reads the
        // bound views.
        ButterKnife.bind(this, v);
        updateUserProfile();
        // The fragment is the listener for these four rows, and onClick tells them apart by view
        // id.
        mLayoutInviteFriends.setOnClickListener(this);
        mLayoutRequestProduct.setOnClickListener(this);
        faqsLayout.setOnClickListener(this);
        mLayoutNotification.setOnClickListener(this);

        setLanguageListener();
        setContactUsListener();

        drawProfile();
        return v;
    }

    private void drawProfile() {
        // Posting to the main looper runs the refresh on the UI thread after the current message;
        // getContext must be non-null here or this throws before anything is posted.
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isLogged()) {
                        // The cast requires layoutOptions to sit inside a FrameLayout; for a
                        // logged-in user the options block is pinned to the bottom and the invite
                        // and request rows are shown.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutOptions.getLayoutParams();
                        params.gravity = Gravity.BOTTOM;
                        layoutOptions.setLayoutParams(params);
                        mLayoutInviteFriends.setVisibility(View.VISIBLE);
                        mLayoutRequestProduct.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutRequestProduct.setVisibility(View.GONE);
                        mLayoutInviteFriends.setVisibility(View.GONE);
                    }
                    // On every redraw the switch is set from the stored notification setting.
                    mSwitchNotification.setChecked(TempDataDao.getGetNotificationSetting());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void setLanguageListener() {
        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When handleClickBlock returns true the click is ignored.
                if (MyUtils.handleClickBlock(view)) return;
                // The dialog's which index follows this array: 0 for the first item, 1 for the
                // second.
                final CharSequence[] items = {getString(R.string.english), getString(R.string.viet_nam)};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom);
                builder.setTitle(getString(R.string.language_title));
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        boolean isNeedRestart;
                        // The current language number decides whether a restart is needed; when it
                        // already matches the chosen item, nothing is saved and no restart
                        // happens.
                        int language = LanguageSupport.getCurrentLanguageInt(getContext());
                        String languageCode = "en";
                        switch (which) {
                            case 0:
                                if (language != 2) {
                                    isNeedRestart = true;
                                    PrefUtils.saveStringToPrefs(mActivity, "KEY_LANGUAGE", "en");
                                    languageCode = "en";
                                } else {
                                    languageCode = "vi";
                                    isNeedRestart = false;
                                }
                                break;
                            case 1:
                                if (language != 1) {
                                    isNeedRestart = true;
                                    PrefUtils.saveStringToPrefs(mActivity, "KEY_LANGUAGE", "vi");
                                    languageCode = "vi";
                                } else {
                                    languageCode = "vi";
                                    isNeedRestart = false;
                                }
                                break;
                            // Any other index leaves isNeedRestart false, so the dialog just
                            // closes.
                            default:
                                isNeedRestart = false;
                                break;
                        }
                        if (isNeedRestart) {
                            // Resources are switched first, then cached categories are removed
                            // from both the database and MyGlobal, so no list from the old
                            // language stays in memory.
                            Util.resetLanguageString(languageCode, mActivity);
                            CategoryDao.deleteAll();
                            MyGlobal.getInstance().setListCategory(null);


                            TempDataDao.setLanguage(LanguageSupport.getCurrentLanguageCode(getContext()));
                            // Errors while saving the profile or queuing the API call are only
                            // printed, so the restart below still runs.
                            try {
                                if (user != null) {
                                    user.setLanguage(LanguageSupport.getCurrentLanguageCode(getContext()));
                                    user.save();
                                    callApiUpdateLanguageForUser();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            restart();
                        }

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                MyDialogUtils.setFontLatoForDialog(getContext(), alert);
            }
        });
    }

    private void restart() {
        // FLAG_ACTIVITY_CLEAR_TOP plus finishing the host restarts the app from the splash screen;
        // a detached fragment with a null activity ends up in the catch.
        try {
            Intent intent = new Intent(getActivity(), ActSplash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callApiUpdateLanguageForUser() {
        try {
            // Cancelling the earlier request first means only the newest language change is in
            // flight.
            ApiCaller.cancelApiRequest(mPostRegisterApiRequest);
            user.setLocale(MyUtils.getGlobalLanguageCode());
            // The error text is read now, while the fragment is still attached, because the error
            // callback may run later.
            final String errorPostRegister = getString(R.string.error_post_register);
            mPostRegisterApiRequest =
                    new PostRegisterApiRequest(
                            user,
                            getActivity().getApplicationContext(),
                            new Response.Listener<ApiRequestBase.MyApiResponse>() {
                                @Override
                                public void onResponse(ApiRequestBase.MyApiResponse response) {
                                    // A successful response is only logged; the local profile was
                                    // already saved before this call.
                                    MyLog.d("mPostRegisterApiRequest done from PROFILE: response: " + response.data);
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Failures are reported to tracking and logged, with no retry
                                    // and nothing shown to the user.
                                    LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), errorPostRegister, TAG,"callApiUpdateLanguageForUser");
                                    MyLog.e("mPostRegisterApiRequest from PROFILE: error: " + error);
                                }
                            });

            // The request is sent through the app-wide Volley queue held by MyGlobal.
            MyGlobal.getInstance().getRequestQueue().add(mPostRegisterApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setContactUsListener() {
        contactUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtils.handleClickBlock(view)) return;
                // The server-provided support phone is used, falling back to the bundled contact
                // number when it is null or empty.
                String phone = MyGlobal.getInstance().getSettingModel().supportPhone;
                final String number = TextUtils.isEmpty(phone) ? getString(R.string.contact_number) : phone;
                String title = getString(R.string.contact_us);
                String canceText = getString(R.string.contact_cancel);
                String callText = getString(R.string.contact_call);
                MyDialogUtils.showConfirmMessage(getContext(), title, number, callText, canceText, new Runnable() {
                    @Override
                    public void run() {
                        // If mActivity is null when Call is chosen, no call is made.
                        if (mActivity != null) {
                            mActivity.callPhone(number);
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first; after that the four rows registered in onCreateView are
        // routed by id, other ids do nothing, and any exception from navigation is printed.
        super.onClick(view);
        if (MyUtils.handleClickBlock(view)) return;
        try {
            switch (view.getId()) {
                case R.id.fragment_profile_invite_friends:
                    openFragInviteFriend();
                    break;
                case R.id.layout_request_product:
                    openRequestProduct();
                    break;
                case R.id.fragment_profile_faqs:
                    openFAQ();
                    break;
                case R.id.fragment_profile_notification:
                    switchNotificationSetting();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchNotificationSetting() {
        try {
            // The switch and the stored setting both receive the same negated value, so a tap
            // anywhere on the row keeps them in step.
            boolean isSwitch = mSwitchNotification.isChecked();
            mSwitchNotification.setChecked(!isSwitch);
            TempDataDao.setGetNotificationSetting(!isSwitch);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openRequestProduct() {
        // A logged-in user goes to the request screen of the current host, passing an empty string
        // and "profile"; everyone else is sent to login.
        if (isLogged()) {
            if (mActivity instanceof ActProfile) {
                ((ActProfile) mActivity).openRequestProductFragment("", "profile", true);
            } else if (this.getActivity() instanceof ActMain) {
                getActMain().openRequestProduct("", "profile");
            }
        } else {
            openLoginAct();
        }
    }

    public void openLoginAct() {
        try {
            // Inside ActMain the login activity is started from the activity with request code
            // 201, so ActMain's onActivityResult gets the result; otherwise the fragment starts it
            // with 105 and gets the result itself.
            if (this.getActivity() instanceof ActMain) {
                final Intent intent = new Intent(getActivity(), ActLoginFacebook.class);
                getActMain().startActivityForResult(intent, 201);
            } else {
                final Intent intent = new Intent(getActivity(), ActLoginFacebook.class);
                startActivityForResult(intent, 105);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openListOrder() {
        try {
            // The order list is opened through whichever host is present; with neither host,
            // nothing happens.
            if (this.getActivity() instanceof ActMain) {
                getActMain().openListOrderScreen();
            } else if (this.getActivity() instanceof ActProfile) {
                ((ActProfile) this.getActivity()).openYourOrderFragment(true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFAQ() {
        try {
            // FAQs open as a screen in ActMain or as a fragment in ActProfile; any other host is
            // ignored.
            if (this.getActivity() instanceof ActMain) {
                getActMain().openFAQsScreen();
            } else if (this.getActivity() instanceof ActProfile) {
                ((ActProfile) this.getActivity()).openFaqsFragment(true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openFragInviteFriend() {
        try {
            // ActProfile shows the invite-friends fragment and ActMain the referral screen; any
            // other host is ignored.
            if (this.getActivity() instanceof ActProfile) {
                ((ActProfile) mActivity).openInviteFriendsFragment(true, true);
            } else if (this.getActivity() instanceof ActMain) {
                getActMain().openReferralScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
