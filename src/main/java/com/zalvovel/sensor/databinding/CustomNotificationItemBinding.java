/*
 * Gives typed access to the views of the custom_notification_item layout, whose root must be a
 * ConstraintLayout. inflate builds the item, optionally adds it to a parent, and hands the root to
 * bind. bind looks up five ids in a fixed order and throws naming the first one it cannot find.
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

public final class CustomNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dataTimeTextView;

  @NonNull
  public final CardView notificationCardView;

  @NonNull
  public final TextView notificationTextView;

  /**
   * Found by id, unlike the root, so it is a separate field; findViewById also checks the root
   * itself, so this is the root object if the root carries this id.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final ImageView sensorImageView;

  private CustomNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dataTimeTextView, @NonNull CardView notificationCardView,
      @NonNull TextView notificationTextView, @NonNull ConstraintLayout parentView,
      @NonNull ImageView sensorImageView) {
    this.rootView = rootView;
    this.dataTimeTextView = dataTimeTextView;
    this.notificationCardView = notificationCardView;
    this.notificationTextView = notificationTextView;
    this.parentView = parentView;
    this.sensorImageView = sensorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's root rather than parent; attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.custom_notification_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.dataTimeTextView;
      TextView dataTimeTextView = rootView.findViewById(id);
      if (dataTimeTextView == null) {
        break missingId;
      }

      id = R.id.notificationCardView;
      CardView notificationCardView = rootView.findViewById(id);
      if (notificationCardView == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      TextView notificationTextView = rootView.findViewById(id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.sensorImageView;
      ImageView sensorImageView = rootView.findViewById(id);
      if (sensorImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even after all
      // five lookups have passed.
      return new CustomNotificationItemBinding((ConstraintLayout) rootView, dataTimeTextView,
          notificationCardView, notificationTextView, parentView, sensorImageView);
    }
    // id is the value set just before the failing lookup, e.g. the resource name of
    // R.id.parentView if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
