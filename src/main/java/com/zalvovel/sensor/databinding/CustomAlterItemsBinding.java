/*
 * Gives typed access to the views of the custom_alter_items layout, whose root must be a
 * ConstraintLayout. Either inflate overload builds the layout and passes its root to bind. bind
 * finds six text views by id in a fixed order and reuses the root as constrainMenu, then either
 * returns the binding or throws naming the first id it could not find.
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

public final class CustomAlterItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertIDTextView;

  @NonNull
  public final TextView alertIDValueTextView;

  /**
   * Holds the same object as rootView: bind takes it from the root itself instead of looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout constrainMenu;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView contentValueTextView;

  @NonNull
  public final TextView measureTimeTextView;

  @NonNull
  public final TextView measurementTextView;

  private CustomAlterItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertIDTextView, @NonNull TextView alertIDValueTextView,
      @NonNull ConstraintLayout constrainMenu, @NonNull TextView contentTextView,
      @NonNull TextView contentValueTextView, @NonNull TextView measureTimeTextView,
      @NonNull TextView measurementTextView) {
    this.rootView = rootView;
    this.alertIDTextView = alertIDTextView;
    this.alertIDValueTextView = alertIDValueTextView;
    this.constrainMenu = constrainMenu;
    this.contentTextView = contentTextView;
    this.contentValueTextView = contentValueTextView;
    this.measureTimeTextView = measureTimeTextView;
    this.measurementTextView = measurementTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlterItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlterItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item's own root for bind;
    // parent only supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.custom_alter_items, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlterItemsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.alertIDTextView;
      TextView alertIDTextView = rootView.findViewById(id);
      if (alertIDTextView == null) {
        break missingId;
      }

      id = R.id.alertIDValueTextView;
      TextView alertIDValueTextView = rootView.findViewById(id);
      if (alertIDValueTextView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first two ids are found.
      ConstraintLayout constrainMenu = (ConstraintLayout) rootView;

      id = R.id.contentTextView;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.contentValueTextView;
      TextView contentValueTextView = rootView.findViewById(id);
      if (contentValueTextView == null) {
        break missingId;
      }

      id = R.id.measureTimeTextView;
      TextView measureTimeTextView = rootView.findViewById(id);
      if (measureTimeTextView == null) {
        break missingId;
      }

      id = R.id.measurementTextView;
      TextView measurementTextView = rootView.findViewById(id);
      if (measurementTextView == null) {
        break missingId;
      }

      return new CustomAlterItemsBinding((ConstraintLayout) rootView, alertIDTextView,
          alertIDValueTextView, constrainMenu, contentTextView, contentValueTextView,
          measureTimeTextView, measurementTextView);
    }
    // id still holds the last id tried, so the message names the view that broke the chain, e.g.
    // the resource name of R.id.contentTextView if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
