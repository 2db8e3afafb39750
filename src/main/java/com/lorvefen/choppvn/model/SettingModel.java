/*
 * Holds the app-wide settings both as a parsed JSON payload and as a Sugar ORM row. Values that
 * fit a column are stored directly, while lists and nested objects either sit in @Ignore fields
 * that live only in memory or are mirrored into JSON string columns (operating hours, referral
 * program, review versions) that getters decode lazily. save() re-encodes the referral program and
 * review versions into their string columns before the row is written, so the in-memory objects
 * and the stored text stay in step.
 */
package com.lorvefen.choppvn.model;

import android.text.TextUtils;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.toparsejson.FeaturedSettings;
import com.lorvefen.choppvn.model.toparsejson.OnlineAssets;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SettingModel extends SugarRecord {
    @Unique
    public int PK = 1;
    public String supportPhone;
    public float feeExtraStore;
    public boolean allowMultipleStore;
    public boolean timoSupported;
    public boolean mocaSupported;
    public boolean pinRequired;
    public double minimumOrderAmount;
    public int lifespan;
    public boolean force;
    public String appVersion;
    /**
     * JSON text of the operating-hour list; it is the stored source that getOperatingHours
     * decodes, and nothing in this class writes it back from the list.
     */
    public String operatingHoursString;

    @Ignore
    private ArrayList<OperatingHourModel> operatingHours;
    public int minAdditionOrderTime;
    public int maxAdditionOrderTime;
    public int incAdditionOrderTime;

    private String referralProgramJson;
    @Ignore
    private ReferralProgramModel referralProgram;

    /**
     * Decodes operatingHoursString whenever the cached list is null or empty, so an empty list
     * such as one parsed from "[]" is parsed again on each call. A parse failure is only logged,
     * and a null result from a null string is replaced by a new empty list, so callers never get
     * null.
     */
    public ArrayList<OperatingHourModel> getOperatingHours() {
        if (operatingHours == null || operatingHours.size() <= 0) {
            Gson gson = MyGlobal.getGson();
            try {
                operatingHours = gson.fromJson(operatingHoursString,
                        new TypeToken<ArrayList<OperatingHourModel>>() {
                        }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (operatingHours == null)
            operatingHours = new ArrayList<>();
        return operatingHours;
    }

    /**
     * Refreshes both JSON columns from their objects first; without this step, changes made to the
     * referral program or the review version list would not reach the database.
     */
    @Override
    public long save() {
        updateReferralProgramJson();
        updateReviewVersionJson();
        return super.save();
    }

    public ReferralProgramModel getReferralProgram() {
        if (referralProgram == null && !TextUtils.isEmpty(referralProgramJson)) {
            try {
                referralProgram = MyGlobal.getGson().fromJson(referralProgramJson, ReferralProgramModel.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return referralProgram;
    }

    /**
     * Goes through getReferralProgram rather than the field, so a program never loaded into memory
     * is decoded from the existing column and written back unchanged instead of being lost.
     */
    public void updateReferralProgramJson() {
        try {
            referralProgramJson = MyGlobal.getGson().toJson(getReferralProgram());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setReferralProgram(ReferralProgramModel referralProgram) {
        this.referralProgram = referralProgram;
    }

    public String recentlyOrderedGroupId;
    public String trendingProductGroupId;
    public int numItemOfGroup;
    public String timoAccount;
    public String timoAccountName;
    public int productsLimit;
    public String restaurantSegmentId;
    public String grocerySegmentId;

    @Ignore
    @SerializedName("authentication")
    public ArrayList<AuthenticationOption> authenticationOptions;

    public String reviewVersionJsonString;

    @Ignore
    public ArrayList<String> reviewVersion;

    @SerializedName("bankAccount")
    public BankInfo bankInfo;

    public float serviceFee;

    @Ignore
    public JsonArray tutorial;

    @Ignore
    public ArrayList<OosOptionModel> oosOptions;

    public void updateReviewVersionJson() {
        try {
            reviewVersionJsonString = MyGlobal.getGson().toJson(getReviewVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lazy decode as getOperatingHours: parse again while the list is null or empty, and
     * return an empty list rather than null.
     */
    public ArrayList<String> getReviewVersion() {
        if (reviewVersion == null || reviewVersion.size() <= 0) {
            Gson gson = MyGlobal.getGson();
            try {
                reviewVersion = gson.fromJson(reviewVersionJsonString,
                        new TypeToken<ArrayList<String>>() {
                        }.getType());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (reviewVersion == null)
            reviewVersion = new ArrayList<>();
        return reviewVersion;
    }

    @Ignore
    private FeaturedSettings featureFlags;

    @Ignore
    private OnlineAssets assets;

    @Ignore
    private StripeExtraFeeRate stripeExtraFeeRate;

    public FeaturedSettings getFeatureFlags() {
        return featureFlags;
    }

    public void setFeatureFlags(FeaturedSettings featureFlags) {
        this.featureFlags = featureFlags;
    }

    public OnlineAssets getAssets() {
        return assets;
    }

    public void setAssets(OnlineAssets assets) {
        this.assets = assets;
    }

    public StripeExtraFeeRate getStripeExtraFeeRate() {
        return stripeExtraFeeRate;
    }
}
