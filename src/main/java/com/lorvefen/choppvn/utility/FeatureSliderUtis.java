/*
 * Builds an opening-status line for a company and shows it in views that bindView fills through
 * ButterKnife. bindView must run before refreshLayout, or its view writes fail and are only
 * printed. refreshLayout reads today's entry from the company's weekly hours, or from the global
 * setting's hours when the company has none, and checks whether the current time falls inside it.
 * When the company is closed, it names the next day that is not off, with that day's hours. The
 * text goes to mTvStatus, and the open flag sets the container's visibility.
 */
package com.lorvefen.choppvn.utility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.OperatingHourModel;

import java.util.ArrayList;
import java.util.Calendar;

public class FeatureSliderUtis {
    @BindView(R.id.layout_feature_operating_hour_contain)
    ViewGroup mLayoutOperatingHourContain;
    @BindView(R.id.tv_operating_status)
    TextView mTvStatus;
    @BindView(R.id.img_operating_icon)
    ImageView mImageViewOperatingIcon;

    private Context mContext;

    public FeatureSliderUtis(Context context) {
        mContext = context;
    }

    public void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * The container is hidden while the company is open and shown while it is closed.
     */
    public void updateBackGroundState(boolean isOpen) {
        try {
            if (isOpen) {
                mLayoutOperatingHourContain.setVisibility(View.GONE);
            } else {
                mLayoutOperatingHourContain.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshLayout(final CompanyDbModel company) {
        if (company == null) {
            return;
        }
        String bottomText = "";
        // stays true when today's hours cannot be read, which hides the operating hour layout
        boolean isOpen = true;
        try {
            Calendar calendarCurrentTime = Calendar.getInstance();
            // Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives
            // a 0-based index. For example, Wednesday's 4 becomes index 3, and index 0 of the
            // hours list is read on Sunday.
            int currentDayOfWeek = calendarCurrentTime.get(Calendar.DAY_OF_WEEK) - 1;
            ArrayList<OperatingHourModel> operatingHourList = company.getOperatingHours();
            OperatingHourModel operatingHourModel = null;
            //get companyModel's opening hour Data
            //if null or empty get setting's opening data
            if (operatingHourList == null || operatingHourList.size() <= 0) {
                operatingHourList = MyGlobal.getInstance().getSettingModel().getOperatingHours();
            }
            operatingHourModel = operatingHourList.get(currentDayOfWeek);
            String currentTime = "";
            boolean isOverTimeToday = false;
            if (operatingHourModel.isOff()) {
                isOpen = false;
                // closed all day, start looking from tomorrow
                isOverTimeToday = true;
            } else {
                currentTime = MyDateHelper.getString(calendarCurrentTime.getTime(), "HH:mm:ss");
                // Plain string comparison gives time order only when getOpens and getCloses use
                // the same zero-padded 24-hour form as currentTime. For example, "14:05:00" falls
                // between "09:00:00" and "20:00:00". Both bounds are inclusive.
                if (currentTime.compareTo(operatingHourModel.getOpens()) >= 0
                        && currentTime.compareTo(operatingHourModel.getCloses()) <= 0) {
                    isOpen = true;
                    currentTime = String.format("%s - %s",
                            operatingHourModel.getOpenHourMin(),
                            operatingHourModel.getCloseHourMin());
                } else {
                    isOpen = false;
                    // After closing time today is over, so the search starts tomorrow. Before
                    // opening time it starts with today, and today's hours are shown.
                    isOverTimeToday = currentTime.compareTo(operatingHourModel.getCloses()) > 0;
                }
            }
            if (isOpen) {
                bottomText = mContext.getString(R.string.open_now) + ", " + currentTime;
            } else {
                int dayIndex = isOverTimeToday ? currentDayOfWeek + 1 : currentDayOfWeek;
                int openDay = 0;
                // isOff starts true so that at least one day is read, and there are at most seven
                // tries. For example, past closing on Saturday (index 6) with Sunday off, 7 wraps
                // to 0, Sunday is off, and index 1 is taken. If every day is off, the last day
                // tried is shown.
                boolean isOff = true;
                // find the next day that is not off, wrapping around the week
                for (int i = 0; i < 7 && isOff; i++) {
                    openDay = dayIndex >= operatingHourList.size() ? 0 : dayIndex;
                    operatingHourModel = operatingHourList.get(openDay);
                    isOff = operatingHourModel.isOff();
                    dayIndex = openDay + 1;
                }
                bottomText = "" + company.getName();
                if (operatingHourModel == null) {
                    bottomText = bottomText + " " +
                            String.format(mContext.getString(R.string.open_on_default),
                                    "09:00",
                                    "20:00");
                } else {
                    boolean isVnLanguge = TempDataDao.getDisplayLanguage().equals(LanguageSupport.LANGUAGE_VN);
                    // The "on " prefix is added only outside Vietnamese and only when the day
                    // found is not tomorrow. Tomorrow wraps by the list size, so on Saturday (6) a
                    // Sunday (0) result counts as tomorrow and gets no prefix.
                    boolean isOnTextDisplay = !isVnLanguge && openDay != (currentDayOfWeek + 1) % operatingHourList.size();
                    String onText = isOnTextDisplay ? "on " : "";
                    String dayOfWeek = onText + MyDateHelper.getDayString(mContext, openDay);
                    String dateString = operatingHourModel.getOpenHourMin();
                    String endDate = operatingHourModel.getCloseHourMin();
                    bottomText += " " + String.format(mContext.getString(R.string.open_on),
                            dayOfWeek, dateString, endDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even when the block above threw. A failure before any text was built leaves
        // the text empty and isOpen true, which hides the container.
        try {
            mTvStatus.setText(bottomText);
            updateBackGroundState(isOpen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
