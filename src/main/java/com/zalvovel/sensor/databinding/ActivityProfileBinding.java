/*
 * Gives typed access to the views of the activity_profile layout: a nested toolbar binding, three
 * EditText and TextView pairs, a profile image and three plain views. inflate turns the layout
 * resource into a view tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up the eleven children in field order and stops at the first one absent,
 * reporting it. Otherwise it constructs an instance whose public fields are all non-null.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The one non-public view, exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText emailIdEditTextView;

  @NonNull
  public final TextView emailIdTextView;

  @NonNull
  public final EditText lastNameEditTextView;

  @NonNull
  public final TextView lastNameTextView;

  @NonNull
  public final EditText userNameEditTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView userProfileImageView;

  /**
   * view1, view2 and viewAdd are held as plain View, so any widget type under these IDs is
   * accepted and callers get no narrower type.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewAdd;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull EditText emailIdEditTextView,
      @NonNull TextView emailIdTextView, @NonNull EditText lastNameEditTextView,
      @NonNull TextView lastNameTextView, @NonNull EditText userNameEditTextView,
      @NonNull TextView userNameTextView, @NonNull ImageView userProfileImageView,
      @NonNull View view1, @NonNull View view2, @NonNull View viewAdd) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.emailIdEditTextView = emailIdEditTextView;
    this.emailIdTextView = emailIdTextView;
    this.lastNameEditTextView = lastNameEditTextView;
    this.lastNameTextView = lastNameTextView;
    this.userNameEditTextView = userNameEditTextView;
    this.userNameTextView = userNameTextView;
    this.userProfileImageView = userProfileImageView;
    this.view1 = view1;
    this.view2 = view2;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is deferred to addView so that bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id identifies exactly the missing view.
    missingId: {
      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      // The toolbar is found as an untyped View and wrapped here. Any exception from
      // CustomToolbarBinding.bind propagates out of this method before the remaining IDs are
      // checked.
      CustomToolbarBinding binding_customToolbar = CustomToolbarBinding.bind(customToolbar);

      id = R.id.emailIdEditTextView;
      EditText emailIdEditTextView = rootView.findViewById(id);
      if (emailIdEditTextView == null) {
        break missingId;
      }

      id = R.id.emailIdTextView;
      TextView emailIdTextView = rootView.findViewById(id);
      if (emailIdTextView == null) {
        break missingId;
      }

      id = R.id.lastNameEditTextView;
      EditText lastNameEditTextView = rootView.findViewById(id);
      if (lastNameEditTextView == null) {
        break missingId;
      }

      id = R.id.lastNameTextView;
      TextView lastNameTextView = rootView.findViewById(id);
      if (lastNameTextView == null) {
        break missingId;
      }

      id = R.id.userNameEditTextView;
      EditText userNameEditTextView = rootView.findViewById(id);
      if (userNameEditTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userProfileImageView;
      ImageView userProfileImageView = rootView.findViewById(id);
      if (userProfileImageView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewAdd;
      View viewAdd = rootView.findViewById(id);
      if (viewAdd == null) {
        break missingId;
      }

      return new ActivityProfileBinding((ConstraintLayout) rootView, binding_customToolbar,
          emailIdEditTextView, emailIdTextView, lastNameEditTextView, lastNameTextView,
          userNameEditTextView, userNameTextView, userProfileImageView, view1, view2, viewAdd);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // lastNameEditTextView is absent, the message names that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
