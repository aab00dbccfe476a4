/*
 * Gives typed access to the custom_other_report_item layout: its ConstraintLayout root plus two
 * text views and a card view found by id. inflate builds the item, optionally adds it to a parent,
 * and hands the root to bind. bind checks the three ids in order and throws naming the first
 * missing one.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class CustomOtherReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createDateTextView;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final CardView reportsCardView;

  private CustomOtherReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createDateTextView, @NonNull TextView reportTextView,
      @NonNull CardView reportsCardView) {
    this.rootView = rootView;
    this.createDateTextView = createDateTextView;
    this.reportTextView = reportTextView;
    this.reportsCardView = reportsCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOtherReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOtherReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the item root for bind; parent only informs
    // layout parameters.
    View root = inflater.inflate(R.layout.custom_other_report_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOtherReportItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // A null lookup breaks out of this block; control reaches the constructor only when all three
    // views exist.
    missingId: {
      id = R.id.createDateTextView;
      TextView createDateTextView = rootView.findViewById(id);
      if (createDateTextView == null) {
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

      return new CustomOtherReportItemBinding((ConstraintLayout) rootView, createDateTextView,
          reportTextView, reportsCardView);
    }
    // If only reportsCardView is missing, id equals R.id.reportsCardView and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
