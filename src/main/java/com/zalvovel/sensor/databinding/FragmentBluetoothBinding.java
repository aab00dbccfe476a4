/*
 * Gives typed access to the bluetoothDeviceRecyclerView and progressBar of the fragment_bluetooth
 * layout, whose root is a FrameLayout. inflate builds the tree and forwards its root to bind,
 * which confirms that both children exist before constructing the holder.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class FragmentBluetoothBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bluetoothDeviceRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentBluetoothBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bluetoothDeviceRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bluetoothDeviceRecyclerView = bluetoothDeviceRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bluetooth, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluetoothBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Only two IDs are checked. bluetoothDeviceRecyclerView is tried first, so if both are absent
    // the message names it.
    missingId: {
      id = R.id.bluetoothDeviceRecyclerView;
      RecyclerView bluetoothDeviceRecyclerView = rootView.findViewById(id);
      if (bluetoothDeviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentBluetoothBinding((FrameLayout) rootView, bluetoothDeviceRecyclerView,
          progressBar);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
