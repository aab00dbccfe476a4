/*
 * Wraps the custom_peripheral_item layout so callers reach its nine child views through typed
 * final fields instead of repeated lookups. Unlike the layouts whose root doubles as a field, the
 * root here is reachable only through getRoot, and constrainDevice is a child found by id. The
 * inflate methods and bind share one path: inflate, optionally attach, then bind checks every
 * child and either builds the object or throws for the first absent id.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomPeripheralItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field points at it, and it is cast to ConstraintLayout only
   * after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSwitchOnOff;

  /**
   * Located by id like the other children, not taken from the root, so the layout must contain a
   * view with this id.
   */
  @NonNull
  public final ConstraintLayout constrainDevice;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final RadioButton radioDevice;

  @NonNull
  public final ImageView removeImageview;

  @NonNull
  public final CardView sensorCardView;

  @NonNull
  public final Button updateButton;

  private CustomPeripheralItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSwitchOnOff,
      @NonNull ConstraintLayout constrainDevice, @NonNull TextView deviceNameTextView,
      @NonNull ImageView editImageView, @NonNull TextView numberTextView,
      @NonNull RadioButton radioDevice, @NonNull ImageView removeImageview,
      @NonNull CardView sensorCardView, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.btnSwitchOnOff = btnSwitchOnOff;
    this.constrainDevice = constrainDevice;
    this.deviceNameTextView = deviceNameTextView;
    this.editImageView = editImageView;
    this.numberTextView = numberTextView;
    this.radioDevice = radioDevice;
    this.removeImageview = removeImageview;
    this.sensorCardView = sensorCardView;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPeripheralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPeripheralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is wanted. This keeps the return value the
    // inflated root that bind needs, while a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.custom_peripheral_item, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPeripheralItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in this order, and id is overwritten before each one, so the exception
      // always names the first id in this sequence whose view is missing. Because findViewById is
      // generic, a view with the right id but an incompatible class fails here with
      // ClassCastException instead.
      id = R.id.btnSwitchOnOff;
      AppCompatImageView btnSwitchOnOff = rootView.findViewById(id);
      if (btnSwitchOnOff == null) {
        break missingId;
      }

      id = R.id.constrainDevice;
      ConstraintLayout constrainDevice = rootView.findViewById(id);
      if (constrainDevice == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = rootView.findViewById(id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.editImageView;
      ImageView editImageView = rootView.findViewById(id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = rootView.findViewById(id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.radioDevice;
      RadioButton radioDevice = rootView.findViewById(id);
      if (radioDevice == null) {
        break missingId;
      }

      id = R.id.removeImageview;
      ImageView removeImageview = rootView.findViewById(id);
      if (removeImageview == null) {
        break missingId;
      }

      id = R.id.sensorCardView;
      CardView sensorCardView = rootView.findViewById(id);
      if (sensorCardView == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      // The root cast happens only here, after all nine lookups pass, so a root of the wrong class
      // is reported only when every child is present.
      return new CustomPeripheralItemBinding((ConstraintLayout) rootView, btnSwitchOnOff,
          constrainDevice, deviceNameTextView, editImageView, numberTextView, radioDevice,
          removeImageview, sensorCardView, updateButton);
    }
    // For example, with radioDevice and updateButton both absent, the loop breaks at radioDevice,
    // and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
