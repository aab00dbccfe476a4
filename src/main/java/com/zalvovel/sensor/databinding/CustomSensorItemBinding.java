/*
 * Holds direct references to the eight named views of the custom_sensor_item layout so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each view by id in a fixed order, then either returns a fully populated
 * instance or throws an error naming the first id it could not find. Instances never change after
 * construction, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomSensorItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dataTimeTextView;

  @NonNull
  public final AppCompatImageView editImageView;

  @NonNull
  public final AppCompatTextView numberTextView;

  @NonNull
  public final AppCompatImageView removeImageview;

  @NonNull
  public final CardView sensorCardView;

  @NonNull
  public final AppCompatImageView sensorImageView;

  /**
   * Typed as a plain TextView, unlike numberTextView and dataTimeTextView, so only TextView
   * methods are reachable through it without a cast.
   */
  @NonNull
  public final TextView sensorNameTextView;

  @NonNull
  public final AppCompatImageView updateImageView;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private CustomSensorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dataTimeTextView, @NonNull AppCompatImageView editImageView,
      @NonNull AppCompatTextView numberTextView, @NonNull AppCompatImageView removeImageview,
      @NonNull CardView sensorCardView, @NonNull AppCompatImageView sensorImageView,
      @NonNull TextView sensorNameTextView, @NonNull AppCompatImageView updateImageView) {
    this.rootView = rootView;
    this.dataTimeTextView = dataTimeTextView;
    this.editImageView = editImageView;
    this.numberTextView = numberTextView;
    this.removeImageview = removeImageview;
    this.sensorCardView = sensorCardView;
    this.sensorImageView = sensorImageView;
    this.sensorNameTextView = sensorNameTextView;
    this.updateImageView = updateImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and false means it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root itself; the parent, if any,
    // only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSensorItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the end of this labeled block to the error path; only a run
    // where all eight lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.dataTimeTextView;
      AppCompatTextView dataTimeTextView = rootView.findViewById(id);
      if (dataTimeTextView == null) {
        break missingId;
      }

      id = R.id.editImageView;
      AppCompatImageView editImageView = rootView.findViewById(id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      AppCompatTextView numberTextView = rootView.findViewById(id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.removeImageview;
      AppCompatImageView removeImageview = rootView.findViewById(id);
      if (removeImageview == null) {
        break missingId;
      }

      id = R.id.sensorCardView;
      CardView sensorCardView = rootView.findViewById(id);
      if (sensorCardView == null) {
        break missingId;
      }

      id = R.id.sensorImageView;
      AppCompatImageView sensorImageView = rootView.findViewById(id);
      if (sensorImageView == null) {
        break missingId;
      }

      id = R.id.sensorNameTextView;
      TextView sensorNameTextView = rootView.findViewById(id);
      if (sensorNameTextView == null) {
        break missingId;
      }

      id = R.id.updateImageView;
      AppCompatImageView updateImageView = rootView.findViewById(id);
      if (updateImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new CustomSensorItemBinding((ConstraintLayout) rootView, dataTimeTextView,
          editImageView, numberTextView, removeImageview, sensorCardView, sensorImageView,
          sensorNameTextView, updateImageView);
    }
    // getResourceName gives the full name, e.g. "com.zalvovel.sensor:id/editImageView" when
    // editImageView is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named; with both numberTextView and
    // sensorCardView absent, id still holds numberTextView's id when control arrives here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
