/*
 * Pairs a sensor over Bluetooth and then hands it Wi-Fi credentials through a text exchange with
 * the device. Scan results from PairingViewModel fill a list, and tapping an entry either connects
 * at once or starts bonding; a bond-state stream connects once bonding completes. A successful
 * connection opens a dialog that writes "code:REQ", then "ssid:..." on OK, and saves the network
 * through HomeViewModel. Device notifications drive the remaining steps, with the SSID
 * acknowledgement triggering the "pass:" write, while mutable fields carry the tapped device and
 * the typed and received values between these callbacks.
 */
package com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view

import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.ivbaranov.rxbluetooth.RxBluetooth
import com.polidea.rxandroidble2.RxBleDevice
import com.zalvovel.sensor.R
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.local.model.SaveDeviceRequest
import com.zalvovel.sensor.api.local.model.WifiNetwork
import com.zalvovel.sensor.api.rxble.NotificationState
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.PairingViewModel
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.subscribeOnIoAndObserveOnMainThread
import com.zalvovel.sensor.databinding.FragmentBluetoothBinding
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.SaveWifiNetwork
import com.zalvovel.sensor.util.SystemRequirementsChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class BluetoothFragment : BaseFragment() {

    /**
     * Builds the PairingViewModel, which is scoped to this fragment through
     * ViewModelProvider(this, ...).
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<PairingViewModel>

    @Inject
    lateinit var viewModelFactoryHome: ViewModelFactory<HomeViewModel>

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    /**
     * Both view models are assigned in onViewCreated, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var pairingViewModel: PairingViewModel

    /**
     * Only valid while _binding is set from onCreateView onward; the !! throws whenever it is
     * null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentBluetoothBinding? = null

    /**
     * Assigned in initView and then replaced by the instance created in bleConfig.
     */
    private var rxBluetooth: RxBluetooth? = null
    private lateinit var devicesAdapter: BluetoothAdapter
    /**
     * Set when the dialog's OK is accepted; networkPassword is later sent as "pass:..." once the
     * device echoes the SSID.
     */
    private var networkSSID: String? = null
    private var networkPassword: String? = null
    /**
     * Filled from device notifications and used here only for null checks and logging.
     */
    private var receivedSSID: String? = null
    private var receivedPassword: String? = null
    private var receivedConn: String? = null
    private var deviceCode: String? = null
    private var deviceType: String? = null
    /**
     * Remembers the last tapped device so the bond-state callback can connect to it after
     * createBond finishes.
     */
    private var rxBleDevice: RxBleDevice? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        SensorApplication.component.inject(this)
        _binding = FragmentBluetoothBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SensorApplication.component.inject(this)

        pairingViewModel = ViewModelProvider(this, viewModelFactory)
            .get(PairingViewModel::class.java)

        homeViewModel = ViewModelProvider(this, viewModelFactoryHome)
            .get(HomeViewModel::class.java)

        initView()
    }

    private fun initView() {
        // Overwritten by bleConfig a few calls later.
        rxBluetooth = RxBluetooth(activity)
        devicesAdapter = BluetoothAdapter(requireActivity()).apply {
            // Tapping an entry chooses between an immediate connection and bonding first, based on
            // the device's current bond state.
            onActionClick = { rxable ->
                Timber.i("Connection Request: ===> ${rxable.name}")
                rxBleDevice = rxable
                if (rxable.bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
                    // An already bonded device connects straight away, with no BOND_BONDED event
                    // to wait for.
                    pairingViewModel.establishConnection(rxable)
                } else {
                    // Starts system bonding; the connection happens later in the observeBondState
                    // subscriber when BOND_BONDED arrives.
                    rxable.bluetoothDevice.createBond()
                }
            }
        }
        binding.bluetoothDeviceRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = devicesAdapter
        }
        // Subscriptions are registered before the scan starts.
        bleConfig()
        startDiscovery()
    }

    private fun startDiscovery() {
        pairingViewModel.startScanBleDevices()
    }

    private fun bleConfig() {
        rxBluetooth = RxBluetooth(requireActivity())
        // Reports bond changes from the system, and the subscriber only acts on BOND_BONDED.
        autoDispose(rxBluetooth!!.observeBondState()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.i("$it")
                if (it.state == BluetoothDevice.BOND_BONDED) {

                    Timber.e("bonded state execute")
                    // Connects the last tapped device regardless of which device the event names,
                    // and does nothing if no device has been tapped yet.
                    rxBleDevice?.let { rxBle -> pairingViewModel.establishConnection(rxBle) }
                }
            }, {
                Timber.e(it)
            }))

        autoDispose(
            pairingViewModel.loadingDevices subscribeAndObserveOnMainThread { isLoading ->
                if (isLoading) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            })

        autoDispose(pairingViewModel.scanDevices subscribeAndObserveOnMainThread {
            // An empty emission is ignored, so the previously shown list stays on screen.
            if (it.isNotEmpty()) {
                devicesAdapter.listOfBluetoothDevice = it
                devicesAdapter.notifyDataSetChanged()
            }
        })

        // Each connection emission logs, refreshes the list and opens a new Wi-Fi dialog.
        autoDispose(pairingViewModel.connectedListener().subscribeOnIoAndObserveOnMainThread({
            Timber.e("Device connect: ===> ok")
            devicesAdapter.notifyDataSetChanged()
            dialogWIFIConnect()
        }, {
            Timber.e(it.localizedMessage)
        }))

        autoDispose(pairingViewModel.bluetoothState().subscribeOnIoAndObserveOnMainThread({
            // Handles the device's replies and answers some of them with a write, which moves the
            // text exchange forward.
            when (it) {
                is NotificationState.NotificationDeviceCode -> {
                    Timber.e("NotificationDeviceCode ${it.deviceCode}")
                    deviceCode = it.deviceCode
                    // A received code is acknowledged with "code:OK", and a null code gets
                    // "code:ERR".
                    if (deviceCode != null) {
                        pairingViewModel.writeValue("code:OK")
                        Timber.e("Notification code:OK")
                    } else {
                        pairingViewModel.writeValue("code:ERR")
                        Timber.e("Notification code:ERR")
                    }
                }
                is NotificationState.NotificationNetWorkType -> {
                    deviceType = it.type
                    // Only a non-null type gets a "type:OK" reply; a null type is just logged.
                    if (deviceType != null) {
                        pairingViewModel.writeValue("type:OK")
                        Timber.e("Notification type:OK")
                    } else {
                        Timber.e("Notification TYPE ERR")
                    }
                }
                is NotificationState.NotificationSSID -> {
                    receivedSSID = it.ssid
                    // The device echoing the SSID is the cue to send the password typed in the
                    // dialog.
                    if (receivedSSID != null) {
                        Timber.e("Notification SSID OK")
                        pairingViewModel.writeValue("pass:${networkPassword}")
                    } else {
                        Timber.e("Notification SSID FAIL")
                    }
                }
                is NotificationState.NotificationPass -> {
                    receivedPassword = it.pass
                    if (receivedPassword != null) {
                        Timber.e("Notification Pass OK")
                    } else {
                        Timber.e("Notification Pass FAIL")
                    }
                }
                is NotificationState.NotificationConn -> {
                    receivedConn = it.conn
                    // Any reply containing "FAIL" is logged as a failed connection and anything
                    // else as success; no other action follows.
                    if (receivedConn!!.contains("FAIL")) Timber.e("Notification Conn FAIL ")
                    else Timber.e("Notification Conn OK ")
                }
                is NotificationState.NotificationSetupError -> {}
                is NotificationState.UnidentifiedNotification -> {}
            }

        }, {
            Timber.e(it.localizedMessage)
        }))
    }

    private fun dialogWIFIConnect() {
        // Asks the device for its code as soon as the dialog opens; the answer arrives in the
        // bluetoothState subscriber.
        pairingViewModel.writeValue("code:REQ")
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the two buttons can close the dialog, because back presses and outside taps do not
        // dismiss it.
        dialog.setCancelable(false)
        val window: Window = dialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        // The gravity change takes effect when the attributes are reassigned after setContentView.
        wlp.gravity = Gravity.CENTER_VERTICAL
        dialog.setContentView(R.layout.dialog_wifi_connect)

        window.attributes = wlp
        val dialogOKButton: TextView = dialog.findViewById(R.id.dialog_ok)
        val ssidEditText: EditText = dialog.findViewById(R.id.ssIdEditTextView)
        val passwordEditText: EditText = dialog.findViewById(R.id.passwordEditTextView)
        val dialogCancelButton: TextView = dialog.findViewById(R.id.dialog_cancel)
        val checkBoxShowPassword: CheckBox = dialog.findViewById(R.id.passwordShowCheckbox)

        dialogOKButton.setOnClickListener {
            // Nothing is sent or saved unless both fields are non-empty; the dialog stays open
            // otherwise.
            if (isValidForm(ssidEditText, passwordEditText)) {
                dialog.dismiss()
                // The network is built with an empty string as its second argument, and only the
                // trimmed SSID comes from the form.
                val network: WifiNetwork = WifiNetwork(ssidEditText.text.toString().trim(), "")
                networkSSID = ssidEditText.text.toString().trim()
                networkPassword = passwordEditText.text.toString().trim()
                // Only the SSID is written here; the password follows after the device
                // acknowledges it.
                pairingViewModel.writeValue("ssid:$networkSSID")
                val savedDevice = SaveDeviceRequest(
                    ssidEditText.text.toString().trim(),
                    passwordEditText.text.toString().trim(),
                    ssidEditText.text.toString().trim(),
                    loggedInUserCache.loggedInUser?.loggedInUser!!.id
                )
                homeViewModel.saveWifiNetwork(savedDevice, SaveWifiNetwork(network, passwordEditText.text.toString().trim()))
            }
        }
        dialogCancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // Registered after show(), which still happens before the user can touch the checkbox.
        checkBoxShowPassword.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                passwordEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Changing inputType moves the cursor, so it is put back at the end of the text.
                passwordEditText.setSelection(passwordEditText.length())
            } else {
                passwordEditText.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordEditText.setSelection(passwordEditText.length())
            }
        }
    }

    /**
     * Checks both fields on every call, so both errors can show at once, and clears an error once
     * its field is filled. For example, SSID "Home" with an empty password clears the SSID error,
     * sets the password error and returns false. The check is on the untrimmed text.
     */
    private fun isValidForm(ssid: EditText, password: EditText): Boolean {
        val isSsidValid = ssid.text.toString().isNotEmpty()
        if (!isSsidValid) {
            ssid.error = getString(R.string.enter_ssid)
        }

        val isPasswordValid = password.text.toString().isNotEmpty()
        if (!isPasswordValid) {
            password.error = getString(R.string.enter_password)
        }

        if (isSsidValid) ssid.error = null
        if (isPasswordValid) password.error = null

        return isSsidValid && isPasswordValid
    }

    override fun onResume() {
        super.onResume()
        // Re-checks system requirements on every resume, including a return from the settings
        // screens its dialogs may open.
        SystemRequirementsChecker.checkWithDefaultDialogs(requireActivity())
    }
}
