/*
 * Binds the fragment_dew_point layout, rooted at a ConstraintLayout, to eight required views:
 * value and unit TextViews for dew point, humidity and temperature, a ConstraintLayout Group and a
 * ProgressBar. Either inflate overload produces the view tree and delegates to bind, which looks
 * the views up in field order. If any ID is missing, bind throws at that point and no holder is
 * created; otherwise every field refers to a view inside the root.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class FragmentDewPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dewPointUnitTextView;

  @NonNull
  public final TextView dewPointValueTextView;

  /**
   * groupDewPoint is a ConstraintLayout Group, a helper whose visibility setting is applied to the
   * views it references rather than a container of them.
   */
  @NonNull
  public final Group groupDewPoint;

  @NonNull
  public final TextView humidityUnitTextView;

  @NonNull
  public final TextView humidityValueTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView temperatureUnitTextView;

  @NonNull
  public final TextView temperatureValueTextView;

  private FragmentDewPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dewPointUnitTextView, @NonNull TextView dewPointValueTextView,
      @NonNull Group groupDewPoint, @NonNull TextView humidityUnitTextView,
      @NonNull TextView humidityValueTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView temperatureUnitTextView, @NonNull TextView temperatureValueTextView) {
    this.rootView = rootView;
    this.dewPointUnitTextView = dewPointUnitTextView;
    this.dewPointValueTextView = dewPointValueTextView;
    this.groupDewPoint = groupDewPoint;
    this.humidityUnitTextView = humidityUnitTextView;
    this.humidityValueTextView = humidityValueTextView;
    this.progressBar = progressBar;
    this.temperatureUnitTextView = temperatureUnitTextView;
    this.temperatureValueTextView = temperatureValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDewPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout parameters and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDewPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dew_point, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException. false leaves the root detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDewPointBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // With eight sequential lookups, reporting stops at the first gap. If humidityUnitTextView and
    // temperatureValueTextView were both missing, only humidityUnitTextView would be named.
    missingId: {
      id = R.id.dewPointUnitTextView;
      TextView dewPointUnitTextView = rootView.findViewById(id);
      if (dewPointUnitTextView == null) {
        break missingId;
      }

      id = R.id.dewPointValueTextView;
      TextView dewPointValueTextView = rootView.findViewById(id);
      if (dewPointValueTextView == null) {
        break missingId;
      }

      id = R.id.groupDewPoint;
      // A Group lookup succeeds only if the layout's element with this ID is a Group; another type
      // fails the assignment with ClassCastException.
      Group groupDewPoint = rootView.findViewById(id);
      if (groupDewPoint == null) {
        break missingId;
      }

      id = R.id.humidityUnitTextView;
      TextView humidityUnitTextView = rootView.findViewById(id);
      if (humidityUnitTextView == null) {
        break missingId;
      }

      id = R.id.humidityValueTextView;
      TextView humidityValueTextView = rootView.findViewById(id);
      if (humidityValueTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.temperatureUnitTextView;
      TextView temperatureUnitTextView = rootView.findViewById(id);
      if (temperatureUnitTextView == null) {
        break missingId;
      }

      id = R.id.temperatureValueTextView;
      TextView temperatureValueTextView = rootView.findViewById(id);
      if (temperatureValueTextView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentDewPointBinding((ConstraintLayout) rootView, dewPointUnitTextView,
          dewPointValueTextView, groupDewPoint, humidityUnitTextView, humidityValueTextView,
          progressBar, temperatureUnitTextView, temperatureValueTextView);
    }
    // Resolves the failed ID to its resource name, so the message shows a readable ID rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
