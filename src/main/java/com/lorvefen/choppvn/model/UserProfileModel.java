/*
 * Builds the stored user profile from server replies. One constructor takes a register reply,
 * another takes an email sign-in or sign-up reply along with its error, and update merges a
 * freshly fetched profile into the stored one. In update, text fields are replaced only when the
 * reply has them, while numbers and flags are always replaced. Verification is held as an object
 * in memory and as JSON in a column: save() writes the JSON before SugarRecord stores the row, and
 * getVerification parses it back on first use after a load. Login state, access token and
 * facebookJson change only through their setters.
 */
package com.lorvefen.choppvn.model;

import android.text.TextUtils;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.email.ErrorLoginJson;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

/**
 * The signed-in user, stored through SugarRecord. myId is always 1 and unique, so the table holds
 * at most one profile and saving a new one replaces it. The JSON "id" is the Lorvefen id;
 * isLoggedIn, accessToken and facebookJson are kept on the device only.
 */
public class UserProfileModel extends SugarRecord {
    @Unique
    private int myId = 1;

    /**
     * The JSON "id" lands here rather than in SugarRecord's own row id.
     */
    @SerializedName("id")
    private String lorvefenId;
    private String firstName;
    private String lastName;
    private String fullName;
    private String email;
    private String phone;
    private String facebookId;
    private String avatar;
    /**
     * birthday, gender, the three referrer fields and yourInvitationCode are filled only by update
     * from a fetched profile, never by either constructor.
     */
    private String birthday;
    private String gender;
    /**
     * Set only through setAddress; neither constructor nor update touches it.
     */
    private String address;
    private String language;
    private String locale;
    private String deviceToken;
    private String referralCode;
    private String referrerCode;
    private String referrerName;
    private String referrerEmail;
    private String yourInvitationCode;
    private String status;
    private String stripeCustomerId;
    private String createdAt;
    private double credits;
    private int ordersCount;
    private int commonTokenCount;
    /**
     * Set only by update; both constructors leave it at 0.
     */
    private int totalCommonTokenCount;
    private boolean isVIP;
    private boolean verified;

    private boolean isLoggedIn;
    private String accessToken;
    private String facebookJson;

    /**
     * Stored JSON form of verification; save() rewrites it from the object.
     */
    private String verificationJson;
    /**
     * Not a column; in memory this is the parsed object that getVerification caches.
     */
    @Ignore
    private Verification verification;
    /**
     * Not a column, so it is empty again after every database load.
     */
    @Ignore
    private Object facebookProfile;

    /**
     * Set only on a refused sign-in, sign-up or password reset.
     */
    @Ignore
    public ErrorLoginJson error;

    public UserProfileModel() {
    }

    /**
     * A profile from a register reply. A null model leaves every field at its default.
     */
    public UserProfileModel(BaseUserModel model) {
        // Returning early still keeps myId at 1, like every other instance.
        if (model == null) {
            return;
        }
        // Only these fields come from the register reply; avatar, locale, deviceToken, status,
        // createdAt, ordersCount and commonTokenCount stay at their defaults.
        lorvefenId = model.id;
        phone = model.phone;
        facebookId = model.facebookId;
        fullName = model.fullName;
        firstName = model.firstName;
        lastName = model.lastName;
        email = model.email;
        language = model.language;
        referralCode = model.referralCode;
        credits = model.credits;
        stripeCustomerId = model.stripeCustomerId;
        verified = model.verified;
        isVIP = model.isVIP;
    }

    /**
     * A profile from an email sign-in or sign-up reply, carrying its error if it was refused. A
     * null model leaves every field at its default.
     */
    public UserProfileModel(UserProfileEmailModel model) {
        if (model == null) {
            return;
        }
        // The error is kept even when the other fields are empty, so a refused reply still yields
        // a profile whose getError is non-null.
        error = model.error;
        // The email model keeps the Lorvefen id in its inherited id field.
        lorvefenId = model.getLorvefenId();
        firstName = model.firstName;
        lastName = model.lastName;
        fullName = model.fullName;
        email = model.email;
        phone = model.phone;
        facebookId = model.facebookId;
        avatar = model.avatar;
        language = model.language;
        locale = model.locale;
        deviceToken = model.deviceToken;
        referralCode = model.referralCode;
        status = model.status;
        stripeCustomerId = model.stripeCustomerId;
        createdAt = model.createdAt;
        credits = model.credits;
        ordersCount = model.ordersCount;
        commonTokenCount = model.commonTokenCount;
        isVIP = model.isVIP;
        verified = model.verified;
    }

    /**
     * Takes the server's data from a freshly fetched profile. Text the reply left out (null) keeps
     * its old value; login state, access token and Facebook data stay as they are. Nothing is
     * saved here.
     */
    public void update(UserProfileModel model) {
        if (model == null) {
            return;
        }
        // Each text field is replaced only when the reply carries it. A null in the reply never
        // clears a stored value, so update cannot empty a field.
        if (model.lorvefenId != null) lorvefenId = model.lorvefenId;
        if (model.firstName != null) firstName = model.firstName;
        if (model.lastName != null) lastName = model.lastName;
        if (model.fullName != null) fullName = model.fullName;
        if (model.email != null) email = model.email;
        if (model.phone != null) phone = model.phone;
        if (model.facebookId != null) facebookId = model.facebookId;
        if (model.avatar != null) avatar = model.avatar;
        if (model.birthday != null) birthday = model.birthday;
        if (model.gender != null) gender = model.gender;
        if (model.language != null) language = model.language;
        if (model.locale != null) locale = model.locale;
        if (model.deviceToken != null) deviceToken = model.deviceToken;
        if (model.referralCode != null) referralCode = model.referralCode;
        if (model.referrerCode != null) referrerCode = model.referrerCode;
        if (model.referrerName != null) referrerName = model.referrerName;
        if (model.referrerEmail != null) referrerEmail = model.referrerEmail;
        if (model.yourInvitationCode != null) yourInvitationCode = model.yourInvitationCode;
        if (model.status != null) status = model.status;
        if (model.stripeCustomerId != null) stripeCustomerId = model.stripeCustomerId;
        if (model.createdAt != null) createdAt = model.createdAt;
        // Read through getVerification rather than the field, so a model loaded from the database
        // also offers its stored verification.
        if (model.getVerification() != null) verification = model.getVerification();
        // Primitives have no missing state, so these always overwrite: a reply that omits
        // ordersCount turns a stored 5 into 0, and an omitted verified turns true into false.
        credits = model.credits;
        ordersCount = model.ordersCount;
        commonTokenCount = model.commonTokenCount;
        totalCommonTokenCount = model.totalCommonTokenCount;
        isVIP = model.isVIP;
        verified = model.verified;
    }

    @Override
    public long save() {
        // A null verification leaves the previous verificationJson untouched, so the older value
        // survives the save and comes back on the next load.
        if (verification != null) {
            verificationJson = MyGlobal.getGson().toJson(verification);
        }
        // SugarRecord inserts or updates the row and returns its row id.
        return super.save();
    }

    public String getLorvefenId() {
        return lorvefenId;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    /**
     * Only this setter changes the flag; no constructor and not update set it.
     */
    public void setIsLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    /**
     * A user with a Facebook id signed in with Facebook.
     */
    public boolean isFacebook() {
        // Null and the empty string both count as no Facebook id.
        return !TextUtils.isEmpty(facebookId);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public String getReferrerName() {
        return referrerName;
    }

    public String getReferrerEmail() {
        return referrerEmail;
    }

    public String getYourInvitationCode() {
        return yourInvitationCode;
    }

    public String getStatus() {
        return status;
    }

    public String getStripeCustomerId() {
        return stripeCustomerId;
    }

    public void setStripeCustomerId(String stripeCustomerId) {
        this.stripeCustomerId = stripeCustomerId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public double getCredits() {
        return credits;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public int getOrdersCount() {
        return ordersCount;
    }

    public int getCommonTokenCount() {
        return commonTokenCount;
    }

    public void setCommonTokenCount(int commonTokenCount) {
        this.commonTokenCount = commonTokenCount;
    }

    public int getTotalCommonTokenCount() {
        return totalCommonTokenCount;
    }

    public boolean isVIP() {
        return isVIP;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * Read back from verificationJson after a database load. Null when the server never sent one.
     */
    public Verification getVerification() {
        // Parses only when nothing is cached and stored text exists; once parsed, later calls
        // return the cached object without reading verificationJson again.
        if (verification == null && !TextUtils.isEmpty(verificationJson)) {
            try {
                verification = MyGlobal.getGson().fromJson(verificationJson, Verification.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return verification;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * facebookJson has no getter here; it reaches its column only when the profile is saved.
     */
    public void setFacebookJson(String facebookJson) {
        this.facebookJson = facebookJson;
    }

    public Object getFacebookProfile() {
        return facebookProfile;
    }

    /**
     * Non-null only on a profile built from a refused email reply or set directly, because error
     * is neither stored nor copied by update.
     */
    public ErrorLoginJson getError() {
        return error;
    }
}
