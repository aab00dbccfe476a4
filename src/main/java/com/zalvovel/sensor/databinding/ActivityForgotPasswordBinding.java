/*
 * Binds the forgot-password screen's widgets to typed fields, including a nested binding for its
 * included toolbar. The inflate overloads inflate the layout and hand its root to bind. bind finds
 * the toolbar view, wraps it with CustomToolbarBinding.bind, then looks up the remaining eight
 * views in order before calling the private constructor. A missing view stops the sequence and
 * becomes an exception naming its ID.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the CustomToolbarBinding built from the included view, not the view itself, so code that
   * needs the toolbar's widgets goes through this object.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText emailIdEditTextView;

  @NonNull
  public final TextView emailIdTextView;

  @NonNull
  public final ImageView forgotImageView;

  @NonNull
  public final TextView forgotMessageTextView;

  @NonNull
  public final FrameLayout frameLogin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button sendNowButton;

  @NonNull
  public final View view3;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull EditText emailIdEditTextView,
      @NonNull TextView emailIdTextView, @NonNull ImageView forgotImageView,
      @NonNull TextView forgotMessageTextView, @NonNull FrameLayout frameLogin,
      @NonNull ProgressBar progressBar, @NonNull Button sendNowButton, @NonNull View view3) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.emailIdEditTextView = emailIdEditTextView;
    this.emailIdTextView = emailIdTextView;
    this.forgotImageView = forgotImageView;
    this.forgotMessageTextView = forgotMessageTextView;
    this.frameLogin = frameLogin;
    this.progressBar = progressBar;
    this.sendNowButton = sendNowButton;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, attachToParent true requires a non-null parent. Inflation itself is
   * told not to attach, so bind receives the layout's root rather than parent.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar lookup comes first and returns a plain View. Only after the null check is it
      // passed to CustomToolbarBinding.bind, so an absent include is reported here under the
      // customToolbar ID.
      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so anything this call throws surfaces
      // ahead of the checks for the email fields and button below.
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

      id = R.id.forgotImageView;
      ImageView forgotImageView = rootView.findViewById(id);
      if (forgotImageView == null) {
        break missingId;
      }

      id = R.id.forgotMessageTextView;
      TextView forgotMessageTextView = rootView.findViewById(id);
      if (forgotMessageTextView == null) {
        break missingId;
      }

      id = R.id.frameLogin;
      FrameLayout frameLogin = rootView.findViewById(id);
      if (frameLogin == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendNowButton;
      Button sendNowButton = rootView.findViewById(id);
      if (sendNowButton == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, after the toolbar binding and all eight lookups
      // have succeeded.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, binding_customToolbar,
          emailIdEditTextView, emailIdTextView, forgotImageView, forgotMessageTextView, frameLogin,
          progressBar, sendNowButton, view3);
    }
    // id still holds the failed lookup's ID, e.g. "com.zalvovel.sensor:id/sendNowButton" when that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
