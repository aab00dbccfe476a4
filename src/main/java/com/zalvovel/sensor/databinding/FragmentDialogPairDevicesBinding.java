/*
 * Wraps the fragment_dialog_pair_devices layout, whose root is a RelativeLayout, and exposes
 * btnClose, labelTitle, progressBar and wifiNetworkDeviceRecyclerView. The inflate path creates
 * the tree and calls bind. bind confirms that all four IDs resolve before building the holder,
 * throwing for the first one that does not.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class FragmentDialogPairDevicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnClose is an AppCompatImageView, and no click listener is registered on it here.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The RecyclerView is only located; no adapter or layout manager is assigned by this class.
   */
  @NonNull
  public final RecyclerView wifiNetworkDeviceRecyclerView;

  private FragmentDialogPairDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView labelTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView wifiNetworkDeviceRecyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.labelTitle = labelTitle;
    this.progressBar = progressBar;
    this.wifiNetworkDeviceRecyclerView = wifiNetworkDeviceRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root passed at construction.
    return rootView;
  }

  @NonNull
  public static FragmentDialogPairDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPairDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent, if any, only provides layout parameters. The
    // addView call below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_pair_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPairDevicesBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order is btnClose, labelTitle, progressBar, then wifiNetworkDeviceRecyclerView, so a
    // missing btnClose is reported even if later views are also missing.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.labelTitle;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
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

      // The RelativeLayout cast throws ClassCastException if the layout's root is another type.
      return new FragmentDialogPairDevicesBinding((RelativeLayout) rootView, btnClose, labelTitle,
          progressBar, wifiNetworkDeviceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
