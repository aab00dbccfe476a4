/*
 * Gives typed access to the custom_profile_items layout, a ConstraintLayout root with an image and
 * two TextViews. inflate produces the root and hands it to bind. bind casts the root, checks each
 * of the three children by id, and returns the finished object or throws with the resource name of
 * the first one it cannot find.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomProfileItemsBinding implements ViewBinding {
  /**
   * The view given to bind; constrainMenu is the same object, so changes through either affect one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root by a cast, with no id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout constrainMenu;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvProfileName;

  private CustomProfileItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainMenu, @NonNull ImageView ivIcon,
      @NonNull TextView tvCounter, @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.constrainMenu = constrainMenu;
    this.ivIcon = ivIcon;
    this.tvCounter = tvCounter;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfileItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the view returned here is always the layout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.custom_profile_items, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, before the missing-view check
      // can run.
      ConstraintLayout constrainMenu = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      return new CustomProfileItemsBinding((ConstraintLayout) rootView, constrainMenu, ivIcon,
          tvCounter, tvProfileName);
    }
    // If tvCounter is absent, id equals R.id.tvCounter at this point, and its resource name
    // becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
