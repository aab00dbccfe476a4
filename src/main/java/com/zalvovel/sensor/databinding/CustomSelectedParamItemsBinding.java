/*
 * Binds the custom_selected_param_items layout, a ConstraintLayout root with three TextViews and a
 * plain View, to final fields. Both inflate overloads produce the root and pass it to bind, which
 * is also usable on an existing root. bind casts the root first, then checks each of the four
 * children in order, and returns a complete object or throws for the first missing id.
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

public final class CustomSelectedParamItemsBinding implements ViewBinding {
  /**
   * The same view object as constrainReportDetails, returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root, with no lookup, so it cannot trigger the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout constrainReportDetails;

  @NonNull
  public final TextView deviceCurrentValueTextview;

  @NonNull
  public final TextView deviceValueTextview;

  /**
   * Typed as the base View, so any widget carrying this id satisfies the check.
   */
  @NonNull
  public final View lineView2;

  @NonNull
  public final TextView paramName;

  private CustomSelectedParamItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainReportDetails,
      @NonNull TextView deviceCurrentValueTextview, @NonNull TextView deviceValueTextview,
      @NonNull View lineView2, @NonNull TextView paramName) {
    this.rootView = rootView;
    this.constrainReportDetails = constrainReportDetails;
    this.deviceCurrentValueTextview = deviceCurrentValueTextview;
    this.deviceValueTextview = deviceValueTextview;
    this.lineView2 = lineView2;
    this.paramName = paramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectedParamItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectedParamItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the call returns the layout root and not the parent. Attaching, when asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.custom_selected_param_items, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectedParamItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException
      // instead of naming a missing child.
      ConstraintLayout constrainReportDetails = (ConstraintLayout) rootView;

      id = R.id.deviceCurrentValueTextview;
      TextView deviceCurrentValueTextview = rootView.findViewById(id);
      if (deviceCurrentValueTextview == null) {
        break missingId;
      }

      id = R.id.deviceValueTextview;
      TextView deviceValueTextview = rootView.findViewById(id);
      if (deviceValueTextview == null) {
        break missingId;
      }

      id = R.id.lineView2;
      // Can fail only when no view has this id, since any class is accepted.
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.paramName;
      TextView paramName = rootView.findViewById(id);
      if (paramName == null) {
        break missingId;
      }

      return new CustomSelectedParamItemsBinding((ConstraintLayout) rootView,
          constrainReportDetails, deviceCurrentValueTextview, deviceValueTextview, lineView2,
          paramName);
    }
    // If paramName is the only view absent, the first three checks pass and the message carries
    // the resource name for R.id.paramName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
