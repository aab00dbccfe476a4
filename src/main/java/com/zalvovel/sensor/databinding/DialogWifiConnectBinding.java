/*
 * Resolves the eleven required views of the dialog_wifi_connect layout, whose root is a CardView,
 * into final fields. Callers inflate through either overload or pass an existing view to bind,
 * which checks each ID in field order and throws for the first one not found. Besides the title
 * and button TextViews, the holder exposes two AppCompatEditText inputs and a CheckBox, all looked
 * up from the same root. This class only locates the views; it reads no input and sets no
 * listener.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class DialogWifiConnectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView AppName;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final View linear1;

  @NonNull
  public final View linear2;

  /**
   * passwordEditTextView and ssIdEditTextView are AppCompatEditText, so the layout entries with
   * these IDs must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatEditText passwordEditTextView;

  /**
   * passwordShowCheckbox is a plain CheckBox, and its checked state is not touched here.
   */
  @NonNull
  public final CheckBox passwordShowCheckbox;

  @NonNull
  public final AppCompatEditText ssIdEditTextView;

  @NonNull
  public final TextView textTitlePassword;

  @NonNull
  public final TextView textTitleSSID;

  private DialogWifiConnectBinding(@NonNull CardView rootView, @NonNull TextView AppName,
      @NonNull TextView dialogCancel, @NonNull TextView dialogOk, @NonNull View linear1,
      @NonNull View linear2, @NonNull AppCompatEditText passwordEditTextView,
      @NonNull CheckBox passwordShowCheckbox, @NonNull AppCompatEditText ssIdEditTextView,
      @NonNull TextView textTitlePassword, @NonNull TextView textTitleSSID) {
    this.rootView = rootView;
    this.AppName = AppName;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.passwordEditTextView = passwordEditTextView;
    this.passwordShowCheckbox = passwordShowCheckbox;
    this.ssIdEditTextView = ssIdEditTextView;
    this.textTitlePassword = textTitlePassword;
    this.textTitleSSID = textTitleSSID;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, when present, supplies only layout parameters. If
    // attachToParent is true, the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiConnectBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // With eleven lookups, the labeled break keeps a single throw site: whichever lookup fails
    // first leaves its ID in id.
    missingId: {
      id = R.id.AppName;
      TextView AppName = rootView.findViewById(id);
      if (AppName == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.linear1;
      View linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      View linear2 = rootView.findViewById(id);
      if (linear2 == null) {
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

      id = R.id.ssIdEditTextView;
      AppCompatEditText ssIdEditTextView = rootView.findViewById(id);
      if (ssIdEditTextView == null) {
        break missingId;
      }

      id = R.id.textTitlePassword;
      TextView textTitlePassword = rootView.findViewById(id);
      if (textTitlePassword == null) {
        break missingId;
      }

      id = R.id.textTitleSSID;
      TextView textTitleSSID = rootView.findViewById(id);
      if (textTitleSSID == null) {
        break missingId;
      }

      // All eleven views are present at this point. The CardView cast throws ClassCastException if
      // the root is of another type.
      return new DialogWifiConnectBinding((CardView) rootView, AppName, dialogCancel, dialogOk,
          linear1, linear2, passwordEditTextView, passwordShowCheckbox, ssIdEditTextView,
          textTitlePassword, textTitleSSID);
    }
    // Example: with ssIdEditTextView and textTitleSSID both missing, the lookup order reaches
    // ssIdEditTextView first, so the message names only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
