/*
 * Holds typed references to every view in the activity_edit_profile layout, made either by
 * inflate, which builds the view tree and then calls bind, or by bind on a tree that already
 * exists. bind finds each view by ID in a fixed order, turns the included toolbar into its own
 * nested binding, and passes all of them to the private constructor. It throws on the first view
 * it cannot find, so a returned instance always has every field set.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

/**
 * Implements ViewBinding so that getRoot can be used generically; the constructor is private, so
 * bind is the only way to get an instance.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar layout, not a view; the toolbar's children are
   * reached through its fields.
   */
  @NonNull
  public final CustomToolbarBinding customToolbar;

  @NonNull
  public final EditText emailIdEditTextView;

  @NonNull
  public final TextView emailIdTextView;

  @NonNull
  public final FrameLayout frameButton;

  @NonNull
  public final EditText lastNameEditTextView;

  @NonNull
  public final TextView lastNameTextView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar saveProfileProgressView;

  @NonNull
  public final EditText userNameEditTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView userProfileImageView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewAdd;

  /**
   * Only stores the references it is given; every null check has already happened in bind.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding customToolbar, @NonNull EditText emailIdEditTextView,
      @NonNull TextView emailIdTextView, @NonNull FrameLayout frameButton,
      @NonNull EditText lastNameEditTextView, @NonNull TextView lastNameTextView,
      @NonNull Button saveButton, @NonNull ProgressBar saveProfileProgressView,
      @NonNull EditText userNameEditTextView, @NonNull TextView userNameTextView,
      @NonNull ImageView userProfileImageView, @NonNull View view1, @NonNull View view2,
      @NonNull View viewAdd) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.emailIdEditTextView = emailIdEditTextView;
    this.emailIdTextView = emailIdTextView;
    this.frameButton = frameButton;
    this.lastNameEditTextView = lastNameEditTextView;
    this.lastNameTextView = lastNameTextView;
    this.saveButton = saveButton;
    this.saveProfileProgressView = saveProfileProgressView;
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
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back, while the parent, if
    // given, still supplies fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and stops at the first one that is missing.
    int id;
    // Each lookup first writes its ID into id, so breaking out leaves the ID of the first missing
    // view there; if the toolbar is found but emailIdEditTextView is not, id ends as
    // R.id.emailIdEditTextView.
    missingId: {
      id = R.id.customToolbar;
      View customToolbar = rootView.findViewById(id);
      if (customToolbar == null) {
        break missingId;
      }
      // The toolbar is checked and bound before the remaining lookups, so this nested bind runs
      // even when a later view turns out to be missing.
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

      id = R.id.frameButton;
      FrameLayout frameButton = rootView.findViewById(id);
      if (frameButton == null) {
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

      id = R.id.saveButton;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveProfileProgressView;
      ProgressBar saveProfileProgressView = rootView.findViewById(id);
      if (saveProfileProgressView == null) {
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

      // Reached only after all lookups succeed; the cast means the root must be a
      // ConstraintLayout, or a ClassCastException is thrown here.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, binding_customToolbar,
          emailIdEditTextView, emailIdTextView, frameButton, lastNameEditTextView, lastNameTextView,
          saveButton, saveProfileProgressView, userNameEditTextView, userNameTextView,
          userProfileImageView, view1, view2, viewAdd);
    }
    // Only reached by a break; looks up the resource name for the ID left in id so that the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
