/*
 * Gives typed, final references to the widgets of the external-device screen, so callers need no
 * ID lookups of their own. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout resource and hands its root to bind. bind looks up thirty-one descendants by
 * ID, one after another, and passes them with the root to the private constructor only when all
 * are found. A missing view ends in an exception rather than a partly filled binding, and each
 * instance stays tied to the one view tree it was bound from.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Instances exist only through bind, because the constructor is private. The public fields are
 * final, so a binding never moves to another view, and a re-inflated layout needs a fresh binding.
 */
public final class ActivityExternalDeviceBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. It is the exact view passed to bind, narrowed to
   * ConstraintLayout, so it is the top of the tree in which every other field was found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final AppCompatImageView chkState;

  @NonNull
  public final ConstraintLayout constrainDetails;

  @NonNull
  public final EditText dateTimeEditTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final ImageView deleteImageView;

  /**
   * Declared and looked up as a plain TextView despite its name, so callers get only TextView
   * methods on it without a cast.
   */
  @NonNull
  public final TextView deviceIdEditTextView;

  @NonNull
  public final TextView deviceIdTextView;

  @NonNull
  public final TextView deviceParamNameTextView;

  @NonNull
  public final TextView deviceStateTextView;

  @NonNull
  public final ImageView editDevice;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references in the
   * layout; it is a helper, not a parent of those views.
   */
  @NonNull
  public final Group groupstate;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView6;

  @NonNull
  public final View lineView7;

  @NonNull
  public final TextView maxValueTextView;

  @NonNull
  public final TextView minValueTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * One of two ProgressBar fields; this one and saveNewPasswordProgressView come from separate
   * IDs, so showing one leaves the other unchanged.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The seek bar type comes from an external widget library; its lookup fails the same way as any
   * platform view if the layout lacks the ID.
   */
  @NonNull
  public final IndicatorSeekBar rangebar;

  @NonNull
  public final ProgressBar saveNewPasswordProgressView;

  @NonNull
  public final TextView sensorParamTextView;

  @NonNull
  public final TextView setDataRange;

  @NonNull
  public final RecyclerView smartSensorRecyclerView;

  @NonNull
  public final TextView smartSensorTextView;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final Button unlinkDeviceButton;

  /**
   * Like deviceIdEditTextView, typed as TextView whatever its name suggests.
   */
  @NonNull
  public final TextView userNameEditTextView;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Parameter order must match the argument list in bind exactly. Most parameters share types such
   * as TextView or View, so swapping two still compiles but binds each field to the wrong widget.
   */
  private ActivityExternalDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull AppCompatImageView chkState,
      @NonNull ConstraintLayout constrainDetails, @NonNull EditText dateTimeEditTextView,
      @NonNull TextView dateTimeTextView, @NonNull ImageView deleteImageView,
      @NonNull TextView deviceIdEditTextView, @NonNull TextView deviceIdTextView,
      @NonNull TextView deviceParamNameTextView, @NonNull TextView deviceStateTextView,
      @NonNull ImageView editDevice, @NonNull Group groupstate, @NonNull View lineView3,
      @NonNull View lineView6, @NonNull View lineView7, @NonNull TextView maxValueTextView,
      @NonNull TextView minValueTextView, @NonNull TextView nameTextView,
      @NonNull ProgressBar progressBar, @NonNull IndicatorSeekBar rangebar,
      @NonNull ProgressBar saveNewPasswordProgressView, @NonNull TextView sensorParamTextView,
      @NonNull TextView setDataRange, @NonNull RecyclerView smartSensorRecyclerView,
      @NonNull TextView smartSensorTextView, @NonNull TextView tvToolbarTitle,
      @NonNull Button unlinkDeviceButton, @NonNull TextView userNameEditTextView,
      @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.chkState = chkState;
    this.constrainDetails = constrainDetails;
    this.dateTimeEditTextView = dateTimeEditTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.deleteImageView = deleteImageView;
    this.deviceIdEditTextView = deviceIdEditTextView;
    this.deviceIdTextView = deviceIdTextView;
    this.deviceParamNameTextView = deviceParamNameTextView;
    this.deviceStateTextView = deviceStateTextView;
    this.editDevice = editDevice;
    this.groupstate = groupstate;
    this.lineView3 = lineView3;
    this.lineView6 = lineView6;
    this.lineView7 = lineView7;
    this.maxValueTextView = maxValueTextView;
    this.minValueTextView = minValueTextView;
    this.nameTextView = nameTextView;
    this.progressBar = progressBar;
    this.rangebar = rangebar;
    this.saveNewPasswordProgressView = saveNewPasswordProgressView;
    this.sensorParamTextView = sensorParamTextView;
    this.setDataRange = setDataRange;
    this.smartSensorRecyclerView = smartSensorRecyclerView;
    this.smartSensorTextView = smartSensorTextView;
    this.tvToolbarTitle = tvToolbarTitle;
    this.unlinkDeviceButton = unlinkDeviceButton;
    this.userNameEditTextView = userNameEditTextView;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction; repeated calls give the
   * same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout's root-level layout parameters are not
   * applied, since there is no container to build them from.
   */
  @NonNull
  public static ActivityExternalDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityExternalDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while still returning the layout's own root, which bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_external_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns the result of findViewById to a typed local, so a view of an incompatible
   * class raises ClassCastException here. A null result jumps out of the labeled block to the
   * error path, and nothing is returned until every lookup succeeds.
   */
  @NonNull
  public static ActivityExternalDeviceBinding bind(@NonNull View rootView) {
    // Declared before the block so that after a break it still holds the ID whose lookup failed;
    // each step writes id before searching, which keeps that true.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if both backImageView and view5
      // were absent, only backImageView would appear in the message. findViewById also matches
      // rootView itself, not just its descendants.
      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.chkState;
      AppCompatImageView chkState = rootView.findViewById(id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.constrainDetails;
      ConstraintLayout constrainDetails = rootView.findViewById(id);
      if (constrainDetails == null) {
        break missingId;
      }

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

      id = R.id.deleteImageView;
      ImageView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.deviceIdEditTextView;
      TextView deviceIdEditTextView = rootView.findViewById(id);
      if (deviceIdEditTextView == null) {
        break missingId;
      }

      id = R.id.deviceIdTextView;
      TextView deviceIdTextView = rootView.findViewById(id);
      if (deviceIdTextView == null) {
        break missingId;
      }

      id = R.id.deviceParamNameTextView;
      TextView deviceParamNameTextView = rootView.findViewById(id);
      if (deviceParamNameTextView == null) {
        break missingId;
      }

      id = R.id.deviceStateTextView;
      TextView deviceStateTextView = rootView.findViewById(id);
      if (deviceStateTextView == null) {
        break missingId;
      }

      id = R.id.editDevice;
      ImageView editDevice = rootView.findViewById(id);
      if (editDevice == null) {
        break missingId;
      }

      id = R.id.groupstate;
      Group groupstate = rootView.findViewById(id);
      if (groupstate == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rangebar;
      IndicatorSeekBar rangebar = rootView.findViewById(id);
      if (rangebar == null) {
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

      id = R.id.setDataRange;
      TextView setDataRange = rootView.findViewById(id);
      if (setDataRange == null) {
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

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.unlinkDeviceButton;
      Button unlinkDeviceButton = rootView.findViewById(id);
      if (unlinkDeviceButton == null) {
        break missingId;
      }

      id = R.id.userNameEditTextView;
      TextView userNameEditTextView = rootView.findViewById(id);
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

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout yields
      // ClassCastException instead of the missing-view error. A root from inflate is the layout's
      // own root; a direct bind caller must pass that same top-level view.
      return new ActivityExternalDeviceBinding((ConstraintLayout) rootView, backImageView, chkState,
          constrainDetails, dateTimeEditTextView, dateTimeTextView, deleteImageView,
          deviceIdEditTextView, deviceIdTextView, deviceParamNameTextView, deviceStateTextView,
          editDevice, groupstate, lineView3, lineView6, lineView7, maxValueTextView, minValueTextView,
          nameTextView, progressBar, rangebar, saveNewPasswordProgressView, sensorParamTextView,
          setDataRange, smartSensorRecyclerView, smartSensorTextView, tvToolbarTitle,
          unlinkDeviceButton, userNameEditTextView, view3, view4, view5);
    }
    // getResourceName returns the "package:type/entry" form, e.g.
    // "com.zalvovel.sensor:id/rangebar", so the message names the ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reachable only through a break, since the successful path returns inside the labeled block;
    // arriving here means some required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
