/*
 * Binds the fragment_pair_devices layout's title TextView, ProgressBar and RecyclerView to final
 * fields. The inflate methods build the layout and pass its root to bind, which checks all three
 * IDs in order and throws on the first one that is missing.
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

public final class FragmentPairDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView wifiNetworkDeviceRecyclerView;

  private FragmentPairDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pageTitleTextView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView wifiNetworkDeviceRecyclerView) {
    this.rootView = rootView;
    this.pageTitleTextView = pageTitleTextView;
    this.progressBar = progressBar;
    this.wifiNetworkDeviceRecyclerView = wifiNetworkDeviceRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root, which bind needs to cast. The
    // parent, if given, only supplies LayoutParams unless attachToParent asks for addView, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pair_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If pageTitleTextView and progressBar are found but the RecyclerView is not, the break leaves
    // id equal to R.id.wifiNetworkDeviceRecyclerView, and the message names that entry.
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

      id = R.id.wifiNetworkDeviceRecyclerView;
      RecyclerView wifiNetworkDeviceRecyclerView = rootView.findViewById(id);
      if (wifiNetworkDeviceRecyclerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // every lookup has succeeded.
      return new FragmentPairDevicesBinding((ConstraintLayout) rootView, pageTitleTextView,
          progressBar, wifiNetworkDeviceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
