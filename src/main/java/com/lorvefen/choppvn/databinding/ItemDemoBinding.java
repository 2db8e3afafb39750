/*
 * Binds the item_demo layout: a LinearLayout root with two ImageViews and three TVFontLato labels.
 * Either inflate overload builds the view tree and hands it to bind; callers can also bind a view
 * they inflated themselves. bind performs five nested lookups, each reached only when the previous
 * one succeeded, and returns a binding with every field set or throws a NullPointerException
 * naming the first missing view.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemDemoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the rootView object itself; bind gets it by a cast and not by findViewById.
     */
    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final ImageView ivCheckProduct;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TVFontLato tvProductName;

    @NonNull
    public final TVFontLato tvProductUnit;

    @NonNull
    public final TVFontLato tvStoreStatus;

    /**
     * Private; each instance comes from bind after all five lookups have returned non-null views.
     */
    private ItemDemoBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout itemRoot,
            @NonNull ImageView ivCheckProduct,
            @NonNull ImageView ivProduct,
            @NonNull TVFontLato tvProductName,
            @NonNull TVFontLato tvProductUnit,
            @NonNull TVFontLato tvStoreStatus
    ) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivCheckProduct = ivCheckProduct;
        this.ivProduct = ivProduct;
        this.tvProductName = tvProductName;
        this.tvProductUnit = tvProductUnit;
        this.tvStoreStatus = tvStoreStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDemoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false makes inflate return the item root, while a given parent still
        // supplies layout params. The manual addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDemoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.iv_check_product;
            // Lookup order is iv_check_product, iv_product, tv_product_name, tv_product_unit,
            // tv_store_status. For example, if iv_product and tv_store_status are both absent, the
            // search stops at iv_product, and that is the id the exception reports.
            ImageView ivCheckProduct = rootView.findViewById(id);
            if (ivCheckProduct != null) {
                id = R.id.iv_product;
                ImageView ivProduct = rootView.findViewById(id);
                if (ivProduct != null) {
                    id = R.id.tv_product_name;
                    TVFontLato tvProductName = rootView.findViewById(id);
                    if (tvProductName != null) {
                        id = R.id.tv_product_unit;
                        TVFontLato tvProductUnit = rootView.findViewById(id);
                        if (tvProductUnit != null) {
                            id = R.id.tv_store_status;
                            TVFontLato tvStoreStatus = rootView.findViewById(id);
                            if (tvStoreStatus != null) {
                                // Only after all five views are found is the root cast; a root
                                // that is not a LinearLayout throws ClassCastException here.
                                LinearLayout itemRoot = (LinearLayout) rootView;

                                return new ItemDemoBinding((LinearLayout) rootView, itemRoot, ivCheckProduct,
                                        ivProduct, tvProductName, tvProductUnit, tvStoreStatus);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id holds the last id assigned, which is the one whose lookup returned null, and it is
        // converted to a resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
