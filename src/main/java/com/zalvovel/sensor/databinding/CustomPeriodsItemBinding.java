/*
 * Binds the custom_periods_item layout, a ConstraintLayout root holding two TextViews, to typed
 * fields. Inflating or binding both finish in bind, which checks the two children in a fixed
 * order. It either returns a fully filled object or throws, naming the first missing id.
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

public final class CustomPeriodsItemBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed only through getRoot; constrainMenu points at this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constrainMenu;

  @NonNull
  public final TextView periodKeyTextView;

  @NonNull
  public final TextView periodValueTextView;

  private CustomPeriodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainMenu, @NonNull TextView periodKeyTextView,
      @NonNull TextView periodValueTextView) {
    this.rootView = rootView;
    this.constrainMenu = constrainMenu;
    this.periodKeyTextView = periodKeyTextView;
    this.periodValueTextView = periodValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPeriodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPeriodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get matching layout params. Attaching is left to
    // addView below so the value handed to bind is the new root, not the parent.
    View root = inflater.inflate(R.layout.custom_periods_item, parent, false);
    if (attachToParent) {
      // Callers must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPeriodsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root first means a non-ConstraintLayout root fails with ClassCastException
      // before either child is looked up.
      ConstraintLayout constrainMenu = (ConstraintLayout) rootView;

      id = R.id.periodKeyTextView;
      TextView periodKeyTextView = rootView.findViewById(id);
      if (periodKeyTextView == null) {
        break missingId;
      }

      id = R.id.periodValueTextView;
      TextView periodValueTextView = rootView.findViewById(id);
      if (periodValueTextView == null) {
        break missingId;
      }

      return new CustomPeriodsItemBinding((ConstraintLayout) rootView, constrainMenu,
          periodKeyTextView, periodValueTextView);
    }
    // Turns the failing numeric id into its resource name. If both TextViews are absent, only
    // periodKeyTextView is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
