/*
 * Referral screen: shows the user's referral code and a bonus description, and shares a referral
 * message by SMS, email, Facebook or another app. Data loads in mInitLayoutTask: onPreExecute
 * reads the arguments and shows the progress bar, doInBackground reads the setting model, user
 * profile, language and formatted bonus into fields, and onPostExecute fills the views. onResume
 * starts that task only once and later redraws from the saved fields. Each share path tracks the
 * share, takes localized text from the setting's referral program, swaps %@ for the code through
 * formatContent and hands it to ShareUtils.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.ShareUtils;

public class FragInviteFriends extends FragBase {
    public static final String PARAM_CALLED_FROM = "PARAM_CALLED_FROM";

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_my_referral_code)
    TextView mTvMyRefferalCode;

    @BindView(R.id.tv_referral_description)
    TextView mTvReferralDescription;

    @BindView(R.id.layout_referral_sms)
    ViewGroup mLayoutSms;

    @BindView(R.id.layout_referral_facebook)
    ViewGroup mLayoutFacebook;

    @BindView(R.id.layout_referral_email)
    ViewGroup mLayoutEmail;

    @BindView(R.id.layout_referral_more_option)
    ViewGroup mLayoutMoreOption;


    /**
     * Share type labels that trackShare sends with each tracking event.
     */
    public static final String Facebook = "Facebook";
    public static final String Twitter = "Twitter";
    public static final String Email = "Email";
    public static final String SMS = "SMS";
    public static final String More_Options = "More Options";

    /**
     * PROFILE until parseIntent runs in onPreExecute; then it is whatever the arguments hold,
     * which is null if the key is absent.
     */
    CalledFrom mCallFrom = CalledFrom.PROFILE;


    /**
     * Language index passed to the setting texts' getters; doInBackground replaces it with the
     * current language from LanguageSupport.
     */
    int mLanguageSupport = 2;

    /**
     * Set in doInBackground; updateStyleForCodeTv looks for it in the description to bold the
     * amount.
     */
    String mBonusMoneyFormatted = "";

    SettingModel mSettingModel;

    UserProfileModel mUserProfileModel;
    /**
     * Kept for redraws in onResume and for the Facebook share; onPostExecute reads the code from
     * the profile instead.
     */
    public String mMyReferralCode = "";


    public enum CalledFrom {
        PROFILE,
        SINGLE_ACT,
    }

    public static FragInviteFriends newInstance(CalledFrom calledFrom) {
        FragInviteFriends f = new FragInviteFriends();
        Bundle b = new Bundle();
        b.putSerializable(PARAM_CALLED_FROM, calledFrom);
        f.setArguments(b);
        return f;
    }

    /**
     * Called from the task's onPreExecute, so mCallFrom is only set once the task has started.
     */
    private void parseIntent() {
        Bundle b = getArguments();
        if (b != null) {
            mCallFrom = (CalledFrom) b.getSerializable(PARAM_CALLED_FROM);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // set title for action bar
        mActivity.setActionBarTitle(getString(R.string.referral_title_action_bar));

        // An AsyncTask executes once. PENDING means the first resume, so loading starts; FINISHED
        // means the fields are ready, so the views, which onCreateView may have rebuilt, are
        // redrawn from them. While RUNNING nothing is done, since onPostExecute will fill the
        // views.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.execute();
        } else if (mInitLayoutTask.getStatus() == AsyncTask.Status.FINISHED) {
            progressBar.setVisibility(View.GONE);
            mTvReferralDescription.setVisibility(View.VISIBLE);
            mTvMyRefferalCode.setText(mMyReferralCode);
            mTvReferralDescription.setText(getString(R.string.referral_descriptions, mBonusMoneyFormatted));
            updateStyleForCodeTv();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_invite_friends, container, false);
        ButterKnife.bind(this, v);

        initView(v);

        return v;
    }

    /**
     * Created once per fragment as an inner class, so it reads and writes this fragment's fields.
     * doInBackground runs off the main thread and hands results over only through those fields;
     * onPostExecute and onResume read them on the main thread.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {

            try {
                parseIntent();
                progressBar.setVisibility(View.VISIBLE);
                mTvReferralDescription.setVisibility(View.GONE);
                LorvefenTracking.screen(getContext(), "Referral");
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                    /* get setting model */
                mSettingModel = MyGlobal.getInstance().getSettingModel();
                // A null profile makes getReferralCode below throw; the outer catch then leaves
                // mMyReferralCode unchanged.
                mUserProfileModel = UserProfileDao.getUserProfile();

                mLanguageSupport = LanguageSupport.getCurrentLanguageInt(getContext());

                // Own try, so a missing referral program costs only the bonus text, not the code.
                try {
                    mBonusMoneyFormatted = MyTextUtils.formatMoneyFloatValue(mSettingModel.getReferralProgram().getBonusCredits(), getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mMyReferralCode = mUserProfileModel.getReferralCode();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                progressBar.setVisibility(View.GONE);
                mTvReferralDescription.setVisibility(View.VISIBLE);

                // Throws if the profile was null; the catch then leaves the description visible
                // but unset, with the progress bar already gone.
                mTvMyRefferalCode.setText(mUserProfileModel.getReferralCode());


                String mTemp = getString(R.string.referral_descriptions, mBonusMoneyFormatted);
                mTvReferralDescription.setText(mTemp);

                // Runs after the text is set, since it reads the text back from the view.
                updateStyleForCodeTv();

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    private void initView(View v) {
        mLayoutSms.setOnClickListener(this);
        mLayoutFacebook.setOnClickListener(this);
        mLayoutEmail.setOnClickListener(this);
        mLayoutMoreOption.setOnClickListener(this);
    }

    /**
     * Makes the first occurrence of the bonus amount bold. Example: text "Earn 50,000 credits"
     * with amount "50,000" gives start 5 and end 11. If the amount is not in the text, indexOf
     * gives -1, setSpan throws, and the catch leaves the text plain.
     */
    private void updateStyleForCodeTv() {
        try {
            String fullText = mTvReferralDescription.getText().toString().trim();
            SpannableStringBuilder str = new SpannableStringBuilder(fullText);

            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

            int moneyStartIntdex = fullText.indexOf(mBonusMoneyFormatted);
            int moneyEndIndex = moneyStartIntdex + mBonusMoneyFormatted.length();

            str.setSpan(styleSpan, moneyStartIntdex, moneyEndIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mTvReferralDescription.setText(str);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // block click
    boolean isClickBlocked = false;

    /**
     * Debounce: the first click sets the flag and returns false so it is handled; clicks in the
     * next 500 ms return true and are dropped, until the posted Runnable clears the flag on the
     * Handler's thread.
     */
    public boolean handleClickBlock() {
        try {
            if (isClickBlocked) return true;
            isClickBlocked = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        isClickBlocked = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyLog.e("handleClickBlock view.setEnabled(true) error: " + e);
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("handleClickBlock view.setEnabled(false) error: " + e);

        }

        return false;

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (handleClickBlock()) return;

        switch (v.getId()) {
            case R.id.layout_referral_sms: {
                shareViaSms();
            }
            break;

            case R.id.layout_referral_email: {
                shareViaEmail();
            }
            break;

            case R.id.layout_referral_facebook: {
                shareViaFacebook();
            }
            break;

            case R.id.layout_referral_more_option: {
                shareViaOtherApp();
            }
            break;
        }
    }

    /**
     * replaceAll treats this as a regex; % and @ are not special there, so it matches literally.
     */
    private static final String REPLACE_SYMBOL = "%@";

    // replace %@ -> Real String
    private String formatContent(String oldString) {
        String newString = oldString;
        try {
            newString = oldString.replaceAll(REPLACE_SYMBOL, mUserProfileModel.getReferralCode());
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown so the calling share method's catch stops the share instead of sending text
            // with the placeholder left in.
            throw new IllegalStateException(e);
        }
        return newString;
    }

    private void shareViaSms() {
        try {
            // Tracking comes first, so a share is counted even if reading the setting text fails
            // below.
            trackShare(SMS);

            String setEmailContent = mSettingModel.getReferralProgram().getSms().getContent(mLanguageSupport);
            MyLog.d("Setting sms content: " + setEmailContent);

            String emailContent = formatContent(setEmailContent);

            ShareUtils.shareViaSms(getContext(), emailContent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void shareViaEmail() {
        try {
            trackShare(Email);

            String setEmailContent = mSettingModel.getReferralProgram().getEmail().getContent(mLanguageSupport);
            MyLog.d("Setting email content: " + setEmailContent);

            String emailContent = formatContent(setEmailContent);

            // Title and subtitle come from the same email setting and language as the body; this
            // fragment, not its activity, is passed to ShareUtils.
            ShareUtils.shareViaEmail(this, mSettingModel.getReferralProgram().getEmail().getTitle(mLanguageSupport)
                    , mSettingModel.getReferralProgram().getEmail().getSubTitle(mLanguageSupport), emailContent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void shareViaOtherApp() {
        try {
            trackShare(More_Options);

            String otherContent = mSettingModel.getReferralProgram().getMore().getContent(mLanguageSupport);
            MyLog.d("Setting other content: " + otherContent);

            String otherContent2 = formatContent(otherContent);

            ShareUtils.shareViaOtherApp(getActivity(), otherContent2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void shareViaFacebook() {
        try {
            trackShare(Facebook);

            String title = mSettingModel.getReferralProgram().getFacebook().getTitle(mLanguageSupport);
            String description = mSettingModel.getReferralProgram().getFacebook().getDescription(mLanguageSupport);
            // Only the description goes through formatContent; the title is used as stored.
            String description2 = formatContent(description);

            String mAppLinkUrlStr = mSettingModel.getReferralProgram().getFacebook().link;
            // The link and image strings are fields of the Facebook setting, parsed into Uris as
            // they are.
            Uri mAppLinkUrl = Uri.parse(mAppLinkUrlStr);

            String mImageUrlString = mSettingModel.getReferralProgram().getFacebook().image;
            Uri mImageUrl = Uri.parse(mImageUrlString);


            // Both values make the same call; a null mCallFrom shares nothing.
            if (mCallFrom == CalledFrom.PROFILE) {
                ShareUtils.shareViaFacebook(getActivity(), mMyReferralCode, title, description2, mAppLinkUrl, mImageUrl);
            } else if (mCallFrom == CalledFrom.SINGLE_ACT) {
                ShareUtils.shareViaFacebook(getActivity(), mMyReferralCode, title, description2, mAppLinkUrl, mImageUrl);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * Resets the stored rate count, then logs the share type with the member id read again from
     * UserProfileDao; any failure is printed and the share still goes on.
     */
    private void trackShare(String shareType) {
        try {
            TempDataDao.resetCountNumberRated();
            String iMemberId = UserProfileDao.getUserProfile().getLorvefenId();
            LorvefenTracking.trackShare(getContext(), shareType, iMemberId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
