/*
 * Holds typed references for the custom_reports_item layout: six TextViews, a CardView and a
 * ConstraintLayout root. inflate creates the root, optionally adds it to a parent, and passes it
 * to bind. bind checks all seven children in declaration order and either constructs the binding
 * or throws, naming the first id it could not resolve. The root has no field of its own beyond
 * getRoot.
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

public final class CustomReportsItemBinding implements ViewBinding {
  /**
   * Obtained by casting the bound view once all children are found, and available only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView humidityTextView;

  @NonNull
  public final TextView humidityTitleTextView;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final CardView reportsCardView;

  /**
   * Looked up by the id status, like every other child here.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView temperatureTextView;

  @NonNull
  public final TextView temperatureTitleTextView;

  private CustomReportsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView humidityTextView, @NonNull TextView humidityTitleTextView,
      @NonNull TextView reportTextView, @NonNull CardView reportsCardView, @NonNull TextView status,
      @NonNull TextView temperatureTextView, @NonNull TextView temperatureTitleTextView) {
    this.rootView = rootView;
    this.humidityTextView = humidityTextView;
    this.humidityTitleTextView = humidityTitleTextView;
    this.reportTextView = reportTextView;
    this.reportsCardView = reportsCardView;
    this.status = status;
    this.temperatureTextView = temperatureTextView;
    this.temperatureTitleTextView = temperatureTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomReportsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomReportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Attaching separately keeps the inflated root as the value
    // passed to bind, while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.custom_reports_item, parent, false);
    if (attachToParent) {
      // The caller must pass a parent when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomReportsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The seven checks share the single id variable, so after a break it holds exactly the id
      // that failed. Each typed assignment also throws ClassCastException if the id belongs to a
      // view of another class.
      id = R.id.humidityTextView;
      TextView humidityTextView = rootView.findViewById(id);
      if (humidityTextView == null) {
        break missingId;
      }

      id = R.id.humidityTitleTextView;
      TextView humidityTitleTextView = rootView.findViewById(id);
      if (humidityTitleTextView == null) {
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

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.temperatureTextView;
      TextView temperatureTextView = rootView.findViewById(id);
      if (temperatureTextView == null) {
        break missingId;
      }

      id = R.id.temperatureTitleTextView;
      TextView temperatureTitleTextView = rootView.findViewById(id);
      if (temperatureTitleTextView == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout, so a root of the wrong class fails with
      // ClassCastException even though every child was found.
      return new CustomReportsItemBinding((ConstraintLayout) rootView, humidityTextView,
          humidityTitleTextView, reportTextView, reportsCardView, status, temperatureTextView,
          temperatureTitleTextView);
    }
    // For example, if only status is missing, the four earlier lookups pass, id is left at
    // R.id.status, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
