/*
 * Binds the dialog_unauthenticate layout, rooted at a CardView, to four required child views:
 * AppName, dialogOk, linear1 and textTitleDelete. The inflate overloads create the view tree and
 * bind resolves each child by ID. A caller therefore gets either a fully populated holder or an
 * exception naming the first missing ID.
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

public final class DialogUnauthenticateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView AppName;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final View linear1;

  @NonNull
  public final TextView textTitleDelete;

  private DialogUnauthenticateBinding(@NonNull CardView rootView, @NonNull TextView AppName,
      @NonNull TextView dialogOk, @NonNull View linear1, @NonNull TextView textTitleDelete) {
    this.rootView = rootView;
    this.AppName = AppName;
    this.dialogOk = dialogOk;
    this.linear1 = linear1;
    this.textTitleDelete = textTitleDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnauthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
    // turned into layout parameters, because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnauthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unauthenticate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnauthenticateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the same order as the fields, and only the first missing view is reported
    // even if several are absent.
    missingId: {
      id = R.id.AppName;
      TextView AppName = rootView.findViewById(id);
      if (AppName == null) {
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

      id = R.id.textTitleDelete;
      TextView textTitleDelete = rootView.findViewById(id);
      if (textTitleDelete == null) {
        break missingId;
      }

      // Because rootView is cast to CardView, binding a view with another root type throws
      // ClassCastException rather than NullPointerException.
      return new DialogUnauthenticateBinding((CardView) rootView, AppName, dialogOk, linear1,
          textTitleDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
