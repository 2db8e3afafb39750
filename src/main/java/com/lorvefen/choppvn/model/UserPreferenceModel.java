/*
 * Wraps the user's push-notification preference list, which stays null until it is set or filled
 * from data.
 */
package com.lorvefen.choppvn.model;

import java.util.ArrayList;

public class UserPreferenceModel {
    private ArrayList<PushNotificationModel> pushNotification;

    public ArrayList<PushNotificationModel> getPushNotification() {
        return pushNotification;
    }

    public void setPushNotification(ArrayList<PushNotificationModel> pushNotification) {
        this.pushNotification = pushNotification;
    }

}
