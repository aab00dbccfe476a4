/*
 * Collects typed references to the 22 child views of the activity_register layout, among them
 * three checkboxes, four text inputs, a button, a progress bar, a frame layout and a nested
 * toolbar binding. inflate produces the view tree from the layout resource and calls bind, and
 * bind may also wrap a tree the caller already has. bind resolves the IDs one at a time in field
 * order. It builds the object only after all 22 succeed, so every public field of an instance is
 * non-null and final.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout. bind casts the view it receives, so a layout whose top element is
   * another type fails with ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CheckBox, as are the two show-password boxes. findViewById's generic result is
   * cast on assignment, so these IDs must refer to CheckBox widgets or subclasses.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText confirmPasswordEditTextView;

  @NonNull
  public final CheckBox confirmPasswordShowCheckbox;

  @NonNull
  public final TextView confirmPasswordTextView;

  /**
   * Built by handing the toolbar view found in bind to CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText emailIdEditTextView;

  @NonNull
  public final TextView emailIdTextView;

  @NonNull
  public final FrameLayout frameRegister;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final EditText passwordEditTextView;

  @NonNull
  public final CheckBox passwordShowCheckbox;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText userNameEditTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView userProfileImageView;

  /**
   * The five plain View fields, view1 to view4 and viewAdd, accept any widget type under their
   * IDs, since bind looks them up without a narrower type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewAdd;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull EditText confirmPasswordEditTextView,
      @NonNull CheckBox confirmPasswordShowCheckbox, @NonNull TextView confirmPasswordTextView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull EditText emailIdEditTextView,
      @NonNull TextView emailIdTextView, @NonNull FrameLayout frameRegister,
      @NonNull TextView loginTextView, @NonNull EditText passwordEditTextView,
      @NonNull CheckBox passwordShowCheckbox, @NonNull TextView passwordTextView,
      @NonNull ProgressBar progressBar, @NonNull Button registerButton,
      @NonNull EditText userNameEditTextView, @NonNull TextView userNameTextView,
      @NonNull ImageView userProfileImageView, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View viewAdd) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.confirmPasswordEditTextView = confirmPasswordEditTextView;
    this.confirmPasswordShowCheckbox = confirmPasswordShowCheckbox;
    this.confirmPasswordTextView = confirmPasswordTextView;
    this.customToolbar = customToolbar;
    this.emailIdEditTextView = emailIdEditTextView;
    this.emailIdTextView = emailIdTextView;
    this.frameRegister = frameRegister;
    this.loginTextView = loginTextView;
    this.passwordEditTextView = passwordEditTextView;
    this.passwordShowCheckbox = passwordShowCheckbox;
    this.passwordTextView = passwordTextView;
    this.progressBar = progressBar;
    this.registerButton = registerButton;
    this.userNameEditTextView = userNameEditTextView;
    this.userNameTextView = userNameTextView;
    this.userProfileImageView = userProfileImageView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent, when given, only shapes layout parameters.
    // Attaching afterwards with addView keeps the inflate result equal to the layout's root, which
    // bind needs. It also requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, then breaks out of this labeled block on null. The successful
    // path returns from inside, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditTextView;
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
      // Wrapping happens as soon as the toolbar is found, so an exception from
      // CustomToolbarBinding.bind surfaces before any of the later IDs are checked.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.emailIdEditTextView;
      EditText emailIdEditTextView = rootView.findViewById(id);
      if (emailIdEditTextView == null) {
        break missingId;
      }

      id = R.id.emailIdTextView;
      TextView emailIdTextView = rootView.findViewById(id);
      if (emailIdTextView == null) {
        break missingId;
      }

      id = R.id.frameRegister;
      FrameLayout frameRegister = rootView.findViewById(id);
      if (frameRegister == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      TextView loginTextView = rootView.findViewById(id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.passwordEditTextView;
      EditText passwordEditTextView = rootView.findViewById(id);
      if (passwordEditTextView == null) {
        break missingId;
      }

      id = R.id.passwordShowCheckbox;
      CheckBox passwordShowCheckbox = rootView.findViewById(id);
      if (passwordShowCheckbox == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = rootView.findViewById(id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.userNameEditTextView;
      EditText userNameEditTextView = rootView.findViewById(id);
      if (userNameEditTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userProfileImageView;
      ImageView userProfileImageView = rootView.findViewById(id);
      if (userProfileImageView == null) {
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

      id = R.id.viewAdd;
      View viewAdd = rootView.findViewById(id);
      if (viewAdd == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. Argument order must match the
      // constructor's parameter order, which the compiler checks only by type, so swapping two
      // same-typed views such as view1 and view2 would still compile.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, agreeCheckBox,
          confirmPasswordEditTextView, confirmPasswordShowCheckbox, confirmPasswordTextView,
          binding_customToolbar, emailIdEditTextView, emailIdTextView, frameRegister, loginTextView,
          passwordEditTextView, passwordShowCheckbox, passwordTextView, progressBar, registerButton,
          userNameEditTextView, userNameTextView, userProfileImageView, view1, view2, view3, view4,
          viewAdd);
    }
    // Example: if loginTextView is missing, the eight lookups before it have passed, id equals
    // R.id.loginTextView, and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
