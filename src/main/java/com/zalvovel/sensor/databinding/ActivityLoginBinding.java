/*
 * Binds the login screen's widgets to typed final fields, among them the email and password
 * fields, the show-password and remember-me checkboxes and the login button. Callers either use
 * inflate, which inflates the layout resource and passes its root to bind, or call bind on an
 * existing root. bind looks up fourteen views one at a time, and the constructor runs only once
 * all are found. The first absent view aborts binding with an exception naming its ID.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalvovel.sensor.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatEditText, so the view at this ID must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText emailIdEditTextView;

  @NonNull
  public final TextView emailIdTextView;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final FrameLayout frameLogin;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatEditText passwordEditTextView;

  /**
   * Declared as the platform CheckBox, while rememberMeCheckBox uses MaterialCheckBox; the field
   * type decides which API callers see without a cast.
   */
  @NonNull
  public final CheckBox passwordShowCheckbox;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView registerTextView;

  @NonNull
  public final MaterialCheckBox rememberMeCheckBox;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Receives views that bind has already checked for null and does no checks of its own; being
   * private, it is reached only from bind.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText emailIdEditTextView, @NonNull TextView emailIdTextView,
      @NonNull TextView forgotPasswordTextView, @NonNull FrameLayout frameLogin,
      @NonNull Button loginButton, @NonNull AppCompatImageView logoImageView,
      @NonNull AppCompatEditText passwordEditTextView, @NonNull CheckBox passwordShowCheckbox,
      @NonNull TextView passwordTextView, @NonNull ProgressBar progressBar,
      @NonNull TextView registerTextView, @NonNull MaterialCheckBox rememberMeCheckBox,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.emailIdEditTextView = emailIdEditTextView;
    this.emailIdTextView = emailIdTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.frameLogin = frameLogin;
    this.loginButton = loginButton;
    this.logoImageView = logoImageView;
    this.passwordEditTextView = passwordEditTextView;
    this.passwordShowCheckbox = passwordShowCheckbox;
    this.passwordTextView = passwordTextView;
    this.progressBar = progressBar;
    this.registerTextView = registerTextView;
    this.rememberMeCheckBox = rememberMeCheckBox;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root comes back unattached and without
   * layout parameters from any container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root instead of parent; with a
    // non-null parent, layout parameters are still built for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the failed view for the
    // message below.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the message names the
      // earliest, for example emailIdEditTextView ahead of loginButton.
      id = R.id.emailIdEditTextView;
      AppCompatEditText emailIdEditTextView = rootView.findViewById(id);
      if (emailIdEditTextView == null) {
        break missingId;
      }

      id = R.id.emailIdTextView;
      TextView emailIdTextView = rootView.findViewById(id);
      if (emailIdTextView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = rootView.findViewById(id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.frameLogin;
      FrameLayout frameLogin = rootView.findViewById(id);
      if (frameLogin == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AppCompatImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.passwordEditTextView;
      AppCompatEditText passwordEditTextView = rootView.findViewById(id);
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

      id = R.id.registerTextView;
      TextView registerTextView = rootView.findViewById(id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.rememberMeCheckBox;
      MaterialCheckBox rememberMeCheckBox = rootView.findViewById(id);
      if (rememberMeCheckBox == null) {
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

      // Reached only when none of the fourteen lookups returned null; the cast of the root to
      // ConstraintLayout can still fail here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, emailIdEditTextView,
          emailIdTextView, forgotPasswordTextView, frameLogin, loginButton, logoImageView,
          passwordEditTextView, passwordShowCheckbox, passwordTextView, progressBar, registerTextView,
          rememberMeCheckBox, view1, view2);
    }
    // id names the lookup that returned null, e.g. "com.zalvovel.sensor:id/loginButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
