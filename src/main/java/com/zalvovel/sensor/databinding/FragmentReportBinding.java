/*
 * Binds the six views of the fragment_report layout to final fields: three text views, a page
 * title, a FrameLayout and a LinearLayoutCompat. Both inflate overloads end in bind, which finds
 * each required ID under the root in a fixed order. bind throws a NullPointerException naming the
 * first ID it cannot find, so a returned binding always has every field set.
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

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addReportTextView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayoutCompat linearReports;

  /**
   * The field and its lookup ID are both spelled otherReprtTextView. The layout must use exactly
   * that ID, or bind fails.
   */
  @NonNull
  public final TextView otherReprtTextView;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final TextView reportTextView;

  /**
   * bind passes its arguments in this exact order. Four parameters are TextViews, so reordering
   * them compiles but binds the wrong views.
   */
  private FragmentReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addReportTextView, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat linearReports, @NonNull TextView otherReprtTextView,
      @NonNull TextView pageTitleTextView, @NonNull TextView reportTextView) {
    this.rootView = rootView;
    this.addReportTextView = addReportTextView;
    this.frameContainer = frameContainer;
    this.linearReports = linearReports;
    this.otherReprtTextView = otherReprtTextView;
    this.pageTitleTextView = pageTitleTextView;
    this.reportTextView = reportTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind receives the layout root. When attachToParent is
    // true, addView is called on parent, which therefore must not be null.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if addReportTextView,
    // frameContainer and linearReports are found but otherReprtTextView is missing, the exception
    // names R.id.otherReprtTextView's resource.
    missingId: {
      id = R.id.addReportTextView;
      TextView addReportTextView = rootView.findViewById(id);
      if (addReportTextView == null) {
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

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = rootView.findViewById(id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.reportTextView;
      TextView reportTextView = rootView.findViewById(id);
      if (reportTextView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens last, so a root of another type throws
      // ClassCastException only after all six views were found.
      return new FragmentReportBinding((ConstraintLayout) rootView, addReportTextView,
          frameContainer, linearReports, otherReprtTextView, pageTitleTextView, reportTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
