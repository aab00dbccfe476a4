/*
 * Binds the seven views of the fragment_other_reports layout, including a RecyclerView, a Button
 * and a ProgressBar, to final fields. The inflate overloads create the layout and hand its top
 * view to bind, which can also wrap a view that already exists. bind throws as soon as one
 * required ID cannot be found.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

public final class FragmentOtherReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a Button, and bind looks it up with that type, so the layout element with this ID
   * must be a Button or a subclass of it.
   */
  @NonNull
  public final Button okTextView;

  @NonNull
  public final RecyclerView otherRecyclerView;

  @NonNull
  public final TextView paramTextView;

  @NonNull
  public final TextView paramTitle;

  @NonNull
  public final TextView periodsTextView;

  @NonNull
  public final TextView periodsTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The argument order in bind's constructor call must follow this parameter list. Several
   * parameters share the TextView type, so a swap compiles without any warning.
   */
  private FragmentOtherReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okTextView, @NonNull RecyclerView otherRecyclerView,
      @NonNull TextView paramTextView, @NonNull TextView paramTitle,
      @NonNull TextView periodsTextView, @NonNull TextView periodsTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.okTextView = okTextView;
    this.otherRecyclerView = otherRecyclerView;
    this.paramTextView = paramTextView;
    this.paramTitle = paramTitle;
    this.periodsTextView = periodsTextView;
    this.periodsTitle = periodsTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the view is added
    // to parent here, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_other_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The block is left only by a break, with id still holding the ID that failed. For example, if
    // okTextView and otherRecyclerView are found but paramTextView is not, the exception names
    // R.id.paramTextView's resource.
    missingId: {
      id = R.id.okTextView;
      Button okTextView = rootView.findViewById(id);
      if (okTextView == null) {
        break missingId;
      }

      id = R.id.otherRecyclerView;
      RecyclerView otherRecyclerView = rootView.findViewById(id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      id = R.id.paramTextView;
      TextView paramTextView = rootView.findViewById(id);
      if (paramTextView == null) {
        break missingId;
      }

      id = R.id.paramTitle;
      TextView paramTitle = rootView.findViewById(id);
      if (paramTitle == null) {
        break missingId;
      }

      id = R.id.periodsTextView;
      TextView periodsTextView = rootView.findViewById(id);
      if (periodsTextView == null) {
        break missingId;
      }

      id = R.id.periodsTitle;
      TextView periodsTitle = rootView.findViewById(id);
      if (periodsTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast assumes the layout's top view is a ConstraintLayout. It is reached only after
      // all seven lookups return non-null.
      return new FragmentOtherReportsBinding((ConstraintLayout) rootView, okTextView,
          otherRecyclerView, paramTextView, paramTitle, periodsTextView, periodsTitle,
          progressBar);
    }
    // Turns the numeric ID into its resource name for the exception message. This runs only on the
    // failure path after the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
