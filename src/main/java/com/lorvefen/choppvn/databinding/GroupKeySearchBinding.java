/*
 * Gives typed access to a layout whose root is a LinearLayout holding one TVFontLato title. Both
 * inflate overloads create the view tree and hand it to bind, and bind can also be used on a root
 * that was inflated elsewhere. Any instance that is built always has every field non-null, because
 * bind throws before construction if the child is absent.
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

public final class GroupKeySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearchGroupTitle;

  @NonNull
  public final TVFontLato tvSearchGroupTitle;

  private GroupKeySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSearchGroupTitle, @NonNull TVFontLato tvSearchGroupTitle) {
    this.rootView = rootView;
    this.layoutSearchGroupTitle = layoutSearchGroupTitle;
    this.tvSearchGroupTitle = tvSearchGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupKeySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupKeySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent set to true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.group_key_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupKeySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root itself fills this field, so layoutSearchGroupTitle and getRoot return the same
      // object, and a root of any other class throws ClassCastException here.
      LinearLayout layoutSearchGroupTitle = (LinearLayout) rootView;

      id = R.id.tv_search_group_title;
      TVFontLato tvSearchGroupTitle = rootView.findViewById(id);
      if (tvSearchGroupTitle == null) {
        break missingId;
      }

      return new GroupKeySearchBinding((LinearLayout) rootView, layoutSearchGroupTitle,
          tvSearchGroupTitle);
    }
    // For an absent title the message reads "Missing required view with ID:
    // <package>:id/tv_search_group_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
