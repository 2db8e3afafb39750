/*
 * Shows a screen with one underlined call button that carries the support phone number, asks for
 * confirmation before dialing it, and needs two back presses within four seconds to leave the app.
 */
package com.lorvefen.choppvn.gui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.Util;

public class ActMessageBlackList extends ActBase {

    @BindView(R.id.btn_call)
    Button mBtnCall;

    /**
     * The number is both shown on the button and dialed. It comes from the global settings, or
     * from the contact_number string when the setting is empty or the lookup fails.
     */
    private String mPhoneNumber;
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.changeSystemStatusBar(R.color.white, ActMessageBlackList.this);
        setContentView(R.layout.activity_message_black_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mBtnCall.setOnClickListener(this);
        // OR-ing in the underline flag keeps whatever paint flags the button already has.
        mBtnCall.setPaintFlags(mBtnCall.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // If the settings lookup throws, only the fallback number is stored and setText is
        // skipped. The button keeps its layout text, while a call still dials contact_number.
        try {
            mPhoneNumber = MyGlobal.getInstance().getSettingModel().supportPhone;
            if (TextUtils.isEmpty(mPhoneNumber)) {
                mPhoneNumber = getString(R.string.contact_number);
            }
            mBtnCall.setText(mPhoneNumber);
        } catch (Exception e) {
            mPhoneNumber = getString(R.string.contact_number);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:
                onCallClicked();
                break;
        }
    }

    private void onCallClicked() {
        // Captured as a final local so the confirm callback dials the number that was shown when
        // the dialog opened.
        final String phoneNumber = mPhoneNumber;
        String title = getString(R.string.contact_us);
        String msg = phoneNumber;
        String okText = getString(R.string.contact_call);
        String cancelText = getString(R.string.contact_cancel);

        MyDialogUtils.showConfirmMessage(this,
                title, msg,
                okText, cancelText,
                new Runnable() {
                    @Override
                    public void run() {
                        callPhone(phoneNumber);
                    }
                },
                null);
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // finishAffinity closes this activity and the activities below it in the task that
            // share its affinity, not just this screen.
            finishAffinity();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, this.getString(R.string.msg_press_again_to_exit), Toast.LENGTH_SHORT).show();

        // Example: a press at t=0 sets the flag and shows the toast. A second press before t=4000
        // ms exits. A press after that only sets the flag again and shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 4000);
    }
}
