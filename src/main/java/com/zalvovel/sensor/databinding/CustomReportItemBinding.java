/*
 * Exposes the custom_report_item layout through seven typed child views and a root reachable only
 * through getRoot. Creating an instance always ends in bind, whether the root is freshly inflated
 * or supplied by the caller. bind fetches each child by id in a fixed order, throws with the
 * resource name of the first one missing, and only then casts the root and calls the private
 * constructor.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomReportItemBinding implements ViewBinding {
  /**
   * Has no public alias; code outside reaches it only through getRoot. It must be a
   * ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView innerTemperatureTitle;

  @NonNull
  public final TextView innerTemperatureValue;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final TextView outerTemperatureTitle;

  @NonNull
  public final TextView outerTemperatureValue;

  @NonNull
  public final TextView reportTextView;

  /**
   * A child found by id, separate from the root.
   */
  @NonNull
  public final CardView reportsCardView;

  private CustomReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView innerTemperatureTitle, @NonNull TextView innerTemperatureValue,
      @NonNull ImageView nextImageView, @NonNull TextView outerTemperatureTitle,
      @NonNull TextView outerTemperatureValue, @NonNull TextView reportTextView,
      @NonNull CardView reportsCardView) {
    this.rootView = rootView;
    this.innerTemperatureTitle = innerTemperatureTitle;
    this.innerTemperatureValue = innerTemperatureValue;
    this.nextImageView = nextImageView;
    this.outerTemperatureTitle = outerTemperatureTitle;
    this.outerTemperatureValue = outerTemperatureValue;
    this.reportTextView = reportTextView;
    this.reportsCardView = reportsCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built unattached on purpose, so the value returned is the layout root rather
    // than the parent. A non-null parent still gives it fitting layout params.
    View root = inflater.inflate(R.layout.custom_report_item, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReportItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every lookup resets id first; without that, the name reported after a break would belong
      // to an earlier, present view. A view whose class does not match its variable type throws
      // ClassCastException at the assignment.
      id = R.id.innerTemperatureTitle;
      TextView innerTemperatureTitle = rootView.findViewById(id);
      if (innerTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.innerTemperatureValue;
      TextView innerTemperatureValue = rootView.findViewById(id);
      if (innerTemperatureValue == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = rootView.findViewById(id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.outerTemperatureTitle;
      TextView outerTemperatureTitle = rootView.findViewById(id);
      if (outerTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.outerTemperatureValue;
      TextView outerTemperatureValue = rootView.findViewById(id);
      if (outerTemperatureValue == null) {
        break missingId;
      }

      id = R.id.reportTextView;
      TextView reportTextView = rootView.findViewById(id);
      if (reportTextView == null) {
        break missingId;
      }

      id = R.id.reportsCardView;
      CardView reportsCardView = rootView.findViewById(id);
      if (reportsCardView == null) {
        break missingId;
      }

      // The root cast is deferred to this point, so a root of the wrong class is noticed only
      // after all seven children are found.
      return new CustomReportItemBinding((ConstraintLayout) rootView, innerTemperatureTitle,
          innerTemperatureValue, nextImageView, outerTemperatureTitle, outerTemperatureValue,
          reportTextView, reportsCardView);
    }
    // With innerTemperatureValue and reportTextView both absent, the break happens at
    // innerTemperatureValue, the earlier check, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
