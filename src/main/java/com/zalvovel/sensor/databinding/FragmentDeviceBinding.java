/*
 * Locates five required views of the fragment_device layout under a ConstraintLayout root and
 * keeps them as final fields. The inflate overloads create the layout and call bind, and bind
 * fetches bluetoothDeviceTextView, frameContainer, linearReports, pageTitleTextView and
 * wifiDeviceTextView in that order. A missing view stops binding with an exception naming its ID,
 * so callers never see a partially filled holder.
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

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bluetoothDeviceTextView;

  /**
   * frameContainer is a FrameLayout found by ID, and this class adds no children to it.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * linearReports must be a LinearLayoutCompat or a subclass in the layout, since bind assigns it
   * to that type.
   */
  @NonNull
  public final LinearLayoutCompat linearReports;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final TextView wifiDeviceTextView;

  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bluetoothDeviceTextView, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayoutCompat linearReports, @NonNull TextView pageTitleTextView,
      @NonNull TextView wifiDeviceTextView) {
    this.rootView = rootView;
    this.bluetoothDeviceTextView = bluetoothDeviceTextView;
    this.frameContainer = frameContainer;
    this.linearReports = linearReports;
    this.pageTitleTextView = pageTitleTextView;
    this.wifiDeviceTextView = wifiDeviceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the parent only shapes the root's layout
    // parameters. The addView call below requires the parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bluetoothDeviceTextView;
      TextView bluetoothDeviceTextView = rootView.findViewById(id);
      if (bluetoothDeviceTextView == null) {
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

      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = rootView.findViewById(id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.wifiDeviceTextView;
      TextView wifiDeviceTextView = rootView.findViewById(id);
      if (wifiDeviceTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, bluetoothDeviceTextView,
          frameContainer, linearReports, pageTitleTextView, wifiDeviceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking linearReports yields a message ending in a name of the form
    // package:id/linearReports.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
