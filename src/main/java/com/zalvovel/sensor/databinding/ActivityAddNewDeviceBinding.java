/*
 * Holds typed references to the views of the activity_add_new_device layout, including two
 * IndicatorSeekBar widgets and the included toolbar. inflate creates the tree and passes its root
 * to bind, which checks twenty-one ids one after another and constructs the binding only if all
 * are found. Lookups stop at the first absent id, and that id is named in a NullPointerException,
 * so a partly built binding never escapes. getRoot returns the same view bind received, cast to
 * ConstraintLayout.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityAddNewDeviceBinding implements ViewBinding {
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
  public final TextView externalDeviceRange;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView6;

  @NonNull
  public final View lineView7;

  @NonNull
  public final IndicatorSeekBar paramRange;

  @NonNull
  public final ProgressBar saveNewPasswordProgressView;

  @NonNull
  public final TextView sensorParamTextView;

  @NonNull
  public final IndicatorSeekBar sensorRange;

  @NonNull
  public final RecyclerView smartSensorRecyclerView;

  @NonNull
  public final TextView smartSensorTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText userNameEditTextView;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityAddNewDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull EditText dateTimeEditTextView,
      @NonNull TextView dateTimeTextView, @NonNull EditText deviceIdEditTextView,
      @NonNull TextView deviceIdTextView, @NonNull TextView deviceNameTextView,
      @NonNull TextView externalDeviceRange, @NonNull View lineView3, @NonNull View lineView6,
      @NonNull View lineView7, @NonNull IndicatorSeekBar paramRange,
      @NonNull ProgressBar saveNewPasswordProgressView, @NonNull TextView sensorParamTextView,
      @NonNull IndicatorSeekBar sensorRange, @NonNull RecyclerView smartSensorRecyclerView,
      @NonNull TextView smartSensorTextView, @NonNull Button submitButton,
      @NonNull EditText userNameEditTextView, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.dateTimeEditTextView = dateTimeEditTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.deviceIdEditTextView = deviceIdEditTextView;
    this.deviceIdTextView = deviceIdTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.externalDeviceRange = externalDeviceRange;
    this.lineView3 = lineView3;
    this.lineView6 = lineView6;
    this.lineView7 = lineView7;
    this.paramRange = paramRange;
    this.saveNewPasswordProgressView = saveNewPasswordProgressView;
    this.sensorParamTextView = sensorParamTextView;
    this.sensorRange = sensorRange;
    this.smartSensorRecyclerView = smartSensorRecyclerView;
    this.smartSensorTextView = smartSensorTextView;
    this.submitButton = submitButton;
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
  public static ActivityAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller must add it to a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching, which
    // keeps the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_add_new_device, parent, false);
    // A parent is required whenever this flag is true, since addView is called on it without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; if
    // everything up to lineView7 exists but paramRange does not, id holds R.id.paramRange and the
    // remaining ten ids are never searched.
    missingId: {
      id = R.id.customToolbar;
      // The toolbar is checked first, so a layout without it fails on R.id.customToolbar before
      // any other view is looked up.
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      // CustomToolbarBinding.bind is called only after the toolbar view is known to be present,
      // and it runs before the remaining lookups.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.dateTimeEditTextView;
      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, and with a duplicate id the first match it returns is used.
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

      id = R.id.externalDeviceRange;
      TextView externalDeviceRange = rootView.findViewById(id);
      if (externalDeviceRange == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = rootView.findViewById(id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.lineView6;
      View lineView6 = rootView.findViewById(id);
      if (lineView6 == null) {
        break missingId;
      }

      id = R.id.lineView7;
      View lineView7 = rootView.findViewById(id);
      if (lineView7 == null) {
        break missingId;
      }

      id = R.id.paramRange;
      // findViewById is generic, so the cast to IndicatorSeekBar happens at this assignment; a
      // view of another class under this id throws ClassCastException rather than the missing-id
      // error.
      IndicatorSeekBar paramRange = rootView.findViewById(id);
      if (paramRange == null) {
        break missingId;
      }

      id = R.id.saveNewPasswordProgressView;
      ProgressBar saveNewPasswordProgressView = rootView.findViewById(id);
      if (saveNewPasswordProgressView == null) {
        break missingId;
      }

      id = R.id.sensorParamTextView;
      TextView sensorParamTextView = rootView.findViewById(id);
      if (sensorParamTextView == null) {
        break missingId;
      }

      id = R.id.sensorRange;
      IndicatorSeekBar sensorRange = rootView.findViewById(id);
      if (sensorRange == null) {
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

      id = R.id.submitButton;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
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

      // Reached only after all twenty-one lookups found a view; the ConstraintLayout cast throws
      // ClassCastException if the root is some other view type.
      return new ActivityAddNewDeviceBinding((ConstraintLayout) rootView, binding_customToolbar,
          dateTimeEditTextView, dateTimeTextView, deviceIdEditTextView, deviceIdTextView,
          deviceNameTextView, externalDeviceRange, lineView3, lineView6, lineView7, paramRange,
          saveNewPasswordProgressView, sensorParamTextView, sensorRange, smartSensorRecyclerView,
          smartSensorTextView, submitButton, userNameEditTextView, view2, view3, view4);
    }
    // getResourceName gives a name like package:id/paramRange for the example above, and that
    // single name is the whole report, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
