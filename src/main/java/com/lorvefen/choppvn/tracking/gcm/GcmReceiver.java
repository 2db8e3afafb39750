/*
 * Turns incoming push broadcasts into system notifications when the user's notification setting
 * allows it. onReceive filters on the receive action and hands the intent to
 * handleNotificationIntent, which asks buildNotification for a Notification. buildNotification
 * reads the extras through readInboundIntent into a NotificationData, wraps its target Intent in a
 * PendingIntent and passes both to makeNotificationSDK16OrHigher. readInboundIntent recognises
 * four payload shapes: a chat message marked by a non-empty user_name, an mp_message payload with
 * optional JSON in aps, a twi_body payload, and the gcm.notification/gcm.data keys. The screen
 * opened on tap comes from the deep link via buildNotificationIntent, or else the app's launch
 * intent.
 */
package com.lorvefen.choppvn.tracking.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.deeplink.DeepLinkHelper;
import com.lorvefen.choppvn.deeplink.DeepLinkIntentHelper;
import com.lorvefen.choppvn.utility.MyLog;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;

/**
 * A BroadcastReceiver that receives push messages and shows them as notifications.
 */
@Deprecated
public class GcmReceiver extends BroadcastReceiver {
    private static final String TAG = "GcmReceiver";

    /**
     * Used both when creating the channel on Android 8.0+ and when tagging each notification, so
     * the two uses must keep the same value.
     */
    private static final String channelID = "lorvefenID";
    private static final String channelName = "Lorvefen Notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the push receive action is handled; any other broadcast delivered here is ignored.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            // The stored notification preference gates display; when it is off, the message is
            // only logged and dropped.
            Boolean isNotification = TempDataDao.getGetNotificationSetting();
            if (isNotification) {
                this.handleNotificationIntent(context, intent);
            } else {
                MyLog.d("GcmReceiver receive message but not show");
            }
        }
    }

    private void handleNotificationIntent(Context context, Intent intent) {
        MyLog.d("GcmReceiver handle notification intent" + intent.toString());
        try {
            // A null result means the payload had no message text or building threw, and then
            // nothing is posted.
            Notification notification = buildNotification(context.getApplicationContext(), intent, R.drawable.ic_notifi_small);
            if (notification != null) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                //Create notification channel
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;

                    NotificationChannel notificationChannel = new NotificationChannel(channelID, channelName, importance);
                    notificationChannel.enableVibration(true);
                    manager.createNotificationChannel(notificationChannel);
                }
                // The ID is 1000 plus 0..8998, so it falls in 1000..9998 and successive pushes
                // normally stack as separate notifications instead of replacing each other, though
                // two pushes can land on the same ID.
                manager.notify((1000 + new Random().nextInt(8999)), notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Notification buildNotification(Context context, Intent intent, int defaultIcon) {
        try {
            NotificationData notificationData = readInboundIntent(context, intent, defaultIcon);
            if (notificationData == null) {
                return null;
            }
            Log.d(TAG, "Data notification: " + notificationData.toString());
            // Request code 0 is shared by every push, so an existing PendingIntent for an equal
            // intent is reused and FLAG_UPDATE_CURRENT overwrites its extras with this push's;
            // FLAG_ONE_SHOT lets it fire once.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationData.intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            return makeNotificationSDK16OrHigher(context, contentIntent, notificationData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A non-empty user_name extra selects the chat branch; a missing key yields "" and sends the
     * push to the other formats.
     */
    private boolean isFreshChatMessage(Intent inboundIntent) {
        Bundle bundle = inboundIntent.getExtras();
        String userName = bundle.getString("user_name", "");
        Log.d(TAG, "isFreshChatMessage: " + userName);

        return !userName.equals("");
    }

    /**
     * Returns null when no message text is found or any step throws, which makes buildNotification
     * skip the push. The chat branch returns early with user_name as title; the other branches
     * fill message, title and deeplink, then share the icon, title-fallback and intent steps
     * below.
     */
    NotificationData readInboundIntent(Context context, Intent inboundIntent, int defaultIcon) {
        try {
            PackageManager pm = context.getPackageManager();
            if (isFreshChatMessage(inboundIntent)) {
                ApplicationInfo appInfo;
                try {
                    appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException name) {
                    appInfo = null;
                }
                // A defaultIcon of -1 means use the app's own icon when it can be read; any other
                // value, such as the small drawable passed by buildNotification, is used as is.
                int icon = (defaultIcon == -1 && appInfo != null) ? appInfo.icon : defaultIcon;

                Bundle bundle = inboundIntent.getExtras();
                if (bundle != null) {
                    Set<String> keys = bundle.keySet();
                    Iterator<String> it = keys.iterator();

                    // Logs each extra with its runtime type, to show which payload format arrived.
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = bundle.get(key);
                        MyLog.d("GcmReceiver " + String.format("%s %s (%s)", key, value.toString(), value.getClass().getName()));
                    }
                }

                String name = bundle.getString("user_name", "");
                // A chat push without a body still shows, using the fixed default text.
                String message = bundle.getString("body", "#choppishere");
                String deeplink = "";
                // The empty deep link still goes through buildNotificationIntent, which uses the
                // launch intent if the helper returns none; from_message marks the intent as
                // coming from a chat push.
                Intent intent = buildNotificationIntent(context, deeplink);
                intent.putExtra("from_message", true);
                return new NotificationData(icon, name, message, intent);
            }

            ResponseModel responseModel;

            String message;
            String title;
            String deeplink = "";

            // mp_message payloads may carry settings as JSON in the aps extra; if parsing throws,
            // the error is only logged and message, title and the empty deeplink stay as read.
            if (inboundIntent.hasExtra("mp_message")) {
                message = inboundIntent.getStringExtra("mp_message");
                title = inboundIntent.getStringExtra("mp_title");
                MyLog.d("GcmReceivermp_message");
                MyLog.d("GcmReceivermp_message message" + message);
                MyLog.d("GcmReceivermp_message title" + title);

                //Set value deeplink
                String jsonData = inboundIntent.getStringExtra("aps");
                try {
                    responseModel = MyGlobal.getGson().fromJson(jsonData, ResponseModel.class);
                    if (jsonData != null) {
                        deeplink = responseModel.deeplink;

                        // A non-empty alert in the JSON replaces the mp_message text as the body.
                        if (!TextUtils.isEmpty(responseModel.alert)) {
                            message = responseModel.alert;
                        }

                        // Promo and segment values are stored through TempDataDao rather than put
                        // on the notification intent.
                        if (!TextUtils.isEmpty(responseModel.promo)) {
                            TempDataDao.setKeyDeepLinkPromo(responseModel.promo);
                        }

                        if (!TextUtils.isEmpty(responseModel.segment)) {
                            TempDataDao.setKeyDeepLinkSegment(responseModel.segment);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (inboundIntent.hasExtra("twi_body")) {
                message = inboundIntent.getStringExtra("twi_body");
                title = inboundIntent.getStringExtra("twi_title");
                MyLog.d("GcmReceivertwi_body");
                MyLog.d("GcmReceivertwi_body message" + message);
                MyLog.d("GcmReceivertwi_body title" + title);

            } else {
                // Deep link is taken from the data key first and from the notification key when
                // that is missing or empty; both may be absent, leaving deeplink null.
                deeplink = inboundIntent.getStringExtra("gcm.data.deeplink");
                if (deeplink == null || deeplink.isEmpty()) { //fall back to the notification payload
                    deeplink = inboundIntent.getStringExtra("gcm.notification.deeplink");
                }

                message = inboundIntent.getStringExtra("gcm.notification.body");
                title = inboundIntent.getStringExtra("gcm.notification.title");
                MyLog.d("GcmReceiver firebase_notification");
                MyLog.d("GcmReceiver firebase_notification message" + message);
                MyLog.d("GcmReceiver firebase_notification title" + title);
            }

            // With no text there is nothing to show, so any of the three non-chat formats without
            // a body is dropped.
            if (TextUtils.isEmpty(message)) {
                return null;
            }

            ApplicationInfo appInfo;
            try {
                appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException name) {
                appInfo = null;
            }

            int icon = (defaultIcon == -1 && appInfo != null) ? appInfo.icon : defaultIcon;
            // Title falls back to the app label, then to a fixed text, so a null title never
            // reaches the builder.
            if (title == null && appInfo != null) {
                title = pm.getApplicationLabel(appInfo).toString();
            }

            if (title == null) {
                title = "A message for you";
            }

            Intent intent = buildNotificationIntent(context, deeplink);
            return new NotificationData(icon, title, message, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shape of the aps JSON read by Gson; only alert, promo, segment and deeplink are read here,
     * and fields absent from the JSON stay null (badge 0).
     */
    static class ResponseModel {
        String alert;
        String promo;
        String segment;
        String deeplink;
        String campaign;
        int badge;
    }

    /**
     * Splits the deep link into a path (element 0) and host (element 1), using "" when parse is
     * null or too short; e.g. a one-element result gives that path with host "". When the helper
     * returns no intent, the launch intent is used.
     */
    private Intent buildNotificationIntent(Context context, String deeplink) {
        DeepLinkIntentHelper deepLinkIntentHelper = new DeepLinkIntentHelper();
        Log.d(TAG, "buildNotificationIntent: " + deeplink);
        String[] parse = DeepLinkHelper.parseDeepLink(deeplink);
        String path = (parse != null && parse.length > 0 ? parse[0] : "");
        String pathHost = (parse != null && parse.length > 1 ? parse[1] : "");
        Intent intent = deepLinkIntentHelper.newIntent(context, path, pathHost);
        return intent != null ? intent : this.getDefaultIntent(context);
    }

    /**
     * Launch intent for this app's own package, used when no deep-link target resolves.
     */
    Intent getDefaultIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * Builds an auto-cancelling big-text notification with default sound and vibration,
     * timestamped now; returns null if building throws, which handleNotificationIntent treats as
     * nothing to post.
     */
    public static Notification makeNotificationSDK16OrHigher(Context context, PendingIntent contentIntent, NotificationData notificationData) {
        try {
            Notification.Builder builder = new Notification.Builder(context)
                    .setTicker(notificationData.message).setWhen(System.currentTimeMillis()).setContentTitle(notificationData.title).setAutoCancel(true)
                    .setContentText(notificationData.message).setContentIntent(contentIntent).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setStyle(new Notification.BigTextStyle().bigText(notificationData.message));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Must match the channel created in handleNotificationIntent, or Android 8.0+ will
                // not post it.
                builder.setChannelId(channelID);
            }
            // On Lollipop and later the fixed small drawable and a black accent colour are used
            // and NotificationData.icon is ignored; older versions use NotificationData.icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifi_large_liplop));
                builder.setSmallIcon(R.drawable.ic_notifi_small);
                builder.setColor(ContextCompat.getColor(context, R.color.black));
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notifi_large_liplop));
                builder.setSmallIcon(notificationData.icon);
            }
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Immutable result of readInboundIntent: small icon for pre-Lollipop devices, title, body, and
     * the Intent opened on tap.
     */
    public static class NotificationData {
        public final int icon;
        public final CharSequence title;
        public final String message;
        public final Intent intent;

        public NotificationData(int icon, CharSequence title, String message, Intent intent) {
            this.icon = icon;
            this.title = title;
            this.message = message;
            this.intent = intent;
        }

        @Override
        public String toString() {
            return "NotificationData{icon=" + this.icon + ", title=" + this.title + ", message='" + this.message + '\'' + ", intent=" + this.intent + '}';
        }
    }
}
