/*
 * Binds the activity_device_details layout, holding final references to its required views, among
 * them two RecyclerViews, an IndicatorSeekBar from the com.warkiz.widget library and a nested
 * CustomToolbarBinding. inflate(inflater) delegates to the three-argument inflate, which inflates
 * without attaching, optionally adds the root to the parent, and passes it to bind. bind resolves
 * every id under the root in field order and stops at the first missing one. When nothing is
 * missing, it builds the object with the root cast to ConstraintLayout.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText dateTimeEditTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final EditText deviceIdEditTextView;

  @NonNull
  public final TextView deviceIdTextView;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final RecyclerView externalDeviceRecyclerView;

  @NonNull
  public final TextView externalTextView;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView6;

  @NonNull
  public final View lineView7;

  @NonNull
  public final Button linkNewDeviceButton;

  @NonNull
  public final IndicatorSeekBar paramRange;

  @NonNull
  public final RecyclerView reportsRecyclerView;

  @NonNull
  public final TextView reportsTextView;

  @NonNull
  public final ProgressBar saveNewPasswordProgressView;

  @NonNull
  public final TextView setParametersRange;

  @NonNull
  public final EditText userNameEditTextView;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ActivityDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull EditText dateTimeEditTextView,
      @NonNull TextView dateTimeTextView, @NonNull EditText deviceIdEditTextView,
      @NonNull TextView deviceIdTextView, @NonNull TextView deviceNameTextView,
      @NonNull RecyclerView externalDeviceRecyclerView, @NonNull TextView externalTextView,
      @NonNull View lineView3, @NonNull View lineView6, @NonNull View lineView7,
      @NonNull Button linkNewDeviceButton, @NonNull IndicatorSeekBar paramRange,
      @NonNull RecyclerView reportsRecyclerView, @NonNull TextView reportsTextView,
      @NonNull ProgressBar saveNewPasswordProgressView, @NonNull TextView setParametersRange,
      @NonNull EditText userNameEditTextView, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.dateTimeEditTextView = dateTimeEditTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.deviceIdEditTextView = deviceIdEditTextView;
    this.deviceIdTextView = deviceIdTextView;
    this.deviceNameTextView = deviceNameTextView;
    this.externalDeviceRecyclerView = externalDeviceRecyclerView;
    this.externalTextView = externalTextView;
    this.lineView3 = lineView3;
    this.lineView6 = lineView6;
    this.lineView7 = lineView7;
    this.linkNewDeviceButton = linkNewDeviceButton;
    this.paramRange = paramRange;
    this.reportsRecyclerView = reportsRecyclerView;
    this.reportsTextView = reportsTextView;
    this.saveNewPasswordProgressView = saveNewPasswordProgressView;
    this.setParametersRange = setParametersRange;
    this.userNameEditTextView = userNameEditTextView;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not turned into layout params; the
    // three-argument form applies them when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by the explicit addView
    // instead, which throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this labeled block, and the block otherwise ends in return,
    // so control reaches the lines after it only when a view is absent. Because lookups run in
    // field order, only the first gap is reported: with paramRange and view4 both missing, the
    // exception names paramRange and view4 is never looked up.
    missingId: {
      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before any other lookup; if a
      // later view is missing, the throw discards it along with the other partial results.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.dateTimeEditTextView;
      EditText dateTimeEditTextView = rootView.findViewById(id);
      if (dateTimeEditTextView == null) {
        break missingId;
      }

      id = R.id.dateTimeTextView;
      TextView dateTimeTextView = rootView.findViewById(id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.deviceIdEditTextView;
      EditText deviceIdEditTextView = rootView.findViewById(id);
      if (deviceIdEditTextView == null) {
        break missingId;
      }

      id = R.id.deviceIdTextView;
      TextView deviceIdTextView = rootView.findViewById(id);
      if (deviceIdTextView == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = rootView.findViewById(id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.externalDeviceRecyclerView;
      RecyclerView externalDeviceRecyclerView = rootView.findViewById(id);
      if (externalDeviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.externalTextView;
      TextView externalTextView = rootView.findViewById(id);
      if (externalTextView == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = rootView.findViewById(id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.lineView6;
      View lineView6 = rootView.findViewById(id);
      if (lineView6 == null) {
        break missingId;
      }

      id = R.id.lineView7;
      View lineView7 = rootView.findViewById(id);
      if (lineView7 == null) {
        break missingId;
      }

      id = R.id.linkNewDeviceButton;
      Button linkNewDeviceButton = rootView.findViewById(id);
      if (linkNewDeviceButton == null) {
        break missingId;
      }

      id = R.id.paramRange;
      // findViewById is generic, so the cast to IndicatorSeekBar happens at this assignment, not
      // inside the lookup.
      IndicatorSeekBar paramRange = rootView.findViewById(id);
      if (paramRange == null) {
        break missingId;
      }

      id = R.id.reportsRecyclerView;
      RecyclerView reportsRecyclerView = rootView.findViewById(id);
      if (reportsRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportsTextView;
      TextView reportsTextView = rootView.findViewById(id);
      if (reportsTextView == null) {
        break missingId;
      }

      id = R.id.saveNewPasswordProgressView;
      ProgressBar saveNewPasswordProgressView = rootView.findViewById(id);
      if (saveNewPasswordProgressView == null) {
        break missingId;
      }

      id = R.id.setParametersRange;
      TextView setParametersRange = rootView.findViewById(id);
      if (setParametersRange == null) {
        break missingId;
      }

      id = R.id.userNameEditTextView;
      EditText userNameEditTextView = rootView.findViewById(id);
      if (userNameEditTextView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast comes last, after all ids are resolved, so a missing view is reported ahead
      // of a root of the wrong class.
      return new ActivityDeviceDetailsBinding((ConstraintLayout) rootView, binding_customToolbar,
          dateTimeEditTextView, dateTimeTextView, deviceIdEditTextView, deviceIdTextView,
          deviceNameTextView, externalDeviceRecyclerView, externalTextView, lineView3, lineView6,
          lineView7, linkNewDeviceButton, paramRange, reportsRecyclerView, reportsTextView,
          saveNewPasswordProgressView, setParametersRange, userNameEditTextView, view2, view3,
          view4);
    }
    // getResourceName gives the "package:id/name" form, for example
    // "com.zalvovel.sensor:id/paramRange", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a gap in the layout surfaces as this exception, which carries the
    // resolved id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
