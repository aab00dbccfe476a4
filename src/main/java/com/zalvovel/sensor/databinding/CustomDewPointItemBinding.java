/*
 * Gives typed access to the eight views of the custom_dew_point_item layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the layout, optionally add it to a parent, and
 * pass its root to bind. bind looks up each view by id in a fixed order and stops at the first one
 * that is missing, throwing with that id's resource name. Otherwise it returns a binding holding
 * the root and all eight views.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomDewPointItemBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; every view field below was found from it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dewPointUnitTextView;

  @NonNull
  public final TextView dewPointValueTextView;

  @NonNull
  public final TextView humidityUnitTextView;

  @NonNull
  public final TextView humidityValueTextView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final CardView reportsCardView;

  @NonNull
  public final TextView temperatureUnitTextView;

  @NonNull
  public final TextView temperatureValueTextView;

  private CustomDewPointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dewPointUnitTextView, @NonNull TextView dewPointValueTextView,
      @NonNull TextView humidityUnitTextView, @NonNull TextView humidityValueTextView,
      @NonNull ImageView nextImageView, @NonNull CardView reportsCardView,
      @NonNull TextView temperatureUnitTextView, @NonNull TextView temperatureValueTextView) {
    this.rootView = rootView;
    this.dewPointUnitTextView = dewPointUnitTextView;
    this.dewPointValueTextView = dewPointValueTextView;
    this.humidityUnitTextView = humidityUnitTextView;
    this.humidityValueTextView = humidityValueTextView;
    this.nextImageView = nextImageView;
    this.reportsCardView = reportsCardView;
    this.temperatureUnitTextView = temperatureUnitTextView;
    this.temperatureValueTextView = temperatureValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDewPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent and nothing attached, leaving the caller to
    // add getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDewPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent while leaving it unattached.
    View root = inflater.inflate(R.layout.custom_dew_point_item, parent, false);
    // Attaching here rather than in the inflater keeps the inflated root as the value handed to
    // bind; parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDewPointItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Each lookup that returns null breaks out of this labelled block, skipping the constructor
    // and falling through to the exception below.
    missingId: {
      id = R.id.dewPointUnitTextView;
      TextView dewPointUnitTextView = rootView.findViewById(id);
      if (dewPointUnitTextView == null) {
        break missingId;
      }

      id = R.id.dewPointValueTextView;
      TextView dewPointValueTextView = rootView.findViewById(id);
      if (dewPointValueTextView == null) {
        break missingId;
      }

      id = R.id.humidityUnitTextView;
      TextView humidityUnitTextView = rootView.findViewById(id);
      if (humidityUnitTextView == null) {
        break missingId;
      }

      id = R.id.humidityValueTextView;
      TextView humidityValueTextView = rootView.findViewById(id);
      if (humidityValueTextView == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = rootView.findViewById(id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.reportsCardView;
      CardView reportsCardView = rootView.findViewById(id);
      if (reportsCardView == null) {
        break missingId;
      }

      id = R.id.temperatureUnitTextView;
      TextView temperatureUnitTextView = rootView.findViewById(id);
      if (temperatureUnitTextView == null) {
        break missingId;
      }

      id = R.id.temperatureValueTextView;
      TextView temperatureValueTextView = rootView.findViewById(id);
      if (temperatureValueTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CustomDewPointItemBinding((ConstraintLayout) rootView, dewPointUnitTextView,
          dewPointValueTextView, humidityUnitTextView, humidityValueTextView, nextImageView,
          reportsCardView, temperatureUnitTextView, temperatureValueTextView);
    }
    // id holds the last id assigned before the break, so if reportsCardView is missing the message
    // carries the resource name of R.id.reportsCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
