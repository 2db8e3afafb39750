/*
 * Wraps the item_company_group layout: a LinearLayout root with a RecyclerView and a TVFontLato
 * label. The inflate overloads create the view tree and pass it to bind, which callers may also
 * use directly on an existing view. bind resolves recycle_lv_store and then tv_store_type; only
 * when both exist does it build the binding, otherwise it throws a NullPointerException whose
 * message names the first absent id.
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

public final class ItemCompanyGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Points to the same LinearLayout as rootView; it is never looked up by id.
     */
    @NonNull
    public final LinearLayout layoutRootGroupCompany;

    @NonNull
    public final RecyclerView recycleLvStore;

    @NonNull
    public final TVFontLato tvStoreType;

    /**
     * Private constructor; bind is the only path that creates an instance.
     */
    private ItemCompanyGroupBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutRootGroupCompany,
            @NonNull RecyclerView recycleLvStore,
            @NonNull TVFontLato tvStoreType
    ) {
        this.rootView = rootView;
        this.layoutRootGroupCompany = layoutRootGroupCompany;
        this.recycleLvStore = recycleLvStore;
        this.tvStoreType = tvStoreType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root is left without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompanyGroupBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the returned view is the item root itself, while the parent
        // still shapes its layout params. When attachToParent is true a non-null parent is
        // required, because the code then calls addView on it.
        View root = inflater.inflate(R.layout.item_company_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.recycle_lv_store;
            // If recycle_lv_store is missing, bind stops here and tv_store_type is never checked,
            // so the error always names the earlier id.
            RecyclerView recycleLvStore = rootView.findViewById(id);
            if (recycleLvStore != null) {
                id = R.id.tv_store_type;
                TVFontLato tvStoreType = rootView.findViewById(id);
                if (tvStoreType != null) {
                    // A root that is not a LinearLayout causes ClassCastException rather than the
                    // missing-view exception.
                    LinearLayout layoutRootGroupCompany = (LinearLayout) rootView;

                    return new ItemCompanyGroupBinding((LinearLayout) rootView, layoutRootGroupCompany,
                            recycleLvStore, tvStoreType);
                }
            }
            break missingId;
        }
        // id was last set before the failing lookup, so the resource name in the message matches
        // the missing view.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
