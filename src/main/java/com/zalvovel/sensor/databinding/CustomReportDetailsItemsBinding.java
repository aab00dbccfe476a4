/*
 * Maps the custom_report_details_items layout to typed fields: the ConstraintLayout root, two
 * TextViews and a plain View. Views come either from inflate, which creates the root and then
 * binds it, or from bind on an existing root. bind checks each of the three children in turn and
 * stops at the first absent one, so a returned instance always has every field set.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomReportDetailsItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with constrainReportDetails, which is the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root cast, not looked up, so it always exists once bind succeeds.
   */
  @NonNull
  public final ConstraintLayout constrainReportDetails;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceTitleName;

  /**
   * Typed as View, so whatever class the layout uses for this id is accepted.
   */
  @NonNull
  public final View lineView2;

  private CustomReportDetailsItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainReportDetails, @NonNull TextView deviceName,
      @NonNull TextView deviceTitleName, @NonNull View lineView2) {
    this.rootView = rootView;
    this.constrainReportDetails = constrainReportDetails;
    this.deviceName = deviceName;
    this.deviceTitleName = deviceTitleName;
    this.lineView2 = lineView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReportDetailsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReportDetailsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the new root even when a parent is given. The
    // parent then only shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_report_details_items, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReportDetailsItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws ClassCastException before any
      // child is checked.
      ConstraintLayout constrainReportDetails = (ConstraintLayout) rootView;

      id = R.id.deviceName;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceTitleName;
      TextView deviceTitleName = rootView.findViewById(id);
      if (deviceTitleName == null) {
        break missingId;
      }

      id = R.id.lineView2;
      // Only a missing view can fail this lookup, because any class satisfies the View type.
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      return new CustomReportDetailsItemsBinding((ConstraintLayout) rootView,
          constrainReportDetails, deviceName, deviceTitleName, lineView2);
    }
    // If deviceName is present but deviceTitleName is not, id holds R.id.deviceTitleName here, so
    // that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
