/*
 * Wraps the custom_sensor_report_item layout and gives typed access to its five named views.
 * inflate builds the tree and passes it to bind. bind resolves the views by id in declaration
 * order, then either returns a complete instance or throws an error naming the first id it could
 * not find.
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

public final class CustomSensorReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id rather than taken from the root, so it is whichever view in the tree carries that
   * id, which can be the root itself because findViewById also checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout constrainItem;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final CardView sensorCardView;

  @NonNull
  public final ImageView sensorImageView;

  @NonNull
  public final TextView sensorNameTextView;

  /**
   * Only bind calls this, after confirming every view exists.
   */
  private CustomSensorReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constrainItem, @NonNull TextView numberTextView,
      @NonNull CardView sensorCardView, @NonNull ImageView sensorImageView,
      @NonNull TextView sensorNameTextView) {
    this.rootView = rootView;
    this.constrainItem = constrainItem;
    this.numberTextView = numberTextView;
    this.sensorCardView = sensorCardView;
    this.sensorImageView = sensorImageView;
    this.sensorNameTextView = sensorNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSensorReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSensorReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.custom_sensor_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSensorReportItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Control falls through to the throw below as soon as any lookup returns null.
    missingId: {
      id = R.id.constrainItem;
      ConstraintLayout constrainItem = rootView.findViewById(id);
      if (constrainItem == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = rootView.findViewById(id);
      if (numberTextView == null) {
        break missingId;
      }

      id = R.id.sensorCardView;
      CardView sensorCardView = rootView.findViewById(id);
      if (sensorCardView == null) {
        break missingId;
      }

      id = R.id.sensorImageView;
      ImageView sensorImageView = rootView.findViewById(id);
      if (sensorImageView == null) {
        break missingId;
      }

      id = R.id.sensorNameTextView;
      TextView sensorNameTextView = rootView.findViewById(id);
      if (sensorNameTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed, otherwise ClassCastException
      // is thrown.
      return new CustomSensorReportItemBinding((ConstraintLayout) rootView, constrainItem,
          numberTextView, sensorCardView, sensorImageView, sensorNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; if sensorCardView and sensorNameTextView are both
    // absent, the message names sensorCardView because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
