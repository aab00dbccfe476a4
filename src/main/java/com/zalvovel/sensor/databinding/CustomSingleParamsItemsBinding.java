/*
 * Binds the custom_single_params_items layout to typed fields for two value labels, a
 * DoubleValueSeekBarView and a RadioButton, and the root doubles as constrainMenu. inflate creates
 * the tree and calls bind. bind casts the root, then looks up the four remaining views by id and
 * throws on the first one that is absent.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mohammedalaa.seekbar.DoubleValueSeekBarView;
import com.zalvovel.sensor.R;

public final class CustomSingleParamsItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; both fields refer to the layout root.
   */
  @NonNull
  public final ConstraintLayout constrainMenu;

  @NonNull
  public final TextView maxValueTextView;

  @NonNull
  public final TextView minValueTextView;

  @NonNull
  public final DoubleValueSeekBarView seekBarParam;

  /**
   * Typed as a RadioButton, so it carries checked state as well as text.
   */
  @NonNull
  public final RadioButton tvParamName;

  private CustomSingleParamsItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainMenu, @NonNull TextView maxValueTextView,
      @NonNull TextView minValueTextView, @NonNull DoubleValueSeekBarView seekBarParam,
      @NonNull RadioButton tvParamName) {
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
  public static CustomSingleParamsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSingleParamsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; the parent only supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.custom_single_params_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSingleParamsItemsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup happens for this view: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here before any id is checked.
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
      RadioButton tvParamName = rootView.findViewById(id);
      if (tvParamName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as constrainMenu.
      return new CustomSingleParamsItemsBinding((ConstraintLayout) rootView, constrainMenu,
          maxValueTextView, minValueTextView, seekBarParam, tvParamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the seek bar is missing but both value labels exist, id still holds seekBarParam's id,
    // and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
