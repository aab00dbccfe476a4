/*
 * Holds typed references to the dialog_alert layout, whose root is a CardView containing a title
 * text, a RecyclerView and an ok image. inflate passes the built tree to bind, which returns an
 * instance only after finding all three views by id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView AppName;

  @NonNull
  public final RecyclerView alertRecyclerView;

  /**
   * Bound from R.id.dialog_ok, the same id that DialogChooseBinding binds to a TextView, so the
   * view's type depends on which layout is bound.
   */
  @NonNull
  public final ImageView dialogOk;

  private DialogAlertBinding(@NonNull CardView rootView, @NonNull TextView AppName,
      @NonNull RecyclerView alertRecyclerView, @NonNull ImageView dialogOk) {
    this.rootView = rootView;
    this.AppName = AppName;
    this.alertRecyclerView = alertRecyclerView;
    this.dialogOk = dialogOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.AppName;
      TextView AppName = rootView.findViewById(id);
      if (AppName == null) {
        break missingId;
      }

      id = R.id.alertRecyclerView;
      RecyclerView alertRecyclerView = rootView.findViewById(id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      ImageView dialogOk = rootView.findViewById(id);
      if (dialogOk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, matching getRoot's return type.
      return new DialogAlertBinding((CardView) rootView, AppName, alertRecyclerView, dialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With alertRecyclerView missing, id holds R.id.alertRecyclerView, and the message ends with
    // its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
