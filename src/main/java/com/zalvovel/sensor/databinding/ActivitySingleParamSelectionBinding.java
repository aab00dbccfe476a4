/*
 * Wraps the views of the activity_single_param_selection layout, exposing the included toolbar as
 * its own nested binding. Either inflate overload inflates without attaching, optionally adds the
 * root to the parent, and then calls bind. bind looks up each id and stops at the first absent one
 * with an exception naming it. Otherwise it builds the binding around the root, cast to
 * ConstraintLayout.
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

public final class ActivitySingleParamSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a CustomToolbarBinding, not a View, so the toolbar's inner views are reached through
   * that binding.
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

  private ActivitySingleParamSelectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySingleParamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleParamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent, which
    // bind needs. An attachToParent of true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_single_param_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleParamSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it below.
    int id;
    missingId: {
      id = R.id.customToolbar;
      // Looked up as plain View because the next step wraps it instead of storing it directly.
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      // Wrapped before the later lookups run, so it is built even when one of them fails and the
      // whole bind throws.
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

      // The customToolbar field receives the nested binding, not the raw toolbar view.
      return new ActivitySingleParamSelectionBinding((ConstraintLayout) rootView,
          binding_customToolbar, paramRecyclerView, progressBar, saveButton, selectFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
