package com.lorvefen.choppvn.model;

/**
 * One entry of the user's push notification preferences (UserPreferenceModel.pushNotification).
 */
public class PushNotificationModel {
}
