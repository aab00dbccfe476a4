/*
 * Wraps the activity_edit_device_details layout and exposes its required views as final fields,
 * including a RecyclerView, a Button, a ProgressBar and a nested CustomToolbarBinding. Inflation
 * through either inflate overload ends in bind, which resolves each id under the root in field
 * order and wraps the toolbar view in its own binding. bind builds the object only when no lookup
 * is null. Instances never change after construction, and getRoot returns the root that bind
 * searched.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityEditDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText dateTimeEditTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final EditText deviceIdEditTextView;

  @NonNull
  public final TextView deviceIdTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final View lineView3;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar saveNewPasswordProgressView;

  @NonNull
  public final RecyclerView smartSensorRecyclerView;

  @NonNull
  public final TextView smartSensorTextView;

  @NonNull
  public final EditText userNameEditTextView;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityEditDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull EditText dateTimeEditTextView,
      @NonNull TextView dateTimeTextView, @NonNull EditText deviceIdEditTextView,
      @NonNull TextView deviceIdTextView, @NonNull TextView deviceNameTextView,
      @NonNull View lineView3, @NonNull Button saveButton,
      @NonNull ProgressBar saveNewPasswordProgressView,
      @NonNull RecyclerView smartSensorRecyclerView, @NonNull TextView smartSensorTextView,
      @NonNull EditText userNameEditTextView, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.dateTimeEditTextView = dateTimeEditTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.deviceIdEditTextView = deviceIdEditTextView;
    this.deviceIdTextView = deviceIdTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.lineView3 = lineView3;
    this.saveButton = saveButton;
    this.saveNewPasswordProgressView = saveNewPasswordProgressView;
    this.smartSensorRecyclerView = smartSensorRecyclerView;
    this.smartSensorTextView = smartSensorTextView;
    this.userNameEditTextView = userNameEditTextView;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so any layout_*
    // attributes on it are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView below when
    // asked, so attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from this labeled block is the only way to reach the throw after it, so id then
    // holds the first missing view's id. For example, if smartSensorRecyclerView is absent, the
    // lookups through saveNewPasswordProgressView succeed, id is set to
    // R.id.smartSensorRecyclerView, and the later lookups never run.
    missingId: {
      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.dateTimeEditTextView;
      EditText dateTimeEditTextView = rootView.findViewById(id);
      if (dateTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.dateTimeTextView;
      TextView dateTimeTextView = rootView.findViewById(id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.deviceIdEditTextView;
      EditText deviceIdEditTextView = rootView.findViewById(id);
      if (deviceIdEditTextView == null) {
        break missingId;
      }

      id = R.id.deviceIdTextView;
      TextView deviceIdTextView = rootView.findViewById(id);
      if (deviceIdTextView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = rootView.findViewById(id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = rootView.findViewById(id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveNewPasswordProgressView;
      ProgressBar saveNewPasswordProgressView = rootView.findViewById(id);
      if (saveNewPasswordProgressView == null) {
        break missingId;
      }

      id = R.id.smartSensorRecyclerView;
      // The generic findViewById casts at this assignment, so a non-RecyclerView under this id
      // throws ClassCastException here rather than returning null.
      RecyclerView smartSensorRecyclerView = rootView.findViewById(id);
      if (smartSensorRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartSensorTextView;
      TextView smartSensorTextView = rootView.findViewById(id);
      if (smartSensorTextView == null) {
        break missingId;
      }

      id = R.id.userNameEditTextView;
      EditText userNameEditTextView = rootView.findViewById(id);
      if (userNameEditTextView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a missing view is reported before a
      // wrong root class is.
      return new ActivityEditDeviceDetailsBinding((ConstraintLayout) rootView, binding_customToolbar,
          dateTimeEditTextView, dateTimeTextView, deviceIdEditTextView, deviceIdTextView,
          deviceNameTextView, lineView3, saveButton, saveNewPasswordProgressView,
          smartSensorRecyclerView, smartSensorTextView, userNameEditTextView, view2, view3, view4);
    }
    // The message carries the resolved name, such as "com.zalvovel.sensor:id/view4", rather than
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A gap in the layout ends here as an exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
