/*
 * Binds the dialog_delete layout, a CardView root holding an image, a title, cancel and ok texts
 * and two plain views. inflate builds the tree and hands it to bind. bind resolves all six views
 * by id in a fixed order and fails with the first absent id's name.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain ImageView and checked first in bind, so its absence hides any later missing
   * view from the error message.
   */
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final View linear1;

  /**
   * Like linear1, typed only as View, so any subclass-specific calls need a cast.
   */
  @NonNull
  public final View linear2;

  @NonNull
  public final TextView textTitleDelete;

  private DialogDeleteBinding(@NonNull CardView rootView, @NonNull ImageView deleteImage,
      @NonNull TextView dialogCancel, @NonNull TextView dialogOk, @NonNull View linear1,
      @NonNull View linear2, @NonNull TextView textTitleDelete) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.textTitleDelete = textTitleDelete;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only shapes the root's layout params,
    // and attachToParent controls the addView below.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, so the return inside is reached only when all six views are
    // found.
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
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

      id = R.id.textTitleDelete;
      TextView textTitleDelete = rootView.findViewById(id);
      if (textTitleDelete == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException instead of the
      // missing-view error.
      return new DialogDeleteBinding((CardView) rootView, deleteImage, dialogCancel, dialogOk,
          linear1, linear2, textTitleDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only textTitleDelete is missing, every earlier lookup succeeds, and id holds its id when
    // the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
