/*
 * Wraps the activity_report_details layout, exposing a nested toolbar binding and a recycler list
 * as non-null fields. inflate builds the tree and calls bind. bind looks up the toolbar first,
 * then the list, and throws for whichever is absent first; otherwise it constructs the instance.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityReportDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final RecyclerView reportsDetailsRecyclerView;

  private ActivityReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar,
      @NonNull RecyclerView reportsDetailsRecyclerView) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.reportsDetailsRecyclerView = reportsDetailsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters. Adding the root afterwards keeps the returned
    // view equal to the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.reportsDetailsRecyclerView;
      RecyclerView reportsDetailsRecyclerView = rootView.findViewById(id);
      if (reportsDetailsRecyclerView == null) {
        break missingId;
      }

      return new ActivityReportDetailsBinding((ConstraintLayout) rootView, binding_customToolbar,
          reportsDetailsRecyclerView);
    }
    // If both views are missing, the message names only customToolbar, since lookup stops at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
