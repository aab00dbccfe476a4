/*
 * Exposes the views of the activity_reports layout as typed, non-null fields: four TextViews, a
 * FrameLayout, a LinearLayoutCompat and a nested toolbar binding. inflate creates the tree from
 * the layout and passes it to bind. bind checks the seven child IDs in order and reports the first
 * missing one by resource name. A successful bind casts the root to ConstraintLayout, so the
 * layout's top element must be that type.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addReportTextView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final TextView dewPointTextView;

  /**
   * frameContainer and linearReports are exposed with their container types, so callers can add or
   * remove child views through them directly.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Typed as LinearLayoutCompat, so the layout element must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat linearReports;

  @NonNull
  public final TextView otherReprtTextView;

  @NonNull
  public final TextView reportTextView;

  private ActivityReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addReportTextView, @NonNull CustomToolbarBinding customToolbar,
      @NonNull TextView dewPointTextView, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat linearReports, @NonNull TextView otherReprtTextView,
      @NonNull TextView reportTextView) {
    this.rootView = rootView;
    this.addReportTextView = addReportTextView;
    this.customToolbar = customToolbar;
    this.dewPointTextView = dewPointTextView;
    this.frameContainer = frameContainer;
    this.linearReports = linearReports;
    this.otherReprtTextView = otherReprtTextView;
    this.reportTextView = reportTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout parameters
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater so the returned view is the layout root
    // that bind expects. A manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id naming that view. The return below is the
    // only other way out of the block.
    missingId: {
      id = R.id.addReportTextView;
      TextView addReportTextView = rootView.findViewById(id);
      if (addReportTextView == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.dewPointTextView;
      TextView dewPointTextView = rootView.findViewById(id);
      if (dewPointTextView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.linearReports;
      LinearLayoutCompat linearReports = rootView.findViewById(id);
      if (linearReports == null) {
        break missingId;
      }

      id = R.id.otherReprtTextView;
      TextView otherReprtTextView = rootView.findViewById(id);
      if (otherReprtTextView == null) {
        break missingId;
      }

      id = R.id.reportTextView;
      TextView reportTextView = rootView.findViewById(id);
      if (reportTextView == null) {
        break missingId;
      }

      return new ActivityReportsBinding((ConstraintLayout) rootView, addReportTextView,
          binding_customToolbar, dewPointTextView, frameContainer, linearReports,
          otherReprtTextView, reportTextView);
    }
    // For example, a layout lacking dewPointTextView passes the first two lookups and fails the
    // third, so the message names dewPointTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
