package com.zalvovel.sensor.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

/**
 * Reads the current system state that {@link SystemRequirementsChecker} compares against. Every
 * method only reads; none asks the user for anything.
 */
public final class SystemRequirementsHelper {

    private SystemRequirementsHelper() {
    }

    /**
     * False when the device has no Bluetooth adapter or it is switched off.
     */
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        if (bluetoothAdapter == null) {
            return false;
        }
        try {
            return bluetoothAdapter.isEnabled();
        } catch (SecurityException e) {
            // Older platforms need the BLUETOOTH permission even to read the state.
            return false;
        }
    }

    /**
     * The storage permissions the requirements screen asks for, as far as the platform still
     * grants them: from Android 13 neither is granted to apps any more, and from Android 11
     * WRITE_EXTERNAL_STORAGE gives nothing, so those are not demanded there.
     */
    public static boolean hasStoragePermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        boolean canRead = isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return canRead;
        }
        return canRead && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Bluetooth LE scans return nothing from Android 6 on while location services are off. Before
     * that, location does not matter, so this is true.
     */
    public static boolean isLocationServiceForBluetoothLeEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * True when either coarse or fine location is granted.
     */
    public static boolean hasAnyLocationPermission(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean shouldShowCoarseLocationRequestPermissionRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
