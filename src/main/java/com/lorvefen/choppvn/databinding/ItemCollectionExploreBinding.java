/*
 * Holds typed references to the views of the item_collection_explore layout: the root
 * LinearLayout, a RecyclerView and a TVFontLato label. Both inflate overloads end in bind, and
 * bind can also be given a view that is already inflated. bind looks up each required child by id
 * and either returns an instance with every field set or throws, so no public field of a returned
 * object is null.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemCollectionExploreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind takes it by casting the root, not by findViewById.
     */
    @NonNull
    public final LinearLayout layoutRootGroupCompany;

    @NonNull
    public final RecyclerView rvCollection;

    @NonNull
    public final TVFontLato tvGroupName;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private ItemCollectionExploreBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutRootGroupCompany,
            @NonNull RecyclerView rvCollection,
            @NonNull TVFontLato tvGroupName
    ) {
        this.rootView = rootView;
        this.layoutRootGroupCompany = layoutRootGroupCompany;
        this.rvCollection = rvCollection;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionExploreBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false and attaching below lets the parent still supply layout params for the
        // root, while inflate returns the inflated root itself rather than the parent. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_collection_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionExploreBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.rv_collection;
            // The order of lookups decides which id the exception names: if both rv_collection and
            // tv_group_name are absent, the message names rv_collection.
            RecyclerView rvCollection = rootView.findViewById(id);
            if (rvCollection != null) {
                id = R.id.tv_group_name;
                TVFontLato tvGroupName = rootView.findViewById(id);
                if (tvGroupName != null) {
                    // Throws ClassCastException if the view handed to bind is not a LinearLayout.
                    LinearLayout layoutRootGroupCompany = (LinearLayout) rootView;

                    return new ItemCollectionExploreBinding((LinearLayout) rootView, layoutRootGroupCompany,
                            rvCollection, tvGroupName);
                }
            }
            break missingId;
        }
        // Reached only when a lookup returned null; id still holds the id of that lookup, and it
        // is turned into a resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
