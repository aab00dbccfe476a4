/*
 * Holds typed references to the views of the activity_peripherals_list layout: two image views, a
 * done text, a title text, a recycler list and a progress bar. Instances come only from bind,
 * called directly or through inflate. bind checks all six child IDs before calling the private
 * constructor, so no public field is ever null. The root passed to bind must be a
 * ConstraintLayout, because it is cast to one and returned by getRoot.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityPeripheralsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView. findViewById's result is cast on assignment, so a different widget type
   * under this ID fails with ClassCastException inside bind.
   */
  @NonNull
  public final ImageView addDeviceTextView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView doneTextView;

  @NonNull
  public final RecyclerView peripheralsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityPeripheralsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addDeviceTextView, @NonNull ImageView backImageView,
      @NonNull TextView doneTextView, @NonNull RecyclerView peripheralsRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.addDeviceTextView = addDeviceTextView;
    this.backImageView = backImageView;
    this.doneTextView = doneTextView;
    this.peripheralsRecyclerView = peripheralsRecyclerView;
    this.progressBar = progressBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeripheralsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeripheralsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added manually afterwards. This keeps
    // the returned root equal to the layout's own top view, which bind expects. A true flag with a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_peripherals_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeripheralsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addDeviceTextView;
      ImageView addDeviceTextView = rootView.findViewById(id);
      if (addDeviceTextView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.doneTextView;
      TextView doneTextView = rootView.findViewById(id);
      if (doneTextView == null) {
        break missingId;
      }

      id = R.id.peripheralsRecyclerView;
      RecyclerView peripheralsRecyclerView = rootView.findViewById(id);
      if (peripheralsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityPeripheralsListBinding((ConstraintLayout) rootView, addDeviceTextView,
          backImageView, doneTextView, peripheralsRecyclerView, progressBar, tvToolbarTitle);
    }
    // Example: if doneTextView is absent, bind has already resolved the two image views, id equals
    // R.id.doneTextView, and the exception message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
