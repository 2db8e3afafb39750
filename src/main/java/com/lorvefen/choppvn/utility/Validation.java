package com.lorvefen.choppvn.utility;

import android.text.TextUtils;
import android.util.Patterns;

public class Validation {

    /**
     * True for a well-formed e-mail address such as "name@example.com"; false for empty text.
     */
    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
