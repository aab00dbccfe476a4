/*
 * Gives typed access to the custom_other_params_items layout: its ConstraintLayout root, also
 * exposed as constrainMenu, and one RadioButton found by id. inflate builds the layout, optionally
 * adds it to a parent, and passes the root to bind.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomOtherParamsItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constrainMenu;

  @NonNull
  public final RadioButton tvParamName;

  private CustomOtherParamsItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainMenu, @NonNull RadioButton tvParamName) {
    this.rootView = rootView;
    this.constrainMenu = constrainMenu;
    this.tvParamName = tvParamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOtherParamsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOtherParamsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_other_params_items, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOtherParamsItemsBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before tvParamName is searched for.
    ConstraintLayout constrainMenu = (ConstraintLayout) rootView;

    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      // The only required lookup; if it returns null the exception below names R.id.tvParamName.
      id = R.id.tvParamName;
      RadioButton tvParamName = rootView.findViewById(id);
      if (tvParamName == null) {
        break missingId;
      }

      // rootView and constrainMenu end up as the same object.
      return new CustomOtherParamsItemsBinding((ConstraintLayout) rootView, constrainMenu,
          tvParamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
