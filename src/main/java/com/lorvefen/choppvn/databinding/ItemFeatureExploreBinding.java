/*
 * Exposes the views of the item_feature_explore layout: a LinearLayout root holding a
 * RatioLinearLayout, an UnderlinePageIndicator and a ViewPager. Both inflate overloads end in
 * bind, which also accepts an already inflated view. bind looks up activity_main_ratio_layout,
 * indicator_line and view_pager_feature in that order and either returns a binding with every
 * field set or throws a NullPointerException naming the first view not found.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.RatioLinearLayout;
import com.viewpagerindicator.UnderlinePageIndicator;

public final class ItemFeatureExploreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RatioLinearLayout activityMainRatioLayout;

    @NonNull
    public final UnderlinePageIndicator indicatorLine;

    /**
     * The same LinearLayout object as rootView; bind obtains it by casting the root.
     */
    @NonNull
    public final LinearLayout layoutFeature;

    @NonNull
    public final ViewPager viewPagerFeature;

    /**
     * Private; instances come only from bind after every required lookup succeeds.
     */
    private ItemFeatureExploreBinding(
            @NonNull LinearLayout rootView,
            @NonNull RatioLinearLayout activityMainRatioLayout,
            @NonNull UnderlinePageIndicator indicatorLine,
            @NonNull LinearLayout layoutFeature,
            @NonNull ViewPager viewPagerFeature
    ) {
        this.rootView = rootView;
        this.activityMainRatioLayout = activityMainRatioLayout;
        this.indicatorLine = indicatorLine;
        this.layoutFeature = layoutFeature;
        this.viewPagerFeature = viewPagerFeature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureExploreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false means the call returns the item root rather than the parent, while a given
        // parent still provides layout params. A null parent with attachToParent true throws at
        // addView.
        View root = inflater.inflate(R.layout.item_feature_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatureExploreBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.activity_main_ratio_layout;
            // Lookups are nested; a missing activity_main_ratio_layout stops bind before
            // indicator_line or view_pager_feature are searched.
            RatioLinearLayout activityMainRatioLayout = rootView.findViewById(id);
            if (activityMainRatioLayout != null) {
                id = R.id.indicator_line;
                UnderlinePageIndicator indicatorLine = rootView.findViewById(id);
                if (indicatorLine != null) {
                    // The cast runs between the indicator_line and view_pager_feature lookups, so
                    // a root that is not a LinearLayout throws ClassCastException even if
                    // view_pager_feature is missing.
                    LinearLayout layoutFeature = (LinearLayout) rootView;

                    id = R.id.view_pager_feature;
                    ViewPager viewPagerFeature = rootView.findViewById(id);
                    if (viewPagerFeature != null) {
                        return new ItemFeatureExploreBinding((LinearLayout) rootView,
                                activityMainRatioLayout, indicatorLine, layoutFeature, viewPagerFeature);
                    }
                }
            }
            break missingId;
        }
        // The resource name of the id left by the failed lookup becomes the exception text; for
        // example, a missing view_pager_feature yields its name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
