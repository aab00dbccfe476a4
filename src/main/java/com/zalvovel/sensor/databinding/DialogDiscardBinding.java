/*
 * Binds the dialog_discard layout, a CardView root holding two text labels, cancel and ok texts
 * and one plain view. bind looks up the five views by id in order and returns an instance only
 * when all are found. inflate builds the tree and then calls bind.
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

public final class DialogDiscardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView AppName;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  /**
   * The only plain View field here; this class has no linear2, unlike DialogDeleteBinding.
   */
  @NonNull
  public final View linear1;

  @NonNull
  public final TextView textTitleDelete;

  private DialogDiscardBinding(@NonNull CardView rootView, @NonNull TextView AppName,
      @NonNull TextView dialogCancel, @NonNull TextView dialogOk, @NonNull View linear1,
      @NonNull TextView textTitleDelete) {
    this.rootView = rootView;
    this.AppName = AppName;
    this.dialogCancel = dialogCancel;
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
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself comes back; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // AppName is checked first, so its absence is reported even if later views are also missing.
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

      id = R.id.textTitleDelete;
      TextView textTitleDelete = rootView.findViewById(id);
      if (textTitleDelete == null) {
        break missingId;
      }

      // The cast requires a CardView root, matching getRoot's return type.
      return new DialogDiscardBinding((CardView) rootView, AppName, dialogCancel, dialogOk, linear1,
          textTitleDelete);
    }
    // For a missing dialog_ok, the message ends with "com.zalvovel.sensor:id/dialog_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
