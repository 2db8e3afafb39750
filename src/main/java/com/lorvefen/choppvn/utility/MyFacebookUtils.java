/*
 * Prepares the field list for a Facebook Graph profile request and maps the response JSON into a
 * UserProfileModel. Parsing also stores the raw JSON and the access token through TempDataDao, so
 * it does more than build the model. The avatar URL is derived from the profile id.
 */
package com.lorvefen.choppvn.utility;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.facebook.GraphResponse;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class MyFacebookUtils {

    /**
     * Arrays.asList gives a fixed-size list, so elements can be replaced but adding or removing
     * throws.
     */
    public static List<String> LIST_KEYS = Arrays.asList("public_profile", "email");

    public static final String PARAMETERS = "id,name,link,email,first_name,last_name,gender,address,mobile_phone,user_birthday";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_FIRST_NAME = "first_name";
    public static final String KEY_LAST_NAME = "last_name";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_MOBILE_PHONE = "mobile_phone";
    public static final String KEY_USER_BIRTHDAY = "user_birthday";

    public static Bundle getParameter() {
        Bundle parameters = new Bundle();
        // Only these seven fields are requested, so address, mobile_phone and user_birthday are
        // absent from the response and parse as empty strings.
        parameters.putString("fields", "id,name,link,email,first_name,last_name,gender");
        return parameters;
    }

    public static UserProfileModel parseUserProfileInfo(GraphResponse graphResponse) {
        UserProfileModel userProfileModel = new UserProfileModel();
        // A null JSON object fails on toString here, before the try, so that exception reaches the
        // caller.
        JSONObject result = graphResponse.getJSONObject();
        TempDataDao.setFacebookJson(result.toString());
        try {
            // optString yields an empty string for a missing key, so every profile field is set
            // and none is null.
            String facebookId = result.optString(KEY_ID);
            userProfileModel.setFacebookId(facebookId);
            userProfileModel.setAvatar(getAvatarUrl(facebookId));

            userProfileModel.setEmail(result.optString(KEY_EMAIL));

            userProfileModel.setFullName(result.optString(KEY_NAME));

            userProfileModel.setFirstName(result.optString(KEY_FIRST_NAME));
            userProfileModel.setLastName(result.optString(KEY_LAST_NAME));
            userProfileModel.setGender(result.optString(KEY_GENDER));
            userProfileModel.setBirthday(result.optString(KEY_USER_BIRTHDAY));
            userProfileModel.setAddress(result.optString(KEY_ADDRESS));
            userProfileModel.setPhone(result.optString(KEY_MOBILE_PHONE));

            // The token is read last. If the request or its token is missing, the catch below
            // still leaves every profile field filled, with only the token unset and not stored.
            userProfileModel.setAccessToken(graphResponse.getRequest().getAccessToken().getToken());
            TempDataDao.setFacebookAccessToken(graphResponse.getRequest().getAccessToken().getToken());
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("FacebookUtils parseUserProfileInfo: " + e);
        }
        MyLog.e("Result facebook: " + result);
        return userProfileModel;
    }

    public static String getAvatarUrl(String facebookId) {
        // An empty or null id returns an empty string instead of a picture URL with no id in its
        // path.
        if (TextUtils.isEmpty(facebookId)) {
            return "";
        }
        return "https://graph.facebook.com/" + facebookId + "/picture?type=large";
    }
}
