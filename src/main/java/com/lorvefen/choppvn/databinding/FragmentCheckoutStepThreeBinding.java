/*
 * Holds typed references to the views of the fragment_checkout_step_three layout. Both inflate
 * methods end in bind, which looks up each child once by ID and builds the object only if all are
 * found, so every public field is non-null after construction. layoutRoot is the root view itself
 * rather than a child.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentCheckoutStepThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with an
   * ID.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDayPicker;

  @NonNull
  public final RecyclerView rvHourPicker;

  @NonNull
  public final TVFontLato tvRetry;

  private FragmentCheckoutStepThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDayPicker, @NonNull RecyclerView rvHourPicker,
      @NonNull TVFontLato tvRetry) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.progressBar = progressBar;
    this.rvDayPicker = rvDayPicker;
    this.rvHourPicker = rvHourPicker;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach forced to false, so parent still supplies layout params
   * but inflate returns the new root rather than parent. The root is then added by hand. parent
   * must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentCheckoutStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutStepThreeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and break leaves the block, id
    // names the view that was missing.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_day_picker;
      RecyclerView rvDayPicker = rootView.findViewById(R.id.rv_day_picker);
      if (rvDayPicker == null) {
        break missingId;
      }

      id = R.id.rv_hour_picker;
      RecyclerView rvHourPicker = rootView.findViewById(R.id.rv_hour_picker);
      if (rvHourPicker == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TVFontLato tvRetry = rootView.findViewById(R.id.tv_retry);
      if (tvRetry == null) {
        break missingId;
      }

      return new FragmentCheckoutStepThreeBinding((LinearLayout) rootView, layoutRoot, progressBar,
          rvDayPicker, rvHourPicker, tvRetry);
    }
    // getResourceName turns the int ID into a readable name such as package:id/rv_day_picker for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
