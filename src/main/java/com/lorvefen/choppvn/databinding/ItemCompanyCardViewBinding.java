/*
 * Gives typed access to the item_company_card_view layout, whose root is a CardView holding an
 * ImageView and a ProgressBar. Both inflate overloads lead to bind, and bind can also take a view
 * inflated elsewhere. bind checks img_company_theme first, then progress_bar, and either returns a
 * binding with all fields set or throws a NullPointerException naming the first view it could not
 * find.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;

public final class ItemCompanyCardViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgCompanyTheme;

    /**
     * The same CardView instance as rootView, taken by casting the root.
     */
    @NonNull
    public final CardView layoutRoot;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Only bind calls this, after each required lookup has succeeded.
     */
    private ItemCompanyCardViewBinding(
            @NonNull CardView rootView,
            @NonNull ImageView imgCompanyTheme,
            @NonNull CardView layoutRoot,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.imgCompanyTheme = imgCompanyTheme;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent for layout params and nothing is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyCardViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach, so it returns the CardView root; the parent, if
        // given, still supplies layout params. Attaching is then done by hand, and a null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_company_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyCardViewBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.img_company_theme;
            ImageView imgCompanyTheme = rootView.findViewById(id);
            if (imgCompanyTheme != null) {
                // A root that is not a CardView throws ClassCastException here, before
                // progress_bar is even looked up.
                CardView layoutRoot = (CardView) rootView;

                id = R.id.progress_bar;
                ProgressBar progressBar = rootView.findViewById(id);
                if (progressBar != null) {
                    return new ItemCompanyCardViewBinding((CardView) rootView, imgCompanyTheme, layoutRoot,
                            progressBar);
                }
            }
            break missingId;
        }
        // id still holds the id of the failed lookup; for example, a found image but no progress
        // bar yields the progress_bar resource name.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
