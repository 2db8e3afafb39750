/*
 * Shows a message screen whose text, button label, title and button type all come from intent
 * extras, and tells the caller through an activity result whether to retry. Only the OK button
 * asks for a retry, and only when the screen was opened in retry mode. The back button and the
 * back key always report false. Opening it with the product-request extra also grants a reward.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.lorvefen.choppvn.utility.Util;

public class ActMessageDialog extends ActBase {

    @BindView(R.id.btn_back)
    Button mBtnBack;

    public enum ButtonType {
        OK_BUTTON,
        BACK_BUTTON
    }

    /**
     * Overwritten from the intent in parseIntentData. If the extra is absent it becomes null, and
     * the OK button stays visible.
     */
    private ButtonType mButtonType = ButtonType.OK_BUTTON;
    private boolean mIsRetry = false;

    private TextView mTvMessage;
    private Button mBtnOK;
    private TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.changeSystemStatusBar(R.color.white, ActMessageDialog.this);
        setContentView(R.layout.activity_message_dialog);
        ButterKnife.bind(this);
        initView();
        // Must follow initView, because parsing writes into the views that initView looks up.
        parseIntentData();
    }

    private void initView() {
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        mTvTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        mBtnOK = (Button) findViewById(R.id.btn_login);
        mBtnOK.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
    }

    private void parseIntentData() {
        mIsRetry = getIntent().getBooleanExtra("EXTRA_IS_RETRY", false);

        String message = getIntent().getStringExtra("EXTRA_MESSAGE");
        if (!TextUtils.isEmpty(message)) {
            mTvMessage.setText(message);
        }

        String btnText = getIntent().getStringExtra("EXTRA_OK_TEXT");
        if (!TextUtils.isEmpty(btnText)) {
            mBtnOK.setText(btnText);
        } else {
            // Without a custom label, retry mode changes the OK button to the retry string.
            // Otherwise the layout text stays.
            if (mIsRetry) {
                mBtnOK.setText(getString(R.string.retry));
            }
        }

        // The title view is null-checked because findViewById may not find tv_actionbar_title in
        // this layout. The message view and OK button are used without a check.
        if (mTvTitle != null) {
            String title = getIntent().getStringExtra("EXTRA_TITLE");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
        }

        mButtonType = (ButtonType) getIntent().getSerializableExtra("EXTRA_BUTTON_TYPE");
        if (mButtonType == ButtonType.BACK_BUTTON) {
            mBtnOK.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.VISIBLE);
        }

        boolean productRequested = getIntent().getBooleanExtra("EXTRA_PRODUCT_REQUEST", false);

        if (productRequested) {
            RewardUtil.achieveReward(this, RewardUtil.REWARD_PRODUCT_REQUESTED, "ActMessageDialog");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When MyUtils.handleClickBlock returns true, this click is dropped entirely.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_login:
                setResult(true);
                finish();
                break;

            case R.id.btn_back:
                setResult(false);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(false);
        super.onBackPressed();
    }

    private void setResult(boolean isNeedRetry) {
        Intent data = new Intent();
        // Example: when opened with EXTRA_IS_RETRY true, OK gives true and back gives false. When
        // opened without it, both give false. The result code is RESULT_OK in every case.
        data.putExtra("EXTRA_IS_NEED_RETRY", isNeedRetry && mIsRetry);
        setResult(RESULT_OK, data);
    }
}
