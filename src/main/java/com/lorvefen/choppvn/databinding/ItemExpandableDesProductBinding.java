/*
 * Gives typed access to the item_expandable_des_product layout: a LinearLayout root, a
 * MyExpandableTextView and two TVFontLato views. Both inflate overloads funnel into bind, and bind
 * can also be called directly on an existing view. bind finds expand_collapse, expand_text_view
 * and expandable_text in that order and returns a binding when all three exist; otherwise it
 * throws a NullPointerException naming the first missing one.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.gui.customview.layout.MyExpandableTextView;

public final class ItemExpandableDesProductBinding implements ViewBinding {
    /**
     * Reachable only through getRoot; unlike some sibling bindings, no public field repeats the
     * root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TVFontLato expandCollapse;

    @NonNull
    public final MyExpandableTextView expandTextView;

    @NonNull
    public final TVFontLato expandableText;

    /**
     * Private, so bind, which checks every required view first, is the only way to create an
     * instance.
     */
    private ItemExpandableDesProductBinding(
            @NonNull LinearLayout rootView,
            @NonNull TVFontLato expandCollapse,
            @NonNull MyExpandableTextView expandTextView,
            @NonNull TVFontLato expandableText
    ) {
        this.rootView = rootView;
        this.expandCollapse = expandCollapse;
        this.expandTextView = expandTextView;
        this.expandableText = expandableText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpandableDesProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpandableDesProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Because attachToRoot is false, inflate returns the item root and not the parent, while a
        // given parent still sets layout params. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.item_expandable_des_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpandableDesProductBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.expand_collapse;
            // findViewById searches every descendant of rootView, so each of these views is found
            // at any depth in the tree, not only as a direct child.
            TVFontLato expandCollapse = rootView.findViewById(id);
            if (expandCollapse != null) {
                id = R.id.expand_text_view;
                MyExpandableTextView expandTextView = rootView.findViewById(id);
                if (expandTextView != null) {
                    id = R.id.expandable_text;
                    TVFontLato expandableText = rootView.findViewById(id);
                    if (expandableText != null) {
                        // The root is cast only here, after all three lookups succeed; a root that
                        // is not a LinearLayout throws ClassCastException.
                        return new ItemExpandableDesProductBinding((LinearLayout) rootView, expandCollapse,
                                expandTextView, expandableText);
                    }
                }
            }
            break missingId;
        }
        // Converts the id of the failed lookup into its resource name for the exception text.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
