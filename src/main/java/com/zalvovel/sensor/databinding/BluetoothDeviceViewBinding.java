/*
 * Gives typed access to the four views of the bluetooth_device_view layout. inflate puts the
 * layout's views straight into a required parent and passes that parent to bind. bind finds each
 * view by id in a fixed order, then either builds the binding or throws with the name of the first
 * id it could not find.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zalvovel.sensor.R;

import java.util.Objects;

public final class BluetoothDeviceViewBinding implements ViewBinding {
  /**
   * The view the lookups ran on; after inflate this is the caller's parent rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button bluetoothConnectButtonView;

  @NonNull
  public final AppCompatImageView bluetoothImageView;

  @NonNull
  public final MaterialTextView bluetoothMacTextView;

  @NonNull
  public final MaterialTextView bluetoothNameTextView;

  private BluetoothDeviceViewBinding(@NonNull View rootView,
      @NonNull Button bluetoothConnectButtonView, @NonNull AppCompatImageView bluetoothImageView,
      @NonNull MaterialTextView bluetoothMacTextView,
      @NonNull MaterialTextView bluetoothNameTextView) {
    this.rootView = rootView;
    this.bluetoothConnectButtonView = bluetoothConnectButtonView;
    this.bluetoothImageView = bluetoothImageView;
    this.bluetoothMacTextView = bluetoothMacTextView;
    this.bluetoothNameTextView = bluetoothNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because the parent itself becomes
    // the root handed to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so the return value is not needed
    // and bind can find them under parent.
    inflater.inflate(R.layout.bluetooth_device_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BluetoothDeviceViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.bluetoothConnectButtonView;
      Button bluetoothConnectButtonView = rootView.findViewById(id);
      if (bluetoothConnectButtonView == null) {
        break missingId;
      }

      id = R.id.bluetoothImageView;
      AppCompatImageView bluetoothImageView = rootView.findViewById(id);
      if (bluetoothImageView == null) {
        break missingId;
      }

      id = R.id.bluetoothMacTextView;
      MaterialTextView bluetoothMacTextView = rootView.findViewById(id);
      if (bluetoothMacTextView == null) {
        break missingId;
      }

      id = R.id.bluetoothNameTextView;
      MaterialTextView bluetoothNameTextView = rootView.findViewById(id);
      if (bluetoothNameTextView == null) {
        break missingId;
      }

      return new BluetoothDeviceViewBinding(rootView, bluetoothConnectButtonView,
          bluetoothImageView, bluetoothMacTextView, bluetoothNameTextView);
    }
    // For example, if bluetoothMacTextView is absent, id still holds R.id.bluetoothMacTextView, so
    // that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
