/*
 * Holds the invite-friends fragment on its own screen with a close button. onCreate sets up the
 * Facebook SDK, a share dialog and its callback manager before the layout. It then grants the
 * order-reviewed reward. The fragment is added on the first onResume only. The share dialog,
 * callback manager and fragment are public fields, so other code can reach them through this
 * activity.
 */
package com.lorvefen.choppvn.gui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.fragment.FragInviteFriends;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;

public class ActSingle extends ActBase {
    /**
     * Holds the instance created by the latest drawReferralFragment call; it is null until the
     * first onResume.
     */
    public FragInviteFriends mFragInviteFriends;

    @BindView(R.id.action_close)
    ViewGroup mLayoutActionClose;

    public CallbackManager mCallbackManager;
    public ShareDialog mShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is set up before the ShareDialog is built and before the layout is inflated.
        initFacebookSDK();

        setContentView(R.layout.activity_single);
        ButterKnife.bind(this);
        initView();

        // Runs on every onCreate, so a recreated activity calls it again.
        RewardUtil.achieveReward(this, RewardUtil.REWARD_ORDER_REVIEWED, "ActSingle");

    }

    private void initView() {
        mLayoutActionClose.setOnClickListener(this);
    }

    /**
     * Per instance: a recreated activity starts false again and adds a new fragment on its first
     * resume.
     */
    public boolean mIsInited = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsInited) {
            // Done in onResume, not onCreate, and guarded by the flag so later resumes do not add
            // the fragment again.
            drawReferralFragment();
            mIsInited = true;
        }
    }

    public void drawReferralFragment() {
        startFragment(R.id.layout_fragment,
                mFragInviteFriends = FragInviteFriends.newInstance(
                        FragInviteFriends.CalledFrom.SINGLE_ACT
                ));
    }

    private void initFacebookSDK() {
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();

        mShareDialog = new ShareDialog(this);
        // Every outcome of a share is only logged; none changes the screen.
        mShareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                MyLog.d("sharing mShareDialog onSuccess");
            }

            @Override
            public void onCancel() {
                MyLog.d("sharing mShareDialog onCancel");
            }

            @Override
            public void onError(FacebookException e) {
                MyLog.d("sharing mShareDialog onError");
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // When handleClickBlock returns true, the click is dropped before the id switch.
        if (MyUtils.handleClickBlock(view))
            return;
        switch (view.getId()) {
            case R.id.action_close:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, without calling the superclass method.
        finish();
    }
}
