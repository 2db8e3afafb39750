/*
 * Shows messages, confirmations, progress indicators and a billing summary. It does this in two
 * ways: by launching ActMessageDialog or ActProgressDialog with startActivityForResult and intent
 * extras, or by building AlertDialog and ProgressDialog instances directly. All progress-dialog
 * helpers share one static ProgressDialog reference and an integer token. showProgressDialog
 * creates its dialog later on the main looper, while dismissProgressDialog advances the token so a
 * creation still pending is dropped. The billing helpers inflate a layout, let MoneyDetailUtils
 * fill it, and show it in an AlertDialog whose close button dismisses it.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActMessageDialog;
import com.lorvefen.choppvn.gui.activity.ActProgressDialog;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.model.CartItemModel;

import java.util.List;

public class MyDialogUtils {
    /**
     * The one progress dialog tracked here. It is written by showProgressDialog's posted runnable
     * and by myShowProgressDialog, and cleared by dismissProgressDialog; a new show replaces any
     * dialog still showing.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * Generation counter for progress dialogs. A posted show runs only if no other show or dismiss
     * has changed the value since it was posted. It is volatile so the main-thread runnable reads
     * the latest value written by the calling thread.
     */
    private static volatile int mProgressToken;

    /**
     * Passes title, message and OK label as extras; the outcome reaches the activity's
     * onActivityResult under requestCode. SINGLE_TOP with CLEAR_TOP reuses an existing
     * ActMessageDialog in the task and drops activities above it, instead of stacking a second
     * copy.
     */
    public static void showActMessage(Activity activity, String title, String message, String okBtn, int requestCode) {
        Intent msgDialog = new Intent(activity, ActMessageDialog.class);
        msgDialog.putExtra("EXTRA_MESSAGE", message);
        msgDialog.putExtra("EXTRA_TITLE", title);
        msgDialog.putExtra("EXTRA_OK_TEXT", okBtn);
        msgDialog.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(msgDialog, requestCode);
    }

    /**
     * Sends only the message, so the title and OK-text extras are absent from the intent.
     */
    public static void showActMessage(Activity activity, String message, int requestCode) {
        Intent msgDialog = new Intent(activity, ActMessageDialog.class);
        msgDialog.putExtra("EXTRA_MESSAGE", message);
        msgDialog.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(msgDialog, requestCode);
    }

    /**
     * Same as the message-only form, with a boolean retry flag added as an extra.
     */
    public static void showActMessage(Activity activity, String message, int requestCode, boolean isRetry) {
        Intent msgDialog = new Intent(activity, ActMessageDialog.class);
        msgDialog.putExtra("EXTRA_MESSAGE", message);
        msgDialog.putExtra("EXTRA_IS_RETRY", isRetry);
        msgDialog.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(msgDialog, requestCode);
    }

    /**
     * Launches ActProgressDialog with title, message and the cancelable flag, using the same reuse
     * flags as the message helpers.
     */
    public static void showActProgressDialog(Activity activity, String title, String msg, boolean isCancelable, int requestCode) {
        Intent intent = new Intent(activity, ActProgressDialog.class);
        intent.putExtra("EXTRA_MESSAGE", msg);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_IS_CANCELABLE", isCancelable);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Adds the button type as an extra on top of the fields sent by the other progress overload.
     */
    public static void showActProgressDialog(Activity activity, String title, String msg, ActMessageDialog.ButtonType buttonType, boolean isCancelable, int requestCode) {
        Intent intent = new Intent(activity, ActProgressDialog.class);
        intent.putExtra("EXTRA_MESSAGE", msg);
        intent.putExtra("EXTRA_TITLE", title);
        intent.putExtra("EXTRA_IS_CANCELABLE", isCancelable);
        intent.putExtra("EXTRA_BUTTON_TYPE", buttonType);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * An empty or null title or OK text is replaced with a string resource. The runnable runs
     * before the dialog is dismissed; a null runnable just dismisses it. Because the dialog is
     * cancelable, back or an outside tap closes it without running the runnable.
     */
    public static void showConfirmMessageOneButton(Context context, String title, String message, String okText,
                                                   final Runnable okRunnable) {
        if (TextUtils.isEmpty(title)) title = context.getString(R.string.dialog_title);
        if (TextUtils.isEmpty(message)) message = message;
        if (TextUtils.isEmpty(okText)) okText = context.getString(R.string.ok);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        AlertDialog dialog = builder.setCancelable(true)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        if (okRunnable != null) {
                            okRunnable.run();
                        }
                        di.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    public static void showConfirmMessageOneButton(Context context, String message, final Runnable okRunnable) {
        // Empty strings select the default title and OK text.
        showConfirmMessageOneButton(context, "", message, "", okRunnable);
    }

    public static void showDeleteGift(Context context, String message, final Runnable okRunnable) {
        // Only the message is given, so the default title and OK label apply.
        showConfirmMessageOneButton(context, "", message, "", okRunnable);
    }

    /**
     * The positive button shows btnNoText (default R.string.yes) and runs okCallBack; the negative
     * button shows btnYesText (default R.string.no) and runs cancelCallBack. Cancelling with back
     * or an outside tap runs neither callback.
     */
    public static void showConfirmMessage(final Context context, String title, String message, String btnNoText,
                                          String btnYesText, final Runnable okCallBack, final Runnable cancelCallBack) {
        if (TextUtils.isEmpty(title)) title = context.getString(R.string.dialog_title);
        if (TextUtils.isEmpty(message)) message = message;
        if (TextUtils.isEmpty(btnNoText)) btnNoText = context.getString(R.string.yes);
        if (TextUtils.isEmpty(btnYesText)) btnYesText = context.getString(R.string.no);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        AlertDialog dialog = builder.setCancelable(true)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(btnNoText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okCallBack != null) {
                            okCallBack.run();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(btnYesText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelCallBack != null) {
                            cancelCallBack.run();
                        }
                        dialog.dismiss();
                    }
                })
                .create();

        // The buttons can be fetched only once the dialog is showing, so the negative button's
        // gray color is applied in this listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    Button negativeButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(ContextCompat.getColor(context, R.color.gray));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
        // Runs after show, because the dialog's title, message and button views exist only once
        // show has created the content.
        setFontLatoForDialog(context, dialog);
    }

    /**
     * Uses the cached Lato font from FontUtils, or loads it from the font asset path when none is
     * cached; if neither yields a font, the dialog is left unchanged. Each view is styled in its
     * own try, so a missing view (a null result leading to an exception) skips only that view.
     * button1, button2 and button3 are the positive, negative and neutral buttons.
     */
    public static void setFontLatoForDialog(Context context, AlertDialog dialog) {
        Typeface tfLatoRegular = FontUtils.INSTANCE.getLatoRegular400();

        if (tfLatoRegular == null) {
            tfLatoRegular = FontUtils.INSTANCE.loadFont(context, "font/FontLato/Lato_Regular.ttf");
        }

        if (tfLatoRegular != null) {
            try {
                TextView textView = dialog.findViewById(android.R.id.message);
                textView.setTypeface(tfLatoRegular);
            } catch (Exception ignored) {
            }

            try {
                TextView textView = dialog.findViewById(android.R.id.title);
                textView.setTypeface(tfLatoRegular);
            } catch (Exception ignored) {
            }

            try {
                Button button = dialog.findViewById(android.R.id.button1);
                button.setTypeface(tfLatoRegular);
            } catch (Exception ignored) {
            }

            try {
                Button button = dialog.findViewById(android.R.id.button2);
                button.setTypeface(tfLatoRegular);
            } catch (Exception ignored) {
            }

            try {
                Button button = dialog.findViewById(android.R.id.button3);
                button.setTypeface(tfLatoRegular);
            } catch (Exception ignored) {
            }
        }
    }

    public static void showConfirmMessage(final Context context, String message, final Runnable okCallBack) {
        // Nulls select the default title and button labels; there is no cancel callback.
        showConfirmMessage(context, null, message, null, null, okCallBack, null);
    }

    public static void showProgressDialog(final Context context, String message, final DialogInterface.OnCancelListener onCancelListener) {
        // Defaults to a cancelable dialog.
        showProgressDialog(context, message, onCancelListener, true);
    }

    public static void showProgressDialog(final Context context, final String message, final DialogInterface.OnCancelListener onCancelListener, final Boolean isCancelable) {
        try {
            // The old dialog is dismissed on the calling thread. The new one is created later on
            // the main looper. A dismissProgressDialog made before that runnable runs keeps the
            // new dialog from being shown.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            // Example: a show takes token 5; if dismissProgressDialog runs before the posted
            // runnable, the token becomes 6 and the runnable returns without showing anything. Two
            // shows in a row post 5 and 6, and only the second produces a dialog.
            final int token = ++mProgressToken;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (token != mProgressToken) return;
                    mProgressDialog = new ProgressDialog(context);
                    mProgressDialog.setCancelable(isCancelable);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    if (onCancelListener != null) mProgressDialog.setOnCancelListener(onCancelListener);

                    if (TextUtils.isEmpty(message)) {
                        // With no message, the dialog shows a default waiting text from resources.
                        String msg = context.getString(R.string.msg_cho_chut_nha);
                        mProgressDialog.setMessage(msg);
                    } else {
                        mProgressDialog.setMessage(message);
                    }

                    // show can throw if the context's window is no longer valid; the error is
                    // caught so the main-looper task does not crash the app.
                    try {
                        mProgressDialog.show();
                        MyLog.e("show Progress Dialog");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and shows the dialog at once on the calling thread, and leaves the token unchanged.
     * A show already posted by showProgressDialog can therefore still replace this dialog when it
     * runs.
     */
    public static void myShowProgressDialog(final Context context, final String message) {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(false);
            // The listener does nothing, so cancelling only closes the dialog.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            if (TextUtils.isEmpty(message)) {
                String msg = context.getString(R.string.msg_cho_chut_nha);
                mProgressDialog.setMessage(msg);
            } else {
                mProgressDialog.setMessage(message);
            }

            mProgressDialog.show();
            MyLog.e("show Progress Dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The token is advanced first so any show still queued on the main looper is dropped. cancel
     * rather than dismiss is used so an OnCancelListener passed to showProgressDialog fires. The
     * reference is cleared even when nothing was showing.
     */
    public static void dismissProgressDialog() {
        mProgressToken++;
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mProgressDialog = null;
    }

    /**
     * Inflates the billing layout and has MoneyDetailUtils fill it from the fee model and cart
     * items before the dialog is built. Any exception, such as a missing btn_close view, is
     * printed, and no dialog is shown.
     */
    public static void showBillingDetails(Activity activity, ServiceFeeResponseModel model, List<CartItemModel> items) {
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.layout_billing_details, null);
            final MoneyDetailUtils moneyDetailUtils = new MoneyDetailUtils(activity, view);
            moneyDetailUtils.updateBillingDetails(activity, model, items);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogBilling)
                    .setView(view)
                    .create();

            Button btnClose = view.findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Only in the cart screen is the service-fee label updated, using the store count read
            // from TempDataDao.
            if (activity instanceof ActYourCart) {
                moneyDetailUtils.updateServiceFeeLabel(TempDataDao.getNumberAllStore());
            }

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Same flow as the other overload, except that the store count used for the cart screen's
     * service-fee label comes from the caller instead of TempDataDao.
     */
    public static void showBillingDetails(Activity activity, ServiceFeeResponseModel model, List<CartItemModel> items,
                                          int numberOfStores) {
        try {
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = inflater.inflate(R.layout.layout_billing_details, null);
            final MoneyDetailUtils moneyDetailUtils = new MoneyDetailUtils(activity, view);
            moneyDetailUtils.updateBillingDetails(activity, model, items);
            final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.DialogBilling)
                    .setView(view)
                    .create();

            Button btnClose = view.findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            if (activity instanceof ActYourCart) {
                moneyDetailUtils.updateServiceFeeLabel(numberOfStores);
            }

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }
}
