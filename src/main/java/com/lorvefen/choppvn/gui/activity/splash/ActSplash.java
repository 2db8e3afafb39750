/*
 * Runs the launch screen. It records link attribution, routes links that arrive as intent data or
 * notification extras, and asks for a language on the first start. It then loads user and
 * catalogue data and decides which screen comes next. A background AsyncTask does local
 * housekeeping while Firebase Remote Config is fetched; that fetch's listener starts the profile,
 * favourites and companies requests, and the companies reply chains the settings request. Those
 * requests share the mCountApi counter, guarded by mLock, and the mAllowToGoNext flag, so routing
 * starts once, after the last reply, and only if none failed. The parse methods spread the server
 * reply into MyGlobal, SingleTon, TempDataDao and local tables, which the routing methods then
 * read.
 */
package com.lorvefen.choppvn.gui.activity.splash;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetSingleProductsApiRequest;
import com.lorvefen.choppvn.api.GetUserProfileRequest;
import com.lorvefen.choppvn.api.PostRegisterApiRequest;
import com.lorvefen.choppvn.api.model.response.DeepLinkAttributionResponse;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MainApplication;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.app.UpdateAppVersionManager;
import com.lorvefen.choppvn.constant.Constant;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.FeatureDao;
import com.lorvefen.choppvn.database.LocationDAO;
import com.lorvefen.choppvn.database.ProductDao;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.deeplink.ActDeepLink;
import com.lorvefen.choppvn.deeplink.DeepLinkHelper;
import com.lorvefen.choppvn.deeplink.DeepLinkIntentHelper;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActMessageBlackList;
import com.lorvefen.choppvn.gui.activity.ActOnBoarding;
import com.lorvefen.choppvn.gui.activity.ActSelectSegment;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.CityModel;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.KeySearchHotModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.RewardModel;
import com.lorvefen.choppvn.model.SegmentResult;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.StatusBlackListModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.Version;
import com.lorvefen.choppvn.model.toparsejson.CategoryJsonModel;
import com.lorvefen.choppvn.model.toparsejson.CompanyToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.FeatureToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.FeaturedSettings;
import com.lorvefen.choppvn.model.toparsejson.GroupSlideSettings;
import com.lorvefen.choppvn.model.toparsejson.OnlineAssets;
import com.lorvefen.choppvn.model.toparsejson.OtpSetting;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.RewardsSettings;
import com.lorvefen.choppvn.model.toparsejson.SettingGroupModel;
import com.lorvefen.choppvn.model.toparsejson.location.cities.City;
import com.lorvefen.choppvn.sdkservice.RunningService;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.tracking.gcm.MyGcmUtils;
import com.lorvefen.choppvn.utility.FontUtils;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.NotificationHelper;
import com.lorvefen.choppvn.utility.PrefUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.dd;
import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ActSplash extends ActBase implements Constant.ProductDefine {
    /**
     * Key used both as an intent extra and as a default-preferences entry: callGetMobileSettingApi
     * copies a non-empty extra into preferences, and handleIntent reads it back to pick the
     * current segment.
     */
    public static final String SEGMENT_ID = "SEGMENT_ID";
    /**
     * Filled from the deep_link_schema string resource by parseCommonDeepLink and compared there
     * with the lower-cased scheme of the launch URI.
     */
    private static String DEEP_LINK_SCHEMA = "";
    /**
     * Static copy of the first-run deep link path; the two accessors at the end keep it in step
     * with the value kept in TempDataDao.
     */
    private static String TEMP_DEEP_LINK_PATH = "";
    private String TAG = "ActSplash";
    /**
     * Holds the display label chosen in the language dialog, not a code; ButtonClickedListener
     * maps it to "vi" or "en".
     */
    private String language;
    /**
     * Sentinel default for the KEY_LANGUAGE lookup in onCreate: getting this exact text back means
     * no language was ever saved, so the choice dialog is shown.
     */
    private String START_LANGUAGE = "START_LANGUAGE";
    /**
     * Shared helper used by involveDeepLink to build the intent for a parsed host and its values.
     */
    private DeepLinkIntentHelper mDeepLinkIntentHelper = new DeepLinkIntentHelper();
    private SharedPreferences sharedPreferences;
    /**
     * Cleared by any failing startup request; doneOneApi then refuses to move on even when the
     * counter reaches zero. getDataFromServer sets it back to true so a retry starts with a clean
     * slate.
     */
    private boolean mAllowToGoNext = true;
    /**
     * Set by a back press and by finish(); the navigation methods check it so replies that arrive
     * late don't open screens after the splash is already leaving.
     */
    private boolean mIsBackPressed = false;
    /**
     * Decides what setup and a retry through onActivityResult redo: the full server load, the gift
     * product fetch, or nothing (finish). Only getDataFromServer and splashDoneShowGiftProduct
     * change it.
     */
    private SplashStep mCurrentStep = SplashStep.GETTING_DATA_FROM_SERVER;
    /**
     * Kept in a field so callApiGetGiftProduct can cancel an earlier request before sending a new
     * one, and stopAllBackGround can cancel it on finish.
     */
    private GetSingleProductsApiRequest mGetSingleProductsApiRequest;
    /**
     * Kept for the same reason: updateUserProfile cancels the previous one, and finish cancels
     * whatever is still pending.
     */
    private GetUserProfileRequest mGetUserProfileRequest;
    /**
     * Monitor for mCountApi; the counting methods also hold the activity's own lock because they
     * are declared synchronized.
     */
    private Object mLock = new Object();
    /**
     * Number of startup requests still outstanding; raised by startOneApi before a request goes
     * out and lowered by doneOneApi when its reply or error arrives.
     */
    private int mCountApi = 0;
    /**
     * Cached stored profile, loaded lazily from UserProfileDao by several methods when still null;
     * it can stay null when no profile is stored, so every user checks for null first.
     */
    private UserProfileModel mUserProfileModel;
    /**
     * Lazily filled from MyGlobal by getSettingModel; once non-null it is never refreshed, so
     * later changes to the global setting are not seen here.
     */
    private SettingModel mSettingModel;
    /**
     * Bound by ButterKnife.bind in setup, which runs after setContentView so the view exists.
     */
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout container;
    /**
     * One-shot background task that reads the profile, then runs doForceLogOut and
     * runSplashProcess off the main thread so the database, font and language work don't block the
     * UI. An AsyncTask instance can execute only once, which is why setup checks its status before
     * starting it.
     */
    private AsyncTask<Void, Void, Void> mSplashProcess = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Loading the profile first lets doForceLogOut and runSplashProcess work on the cached
            // model; any exception is only printed, and the server load started by setup goes on
            // regardless.
            try {
                mUserProfileModel = UserProfileDao.getUserProfile();
                doForceLogOut();
                runSplashProcess();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app theme is applied before setContentView further down inflates the layout, so the
        // splash layout picks up its styles.
        setTheme(R.style.AppTheme);
        dd.v("onCreate: ActSplash");

        try {
            // Starts the link-attribution session for the launch URI. The listener fires later and
            // asynchronously, independently of the intent-data routing that follows in this
            // method, so both paths can start screens for the same launch.
            Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject referringParams, BranchError error) {
                    // Only a session opened from a clicked link carries attribution; plain opens
                    // and install parameters fall through to the else branch, where they are only
                    // logged.
                    boolean isClickedOnLink = referringParams != null
                            && referringParams.optBoolean("+clicked_branch_link", false);

                    if (referringParams != null && isClickedOnLink) {

                        dd.v("HAVE ATTRIBUTION BranchConfigTest - deep link data: " + referringParams.toString());

                        try {
                            JSONObject attribution = new JSONObject();
                            // Builds a UTC timestamp in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern;
                            // the English locale keeps the digits and separators fixed whatever
                            // the device locale is.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            String lastClicked = dateFormat.format(new Date());
                            // The stored attribution has two keys: the raw referring parameters
                            // under payload and the click time under lastClicked.
                            attribution.put("payload", referringParams);
                            attribution.put("lastClicked", lastClicked);
                            dd.v("attribution " + attribution.toString());

                            // Save attribution to temp data
                            TempDataDao.setKeyDeepLinkAttribution(attribution.toString());


                            // Save deep link data to temp data
                            String promo = referringParams.optString("promo");
                            String segment = referringParams.optString("segment");
                            // optString returns an empty string for a missing key, so each of
                            // these fields is never null, only possibly empty.
                            String channel = referringParams.optString("~channel");
                            String campaign = referringParams.optString("~campaign");
                            String marketingTitle = referringParams.optString("$marketing_title");
                            String referringLink = referringParams.optString("~referring_link");
                            String clickedAt = referringParams.optString("+click_timestamp");
                            // The tag array may be absent; each element is kept as its string
                            // form, so a link without tags stores an empty list.
                            JSONArray data = referringParams.optJSONArray("~tags");
                            ArrayList<String> array = new ArrayList<>();
                            if (data != null) {
                                for (int i = 0; i < data.length(); i++) {
                                    array.add(data.get(i).toString());
                                }
                            }

                            // Promo and segment are written only when non-empty so a value stored
                            // earlier survives a link without them; the fields written below are
                            // always overwritten, an absent key giving an empty string.
                            if (!TextUtils.isEmpty(promo)) {
                                TempDataDao.setKeyDeepLinkPromo(promo);
                            }

                            if (!TextUtils.isEmpty(segment)) {
                                TempDataDao.setKeyDeepLinkSegment(segment);
                            }

                            TempDataDao.setKeyDeepLinkCampaign(campaign);
                            TempDataDao.setKeyDeepLinkChannel(channel);
                            TempDataDao.setKeyDeepLinkMarketingTitle(marketingTitle);
                            TempDataDao.setKeyDeepLinkReferringLink(referringLink);
                            TempDataDao.setKeyDeepLinkClickedAt(clickedAt);
                            TempDataDao.setKeyDeepLinkTags(array);


                            // Call format api
                            RestfulController.getFormattedAttribution(attribution.toString(), new retrofit2.Callback<DeepLinkAttributionResponse>() {
                                @Override
                                public void onResponse(Call<DeepLinkAttributionResponse> call, Response<DeepLinkAttributionResponse> response) {
                                    try {
                                        // The formatted result is only converted and logged; the
                                        // routing further down runs whatever the response code is,
                                        // and also in onFailure.
                                        if (response.code() == 200) {
                                            DeepLinkAttributionResponse body = response.body();

                                            String jsonResponse = MyGlobal.getGson().toJson(body);
                                            dd.v("attribution response json " + jsonResponse);

                                            // The response body goes through Gson to JSON text and
                                            // back into a generic map, so it can be wrapped in an
                                            // org.json object under the attribution key.
                                            Map<String, Object> stringMap = MyGlobal.getGson().fromJson(jsonResponse, new TypeToken<HashMap<String, Object>>() {
                                            }.getType());
                                            JSONObject attributionJsonObj = new JSONObject(stringMap);
                                            JSONObject js = new JSONObject();
                                            js.put("attribution", attributionJsonObj);

                                            // debug json
                                            String jsonDataTest = js.toString();
                                            Map<String, Object> stringMap2 = MyGlobal.getGson().fromJson(jsonDataTest, new TypeToken<HashMap<String, Object>>() {
                                            }.getType());
                                        }

                                        // The link's deeplink value is split by DeepLinkHelper;
                                        // the host is the first part and the value the second, and
                                        // each missing part becomes an empty string rather than
                                        // null.
                                        String deepLinkString = referringParams.optString("deeplink");
                                        String[] paths = DeepLinkHelper.parseDeepLink(deepLinkString);
                                        String host = paths != null && paths.length > 0 ? paths[0] : "";
                                        String value = paths != null && paths.length > 1 ? paths[1] : "";
                                        dd.v("ActSplash host " + host + " Value " + value);
                                        involveDeepLink(host, value);

                                        // On the first launch the raw link is also kept through
                                        // setTempDeepLinkPath, which writes both TempDataDao and
                                        // the static copy.
                                        if (MyGlobal.isFirstRunningApp()) {
                                            setTempDeepLinkPath(deepLinkString);
                                        }
                                    } catch (JSONException e) {
                                        dd.e("parse json error " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<DeepLinkAttributionResponse> call, Throwable t) {
                                    // A failed formatting call still routes the link exactly as a
                                    // successful one does, so a network problem never loses the
                                    // deep link.
                                    String deepLinkString = referringParams.optString("deeplink");
                                    String[] paths = DeepLinkHelper.parseDeepLink(deepLinkString);
                                    String host = paths != null && paths.length > 0 ? paths[0] : "";
                                    String value = paths != null && paths.length > 1 ? paths[1] : "";
                                    involveDeepLink(host, value);

                                    if (MyGlobal.isFirstRunningApp()) {
                                        setTempDeepLinkPath(deepLinkString);
                                    }
                                }
                            });

                        } catch (Exception exception) {
                            dd.e("deeplink error " + exception.getMessage() + " " + exception.toString());
                            exception.printStackTrace();
                        }


                    } else {
                        // Here is either the install referring params or simple open params
                        dd.e("DONT HAVE ATTRIBUTION BranchConfigTest - error: " + error);
                    }
                }
            }, this.getIntent().getData(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // open app with schema
        Intent intent = this.getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
        dd.v("Intent action " + action);
        dd.v("Intent data " + data);
        // Direct links: the URI this activity was opened with is routed here, separately from the
        // attribution callback above.
        if (null != data) {
            dd.v("Intent data host " + data.getHost());
            dd.v("Intent data lastPathSegment " + data.getLastPathSegment());
            dd.v("Intent data query " + data.getQuery());
            dd.v("Intent data path " + data.getPath());
            dd.v("Intent data query " + data.getQuery());
            String[] paths;

            // Paths starting with /web are split with a limit of 3, so "/web/product/abc" gives
            // ["", "web", "product/abc"]; other paths are split fully, so "/product/abc" gives
            // ["", "product", "abc"]. Java's split drops trailing empty parts, so "/cart/" gives
            // ["", "cart"].
            if (data.getPath().startsWith("/web")) {
//                 /web/product/588baf11dfc16632ad0e0add
                paths = data.getPath().split("/", 3);
            } else {
//                 /product/588baf11dfc16632ad0e0add
                paths = data.getPath().split("/");
            }

            dd.v("Intent data PATHS " + paths.length + " - " + Arrays.toString(paths));

            DeepLinkIntentHelper deepLinkIntentHelper = new DeepLinkIntentHelper();
            // e.g: /product/123
            if (paths.length == 2) {
                // A two-element split is a single path segment such as /cart; paths[0] is the
                // empty text before the leading slash, so paths[1] is the host.
                String host = paths[1];
                // The query is null when the URI has none, which the else branch below handles
                // with an empty value.
                String query = data.getQuery();

                dd.v("paths == 2, host " + host + " query " + query);

                Intent intent1 = new Intent();
                if (null != query) {
                    if (query.contains("token=")) {
                        // The value after "token=" is taken up to the next '&'. The query
                        // "token=abc" yields "abc".
                        String token = query.substring(query.indexOf("token=") + 6).split("&")[0];
                        intent1 = deepLinkIntentHelper.newIntentFromAppLink(this, host, token);
                    } else if (query.contains("utm_source=")) {
                        try {
                            // splitString turns "utm_source=x&utm_medium=y" into {utm_source=x,
                            // utm_medium=y}; a JSONObject is then built from that map.
                            Map<String, Object> stringMap = splitString(query);
                            JSONObject js = new JSONObject(stringMap);
                            js.put("isWebUrl", true);

                            // set attribution data
                            JSONObject attribution = new JSONObject();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            String lastClicked = dateFormat.format(new Date());
                            attribution.put("payload", js);
                            attribution.put("lastClicked", lastClicked);
                            dd.v("attribution " + attribution.toString());

                            // save attribution to temp string
                            TempDataDao.setKeyDeepLinkAttribution(attribution.toString());

                            // Call format api
                            RestfulController.getFormattedAttribution(attribution.toString(), new retrofit2.Callback<DeepLinkAttributionResponse>() {
                                @Override
                                public void onResponse(Call<DeepLinkAttributionResponse> call, Response<DeepLinkAttributionResponse> response) {
                                    try {
                                        if (response.code() == 200) {
                                            DeepLinkAttributionResponse body = response.body();

                                            String jsonResponse = MyGlobal.getGson().toJson(body);
                                            dd.v("attribution response json " + jsonResponse);

                                            Map<String, Object> stringMap = MyGlobal.getGson().fromJson(jsonResponse, new TypeToken<HashMap<String, Object>>() {
                                            }.getType());
                                            JSONObject attributionJsonObj = new JSONObject(stringMap);
                                            JSONObject js = new JSONObject();
                                            js.put("attribution", attributionJsonObj);

                                            // debug json
                                            String jsonDataTest = js.toString();
                                            Map<String, Object> stringMap2 = MyGlobal.getGson().fromJson(jsonDataTest, new TypeToken<HashMap<String, Object>>() {
                                            }.getType());
                                        }


                                    } catch (JSONException e) {
                                        dd.e("parse json error " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<DeepLinkAttributionResponse> call, Throwable t) {
                                }
                            });

                            // The app-link intent is built right away, without waiting for the
                            // formatting call, whose reply is only logged.
                            intent1 = deepLinkIntentHelper.newIntentFromAppLink(this, host, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON failure while building the attribution still routes the link
                            // to the same host with an empty value.
                            intent1 = deepLinkIntentHelper.newIntentFromAppLink(this, host, "");
                        }
                    } else if (query.contains("q=")) {
                        // Every "q=" in the query is removed, so "q=milk" gives "milk", while
                        // "q=milk&x=1" gives "milk&x=1" with the other parameter kept.
                        String key = query.replace("q=", "");
                        dd.v("searchKey " + key);
                        intent1 = deepLinkIntentHelper.newIntentFromAppLink(this, host, key);
                    } else {
                        intent1 = deepLinkIntentHelper.newIntentFromAppLink(this, host, "");
                    }
                } else {
                    dd.v("query == null");
                    intent1 = deepLinkIntentHelper.newIntentFromAppLink(this, host, "");
                }

                dd.v("created intent host "
                        + intent1.getStringExtra("EXTRA_DEEP_LINK_HOST")
                        + " value1 " + intent1.getStringExtra("EXTRA_DEEP_LINK_VALUE_1")
                        + " value2 " + intent1.getStringExtra("EXTRA_DEEP_LINK_VALUE_2")
                        + " value3 " + intent1.getStringExtra("EXTRA_DEEP_LINK_VALUE_3"));

                // NEW_TASK together with CLEAR_TASK clears the existing task, so the target screen
                // starts on a fresh stack.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
            } else if (paths.length >= 3) {
                String host = paths[1];
                String value = paths[2];
                // For a /cart/add/<id> link the id in paths[3] replaces "add" as the value.
                if (host.equals("cart") && value.equals("add") && paths.length > 3) {
                    value = paths[3];
                }

                // subValue carries the fourth element for /<host>/categories/<id> links, and below
                // for account/orders only when there are exactly four elements, e.g.
                // "/account/orders/42" gives value "orders" and subValue "42".
                String subValue = value.equals("categories") && paths.length > 3 ? paths[3] : "";

                if (host.equals("account") && value.equals("orders") && paths.length == 4) {
                    subValue = paths[3];
                }

                String[] values = new String[]{value, subValue};
                dd.v("paths >= 3, host " + host + " value " + value);
                // The value and subValue go to the helper as one array; subValue is empty when no
                // rule above applied.
                Intent intent1 = deepLinkIntentHelper.newIntentFromAppLink(this, host, values);

                dd.v("created intent host "
                        + intent1.getStringExtra("EXTRA_DEEP_LINK_HOST")
                        + " value1 " + intent1.getStringExtra("EXTRA_DEEP_LINK_VALUE_1")
                        + " value2 " + intent1.getStringExtra("EXTRA_DEEP_LINK_VALUE_2")
                        + " value3 " + intent1.getStringExtra("EXTRA_DEEP_LINK_VALUE_3"));

                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
            }
        }

        // Get from notification
        if (getIntent().getExtras() != null) {
            dd.v("ActSplash Notification " + getIntent().getExtras().keySet());
            for (String key : this.getIntent().getExtras().keySet()) {
                Object value = this.getIntent().getExtras().get(key);

                if (key.equals("deeplink")) {
                    // The path is stored for ActDeepLink before the notification intent is
                    // started.
                    ActDeepLink.setTempDeepLinkPath((String) value);

                    Intent intent1 = NotificationHelper.buildNotificationIntent(this, (String) value);
                    // Unlike the URI routes above, this intent has no CLEAR_TASK flag, so the
                    // existing task stays below the new screen.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    dd.v("ActSplash deeplink intent host " + intent1.getStringExtra("EXTRA_DEEP_LINK_HOST")
                            + " value 1 " + intent1.getStringExtra("EXTRA_DEEP_LINK_VALUE_1"));
                    this.startActivity(intent1);
                }
            }
        }

        // The layout is set only after the routing above, which may already have started another
        // screen.
        setContentView(R.layout.activity_splash);

        // A Vietnamese global language skips the dialog and stores "vi"; otherwise the dialog
        // appears only while no KEY_LANGUAGE was ever saved. setup runs either here or later from
        // the dialog's button.
        if (MyUtils.getGlobalLanguageCode().equals("vi")) {
            TempDataDao.setLanguage("vi");
            Util.resetLanguageString(PrefUtils.getStringFromPrefs(this, "KEY_LANGUAGE", LanguageSupport.initLanguageCode()), ActSplash.this);
            setup();
        } else if (PrefUtils.getStringFromPrefs(this, "KEY_LANGUAGE", START_LANGUAGE).equals(START_LANGUAGE)) {
            showLanguageChoice();
        } else {
            // A saved language exists, so strings are reset to it before setup continues.
            Util.resetLanguageString(PrefUtils.getStringFromPrefs(this, "KEY_LANGUAGE", LanguageSupport.initLanguageCode()), ActSplash.this);
            setup();
        }
    }

    /**
     * Splits a query string on '&', then each piece at its first '='. "a=1&b" gives {a=1,
     * b=""}.
     */
    public Map<String, Object> splitString(String input) {
        // Splits on '&' (escaped for the regex); an empty input gives one empty piece and so the
        // single entry "" mapped to "".
        String[] paths = input.split("\\&");
        int size = paths.length;
        Map<String, Object> hashMap = new HashMap<>();

        for (int i = 0; i < size; i++) {
            // A limit of 2 keeps any further '=' in the value, so "a=b=c" gives key a and value
            // "b=c". A repeated key keeps its last value.
            String[] pair = paths[i].split("=", 2);
            // a key without a value maps to an empty string
            hashMap.put(pair[0], pair.length > 1 ? pair[1] : "");
        }

        return hashMap;
    }

    /**
     * Offers Vietnamese and English with Vietnamese preselected. Touching outside doesn't close
     * the dialog; the positive button saves the choice and continues with setup.
     */
    public void showLanguageChoice() {
        final String[] list = new String[2];
        list[0] = getString(R.string.vi);
        list[1] = getString(R.string.en);
        // Preset to the preselected entry because the item listener fires only when the user taps
        // a choice, so pressing the button straight away still yields Vietnamese.
        language = list[0];
        AlertDialog.Builder window = new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setTitle(getString(R.string.choose_language))
                .setSingleChoiceItems(list, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        language = list[which];
                    }
                })
                .setPositiveButton(getString(R.string.md_choose_label), new ButtonClickedListener());

        AlertDialog alert = window.show();
        alert.setCanceledOnTouchOutside(false);
    }

    /**
     * Ham xu ly cac cong viec can lam khi bat dau hien thi man hinh
     */
    private void setup() {

        // Must be set before handleIntent and callGetMobileSettingApi run, since both read or
        // write the segment id through it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Binding after setContentView lets ButterKnife find the shimmer container in the inflated
        // layout.
        ButterKnife.bind(this);
        Util.resetLanguageString(PrefUtils.getStringFromPrefs(this, "KEY_LANGUAGE", LanguageSupport.initLanguageCode()), ActSplash.this);
        try {

            // First run is judged from the have-used-app flag before the background task starts;
            // runSplashProcess sets that flag to true, so checking later could see the new value.
            if (!TempDataDao.getHaveUsedAppBefore()) {
                MyGlobal.setIsFirstRunningApp(true);
            } else {
                MyGlobal.setIsFirstRunningApp(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MyLog.logDeviceInfo(this);
        FacebookSdk.sdkInitialize(getApplicationContext());


        // An AsyncTask instance can run only once, and a second execute would throw, so the task
        // starts only while it is still pending.
        if (mSplashProcess.getStatus() == AsyncTask.Status.PENDING) {
            mSplashProcess.execute();
        }

        // Registers this activity with the application; finish sets it back to null.
        MainApplication.getInstance().setSplashActivity(this);

        // On the default step the full server load starts. A stored gift step only refetches the
        // gift product, and any other step closes the splash.
        if (mCurrentStep == SplashStep.GETTING_DATA_FROM_SERVER) {
            getDataFromServer();
            // Sends the register request for a logged-in user who has no referral code yet; the
            // background task makes the same check.
            registerToCreateNewDataForLoggedInUser();
        } else if (mCurrentStep == SplashStep.SHOW_GIFT_PRODUCT) {
            callApiGetGiftProduct(TempDataDao.getGiftProductId());
        } else {
            finish();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            Intent intent = new Intent(getApplicationContext(), RunningService.class);
            // The service is started every time the splash becomes visible; any exception is only
            // printed, so the splash continues without it.
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Maps the chosen label back to a code by comparing with the Vietnamese label: a match saves
     * "vi" and anything else saves "en". setup then runs, which resets the strings to the saved
     * language.
     */
    private class ButtonClickedListener implements DialogInterface.OnClickListener {

        public ButtonClickedListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (language.equals(getString(R.string.vi))) {
                PrefUtils.saveStringToPrefs(ActSplash.this, "KEY_LANGUAGE", "vi");
            } else {
                PrefUtils.saveStringToPrefs(ActSplash.this, "KEY_LANGUAGE", "en");
            }
            setup();
        }
    }

    /**
     * Method to register the user to GCM server if needed.
     */
    public void registerGcmManually() {
        String gcmId = MyGcmUtils.registerGcmId(this, false);

        if (mUserProfileModel == null) {
            return;
        }
        if (!mUserProfileModel.isLoggedIn()) {
            return;
        }

        if (TextUtils.isEmpty(mUserProfileModel.getEmail())) {
            return;
        }
        if (TextUtils.isEmpty(gcmId)) {
            return;
        }
        // An unchanged token means the server already has it, so no request is sent.
        if (gcmId.equals(mUserProfileModel.getDeviceToken())) {
            return;
        }

        mUserProfileModel.setDeviceToken(gcmId);
        PostRegisterApiRequest postRegisterApiRequest = new PostRegisterApiRequest(mUserProfileModel, getApplicationContext(), new com.android.volley.Response.Listener<ApiRequestBase.MyApiResponse>() {
            @Override
            public void onResponse(ApiRequestBase.MyApiResponse response) {
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        ApiCaller.cancelApiRequest(postRegisterApiRequest);
        MyGlobal.getInstance().getRequestQueue().add(postRegisterApiRequest);
    }

    /**
     * Ham de xu ly cac cong viec can duoc chay ngay sau khi bat dau hien thi man hinh va truoc khi can goi den API
     */
    public void runSplashProcess() {
        try {
            UpdateAppVersionManager.doUpdateDistricts();
            FontUtils.INSTANCE.loadAllFont(this);

            //xu ly ngon ngu trong qua trinh thuc hien doi ngon ngu


            String language = PrefUtils.getStringFromPrefs(this, "KEY_LANGUAGE", LanguageSupport.initLanguageCode());
            if (language == null) {
                String initLangeCode = LanguageSupport.initLanguageCode();

                if (initLangeCode == null) {
                    TempDataDao.setLanguage("vi");
                    language = "vi";
                } else {
                    switch (initLangeCode) {
                        case "en":
                            TempDataDao.setLanguage("en");
                            language = "en";
                            break;
                        // The "vi" case has no break and falls through to the default, which sets
                        // Vietnamese.
                        case "vi":

                        default:
                            TempDataDao.setLanguage("vi");
                            language = "vi";
                            break;

                    }

                }

                PrefUtils.saveStringToPrefs(this, "KEY_LANGUAGE", language);

            } else {
                // Reads the same preference again; only "en" keeps English, any other saved value
                // is rewritten as "vi".
                switch (PrefUtils.getStringFromPrefs(this, "KEY_LANGUAGE", LanguageSupport.initLanguageCode())) {
                    case "vi":
                        TempDataDao.setLanguage("vi");
                        language = "vi";
                        break;

                    case "en":
                        TempDataDao.setLanguage("en");
                        language = "en";
                        break;

                    default:
                        TempDataDao.setLanguage("vi");
                        language = "vi";
                        break;
                }
                PrefUtils.saveStringToPrefs(this, "KEY_LANGUAGE", language);
            }

            MyGlobal.getInstance().setResolutionType(MyImageUtils.getResolutionType(this));

            // Khoi tao nhung thiet lap mac dinh
            MyGlobal.getInstance().initValue(this);

            // doInBackground already ran this; the flag set on that call makes the repeat return
            // early.
            doForceLogOut();

            // Runs after the profile was loaded in doInBackground, since registration needs the
            // cached model.
            registerGcmManually();

            // The first use is tracked once as the Welcome screen, and the flag then stops it from
            // being tracked again.
            if (!TempDataDao.getHaveUsedAppBefore()) {

                LorvefenTracking.screen(this, "Welcome");
                TempDataDao.setHaveUsedAppBefore(true);
            }

            registerToCreateNewDataForLoggedInUser();
            // The language update is sent for logged-in users until TempDataDao reports it was
            // already done.
            if (mUserProfileModel != null && mUserProfileModel.isLoggedIn() && !TempDataDao.getHasUpdateUserLanguage()) {
                UpdateAppVersionManager.doUpdateLanguage(this, mUserProfileModel.getLorvefenId(), mUserProfileModel.getFirstName(), mUserProfileModel.getLastName());
            }
            // Delete all products from ProductDao
            ProductDao.deleteAll();

            FirebaseCrashlytics.getInstance().setUserId(null);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lay du lieu tu server
     */
    private void getDataFromServer() {
        mCurrentStep = SplashStep.GETTING_DATA_FROM_SERVER;
        mCountApi = 0;
        mAllowToGoNext = true;

        // Runs the Util chat init only when a profile is cached.
        initZendesk();

        initFirebaseRemoteConfig();
    }

    /**
     * A minimum fetch interval of 10 seconds lets nearly every launch fetch fresh values, with
     * defaults taken from the XML resource. The listener runs on success and failure alike, so
     * startup never stalls on a failed fetch.
     */
    private void initFirebaseRemoteConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    // On failure only the exception is printed; the getters below then return the
                    // defaults or the values activated earlier.
                    if (task.isSuccessful()) {
                        FirebaseRemoteConfig.getInstance().activate();
                    } else {
                        try {
                            task.getException().printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    SingleTon.informDeliveryWindow = FirebaseRemoteConfig.getInstance().getBoolean("inform_delivery_window");
                    // The remote number is read as a double and truncated, e.g. 12.7 becomes 12.
                    SingleTon.groupLoadLimit = (int) FirebaseRemoteConfig.getInstance().getDouble("group_load_limit");
                    SingleTon.forceReferralAfterConfirmation = FirebaseRemoteConfig.getInstance().getBoolean("force_referral_after_confirmation");
                    // Read before initData runs, because callGetMobileSettingApi and
                    // parseInitialData choose what to request and parse from this flag.
                    SingleTon.forceSegmentSelection = FirebaseRemoteConfig.getInstance().getBoolean("force_segment_selection");
                    SingleTon.forceOrderSplit = FirebaseRemoteConfig.getInstance().getBoolean("order_split");
                    SingleTon.reviewScreenOptional = FirebaseRemoteConfig.getInstance().getBoolean("review_screen_optional");

                    // Each of these starts its request synchronously and raises the counter first,
                    // so all counts are in place before any reply can lower it.
                    updateUserProfile();
                    callGetFavoriteProductsApi();
                    initData();

                });
    }

    /**
     * The companies request holds one count. On success it chains the settings request, which
     * takes its own count before this one is released, so the counter can't touch zero in between.
     */
    private void initData() {
        try {
            startOneApi();
            RestfulController.getCompanies(new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // An arg1 of 1 is treated as success; a null message or any other arg1 counts
                    // as failure.
                    if (msg != null && msg.arg1 == 1) {
                        callGetMobileSettingApi();
                    } else {
                        // A failed companies call blocks moving on, and the settings request is
                        // never sent.
                        mAllowToGoNext = false;
                        dd.e("handleError get companies != null");
                        MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                    }
                    doneOneApi();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dd.e("handleError get companies error");
            // A thrown exception is handled like a failed reply, and the count taken above is
            // still released.
            MyErrorHandle.handleUnKnownError(ActSplash.this, true);
            doneOneApi();
        }
    }

    private void initZendesk() {
        if (mUserProfileModel != null) {
            Util.initFreshChat();
        }
    }

    /**
     * Held under both the activity monitor and mLock; the replies arrive on the main looper, and
     * the lock keeps the count consistent wherever the calls come from.
     */
    private synchronized void startOneApi() {
        synchronized (mLock) {
            mCountApi++;
        }
    }

    /**
     * Moves on only when the last outstanding request ends and none failed. For a logged-in user,
     * profile, favourites and companies raise the count to 3; a companies success adds settings
     * (4) and then drops to 3, and the last reply brings it to 0 and triggers
     * onGettingDataFromServerDone.
     */
    private synchronized void doneOneApi() {
        synchronized (mLock) {
            mCountApi--;
            // A failure still lowers the count, so after an error it reaches zero without routing;
            // the error handling takes over from there.
            if (mCountApi <= 0) {
                if (mAllowToGoNext) {
                    onGettingDataFromServerDone();
                }
            }
        }
    }

    /**
     * Call after getting data from server done
     */
    public void onGettingDataFromServerDone() {
        if (mIsBackPressed) {
            return;
        }
        if (checkHasNewVersion()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showUpdateVersionDialog();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    splashDoneWelcome();
                }
            });
        }
    }

    /**
     * Users who already received the gift, or logged-in users with orders, go straight to routing.
     * Others get the gift product flow when a gift id was stored, e.g. a logged-in user with 0
     * orders and a stored id sees the gift fetch, while one with 2 orders goes on. Guests always
     * count as 0 orders.
     */
    private void splashDoneWelcome() {
        if (mUserProfileModel == null) {
            mUserProfileModel = UserProfileDao.getUserProfile();
        }
        boolean hasReceivedGift = TempDataDao.getHasReceivedGift();
        int orderCount = 0;
        if (mUserProfileModel != null && mUserProfileModel.isLoggedIn()) {
            orderCount = mUserProfileModel.getOrdersCount();
        }
        if (hasReceivedGift || orderCount > 0) {
            openMainAct();
        } else {
            String giftProductId = TempDataDao.getGiftProductId();
            if (!TextUtils.isEmpty(giftProductId)) {
                splashDoneShowGiftProduct(giftProductId);
            } else {
                openMainAct();
            }
        }
    }

    /**
     * The step is set before the fetch, so a retry through onActivityResult refetches the gift
     * instead of reloading everything.
     */
    private void splashDoneShowGiftProduct(String productId) {
        try {
            mCurrentStep = SplashStep.SHOW_GIFT_PRODUCT;
            callApiGetGiftProduct(productId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the installed version name with appVersion from the settings; a negative compareTo
     * result means the server's version is newer. A missing or empty version on either side, or
     * any exception such as a missing setting model, counts as no update.
     */
    private boolean checkHasNewVersion() {
        boolean hasNew = false;
        try {
            String myVersionStr = MyUtils.getVersionName(this);
            String serverVersionStr = getSettingModel().appVersion;

            if (myVersionStr == null || myVersionStr.isEmpty() || serverVersionStr == null || serverVersionStr.isEmpty()) {
                return false;
            }
            Version myVersion = new Version(myVersionStr);
            Version severVersion = new Version(serverVersionStr);

            dd.v("version compare " + myVersion.compareTo(severVersion));

            if (myVersion.compareTo(severVersion) < 0) {
                hasNew = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNew;
    }

    /**
     * A forced update gets a dialog that can't be cancelled and has only the update button.
     * Otherwise the cancel button, or cancelling the dialog, continues with splashDoneWelcome.
     */
    private void showUpdateVersionDialog() {
        try {
            final String title = getString(R.string.update_version_title);
            final String messages = getString(R.string.update_version_message, getSettingModel().appVersion);
            final String okButton = getString(R.string.update_version_ok_button);
            final String cancelButton = getString(R.string.update_version_cancel_button);

            if (getSettingModel().force) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogCustom).setCancelable(false)
                        .setMessage(messages).setTitle(title)
                        .setPositiveButton(okButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openCHPlayToUpdate();
                                dialog.dismiss();
                            }
                        }).create();
                dialog.setCancelable(false);
                dialog.show();
            } else {
                final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogCustom).setCancelable(true)
                        .setMessage(messages).setTitle(title)
                        .setPositiveButton(okButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openCHPlayToUpdate();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        splashDoneWelcome();
                                    }
                                });
                                dialog.dismiss();
                            }
                        }).create();

                // getButton returns the button only once the dialog is shown, so the cancel button
                // is greyed from the show listener.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog1) {
                        try {
                            Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            button.setTextColor(ContextCompat.getColor(ActSplash.this, R.color.gray));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                splashDoneWelcome();
                            }
                        });
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the staging suffix so a staging build opens the production listing, e.g.
     * com.lorvefen.choppvn.staging becomes com.lorvefen.choppvn. It tries the market scheme first,
     * falls back to the web store page when no app handles it, and then closes the splash.
     */
    private void openCHPlayToUpdate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String packageName = ActSplash.this.getPackageName();
                    if (packageName.contains(".staging")) {
                        packageName = packageName.replaceAll(".staging", "");
                    }
                    try {
                        final String appPackageName = packageName;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        final String appPackageName = packageName;
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetched from MyGlobal on the first call; while MyGlobal has none, each call tries again and
     * may still return null.
     */
    private SettingModel getSettingModel() {
        if (mSettingModel == null) {
            mSettingModel = MyGlobal.getInstance().getSettingModel();
        }
        return mSettingModel;
    }

    /**
     * Picks the next screen. Onboarding comes first when it isn't completed and a tutorial exists.
     * Guests then go to segment handling, while logged-in users are checked against the block
     * list, and blocked ones see ActMessageBlackList. Any other answer, including an empty one,
     * continues to segment handling.
     */
    private void openMainAct() {
        if (mIsBackPressed) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        boolean isOnboardingCompleted = TempDataDao.getKeyOnboardingCompleted();
        // Onboarding is skipped when already completed or when no tutorial JSON was stored;
        // parseSettingsData stores an empty string when the settings have no tutorial.
        if (isOnboardingCompleted || TempDataDao.getKeyTutorialJson().isEmpty()) {
            // Reloads the profile from storage because earlier steps may have logged the user out
            // or updated it.
            mUserProfileModel = UserProfileDao.getUserProfile();

            if (mUserProfileModel == null || !UserProfileDao.isUserLoggedIn()) {
                openActSelectSegment();
            } else {
                RestfulController.checkBlackList(this, "ActSplash.class", "onClick", mUserProfileModel.getLorvefenId(), new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // A missing message or status is treated as not blocked, so a failed check
                        // never keeps the user out.
                        if (msg == null || msg.obj == null) {
                            openActSelectSegment();
                        } else {
                            try {
                                StatusBlackListModel statusBlackList = (StatusBlackListModel) msg.obj;
                                if (statusBlackList.status != null && statusBlackList.status.equals("blocked")) {
                                    Intent intent = new Intent(ActSplash.this, ActMessageBlackList.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else {
                                    openActSelectSegment();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else {
            openOnBoardingSlide();
        }
    }

    /**
     * A launch marked EXTRA_IS_FROM_DEEP_LINK only picks the segment and stores it in this
     * activity's intent without navigating. Every other launch opens the screen chosen by
     * handleIntent with is_first set and closes the splash.
     */
    public void openActSelectSegment() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra("EXTRA_IS_FROM_DEEP_LINK", false)) {
                setCurrentSegment();
            } else {
                intent = handleIntent();
                intent.putExtra("is_first", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intent);
                finish();
            }
        } else {
            intent = handleIntent();

            intent.putExtra("is_first", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            finish();
        }
    }

    /**
     * Without forced selection, it picks the segment whose id matches the one saved in
     * preferences, or the first segment when none was saved, and targets ActMain. A saved id with
     * no match leaves currentSegment as it was. With forced selection it targets ActSelectSegment
     * and picks nothing.
     */
    private Intent handleIntent() {
        Intent intent = null;
        if (!SingleTon.forceSegmentSelection) {
            // Relies on sharedPreferences having been set in setup; an empty default means no
            // segment was saved before.
            String id = sharedPreferences.getString(SEGMENT_ID, "");

            if (id.length() > 0) {
                if (SingleTon.lstSegmentResult != null && SingleTon.lstSegmentResult.size() > 0) {
                    for (SegmentResult segmentResult : SingleTon.lstSegmentResult) {
                        if (segmentResult.getId().equals(id)) {
                            SingleTon.currentSegment = segmentResult;
                            break;
                        }
                    }
                }
            } else {
                if (SingleTon.lstSegmentResult != null && SingleTon.lstSegmentResult.size() > 0) {
                    SingleTon.currentSegment = SingleTon.lstSegmentResult.get(0);
                }
            }

            intent = new Intent(this, ActMain.class);
        } else {
            intent = new Intent(this, ActSelectSegment.class);
        }
        return intent;
    }

    /**
     * Prefers the segment id carried by a deep link, trimmed, and clears it after use so it
     * applies once; with no match it falls back to the first segment. The chosen id is then
     * written into the activity's intent as SEGMENT_ID, where callGetMobileSettingApi looks for
     * it.
     */
    private void setCurrentSegment() {
        String deepLinkSegmentId = TempDataDao.getKeyDeepLinkSegment();

        // With no segments loaded, currentSegment is left as it is; the try below catches the case
        // where it is still null.
        if (SingleTon.lstSegmentResult == null || SingleTon.lstSegmentResult.size() <= 0) {
            // do nothing
        } else {
            if (deepLinkSegmentId != null && deepLinkSegmentId.length() > 0) {

                for (SegmentResult segmentResult : SingleTon.lstSegmentResult) {
                    if (segmentResult.getId().equals(deepLinkSegmentId.trim())) {
                        SingleTon.currentSegment = segmentResult;
                        break;
                    }
                }

                TempDataDao.setKeyDeepLinkSegment("");
            }

            // Check if no deep link segment
            if (SingleTon.currentSegment == null) {
                SingleTon.currentSegment = SingleTon.lstSegmentResult.get(0);
            }
        }

        Intent intent = getIntent();

        if (intent == null) {
            intent = handleIntent();
        }

        try {
            intent.putExtra(SEGMENT_ID, SingleTon.currentSegment.getId());
            // setIntent replaces the activity's intent so later getIntent calls see the segment
            // extra.
            setIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A deep-link launch reuses its own intent, extras included, retargeted to ActMain; any other
     * launch uses a plain intent. It is called after the segment-specific data loaded
     * successfully.
     */
    public void openActMain() {
        Intent intent = getIntent();
        if (intent != null) {

            if (intent.getBooleanExtra("EXTRA_IS_FROM_DEEP_LINK", false)) {
                intent.setClass(this, ActMain.class);

            } else {
                intent = new Intent(this, ActMain.class);
            }
        } else {
            intent = new Intent(this, ActMain.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Opens onboarding with request code 300; a RESULT_OK reply resumes routing through
     * openMainAct in onActivityResult.
     */
    private void openOnBoardingSlide() {
        try {
            if (mIsBackPressed) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            Intent intent = new Intent(this, ActOnBoarding.class);
            startActivityForResult(intent, 300);
            // The fade is set right after the start so it applies to this transition.
            overridePendingTransition(android.R.anim.fade_out, android.R.anim.fade_in);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so callbacks still in flight see it and stop navigating.
        mIsBackPressed = true;
    }

    /**
     * Only RESULT_OK replies are handled. Code 101 with EXTRA_IS_NEED_RETRY redoes the current
     * step, and without it the splash closes. Code 102 resumes routing after a 10 ms post, and 300
     * marks onboarding as finished.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null && data.getBooleanExtra("EXTRA_IS_NEED_RETRY", false)) {
                        if (mCurrentStep == SplashStep.GETTING_DATA_FROM_SERVER) {
                            getDataFromServer();
                            registerToCreateNewDataForLoggedInUser();
                        } else if (mCurrentStep == SplashStep.SHOW_GIFT_PRODUCT) {
                            callApiGetGiftProduct(TempDataDao.getGiftProductId());
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                    break;
                case 102:
                    // The Handler uses this thread's looper, so openMainAct runs on the main
                    // thread after the result callback has returned.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openMainAct();
                        }
                    }, 10);
                    break;
                case 300:
                    openMainAct();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Cancels only the two requests kept in fields; the others still deliver, where mIsBackPressed
     * stops further navigation.
     */
    private void stopAllBackGround() {
        ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest);
        ApiCaller.cancelApiRequest(mGetUserProfileRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks the splash as leaving before super so pending replies stop navigating. It then
     * unregisters from MainApplication, cancels the tracked requests and sets the fade transition.
     */
    @Override
    public void finish() {
        mIsBackPressed = true;
        super.finish();
        MainApplication.getInstance().setSplashActivity(null);
        stopAllBackGround();
        overridePendingTransition(R.anim.display_alpha, R.anim.hide_alpha);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Blocked clicks stop here; no view id has its own handling.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }

        switch (v.getId()) {

        }

    }

    /**
     * Goi API lay settings
     */
    private void callGetMobileSettingApi() {
        dd.e("callGetMobileSettingApi");
        startOneApi();
        ArrayList<String> getList = new ArrayList<>();
        getList.add("in-app");

        Intent mIntent = getIntent();
        if (mIntent != null) {
            String segmentId = mIntent.getStringExtra(SEGMENT_ID);

            if (segmentId != null && segmentId.length() > 0) {
                // The id is saved to preferences so handleIntent can match it on later launches.
                sharedPreferences.edit().putString(SEGMENT_ID, segmentId).apply();

                getList.add("companies");
                getList.add("trendingProducts");
                getList.add("features");
                getList.add("categories");
                getList.add("storeTypes");
                getList.add("trendingSearch");
                getList.add("rewardsList");
                getList.add("giftProductId");
                getList.add("tutorial");

                // Clearing the extra makes a repeat call take the full-load branch.
                mIntent.putExtra(SEGMENT_ID, "");
                try {
                    RestfulController.initializeWithSegment(this, "ActSplash", "callGetMobileSettingApi", getList, segmentId, new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg != null && msg.obj != null) {
                                SettingGroupModel mResult = (SettingGroupModel) msg.obj;
                                // Segment mode parses only the catalogue parts, since settings and
                                // segments were already loaded.
                                if (!parseInitialData(mResult, true)) {
                                    mAllowToGoNext = false;
                                    dd.e("handleError init segment != null");
                                    MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                                } else {
                                    openActMain();
                                }
                            } else {
                                mAllowToGoNext = false;
                                dd.e("handleError init segment == null");
                                MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dd.e("handleError init segment error");
                    MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                }
            } else {
                getList.add("segmentsList");
                getList.add("settings");

                // Under forced selection the catalogue is left out here and requested later for
                // the chosen segment.
                if (!SingleTon.forceSegmentSelection) {
                    getList.add("companies");
                    getList.add("trendingProducts");
                    getList.add("features");
                    getList.add("categories");
                    getList.add("storeTypes");
                    getList.add("trendingSearch");
                    getList.add("rewardsList");
                    getList.add("redeemList");
                    getList.add("giftProductId");
                    getList.add("tutorial");
                    getList.add("cities");
                }

                try {
                    RestfulController.initialize(this, "ActSplash", "callGetMobileSettingApi", getList, new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            if (msg != null && msg.obj != null) {
                                SettingGroupModel mResult = (SettingGroupModel) msg.obj;
                                if (!parseInitialData(mResult, false)) {
                                    mAllowToGoNext = false;
                                    dd.e("handleError init != null");
                                    MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                                }
                            } else {
                                mAllowToGoNext = false;
                                dd.e("handleError init == null");
                                MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                            }
                            // The count is released after parsing, so the last reply routes only
                            // once the data is in place.
                            doneOneApi();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    dd.e("handleError init error");
                    MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                    doneOneApi();
                }
            }
        } else {
            getList.add("segmentsList");
            getList.add("settings");

            if (!SingleTon.forceSegmentSelection) {
                getList.add("companies");
                getList.add("trendingProducts");
                getList.add("features");
                getList.add("categories");
                getList.add("storeTypes");
                getList.add("trendingSearch");
                getList.add("rewardsList");
                getList.add("redeemList");
                getList.add("giftProductId");
                getList.add("tutorial");
                getList.add("cities");
            }

            try {
                RestfulController.initialize(this, "ActSplash", "callGetMobileSettingApi", getList, new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg != null && msg.obj != null) {
                            SettingGroupModel mResult = (SettingGroupModel) msg.obj;
                            if (!parseInitialData(mResult, false)) {
                                mAllowToGoNext = false;
                                dd.e("handleError init != null");
                                MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                            }
                        } else {
                            mAllowToGoNext = false;
                            dd.e("handleError init == null");
                            MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                        }
                        doneOneApi();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                dd.e("handleError init error");
                MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                doneOneApi();
            }
        }
    }


    /**
     * Logs a logged-in user out once: after that first time the flag is set and later calls return
     * early. A user who isn't logged in only gets the flag set, so this method never logs them out
     * later.
     */
    private void doForceLogOut() {
        if (mUserProfileModel == null) {
            mUserProfileModel = UserProfileDao.getUserProfile();
        }
        if (mUserProfileModel == null || !mUserProfileModel.isLoggedIn()) {
            TempDataDao.setHasForceLogOut(true);
            return;
        }
        if (TempDataDao.getHasForceLogOut()) {
            return;
        }
        UserProfileDao.logOut();
        TempDataDao.setHasForceLogOut(true);
    }

    /**
     * Posts a register request only for a logged-in user with no referral code, and returns
     * whether one was sent.
     */
    private boolean registerToCreateNewDataForLoggedInUser() {
        if (mUserProfileModel == null) {
            mUserProfileModel = UserProfileDao.getUserProfile();
        }
        if (mUserProfileModel == null || !mUserProfileModel.isLoggedIn()) {
            return false;
        }
        if (!TextUtils.isEmpty(mUserProfileModel.getReferralCode())) {
            return false;
        }

        callApiRegisterUser();
        return true;
    }

    /**
     * Refreshes the logged-in user's profile from the server; guests return before touching the
     * counter. A reply that isn't a profile or has no id is ignored. A good one is merged into the
     * cached model, saved, and passed to tracking.
     */
    private void updateUserProfile() {
        if (mUserProfileModel == null) {
            mUserProfileModel = UserProfileDao.getUserProfile();
        }
        if (mUserProfileModel == null || !mUserProfileModel.isLoggedIn()) {
            return;
        }

        startOneApi();
        // Cancels any earlier profile request so only one is in flight.
        ApiCaller.cancelApiRequest(mGetUserProfileRequest);
        mGetUserProfileRequest = new GetUserProfileRequest(getApplicationContext(), mUserProfileModel.getLorvefenId(), new com.android.volley.Response.Listener<ApiRequestBase.MyApiResponse>() {
            @Override
            public void onResponse(ApiRequestBase.MyApiResponse response) {
                if (!(response.data instanceof UserProfileModel)) {
                    // Every path through both listeners calls doneOneApi exactly once, matching
                    // the startOneApi above.
                    doneOneApi();
                    return;
                }
                UserProfileModel result = (UserProfileModel) response.data;
                if (result == null || TextUtils.isEmpty(result.getLorvefenId())) {
                    doneOneApi();
                    return;
                }
                try {
                    mUserProfileModel.update(result);
                    mUserProfileModel.save();

                    LorvefenTracking.identify(ActSplash.this, mUserProfileModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                doneOneApi();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                LorvefenTracking.trackServerError(ActSplash.this, Util.getIdUser(),getString(R.string.error_get_user_profile), "ActSplash.class", "updateUserProfile");
                // A network error blocks routing and hands the error to the shared error handling.
                mAllowToGoNext = false;
                doneOneApi();
                dd.e("handleError update profile error");
                MyErrorHandle.handleVolleyError(error, ActSplash.this, true);
            }
        });
        MyGlobal.getInstance().getRequestQueue().add(mGetUserProfileRequest);
    }

    /**
     * Sends the stored profile to the register endpoint. The reply is only logged and errors are
     * tracked; it never touches the counter, so it doesn't hold up the splash.
     */
    private void callApiRegisterUser() {
        PostRegisterApiRequest mPostRegisterApiRequest = new PostRegisterApiRequest(mUserProfileModel, this, new com.android.volley.Response.Listener<ApiRequestBase.MyApiResponse>() {
            @Override
            public void onResponse(ApiRequestBase.MyApiResponse response) {
                dd.v("mPostRegisterApiRequest done from SPLASH UI callApiRegisterUser: response: " + response.data);
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LorvefenTracking.trackServerError(ActSplash.this, Util.getIdUser(),getString(R.string.error_post_register), "ActSplash.class", "callApiRegisterUser");
                dd.e("mPostRegisterApiRequest from SPLASH error callApiRegisterUser: " + error);
            }
        });
        MyGlobal.getInstance().getRequestQueue().add(mPostRegisterApiRequest);
    }

    /**
     * True only when Branch auto-launched this activity for a link and the latest parameters carry
     * a deeplink key; any exception gives false.
     */
    private boolean hasDeepLinkData() {
        try {
            if (Branch.isAutoDeepLinkLaunch(this)) {
                JSONObject sessionParams = Branch.getInstance().getLatestReferringParams();
                return sessionParams.has("deeplink");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Cancels any earlier gift request, then fetches the product. A non-null product is kept in
     * MyGlobal before routing, while a null reply or a failed cast routes on without it. A network
     * error blocks routing and hands over to the error handling.
     */
    private void callApiGetGiftProduct(final String productId) {
        try {
            ApiCaller.cancelApiRequest(mGetSingleProductsApiRequest);
            mGetSingleProductsApiRequest = new GetSingleProductsApiRequest(this, productId, new com.android.volley.Response.Listener<ApiRequestBase.MyApiResponse>() {
                @Override
                public void onResponse(ApiRequestBase.MyApiResponse response2) {
                    MyLog.d("GetSingleProductsApiRequest done from UI: response: " + response2.data);
                    try {
                        final ProductDbModel productDbModel = (ProductDbModel) response2.data;
                        if (productDbModel != null) {
                            MyGlobal.setGiftProduct(productDbModel);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        openMainAct();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            MyLog.d("SPLASH has branch deep link data");
                            searchProductSuccessButNotFound();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        searchProductSuccessButNotFound();
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LorvefenTracking.trackServerError(ActSplash.this, Util.getIdUser(),getString(R.string.error_get_single_products), "ActSplash.this", "callApiGetGiftProduct");
                    MyLog.e("GetSingleProductsApiRequest error: " + error);
                    mAllowToGoNext = false;
                    dd.e("handleError products error");
                    MyErrorHandle.handleVolleyError(error, ActSplash.this, true);
                }
            });
            MyGlobal.getInstance().getRequestQueue().add(mGetSingleProductsApiRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            searchProductSuccessButNotFound();
        }
    }

    /**
     * Continues the normal routing without a gift product; exceptions from it are only printed.
     */
    private void searchProductSuccessButNotFound() {
        try {
            openMainAct();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For logged-in users only. On HTTP 200 the body is parsed only when it looks like a JSON
     * array, so e.g. a body of "{}" stores an empty favourite list. A parse error still releases
     * the count, while a non-200 code or a network failure blocks routing.
     */
    private void callGetFavoriteProductsApi() {
        try {
            UserProfileModel myUserPro = UserProfileDao.getUserProfile();
            if (myUserPro == null || !myUserPro.isLoggedIn()) {
                return;
            }

            startOneApi();
            RestfulController.getFavoriteProducts(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        try {
                            // The body can be read only once, so it is kept as a string; a missing
                            // body becomes an empty string.
                            String temp_response = response.body() != null ? response.body().string() : "";

                            List<ProductToParseJsonModel> result = new ArrayList<>();

                            if (temp_response.trim().startsWith("[")) {
                                Gson gson = new Gson();
                                result = gson.fromJson(temp_response, new TypeToken<List<ProductToParseJsonModel>>() {
                                }.getType());
                            }

                            if (result != null) {
                                ArrayList<ProductDbModel> productDbModels = new ArrayList<>();
                                for (ProductToParseJsonModel model : result) {
                                    productDbModels.add(new ProductDbModel(model));
                                }

                                // check quantities
                                List<CartItemModel> cartItemModels = CartItemDao.getAll();
                                for (ProductDbModel productItem : productDbModels) {
                                    if (cartItemModels.size() > 0) {
                                        // The cart item is found with indexOf, so the match
                                        // depends on how ProductDbModel.equals compares with a
                                        // cart item; a match copies the cart quantity into the
                                        // product.
                                        int cartItemIndex = cartItemModels.indexOf(productItem);
                                        if (cartItemIndex >= 0) {
                                            CartItemModel cartItem = cartItemModels.get(cartItemIndex);
                                            double productQuantitySelected = cartItem.getQuantity();
                                            productItem.setQuantityFromCart(productQuantitySelected);
                                        }
                                    }
                                }

                                MyGlobal.getInstance().setListFavoriteProduct(productDbModels);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        doneOneApi();
                    } else {
                        mAllowToGoNext = false;
                        LorvefenTracking.trackServerError(ActSplash.this, Util.getIdUser(), getString(R.string.error_get_favorite_products), "ActSplash.class", "callGetFavoriteProductsApi");
                        dd.e("handleError favorite != null");
                        MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                        doneOneApi();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    LorvefenTracking.trackServerError(ActSplash.this, Util.getIdUser(), getString(R.string.error_get_favorite_products), "ActSplash.class", "callGetFavoriteProductsApi");
                    mAllowToGoNext = false;
                    MyErrorHandle.handleUnKnownError(ActSplash.this, true);
                    doneOneApi();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when every parser in the chosen chain succeeds; && stops at the first
     * false, so the later parts are not applied. Segment replies skip settings, segments and
     * cities. Full replies parse everything unless segment selection is forced, and then only
     * in-app, segments and settings.
     */
    public boolean parseInitialData(final SettingGroupModel mainObject, boolean isGetSegment) {
        if (mainObject == null) {
            return false;
        }

        try {
            if (isGetSegment) {
                dd.v("parseInitData fromSegment");
                return parseTrendingSearchData(mainObject)
                        && parseCategoriesData(mainObject)
                        && parseCompaniesData(mainObject)
                        && parseFeaturesData(mainObject)
                        && parseTrendingProductsData(mainObject)
                        && parseRewardsListData(mainObject)
                        && parseGiftIdData(mainObject);
            } else {

                if (!SingleTon.forceSegmentSelection) {

                    return parseTrendingSearchData(mainObject)
                            && parseSettingsData(mainObject)
                            && parseCategoriesData(mainObject)
                            && parseCompaniesData(mainObject)
                            && parseFeaturesData(mainObject)
                            && parseTrendingProductsData(mainObject)
                            && parseRewardsListData(mainObject)
                            && parseGiftIdData(mainObject)
                            && parseSegmentsData(mainObject)
                            && parseCitiesData(mainObject);
                }

                return parseInApp(mainObject)
                        && parseSegmentsData(mainObject)
                        && parseSettingsData(mainObject);

            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Missing settings fail the whole chain. Otherwise the model becomes the global setting and
     * its tutorial JSON is stored, empty when absent, which openMainAct uses to decide on
     * onboarding. The inner try keeps a bad optional field from failing the parse once the setting
     * is already stored.
     */
    private boolean parseSettingsData(SettingGroupModel mainObject) {
        try {
            SettingModel setting = mainObject.getSettings();

            if (setting == null) {
                setting = MyGlobal.getInstance().getSettingModel();
                return false;
            }

            MyGlobal.getInstance().setSettingModel(setting);
            TempDataDao.setTutorialJson(setting.tutorial == null ? "" : setting.tutorial.toString());

            setting.operatingHoursString = MyGlobal.getGson().toJson(setting.getOperatingHours());
            setting.PK = 1;

            try {
                // set value for oos
                SingleTon.oosOptionModels = new ArrayList<>();
                if (setting.oosOptions != null && setting.oosOptions.size() > 0) {
                    SingleTon.oosOptionModels.addAll(setting.oosOptions);
                }

                // set value for authentication options
                SingleTon.authenticationOptions = new ArrayList<>();
                if (setting.authenticationOptions != null && setting.authenticationOptions.size() > 0) {
                    SingleTon.authenticationOptions.addAll(setting.authenticationOptions);
                }

                SingleTon.assets = new OnlineAssets();
                SingleTon.assets.categoriesIcon = new HashMap<>();
                if (setting.getAssets() != null) {
                    SingleTon.assets.categoriesIcon.putAll(setting.getAssets().categoriesIcon);
                }

                // Get max slide per row from server
                FeaturedSettings featuredSettings = setting.getFeatureFlags();
                // Each nested settings group is optional; an absent group leaves the matching
                // SingleTon values as they were.
                if (featuredSettings != null) {

                    // Feature Slide Products
                    GroupSlideSettings groupSlideSettings = featuredSettings.getGroupSlide();
                    if (groupSlideSettings != null) {
                        SingleTon.maxSlidePerRow = groupSlideSettings.getMaxSlidePerRow();
                    }

                    // Random Rewards
                    RewardsSettings rewardsSettings = featuredSettings.getRewards();
                    if (rewardsSettings != null) {
                        SingleTon.randomRedeemCost = rewardsSettings.getRandomRedeemCost();
                        SingleTon.redeemWhenConfirmOrder = rewardsSettings.isRedeemWhenConfirmOrder();
                    }

                    OtpSetting otpSetting = featuredSettings.getOtpSetting();
                    if (otpSetting != null) {
                        SingleTon.INSTANCE.setOtpRequired(otpSetting.getRequired());
                    }
                }

                // Pin
                SingleTon.pinRequired = setting.pinRequired;

                // Timo
                SingleTon.timoAccount = setting.timoAccount;
                SingleTon.timoAccountName = setting.timoAccountName;
                SingleTon.timoSupported = setting.timoSupported;

                // Stripe
                SingleTon.stripeExtraFeeRate = setting.getStripeExtraFeeRate();

                // In App lifespan
                SingleTon.inAppLifespan = setting.lifespan;
                // The lifespan is kept both in memory and in TempDataDao.
                TempDataDao.setMaxInAppTimeline(setting.lifespan);

                // Grocery and Restaurants Segment ID
                SingleTon.grocerySegmentId = setting.grocerySegmentId;
                SingleTon.restaurantSegmentId = setting.restaurantSegmentId;

                // Trending group id
                SingleTon.trendingProductGroupId = setting.trendingProductGroupId;
                SingleTon.supportPhone = setting.supportPhone;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Never fails the chain: exceptions are printed and true is returned. An empty result leaves
     * the earlier global category list in place.
     */
    private boolean parseCategoriesData(SettingGroupModel mainObject) {
        try {
            List<CategoryDbModel> categoryDbModels = new ArrayList<>();
            if (mainObject.getCategories() != null) {
                List<CategoryJsonModel> result = mainObject.getCategories().getResult();
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    categoryDbModels.add(new CategoryDbModel(result.get(i)));
                }
            }

            if (categoryDbModels.size() > 0) {
                MyGlobal.getInstance().setListCategory(categoryDbModels);
            }
            return true;
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return true;
        }
    }

    /**
     * Fails when no companies came back. Companies are sorted with CompanyComparator and
     * re-indexed, those with priority above 0 form the hot-store group, and each company joins one
     * group per store type it lists. Groups are then put in the server's storeTypes order, with
     * unlisted ones appended, e.g. order ["b","a"] and groups a, b, c give b, a, c.
     */
    private boolean parseCompaniesData(SettingGroupModel mainObject) {
        try {
            ArrayList<CompanyDbModel> listCompany = new ArrayList<>();
            if (mainObject.getCompanies() != null) {
                List<CompanyToParseJsonModel> result = mainObject.getCompanies().getResult();
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    CompanyDbModel temp = new CompanyDbModel(result.get(i));
                    // The first index is overwritten after sorting, so only the sorted position is
                    // kept.
                    temp.setIndexInList(i);
                    listCompany.add(temp);
                }
            }

            ArrayList<CompanyDbModel> listHotStoreCompany = new ArrayList<>();
            ArrayList<CompanyGroupModel> listCompanyGroup = new ArrayList<>();
            if (listCompany.size() > 0) {
                Collections.sort(listCompany, new CompanyDbModel.CompanyComparator());
                CompanyGroupModel hotStoreGroupModel;

                int size = listCompany.size();
                for (int i = 0; i < size; i++) {
                    CompanyDbModel temp = listCompany.get(i);
                    temp.setIndexInList(i);
                    if (temp.getPriority() > 0) {
                        listHotStoreCompany.add(temp);
                    }
                    try {
                        List<String> listTypeStore = temp.getStoreTypes();
                        for (String typeStore : listTypeStore) {
                            CompanyGroupModel typeStoreModel = new CompanyGroupModel();
                            typeStoreModel.setTypeStore(typeStore);
                            // Groups are matched with indexOf on a probe that holds only the store
                            // type, so this depends on CompanyGroupModel.equals comparing store
                            // types.
                            int indexFind = listCompanyGroup.indexOf(typeStoreModel);
                            if (indexFind >= 0) {
                                try {
                                    typeStoreModel = listCompanyGroup.get(indexFind);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                listCompanyGroup.add(typeStoreModel);
                            }
                            typeStoreModel.getListCompany().add(temp);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                try {
                    // sap xep lai thu tu theo server
                    if (mainObject.getStoreTypes() != null) {
                        ArrayList<CompanyGroupModel> resultList = new ArrayList<>();
                        int listCompanyGroupSize = listCompanyGroup.size();
                        for (String typeName : mainObject.getStoreTypes()) {
                            for (int i = 0; i < listCompanyGroupSize; i++) {
                                CompanyGroupModel companyGroupModel = listCompanyGroup.get(i);
                                if (companyGroupModel.getTypeStore().equals(typeName)) {
                                    resultList.add(companyGroupModel);
                                    break;
                                }
                            }
                        }

                        int listCompanyGroupSize2 = listCompanyGroup.size();
                        // Leftover groups are appended only when the server order missed some;
                        // contains stops any group being added twice.
                        if (resultList.size() < listCompanyGroup.size()) {
                            // clear trung lap
                            for (int i = 0; i < listCompanyGroupSize2; i++) {
                                CompanyGroupModel companyGroupModel2 = listCompanyGroup.get(i);
                                if (!resultList.contains(companyGroupModel2)) {
                                    resultList.add(companyGroupModel2);
                                }
                            }
                        }

                        // An empty result keeps the unsorted groups instead of clearing them.
                        if (resultList.size() > 0) {
                            listCompanyGroup.clear();
                            listCompanyGroup.addAll(resultList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                hotStoreGroupModel = new CompanyGroupModel();
                hotStoreGroupModel.setListCompany(listHotStoreCompany);
                hotStoreGroupModel.setTypeStore(mContext.getString(R.string.hot_store));

                try {
                    MyGlobal.getInstance().setListHotStore(hotStoreGroupModel);

                    MyGlobal.getInstance().setListCompanyGroup(listCompanyGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return false;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return false;
        }

        return true;
    }

    /**
     * Clears the stored features table, then hands the newly built list to MyGlobal; a missing
     * feature list stores an empty one.
     */
    private boolean parseFeaturesData(SettingGroupModel mainObject) {
        try {
            ArrayList<FeatureDbModel> listFeatures = new ArrayList<>();
            if (mainObject.getFeatures() != null) {
                List<FeatureToParseJsonModel> result = mainObject.getFeatures();
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    listFeatures.add(new FeatureDbModel(result.get(i)));
                }
            }

            // Delete all data
            FeatureDao.deleteAll();
            MyGlobal.getInstance().setListFeatures(listFeatures);
            return true;
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return false;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return false;
        }
    }

    /**
     * A missing list stores an empty trending list, so old products don't linger.
     */
    private boolean parseTrendingProductsData(SettingGroupModel mainObject) {
        try {
            ArrayList<ProductDbModel> listTrendingProducts = new ArrayList<>();
            if (mainObject.getTrendingProducts() != null) {
                List<ProductToParseJsonModel> result = mainObject.getTrendingProducts();
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    listTrendingProducts.add(new ProductDbModel(result.get(i)));
                }
            }

            MyGlobal.getInstance().setListTrendingProduct(listTrendingProducts);
            return true;
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return false;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return false;
        }
    }

    /**
     * A missing or empty in-app list becomes an empty list, never null.
     */
    private boolean parseInApp(final SettingGroupModel data) {

        try {
            if (data.getInAppResultList() != null && data.getInAppResultList().size() > 0) {
                SingleTon.inAppResultList = data.getInAppResultList();
            } else {
                SingleTon.inAppResultList = new ArrayList<>();
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only a non-empty list replaces SingleTon.rewardsList; a missing one keeps the previous list.
     */
    private boolean parseRewardsListData(SettingGroupModel data) {

        try {
            if (data.rewardsList != null && data.rewardsList.size() > 0) {
                SingleTon.rewardsList = new ArrayList<>();
                for (RewardModel rewardModel : data.rewardsList) {
                    SingleTon.rewardsList.add(rewardModel);
                }
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A non-empty list replaces both the stored KeySearchHotModel rows and the in-memory list. An
     * empty one clears only the in-memory list and leaves the stored rows.
     */
    private boolean parseTrendingSearchData(SettingGroupModel data) {

        try {

            if (data.getTrendingSearch() != null && data.getTrendingSearch().size() > 0) {

                SingleTon.lstTrendingSearch = new ArrayList<>();

                // delete all data first
                try {
                    KeySearchHotModel.deleteAll(KeySearchHotModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                for (String keyword : data.getTrendingSearch()) {
                    new KeySearchHotModel(keyword).save();
                    SingleTon.lstTrendingSearch.add(keyword);
                }
            } else {
                SingleTon.lstTrendingSearch = new ArrayList<>();
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A missing list becomes empty, so handleIntent and setCurrentSegment then pick no segment.
     */
    private boolean parseSegmentsData(SettingGroupModel data) {
        try {
            if (data.getSegmentsList() != null && data.getSegmentsList().size() > 0) {
                SingleTon.lstSegmentResult = data.getSegmentsList();
            } else {
                SingleTon.lstSegmentResult = new ArrayList<>();
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The current gift id is overwritten on every parse, even with an empty value, while the last
     * gift id changes only when the new one is non-empty, e.g. replies "g1" then "" leave the
     * current id empty and the last one "g1".
     */
    private boolean parseGiftIdData(SettingGroupModel data) {
        try {
            TempDataDao.setGiftProductId(data.getGiftProductId());
            if (!TextUtils.isEmpty(data.getGiftProductId()))
                TempDataDao.setLastGiftProductId(data.getGiftProductId());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The delivery cities, with their districts and wards, replace the stored ones that the
     * checkout address form offers.
     */
    private boolean parseCitiesData(SettingGroupModel data) {
        try {
            // An empty or missing list leaves the stored cities as they are; otherwise the stored
            // locations are cleared first, so old rows don't mix with new ones.
            if (data.cities != null && data.cities.size() > 0) {
                LocationDAO.clearAllLocation(this);
                ArrayList<CityModel> cityModels = new ArrayList<>();
                for (City city : data.cities) {
                    CityModel cityModel = new CityModel(city.id, city.fields.name, city.fields.published,
                            city.fields.districts, city.fields.live, city.fields.latitude, city.fields.longitude);
                    cityModel.save();
                    cityModels.add(cityModel);
                }
                SingleTon.INSTANCE.setCityModels(cityModels);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parse a deep link opened with the app's own schema, e.g. schema://products:product-slug?country=vn
     */
    private void parseCommonDeepLink() {
        try {
            Intent intent = getIntent();

            String action = intent.getAction();
            Uri uriData = intent.getData();


            dd.v("Common deep link");
            dd.v("action: " + action);
            dd.v("Uri data: " + uriData);

            String scheme = uriData == null ? "" : uriData.getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }

            dd.v("scheme: " + scheme);

            DEEP_LINK_SCHEMA = getString(R.string.deep_link_schema);

            if (DEEP_LINK_SCHEMA.equals(scheme)) {
                String host;
                if (Intent.ACTION_VIEW.equals(action) && uriData != null) {
                    String raw = uriData.toString();
                    String content = raw.substring((scheme + "://").length());
                    String[] paths = DeepLinkHelper.parseDeepLink(content);
                    host = paths != null && paths.length > 0 ? paths[0] : "";
                    MyLog.d("deep_link host: " + host);
                    String value = paths.length > 1 ? paths[1] : null;
                    involveDeepLink(host, value);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(TAG + " error: " + e);
        }
    }

    /**
     * Starts the intent built by the helper only when one is returned; any failure is printed and
     * otherwise ignored.
     */
    private void involveDeepLink(String host, final String... values) {
        dd.v("involveDeeplink host " + host);
        try {
            Intent intent = mDeepLinkIntentHelper.newIntent(this, host, values);
            if (intent != null) {
                this.startActivity(intent);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {

            }
        }
    }


    /**
     * Reads the stored value on each call and refreshes the static copy; both accessors lock on
     * the class.
     */
    public static synchronized String getTempDeepLinkPath() {
        TEMP_DEEP_LINK_PATH = TempDataDao.getFirstRunningDeepLinkPath();
        return TEMP_DEEP_LINK_PATH;
    }

    /**
     * Writes the stored value first, then the static copy.
     */
    public static synchronized void setTempDeepLinkPath(String deepLinkPath) {
        TempDataDao.setFirstRunningDeepLinkPath(deepLinkPath);
        TEMP_DEEP_LINK_PATH = deepLinkPath;
    }

    /**
     * setup and onActivityResult act only on GETTING_DATA_FROM_SERVER and SHOW_GIFT_PRODUCT; any
     * other value makes them close the splash.
     */
    private enum SplashStep {
        GETTING_DATA_FROM_SERVER, // mac dinh ban dau la o step nay
        CHECK_APP_VERSION,
        CHECK_WELCOME,
        SHOW_GIFT_PRODUCT,
        CALL_GET_FAVORITE_PRODUCT
    }

}
