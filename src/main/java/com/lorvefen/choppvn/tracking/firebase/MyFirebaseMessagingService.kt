package com.lorvefen.choppvn.tracking.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.utility.NotificationHelper
import com.lorvefen.choppvn.utility.Util

/**
 * Receives Firebase messages: each is shown unless notifications are turned off in the settings,
 * and a new token is kept and sent to the backend.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (TempDataDao.getGetNotificationSetting()) {
            NotificationHelper.displayNotification(this, remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        TempDataDao.setKeyFirebaseInstanceId(token)
        RestfulController.postFcmToken(this, "MyFirebaseMessagingService", "onNewToken", Util.getIdUser(), token, null)
    }
}
