/*
 * Inflates or wraps the fragment_sensor layout and holds typed references to its root
 * ConstraintLayout and four child views: an empty-list message, a page title, a progress bar and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each child by ID. It either
 * builds the binding or throws naming the first missing view, so a returned instance always has
 * every field set.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class FragmentSensorBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyListTextView;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSensor;

  private FragmentSensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyListTextView, @NonNull TextView pageTitleTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSensor) {
    this.rootView = rootView;
    this.emptyListTextView = emptyListTextView;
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
  public static FragmentSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, and a null lookup breaks out of this block so the message below
    // names that view. For example, if emptyListTextView is found but pageTitleTextView is not, id
    // still holds R.id.pageTitleTextView and the later checks never run.
    missingId: {
      id = R.id.emptyListTextView;
      AppCompatTextView emptyListTextView = rootView.findViewById(id);
      if (emptyListTextView == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSensorBinding((ConstraintLayout) rootView, emptyListTextView,
          pageTitleTextView, progressBar, rvSensor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
