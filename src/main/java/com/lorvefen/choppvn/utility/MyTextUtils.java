package com.lorvefen.choppvn.utility;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MyTextUtils {

    private static final Locale LOCALE_VN = new Locale("vi", "VN");

    /**
     * Money in dong, without decimals and without the symbol, grouped by thousands in the
     * language the app shows: 1234567 gives "1.234.567" in Vietnamese, "1,234,567" in English.
     */
    public static String formatMoneyFloatValue(double value, Context context) {
        return formatMoneyFloatValue(value, LanguageSupport.getCurrentLanguageInt(context));
    }

    /**
     * language is LanguageSupport.VN or LanguageSupport.EN (any other value counts as EN).
     */
    public static String formatMoneyFloatValue(double value, int language) {
        DecimalFormat format = new DecimalFormat("#,##0", symbols(language));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * A quantity with at most two decimals and no trailing zeros: 2.0 gives "2", 1.5 gives "1,5"
     * in Vietnamese and "1.5" in English.
     */
    public static String formatQuantityFloatValue(double value, Context context) {
        DecimalFormat format = new DecimalFormat("#,##0.##", symbols(LanguageSupport.getCurrentLanguageInt(context)));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    private static DecimalFormatSymbols symbols(int language) {
        return DecimalFormatSymbols.getInstance(language == LanguageSupport.VN ? LOCALE_VN : Locale.US);
    }

    /**
     * Rounds to two decimals (half up), removing floating-point noise such as 4500.000000001.
     */
    public static double roundDoubleValueToDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A Vietnamese phone number: 0 and 9 or 10 more digits, also accepted with the country code
     * (84 or +84) in place of the 0. Spaces, dots and dashes are ignored.
     */
    public static boolean isValidPhoneNumber(String phone) {
        String number = formatPhoneNumber(phone);
        return number != null && number.matches("0\\d{9,10}");
    }

    /**
     * The number in its local form, as the server stores it: separators removed and a leading
     * +84 or 84 replaced by 0, so "+84 90 123 4567" gives "0901234567". Null stays null.
     */
    public static String formatPhoneNumber(String phone) {
        if (phone == null) {
            return null;
        }
        String number = phone.replaceAll("[\\s.\\-()]", "");
        if (number.startsWith("+84")) {
            number = "0" + number.substring(3);
        } else if (number.startsWith("84") && number.length() >= 11) {
            number = "0" + number.substring(2);
        }
        return number;
    }
}
