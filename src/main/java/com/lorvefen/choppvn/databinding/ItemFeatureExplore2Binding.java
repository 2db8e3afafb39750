/*
 * Binds the item_feature_explore_2 layout: a ConstraintLayout root with a RecyclerView and a
 * ViewPager2. The inflate overloads create the views and pass the root to bind, which may also be
 * called directly. bind resolves rv_thumbnail and then vp_image, returning a binding only when
 * both exist, and otherwise throws a NullPointerException that names the first missing id.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvefen.choppvn.R;

public final class ItemFeatureExplore2Binding implements ViewBinding {
    /**
     * Returned by getRoot; no other field exposes the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvThumbnail;

    @NonNull
    public final ViewPager2 vpImage;

    /**
     * Only bind calls this, after both lookups have succeeded.
     */
    private ItemFeatureExplore2Binding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvThumbnail,
            @NonNull ViewPager2 vpImage
    ) {
        this.rootView = rootView;
        this.rvThumbnail = rvThumbnail;
        this.vpImage = vpImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureExplore2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureExplore2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater leaves attachment to the code below, so it returns the ConstraintLayout
        // root and not the parent. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_feature_explore_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatureExplore2Binding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.rv_thumbnail;
            // If rv_thumbnail is absent, vp_image is never searched for, so the error names
            // rv_thumbnail even when both are missing.
            RecyclerView rvThumbnail = rootView.findViewById(id);
            if (rvThumbnail != null) {
                id = R.id.vp_image;
                ViewPager2 vpImage = rootView.findViewById(id);
                if (vpImage != null) {
                    // The cast of the root happens only once both views are found; a root of
                    // another type throws ClassCastException.
                    return new ItemFeatureExplore2Binding((ConstraintLayout) rootView, rvThumbnail,
                            vpImage);
                }
            }
            break missingId;
        }
        // id holds the id of the lookup that returned null, and it is turned into a resource name
        // for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
