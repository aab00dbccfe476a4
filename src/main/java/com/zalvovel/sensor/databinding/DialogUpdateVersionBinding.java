/*
 * Provides typed access to the six required views of the dialog_update_version layout under a
 * CardView root. inflate creates the tree, optionally adds it to a parent, and then calls bind.
 * bind finds AppName, dialogCancel, dialogOk, linea2, linear1 and textTitleDelete in that order
 * and passes them to the private constructor. If any of them is absent, binding aborts with an
 * exception naming that ID, so the fields are never null once the holder is constructed.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView AppName;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  /**
   * linea2 and linear1 are typed only as View, so a view of any class with these IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View linea2;

  @NonNull
  public final View linear1;

  @NonNull
  public final TextView textTitleDelete;

  private DialogUpdateVersionBinding(@NonNull CardView rootView, @NonNull TextView AppName,
      @NonNull TextView dialogCancel, @NonNull TextView dialogOk, @NonNull View linea2,
      @NonNull View linear1, @NonNull TextView textTitleDelete) {
    this.rootView = rootView;
    this.AppName = AppName;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.linea2 = linea2;
    this.linear1 = linear1;
    this.textTitleDelete = textTitleDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView the binding was built from.
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters during inflation. The root joins it
    // only through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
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

      // If linea2 is absent, id holds R.id.linea2 at the break, and the exception message names
      // linea2, not linear1, because lookup stops at the first gap.
      id = R.id.linea2;
      View linea2 = rootView.findViewById(id);
      if (linea2 == null) {
        break missingId;
      }

      id = R.id.linear1;
      View linear1 = rootView.findViewById(id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.textTitleDelete;
      TextView textTitleDelete = rootView.findViewById(id);
      if (textTitleDelete == null) {
        break missingId;
      }

      return new DialogUpdateVersionBinding((CardView) rootView, AppName, dialogCancel, dialogOk,
          linea2, linear1, textTitleDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
