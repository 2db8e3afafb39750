/*
 * Wraps the item_company layout: a FrameLayout root holding an ImageView and a ProgressBar.
 * Callers inflate through either inflate overload, both of which end in bind, or pass an existing
 * view to bind directly. bind finds img_company_theme and then progress_bar, and it returns a
 * binding only when both are present; otherwise it throws a NullPointerException naming the first
 * one missing.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ItemCompanyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgCompanyTheme;

    /**
     * Refers to the same FrameLayout as rootView, obtained by a cast rather than a lookup.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so only bind creates instances, and only once every required view has been found.
     */
    private ItemCompanyBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView imgCompanyTheme,
            @NonNull FrameLayout layoutRoot,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.imgCompanyTheme = imgCompanyTheme;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the call returns the item root and not the parent; the parent's
        // layout params still apply. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_company, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.img_company_theme;
            ImageView imgCompanyTheme = rootView.findViewById(id);
            if (imgCompanyTheme != null) {
                // The cast runs before the progress_bar lookup, so a root that is not a
                // FrameLayout throws ClassCastException as soon as img_company_theme is found,
                // even if progress_bar is missing.
                FrameLayout layoutRoot = (FrameLayout) rootView;

                id = R.id.progress_bar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    return new ItemCompanyBinding((FrameLayout) rootView, imgCompanyTheme, layoutRoot,
                            progressBar);
                }
            }
            break missingId;
        }
        // id holds whichever lookup failed last before the break, and it becomes the resource name
        // in the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
