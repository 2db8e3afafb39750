/*
 * Shows the order-confirmation screen. It grants an order-completed reward, shows any cashback
 * amount passed in the intent, fills a referral message with the configured bonus credits, and
 * offers back, share, call and chat actions. Back returns -11 when
 * SingleTon.forceReferralAfterConfirmation is set and RESULT_OK otherwise, and share always
 * returns -11. Before showing the chat options on Android M and later, chat sends the user to the
 * system overlay-permission screen until that check has been recorded. onCreate also resets
 * SingleTon.creditPromo to zero.
 */
package com.lorvefen.choppvn.gui.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.lorvefen.choppvn.utility.Util;

import java.lang.reflect.Method;
import java.text.DecimalFormat;

public class ActMessageDialogCompletedOrder extends ActBase {
    private static final String TAG = ActMessageDialogCompletedOrder.class.getSimpleName();

    @BindView(R.id.btn_back)
    FrameLayout buttonBack;

    @BindView(R.id.btn_call)
    LinearLayout buttonCall;

    @BindView(R.id.btn_chat)
    LinearLayout buttonChat;

    @BindView(R.id.btn_share)
    Button buttonShare;

    @BindView(R.id.tv_help)
    TextView tvHelp;

    @BindView(R.id.tv_invite_friends)
    TextView tvInviteFriends;

    @BindView(R.id.layout_cashback)
    LinearLayout layoutCashback;

    @BindView(R.id.tv_cashback_amount)
    TextView tvCashbackAmount;

    @BindView(R.id.refer_message_text_view)
    TextView referMessageTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_dialog_order_confirmation);
        ButterKnife.bind(this);
        initView();
        // The reward is recorded on each onCreate, so a recreated activity calls achieveReward
        // again.
        RewardUtil.achieveReward(mContext, RewardUtil.REWARD_ORDER_COMPLETED, "ActCheckOut");
        parseIntentData();

        SingleTon.creditPromo = 0;
        drawComponentViews();
    }

    private void initView() {
        buttonBack.setOnClickListener(this);
        buttonShare.setOnClickListener(this);
        buttonCall.setOnClickListener(this);
        buttonChat.setOnClickListener(this);

        tvInviteFriends.setText(Util.applyKerning(getString(R.string.msg_order_refer), 0.2f));
        tvHelp.setText(Util.applyKerning(getString(R.string.share_screen_help), 0.2f));

        try {
            // An empty support phone, or a throwing settings lookup, falls back to contact_number.
            mPhoneNumber = MyGlobal.getInstance().getSettingModel().supportPhone;
            if (TextUtils.isEmpty(mPhoneNumber)) {
                mPhoneNumber = getString(R.string.contact_number);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            mPhoneNumber = getString(R.string.contact_number);
        }
    }

    private void parseIntentData() {
        double cashbackAmount = getIntent().getDoubleExtra("EXTRA_CASHBACK_AMOUNT", 0d);
        // Only a strictly positive amount shows the cashback row. A missing extra defaults to 0,
        // so an absent, zero or negative amount hides it.
        if (cashbackAmount > 0) {
            String strCashbackAmount = MyTextUtils.formatMoneyFloatValue(cashbackAmount, this);

            tvCashbackAmount.setText("\u0111" + strCashbackAmount);
            layoutCashback.setVisibility(View.VISIBLE);
        } else {
            layoutCashback.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_back:
                // The back button and the back key make the same choice: -11 when
                // SingleTon.forceReferralAfterConfirmation is set, otherwise RESULT_OK. Either way
                // the result carries an empty Intent, so the caller gets non-null data.
                if (SingleTon.forceReferralAfterConfirmation) {
                    setResult(-11, new Intent());
                } else {
                    setResult(Activity.RESULT_OK, new Intent());
                }
                finish();
                break;

            case R.id.btn_call:
                onCallClicked();
                break;

            case R.id.btn_chat:
                // The support reward is recorded on every chat tap, before any permission
                // handling.
                RewardUtil.achieveReward(ActMessageDialogCompletedOrder.this, RewardUtil.REWARD_CUSTOMER_SUPPORT, "ActMessageDialogCompleteOrder");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean isNeedCheckOverlay = TempDataDao.getKeyCheckOverlaySetting();
                    boolean hasPermission = ActMessageDialogCompletedOrder.canDrawOverlayViews(this);

                    // If doesn't have permission, show intent and screen to user set this permission
                    if (!isNeedCheckOverlay && !hasPermission) {
                        // Example: on the first tap, with no overlay permission and no recorded
                        // check, the settings screen opens under request 139. Once
                        // onActivityResult records the check, later taps go straight to the chat
                        // options, even if permission was never granted.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 139);
                    } else {
                        Util.showDialogChatOption(this);
                    }
                } else {
                    // Below Android M, the chat options open with no permission check at all.
                    Util.showDialogChatOption(this);
                }
                break;

            case R.id.btn_share:
                // Share always returns -11, the same code that back uses when a referral is
                // forced.
                setResult(-11, new Intent());
                finish();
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
        if (SingleTon.forceReferralAfterConfirmation) {
            setResult(-11, new Intent());
        } else {
            setResult(Activity.RESULT_OK, new Intent());
        }
        super.onBackPressed();
    }

    public static boolean canDrawOverlayViews(Context con) {
        // Settings.canDrawOverlays exists only from API 23. On API 21 and 22 the call raises
        // NoSuchMethodError, which sends the check to the reflection fallback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        } else {
            try {
                return Settings.canDrawOverlays(con);
            } catch (NoSuchMethodError err) {
                err.printStackTrace();
                return canDrawOverlaysUsingReflection(con);
            }
        }
    }

    /**
     * Calls AppOpsManager.checkOp through reflection with the calling uid and the app's package
     * name. Only MODE_ALLOWED counts as permitted, and any exception, such as a missing method or
     * a null service, gives false.
     */
    public static boolean canDrawOverlaysUsingReflection(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class clazz = AppOpsManager.class;
            Method dispatchMethod = clazz.getMethod("checkOp", new Class[] {int.class, int.class, String.class });
            //AppOpsManager.OP_SYSTEM_ALERT_WINDOW = 24
            int mode = (Integer) dispatchMethod.invoke(manager, new Object[] {24, android.os.Binder.getCallingUid(), context.getApplicationContext().getPackageName() });
            return AppOpsManager.MODE_ALLOWED == mode;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Request 139 is started only by the chat tap. The check is recorded and the chat
            // options are shown whatever the user chose in settings.
            if (requestCode == 139) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TempDataDao.setHasCheckOverlaySetting(true);
                    Util.showDialogChatOption(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void drawComponentViews() {
        Log.i(TAG, "drawComponentViews");
        // There is no fallback here: the settings model and its referral program must be non-null,
        // unlike the guarded phone lookup in initView.
        double rewardAmount = MyGlobal.getInstance().getSettingModel().getReferralProgram().getBonusCredits();

        // The pattern groups thousands and prints no decimals, using the default locale's
        // separators. For example, 50000.0 becomes "50,000" where the separator is a comma, and
        // that string fills the format specifier in msg_order_refer_message.
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        String rewardAmountFormatted = formatter.format(rewardAmount);
        String referMessageFormat = super.getString(R.string.msg_order_refer_message);
        String referMessage = String.format(referMessageFormat, rewardAmountFormatted);
        referMessageTextView.setText(referMessage);
    }
}
