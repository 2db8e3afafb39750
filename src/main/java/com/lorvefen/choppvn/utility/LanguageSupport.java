/*
 * Maps the language stored under the "KEY_LANGUAGE" preference, or the device locale, onto one of
 * the two supported codes "vi" and "en", either as a string or as the int constants VN and EN. Any
 * other value falls back to English.
 */
package com.lorvefen.choppvn.utility;

import android.content.Context;

import java.util.Locale;

public class LanguageSupport {
    public static final int VN = 1;
    public static final String LANGUAGE_VN = "vi";
    public static final String LANGUAGE_EN = "en";
    public static final int EN = 2;

    public static int  getCurrentLanguageInt(Context context) {
        // When nothing is stored, the device locale decides, so a Vietnamese device with no saved
        // choice yields VN.
        String languageVN = PrefUtils.getStringFromPrefs(context, "KEY_LANGUAGE", initLanguageCode());
        int currentLanguage = EN;
        switch (languageVN) {
            case LANGUAGE_VN:
                currentLanguage = VN;
                break;
            case LANGUAGE_EN:
                currentLanguage = EN;
                break;
            default:
                currentLanguage = EN;
                break;
        }
        return currentLanguage;
    }
    public static String  getCurrentLanguageCode(Context context) {
        // Unlike getCurrentLanguageInt, this method defaults to English instead of the device
        // locale, so the two can disagree until a language is saved.
        String language = PrefUtils.getStringFromPrefs(context, "KEY_LANGUAGE", LANGUAGE_EN);

        switch (language) {
            case LANGUAGE_VN:
                language = LANGUAGE_VN;
                break;
            case LANGUAGE_EN:
                language = LANGUAGE_EN;
                break;
            default:
                language = LANGUAGE_EN;
                break;
        }

        return language;
    }
    public static String initLanguageCode() {
        String language =  Locale.getDefault().getLanguage();
        switch (language) {
            case LANGUAGE_VN:
                language = LANGUAGE_VN;
                break;
            case LANGUAGE_EN:
                language = LANGUAGE_EN;
                break;
            default:
                language = LANGUAGE_EN;
                break;
        }

        return language;
    }
}
