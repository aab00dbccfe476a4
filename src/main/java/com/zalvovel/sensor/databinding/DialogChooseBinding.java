/*
 * Binds the dialog_choose layout, a CardView root holding a title, a RecyclerView, cancel and ok
 * texts and two plain views. Either inflate overload builds the tree and passes it to bind. bind
 * checks six ids in order, then returns a complete instance or throws with the resource name of
 * the first missing id.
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

public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  /**
   * Typed as plain View, so only View methods such as visibility or background are reachable on it
   * without a cast.
   */
  @NonNull
  public final View linear1;

  @NonNull
  public final View linear2;

  @NonNull
  public final RecyclerView peridosRecyclerView;

  @NonNull
  public final TextView textTitleOption;

  /**
   * Private; bind is the only caller, and it passes views already confirmed non-null.
   */
  private DialogChooseBinding(@NonNull CardView rootView, @NonNull TextView dialogCancel,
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
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; the optional parent contributes only layout
    // params before the optional addView below.
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Cancel is checked before ok, so a layout lacking both reports dialog_cancel.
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

      // rootView must be a CardView for this cast to succeed, otherwise ClassCastException is
      // thrown.
      return new DialogChooseBinding((CardView) rootView, dialogCancel, dialogOk, linear1, linear2,
          peridosRecyclerView, textTitleOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing peridosRecyclerView with all earlier views present, the message ends with that
    // id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
