/*
 * Binds the fragment_profile layout's title TextView, RecyclerView and ImageView to final fields
 * under a ConstraintLayout root. Inflating goes through bind, which fails fast with the name of
 * the first missing ID instead of returning a binding with null fields.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pageTitleTextView;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final ImageView userProfileImageView;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pageTitleTextView, @NonNull RecyclerView profileRecyclerView,
      @NonNull ImageView userProfileImageView) {
    this.rootView = rootView;
    this.pageTitleTextView = pageTitleTextView;
    this.profileRecyclerView = profileRecyclerView;
    this.userProfileImageView = userProfileImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so that the root and not the parent comes back. A caller
    // that asks to attach must pass a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and the first null one breaks out with id still set. For
    // example, a layout without userProfileImageView produces a message naming
    // R.id.userProfileImageView's resource.
    missingId: {
      id = R.id.pageTitleTextView;
      TextView pageTitleTextView = rootView.findViewById(id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = rootView.findViewById(id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.userProfileImageView;
      ImageView userProfileImageView = rootView.findViewById(id);
      if (userProfileImageView == null) {
        break missingId;
      }

      // The cast is applied only after all three views are found, so a root of another type fails
      // here rather than at a lookup.
      return new FragmentProfileBinding((ConstraintLayout) rootView, pageTitleTextView,
          profileRecyclerView, userProfileImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
