/*
 * Holds typed references to the views of the activity_add_sensor_param layout: the included
 * toolbar, a RecyclerView, a progress bar, a button and a FrameLayout. inflate builds the tree and
 * passes its root to bind, which checks the five ids in order and constructs the binding only when
 * all exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityAddSensorParamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar, built from the toolbar view by
   * CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final RecyclerView paramRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout selectFrame;

  private ActivityAddSensorParamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull RecyclerView paramRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull Button saveButton,
      @NonNull FrameLayout selectFrame) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.paramRecyclerView = paramRecyclerView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.selectFrame = selectFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSensorParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSensorParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so bind always gets the inflated root; a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_sensor_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSensorParamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so if the toolbar and paramRecyclerView exist but
    // progressBar is missing, the break leaves id at R.id.progressBar and saveButton and
    // selectFrame are never searched.
    missingId: {
      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.paramRecyclerView;
      RecyclerView paramRecyclerView = rootView.findViewById(id);
      if (paramRecyclerView == null) {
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

      id = R.id.selectFrame;
      FrameLayout selectFrame = rootView.findViewById(id);
      if (selectFrame == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAddSensorParamBinding((ConstraintLayout) rootView,
          binding_customToolbar, paramRecyclerView, progressBar, saveButton, selectFrame);
    }
    // The message carries the resource name, of the form package:id/progressBar in the example
    // above, for only the first id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
