/*
 * Binds the wifi_password_bottom_sheet_fragment layout, whose root is a LinearLayout, exposing a
 * close icon, a password edit text, a TextInputLayout, a save button and a Wi-Fi name label.
 * inflate creates the view tree and hands it to bind. bind resolves all five children by ID in a
 * fixed order and constructs the binding only when none is null; otherwise it throws with the
 * resource name of the first one missing.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvovel.sensor.R;

public final class WifiPasswordBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeBottomSheetImageView;

  @NonNull
  public final AppCompatEditText passwordEditTextView;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final Button saveButtonView;

  @NonNull
  public final AppCompatTextView wifiNameTextView;

  private WifiPasswordBottomSheetFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeBottomSheetImageView,
      @NonNull AppCompatEditText passwordEditTextView,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull Button saveButtonView,
      @NonNull AppCompatTextView wifiNameTextView) {
    this.rootView = rootView;
    this.closeBottomSheetImageView = closeBottomSheetImageView;
    this.passwordEditTextView = passwordEditTextView;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.saveButtonView = saveButtonView;
    this.wifiNameTextView = wifiNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiPasswordBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiPasswordBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_password_bottom_sheet_fragment, parent, false);
    // attachToParent only adds the finished root to parent; inflation itself never attaches,
    // keeping one path for both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiPasswordBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each child is checked in the order of the constructor's arguments; one missing ID skips
      // the rest and jumps past the return to the throw.
      id = R.id.closeBottomSheetImageView;
      AppCompatImageView closeBottomSheetImageView = rootView.findViewById(id);
      if (closeBottomSheetImageView == null) {
        break missingId;
      }

      id = R.id.passwordEditTextView;
      AppCompatEditText passwordEditTextView = rootView.findViewById(id);
      if (passwordEditTextView == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = rootView.findViewById(id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.saveButtonView;
      Button saveButtonView = rootView.findViewById(id);
      if (saveButtonView == null) {
        break missingId;
      }

      id = R.id.wifiNameTextView;
      AppCompatTextView wifiNameTextView = rootView.findViewById(id);
      if (wifiNameTextView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new WifiPasswordBottomSheetFragmentBinding((LinearLayout) rootView,
          closeBottomSheetImageView, passwordEditTextView, passwordTextInputLayout, saveButtonView,
          wifiNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
