/*
 * Gives typed access to the custom_pair_device_item layout: its ConstraintLayout root plus a
 * button, a text view, a card view and an image view found by id. inflate builds the item,
 * optionally adds it to a parent, and hands the root to bind. bind checks the four ids in order,
 * then either returns the binding or throws naming the first missing id.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomPairDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final CardView sensorCardView;

  @NonNull
  public final ImageView sensorImageView;

  private CustomPairDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button connectButton, @NonNull TextView deviceNameTextView,
      @NonNull CardView sensorCardView, @NonNull ImageView sensorImageView) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.deviceNameTextView = deviceNameTextView;
    this.sensorCardView = sensorCardView;
    this.sensorImageView = sensorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPairDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false; the caller adds getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPairDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the item root that bind needs, not parent.
    View root = inflater.inflate(R.layout.custom_pair_device_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPairDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.connectButton;
      // Typed Button, so an element with this id of another type makes the assignment throw
      // ClassCastException.
      Button connectButton = rootView.findViewById(id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = rootView.findViewById(id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.sensorCardView;
      CardView sensorCardView = rootView.findViewById(id);
      if (sensorCardView == null) {
        break missingId;
      }

      id = R.id.sensorImageView;
      ImageView sensorImageView = rootView.findViewById(id);
      if (sensorImageView == null) {
        break missingId;
      }

      // All four views were found; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new CustomPairDeviceItemBinding((ConstraintLayout) rootView, connectButton,
          deviceNameTextView, sensorCardView, sensorImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
