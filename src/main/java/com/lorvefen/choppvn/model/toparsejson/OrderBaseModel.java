/*
 * Models an order as JSON read and written with Gson: status, cart, billing, destination,
 * recipient, scheduling window and timestamps, plus transient display strings built for the UI.
 * Status checks lowercase the status text and compare it with the class constants, and isCompleted
 * also honours a separate completed flag. getDisplayTime derives a local date and time range from
 * completion, schedule or creation time and caches it. getDisplayStatus and
 * getDisplayPaymentStatus map raw codes to localized resource strings.
 */
package com.lorvefen.choppvn.model.toparsejson;

import android.content.Context;
import android.text.TextUtils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.DestinationModel;
import com.lorvefen.choppvn.model.OnfleetModel;
import com.lorvefen.choppvn.model.RecipientModel;
import com.lorvefen.choppvn.model.ReferralMarketingModel;
import com.lorvefen.choppvn.model.SchedulingTimeModel;
import com.lorvefen.choppvn.utility.MyDateHelper;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.orm.dsl.Ignore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderBaseModel {
    @Ignore
    public static final String PAYMENT_TYPE_COD = "cod";
    public static final String PAYMENT_TYPE_STRIPE = "stripe";
    @Ignore
    public static final String PAYMENT_TYPE_BANK = "bank";
    public static final String PAYMENT_TYPE_ZALOPAY = "zalopay";


    /**
     * Lowercase values; the checks below lowercase the status before comparing, so server casing
     * does not matter, but the inner spaces of in progress and on hold must match exactly.
     */
    @Ignore
    public static final String STATUS_SHOPPING = "shopping";
    @Ignore
    public static final String STATUS_DELIVERING = "delivering";
    @Ignore
    public static final String STATUS_IN_PROGRESS = "in progress";
    @Ignore
    public static final String STATUS_SCHEDULED = "scheduled";
    @Ignore
    public static final String STATUS_ON_HOLD = "on hold";
    @Ignore
    public static final String STATUS_CANCELED = "canceled";
    @Ignore
    public static final String STATUS_COMPLETED = "completed";


    // *** SERVER VARIABLES ***

    protected String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns true as soon as the completed flag is set; otherwise trims and lowercases status and
     * compares it with STATUS_COMPLETED, so " Completed " counts, while a null or empty status
     * with the flag unset gives false.
     */
    public boolean isCompleted() {
        if (completed) {
            return completed;
        }

        if (TextUtils.isEmpty(status)) {
            return false;
        } else {
            return status.trim().toLowerCase().equals(STATUS_COMPLETED);
        }
    }

    public boolean isInProgress() {
        if (TextUtils.isEmpty(status)) {
            return false;
        } else {
            return status.trim().toLowerCase().equals(STATUS_IN_PROGRESS);
        }
    }

    /**
     * Kept apart from status; when set it makes isCompleted true whatever the status text says,
     * but getDisplayStatus ignores it.
     */
    protected boolean completed;

    protected ServiceFeeResponseModel billing;


    public ServiceFeeResponseModel getBilling() {
        return billing;
    }
    public void setBilling(ServiceFeeResponseModel billing) {
        this.billing = billing;
    }


    protected ArrayList<CartItemModel> cart = new ArrayList<>();


    public ArrayList<CartItemModel> getCart() {
        return cart;
    }
    public void setCart(ArrayList<CartItemModel> cart) {
        this.cart = cart;
    }


    protected DestinationModel destination;

    public DestinationModel getDestination() {
        return destination;
    }
    public void setDestination(DestinationModel destination) {
        this.destination = destination;
    }

    /**
     * Gson runs the no-argument constructor and field initializers before filling fields, so a
     * payload without paymentType leaves the COD default in place.
     */
    protected String paymentType = PAYMENT_TYPE_COD;

    public String getPaymentType() {
        return paymentType;
    }
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    protected RecipientModel recipient;

    public RecipientModel getRecipient() {
        return recipient;
    }
    public void setRecipient(RecipientModel recipient) {
        this.recipient = recipient;
    }

    protected String userId;

    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    protected String userLocation;

    public String getUserLocation() {
        return userLocation;
    }
    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    /**
     * Read from and written to the JSON key id, so the name orderId never appears in the payload.
     */
    @SerializedName("id")
    protected String orderId;


    /**
     * completedAt and createdAt are expected as UTC text in yyyy-MM-dd'T'HH:mm:ss form;
     * getDisplayTime parses them with that pattern and shifts them to local time.
     */
    protected String completedAt;

    public String getCompletedAt() {
        return completedAt;
    }
    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }


    protected String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }



    /**
     * Null when no window was chosen; getDisplayTime treats a null model or an empty start as
     * unscheduled and falls back to createdAt.
     */
    protected SchedulingTimeModel schedulingTime = null;

    public SchedulingTimeModel getSchedulingTime() {
        return schedulingTime;
    }

    public void setSchedulingTime(SchedulingTimeModel schedulingTime) {
        this.schedulingTime = schedulingTime;
    }


    protected OnfleetModel onfleet;

    public OnfleetModel getOnfleet() { return onfleet; }

    public void setOnfleet(OnfleetModel onfleet) { this.onfleet = onfleet; }


    protected String alias;

    public String getAlias() {
        return alias;
    }
    public void setAlias(String alias) {
        this.alias = alias;
    }

    protected String platform;

    protected String locale;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    protected String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    protected String updatedAt;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    protected String onFleetRecipientId;

    public String getOnFleetRecipientId() {
        return onFleetRecipientId;
    }

    public void setOnFleetRecipientId(String onFleetRecipientId) {
        this.onFleetRecipientId = onFleetRecipientId;
    }

    protected String onFleetDropoffDestinationId;

    public String getOnFleetDropoffDestinationId() {
        return onFleetDropoffDestinationId;
    }

    public void setOnFleetDropoffDestinationId(String onFleetDropoffDestinationId) {
        this.onFleetDropoffDestinationId = onFleetDropoffDestinationId;
    }

    protected String onFleetDropoffTask;

    public String getOnFleetDropoffTask() {
        return onFleetDropoffTask;
    }

    public void setOnFleetDropoffTask(String onFleetDropoffTask) {
        this.onFleetDropoffTask = onFleetDropoffTask;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    //local variable
    @Ignore transient String displayTime;
    public String getDisplayTime(Context ctx) {
        if (TextUtils.isEmpty(displayTime)) {
            Date date;
            Date endTime = null;
            if (isCompleted()) {
                date = MyDateHelper.changeUTCToLocal(MyDateHelper.parseDate(getCompletedAt(), "yyyy-MM-dd'T'HH:mm:ss"));
            } else {
                SchedulingTimeModel schedulingTimeModel = getSchedulingTime();
                // Without a scheduled start the order shows creation time to one hour later:
                // created at 09:15 local gives 09:15 - 10:15.
                if (schedulingTimeModel == null || TextUtils.isEmpty(schedulingTimeModel.start)) {
                    date = MyDateHelper.changeUTCToLocal(MyDateHelper.parseDate(getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss"));
                    Date start = MyDateHelper.changeUTCToLocal(MyDateHelper.parseDate(getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(start);
                    // Calendar.add carries into the next day, so a creation time of 23:30 ends at
                    // 00:30 rather than wrapping within the same day.
                    cal.add(Calendar.HOUR, 1);
                    endTime = cal.getTime();
                } else {
                    // Scheduled times arrive as dd/MM/yyyy HH:mm:ss and are used as parsed, with
                    // no UTC-to-local shift, unlike the completed and created timestamps.
                    date = MyDateHelper.parseDate(schedulingTimeModel.start, "dd/MM/yyyy HH:mm:ss");
                    endTime = MyDateHelper.parseDate(schedulingTimeModel.end, "dd/MM/yyyy HH:mm:ss");
                }
            }

            // The helper's output decides the joiner: text containing a slash is taken as a plain
            // date and gets a comma, otherwise the localized at word (completed) or between word
            // (others) goes before the time.
            String stringDate = MyDateHelper.getBeautifulString(date, "dd/MM/yyyy", ctx);
            if (stringDate.contains("/")) {
                stringDate += ", ";
            } else {
                if (isCompleted()) {
                    stringDate += " " + ctx.getString(R.string.at) + " ";
                } else {
                    stringDate += " " + ctx.getString(R.string.between) + " ";
                }
            }
            stringDate += MyDateHelper.getString(date, "HH:mm");
            // endTime stays null on the completed path, so completed orders show a single time
            // while the other paths append " - " and the end time in HH:mm.
            if (endTime != null) {
                String stringEndTime = MyDateHelper.getString(endTime, "HH:mm");
                stringDate += " - " + stringEndTime;
            }
            displayTime = stringDate;
        }
        return displayTime;
    }

    //local variable
    @Ignore
    transient String displayStatus;

    /**
     * Recomputed on every call, unlike displayTime, and lowercases without trimming or consulting
     * the completed flag. An unmatched status keeps the previous displayStatus, and a null status
     * throws inside the try, is printed, and that previous value, null at first, is returned.
     */
    public String getDisplayStatus(Context ctx) {
        try {
            if ("completed".equals(getStatus().toLowerCase())) {
                displayStatus = ctx.getString(R.string.completed);
            } else if (getStatus().toLowerCase().equals(STATUS_IN_PROGRESS)) {
                displayStatus = ctx.getString(R.string.in_progress);
            } else if (getStatus().toLowerCase().equals(STATUS_CANCELED)) {
                displayStatus = ctx.getString(R.string.canceled);
            } else if (getStatus().toLowerCase().equals(STATUS_SCHEDULED)) {
                displayStatus = ctx.getString(R.string.scheduled);
            } else if (getStatus().toLowerCase().equals(STATUS_SHOPPING)) {
                displayStatus = ctx.getString(R.string.shopping);
            } else if (getStatus().toLowerCase().equals(STATUS_DELIVERING)) {
                displayStatus = ctx.getString(R.string.delivering);
            } else if (getStatus().toLowerCase().equals(STATUS_ON_HOLD)) {
                displayStatus = ctx.getString(R.string.on_hold);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return displayStatus;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    /**
     * Maps billing.paymentStatus values success, pending and failed to localized text and returns
     * any other value unchanged; billing must be set first, and a null paymentStatus throws inside
     * the try, is swallowed, and null is returned.
     */
    public String getDisplayPaymentStatus(Context ctx) {
        String status = billing.paymentStatus;
        try {
            if (status.equals("success")) {
                return ctx.getString(R.string.paid);
            } else if (status.equals("pending")) {
                return ctx.getString(R.string.payment_pending);
            } else if (status.equals("failed")) {
                return ctx.getString(R.string.payment_required);
            }
        } catch (Exception ex) {

        }
        return status;
    }


    protected String orderPromoteCode;

    public String getOrderPromoteCode() {
        return orderPromoteCode;
    }

    public void setOrderPromoteCode(String promoteCode) {
        this.orderPromoteCode = promoteCode;
    }

    protected ReferralMarketingModel referral;
    public ReferralMarketingModel getReferral() {
        return referral;
    }
    public void setReferral(ReferralMarketingModel referral) {
        this.referral = referral;
    }


    /**
     * The field keeps its is prefix, so Gson uses the JSON key isCreditUsed rather than
     * creditUsed.
     */
    protected boolean isCreditUsed;

    public boolean isCreditUsed() {
        return isCreditUsed;
    }

    public void setCreditUsed(boolean creditUsed) {
        isCreditUsed = creditUsed;
    }


    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Gson calls this constructor when parsing, so platform is android until the payload or
     * setPlatform overrides it, and new orders send it unless it is changed.
     */
    public OrderBaseModel() {
        platform = "android";
    }

    /**
     * Notes are not stored on this type: the getter returns an empty string and setNotes discards
     * its argument, so subclasses can override both to keep notes.
     */
    public String getNotes() {
        return "";
    }

    public void setNotes(String notes) {
    }

    @Override
    public String toString() {
        // A default Gson serializes the runtime class, so subclass fields are included; transient
        // and static fields are left out, null fields are omitted, and annotated keys such as id
        // are used.
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return json;
    }
}
