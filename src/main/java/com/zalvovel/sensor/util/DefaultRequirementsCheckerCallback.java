/*
 * Walks the user through the system requirements that SystemRequirementsChecker reports missing.
 * The shared callback instance receives the missing set and drops Bluetooth if the user refused it
 * before. It then starts the nested Activity with the set as an intent extra, remembering the host
 * so it does not start twice. The nested Activity turns the set into a queue and, on each resume,
 * takes the next entry and shows a system request, a settings screen or a dialog, while Cancel
 * buttons advance at once. When the queue empties it clears the host and finishes, which lets the
 * next check start again.
 */
package com.zalvovel.sensor.util;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.zalvovel.sensor.R;

import java.util.EnumSet;
import java.util.LinkedList;

/**
 * Default callback implementation that can be used to handle missing system requirements - locations services, bluetooth
 */
public class DefaultRequirementsCheckerCallback implements SystemRequirementsChecker.Callback {

    /**
     * Created lazily by get() and kept in a static field, so the flags below persist from one
     * check to the next. The nested Activity reaches this same state through get().
     */
    private static DefaultRequirementsCheckerCallback INSTANCE;

    /**
     * Set once a Bluetooth enable request comes back with any result other than OK. The shown code
     * never clears it, so later checks stop asking for Bluetooth.
     */
    private boolean bluetoothDenied;

    /**
     * True while a requirements flow is running for the current host, and it stops
     * onRequirementsMissing from starting the Activity again. It is cleared only when setActivity
     * receives a different activity, which includes the first call after activity was reset to
     * null.
     */
    private boolean alreadyStarted;

    /**
     * Host used as the context to start the nested Activity. It is null after an empty check or
     * once the nested Activity has worked through its queue.
     */
    private android.app.Activity activity;

    static DefaultRequirementsCheckerCallback get() {
        if (INSTANCE == null) {
            INSTANCE = new DefaultRequirementsCheckerCallback();
        }
        return INSTANCE;
    }

    public DefaultRequirementsCheckerCallback setActivity(android.app.Activity activity) {
        // Example: host A runs a check twice before the flow ends. The second setActivity(A) sees
        // the same reference, so alreadyStarted stays true and nothing new is launched. After the
        // flow finishes, activity is null, so setActivity(A) resets the flag.
        if (this.activity != activity) {
            alreadyStarted = false;
        }
        this.activity = activity;
        return this;
    }

    @Override
    public void onRequirementsMissing(EnumSet<SystemRequirementsChecker.Requirement> requirements) {
        if (alreadyStarted) {
            return;
        }
        // Removing from this EnumSet leaves check's own result unaffected. check still returns
        // false when Bluetooth was the only missing item, even though nothing is shown.
        if (bluetoothDenied) {
            requirements.remove(SystemRequirementsChecker.Requirement.BLUETOOTH_DISABLED);
        }
        // Nothing is left to ask, so the host is released without changing alreadyStarted.
        if (requirements.isEmpty()) {
            activity = null;
            return;
        }
        alreadyStarted = true;
        // Inside this class, Activity names the nested class below rather than
        // android.app.Activity, which is why the field uses the qualified name.
        activity.startActivity(Activity.createIntent(activity, requirements));

    }

    /**
     * Screen that works through the queued requirements. As an Android activity, it can only be
     * started if it is registered in the app manifest.
     */
    public static class Activity extends android.app.Activity {

        private static final String REQUIREMENTS = "requirements";

        /**
         * These request codes tell the replies apart in onActivityResult and
         * onRequestPermissionsResult, so each must stay distinct.
         */
        private static final int REQUEST_ENABLE_BT = 1001;
        private static final int REQUEST_LOCATION_PERMISSION_BELOW = 1002;
        private static final int REQUEST_LOCATION_PERMISSION_Q = 1003;
        private static final int REQUEST_LOCATION_PERMISSION_ABOVE_Q = 1004;
        private static final int REQUEST_STORAGE = 1005;

        private LinkedList<SystemRequirementsChecker.Requirement> requirementsToFulfil = new LinkedList<>();

        static Intent createIntent(Context context, EnumSet<SystemRequirementsChecker.Requirement> requirements) {
            Intent intent = new Intent(context, Activity.class);
            // EnumSet is Serializable, which lets it travel as an extra. A null set throws
            // NullPointerException before any intent is built.
            intent.putExtra(REQUIREMENTS, Preconditions.checkNotNull(requirements));
            return intent;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Unchecked cast of the extra written by createIntent. If the extra is absent, the
            // queue is empty and the activity finishes on its first resume.
            EnumSet<SystemRequirementsChecker.Requirement> requirements = (EnumSet<SystemRequirementsChecker.Requirement>) getIntent().getSerializableExtra(REQUIREMENTS);
            // Copying an EnumSet yields enum declaration order. For example, {STORAGE_ENABLED,
            // LOCATION_PERMISSION, BLUETOOTH_DISABLED} becomes the queue BLUETOOTH_DISABLED,
            // LOCATION_PERMISSION, STORAGE_ENABLED.
            requirementsToFulfil = requirements != null ? new LinkedList<>(requirements) : new LinkedList<>();
        }

        @Override
        protected void onResume() {
            super.onResume();

            // Runs right after onCreate for the first entry, and again whenever the activity
            // returns to the foreground, such as after the Bluetooth request or a settings screen
            // it started.
            fulfilNextRequirement();
        }

        /**
         * Removes and handles exactly one entry per call. The next call comes from onResume or
         * from a dialog's Cancel button.
         */
        private void fulfilNextRequirement() {
            if (requirementsToFulfil.isEmpty()) {
                // Clearing the host lets the next setActivity reset alreadyStarted, so a later
                // check can start a new flow.
                DefaultRequirementsCheckerCallback.get().activity = null;
                finish();
                return;
            }

            final SystemRequirementsChecker.Requirement requirement = requirementsToFulfil.removeFirst();
            switch (requirement) {
                case BLUETOOTH_DISABLED:
                    // Skipping recurses straight to the next entry, and the recursion depth is
                    // bounded by the queue length.
                    if (DefaultRequirementsCheckerCallback.get().bluetoothDenied) {
                        // bluetooth not enabled but denied without asking for new permission
                        fulfilNextRequirement();
                        return;
                    }
                    try {
                        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
                    } catch (ActivityNotFoundException e) {
                        // no activity can handle the request, treat it as denied
                        onActivityResult(REQUEST_ENABLE_BT, Activity.RESULT_CANCELED, null);
                        fulfilNextRequirement();
                    }
                    break;
                case STORAGE_ENABLED:
                    requestStorage();
                    break;
                case LOCATION_DISABLED:
                    // Dialog for location services: OK opens the system location settings and the
                    // queue moves on when the activity resumes, while Cancel moves on at once.
                    enabledLocationAccess((di, i) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }).show();
                    break;

                case LOCATION_PERMISSION:
                    requestingForegroundLocation();
                    break;

                case BACKGROUND_LOCATION_PERMISSION:
                    // This entry is only queued by onRequestPermissionsResult above Q. OK opens
                    // this app's settings page so the user can change the location grant there.
                    requestingBackgroundLocation((dialogInterface, i) -> enableBackgroundPermission()).show();
                    break;
                default:
                    // Every current constant has a case, so this fires only if a new Requirement
                    // is added without one.
                    throw new RuntimeException("Unknown requirement: " + requirement);
            }
        }

        private void requestStorage() {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        }

        private void requestingForegroundLocation() {
            // When the helper says a rationale is due, the request waits behind a dialog: Allow
            // makes the request and Cancel skips to the next entry.
            if (SystemRequirementsHelper.shouldShowCoarseLocationRequestPermissionRationale(this)) {
                buildPermissionRationaleDialog((dialogInterface, i) -> requestingPermission()).show();
            } else {
                requestingPermission();
            }
        }

        private void enableBackgroundPermission() {
            try {
                toastMessage(R.string.msg_go_to_permission_allow_all_time);
                final Intent i = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI carrying this app's package name points the details screen at this
                // app.
                i.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(i);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        private void requestingPermission() {
            // On exactly Q, background location is asked for in the same request as the foreground
            // pair. Later versions ask only for the foreground pair and queue the background step
            // once it is granted. Earlier versions ask only for the foreground pair.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, REQUEST_LOCATION_PERMISSION_Q);

            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION_ABOVE_Q);
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION_BELOW);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Any non-OK result, including the cancel passed in when no app handles the Bluetooth
            // request, makes the denial stick for all later checks.
            if (requestCode == REQUEST_ENABLE_BT && resultCode != RESULT_OK) {
                DefaultRequirementsCheckerCallback.get().bluetoothDenied = true;
                toastMessage(R.string.error_no_bluetooth_enabled);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Only the first grant result is inspected: coarse location for the location requests
            // and read storage for the storage request. An empty array shows no toast.
            if (requestCode == REQUEST_LOCATION_PERMISSION_BELOW && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toastMessage(R.string.error_no_location_permission);
            }
            if (requestCode == REQUEST_LOCATION_PERMISSION_Q && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toastMessage(R.string.error_no_location_permission);
            }
            if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toastMessage(R.string.error_storage_permission);
            }
            // Above Q, a granted first permission appends BACKGROUND_LOCATION_PERMISSION to the
            // end of the queue, so it is asked after the entries still waiting. A refusal shows
            // the background-location message instead of the foreground one.
            if (requestCode == REQUEST_LOCATION_PERMISSION_ABOVE_Q) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Prevents a second copy when the same request is answered more than once.
                    if (!requirementsToFulfil.contains(SystemRequirementsChecker.Requirement.BACKGROUND_LOCATION_PERMISSION))
                        requirementsToFulfil.add(SystemRequirementsChecker.Requirement.BACKGROUND_LOCATION_PERMISSION);
                } else {
                    toastMessage(R.string.error_no_background_location_permission);
                }
            }
        }

        /**
         * Not cancelable, so the back key or an outside touch cannot dismiss it without advancing
         * the queue. The same holds for the two builders below.
         */
        private AlertDialog.Builder buildPermissionRationaleDialog(DialogInterface.OnClickListener allowClickListener) {
            return createAlertDialogBuilder()
                    .setTitle(R.string.requesting_location_permission)
                    .setMessage(R.string.requesting_location_access_rationale)
                    .setPositiveButton(R.string.label_allow, allowClickListener)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> fulfilNextRequirement())
                    .setCancelable(false);
        }


        private AlertDialog.Builder requestingBackgroundLocation(DialogInterface.OnClickListener allowClickListener) {
            return createAlertDialogBuilder()
                    .setTitle(R.string.requesting_background_location_access)
                    .setMessage(R.string.requesting_background_location_access_message)
                    .setPositiveButton(R.string.requesting_location_access_ok, allowClickListener)
                    .setNegativeButton(R.string.requesting_location_access_cancel, (dialog, which) -> fulfilNextRequirement())
                    .setCancelable(false);
        }

        private AlertDialog.Builder enabledLocationAccess(DialogInterface.OnClickListener allowClickListener) {
            return createAlertDialogBuilder()
                    .setTitle(R.string.requesting_location_access)
                    .setMessage(R.string.requesting_location_access_rationale)
                    .setPositiveButton(R.string.requesting_location_access_ok, allowClickListener)
                    .setNegativeButton(R.string.requesting_location_access_cancel, (dialog, which) -> fulfilNextRequirement())
                    .setCancelable(false);
        }

        private AlertDialog.Builder createAlertDialogBuilder() {
            // LOLLIPOP_MR1 and later use the device-default light alert theme, and older versions
            // fall back to the Material light alert theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // propagate theme
                return new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
            } else {
                return new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
            }
        }

        /**
         * Every error and hint message in this flow goes through here, using the long display
         * time.
         */
        private void toastMessage(int messageId) {
            Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
        }
    }
}
