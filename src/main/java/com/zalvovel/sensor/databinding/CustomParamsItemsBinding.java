/*
 * Keeps typed handles to the views of the custom_params_items layout: the ConstraintLayout root,
 * three TextViews and a DoubleValueSeekBarView. Both inflate methods end in bind, which looks up
 * each child by id and builds the object through the private constructor. If a child is absent,
 * bind throws instead, so no instance ever holds a null view.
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

import com.mohammedalaa.seekbar.DoubleValueSeekBarView;
import com.zalvovel.sensor.R;

public final class CustomParamsItemsBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is the same object as constrainMenu.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind fills it by casting the root itself, so it and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout constrainMenu;

  @NonNull
  public final TextView maxValueTextView;

  @NonNull
  public final TextView minValueTextView;

  @NonNull
  public final DoubleValueSeekBarView seekBarParam;

  @NonNull
  public final TextView tvParamName;

  private CustomParamsItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainMenu, @NonNull TextView maxValueTextView,
      @NonNull TextView minValueTextView, @NonNull DoubleValueSeekBarView seekBarParam,
      @NonNull TextView tvParamName) {
    this.rootView = rootView;
    this.constrainMenu = constrainMenu;
    this.maxValueTextView = maxValueTextView;
    this.minValueTextView = minValueTextView;
    this.seekBarParam = seekBarParam;
    this.tvParamName = tvParamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomParamsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomParamsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A non-null parent only supplies layout params, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.custom_params_items, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomParamsItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout constrainMenu = (ConstraintLayout) rootView;

      id = R.id.maxValueTextView;
      TextView maxValueTextView = rootView.findViewById(id);
      if (maxValueTextView == null) {
        break missingId;
      }

      id = R.id.minValueTextView;
      TextView minValueTextView = rootView.findViewById(id);
      if (minValueTextView == null) {
        break missingId;
      }

      id = R.id.seekBarParam;
      DoubleValueSeekBarView seekBarParam = rootView.findViewById(id);
      if (seekBarParam == null) {
        break missingId;
      }

      id = R.id.tvParamName;
      TextView tvParamName = rootView.findViewById(id);
      if (tvParamName == null) {
        break missingId;
      }

      return new CustomParamsItemsBinding((ConstraintLayout) rootView, constrainMenu,
          maxValueTextView, minValueTextView, seekBarParam, tvParamName);
    }
    // If only tvParamName is absent, id still holds R.id.tvParamName here, and getResourceName
    // turns it into a name of the form package:id/tvParamName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
