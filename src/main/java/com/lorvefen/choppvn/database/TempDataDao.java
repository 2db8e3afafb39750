/*
 * Persists small pieces of app state as key/value text rows in TempDataModel and reads them back
 * as typed values with fallbacks. Most accessors go through setTempDataString and
 * getTempDataString, or the int and comma-joined array wrappers built on them. Flags are stored as
 * 1 or 0, numbers as decimal text, and objects and lists as Gson JSON. Most readers catch failures
 * and return a default such as "", 0, 1, false, an empty list or a new object, so for those
 * readers a missing or corrupt row yields that default rather than an error. The in-app timeline
 * methods keep a JSON map from id to timestamp. That map is trimmed either by evicting the
 * smallest timestamp on insert or by keeping only the largest values after a local quicksort.
 */
package com.lorvefen.choppvn.database;

import android.text.TextUtils;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.CheckoutSavedObject;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.lorvefen.choppvn.model.InAppTimeLine;
import com.lorvefen.choppvn.model.OrderLastModel;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.TempDataModel;
import com.lorvefen.choppvn.model.Timeline;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.dd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TempDataDao
{
    /**
     * Each constant is the key text a value is saved under. The text, not the field name, is what
     * finds existing rows, so editing a string makes values already saved under the old text
     * unreachable.
     */
    public static final String KEY_LAST_SELECTED_STORE_ID = "KEY_LAST_SELECTED_STORE_ID";
    public static final String KEY_LAST_STREET_NAME = "KEY_LAST_STREET_NAME";
    public static final String KEY_LAST_STREET_NUMBER = "KEY_LAST_STREET_NUMBER";
    public static final String KEY_HAVE_USED_APP_BEFORE = "KEY_HAVE_USED_APP_BEFORE";
    public static final String KEY_HAVE_USED_INVITATION_CODE_BEFORE = "KEY_HAVE_USED_INVITATION_CODE_BEFORE";
    public static final String KEY_SELECTED_COMPANY_ID = "KEY_SELECTED_COMPANY_ID";
    public static final String KEY_PRODUCT_PAGE = "KEY_PRODUCT_PAGE";
    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    public static final String KEY_LAST_DISTRICT_INDEX = "KEY_LAST_DISTRICT_INDEX";
    public static final String KEY_LAST_WARD_INDEX = "KEY_LAST_WARD_INDEX";
    public static final String KEY_LAST_RECEIVER_NAME = "KEY_LAST_RECEIVER_NAME";
    public static final String KEY_LAST_RECEIVER_PHONE = "KEY_LAST_RECEIVER_PHONE";
    public static final String KEY_PRODUCT_PAGE_FOR_SEARCH = "KEY_PRODUCT_PAGE_FOR_SEARCH";
    public static final String KEY_FACEBOOK_JSON_OBJECT = "KEY_FACEBOOK_JSON_OBJECT";
    public static final String KEY_SUBSCRIBE_EMAIL = "KEY_SUBSCRIBE_EMAIL";
    public static final String KEY_SUBSCRIBE_FIRST_NAME = "KEY_SUBSCRIBE_FIRST_NAME";
    public static final String KEY_SUBSCRIBE_LAST_NAME = "KEY_SUBSCRIBE_LAST_NAME";
    public static final String KEY_NUMBER_ALL_STORE = "KEY_NUMBER_ALL_STORE";
    public static final String KEY_FACEBOOK_ACCESS_TOKEN = "KEY_FACEBOOK_ACCESS_TOKEN";
    public static final String KEY_CHECKOUT_NUMBER_STORE = "KEY_CHECKOUT_NUMBER_STORE";
    public static final String KEY_HAS_IDENTIFIED_SEGMENT = "KEY_HAS_IDENTIFIED_SEGMENT";
    public static final String KEY_COUNT_IDENTIFIED_SEGMENT = "KEY_COUNT_IDENTIFIED_SEGMENT";
    public static final String KEY_LAST_SPECIAL_NOTE = "KEY_LAST_SPECIAL_NOTE";

    public static final String KEY_HAS_FORCE_LOG_OUT = "KEY_HAS_FORCE_LOG_OUT";

    public static final String KEY_LAST_CHECKOUT_OBJECT_JSON = "KEY_LAST_CHECKOUT_OBJECT_JSON";
    public static final String KEY_COUNT_NUMBER_RATED = "KEY_COUNT_NUMBER_RATED";
    public static final String KEY_COUNT_NUMBER_SHOWING_REFERRAL = "KEY_COUNT_NUMBER_SHOWING_REFERRAL";
    public static final String KEY_LAST_ORDER_JSON = "KEY_LAST_ORDER_JSON";
    public static final String KEY_LAST_SHOW_IN_APP_TIME = "KEY_LAST_SHOW_IN_APP_TIME";
    public static final String KEY_TRENDING_PRODUCT_JSON = "KEY_TRENDING_PRODUCT_JSON";
    public static final String KEY_HOT_STORE_JSON = "KEY_HOT_STORE_JSON";
    public static final String KEY_LIST_GROUP_COMPANY_JSON = "KEY_LIST_GROUP_COMPANY_JSON";
    public static final String KEY_LIST_GROUP_COMPANY_SEARCH_JSON = "KEY_LIST_GROUP_COMPANY_SEARCH_JSON";
    public static final String KEY_GIFT_PRODUCT_ID = "KEY_GIFT_PRODUCT_ID";
    public static final String KEY_TEMP_FIRST_RUNNING_DEEP_LINK_DATA = "KEY_TEMP_FIRST_RUNNING_DEEP_LINK_DATA";

    /**
     * The stored key text here differs from the field name. Rows already saved are found only
     * through the text exactly as written.
     */
    public static final String KEY_REFERRER_CODE_DEEP_LINK_SAVED = "KEY_REFERRER_CODE_DEEP_LINK_SVAED";
    public static final String KEY_LAST_GIFT_PRODUCT = "KEY_LAST_GIFT_PRODUCT";
    public static final String KEY_HAS_RECEIVED_GIFT_PRODUCT = "KEY_HAS_RECEIVED_GIFT_PRODUCT";
    public static final String KEY_LAST_CHECK_PRODUCT = "KEY_LAST_CHECK_PRODUCT";
    public static final String KEY_LIST_FAVORITE_PRODUCT_JSON = "KEY_LIST_FAVORITE_PRODUCT_JSON";
    public static final String KEY_HAS_RESET_SAVED_DISTRICT = "KEY_HAS_RESET_SAVED_DISTRICT";
    public static final String KEY_HAS_UPDATE_USER_LANGUAGE = "KEY_HAS_UPDATE_USER_LANGUAGE";
    public static final String KEY_SETTING_GET_NOTIFICATION = "KEY_SETTING_GET_NOTIFICATION";
    public static final String KEY_GIFT_PRODUCT_JSON = "KEY_GIFT_PRODUCT_JSON";
    public static final String KEY_ON_BOARDING_COMPLETED = "KEY_ON_BOARDING_COMPLETED";

    public static final String KEY_TUTORIAL_JSON = "KEY_TUTORIAL_JSON";
    public static final String KEY_TUTORIAL_FAVORITE = "KEY_TUTORIAL_FAVORITE";
    public static final String KEY_TUTORIAL_CHECK_OUT = "KEY_TUTORIAL_CHECK_OUT";
    public static final String KEY_TUTORIAL_NOTE = "KEY_TUTORIAL_NOTE";
    public static final String KEY_TUTORIAL_RECENT_ORDER = "KEY_TUTORIAL_RECENT_ORDER";
    public static final String KEY_TUTORIAL_STORE = "KEY_TUTORIAL_STORE";
    public static final String KEY_CHECK_OVERLAY_SETTING = "KEY_CHECK_OVERLAY_SETTING";

    public static final String KEY_REWARD_DAILY = "KEY_REWARD_DAILY";

    /**
     * These two keys lack the KEY_ prefix but are used the same way, as int counters read with a
     * default of 0 by the token accessors below.
     */
    public static final String COMMON_TOKEN = "COMMON_TOKEN";
    public static final String UNCOMMON_TOKEN = "UNCOMMON_TOKEN";
    public static final String KEY_CHAT_HEAD = "KEY_CHAT_HEAD";

    public static final String KEY_DEEP_LINK_ATTRIBUTION = "KEY_DEEP_LINK_ATTRIBUTION";
    public static final String KEY_DEEP_LINK_CAMPAIGN = "KEY_DEEP_LINK_CAMPAIGN";
    public static final String KEY_DEEP_LINK_CHANNEL = "KEY_DEEP_LINK_CHANNEL";
    public static final String KEY_DEEP_LINK_REFERRING_LINK = "KEY_DEEP_LINK_REFERRING_LINK";
    public static final String KEY_DEEP_LINK_MARKETING_TITLE = "KEY_DEEP_LINK_MARKETING_TITLE";
    public static final String KEY_DEEP_LINK_PROMO = "KEY_DEEP_LINK_PROMO";
    public static final String KEY_DEEP_LINK_SEGMENT = "KEY_DEEP_LINK_SEGMENT";
    public static final String KEY_DEEP_LINK_CLICKED_AT = "KEY_DEEP_LINK_CLICKED_AT";

    public static final String KEY_INFORM_DELIVERY_WINDOW = "KEY_INFORM_DELIVERY_WINDOW";
    public static final String KEY_CURRENT_DELIVERY_WINDOW = "KEY_CURRENT_DELIVERY_WINDOW";

    public static final String KEY_FIREBASE_INSTANCE_ID = "KEY_FIREBASE_INSTANCE_ID";
    public static final String KEY_UPDATE_FCM_TOKEN = "KEY_UPDATE_FCM_TOKEN";

    public static final String KEY_USER_PREFERENCES_ORDER_STATUS = "KEY_USER_PREFERENCES_ORDER_STATUS";
    public static final String KEY_DEEP_LINK_TAGS = "KEY_DEEP_LINK_TAGS";

    public static final String KEY_FRESH_CHAT_NAME = "KEY_FRESH_CHAT_NAME";

    /**
     * Holds a JSON object mapping an id to a Long timestamp. It is written by setMaxInAppTimeline
     * and addInAppTimeLine and parsed by getInAppMap.
     */
    public static final String KEY_IN_APP_TIMELINE_MAP = "KEY_IN_APP_TIMELINE_MAP";

    /**
     * Writes one row pairing key with value through TempDataModel.save(). Any exception is printed
     * and dropped, so the caller cannot tell whether the write happened. Whether an earlier row
     * for the same key is replaced is up to TempDataModel; the readers here only look at the first
     * row the key query returns.
     */
    public static void setTempDataString(String key, String value)
    {
        try
        {
            TempDataModel tempDataModel = new TempDataModel();
            tempDataModel.key = key;
            tempDataModel.value = value;
            tempDataModel.save();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Appends a comma after every item, so ["a","b"] is stored as "a,b,". Items that themselves
     * contain a comma split into extra elements when read back. A null list throws inside the try,
     * which is caught, and nothing is saved.
     */
    public static void setTempDataStringArray(String key, ArrayList<String> value)
    {
        try
        {
            TempDataModel tempDataModel = new TempDataModel();
            tempDataModel.key = key;
            String temp = "";
            for (String item : value)
            {
                temp += item + ",";
            }
            tempDataModel.value = temp;
            tempDataModel.save();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Splits the stored text on commas; String.split drops trailing empty strings, so "a,b," comes
     * back as ["a","b"]. An empty stored value yields a one-element array holding "", not an empty
     * array. A null value throws and is turned into an empty array.
     */
    public static String[] getTempDataStringArray(String key)
    {
        String result = getTempDataString(key);
        try
        {
            return result.split(",");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return new String[0];
        }
    }

    /**
     * Stores the int as decimal text so the int readers can parse it back with Integer.parseInt.
     */
    public static void setTempDataInt(String key, int value)
    {
        setTempDataString(key, value + "");
    }

    /**
     * Returns the value of the first row matching key, or "" when there is no row or the query
     * fails. If the matching row's value is null, null is returned, which is why the int readers
     * check for both null and "".
     */
    public static String getTempDataString(String key)
    {
        String result = "";
        try
        {
            // The key is passed as a bound argument to the " key = ?" clause rather than joined
            // into the query text.
            List<TempDataModel> list = TempDataModel.find(TempDataModel.class, " key = ?", key);
            if (list.size() > 0)
            {
                try
                {
                    result = list.get(0).value;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses the stored text as an int, returning 0 when the key is missing, empty or not a number
     * (e.g. "12a" gives 0). Because 0 is also a valid stored value, callers that must tell "unset"
     * apart use the overload with a default.
     */
    public static int getTempDataInt(String key)
    {
        String string = getTempDataString(key);
        try
        {
            if (string != null && !string.equals(""))
            {
                return Integer.parseInt(string);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;

    }

    /**
     * Same as getTempDataInt(key) but falls back to defaultValue. The boolean flags below pass 0
     * or 1 here, so an unset flag reads as false or true respectively.
     */
    public static int getTempDataInt(String key, int defaultValue)
    {
        String string = getTempDataString(key);
        try
        {
            if (string != null && !string.equals(""))
            {
                return Integer.parseInt(string);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return defaultValue;

    }
    /**
     * Looks up the saved company id directly in TempDataModel, then finds the CompanyDbModel whose
     * company_id equals it. Returns null when no id was saved, no company row matches, or either
     * query throws, so callers must handle null.
     */
    public static CompanyDbModel getSelectedCompany()
    {
        try
        {
            List<TempDataModel> list = TempDataModel.find(TempDataModel.class, " key = ?", KEY_SELECTED_COMPANY_ID);
            if (list.size() > 0)
            {
                try
                {
                    // If several company rows share the id, only the first one returned by the
                    // query is used.
                    List<CompanyDbModel> listCompany = CompanyDbModel.find(CompanyDbModel.class, "company_id=?", list.get(0).value);
                    if (listCompany != null && listCompany.size() > 0)
                    {
                        return listCompany.get(0);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Pairs with getSelectedCompany. String concatenation turns a null id into the text "null",
     * which getSelectedCompany would then use as the company_id to search for.
     */
    public static void saveSelectedCompany(String companyId)
    {
        try
        {
            TempDataModel tempDataModel = new TempDataModel();
            tempDataModel.key = KEY_SELECTED_COMPANY_ID;
            tempDataModel.value = "" + companyId;
            tempDataModel.save();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Writes the row directly rather than through setTempDataInt, but stores the same decimal
     * text, so getTempDataInt(KEY_PRODUCT_PAGE) could read it as well.
     */
    public static void saveProductPage(int currentPage)
    {
        try
        {
            TempDataModel tempDataModel = new TempDataModel();
            tempDataModel.key = KEY_PRODUCT_PAGE;
            tempDataModel.value = "" + currentPage;
            tempDataModel.save();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to page 1. A missing row leaves result untouched, and unparsable text such as ""
     * makes parseInt throw, which is caught before result is reassigned.
     */
    public static int getProductPage()
    {
        int result = 1;
        try
        {
            List<TempDataModel> list = TempDataModel.find(TempDataModel.class, " key = ?", KEY_PRODUCT_PAGE);
            if (list.size() > 0)
            {
                try
                {
                    result = Integer.parseInt(list.get(0).value);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Boolean.valueOf is true only for "true" (ignoring case) and false for anything else
     * including null, so an unset or corrupted value reads as false.
     */
    public static boolean getHaveUsedAppBefore()
    {
        boolean result = false;
        try
        {
            List<TempDataModel> list = TempDataModel.find(TempDataModel.class, " key = ?", KEY_HAVE_USED_APP_BEFORE);
            if (list.size() > 0)
            {
                try
                {
                    result = Boolean.valueOf(list.get(0).value);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Stored as "true"/"false" text, not 1/0 like most other flags. It must be read with
     * getHaveUsedAppBefore rather than the int-based helpers, which would parse it as 0.
     */
    public static void setHaveUsedAppBefore(boolean value)
    {
        try
        {
            TempDataModel tempDataModel = new TempDataModel();
            tempDataModel.key = KEY_HAVE_USED_APP_BEFORE;
            tempDataModel.value = "" + value;
            tempDataModel.save();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as getHaveUsedAppBefore, but the query is outside any try block, so an
     * exception from find reaches the caller instead of yielding false.
     */
    public static boolean getHaveUsedInvitaionCodeBefore()
    {
        boolean result = false;
        List<TempDataModel> list = TempDataModel.find(TempDataModel.class, " key = ?", KEY_HAVE_USED_INVITATION_CODE_BEFORE);
        if (list.size() > 0)
        {
            try
            {
                result = Boolean.valueOf(list.get(0).value);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Writes "true"/"false" text, matching what getHaveUsedInvitaionCodeBefore parses.
     */
    public static void setHaveUsedInvitaionCodeBefore(boolean value)
    {
        try
        {
            TempDataModel tempDataModel = new TempDataModel();
            tempDataModel.key = KEY_HAVE_USED_INVITATION_CODE_BEFORE;
            tempDataModel.value = "" + value;
            tempDataModel.save();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when nothing has been saved, as the other plain string getters here do.
     */
    public static String getLastStreetName()
    {
        return getTempDataString(KEY_LAST_STREET_NAME);
    }

    public static void setLastStreetName(String value)
    {
        setTempDataString(KEY_LAST_STREET_NAME, value);
    }

    public static String getLastStreetNumber()
    {
        return getTempDataString(KEY_LAST_STREET_NUMBER);
    }

    public static void setLastStreetNumber(String value)
    {
        setTempDataString(KEY_LAST_STREET_NUMBER, value);
    }

    /**
     * Falls back to "en" when no language has been saved or the saved text is empty. Unlike
     * getLocaleLanguage, the phone's language is never consulted.
     */
    public static String getDisplayLanguage()
    {

        String result = getTempDataString(KEY_LANGUAGE);
        if (TextUtils.isEmpty(result))
        {
            result = "en";
        }


        return result;
    }

    /**
     * Chooses the language to apply. A saved "vi" always wins; otherwise the phone's language code
     * replaces the saved one unless the phone itself is set to "vi". Examples: saved "en" with
     * phone "fr" gives "fr"; saved "en" with phone "vi" gives "en"; nothing saved with phone "vi"
     * gives "en".
     */
    public static String getLocaleLanguage()
    {

        String result = getTempDataString(KEY_LANGUAGE);
        if (TextUtils.isEmpty(result))
        {
            result = "en";
        }

        // Read before the branch even though the "vi" path returns without using it.
        String phoneLanguageCode = MyUtils.getGlobalLanguageCode();

        if (result.equals("vi"))
        {
            return result;
        }
        else
        {
            // A Vietnamese phone keeps the saved language; any other phone language wins
            switch (phoneLanguageCode)
            {
                case "vi":
                    {
                        break;
                    }
                default:
                    {
                        result = phoneLanguageCode;
                        break;
                    }
            }
        }

        return result;
    }

    /**
     * This is the value read by getDisplayLanguage and getLocaleLanguage. Both treat an empty
     * string as unset and read it back as "en".
     */
    public static void setLanguage(String value)
    {
        setTempDataString(KEY_LANGUAGE, value);
    }

    /**
     * Stored as text and read back with a default of -1.
     */
    public static void setLastDistrictIndex(int index)
    {
        setTempDataInt(KEY_LAST_DISTRICT_INDEX, index);
    }

    /**
     * -1 means no index has been saved or the stored text could not be parsed, which lets 0 remain
     * a real first index.
     */
    public static int getLastDistrictIndex()
    {
        return getTempDataInt(KEY_LAST_DISTRICT_INDEX, -1);
    }

    public static void setLastWardIndex(int index)
    {
        setTempDataInt(KEY_LAST_WARD_INDEX, index);
    }

    /**
     * Same -1 convention as getLastDistrictIndex.
     */
    public static int getLastWardIndex()
    {
        return getTempDataInt(KEY_LAST_WARD_INDEX, -1);
    }

    /**
     * Returns "" when no name was saved.
     */
    public static String geLastReceiverName()
    {
        return getTempDataString(KEY_LAST_RECEIVER_NAME);
    }

    public static void setLastReceiverName(String value)
    {
        setTempDataString(KEY_LAST_RECEIVER_NAME, value);
    }


    public static String getLastReceiverPhone()
    {
        return getTempDataString(KEY_LAST_RECEIVER_PHONE);
    }

    public static void setLastReceiverPhone(String value)
    {
        setTempDataString(KEY_LAST_RECEIVER_PHONE, value);
    }

    /**
     * Clamps to at least 1, so an unset value (read as 0) and any saved zero or negative page both
     * give page 1.
     */
    public static int getProductPageForSearch()
    {
        int result = getTempDataInt(KEY_PRODUCT_PAGE_FOR_SEARCH);
        if (result <= 0)
        {
            result = 1;
        }
        return result;
    }

    public static void setProductPageForSearch(int currentPage)
    {
        setTempDataInt(KEY_PRODUCT_PAGE_FOR_SEARCH, currentPage);
    }

    /**
     * The JSON text is stored as given; nothing here parses or checks it.
     */
    public static void setFacebookJson(String json)
    {
        setTempDataString(KEY_FACEBOOK_JSON_OBJECT, json);
    }

    public static String getFacebookJson()
    {
        return getTempDataString(KEY_FACEBOOK_JSON_OBJECT);
    }

    /**
     * Stores the raw order JSON that getLastOrderModel later parses.
     */
    public static void setLastOrderJson(String orderJson)
    {
        dd.v("setLastOrderJson " + orderJson);
        setTempDataString(KEY_LAST_ORDER_JSON, orderJson);
    }

    public static String getLastOrderJson()
    {
        return getTempDataString(KEY_LAST_ORDER_JSON);
    }

    /**
     * Parses the saved order JSON as OrderModel, and only if that throws does it retry as
     * OrderLastModel. The retry is outside a try, so a second failure reaches the caller. With
     * nothing saved the text is "", for which Gson returns null, so the result can be null.
     */
    public static OrderBaseModel getLastOrderModel()
    {
        // t and the difference taken at the end measure how long the read and parse take, in
        // milliseconds.
        long t = System.currentTimeMillis();
        String json = getTempDataString(KEY_LAST_ORDER_JSON);
        Gson gson = MyGlobal.getGson();
        OrderBaseModel result = null;
        try
        {
            result = gson.fromJson(json, OrderModel.class);
        }
        catch (Exception e)
        {
            result = gson.fromJson(json, OrderLastModel.class);
            e.printStackTrace();
        }
        dd.v("getLastOrderModel time: " + (System.currentTimeMillis() - t));
        return result;
    }

    public static void setSubscribeEmail(String email)
    {
        setTempDataString(KEY_SUBSCRIBE_EMAIL, email);
    }

    public static void setNumberAllStore(int totalStore)
    {
        setTempDataInt(KEY_NUMBER_ALL_STORE, totalStore);
    }

    /**
     * Never returns less than 1. An unset key reads as 0 and is lifted to 1, as is any saved value
     * at or below zero.
     */
    public static int getNumberAllStore()
    {
        int result = getTempDataInt(KEY_NUMBER_ALL_STORE);
        if (result <= 0)
        {
            return 1;
        }
        else
        {
            return result;
        }
    }


    public static void setNumberStoreCheckout(int storeCheckout)
    {
        setTempDataInt(KEY_CHECKOUT_NUMBER_STORE, storeCheckout);
    }

    /**
     * Same floor of 1 as getNumberAllStore.
     */
    public static int getNumberStoreCheckout()
    {
        int result = getTempDataInt(KEY_CHECKOUT_NUMBER_STORE);
        if (result <= 0)
        {
            return 1;
        }
        else
        {
            return result;
        }
    }

    public static void setFacebookAccessToken(String facebookAccessToken)
    {
        setTempDataString(KEY_FACEBOOK_ACCESS_TOKEN, facebookAccessToken);
    }

    public static String getFacebookAccessToken()
    {
        return getTempDataString(KEY_FACEBOOK_ACCESS_TOKEN);
    }

    public static void setLastSelectedStoreId(String storeId)
    {
        setTempDataString(KEY_LAST_SELECTED_STORE_ID, storeId);
    }

    public static String getLastSelectedStoreId()
    {
        return getTempDataString(KEY_LAST_SELECTED_STORE_ID);
    }

    /**
     * Flags are stored as 1 or 0 and read as true for any stored value above 0.
     */
    public static void setHasIdentified(boolean hasIdentified)
    {
        setTempDataInt(KEY_HAS_IDENTIFIED_SEGMENT, hasIdentified ? 1 : 0);
    }

    public static boolean getHasIdentified()
    {
        return getTempDataInt(KEY_HAS_IDENTIFIED_SEGMENT, 0) > 0;
    }

    /**
     * Reads the current count (0 if unset) and writes it back plus one, so a stored 4 becomes 5.
     */
    public static void increaseCountIdentifiedSegment()
    {
        setTempDataInt(KEY_COUNT_IDENTIFIED_SEGMENT, getTempDataInt(KEY_COUNT_IDENTIFIED_SEGMENT, 0) + 1);
    }

    public static int getCountIdentifiedSegment()
    {
        return getTempDataInt(KEY_COUNT_IDENTIFIED_SEGMENT, 0);
    }

    public static String getLastSpecialNote()
    {
        return getTempDataString(KEY_LAST_SPECIAL_NOTE);
    }

    public static void setLastSpecialNote(String note)
    {
        setTempDataString(KEY_LAST_SPECIAL_NOTE, note);
    }


    /**
     * Reads true only when a value above 0 was stored; unset reads false.
     */
    public static boolean getHasForceLogOut()
    {
        return getTempDataInt(KEY_HAS_FORCE_LOG_OUT, 0) > 0;
    }

    public static void setHasForceLogOut(boolean result)
    {
        setTempDataInt(KEY_HAS_FORCE_LOG_OUT, result ? 1 : 0);
    }

    /**
     * Never returns null. A missing value, unparsable JSON, or "" (which Gson turns into null) all
     * yield a fresh CheckoutSavedObject with its default fields.
     */
    public static CheckoutSavedObject getLastCheckoutObject()
    {
        CheckoutSavedObject result = null;
        try
        {
            String json = getTempDataString(KEY_LAST_CHECKOUT_OBJECT_JSON);
            result = MyGlobal.getGson().fromJson(json, CheckoutSavedObject.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (result == null)
        {
            result = new CheckoutSavedObject();
        }
        return result;
    }

    /**
     * Serialises the whole object with MyGlobal's Gson, as getLastCheckoutObject does for reading.
     * A serialisation failure is caught and the previous saved object stays in place.
     */
    public static void setLastCheckoutObject(CheckoutSavedObject checkoutSavedObject)
    {
        try
        {
            String json = MyGlobal.getGson().toJson(checkoutSavedObject);
            MyLog.w("saveCheckoutObject: " + json);
            setTempDataString(KEY_LAST_CHECKOUT_OBJECT_JSON, json);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts at 0 when nothing has been stored.
     */
    public static int getCountNumberRated()
    {
        return getTempDataInt(KEY_COUNT_NUMBER_RATED, 0);
    }

    /**
     * Read, increment, write: a stored 2 becomes 3.
     */
    public static void increaseCountNumberRated()
    {
        setTempDataInt(KEY_COUNT_NUMBER_RATED, getCountNumberRated() + 1);
    }

    /**
     * Resetting the rating count also zeroes the referral-showing count, so the two start over
     * together.
     */
    public static void resetCountNumberRated()
    {
        setTempDataInt(KEY_COUNT_NUMBER_RATED, 0);
        resetCountNumberShowingReferral();
    }

    public static int getCountNumberShowingReferral()
    {
        return getTempDataInt(KEY_COUNT_NUMBER_SHOWING_REFERRAL, 0);
    }

    /**
     * Same read-increment-write pattern as increaseCountNumberRated, under its own key.
     */
    public static void increaseCountNumberShowingReferral()
    {
        setTempDataInt(KEY_COUNT_NUMBER_SHOWING_REFERRAL, getCountNumberShowingReferral() + 1);
    }

    public static void resetCountNumberShowingReferral()
    {
        setTempDataInt(KEY_COUNT_NUMBER_SHOWING_REFERRAL, 0);
    }

    /**
     * Decodes the stored JSON array into products. Missing, empty or malformed data gives an empty
     * list rather than null.
     */
    public static ArrayList<ProductDbModel> getTrendingProduct()
    {
        ArrayList<ProductDbModel> result = null;
        try
        {
            String json = getTempDataString(KEY_TRENDING_PRODUCT_JSON);
            // The anonymous TypeToken subclass carries the generic element type to Gson, which
            // List.class alone could not, so elements come back as ProductDbModel.
            result = MyGlobal.getGson().fromJson(json, new TypeToken<List<ProductDbModel>>()
            {
            }.getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (result == null)
        {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Replaces the whole cached list with the JSON of the given one.
     */
    public static void setTrendingProduct(ArrayList<ProductDbModel> list)
    {
        try
        {
            String json = MyGlobal.getGson().toJson(list);
            TempDataDao.setTempDataString(KEY_TRENDING_PRODUCT_JSON, json);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Never null: a missing or unparsable value falls back to an empty CompanyGroupModel.
     */
    public static CompanyGroupModel getHotCompanyList()
    {
        CompanyGroupModel result = null;
        try
        {
            String json = getTempDataString(KEY_HOT_STORE_JSON);
            result = MyGlobal.getGson().fromJson(json, new TypeToken<CompanyGroupModel>()
            {
            }.getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (result == null)
        {
            result = new CompanyGroupModel();
        }
        return result;
    }

    public static void setHotCompanyList(CompanyGroupModel list)
    {
        try
        {
            String json = MyGlobal.getGson().toJson(list);
            TempDataDao.setTempDataString(KEY_HOT_STORE_JSON, json);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern as getTrendingProduct under the group list key; never returns null.
     */
    public static ArrayList<CompanyGroupModel> getGroupCompanyList()
    {
        ArrayList<CompanyGroupModel> result = null;
        try
        {
            String json = getTempDataString(KEY_LIST_GROUP_COMPANY_JSON);
            result = MyGlobal.getGson().fromJson(json, new TypeToken<List<CompanyGroupModel>>()
            {
            }.getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (result == null)
        {
            result = new ArrayList<>();
        }
        return result;
    }

    public static void setGroupCompanyList(ArrayList<CompanyGroupModel> list)
    {
        try
        {
            String json = MyGlobal.getGson().toJson(list);
            TempDataDao.setTempDataString(KEY_LIST_GROUP_COMPANY_JSON, json);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Kept under a separate key from getGroupCompanyList, so search results and the normal group
     * list do not overwrite each other.
     */
    public static ArrayList<CompanyGroupModel> getGroupCompanySearch()
    {
        ArrayList<CompanyGroupModel> result = null;
        try
        {
            String json = getTempDataString(KEY_LIST_GROUP_COMPANY_SEARCH_JSON);
            result = MyGlobal.getGson().fromJson(json, new TypeToken<List<CompanyGroupModel>>()
            {
            }.getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (result == null)
        {
            result = new ArrayList<>();
        }
        return result;
    }

    public static void setGroupCompanySearch(ArrayList<CompanyGroupModel> list)
    {
        try
        {
            String json = MyGlobal.getGson().toJson(list);
            TempDataDao.setTempDataString(KEY_LIST_GROUP_COMPANY_SEARCH_JSON, json);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when no gift id has been saved.
     */
    public static String getGiftProductId()
    {
        return getTempDataString(KEY_GIFT_PRODUCT_ID);
    }

    public static void setGiftProductId(String productId)
    {
        setTempDataString(KEY_GIFT_PRODUCT_ID, productId);
    }

    /**
     * Stored apart from KEY_GIFT_PRODUCT_ID, so the current and the last gift id are kept
     * independently.
     */
    public static String getLastGiftProductId()
    {
        return getTempDataString(KEY_LAST_GIFT_PRODUCT);
    }

    public static void setLastGiftProductId(String productId)
    {
        setTempDataString(KEY_LAST_GIFT_PRODUCT, productId);
    }

    public static boolean getHasReceivedGift()
    {
        return getTempDataInt(KEY_HAS_RECEIVED_GIFT_PRODUCT, 0) > 0;
    }

    public static void setHasReceivedGift(boolean result)
    {
        setTempDataInt(KEY_HAS_RECEIVED_GIFT_PRODUCT, result ? 1 : 0);
    }

    /**
     * Parses the saved timestamp as a long. Missing text ("") makes Long.valueOf throw, which is
     * caught and leaves 0.
     */
    public static long getLastCheckProductList()
    {
        long result = 0;
        String time = getTempDataString(KEY_LAST_CHECK_PRODUCT);
        try
        {
            result = Long.valueOf(time);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Stored as decimal text, the form getLastCheckProductList parses.
     */
    public static void setLastCheckProductList(long value)
    {
        setTempDataString(KEY_LAST_CHECK_PRODUCT, value + "");
    }

    /**
     * Same empty-list fallback as getTrendingProduct, under the favourites key.
     */
    public static ArrayList<ProductDbModel> getListFavoriteProduct()
    {
        ArrayList<ProductDbModel> result = null;
        try
        {
            String json = getTempDataString(KEY_LIST_FAVORITE_PRODUCT_JSON);
            result = MyGlobal.getGson().fromJson(json, new TypeToken<List<ProductDbModel>>()
            {
            }.getType());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (result == null)
        {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Any List implementation is stored as a JSON array; getListFavoriteProduct reads it back
     * through a List type token, for which Gson builds an ArrayList.
     */
    public static void setListFavoriteProduct(List<ProductDbModel> list)
    {
        String json = "";
        try
        {
            json = MyGlobal.getGson().toJson(list);
            setTempDataString(KEY_LIST_FAVORITE_PRODUCT_JSON, json);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean getHasResetSavedDistrict()
    {
        return getTempDataInt(KEY_HAS_RESET_SAVED_DISTRICT, 0) > 0;
    }

    public static void setHasResetSavedDistrict(boolean result)
    {
        TempDataDao.setTempDataInt(KEY_HAS_RESET_SAVED_DISTRICT, result ? 1 : 0);
    }

    public static boolean getHasUpdateUserLanguage()
    {
        return getTempDataInt(KEY_HAS_UPDATE_USER_LANGUAGE, 0) > 0;
    }

    public static void setHasUpdateUserLanguage(boolean result)
    {
        setTempDataInt(KEY_HAS_UPDATE_USER_LANGUAGE, result ? 1 : 0);
    }

    /**
     * Defaults to 1, so notifications count as enabled until a 0 is saved.
     */
    public static boolean getGetNotificationSetting()
    {
        return getTempDataInt(KEY_SETTING_GET_NOTIFICATION, 1) > 0;
    }

    public static void setGetNotificationSetting(boolean result)
    {
        setTempDataInt(KEY_SETTING_GET_NOTIFICATION, result ? 1 : 0);
    }

    /**
     * Unlike the other JSON readers here, there is no fallback object. Nothing saved ("" parsed by
     * Gson) or a parse failure both give null.
     */
    public static ProductDbModel getGiftProduct()
    {
        ProductDbModel result = null;
        try
        {
            String json = getTempDataString(KEY_GIFT_PRODUCT_JSON);
            result = MyGlobal.getGson().fromJson(json, ProductDbModel.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Stores the product as JSON; a null product is serialised by Gson as "null", which reads back
     * as null.
     */
    public static void setGiftProduct(ProductDbModel product)
    {
        String json = "";
        try
        {
            json = MyGlobal.getGson().toJson(product);
            setTempDataString(KEY_GIFT_PRODUCT_JSON, json);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when no path has been saved.
     */
    public static String getFirstRunningDeepLinkPath()
    {
        return getTempDataString(KEY_TEMP_FIRST_RUNNING_DEEP_LINK_DATA);
    }

    public static void setFirstRunningDeepLinkPath(String value)
    {
        setTempDataString(KEY_TEMP_FIRST_RUNNING_DEEP_LINK_DATA, value);
    }

    public static String getKeyReferrerCodeDeepLinkSaved()
    {
        return getTempDataString(KEY_REFERRER_CODE_DEEP_LINK_SAVED);
    }

    public static void setKeyReferrerCodeDeepLinkSaved(String value)
    {
        setTempDataString(KEY_REFERRER_CODE_DEEP_LINK_SAVED, value);
    }

    /**
     * Reads false until setKeyOnBoardingCompleted(true) stores 1.
     */
    public static boolean getKeyOnboardingCompleted()
    {
        return getTempDataInt(KEY_ON_BOARDING_COMPLETED, 0) > 0;
    }

    public static void setKeyOnBoardingCompleted(boolean completed)
    {
        setTempDataInt(KEY_ON_BOARDING_COMPLETED, completed ? 1 : 0);
    }

    public static String getKeyTutorialJson()
    {
        return getTempDataString(KEY_TUTORIAL_JSON);
    }

    public static void setTutorialJson(String json)
    {
        setTempDataString(KEY_TUTORIAL_JSON, json);
    }

    /**
     * Each tutorial flag has its own key and reads false until the matching setHasRunTutorial
     * setter stores true.
     */
    public static boolean getKeyTutorialFavorite()
    {
        return getTempDataInt(KEY_TUTORIAL_FAVORITE, 0) > 0;
    }

    public static boolean getKeyTutorialCheckOut()
    {
        return getTempDataInt(KEY_TUTORIAL_CHECK_OUT, 0) > 0;
    }

    public static boolean getKeyTutorialNote()
    {
        return getTempDataInt(KEY_TUTORIAL_NOTE, 0) > 0;
    }

    public static boolean getKeyTutorialRecentOrder()
    {
        return getTempDataInt(KEY_TUTORIAL_RECENT_ORDER, 0) > 0;
    }

    public static boolean getKeyTutorialStore()
    {
        return getTempDataInt(KEY_TUTORIAL_STORE, 0) > 0;
    }

    public static void setHasRunTutorialFavorite(boolean result)
    {
        setTempDataInt(KEY_TUTORIAL_FAVORITE, result ? 1 : 0);
    }

    public static void setHasRunTutorialCheckOut(boolean result)
    {
        setTempDataInt(KEY_TUTORIAL_CHECK_OUT, result ? 1 : 0);
    }

    public static void setHasRunTutorialNote(boolean result)
    {
        setTempDataInt(KEY_TUTORIAL_NOTE, result ? 1 : 0);
    }

    public static void setHasRunTutorialRecentOrder(boolean result)
    {
        setTempDataInt(KEY_TUTORIAL_RECENT_ORDER, result ? 1 : 0);
    }

    public static void setHasRunTutorialStore(boolean result)
    {
        setTempDataInt(KEY_TUTORIAL_STORE, result ? 1 : 0);
    }

    /**
     * Reads false until setHasCheckOverlaySetting(true) stores 1.
     */
    public static boolean getKeyCheckOverlaySetting()
    {
        return getTempDataInt(KEY_CHECK_OVERLAY_SETTING, 0) > 0;
    }

    public static void setHasCheckOverlaySetting(boolean result)
    {
        setTempDataInt(KEY_CHECK_OVERLAY_SETTING, result ? 1 : 0);
    }

    /**
     * Stored as an int; getDailyRewardDate uses the no-default overload, so it returns 0 when
     * unset or unparsable.
     */
    public static void setDailyRewardDate(int value)
    {
        setTempDataInt(KEY_REWARD_DAILY, value);
    }

    public static int getDailyRewardDate()
    {
        return getTempDataInt(KEY_REWARD_DAILY);
    }

    /**
     * The caller supplies the key, so any string can act as a reward flag. It shares the table
     * with the named keys above, so a caller key equal to one of them would read that value.
     */
    public static boolean getKeyReward(String key)
    {
        return getTempDataInt(key, 0) > 0;
    }

    /**
     * Stores 1 or 0 under the caller's key, the form getKeyReward reads.
     */
    public static void setKeyReward(String key, boolean result)
    {
        setTempDataInt(key, result ? 1 : 0);
    }

    /**
     * Counter under COMMON_TOKEN; 0 when unset.
     */
    public static int getUnregisteredCommonTokens()
    {
        return getTempDataInt(COMMON_TOKEN, 0);
    }

    public static void setUnregisteredCommonTokens(int value)
    {
        setTempDataInt(COMMON_TOKEN, value);
    }

    /**
     * Counter under UNCOMMON_TOKEN; 0 when unset.
     */
    public static int getUnregisteredUncommonTokens()
    {
        return getTempDataInt(UNCOMMON_TOKEN, 0);
    }

    public static void setUnregisteredUncommonTokens(int value)
    {
        setTempDataInt(UNCOMMON_TOKEN, value);
    }

    /**
     * Defaults to 1, so the chat head counts as enabled until false is saved.
     */
    public static boolean getGetChatHeadSetting()
    {
        return getTempDataInt(KEY_CHAT_HEAD, 1) > 0;
    }

    public static void setChatHeadSetting(boolean result)
    {
        setTempDataInt(KEY_CHAT_HEAD, result ? 1 : 0);
    }

    /**
     * The deep-link values are stored and returned as raw strings, "" when unset.
     */
    public static String getKeyDeepLinkAttribution()
    {
        return getTempDataString(KEY_DEEP_LINK_ATTRIBUTION);
    }

    public static void setKeyDeepLinkAttribution(String value)
    {
        setTempDataString(KEY_DEEP_LINK_ATTRIBUTION, value);
    }

    public static String getKeyDeepLinkCampaign()
    {
        return getTempDataString(KEY_DEEP_LINK_CAMPAIGN);
    }

    public static void setKeyDeepLinkCampaign(String value)
    {
        setTempDataString(KEY_DEEP_LINK_CAMPAIGN, value);
    }

    public static String getKeyDeepLinkChannel()
    {
        return getTempDataString(KEY_DEEP_LINK_CHANNEL);
    }

    public static void setKeyDeepLinkChannel(String value)
    {
        setTempDataString(KEY_DEEP_LINK_CHANNEL, value);
    }

    public static String getKeyDeepLinkReferringLink()
    {
        return getTempDataString(KEY_DEEP_LINK_REFERRING_LINK);
    }

    public static void setKeyDeepLinkReferringLink(String value)
    {
        setTempDataString(KEY_DEEP_LINK_REFERRING_LINK, value);
    }

    public static String getKeyDeepLinkMarketingTitle()
    {
        return getTempDataString(KEY_DEEP_LINK_MARKETING_TITLE);
    }

    public static void setKeyDeepLinkMarketingTitle(String value)
    {
        setTempDataString(KEY_DEEP_LINK_MARKETING_TITLE, value);
    }

    public static String getKeyDeepLinkPromo()
    {
        return getTempDataString(KEY_DEEP_LINK_PROMO);
    }

    public static String getKeyDeepLinkSegment()
    {
        return getTempDataString(KEY_DEEP_LINK_SEGMENT);
    }

    public static void setKeyDeepLinkPromo(String value)
    {
        setTempDataString(KEY_DEEP_LINK_PROMO, value);
    }

    public static void setKeyDeepLinkSegment(String value)
    {
        setTempDataString(KEY_DEEP_LINK_SEGMENT, value);
    }

    public static String getKeyDeepLinkClickedAt()
    {
        return getTempDataString(KEY_DEEP_LINK_CLICKED_AT);
    }

    public static void setKeyDeepLinkClickedAt(String value)
    {
        setTempDataString(KEY_DEEP_LINK_CLICKED_AT, value);
    }

    /**
     * Stored comma-joined, so tags containing commas split into several when read back by
     * getKeyDeepLinkTags.
     */
    public static void setKeyDeepLinkTags(ArrayList<String> value)
    {
        setTempDataStringArray(KEY_DEEP_LINK_TAGS, value);
    }

    /**
     * As in getTempDataStringArray, an empty saved list comes back as a single "" element.
     */
    public static String[] getKeyDeepLinkTags()
    {
        return getTempDataStringArray(KEY_DEEP_LINK_TAGS);
    }

    public static void setKeyInformDeliveryWindow(boolean value)
    {
        setTempDataInt(KEY_INFORM_DELIVERY_WINDOW, value ? 1 : 0);
    }

    /**
     * Reads false until true is saved.
     */
    public static boolean getKeyInformDeliveryWindow()
    {
        return getTempDataInt(KEY_INFORM_DELIVERY_WINDOW, 0) > 0;
    }

    public static String getKeyCurrentDeliveryWindow()
    {
        return getTempDataString(KEY_CURRENT_DELIVERY_WINDOW);
    }

    public static void setKeyCurrentDeliveryWindow(String value)
    {
        setTempDataString(KEY_CURRENT_DELIVERY_WINDOW, value);
    }

    public static void setKeyFirebaseInstanceId(String value)
    {
        setTempDataString(KEY_FIREBASE_INSTANCE_ID, value);
    }

    public static String getKeyFirebaseInstanceId()
    {
        return getTempDataString(KEY_FIREBASE_INSTANCE_ID);
    }

    public static void setKeyUpdateFcmToken(boolean value)
    {
        setTempDataInt(KEY_UPDATE_FCM_TOKEN, value ? 1 : 0);
    }

    /**
     * Reads false until setKeyUpdateFcmToken(true) stores 1.
     */
    public static boolean getKeyUpdateFcmToken()
    {
        return getTempDataInt(KEY_UPDATE_FCM_TOKEN, 0) > 0;
    }

    public static boolean getKeyUserPreferencesOrderStatus()
    {
        return getTempDataInt(KEY_USER_PREFERENCES_ORDER_STATUS, 0) > 0;
    }

    public static void setKeyUserPreferencesOrderStatus(boolean value)
    {
        setTempDataInt(KEY_USER_PREFERENCES_ORDER_STATUS, value ? 1 : 0);
    }

    /**
     * The argument is the key, and 1 is stored under it. The flag then reads as set through
     * getTempDataInt or getKeyReward with the same string.
     */
    public static void setKeyInAppPreferencesLastIndex(String value)
    {
        setTempDataInt(value, 1);
    }

    public static void setChatName(String name)
    {
        setTempDataString(KEY_FRESH_CHAT_NAME, name);
    }

    public static String getChatName()
    {
        return getTempDataString(KEY_FRESH_CHAT_NAME);
    }

    /**
     * Shrinks the stored timeline to `max` entries by keeping the ones with the largest
     * timestamps. Example: {a:5, b:1, c:3} with max 2 keeps {a:5, c:3}. If the map already fits,
     * nothing is rewritten. A max of 0 stores an empty map.
     */
    public static void setMaxInAppTimeline(int max)
    {
        // Reads the current map (an empty map when nothing is stored) before deciding whether any
        // trimming is needed.
        HashMap<String, Long> map = getInAppMap();

        if (map.size() <= max) return;

        // Copies the entries into a list so they can be sorted; the map itself is not reordered.
        List<Map.Entry<String, Long>> entryList = new ArrayList<>(map.entrySet());

        // The sort is ascending by time, in place, on a copy of the entries, so taking the last
        // `max` means taking the highest values.
        quickSort(entryList, 0, entryList.size() - 1);

        HashMap<String, Long> newMap = new HashMap<>();
        // Starts at size - max so the loop covers exactly the last max entries: for 5 entries and
        // max 2, i runs 3 and 4. A negative max puts the start past the end, so no entries are
        // kept.
        for (int i = entryList.size() - max; i < entryList.size(); i++)
        {
            Map.Entry<String, Long> entry = entryList.get(i);
            newMap.put(entry.getKey(), entry.getValue());
        }

        // A new Gson instance is used here, as in getInAppMap, rather than MyGlobal's.
        String itemLastModelJson = new Gson().toJson(newMap);

        // Overwrites the whole stored timeline; entries outside the kept range are dropped.
        setTempDataString(KEY_IN_APP_TIMELINE_MAP, itemLastModelJson);
    }

    /**
     * Recursive in-place quicksort over the inclusive range [low, high], ordering entries by value
     * ascending. A range of zero or one element is the base case.
     */
    private static void quickSort(List<Map.Entry<String, Long>> entryList, int low, int high)
    {
        if (low < high)
        {
            // pi is the pivot's final index and is already in place, so it is left out of both
            // recursive calls.
            int pi = partition(entryList, low, high);

            quickSort(entryList, low, pi - 1);
            quickSort(entryList, pi + 1, high);
        }
    }

    /**
     * Partitions around the last element. Entries with value <= pivot are moved to the front.
     * Trace [5,1,3] with pivot 3: j=0 leaves 5; j=1 swaps 1 to index 0, giving [1,5,3]; the final
     * swap puts 3 at index 1, giving [1,3,5], and returns 1.
     */
    private static int partition(List<Map.Entry<String, Long>> entryList, int low, int high)
    {
        final Map.Entry<String, Long> pivot = entryList.get(high);
        // i marks the end of the "<= pivot" prefix; it starts one before low because that prefix
        // is empty at first.
        int i = (low - 1);

        for (int j = low; j < high; j++) {
            // The Long values are unboxed for the comparison; entries equal to the pivot go to the
            // left side.
            if (entryList.get(j).getValue() <= pivot.getValue()) {
                i++;

                // Swap entries at i and j
                Map.Entry<String, Long> temp = entryList.get(i);
                entryList.set(i, entryList.get(j));
                entryList.set(j, temp);
            }
        }

        // Swap entries at i+1 and high (the pivot)
        i++;
        Map.Entry<String, Long> temp = entryList.get(i);
        entryList.set(i, entryList.get(high));
        entryList.set(high, temp);

        return i;
    }

    /**
     * Builds one Timeline per map entry. Their order follows HashMap iteration, which has no
     * defined order, so callers that need chronological order must sort.
     */
    public static InAppTimeLine getInAppTimeLine()
    {
        HashMap<String, Long> map = getInAppMap();
        List<Timeline> timelines = new ArrayList<>();
        Set<String> keys = map.keySet();
        for (String item : keys)
        {
            timelines.add(new Timeline(item, map.get(item)));
        }
        return new InAppTimeLine(timelines);
    }

    /**
     * Returns an empty, mutable map when nothing is stored; otherwise parses the JSON with a new
     * Gson. The parse is not inside a try, so malformed text throws to the caller, including
     * setMaxInAppTimeline and addInAppTimeLine, which read through here.
     */
    public static HashMap<String, Long> getInAppMap()
    {
        String data = getTempDataString(KEY_IN_APP_TIMELINE_MAP);
        if (data == null || data.isEmpty())
        {
            return new HashMap<>();
        }
        else
        {
            // The TypeToken carries HashMap<String, Long>, so values come back as Long rather than
            // the Double Gson uses for numbers of unknown type.
            Type type = new TypeToken<HashMap<String, Long>>() {}.getType();
            return new Gson().fromJson(data, type);
        }
    }

    /**
     * Inserts or overwrites id's timestamp and rewrites the whole map. When the map holds exactly
     * SingleTon.inAppLifespan entries and id is new, the entry with the smallest timestamp is
     * removed first. Example with SingleTon.inAppLifespan of 3: {a:5, b:1, c:3} plus d:7 drops b
     * and stores {a:5, c:3, d:7}; adding a:9 instead just overwrites a.
     */
    public static void addInAppTimeLine(String id, Long time)
    {
        HashMap<String, Long> data = getInAppMap();
        if (data.size() == SingleTon.inAppLifespan)
        {
            if (!data.containsKey(id))
            {
                // The first iterated entry seeds the minimum search. Because the loop uses a
                // strict <, the earliest-iterated entry wins among equal timestamps.
                final Map.Entry<String, Long> oldestEntry = data.entrySet().iterator().next();
                Map.Entry<String, Long> oldEntry = oldestEntry;
                for (final Map.Entry<String, Long> entry : data.entrySet())
                {
                    if (entry.getValue() < oldEntry.getValue())
                    {
                        oldEntry = entry;
                    }
                }
                // The removal happens after the loop finishes, so the map is not modified while
                // its entries are being iterated.
                data.remove(oldEntry.getKey());
            }
        }
        data.put(id, time);
        String timelineJson = new Gson().toJson(data);
        setTempDataString(KEY_IN_APP_TIMELINE_MAP, timelineJson);
    }

}
