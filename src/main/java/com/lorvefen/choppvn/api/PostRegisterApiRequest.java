/*
 * Sends the user's profile as a JSON POST to the register endpoint and turns the reply into a
 * saved, logged-in local profile. The constructor picks the profile to send: the one passed in, or
 * the stored one when null. getBody combines that profile with temporary data from TempDataDao,
 * such as the Facebook JSON and the deep link referral and attribution. parseApiResponse maps the
 * reply through BaseUserModel into a UserProfileModel, fills the gaps and saves it. It sets
 * mApiResponse only when the reply carries a lorvefenId.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.BaseUserModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostRegisterApiRequest extends ApiRequestBase {

    public enum Type {
        REGISTER,
        UPDATE_INFO
    }

    /**
     * Defaults to UPDATE_INFO; within this class it is only stored and returned, never read when
     * building or parsing.
     */
    private Type type = Type.UPDATE_INFO;
    private String TAG = "PostRegisterApiRequest";
    private UserProfileModel mUserProfileModel;

    public PostRegisterApiRequest(UserProfileModel model, Context context, Response.Listener<MyApiResponse> success, Response.ErrorListener err) {
        super(Method.POST, ApiDefine.initApi().getServiceDomain() + "/v1.2.0/register", success, err);
        // A null model falls back to the stored profile; getBody then reads mUserProfileModel with
        // no null check of its own.
        mUserProfileModel = (model == null) ? UserProfileDao.getUserProfile() : model;
        mContext = context;

        // Volley keeps no cached copy of this response, so each call reaches the server.
        setShouldCache(false);
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String json) {
        // The start time is held for the parse timing logged after the inner try.
        Long start = System.currentTimeMillis();
        try {
            Gson gson = MyGlobal.getGson();
            try {
                // Gson fills a BaseUserModel first, and the UserProfileModel constructor builds
                // the local model from it.
                BaseUserModel baseUserModel = gson.fromJson(json.toString(), BaseUserModel.class);
                UserProfileModel userProfileModel = new UserProfileModel(baseUserModel);

                // If the response has no lorvefenId, nothing is saved and this method leaves
                // mApiResponse unset.
                if (!TextUtils.isEmpty(userProfileModel.getLorvefenId())) {

                    // The Facebook profile object is stored as a string in facebookJson, or as an
                    // empty string when absent; any failure here is swallowed so the save below
                    // still runs.
                    try {
                        Object fbProfile = userProfileModel.getFacebookProfile();
                        String strFbProfile = "";
                        if (fbProfile != null) {
                            strFbProfile = userProfileModel.getFacebookProfile().toString();
                        }
                        userProfileModel.setFacebookJson(strFbProfile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // A reply without a language takes the stored display language, so the saved
                    // profile always has one set.
                    if (TextUtils.isEmpty(userProfileModel.getLanguage())) {
                        userProfileModel.setLanguage(TempDataDao.getDisplayLanguage());
                    }
                    userProfileModel.setIsLoggedIn(true);
                    // The value returned by save() becomes the model's id, so the model handed to
                    // listeners carries its stored id.
                    userProfileModel.setId(userProfileModel.save());

                    // Result code 1 with an empty message marks a successful registration.
                    mApiResponse = new MyApiResponse(userProfileModel, 1, "");
                    Log.d(TAG, "parseApiResponse: " + userProfileModel.toString());
                }
            } catch (Exception e) {
                // Parse or save failures end here with mApiResponse left unset; the timing log
                // below still runs.
                e.printStackTrace();
                crashlyticsParseJsonException(e, json, "parseApiResponse");
            }
            MyLog.i(getTag() + "-" + "parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-" + "parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, json, "parseApiResponse");
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Reset first, so a failure while building sends an empty body instead of the previous
        // one.
        mJsonBody = "";
        try {
            JSONObject jsonObject = new JSONObject();

            // The phone is normalized by formatPhoneNumber before sending.
            jsonObject.put("phone", MyTextUtils.formatPhoneNumber(mUserProfileModel.getPhone()));
            jsonObject.put("facebookId", mUserProfileModel.getFacebookId());
            // org.json drops a key whose value is null, so invitationCode is forced to "" to keep
            // the key present, while other null fields are left out.
            jsonObject.put("invitationCode", mUserProfileModel.getYourInvitationCode() != null ? mUserProfileModel.getYourInvitationCode() : "");
            jsonObject.put("fullName", mUserProfileModel.getFullName());
            jsonObject.put("firstName", mUserProfileModel.getFirstName());
            jsonObject.put("lastName", mUserProfileModel.getLastName());
            jsonObject.put("email", mUserProfileModel.getEmail());
            jsonObject.put("avatar", mUserProfileModel.getAvatar());
            jsonObject.put("platform", "android");
            // language and locale come from two different sources: the app context and a global
            // setting.
            jsonObject.put("language", LanguageSupport.getCurrentLanguageCode(mContext));
            jsonObject.put("locale", MyUtils.getGlobalLanguageCode());
            // facebookProfile is read from TempDataDao, not from the profile model.
            jsonObject.put("facebookProfile", TempDataDao.getFacebookJson());
            jsonObject.put("commonTokenCount", mUserProfileModel.getCommonTokenCount());

            // userId and accessToken are sent only when non-empty, so a first registration without
            // them omits both keys.
            String userId = mUserProfileModel.getLorvefenId();
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put("userId", userId);
            }

            String accessToken = mUserProfileModel.getAccessToken();
            if (!TextUtils.isEmpty(accessToken)) {
                jsonObject.put("accessToken", accessToken);
            }

            // The referral object is built only when a marketing title is stored; the other deep
            // link fields are put as they are.
            if (!TextUtils.isEmpty(TempDataDao.getKeyDeepLinkMarketingTitle())) {
                JSONObject jsonObjectReferral = new JSONObject();
                jsonObjectReferral.put("campaign", TempDataDao.getKeyDeepLinkCampaign());
                jsonObjectReferral.put("title", TempDataDao.getKeyDeepLinkMarketingTitle());
                jsonObjectReferral.put("channel", TempDataDao.getKeyDeepLinkChannel());
                jsonObjectReferral.put("url", TempDataDao.getKeyDeepLinkReferringLink());
                jsonObjectReferral.put("clickedAt", TempDataDao.getKeyDeepLinkClickedAt());
                // The JSONArray constructor taking an array exists only from KitKat on, so older
                // devices send a referral without tags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String[] tags = TempDataDao.getKeyDeepLinkTags();
                    jsonObjectReferral.put("tags", new JSONArray(tags));
                }

                jsonObject.put("referral", jsonObjectReferral);
            }

            String attribution = TempDataDao.getKeyDeepLinkAttribution();
            if (!TextUtils.isEmpty(attribution)) {
                // Attribution is stored as JSON text and parsed back into an object; malformed
                // text throws, and the catch leaves the body empty.
                jsonObject.put("attribution", new JSONObject(attribution));
            }

            jsonObject.put("deviceToken", mUserProfileModel.getDeviceToken());
            mJsonBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e(getTag() + " getBody error: " + e);
        }
        // The body carries the access token, so only its size is logged
        AppLogger.v(getTag() + " getBody length: " + mJsonBody.length());
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return mJsonBody.getBytes();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
