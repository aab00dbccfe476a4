/*
 * Declares one members-injection method for each screen, dialog and fragment that takes
 * dependencies from the application graph. The interface has no Dagger annotation of its own.
 * SensorAppComponent extends it as a @Component, so Dagger generates each overload there and fills
 * the @Inject fields of the object passed in. Those fields stay unset until the matching inject
 * call has run, so it must come before they are used. Overloads are chosen by the argument's
 * static type, so a subclass passed as its parent type gets only the parent's fields injected.
 */
package com.zalvovel.sensor.di

import android.app.Application
import com.zalvovel.sensor.ui.authentication.view.ForgotPasswordActivity
import com.zalvovel.sensor.ui.authentication.view.LoginActivity
import com.zalvovel.sensor.ui.authentication.view.RegisterActivity
import com.zalvovel.sensor.ui.changedpassword.view.ChangePasswordActivity
import com.zalvovel.sensor.ui.main.view.MainActivity
import com.zalvovel.sensor.ui.notifications.view.NotificationActivity
import com.zalvovel.sensor.ui.pairdevices.WiFiNetworkDialog
import com.zalvovel.sensor.ui.pairdevices.view.PairDevicesFragment
import com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view.BluetoothFragment
import com.zalvovel.sensor.ui.pairdevices.view.device.view.DeviceDetailsActivity
import com.zalvovel.sensor.ui.profile.view.EditProfileActivity
import com.zalvovel.sensor.ui.profile.view.ProfileActivity
import com.zalvovel.sensor.ui.profile.view.ProfileFragment
import com.zalvovel.sensor.ui.reports.view.ReportDetailsActivity
import com.zalvovel.sensor.ui.reports.view.ReportsActivity
import com.zalvovel.sensor.ui.reports.view.dewpoint.view.DewPointFragment
import com.zalvovel.sensor.ui.reports.view.normalreports.view.NormalReportsFragment
import com.zalvovel.sensor.ui.reports.view.otherreports.view.OtherReportsFragment
import com.zalvovel.sensor.ui.reports.view.sensorreport.SensorReportFragment
import com.zalvovel.sensor.ui.sensor.view.EditSensorDetailsActivity
import com.zalvovel.sensor.ui.sensor.view.ExternalDeviceActivity
import com.zalvovel.sensor.ui.sensor.view.SensorDetailsActivity
import com.zalvovel.sensor.ui.sensor.view.SensorFragment
import com.zalvovel.sensor.ui.sensor.view.parameters.AddSensorParamActivity
import com.zalvovel.sensor.ui.sensor.view.parameters.SingleParamSelectionActivity
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.AddExternalDeviceActivity
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.EditPeripheralActivity
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.PeripheralsListActivity
import com.zalvovel.sensor.ui.splash.view.SplashActivity

interface BaseAppComponent {
    /**
     * This overload takes the static type android.app.Application. A call whose argument is typed
     * as SensorApplication resolves to the narrower overload in SensorAppComponent instead.
     */
    fun inject(app: Application)

    /* ---------- Authentication ----------*/
    fun inject(forgotPasswordActivity: ForgotPasswordActivity)
    /**
     * A new screen needs its own overload in this list. Without one, its inject call does not
     * compile unless the screen subclasses a listed type, and in that case only the supertype's
     * fields are filled.
     */
    fun inject(loginActivity: LoginActivity)
    fun inject(registerActivity: RegisterActivity)

    /* ---------- Change Password ----------*/
    fun inject(changePasswordActivity: ChangePasswordActivity)

    /* ---------- Main ----------*/
    fun inject(mainActivity: MainActivity)

    /* ---------- Notification ----------*/
    fun inject(notificationActivity: NotificationActivity)

    /* ---------- Pair Devices ----------*/
    fun inject(wiFiNetworkDialog: WiFiNetworkDialog)
    fun inject(pairDevicesFragment: PairDevicesFragment)
    fun inject(bluetoothFragment: BluetoothFragment)


    /* ---------- Device Details ----------*/
    fun inject(deviceDetailsActivity: DeviceDetailsActivity)

    /* ---------- Profile ----------*/
    fun inject(editProfileActivity: EditProfileActivity)
    fun inject(profileActivity: ProfileActivity)
    fun inject(profileFragment: ProfileFragment)

    /* ---------- Reports ----------*/
    fun inject(reportDetailsActivity: ReportDetailsActivity)
    fun inject(reportsActivity: ReportsActivity)
    fun inject(dewPointFragment: DewPointFragment)
    /**
     * The report fragments need overloads of their own because injecting the hosting activity
     * never reaches the fields of the fragments it shows.
     */
    fun inject(normalReportsFragment: NormalReportsFragment)
    fun inject(otherReportsFragment: OtherReportsFragment)
    fun inject(sensorReportFragment: SensorReportFragment)

    /* ---------- Sensor Details ----------*/
    fun inject(editSensorDetailsActivity: EditSensorDetailsActivity)
    fun inject(externalDeviceActivity: ExternalDeviceActivity)
    fun inject(sensorDetailsActivity: SensorDetailsActivity)
    fun inject(sensorFragment: SensorFragment)

    /* ---------- Sensor Parameter Selection ----------*/
    fun inject(addSensorParamActivity: AddSensorParamActivity)
    fun inject(singleParamSelectionActivity: SingleParamSelectionActivity)

    /* ---------- Peripherals ----------*/
    fun inject(addExternalDeviceActivity: AddExternalDeviceActivity)
    fun inject(editPeripheralActivity: EditPeripheralActivity)
    fun inject(peripheralsListActivity: PeripheralsListActivity)


    /* ---------- Splash ----------*/
    fun inject(splashActivity: SplashActivity)


}
