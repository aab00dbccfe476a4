/*
 * Holds typed references to the views of the activity_add_external_device layout so callers need
 * no lookups of their own. inflate builds the view tree and hands its root to bind, which looks up
 * each required id in a fixed order and wraps the included toolbar with CustomToolbarBinding. Only
 * then does it construct the object, so every looked-up view is non-null once an instance exists.
 * A layout missing any of those ids makes bind throw a NullPointerException that names the first
 * absent id.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityAddExternalDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSensorView;

  /**
   * A nested binding for the included toolbar rather than a View; its own fields come from
   * CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText deviceDescriptionEditTextView;

  @NonNull
  public final TextView deviceDescriptionTextView;

  @NonNull
  public final TextView deviceTempSensorTextView;

  @NonNull
  public final View lineView7;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout saveExternalDevice;

  @NonNull
  public final TextView sensorParamTextView;

  @NonNull
  public final RecyclerView smartSensorRecyclerView;

  @NonNull
  public final TextView smartSensorTextView;

  @NonNull
  public final EditText userNameEditTextView;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  private ActivityAddExternalDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSensorView, @NonNull CustomToolbarBinding customToolbar,
      @NonNull EditText deviceDescriptionEditTextView, @NonNull TextView deviceDescriptionTextView,
      @NonNull TextView deviceTempSensorTextView, @NonNull View lineView7,
      @NonNull TextView nameTextView, @NonNull ProgressBar progressBar, @NonNull Button saveButton,
      @NonNull FrameLayout saveExternalDevice, @NonNull TextView sensorParamTextView,
      @NonNull RecyclerView smartSensorRecyclerView, @NonNull TextView smartSensorTextView,
      @NonNull EditText userNameEditTextView, @NonNull View view3, @NonNull View view4,
      @NonNull View view6) {
    this.rootView = rootView;
    this.addSensorView = addSensorView;
    this.customToolbar = customToolbar;
    this.deviceDescriptionEditTextView = deviceDescriptionEditTextView;
    this.deviceDescriptionTextView = deviceDescriptionTextView;
    this.deviceTempSensorTextView = deviceTempSensorTextView;
    this.lineView7 = lineView7;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.saveExternalDevice = saveExternalDevice;
    this.sensorParamTextView = sensorParamTextView;
    this.smartSensorRecyclerView = smartSensorRecyclerView;
    this.smartSensorTextView = smartSensorTextView;
    this.userNameEditTextView = userNameEditTextView;
    this.view3 = view3;
    this.view4 = view4;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExternalDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExternalDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent still supplies layout params for the root, and
    // attaching is done separately below so bind always receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_external_device, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExternalDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id holding
    // exactly that id; if every view up to nameTextView exists but progressBar does not, id equals
    // R.id.progressBar after the break and later views are never searched.
    missingId: {
      id = R.id.addSensorView;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree counts, and the first match it returns is the one kept.
      TextView addSensorView = rootView.findViewById(id);
      if (addSensorView == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      // The toolbar is found as a plain View first and is wrapped by CustomToolbarBinding.bind
      // only once it is known to exist.
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.deviceDescriptionEditTextView;
      EditText deviceDescriptionEditTextView = rootView.findViewById(id);
      if (deviceDescriptionEditTextView == null) {
        break missingId;
      }

      id = R.id.deviceDescriptionTextView;
      TextView deviceDescriptionTextView = rootView.findViewById(id);
      if (deviceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.deviceTempSensorTextView;
      TextView deviceTempSensorTextView = rootView.findViewById(id);
      if (deviceTempSensorTextView == null) {
        break missingId;
      }

      id = R.id.lineView7;
      View lineView7 = rootView.findViewById(id);
      if (lineView7 == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveExternalDevice;
      FrameLayout saveExternalDevice = rootView.findViewById(id);
      if (saveExternalDevice == null) {
        break missingId;
      }

      id = R.id.sensorParamTextView;
      TextView sensorParamTextView = rootView.findViewById(id);
      if (sensorParamTextView == null) {
        break missingId;
      }

      id = R.id.smartSensorRecyclerView;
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

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new ActivityAddExternalDeviceBinding((ConstraintLayout) rootView, addSensorView,
          binding_customToolbar, deviceDescriptionEditTextView, deviceDescriptionTextView,
          deviceTempSensorTextView, lineView7, nameTextView, progressBar, saveButton,
          saveExternalDevice, sensorParamTextView, smartSensorRecyclerView, smartSensorTextView,
          userNameEditTextView, view3, view4, view6);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // progressBar example above yields Missing required view with ID: package:id/progressBar, and
    // only the first missing id is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
