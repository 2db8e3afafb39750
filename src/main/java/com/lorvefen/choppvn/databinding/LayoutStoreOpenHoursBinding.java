/*
 * Collects the R.layout.layout_store_open_hours hierarchy into typed, non-null fields on a
 * LinearLayout root. inflate hands the inflated root to bind. bind finds the icon, the inner
 * container and the status text by id, and it takes layoutFeatureOperatingHour from the root
 * itself. The first missing id ends the lookups with a NullPointerException naming it.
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

public final class LayoutStoreOpenHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOperatingIcon;

  /**
   * Is the root view, not a child, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout layoutFeatureOperatingHour;

  @NonNull
  public final LinearLayout layoutFeatureOperatingHourContain;

  @NonNull
  public final TVFontLato tvOperatingStatus;

  private LayoutStoreOpenHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOperatingIcon, @NonNull LinearLayout layoutFeatureOperatingHour,
      @NonNull LinearLayout layoutFeatureOperatingHourContain,
      @NonNull TVFontLato tvOperatingStatus) {
    this.rootView = rootView;
    this.imgOperatingIcon = imgOperatingIcon;
    this.layoutFeatureOperatingHour = layoutFeatureOperatingHour;
    this.layoutFeatureOperatingHourContain = layoutFeatureOperatingHourContain;
    this.tvOperatingStatus = tvOperatingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreOpenHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreOpenHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root. It is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_store_open_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreOpenHoursBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.img_operating_icon;
      ImageView imgOperatingIcon = (ImageView) rootView.findViewById(id);
      if (imgOperatingIcon == null) {
        break missingId;
      }

      // No lookup or null check: the root cannot be missing. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout layoutFeatureOperatingHour = (LinearLayout) rootView;

      // id is reassigned before each search, so after a break it names the view that was absent.
      id = R.id.layout_feature_operating_hour_contain;
      LinearLayout layoutFeatureOperatingHourContain = (LinearLayout) rootView.findViewById(id);
      if (layoutFeatureOperatingHourContain == null) {
        break missingId;
      }

      id = R.id.tv_operating_status;
      TVFontLato tvOperatingStatus = (TVFontLato) rootView.findViewById(id);
      if (tvOperatingStatus == null) {
        break missingId;
      }

      return new LayoutStoreOpenHoursBinding((LinearLayout) rootView, imgOperatingIcon,
          layoutFeatureOperatingHour, layoutFeatureOperatingHourContain, tvOperatingStatus);
    }
    // The numeric id of the first missing view becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
