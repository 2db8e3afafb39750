/*
 * Static helpers shared across screens: status bar tinting, locale switching, money, percent and
 * duration text, the shared progress dialog, store opening-hour notices, delivery-window labels,
 * date comparison, accent stripping, letter spacing and support chat. Store and time texts read
 * the display language from TempDataDao, and the user's identity from UserProfileDao. Progress
 * dialogs must be shown and hidden in pairs because both calls share one static field. The
 * support-chat flow runs from showDialogChatOption to chatWithCustomerSupport, and may pass
 * through showDialogEnterName. Guests who enter a name there are remembered through TempDataDao,
 * so the prompt appears only once.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.OperatingHourModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.facebook.FacebookSdk;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Util {

    /**
     * Holds the one progress dialog created by showProgressDialog so hideProgressDialog can
     * dismiss it. A second show overwrites the reference, and the earlier dialog can then no
     * longer be hidden through this field.
     */
    public static AlertDialog dialog;

    /**
     * The color argument is a color resource id, not a color value, because it goes to
     * setStatusBarTintResource. The translucent-status flag is set first so the tint view drawn by
     * SystemBarTintManager shows behind the status bar.
     */
    public static void changeSystemStatusBar(int color, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);

    }

    /**
     * Splits on commas and parses the first two parts in their given order, so "10.77,106.70"
     * gives [10.77, 106.70]. Parts after the second are ignored. Double.parseDouble trims
     * surrounding spaces. A string with no comma throws ArrayIndexOutOfBoundsException, and
     * non-numeric parts throw NumberFormatException.
     */
    public static List<Double> getLongLat(String strCoord) {
        String[] gps = strCoord.split(",");

        List<Double> listCoord = new ArrayList<>();
        listCoord.add(Double.parseDouble(gps[0]));
        listCoord.add(Double.parseDouble(gps[1]));
        return listCoord;
    }

    public static String setValue(double value, Context context) {
        return MyTextUtils.formatMoneyFloatValue(value, context);
    }

    /**
     * Rounds the percent saved relative to the original price: 200 and 150 give "25%". Any
     * discount that rounds to 0 is shown as "1%", for example 1000 and 998 (0.2%). A zero
     * productPrice with a zero price gives NaN, which Math.round also maps to 0, so that case also
     * yields "1%".
     */
    public static String getPercentDiscount(double productPrice, double price) {
        double value = ((productPrice - price) / productPrice) * 100;
        if (Math.round(value) == 0) {
            return "1%";
        } else {
            return Math.round(value) + "%";
        }
    }

    /**
     * Sets both the process-wide default Locale and the configuration of the activity's
     * base-context resources, so later string lookups through that context use the given language
     * code.
     */
    public static void resetLanguageString(String lang, Activity activity) {
        Locale newlocale = new Locale(lang);
        Locale.setDefault(newlocale);
        Configuration config = new Configuration();
        config.locale = newlocale;
        activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * Zero minutes returns an empty string. Under an hour, the whole count is shown with the
     * minute label: 45 gives "45 <minute>". Whole hours get the hours label: 120 gives "2
     * <hours>". Otherwise the remainder is appended as a bare number: 135 gives "2 <hours> 15".
     */
    public static String getDuration(Context context, int amtMin) {
        int rem;
        if (amtMin == 0) {
            return "";
        }
        int hour;
        hour = amtMin / 60; //since both are ints, you get an int
        rem = amtMin % 60;

        if (hour == 0) {
            return amtMin + " " + context.getString(R.string.minute);
        } else {
            if (rem == 0) {
                return hour + " " + context.getString(R.string.hours);
            } else {
                return hour + " " + context.getString(R.string.hours) + " " + rem;
            }

        }

    }

    /**
     * The dialog can be dismissed with the back key or by touching outside it. Failures while
     * building or showing it, such as a non-activity context, are only printed.
     */
    public static void showProgressDialog(Context context) {
        try {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.msg_cho_chut_nha));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If nothing was shown since the last hide, the field is null and the exception is caught and
     * logged.
     */
    public static void hideProgressDialog() {
        try {
            dialog.dismiss();
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string, never null, when there is no stored profile or the profile has no
     * id.
     */
    public static String getIdUser() {
        String id = "";
        UserProfileModel myUser = UserProfileDao.getUserProfile();
        if (myUser != null && myUser.getLorvefenId() != null) {
            id = myUser.getLorvefenId();
        }

        return id;
    }

    /**
     * Returns null while the store is open now, and also when company is null. Otherwise it
     * returns a notice naming the next day that is not marked off, with that day's open and close
     * times.
     */
    public static String showCloseStoreText(Context context, CompanyDbModel company) {
        if (company == null) {
            return null;
        }
        String result = null;
        boolean isOpen = false;
        try {
            Calendar calendar = Calendar.getInstance();
            // Subtracting 1 makes the index zero-based: Sunday is 0 and Saturday is 6. The hour
            // lists are read with this index.
            int day = calendar.get(Calendar.DAY_OF_WEEK);//Sunday =1, Monday = 2, ....
            day = day - 1;
            ArrayList<OperatingHourModel> listHour = MyGlobal.getInstance().getSettingModel().getOperatingHours();
            // The company's own hours win when it has any. Otherwise the app-wide setting hours
            // are used.
            ArrayList<OperatingHourModel> listHourTmp = company.getOperatingHours();
            if (listHourTmp == null || listHourTmp.size() <= 0) {
                listHourTmp = listHour;
            } else {
                listHour = listHourTmp;
            }
            boolean isBeforeOpenHour = false;
            OperatingHourModel hourModel = listHour.get(day);
            if (!hourModel.isOff()) {
                String currentTime = MyDateHelper.getString(calendar.getTime(), "HH:mm:ss");
                // The times are compared as strings, which matches clock order only for
                // zero-padded "HH:mm:ss" values. For example, "08:30:00" sorts before "17:00:00".
                if (currentTime.compareTo(hourModel.getOpens()) >= 0 && currentTime.compareTo(hourModel.getCloses()) <= 0) {
                    isOpen = true;
                    String strOpenBanner = String.format("%s - %s", hourModel.getOpenHourMin(), hourModel.getCloseHourMin());
                } else {
                    // Not open but still before closing time means today's opening hour is still
                    // ahead, so the search below starts with today instead of tomorrow.
                    if (currentTime.compareTo(hourModel.getCloses()) <= 0) {
                        isBeforeOpenHour = true;
                    } else {
                        isBeforeOpenHour = false;
                    }
                }
            } else {
                isBeforeOpenHour = false;
            }
            if (!isOpen) {
                String strDay;
                int nextOpenDay = 0;
                if (isBeforeOpenHour) {
                    nextOpenDay = day;
                } else {
                    nextOpenDay = day + 1;
                }
                hourModel = null;
                boolean isOff = true;
                int j = 0;
                // index of the day the search stopped at
                int openDayIndex = 0;
                // Checks at most seven days, wrapping past the end of the list back to Sunday. It
                // stops at the first day that is not off. If every day is off, hourModel ends up
                // as the last day inspected.
                while (j < 7 && isOff) {
                    if (nextOpenDay >= listHour.size()) {
                        nextOpenDay = 0;
                    }
                    openDayIndex = nextOpenDay;
                    hourModel = listHour.get(openDayIndex);
                    isOff = hourModel.isOff();
                    nextOpenDay++;
                    j++;
                }
                if (hourModel == null) {
                    result = String.format(context.getString(R.string.notify_open_on_default), "09:00", "20:00");
                } else {
                    String strOn = "";
                    String displayLang = TempDataDao.getDisplayLanguage();
                    boolean isShowOpenOn = false;
                    // For languages other than Vietnamese, "on " is put before the day name unless
                    // the found day is tomorrow. Example: today is Wednesday (3) after closing and
                    // Thursday (4) is open, so 4 == (3+1)%7 and no prefix is added.
                    if (displayLang.equals("vi")) {
                        isShowOpenOn = false;
                    } else if (openDayIndex != (day + 1) % listHour.size()) {
                        isShowOpenOn = true;
                    }
                    if (isShowOpenOn) {
                        strOn = "on ";
                    }
                    strDay = strOn + MyDateHelper.getDayString(context, openDayIndex);
                    result = String.format(context.getString(R.string.notify_close_store_head), strDay, hourModel.getOpenHourMin(), hourModel.getCloseHourMin());
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public static Spannable applyKerning(CharSequence src, float kerning) {
        if (src == null) return null;
        final int end = src.length();
        if (end < 2) return (src instanceof Spannable) ? ((Spannable) src) : (new SpannableString(src));
        SpannableStringBuilder sp = (src instanceof SpannableStringBuilder) ? ((SpannableStringBuilder) src) : (new SpannableStringBuilder(src));
        for (int i = end - 1; i >= 1; i--) {
            sp.insert(i, "\u00A0");
            sp.setSpan(new ScaleXSpan(kerning), i, i + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * Both arguments are expected as "dd/MM/yyyy HH:mm:ss". The label's day comes from the start
     * value only, and only the time part of the end value is used. Null or empty input returns
     * "ERROR", and a ParseException returns "Calculating". Other exceptions are not caught, such
     * as a value with no space-separated time part.
     */
    public static String compareToCurrentTime(String timeStartOrder, String timeEndOrder) {
        if (timeStartOrder == null || timeStartOrder.equals("") || timeEndOrder == null || timeEndOrder.equals("")) {
            return "ERROR";
        }
        String strResult = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd/MM/yyyy");
            String currentTimeString = dateFormat.format(new Date());
            String[] dateTimeCurrent = currentTimeString.split("\\s+");
            String[] dateTimeStart = timeStartOrder.split("\\s+");
            String[] dateTimeEnd = timeEndOrder.split("\\s+");
            Date dayStart = dayFormat.parse(dateTimeStart[0]);
            Date dayCurrent = dayFormat.parse(dateTimeCurrent[0]);
            Date timeStart = timeFormat.parse(dateTimeStart[1]);
            Date timeEnd = timeFormat.parse(dateTimeEnd[1]);
            String startTimeStr, endTimeStr;
            String displayLang = TempDataDao.getDisplayLanguage();
            // Vietnamese uses 24-hour "9h30"/"14h00" with fixed Vietnamese "today"/"tomorrow"
            // words. Other languages use 12-hour English times and labels.
            if (displayLang.equals("vi")) {
                int hourS = timeStart.getHours();
                int hourE = timeEnd.getHours();
                int minuteS = timeStart.getMinutes();
                int minuteE = timeEnd.getMinutes();
                if (minuteS > 0) {
                    startTimeStr = String.valueOf(hourS) + "h" + String.format(Locale.US, "%02d", minuteS);
                } else {
                    startTimeStr = String.valueOf(hourS) + "h" + "00";
                }

                if (minuteE > 0) {
                    endTimeStr = String.valueOf(hourE) + "h" + String.format(Locale.US, "%02d", minuteE);
                } else {
                    endTimeStr = String.valueOf(hourE) + "h" + "00";
                }

                // Whole days between the start date and today, both at midnight. More than one day
                // shows the full date. Exactly one shows "tomorrow". Zero or negative falls into
                // "today".
                int dayBetween = (int) ((dayStart.getTime() - dayCurrent.getTime()) / (24 * 60 * 60 * 1000));
                if (dayBetween > 1) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime((new SimpleDateFormat("dd/MM/yyyy")).parse(dateTimeStart[0]));
                    strResult = cal.get(Calendar.DAY_OF_MONTH) + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR);
                    strResult += ", " + startTimeStr + "\u2013" + endTimeStr;
                } else if (dayBetween == 1) {
                    strResult = "Ngày Mai, " + startTimeStr + "\u2013" + endTimeStr;
                } else {
                    strResult = "Hôm Nay, " + startTimeStr + "\u2013" + endTimeStr;
                }
            } else {
                int hourS = timeStart.getHours();
                int hourE = timeEnd.getHours();
                int minuteS = timeStart.getMinutes();
                int minuteE = timeEnd.getMinutes();
                String am_pmS = "pm";
                String am_pmE = "pm";
                // Converts to 12-hour time while keeping 12 as 12: 13:05 becomes "1:05pm" and
                // 14:00 becomes "2:00 pm". Whole hours get a space before am/pm and other minutes
                // do not.
                if (hourS < 12) {
                    am_pmS = "am";
                } else {
                    if (hourS != 12) {
                        hourS = hourS - 12;
                    }
                    am_pmS = "pm";
                }
                if (hourE < 12) {
                    am_pmE = "am";
                } else {
                    if (hourE != 12) {
                        hourE = hourE - 12;
                    }
                    am_pmE = "pm";
                }
                if (minuteS > 0) {
                    startTimeStr = String.valueOf(hourS) + ":" + String.format(Locale.US, "%02d", minuteS) + am_pmS;
                } else {
                    startTimeStr = String.valueOf(hourS) + ":" + "00" + " " + am_pmS;
                }

                if (minuteE > 0) {
                    endTimeStr = String.valueOf(hourE) + ":" + String.format(Locale.US, "%02d", minuteE) + am_pmE;
                } else {
                    endTimeStr = String.valueOf(hourE) + ":" + "00" + " " + am_pmE;
                }

                int dayBetween = (int) ((dayStart.getTime() - dayCurrent.getTime()) / (24 * 60 * 60 * 1000));
                if (dayBetween > 1) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime((new SimpleDateFormat("dd/MM/yyyy")).parse(dateTimeStart[0]));
                    // The month name is localized with the process default locale, for example
                    // "March 5, " followed by the time range.
                    strResult = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + cal.get(Calendar.DAY_OF_MONTH) + ", " + startTimeStr + "\u2013" + endTimeStr;

                } else if (dayBetween == 1) {
                    String tmr = "Tomorrow";
                    if (displayLang.equals("vi")) {
                        tmr = "Ngày Mai, ";
                    } else {
                        tmr = "Tomorrow, ";
                    }
                    strResult = tmr + startTimeStr + "\u2013" + endTimeStr;
                } else {
                    String today = "Today";
                    if (displayLang.equals("vi")) {
                        today = "Hôm Nay, ";
                    } else {
                        today = "Today, ";
                    }
                    strResult = today + startTimeStr + "\u2013" + endTimeStr;
                }
            }
        } catch (
                ParseException e) {
            Log.i("TIME COMPARE EXCEPTION", e.getMessage());
            strResult = "Calculating";
        }
        return strResult;
    }

    /**
     * Both strings must match "dd/MM/yyyy HH:mm:ss". Equal times return false because before is
     * strict. Null or unparseable input is logged and also returns false.
     */
    public static boolean isBeforeDate(String timeStart, String timeEnd) {
        try {
            DateFormat formatter;
            formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date startTime = formatter.parse(timeStart);
            Date endTime = formatter.parse(timeEnd);
            return startTime.before(endTime);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("BEFORE DATE EXCEPTION", e.getMessage());
        }
        return false;
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks. Keeping only characters
     * up to U+007F then drops the marks, so "Phở" becomes "Pho". Non-ASCII characters that NFD
     * does not split are dropped entirely.
     */
    public static String stripAccent(String TV) {
        char[] arrChar = new char[TV.length()];
        String str = Normalizer.normalize(TV, Normalizer.Form.NFD);
        int leng = str.length();
        int index = 0;
        for (int i = 0; i < leng; i++) {
            char c = str.charAt(i);
            if (c <= '\u007F') {
                arrChar[index] = c;
                index++;
            }
        }
        return new String(arrChar, 0, index);
    }

    /**
     * Does nothing for guests. For a logged-in user, it copies the profile's name, email and phone
     * (with the +84 country code) to the Freshchat user. It then sends profile counters as user
     * properties and identifies the user by the app's user id. Each Freshchat call that can throw
     * MethodNotAllowedException is only logged, so the later steps still run.
     */
    public static void initFreshChat() {
        UserProfileModel user = UserProfileDao.getUserProfile();
        if (UserProfileDao.isUserLoggedIn()) {
            FreshchatUser freshChatUser = Freshchat.getInstance(FacebookSdk.getApplicationContext()).getUser();
            freshChatUser.setFirstName(user.getFirstName());
            freshChatUser.setLastName(user.getLastName());
            freshChatUser.setEmail(user.getEmail());
            freshChatUser.setPhone("+84", user.getPhone());
            try {
                Freshchat.getInstance(FacebookSdk.getApplicationContext()).setUser(freshChatUser);
            } catch (MethodNotAllowedException e) {
                e.printStackTrace();
            }
            Map<String, String> props = new HashMap<>();
            props.put("commonTokenCount", String.valueOf(user.getCommonTokenCount()));
            props.put("totalCommonTokenCount", String.valueOf(user.getTotalCommonTokenCount()));
            props.put("referralCode", String.valueOf(user.getReferralCode()));
            props.put("credits", String.valueOf(user.getCredits()));
            props.put("ordersCount", String.valueOf(user.getOrdersCount()));
            props.put("language", String.valueOf(user.getLanguage()));
            try {
                Freshchat.getInstance(FacebookSdk.getApplicationContext()).setUserProperties(props);
                Freshchat.getInstance(FacebookSdk.getApplicationContext()).identifyUser(user.getLorvefenId(), null);
            } catch (MethodNotAllowedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Item 0 is the Facebook chat entry and item 1 is the in-app chat entry. The tapped index is
     * passed unchanged to chatWithCustomerSupport. Touching outside the dialog does not close it.
     */
    public static void showDialogChatOption(final Activity activity) {
        String[] chatOption = new String[]{activity.getString(R.string.chat_Facebook), activity.getString(R.string.chat_in_app)};
        AlertDialog ad = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.contact_us))
                .setItems(chatOption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chatWithCustomerSupport(activity, which);
                    }
                })
                .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();
                    }
                })
                .show();
        ad.setCanceledOnTouchOutside(false);
    }

    /**
     * Shown to guests who have no saved chat name. A non-empty name is set as the Freshchat first
     * name and saved in TempDataDao, so later requests open conversations directly. An empty field
     * only shows a toast and leaves the dialog open.
     */
    public static void showDialogEnterName(final Activity activity) {
        LayoutInflater li = LayoutInflater.from(activity);
        View view = li.inflate(R.layout.android_user_input_dialog, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                activity);
        alertDialogBuilder.setView(view);
        final EditText userInputDialog = (EditText) view
                .findViewById(R.id.userInputDialog);
        alertDialogBuilder.setCancelable(true);
        final AlertDialog alertDialogAndroid = alertDialogBuilder.create();

        View startButton = view.findViewById(R.id.start_button);

        // Button OK click listener
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Use the entered name as the chat name
                if (userInputDialog.length() > 0) {
                    FreshchatUser userInfo = Freshchat.getInstance(FacebookSdk.getApplicationContext()).getUser();
                    userInfo.setFirstName(userInputDialog.getText().toString());
                    try {
                        Freshchat.getInstance(FacebookSdk.getApplicationContext()).setUser(userInfo);
                    } catch (MethodNotAllowedException e) {
                        e.printStackTrace();
                    }
                    TempDataDao.setChatName(userInputDialog.getText().toString());
                    Freshchat.showConversations(FacebookSdk.getApplicationContext());
                    alertDialogAndroid.dismiss();
                } else {
                    Toast.makeText(activity, R.string.error_enter_display_name, Toast.LENGTH_SHORT).show();
                }

            }
        });

        alertDialogAndroid.show();
    }

    /**
     * Selection 0 opens the support page through an ACTION_VIEW intent. Any other value means
     * in-app chat: logged-in users and guests with a saved chat name go straight to Freshchat
     * conversations, and other guests are first asked for a name.
     */
    public static void chatWithCustomerSupport(Activity activity, int selection) {
        if (selection == 0) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/example.page"));
            activity.startActivity(browserIntent);
        } else {
            if (UserProfileDao.isUserLoggedIn()) {
                Freshchat.showConversations(FacebookSdk.getApplicationContext());
            } else {
                if (TempDataDao.getChatName().equals("")) { //Không có lưu tên
                    showDialogEnterName(activity);
                } else { //Có lưu tên
                    Freshchat.showConversations(FacebookSdk.getApplicationContext());
                }
            }
        }

    }
}
