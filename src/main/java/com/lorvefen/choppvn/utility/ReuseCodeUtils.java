/*
 * Holds unrelated static UI and data helpers. The view helpers drive Android animations: a scroll
 * that loops back and forth on a background image, height-based expand and collapse, a pulse
 * scale, and a centre scale in or out. The data helpers read shared state from MyGlobal, namely
 * the operating hours, the company list and the category list, plus the checkout store count from
 * TempDataDao. Most helpers catch and print their own exceptions and fall back to a neutral
 * result.
 */
package com.lorvefen.choppvn.utility;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.OperatingHourModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReuseCodeUtils {

    /**
     * Scrolls the image back and forth forever and blocks the user from scrolling it by hand.
     */
    public static void animateForBackGroundImage(final HorizontalScrollView imgBackground) {
        imgBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the HorizontalScrollView never scrolls
                // in response to the user.
                return true;
            }
        });
        imgBackground.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener on its first call means the animator is set up
                        // only once, after the child has been measured.
                        imgBackground.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        // This is the largest scroll offset. For example, a 1500 px child inside a
                        // 1000 px view gives 500, so scrollX is animated from 500 to 0.
                        final int left = imgBackground.getChildAt(0).getMeasuredWidth()
                                - imgBackground.getMeasuredWidth();

                        imgBackground.scrollTo(imgBackground.getMaxScrollAmount(), 0);

                        final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(
                                imgBackground, "scrollX", left, 0);

                        // Each pass takes 10 s. With REVERSE mode the scroll runs right to left
                        // and then left to right, and it repeats practically without end.
                        objectAnimator.setDuration(10 * 1000);
                        objectAnimator.setRepeatCount(Integer.MAX_VALUE);
                        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        objectAnimator.start();

                        // Stopped while the view is off screen and started again when it returns.
                        imgBackground.addOnAttachStateChangeListener(
                                new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View view) {
                                        if (!objectAnimator.isStarted()) {
                                            objectAnimator.start();
                                        }
                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View view) {
                                        objectAnimator.cancel();
                                    }
                                });
                    }
                });
    }


    /**
     * Returns true when the current time is outside today's opening hours. It returns false when
     * there is no schedule or when any step throws.
     */
    public static boolean isOverWorkingTime() {
        boolean isOverWorkingTime = false;
        Calendar calendar = Calendar.getInstance();

        // Calendar counts Sunday as 1, so this gives Sunday as 0 through Saturday as 6. The
        // schedule list is expected to be indexed in that order.
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        try {

            ArrayList<OperatingHourModel> listStoreSchedule = MyGlobal.getInstance().getSettingModel().getOperatingHours();
            if (listStoreSchedule != null && listStoreSchedule.size() > 0) {
                // A list with fewer entries than today's index throws here. The exception is
                // caught, and the method then reports false.
                OperatingHourModel operatingHourModel = listStoreSchedule.get(day);

                String opens =  operatingHourModel.getOpens();
                String closes = operatingHourModel.getCloses();
                String now = MyDateHelper.getTodayString("HH:mm:ss");


                // Opening and closing both at midnight is treated as closed for the whole day.
                if(opens.equals("00:00:00") && closes.equals("00:00:00")){
                    return true;
                }

                // Plain string comparison works because every value is zero-padded "HH:mm:ss". For
                // example, now "23:15:00" compared with closes "22:00:00" is greater, so the
                // method returns true.
                if(now.compareTo(opens) < 0 || now.compareTo(closes) > 0){
                    return true;
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isOverWorkingTime;
    }




    /**
     * Returns true only when more than one store is in the checkout.
     */
    public static boolean isMultiStores() {
        return TempDataDao.getNumberStoreCheckout() > 1;
    }

    /**
     * Copies the view's current width and height into list-item params. The view must already have
     * layout params.
     */
    public static AbsListView.LayoutParams createListViewLayoutParams(View view) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        return new AbsListView.LayoutParams(params.width, params.height);
    }


    /**
     * Finds the company whose first store id equals storeId and returns its name, or "" when none
     * matches.
     */
    public static String getStoreName( String storeId) {

        try {

            ArrayList<CompanyDbModel> companyDbModelArrayList = MyGlobal.getInstance().getListCompany();

            if (companyDbModelArrayList != null && companyDbModelArrayList.size() > 0) {
                int size = companyDbModelArrayList.size();
                for (int i = 0; i < size; i++) {

                    CompanyDbModel companyDbModel = companyDbModelArrayList.get(i);
                    if (companyDbModel != null) {
                        try {
                            // Each company is checked inside its own try block. A company with a
                            // null or empty store list is skipped instead of ending the search.
                            if(storeId.equals(companyDbModel.getStores().get(0))){
                                return companyDbModel.getName();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }



    public static void setLetterSpacing(TextView view, int spacingDp) {
        try {
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setRefreshColor(SwipeRefreshLayout mSwipeRefreshLayout){
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.orange);
        }
    }




    /**
     * Linear search by category id that returns the first match or null. The category list must
     * not be null, because size() runs outside any try block.
     */
    public static CategoryDbModel getCategory(String categoryId) {
        List<CategoryDbModel> categoryDbModelList =
                MyGlobal.getInstance().getListCategory();

        int size = categoryDbModelList.size();
        for (int i = 0; i < size; i++) {
            try {
                if (categoryId.equals(categoryDbModelList.get(i).getCategoryId())) {
                    return categoryDbModelList.get(i);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Grows the view from almost nothing up to its full content height, then leaves it at
     * WRAP_CONTENT.
     */
    public static void expand(final View v) {


        try {
            // Measures with the parent's exact width and an unspecified height, which gives the
            // height the content needs at that width.
            v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(),
                            View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            // The animation length comes from this height. For example, 300 px at density 2 gives
            // 150 ms.
            final int targetHeight = v.getMeasuredHeight();

            // The view starts at 1 px tall and only then becomes visible, so it does not flash at
            // full size before the animation begins.
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime,
                                                   Transformation t) {
                    // On the last frame the height switches to WRAP_CONTENT, so the view can still
                    // resize later when its content changes.
                    v.getLayoutParams().height = interpolatedTime == 1 ?
                            ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                }


                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };



            // 1dp/ms
            a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
            v.startAnimation(a);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Shrinks the view from its measured height to 0 and then sets it to GONE. The duration uses
     * the same px-per-density rule as expand.
     */
    public static void collapse(final View v) {
        try {
            final int initialHeight = v.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime,
                                                   Transformation t) {
                    // At the last frame only the visibility changes. The height layout param keeps
                    // the value from the frame before.
                    if (interpolatedTime == 1) {
                        v.setVisibility(View.GONE);
                    } else {
                        v.getLayoutParams().height = initialHeight
                                - (int) (initialHeight * interpolatedTime);
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // 1dp/ms
            a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
            v.startAnimation(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pulses the view around its centre up to 1.5 times its size.
     */
    public static void animateZoomInOut(View view){
        try {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            // Three repeats in REVERSE mode give four runs of 200 ms each: grow, shrink, grow,
            // shrink. The view ends at normal size after 800 ms.
            scaleAnimation.setRepeatCount(3);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setDuration(200);
            view.startAnimation(scaleAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Scales the view from its centre, from 0 to 1 to show it or from 1 to 0 to hide it, over 300
     * ms.
     */
    public static void expandOrCollapse(final View v, final boolean isVisible) {


        try {
            Animation a = null;
            if (isVisible) {
                a = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                a = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            }

            a.setRepeatCount(0);
            a.setDuration(300);

            // Showing sets VISIBLE before the animation starts. Hiding waits for the end of the
            // animation to set GONE.
            if(isVisible){
                v.setVisibility(View.VISIBLE);
            }else{
                a.setAnimationListener(new Animation.AnimationListener(){

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }


                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This listener is attached only when hiding, so isVisible is false here
                        // and the view always becomes GONE.
                        if(isVisible){
                            v.setVisibility(View.VISIBLE);
                        }else{
                            v.setVisibility(View.GONE);
                        }

                    }


                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            // fillAfter keeps the final scale, so a hidden view stays at 0 scale until another
            // animation runs.
            a.setFillAfter(true);
            v.startAnimation(a);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
