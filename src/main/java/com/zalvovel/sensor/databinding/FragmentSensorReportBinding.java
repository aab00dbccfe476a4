/*
 * Works the same way for fragment_sensor_report: a binding over a root ConstraintLayout with a
 * title, a progress bar and a RecyclerView, but no empty-list view. inflate always goes through
 * bind, which either returns with all three children found or throws.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class FragmentSensorReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSensor;

  private FragmentSensorReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pageTitleTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSensor) {
    this.rootView = rootView;
    this.pageTitleTextView = pageTitleTextView;
    this.progressBar = progressBar;
    this.rvSensor = rvSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching, when asked, happens through addView, so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_sensor_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is reassigned before each
    // lookup, it identifies the missing child: a layout that has pageTitleTextView but lacks
    // progressBar yields R.id.progressBar.
    missingId: {
      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = rootView.findViewById(id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSensor;
      RecyclerView rvSensor = rootView.findViewById(id);
      if (rvSensor == null) {
        break missingId;
      }

      return new FragmentSensorReportBinding((ConstraintLayout) rootView, pageTitleTextView,
          progressBar, rvSensor);
    }
    // getResourceName gives the full package:type/entry name, which is appended to the
    // NullPointerException message; it throws Resources.NotFoundException if the ID is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
