/*
 * Holds typed references to the views of the activity_notification layout: a nested toolbar
 * binding, an empty-list text, a recycler list and a progress bar. inflate builds the view tree
 * from the layout and hands it to bind, and bind can also be called on an existing tree. bind
 * resolves every child by ID in a fixed order and constructs the object only when all of them are
 * found, so each public field is non-null once an instance exists.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a nested binding, obtained by passing the included toolbar view to
   * CustomToolbarBinding.bind.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final TextView notificationListEmptyTextView;

  @NonNull
  public final RecyclerView notificationRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar,
      @NonNull TextView notificationListEmptyTextView,
      @NonNull RecyclerView notificationRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.notificationListEmptyTextView = notificationListEmptyTextView;
    this.notificationRecyclerView = notificationRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id holding the missing ID. Success
    // returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.notificationListEmptyTextView;
      TextView notificationListEmptyTextView = rootView.findViewById(id);
      if (notificationListEmptyTextView == null) {
        break missingId;
      }

      id = R.id.notificationRecyclerView;
      RecyclerView notificationRecyclerView = rootView.findViewById(id);
      if (notificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((ConstraintLayout) rootView, binding_customToolbar,
          notificationListEmptyTextView, notificationRecyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
