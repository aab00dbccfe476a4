/*
 * Holds typed references to every view in the activity_edit_peripheral layout, so callers can use
 * them without repeated lookups. An instance is made either by inflate, which builds the view tree
 * from the layout and then passes its root to bind, or by bind alone when the tree already exists.
 * bind finds each view by ID once, wraps the included toolbar in its own binding, and hands
 * everything to the private constructor. After that the object cannot change, since every field is
 * final.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mohammedalaa.seekbar.DoubleValueSeekBarView;
import com.zalvovel.sensor.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot; instances come
 * only from bind, because the constructor is private.
 */
public final class ActivityEditPeripheralBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is typed as
   * ConstraintLayout because bind casts the view it is given, so a root of another type fails
   * there before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSensorView;

  @NonNull
  public final AppCompatImageView chkState;

  /**
   * A nested binding for the included toolbar layout rather than a plain view, so the toolbar's
   * children are reached through that object's own fields.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText deviceDescriptionEditTextView;

  @NonNull
  public final TextView deviceDescriptionTextView;

  @NonNull
  public final TextView deviceStateTextView;

  @NonNull
  public final TextView deviceTempSensorTextView;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references, so changing it affects several views at once.
   */
  @NonNull
  public final Group groupState;

  @NonNull
  public final TextView maxValueTextView;

  @NonNull
  public final TextView minValueTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final NestedScrollView nestedDetails;

  @NonNull
  public final EditText peripheralEditTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDetails;

  @NonNull
  public final FrameLayout saveExternalDevice;

  @NonNull
  public final DoubleValueSeekBarView seekBarParam;

  @NonNull
  public final TextView sensorParamTextView;

  @NonNull
  public final RecyclerView smartSensorRecyclerView;

  @NonNull
  public final TextView smartSensorTextView;

  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Only stores the references it receives and does no lookups or checks of its own; the non-null
   * promise on each field rests on bind having checked every argument first.
   */
  private ActivityEditPeripheralBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSensorView, @NonNull AppCompatImageView chkState,
      @NonNull CustomToolbarBinding customToolbar, @NonNull EditText deviceDescriptionEditTextView,
      @NonNull TextView deviceDescriptionTextView, @NonNull TextView deviceStateTextView,
      @NonNull TextView deviceTempSensorTextView, @NonNull Group groupState,
      @NonNull TextView maxValueTextView, @NonNull TextView minValueTextView,
      @NonNull TextView nameTextView, @NonNull NestedScrollView nestedDetails,
      @NonNull EditText peripheralEditTextView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarDetails, @NonNull FrameLayout saveExternalDevice,
      @NonNull DoubleValueSeekBarView seekBarParam, @NonNull TextView sensorParamTextView,
      @NonNull RecyclerView smartSensorRecyclerView, @NonNull TextView smartSensorTextView,
      @NonNull AppCompatButton updateButton, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.addSensorView = addSensorView;
    this.chkState = chkState;
    this.customToolbar = customToolbar;
    this.deviceDescriptionEditTextView = deviceDescriptionEditTextView;
    this.deviceDescriptionTextView = deviceDescriptionTextView;
    this.deviceStateTextView = deviceStateTextView;
    this.deviceTempSensorTextView = deviceTempSensorTextView;
    this.groupState = groupState;
    this.maxValueTextView = maxValueTextView;
    this.minValueTextView = minValueTextView;
    this.nameTextView = nameTextView;
    this.nestedDetails = nestedDetails;
    this.peripheralEditTextView = peripheralEditTextView;
    this.progressBar = progressBar;
    this.progressBarDetails = progressBarDetails;
    this.saveExternalDevice = saveExternalDevice;
    this.seekBarParam = seekBarParam;
    this.sensorParamTextView = sensorParamTextView;
    this.smartSensorRecyclerView = smartSensorRecyclerView;
    this.smartSensorTextView = smartSensorTextView;
    this.updateButton = updateButton;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the exact view passed to bind, the top of the tree that contains every other field's
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the new root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityEditPeripheralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPeripheralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent; passing parent still lets the inflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.activity_edit_peripheral, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths end in bind, so they share the same missing-view check and the same
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityEditPeripheralBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and stops at the first one that is missing.
    int id;
    // id is set before each lookup and is not changed by the break, so after the block it holds
    // the ID of the first view not found; for example, if addSensorView and chkState are found but
    // customToolbar is not, id ends as R.id.customToolbar.
    missingId: {
      id = R.id.addSensorView;
      TextView addSensorView = rootView.findViewById(id);
      if (addSensorView == null) {
        break missingId;
      }

      id = R.id.chkState;
      AppCompatImageView chkState = rootView.findViewById(id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      // The toolbar's root is found by ID like any other view and then passed to
      // CustomToolbarBinding.bind to build the nested binding; that call runs before any later ID
      // is checked.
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

      id = R.id.deviceStateTextView;
      TextView deviceStateTextView = rootView.findViewById(id);
      if (deviceStateTextView == null) {
        break missingId;
      }

      id = R.id.deviceTempSensorTextView;
      TextView deviceTempSensorTextView = rootView.findViewById(id);
      if (deviceTempSensorTextView == null) {
        break missingId;
      }

      id = R.id.groupState;
      Group groupState = rootView.findViewById(id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.maxValueTextView;
      TextView maxValueTextView = rootView.findViewById(id);
      if (maxValueTextView == null) {
        break missingId;
      }

      id = R.id.minValueTextView;
      TextView minValueTextView = rootView.findViewById(id);
      if (minValueTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nestedDetails;
      NestedScrollView nestedDetails = rootView.findViewById(id);
      if (nestedDetails == null) {
        break missingId;
      }

      id = R.id.peripheralEditTextView;
      EditText peripheralEditTextView = rootView.findViewById(id);
      if (peripheralEditTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDetails;
      ProgressBar progressBarDetails = rootView.findViewById(id);
      if (progressBarDetails == null) {
        break missingId;
      }

      id = R.id.saveExternalDevice;
      FrameLayout saveExternalDevice = rootView.findViewById(id);
      if (saveExternalDevice == null) {
        break missingId;
      }

      id = R.id.seekBarParam;
      DoubleValueSeekBarView seekBarParam = rootView.findViewById(id);
      if (seekBarParam == null) {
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

      id = R.id.updateButton;
      AppCompatButton updateButton = rootView.findViewById(id);
      if (updateButton == null) {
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

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast here, so a root that is not
      // a ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ActivityEditPeripheralBinding((ConstraintLayout) rootView, addSensorView, chkState,
          binding_customToolbar, deviceDescriptionEditTextView, deviceDescriptionTextView,
          deviceStateTextView, deviceTempSensorTextView, groupState, maxValueTextView,
          minValueTextView, nameTextView, nestedDetails, peripheralEditTextView, progressBar,
          progressBarDetails, saveExternalDevice, seekBarParam, sensorParamTextView,
          smartSensorRecyclerView, smartSensorTextView, updateButton, view3, view4, view5);
    }
    // Reached only through a break; turns the numeric ID left in id into its full resource name,
    // so the message names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so no caller ever gets an object whose
    // @NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
