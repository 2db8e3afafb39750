/*
 * Wraps the item_feature_image layout: a ConstraintLayout root with an ImageView and a
 * ProgressBar. Either inflate overload inflates the layout and passes it to bind, which callers
 * may also use on an existing view. bind finds iv_feature and then progress_bar, and it returns a
 * binding when both exist or throws a NullPointerException naming the first absent one.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ItemFeatureImageBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFeature;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Called only from bind, once both required views are found.
     */
    private ItemFeatureImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivFeature,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.ivFeature = ivFeature;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeatureImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeatureImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate returns the root itself because attachToRoot is false; a given parent still sets
        // its layout params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_feature_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeatureImageBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.iv_feature;
            // A missing iv_feature ends the search here, so progress_bar is never checked and the
            // exception names iv_feature.
            ImageView ivFeature = rootView.findViewById(id);
            if (ivFeature != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException at this
                    // cast, after both lookups have succeeded.
                    return new ItemFeatureImageBinding((ConstraintLayout) rootView, ivFeature,
                            progressBar);
                }
            }
            break missingId;
        }
        // Turns the id of the failed lookup into its resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
