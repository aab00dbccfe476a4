/*
 * Holds the views of the dialog_param_choose layout, whose root is a CardView, as six final
 * fields. Either inflate overload inflates the layout and hands the root to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks the children up in a fixed order and
 * either builds the holder or throws on the first absent one, so a returned instance never has a
 * null field.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class DialogParamChooseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final View linear1;

  @NonNull
  public final View linear2;

  @NonNull
  public final RecyclerView peridosRecyclerView;

  @NonNull
  public final TextView textTitleOption;

  private DialogParamChooseBinding(@NonNull CardView rootView, @NonNull TextView dialogCancel,
      @NonNull TextView dialogOk, @NonNull View linear1, @NonNull View linear2,
      @NonNull RecyclerView peridosRecyclerView, @NonNull TextView textTitleOption) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.peridosRecyclerView = peridosRecyclerView;
    this.textTitleOption = textTitleOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParamChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParamChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the parent only supplies layout parameters and attaching
    // happens below. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_param_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParamChooseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor while id still holds the ID whose
    // lookup just failed.
    missingId: {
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

      id = R.id.peridosRecyclerView;
      RecyclerView peridosRecyclerView = rootView.findViewById(id);
      if (peridosRecyclerView == null) {
        break missingId;
      }

      id = R.id.textTitleOption;
      TextView textTitleOption = rootView.findViewById(id);
      if (textTitleOption == null) {
        break missingId;
      }

      // The root must be a CardView; any other top-level view type fails this cast with
      // ClassCastException.
      return new DialogParamChooseBinding((CardView) rootView, dialogCancel, dialogOk, linear1,
          linear2, peridosRecyclerView, textTitleOption);
    }
    // Example: if dialog_ok were absent, id still equals R.id.dialog_ok, and the message ends with
    // a name of the form package:id/dialog_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
