package com.zalvovel.sensor.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * Helper class that checks basic application requirements - location services, bluetooth, storage
 */
public class SystemRequirementsChecker {


    /**
     * Requirement that was not fulfilled.
     */
    public enum Requirement {

        /**
         * EnumSet iterates in declaration order, so this order decides the order in which the
         * requirements activity asks for things.
         */
        BLUETOOTH_DISABLED,

        /**
         * check() never adds this one; the requirements activity queues it after a foreground
         * location grant above Q.
         */
        BACKGROUND_LOCATION_PERMISSION,

        LOCATION_PERMISSION,

        LOCATION_DISABLED,

        STORAGE_ENABLED
    }

    /**
     * Callback that is used in {@link #check(Context, Callback)}
     */
    public interface Callback {

        /**
         * Called with requirements that are currently missing and should be enabled.
         *
         * @param missingRequirements can be empty, when no requirements are missing
         */
        void onRequirementsMissing(EnumSet<Requirement> missingRequirements);
    }

    /**
     * Checks whether requirements are ok and not missing.
     *
     * @param context  to access to system services
     * @param callback to receive result; cannot be null
     * @return true when all requirements are ok, false otherwise
     */
    public static boolean check(Context context, Callback callback) {

        // Fails before any system state is read.
        Preconditions.checkNotNull(callback, "callback == null");

        Set<Requirement> missingRequirements = new HashSet<>();
        if (!SystemRequirementsHelper.isBluetoothEnabled(context)) {
            missingRequirements.add(Requirement.BLUETOOTH_DISABLED);
        }

        // Runtime permissions exist only from Marshmallow on; below that, storage and location
        // permissions are never reported missing.
        if (!SystemRequirementsHelper.hasStoragePermissions(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            missingRequirements.add(Requirement.STORAGE_ENABLED);
        }

        if (!SystemRequirementsHelper.isLocationServiceForBluetoothLeEnabled(context)) {
            missingRequirements.add(Requirement.LOCATION_DISABLED);
        }

        if (!SystemRequirementsHelper.hasAnyLocationPermission(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            missingRequirements.add(Requirement.LOCATION_PERMISSION);
        }

        // EnumSet.copyOf throws on an empty collection that is not an EnumSet, so the empty case
        // needs noneOf.
        EnumSet<Requirement> requirements = missingRequirements.isEmpty() ? EnumSet.noneOf(Requirement.class) : EnumSet.copyOf(missingRequirements);

        // The callback is always called, even with an empty set. It may remove entries, so the
        // return value comes from missingRequirements rather than requirements.
        callback.onRequirementsMissing(requirements);
        return missingRequirements.isEmpty();
    }


    /**
     * Same as {@link #check(Context, Callback)} but it uses internal dialogs to ask user.
     */
    public static boolean checkWithDefaultDialogs(Activity activity) {

        // Binds the shared callback to this activity before checking, which also re-arms its
        // launch guard when the activity changed.
        return check(activity, DefaultRequirementsCheckerCallback.get()
                .setActivity(activity));
    }
}
