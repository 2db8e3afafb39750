/*
 * Entry activity that turns an incoming link into a navigation intent and then closes itself.
 * onCreate looks for a Facebook app link (direct, or deferred when the intent carries none) and,
 * separately, starts a Branch session. The Facebook path stores the referral code. A clicked
 * Branch link has its parameters stored in TempDataDao and posted with a UTC click time to
 * RestfulController, then its "deeplink" value is split into host and segment. Without a clicked
 * Branch link, parseCommonDeepLink reads the intent URI instead and accepts only the app's own
 * scheme. Navigation goes through involveDeepLink, which starts the intent built by
 * DeepLinkIntentHelper and finishes.
 */
package com.lorvefen.choppvn.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import bolts.AppLinks;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.response.DeepLinkAttributionResponse;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.AppLogger;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.gson.reflect.TypeToken;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for handle deep link
 */

public class ActDeepLink extends Activity implements DeepLinkDefine {
    public static final String TAG_LOG = "deep_link";
    /**
     * Filled from the deep_link_schema string resource each time parseCommonDeepLink runs;
     * incoming URI schemes are compared against it after being lower-cased.
     */
    static String DEEP_LINK_SCHEMA = "";

    /**
     * Created in onCreate before any callback can call involveDeepLink, which relies on it being
     * set.
     */
    private DeepLinkIntentHelper mDeepLinkIntentHelper;
    /**
     * In-memory copy of the first-run deep link path; the persisted copy in TempDataDao is the
     * source that getTempDeepLinkPath reloads from.
     */
    private static String TEMP_DEEP_LINK_PATH = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG_LOG, "ActDeepLink onCreate ");

        // Must exist before the Facebook or Branch callbacks below reach involveDeepLink.
        mDeepLinkIntentHelper = new DeepLinkIntentHelper();

        //initialize facbook sdk and facebook app link
        FacebookSdk.sdkInitialize(this);

        //try to get Facebook deeplink data
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this,
                getIntent());
        // A non-null target URL means the intent itself is a Facebook app link; otherwise a
        // deferred link is fetched, which covers a link clicked before the app was installed.
        if (targetUrl != null) {
            try {
                String referralCode = targetUrl.getQueryParameter("referral");
                AppLogger.verbose(TAG_LOG + "Referral Code: " + referralCode);

                AppLogger.verbose(TAG_LOG + "App Link Target URL: " + targetUrl.toString());

                // Only the "referral" query value is kept; navigation is started with an empty
                // host and one empty extra parameter.
                TempDataDao.setKeyReferrerCodeDeepLinkSaved(referralCode);
                involveDeepLink("", "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //determine if deeplink is in deeplink no installed app case

            AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    // A null result means no deferred link exists, so nothing is stored and this
                    // path does not navigate.
                    if (appLinkData != null) {
                        try {
                            Uri targetUri = appLinkData.getTargetUri();
                            String promotion_code = targetUri.getQueryParameter("referral");
                            AppLogger.verbose(TAG_LOG + " App Link Target PromotionCode: " + promotion_code);

                            TempDataDao.setKeyReferrerCodeDeepLinkSaved(promotion_code);
                            involveDeepLink("", "");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        //try to get Branch deeplink data
        try {
            Branch branch = Branch.getInstance();

            // Runs whether or not a Facebook link was found, so both paths can each call
            // involveDeepLink. The intent's data URI is passed so Branch can read a link that
            // opened this activity.
            branch.initSession(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject referringParams, BranchError error) {
                    // Both the parameters and the "+clicked_branch_link" flag are required; a
                    // session with no click, or a null result on error, falls through to
                    // parseCommonDeepLink.
                    boolean isClickedBranchLink = referringParams != null
                            && referringParams.optBoolean("+clicked_branch_link", false);

                    if (referringParams != null && isClickedBranchLink) {
                        AppLogger.verbose("HAVE ATTRIBUTION BranchConfigTest - deep link data: " + referringParams.toString());

                        try {
                            //send deep link data to server
                            JSONObject jsonAttribution = new JSONObject();

                            // The zone is set to UTC so the literal 'Z' suffix in the pattern
                            // matches the formatted time; this click time is the device's current
                            // time, not Branch's.
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                            sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
                            String strClickedAt = sdf2.format(new Date());

                            jsonAttribution.put("payload", referringParams);
                            jsonAttribution.put("lastClicked", strClickedAt);

                            AppLogger.verbose("attribution " + jsonAttribution.toString());

                            // The same payload-plus-lastClicked JSON is stored locally and sent to
                            // the server below.
                            TempDataDao.setKeyDeepLinkAttribution(jsonAttribution.toString());

                            //do something with deep link data
                            String promoCode = referringParams.optString(PROMO);
                            String segment = referringParams.optString(SEGMENT);
                            String channel = referringParams.optString(CHANNEL);
                            String campaign = referringParams.optString(CAMPAIGN);
                            String marketingTitle = referringParams.optString(MARKETING_TITLE);
                            String referringLink = referringParams.optString(REFERRING_LINK);
                            String clickedAt = referringParams.optString(CLICKED_AT);
                            JSONArray tagsArray = referringParams.optJSONArray(TAGS);

                            ArrayList<String> tagList = new ArrayList<>();
                            if (tagsArray != null) {
                                for (int i = 0; i < tagsArray.length(); i++) {
                                    tagList.add(tagsArray.get(i).toString());
                                }
                            }

                            // Promo and segment are written only when present, so an earlier saved
                            // value survives a link without them; the fields below are overwritten
                            // even with an empty string.
                            if (!TextUtils.isEmpty(promoCode)) {
                                TempDataDao.setKeyDeepLinkPromo(promoCode);
                            }
                            if (!TextUtils.isEmpty(segment)) {
                                TempDataDao.setKeyDeepLinkSegment(segment);
                            }

                            TempDataDao.setKeyDeepLinkCampaign(campaign);
                            TempDataDao.setKeyDeepLinkChannel(channel);
                            TempDataDao.setKeyDeepLinkMarketingTitle(marketingTitle);
                            TempDataDao.setKeyDeepLinkReferringLink(referringLink);
                            TempDataDao.setKeyDeepLinkClickedAt(clickedAt);
                            TempDataDao.setKeyDeepLinkTags(tagList);

                            RestfulController.getFormattedAttribution(jsonAttribution.toString(),
                                    new Callback<DeepLinkAttributionResponse>() {
                                        @Override
                                        public void onResponse(Call<DeepLinkAttributionResponse> call, Response<DeepLinkAttributionResponse> response) {
                                            try {
                                                // Only a 200 response is converted, through Gson
                                                // into a map and back into JSON under an
                                                // "attribution" root. Navigation below runs for any
                                                // response code.
                                                if (response.code() == 200) {
                                                    DeepLinkAttributionResponse attributionRes = response.body();
                                                    String strAttributeRes = MyGlobal.getGson().toJson(attributionRes);
                                                    AppLogger.verbose("attribution response json " + strAttributeRes);

                                                    Map<String, Object> attributionMap = MyGlobal.getGson().fromJson(strAttributeRes, new TypeToken<HashMap<String, Object>>() {

                                                    }.getType());

                                                    JSONObject objAttribution = new JSONObject(attributionMap);
                                                    JSONObject objRoot = new JSONObject();
                                                    objRoot.put("attribution", objAttribution);

                                                    String strOutput = objRoot.toString();
                                                    Map<String, Object> mapFinal = MyGlobal.getGson().fromJson(strOutput, new TypeToken<HashMap<String, Object>>() {

                                                    }.getType());

                                                }

                                                // The Branch "deeplink" value is expected as
                                                // host::segment. For example, "product::42" splits
                                                // into host "product" and segment "42", while a
                                                // missing key gives "" and host "".
                                                String deepLink = referringParams.optString("deeplink");
                                                String[] deepLinkHostAndSegment = DeepLinkHelper.parseDeepLink(deepLink);

                                                String hostDeepLink = HOST_EMPTY;
                                                String segmentDeepLink = HOST_EMPTY;

                                                // Separate length checks keep HOST_EMPTY as the
                                                // default when the split yields fewer parts.
                                                if (deepLinkHostAndSegment != null && deepLinkHostAndSegment.length > 0) {
                                                    hostDeepLink = deepLinkHostAndSegment[0];
                                                }
                                                if (deepLinkHostAndSegment != null && deepLinkHostAndSegment.length > 1) {
                                                    segmentDeepLink = deepLinkHostAndSegment[1];
                                                }

                                                // involveDeepLink already finishes the activity; on
                                                // a first run the raw path is also persisted so it
                                                // can be read later through getTempDeepLinkPath.
                                                involveDeepLink(hostDeepLink, segmentDeepLink);
                                                if (MyGlobal.isFirstRunningApp()) {
                                                    setTempDeepLinkPath(deepLink);
                                                    finish();
                                                }

                                            } catch (JSONException e) {
                                                AppLogger.error("parse json error " + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<DeepLinkAttributionResponse> call, Throwable t) {
                                            // Mirrors onResponse so a failed attribution call
                                            // still opens the linked screen and records the
                                            // first-run path.
                                            String deepLink = referringParams.optString("deeplink");
                                            String[] deepLinkHostAndSegment = DeepLinkHelper.parseDeepLink(deepLink);

                                            String hostDeepLink = HOST_EMPTY;
                                            String segmentDeepLink = HOST_EMPTY;

                                            if (deepLinkHostAndSegment != null && deepLinkHostAndSegment.length > 0) {
                                                hostDeepLink = deepLinkHostAndSegment[0];
                                            }
                                            if (deepLinkHostAndSegment != null && deepLinkHostAndSegment.length > 1) {
                                                segmentDeepLink = deepLinkHostAndSegment[1];
                                            }

                                            involveDeepLink(hostDeepLink, segmentDeepLink);
                                            if (MyGlobal.isFirstRunningApp()) {
                                                setTempDeepLinkPath(deepLink);
                                                finish();
                                            }
                                        }
                                    }
                            );

                        } catch (Exception e) {
                            AppLogger.error("deeplink error " + e.getMessage() + " " + e.toString());
                            e.printStackTrace();
                        }

                    } else {
                        // Reached when Branch reports no clicked link or returns null parameters;
                        // the intent's own URI is then parsed.
                        AppLogger.error("DONT HAVE ATTRIBUTION BranchConfigTest - error: " + error);
                        parseCommonDeepLink();
                    }
                }
            }, this.getIntent().getData(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles links opened with the app's custom scheme. A URI whose scheme differs from the
     * string resource, a missing URI, or an action other than ACTION_VIEW closes the activity
     * without navigating.
     */
    private void parseCommonDeepLink() {
        //parse deep link
        try {
            Intent intent = getIntent();

            String action = intent.getAction();
            Uri uri = intent.getData();

            AppLogger.verbose("Common deep link");
            AppLogger.verbose("action: " + action);
            AppLogger.verbose("Uri data: " + uri);

            String scheme = "";

            if (uri != null) {
                scheme = uri.getScheme();
            }

            // getScheme can return null for a relative URI; lower-casing makes the comparison with
            // the resource scheme case-insensitive.
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }

            AppLogger.verbose("scheme: " + scheme);

            DEEP_LINK_SCHEMA = this.getString(R.string.deep_link_schema);

            if (!DEEP_LINK_SCHEMA.equals(scheme)) {
                finish();
                return;
            }


            // ACTION_VIEW
            if (Intent.ACTION_VIEW.equals(action) && uri != null) {
                String strDeepLink = uri.toString();
                String strWithoutScheme = strDeepLink.substring((scheme + "://").length());

                String deepLink = strWithoutScheme;
                String[] deepLinkHostAndSegment = DeepLinkHelper.parseDeepLink(deepLink);

                //determine host
                String host = "";
                if (deepLinkHostAndSegment != null && deepLinkHostAndSegment.length > 0) {
                    host = deepLinkHostAndSegment[0];
                }

                MyLog.d("deep_link host: " + host);

                //determine segment
                String segment = null;

                if (deepLinkHostAndSegment.length > 1) {
                    segment = deepLinkHostAndSegment[1];
                }

                involveDeepLink(host, segment);

            } else {
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("deep_link error: " + e);
        }
    }

    /**
     * Builds the target intent from the host plus any extra values (segments or the empty
     * placeholder). A null intent means nothing is started, and the finally block closes this
     * activity in every case, including when building or starting the intent throws.
     */
    private void involveDeepLink(String host, String... extraParams) {
        try {
            Intent targetIntent = mDeepLinkIntentHelper.newIntent(this, host, extraParams);
            if (targetIntent != null) {
                startActivity(targetIntent);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {

            }
        } finally {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only replaces the stored intent so later getIntent() calls see the new link; onCreate's
     * parsing is not run again here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        this.setIntent(intent);
    }

    /**
     * Reloads the value from TempDataDao on every call, so the result reflects the persisted path
     * rather than only what this process set.
     */
    public static synchronized String getTempDeepLinkPath() {
        TEMP_DEEP_LINK_PATH = TempDataDao.getFirstRunningDeepLinkPath();
        return TEMP_DEEP_LINK_PATH;
    }

    /**
     * The static lock is shared with the getter, so the persisted and cached values are updated
     * together.
     */
    public static synchronized void setTempDeepLinkPath(String deepLinkPath) {
        TempDataDao.setFirstRunningDeepLinkPath(deepLinkPath);
        TEMP_DEEP_LINK_PATH = deepLinkPath;
    }

}
