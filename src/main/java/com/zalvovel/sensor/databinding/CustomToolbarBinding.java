/*
 * Binds the custom_toolbar layout: a back image, a RelativeLayout container, an edit image and a
 * title text. inflate builds the tree and passes it to bind. bind looks up the four views by id in
 * a fixed order and returns an instance only when all are present; otherwise it throws an error
 * naming the first missing id.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView while editBeacon is a plain ImageView, so AppCompat-specific
   * methods are available only on this one.
   */
  @NonNull
  public final AppCompatImageView backImageView;

  /**
   * Typed as RelativeLayout and found by id, so it can be any view in the tree carrying that id
   * under the ConstraintLayout root.
   */
  @NonNull
  public final RelativeLayout constrainToolbar;

  @NonNull
  public final ImageView editBeacon;

  @NonNull
  public final TextView tvToolbarTitle;

  private CustomToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull RelativeLayout constrainToolbar,
      @NonNull ImageView editBeacon, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.constrainToolbar = constrainToolbar;
    this.editBeacon = editBeacon;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run backImageView, constrainToolbar, editBeacon, tvToolbarTitle, and that order
    // decides which id the error names.
    missingId: {
      id = R.id.backImageView;
      AppCompatImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.constrainToolbar;
      RelativeLayout constrainToolbar = rootView.findViewById(id);
      if (constrainToolbar == null) {
        break missingId;
      }

      id = R.id.editBeacon;
      ImageView editBeacon = rootView.findViewById(id);
      if (editBeacon == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new CustomToolbarBinding((ConstraintLayout) rootView, backImageView, constrainToolbar,
          editBeacon, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With editBeacon and tvToolbarTitle both missing, id holds editBeacon's id, so the message
    // names that one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
