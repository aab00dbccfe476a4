/*
 * Gives typed access to ten views of the custom_link_device_item layout, whose root must be a
 * ConstraintLayout. inflate builds the layout with an optional parent, attaches it only on
 * request, and passes the root to bind. bind resolves the ten ids one by one in a fixed order. A
 * null result for any of them ends the search and raises an exception naming that id; otherwise
 * the root and the ten views go into a new binding.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomLinkDeviceItemBinding implements ViewBinding {
  /**
   * Root of the item, exposed by getRoot; the ten view fields are all found from it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSwitchOnOff;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final CardView linkDeviceCardView;

  @NonNull
  public final Button linkTextView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView outputNumberTextView;

  @NonNull
  public final TextView paramNameTextView;

  @NonNull
  public final ImageView sensorImageView;

  @NonNull
  public final Button unlinkTextView;

  private CustomLinkDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSwitchOnOff, @NonNull TextView deviceNameTextView,
      @NonNull LinearLayout layoutControls, @NonNull CardView linkDeviceCardView,
      @NonNull Button linkTextView, @NonNull TextView numberTextView,
      @NonNull TextView outputNumberTextView, @NonNull TextView paramNameTextView,
      @NonNull ImageView sensorImageView, @NonNull Button unlinkTextView) {
    this.rootView = rootView;
    this.btnSwitchOnOff = btnSwitchOnOff;
    this.deviceNameTextView = deviceNameTextView;
    this.layoutControls = layoutControls;
    this.linkDeviceCardView = linkDeviceCardView;
    this.linkTextView = linkTextView;
    this.numberTextView = numberTextView;
    this.outputNumberTextView = outputNumberTextView;
    this.paramNameTextView = paramNameTextView;
    this.sensorImageView = sensorImageView;
    this.unlinkTextView = unlinkTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLinkDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller has to add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinkDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.custom_link_device_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLinkDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btnSwitchOnOff;
      // findViewById searches rootView and its descendants and the result is cast to the declared
      // type, so an element with this id of another type causes a ClassCastException instead of
      // the missing-id error.
      AppCompatImageView btnSwitchOnOff = rootView.findViewById(id);
      if (btnSwitchOnOff == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = rootView.findViewById(id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.layoutControls;
      LinearLayout layoutControls = rootView.findViewById(id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.linkDeviceCardView;
      CardView linkDeviceCardView = rootView.findViewById(id);
      if (linkDeviceCardView == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      // linkTextView and unlinkTextView are typed Button, so the elements carrying these ids in
      // the layout must be a Button or a subclass.
      Button linkTextView = rootView.findViewById(id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = rootView.findViewById(id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.outputNumberTextView;
      TextView outputNumberTextView = rootView.findViewById(id);
      if (outputNumberTextView == null) {
        break missingId;
      }

      id = R.id.paramNameTextView;
      TextView paramNameTextView = rootView.findViewById(id);
      if (paramNameTextView == null) {
        break missingId;
      }

      id = R.id.sensorImageView;
      ImageView sensorImageView = rootView.findViewById(id);
      if (sensorImageView == null) {
        break missingId;
      }

      id = R.id.unlinkTextView;
      Button unlinkTextView = rootView.findViewById(id);
      if (unlinkTextView == null) {
        break missingId;
      }

      // Only reached with all ten views non-null, which matches the @NonNull promise on every
      // field.
      return new CustomLinkDeviceItemBinding((ConstraintLayout) rootView, btnSwitchOnOff,
          deviceNameTextView, layoutControls, linkDeviceCardView, linkTextView, numberTextView,
          outputNumberTextView, paramNameTextView, sensorImageView, unlinkTextView);
    }
    // Example: if sensorImageView is not found, the eight earlier lookups succeeded, id equals
    // R.id.sensorImageView, and its resource name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
