/*
 * Inflates or wraps the activity_change_password layout and keeps a typed, final reference to each
 * required view in it. Both inflate overloads end in bind, which looks the views up under the
 * given root in field order, wraps the customToolbar view in its own CustomToolbarBinding, and
 * constructs the object only once every lookup has returned a view. getRoot returns the same root
 * that bind was given, so callers show that view and reach its children through the public fields.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText confirmPasswordEditTextView;

  @NonNull
  public final CheckBox confirmPasswordShowCheckbox;

  @NonNull
  public final TextView confirmPasswordTextView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText newPasswordEditTextView;

  @NonNull
  public final CheckBox newPasswordShowCheckbox;

  @NonNull
  public final TextView newPasswordTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so bind is the only way to get an instance, and every field is known to be non-null
   * when it is set.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPasswordEditTextView, @NonNull CheckBox confirmPasswordShowCheckbox,
      @NonNull TextView confirmPasswordTextView, @NonNull CustomToolbarBinding customToolbar,
      @NonNull EditText newPasswordEditTextView, @NonNull CheckBox newPasswordShowCheckbox,
      @NonNull TextView newPasswordTextView, @NonNull ProgressBar progressBar,
      @NonNull Button saveButton, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.confirmPasswordEditTextView = confirmPasswordEditTextView;
    this.confirmPasswordShowCheckbox = confirmPasswordShowCheckbox;
    this.confirmPasswordTextView = confirmPasswordTextView;
    this.customToolbar = customToolbar;
    this.newPasswordEditTextView = newPasswordEditTextView;
    this.newPasswordShowCheckbox = newPasswordShowCheckbox;
    this.newPasswordTextView = newPasswordTextView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is left to the addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block is the only path to the throw, since a full run through
    // it returns; id therefore names the first lookup that came back null. If saveButton were
    // absent, the lookups through progressBar would succeed, id would become R.id.saveButton, and
    // view1 and view2 would never be checked.
    missingId: {
      id = R.id.confirmPasswordEditTextView;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type, so a view of another class under this id throws ClassCastException here.
      EditText confirmPasswordEditTextView = rootView.findViewById(id);
      if (confirmPasswordEditTextView == null) {
        break missingId;
      }

      id = R.id.confirmPasswordShowCheckbox;
      CheckBox confirmPasswordShowCheckbox = rootView.findViewById(id);
      if (confirmPasswordShowCheckbox == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextView;
      TextView confirmPasswordTextView = rootView.findViewById(id);
      if (confirmPasswordTextView == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.newPasswordEditTextView;
      EditText newPasswordEditTextView = rootView.findViewById(id);
      if (newPasswordEditTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordShowCheckbox;
      CheckBox newPasswordShowCheckbox = rootView.findViewById(id);
      if (newPasswordShowCheckbox == null) {
        break missingId;
      }

      id = R.id.newPasswordTextView;
      TextView newPasswordTextView = rootView.findViewById(id);
      if (newPasswordTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((ConstraintLayout) rootView,
          confirmPasswordEditTextView, confirmPasswordShowCheckbox, confirmPasswordTextView,
          binding_customToolbar, newPasswordEditTextView, newPasswordShowCheckbox,
          newPasswordTextView, progressBar, saveButton, view1, view2);
    }
    // The numeric id is turned into a readable name such as "com.zalvovel.sensor:id/saveButton"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
