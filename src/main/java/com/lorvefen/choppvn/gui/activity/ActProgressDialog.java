/*
 * Shows a title and message taken from intent extras and closes with RESULT_OK when its button is
 * pressed or when back is pressed and cancelling is allowed. Both exits return an empty intent, so
 * the caller cannot tell them apart. After creation, the activity stores itself in a static field.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

public class ActProgressDialog extends ActBase {

    /**
     * Set at the end of onCreate to the most recently created instance; nothing here resets it.
     */
    public static ActProgressDialog INSTANCE;

    private TextView mTvMessage;
    private TextView mTvTitle;

    /**
     * Stays true unless the launching intent sets EXTRA_IS_CANCELABLE to false.
     */
    private boolean mIsCancelAble = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Util.changeSystemStatusBar(R.color.white, this);
        setContentView(R.layout.activity_progress_dialog);
        initView();
        // Must follow initView because it writes into the text views found there.
        parseIntentData();
        INSTANCE = this;
    }

    private void initView() {
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        mTvTitle = (TextView) findViewById(R.id.tv_actionbar_title);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void parseIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String msg = intent.getStringExtra("EXTRA_MESSAGE");
            // A missing or empty extra leaves the layout's own text in place.
            if (!TextUtils.isEmpty(msg)) {
                mTvMessage.setText(msg);
            }

            String title = intent.getStringExtra("EXTRA_TITLE");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }

            mIsCancelAble = intent.getBooleanExtra("EXTRA_IS_CANCELABLE", true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_login:
                // The button closes the screen with RESULT_OK and no extras.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When not cancellable, the back key is ignored and the screen stays open.
        if (mIsCancelAble) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            super.onBackPressed();
        }
    }
}
