/*
 * Stores and reads typed values in the app's default SharedPreferences, so every key given here
 * shares one preference file. The PREFS_ constants are key names for that file. Objects are saved
 * as Gson JSON strings through the string setter and read back through the string getter. Readers
 * return the given default when the read throws. Writers use commit, so each call blocks until the
 * value is written to disk.
 */
package com.lorvefen.choppvn.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class PrefUtils {

    /**
     * These constants are key names, not file names. Each is passed as the prefs argument to the
     * getters and setters below.
     */
    public static final String PREFS_DEFAULT = "__PREFS_DEFAULT__";
    public static final String PREFS_BOOLEAN_LOG_IN = "__PREFS_BOOLEAN_LOG_IN__";
    public static final String PREFS_OBJECT_USER = "__PREFS_OBJECT_USER__";
    public static final String PREFS_USER_USED_APP = "PREFS_USER_USED_APP";




    /**
     * A ClassCastException, which happens when the key holds a non-string value, is caught and the
     * default is returned.
     */
    public static String getStringFromPrefs(Context context, String prefs, String defaultVal) {

        try {
            SharedPreferences prefSetting = PreferenceManager.getDefaultSharedPreferences(context);
            String pref = prefSetting.getString(prefs, defaultVal);
            return pref;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultVal;
    }

    public static int getIntFromPrefs(Context context, String prefs, int defaultVal) {

        SharedPreferences prefSetting = PreferenceManager.getDefaultSharedPreferences(context);

        // The 0 is only a placeholder. Both the normal path and the catch path overwrite it, so
        // the result is either the stored int or defaultVal.
        int value = 0;
        try {
            value = prefSetting.getInt(prefs, defaultVal);
        } catch (Exception e) {
            e.printStackTrace();
            value = defaultVal;
        }

        return value;
    }



    public static boolean getBooleanFromPrefs(Context context, String prefs, boolean defaultVal) {
        SharedPreferences prefSetting = PreferenceManager.getDefaultSharedPreferences(context);
        boolean pref = defaultVal;
        try {
            pref = prefSetting.getBoolean(prefs, defaultVal);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return pref;
    }



    public static void saveBooleanToPrefs(Context context, String prefs, boolean value) {
        SharedPreferences prefSetting = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = prefSetting.edit();
        prefEditor.putBoolean(prefs, value);
        // commit is synchronous and its boolean success result is ignored.
        prefEditor.commit();
    }

    public static void saveIntToPrefs(Context context, String prefs, int value) {
        SharedPreferences prefSetting = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = prefSetting.edit();
        prefEditor.putInt(prefs, value);
        prefEditor.commit();

    }

    public static void saveStringToPrefs(Context context, String prefs, String value) {
        SharedPreferences prefSetting = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefEditor = prefSetting.edit();
        prefEditor.putString(prefs, value);
        prefEditor.commit();
    }

    /**
     * The value is turned into JSON with Gson and stored as a plain string under the same key. It
     * can only be read back with getObjectFromPrefs.
     */
    public static void saveObjectToPrefs(Context context, String prefs, Object value) {
        Gson gson = new Gson();
        String json = gson.toJson(value);
        saveStringToPrefs(context, prefs, json);
    }

    /**
     * A missing key, or JSON that Gson cannot parse into classOfT, yields null. Any other result
     * is an instance of classOfT that the caller must cast.
     */
    public static Object getObjectFromPrefs(Context context, String prefs, Class classOfT) {
        Gson gson = new Gson();
        String json = getStringFromPrefs(context, prefs, "");
        if(json == ""){
            return null;
        }else{

            try{
                return gson.fromJson(json, classOfT);
            }catch(Exception e){
                return null;
            }
        }
    }

    public static void removeAll(Context context){
    }


}
