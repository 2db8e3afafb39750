/*
 * Gives typed access to the views of layout_checkout_address_detail: two EditTextFontLato fields,
 * a city Spinner, district and ward SpinnerReSelectAble widgets, three ProgressBars, five
 * LinearLayout containers and two TVFontLato labels. inflate builds the tree and passes it to
 * bind, which looks up all fifteen children by ID in a fixed order and stops at the first one that
 * is absent. Only a complete set reaches the private constructor, so callers can use every public
 * field without null checks.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.SpinnerReSelectAble;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class LayoutCheckoutAddressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextFontLato edtNumber;

  @NonNull
  public final EditTextFontLato edtStreetName;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutDistrict;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutStreetName;

  @NonNull
  public final LinearLayout layoutWard;

  @NonNull
  public final ProgressBar progressbarCity;

  @NonNull
  public final ProgressBar progressbarDistrict;

  @NonNull
  public final ProgressBar progressbarWard;

  /**
   * spCity is typed as a plain Spinner while spDistrict and spWard are SpinnerReSelectAble, so
   * code using the city picker gets only the standard Spinner API.
   */
  @NonNull
  public final Spinner spCity;

  @NonNull
  public final SpinnerReSelectAble spDistrict;

  @NonNull
  public final SpinnerReSelectAble spWard;

  @NonNull
  public final TVFontLato tvCity;

  @NonNull
  public final TVFontLato tvDistrict;

  /**
   * Each argument is the view bind found for the matching ID. The constructor only stores them and
   * adds no checks of its own.
   */
  private LayoutCheckoutAddressDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextFontLato edtNumber, @NonNull EditTextFontLato edtStreetName,
      @NonNull LinearLayout layoutCity, @NonNull LinearLayout layoutDistrict,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutStreetName,
      @NonNull LinearLayout layoutWard, @NonNull ProgressBar progressbarCity,
      @NonNull ProgressBar progressbarDistrict, @NonNull ProgressBar progressbarWard,
      @NonNull Spinner spCity, @NonNull SpinnerReSelectAble spDistrict,
      @NonNull SpinnerReSelectAble spWard, @NonNull TVFontLato tvCity,
      @NonNull TVFontLato tvDistrict) {
    this.rootView = rootView;
    this.edtNumber = edtNumber;
    this.edtStreetName = edtStreetName;
    this.layoutCity = layoutCity;
    this.layoutDistrict = layoutDistrict;
    this.layoutNumber = layoutNumber;
    this.layoutStreetName = layoutStreetName;
    this.layoutWard = layoutWard;
    this.progressbarCity = progressbarCity;
    this.progressbarDistrict = progressbarDistrict;
    this.progressbarWard = progressbarWard;
    this.spCity = spCity;
    this.spDistrict = spDistrict;
    this.spWard = spWard;
    this.tvCity = tvCity;
    this.tvDistrict = tvDistrict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is set, the root is added to parent
    // afterward, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_checkout_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutAddressDetailBinding bind(@NonNull View rootView) {
    // The last ID tried stays in id, so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      // Lookups follow the field order, and the first null ends the search. If both edt_number and
      // sp_ward are missing, only edt_number is reported.
      id = R.id.edt_number;
      EditTextFontLato edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edt_street_name;
      EditTextFontLato edtStreetName = rootView.findViewById(id);
      if (edtStreetName == null) {
        break missingId;
      }

      id = R.id.layout_city;
      LinearLayout layoutCity = rootView.findViewById(id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_district;
      LinearLayout layoutDistrict = rootView.findViewById(id);
      if (layoutDistrict == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = rootView.findViewById(id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_street_name;
      LinearLayout layoutStreetName = rootView.findViewById(id);
      if (layoutStreetName == null) {
        break missingId;
      }

      id = R.id.layout_ward;
      LinearLayout layoutWard = rootView.findViewById(id);
      if (layoutWard == null) {
        break missingId;
      }

      id = R.id.progressbar_city;
      ProgressBar progressbarCity = rootView.findViewById(id);
      if (progressbarCity == null) {
        break missingId;
      }

      id = R.id.progressbar_district;
      ProgressBar progressbarDistrict = rootView.findViewById(id);
      if (progressbarDistrict == null) {
        break missingId;
      }

      id = R.id.progressbar_ward;
      ProgressBar progressbarWard = rootView.findViewById(id);
      if (progressbarWard == null) {
        break missingId;
      }

      id = R.id.sp_city;
      Spinner spCity = rootView.findViewById(id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.sp_district;
      // The view under sp_district must be a SpinnerReSelectAble. The implicit cast of
      // findViewById's generic result throws ClassCastException if it is not.
      SpinnerReSelectAble spDistrict = rootView.findViewById(id);
      if (spDistrict == null) {
        break missingId;
      }

      id = R.id.sp_ward;
      SpinnerReSelectAble spWard = rootView.findViewById(id);
      if (spWard == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TVFontLato tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TVFontLato tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found. A root of another
      // type therefore shows up as a ClassCastException, not as a missing-ID error.
      return new LayoutCheckoutAddressDetailBinding((LinearLayout) rootView, edtNumber,
          edtStreetName, layoutCity, layoutDistrict, layoutNumber, layoutStreetName, layoutWard,
          progressbarCity, progressbarDistrict, progressbarWard, spCity, spDistrict, spWard, tvCity,
          tvDistrict);
    }
    // For example, if tv_district alone is absent, id is R.id.tv_district, and the
    // NullPointerException message ends with that ID's package:id/tv_district resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
