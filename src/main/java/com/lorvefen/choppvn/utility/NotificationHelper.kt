/*
 * Turns incoming Firebase messages into system notifications that open a deep-linked screen, and
 * also builds and posts locally triggered notifications. displayNotification first checks the
 * permission and the app's enable switch. It then has createNotificationData pick the title, body
 * and deep link, and that method calls buildNotificationIntent to resolve an Intent. The result is
 * wrapped in a PendingIntent and posted. Both posting paths use one shared channel and a random
 * notification id, so separate posts rarely replace each other. Every path catches and prints its
 * exceptions, so a failure shows no notification rather than crashing.
 */
package com.lorvefen.choppvn.utility

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.deeplink.DeepLinkHelper
import com.lorvefen.choppvn.deeplink.DeepLinkIntentHelper
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

object NotificationHelper {
    /**
     * Shared by the remote and local paths. On Android 8 and later a notification is only shown on
     * a channel that exists, so both paths create it before posting.
     */
    private const val CHANNEL_ID = "lorvefenID"
    private const val CHANNEL_NAME = "Lorvefen Notification"

    private val NOTIFICATION_SMALL_ICON_RES = R.drawable.ic_noti_2
    private val NOTIFICATION_BIG_ICON_RES = R.drawable.ic_noti_2

    /**
     * Result of createNotificationData: the chosen title and body, plus the Intent a tap should
     * launch. The intent may be null when no launch intent is found.
     */
    class NotificationData(
        val title: CharSequence?,
        val message: String?,
        val intent: Intent?,
    ) {
        override fun toString(): String {
            return "NotificationData{" +
                    ", title =" + title +
                    ", body ='" + message + '\'' +
                    ", intent =" + intent +
                    '}'
        }
    }

    /**
     * Copies only the String extras of the intent into a map and logs them. getString returns null
     * for non-string values, so those keys are skipped. The intent must carry extras, or the !!
     * throws.
     */
    fun displayNotificationFromIntent(context: Context?, intent: Intent) {
        var map = hashMapOf<String, String>()
        for (key in intent.extras!!.keySet()) {
            val value = intent.extras!!.getString(key)
            AppLogger.verbose("NotificationHelpder, Notification Key: $key Value: $value")
            value?.let {
                map[key] = it
            }
        }
        AppLogger.verbose("NotificationHelper, displayNotification from intent data: ${map.toString()}")
    }

    @JvmStatic
    fun displayNotification(context: Context, remoteMessage: RemoteMessage) {
        AppLogger.verbose("NotificationHelper, displayNotification data ${remoteMessage.data?.toString()}")
        // On Android 13 and later, posting needs the runtime POST_NOTIFICATIONS permission;
        // without it the message is dropped silently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED){
            return
        }

        // On every version, respects the user turning off all of the app's notifications in
        // settings.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled().not()) {
            return
        }

        try {
            var notification: Notification? = null
            // Null here means parsing threw, and nothing is then posted.
            val data = createNotificationData(context, remoteMessage)
            if (data != null) {
                AppLogger.verbose("NotificationHelper, Data notification: $data")
                // A null intent (no deep-link target and no launch intent) makes this !! throw,
                // and the outer catch then posts nothing.
                AppLogger.verbose("NotificationHelper, Data Intent notification: ${data.intent!!.extras}")
                var pendingIntent: PendingIntent
                // Android 12 and later require a PendingIntent to state mutability explicitly.
                // Both use update-current, so a reused PendingIntent takes the newest extras;
                // older versions are also one-shot.
                pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Request code 0 is used for every post. When two intents differ only in
                    // extras they share one PendingIntent, so tapping an older notification opens
                    // with the latest extras.
                    PendingIntent.getActivity(
                        context, 0, data.intent,
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getActivity(
                        context, 0, data.intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                try {
                    val builder = Notification.Builder(context)
                        .setTicker(data.message)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(data.title)
                        .setAutoCancel(true)
                        .setContentText(data.message)
                        .setContentIntent(pendingIntent)
                        .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                        .setStyle(Notification.BigTextStyle().bigText(data.message))
                    // Android 8 and later require a channel id; older versions have no channels
                    // and use the defaults set above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        builder.setChannelId(CHANNEL_ID)
                    }
                    builder.setSmallIcon(NOTIFICATION_SMALL_ICON_RES)
                    builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    notification = builder.build()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (notification != null) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating the channel on every post is harmless, because re-creating an
                    // existing id leaves the user's settings for it untouched.
                    val channel =
                        NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                    channel.enableVibration(true)
                    notificationManager.createNotificationChannel(channel)
                }
                val random = Random()
                // nextInt(8999) gives 0..8998, so the id lies in 1000..9998; for example, 4321 +
                // 1000 = 5321. Distinct ids keep earlier notifications on screen.
                val m = random.nextInt(9999 - 1000) + 1000
                notificationManager.notify(m, notification)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when the data carries a non-empty user_name value.
     */
    private fun isFreshChatMessage(data: Map<String, String>): Boolean {
        val userName = data["user_name"]
        AppLogger.verbose("NotificationHelper, isFreshChatMessage: $userName")
        return userName != null && userName != ""
    }

    /**
     * Builds title, body and target in layers: fixed defaults, then the notification payload, then
     * one of three branches. The branch is the first key found in the data map: mp_message, then
     * twi_body, else the plain case. For example, data with mp_title "Sale" and an empty
     * mp_message takes "Sale" as the title and keeps the payload body. Any exception makes the
     * result null.
     */
    private fun createNotificationData(context: Context, remoteMessage: RemoteMessage): NotificationData? {
        return try {
            var title: String?
            var body: String?
            val NOTIFICATION_DEFAULT_TITLE = "Lorvefen"
            val NOTIFICATION_DEFAULT_BODY = "#choppishere"


            val notification = remoteMessage.notification
            val data = remoteMessage.data
            title = NOTIFICATION_DEFAULT_TITLE
            body = NOTIFICATION_DEFAULT_BODY
            var deeplink: String? = ""
            // The payload's title or body replaces the default even when it is null; the branches
            // below only override with non-empty values.
            if (notification != null) {
                title = notification.title
                body = notification.body
            }

            if (data["mp_message"] != null) {
                if (data["mp_title"] != null && data["mp_title"]!!.isNotEmpty()) {
                    title = data["mp_title"].toString()
                }
                if (data["mp_message"] != null && data["mp_message"]!!
                        .isNotEmpty()
                ) {
                    body = data["mp_message"].toString()
                }
                AppLogger.verbose("NotificationHelper, mp_message title $title")
                AppLogger.verbose("NotificationHelper, mp_message body $body")

                // aps holds a JSON object as a string, and Gson maps its keys onto ResponseModel
                // fields by name.
                val res = data["aps"]
                try {
                    val model = MyGlobal.getGson().fromJson(
                        res,
                        ResponseModel::class.java
                    )
                    // Only a present aps entry supplies the deep link and replaces the body with a
                    // non-empty alert. It also stores non-empty promo and segment values through
                    // TempDataDao.
                    if (res != null) {
                        deeplink = model.deeplink
                        if (!TextUtils.isEmpty(model.alert)) {
                            body = model.alert
                        }
                        if (!TextUtils.isEmpty(model.promo)) {
                            TempDataDao.setKeyDeepLinkPromo(model.promo)
                        }
                        if (!TextUtils.isEmpty(model.segment)) {
                            TempDataDao.setKeyDeepLinkSegment(model.segment)
                        }
                    }
                } catch (e: Exception) {
                    // A malformed aps string only skips these extras; the title and body already
                    // chosen are kept.
                    e.printStackTrace()
                }
            } else if (data["twi_body"] != null) {
                // deeplink stays empty on this branch, so buildNotificationIntent receives an
                // empty link.
                if (data["twi_title"] != null && data["twi_title"]!!.isNotEmpty()) {
                    title = data["twi_title"].toString()
                }
                if (data["twi_body"] != null && data["twi_body"]!!.isNotEmpty()) {
                    body = data["twi_body"].toString()
                }
                AppLogger.verbose("Notification Helper, twi_body title $title")
                AppLogger.verbose("NotificationHelper, twi_body body $body")
            } else {
                // Plain case: a non-empty deeplink data key sets the target.
                if (data["deeplink"] != null && data["deeplink"]!!.isNotEmpty()) {
                    deeplink = data["deeplink"].toString()
                }

                // Needs a notification payload. A data-only message that reaches this branch
                // throws on the !!, and the outer catch then returns null, so nothing is shown.
                if (remoteMessage.notification!!.title != null && remoteMessage.notification!!.title!!.isNotEmpty()) {
                    title = remoteMessage.notification!!.title.toString()
                }
                if (remoteMessage.notification!!.body != null && remoteMessage.notification!!.body!!.isNotEmpty()) {
                    body = remoteMessage.notification!!.body.toString()
                }
                AppLogger.verbose("NotificationHelper, firebase_notification title $title")
                AppLogger.verbose("NotificaitonHelper, firebase_notification body $body")
            }
            // An empty or null deeplink still goes through the resolver, which can fall back to
            // the app's launch intent.
            val intent = buildNotificationIntent(context, deeplink)

            NotificationData(title, body, intent)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Splits the link with DeepLinkHelper.parseDeepLink. The first part is used as the class key
     * and the second, if present, as the object id, with empty strings for missing parts. When
     * newIntent returns null, the app's launch intent is used, and that too may be null.
     */
    @JvmStatic
    fun buildNotificationIntent(context: Context, deepLink: String?): Intent? {
        val deepLinkIntentHelper = DeepLinkIntentHelper()
        AppLogger.verbose("buildNotificationIntent: $deepLink")
        val params = DeepLinkHelper.parseDeepLink(deepLink)
        var imptClass = ""
        var objectId = ""
        if (params != null && params.isNotEmpty()) {
            imptClass = params[0]
            if (params.size > 1) {
                objectId = params[1]
            }
        }
        return deepLinkIntentHelper.newIntent(context, imptClass, objectId) ?: getDefaultIntent(context)
    }

    /**
     * Returns this app's launcher activity intent, or null if the package has none.
     */
    private fun getDefaultIntent(context: Context): Intent? {
        val packageName = context.packageName
        return context.packageManager!!.getLaunchIntentForPackage(packageName)
    }

    /**
     * Gson target for the aps JSON. Field names must match its keys, and a missing key leaves the
     * field null or 0.
     */
    class ResponseModel {
        var campaign: String? = null
        var alert: String? = null
        var promo: String? = null
        var deeplink: String? = null
        var segment: String? = null
        var badge = 0
    }

    /**
     * Returns an unbuilt builder so callers can adjust it before posting. As a side effect it
     * makes sure the shared channel exists on Android 8 and later. If anything throws, it returns
     * a bare builder carrying only the channel id.
     */
    fun getLocalNotification(context: Context, title: String, description: String): NotificationCompat.Builder {

        return try {
            val mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(description)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(NotificationCompat.BigTextStyle().bigText(description))
                .setSmallIcon(NOTIFICATION_SMALL_ICON_RES)
            val notificationManager = NotificationManagerCompat.from(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                channel.enableVibration(true)
                notificationManager.createNotificationChannel(channel)
            }
            mBuilder
        } catch (e: Exception) {
            e.printStackTrace()
            NotificationCompat.Builder(context, CHANNEL_ID)
        }
    }

    /**
     * Builds through getLocalNotification and posts under a random id in 1000..9998, the same
     * range the remote path uses; errors are only printed.
     */
    fun displayLocalNotification(context: Context, title: String, description: String) {
        try {
            val notificationManager = NotificationManagerCompat.from(context)
            val random = Random()
            val m = random.nextInt(9999 - 1000) + 1000
            notificationManager.notify(m, getLocalNotification(context, title, description).build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
