/*
 * Shows a full-screen dialog that lists the Wi-Fi networks a sensor device can join and lets the
 * user pick one and send its password. After the view exists, dependencies are injected and a
 * HomeViewModel is obtained. Each change in network connectivity triggers a socket check against a
 * configured transmitter host, and a positive check asks the view model to load networks. The view
 * model's state stream then drives toasts, the progress bar, the adapter's list and, after a save,
 * a phone-side connection attempt through WifiUtils. Every Rx subscription goes into one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.zalvovel.sensor.ui.pairdevices

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.local.model.SaveDeviceRequest
import com.zalvovel.sensor.api.local.model.WifiNetwork
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.subscribeOnIoAndObserveOnMainThread
import com.zalvovel.sensor.databinding.FragmentDialogPairDevicesBinding
import com.zalvovel.sensor.ui.pairdevices.view.PairDeviceAdapter
import com.zalvovel.sensor.ui.pairdevices.view.WifiPasswordBottomSheet
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.SaveWifiNetwork
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.TransmitterViewState
import com.thanosfisherman.wifiutils.WifiUtils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class WiFiNetworkDialog : DialogFragment() {

    /**
     * Injected fields stay uninitialised until SensorApplication.component.inject runs in
     * onViewCreated, so reading them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    /**
     * Shared by autoDispose for the adapter clicks, the connectivity chain, the view-state stream
     * and every password sheet opened.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var binding: FragmentDialogPairDevicesBinding
    private lateinit var viewModel: HomeViewModel

    private lateinit var adapter: PairDeviceAdapter
    private lateinit var internetObservingSettings: InternetObservingSettings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HomeViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogPairDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the next line, because ViewModelProvider reads viewModelFactory.
        SensorApplication.component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
        // Reachability of the device's access point tells whether we are on its local network;
        // its host is the setting sensor.transmitter.address (host or host:port).
        val transmitter = System.getProperty("sensor.transmitter.address", "192.168.4.1")!!
        // The setting is split on the first colon: "host.local:8080" gives host "host.local" and
        // port 8080, while "host.local" alone keeps the whole string as host and falls back to
        // port 80. A non-numeric port makes toInt throw.
        internetObservingSettings =
            InternetObservingSettings.builder().host(transmitter.substringBefore(":"))
                .port(transmitter.substringAfter(":", "80").toInt()).strategy(
                SocketInternetObservingStrategy()
            ).build()
        // Called last because the connectivity chain built in initView reads
        // internetObservingSettings.
        initView()
    }

    private fun initView() {
        // The view-state subscription is made before the connectivity chain can call
        // loadWifiNetwork, so the loaded list and loading states reach this screen.
        listenToViewModel()
        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
        // Each tapped row emits its WifiNetwork, which opens the password sheet for that network.
        adapter = PairDeviceAdapter(requireContext()).apply {
            val disposable = wifiNetworkClicks.subscribeAndObserveOnMainThread {
                Timber.i("wifiNetworkClicks List: ${it.wifiNetworkName}")
                openWifiBottomSheetDialogFragment(it)
            }
            autoDispose(disposable)
        }
        binding.wifiNetworkDeviceRecyclerView.apply {
            this.adapter = this@WiFiNetworkDialog.adapter
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        val observable: Observable<Boolean> =
            ReactiveNetwork.observeNetworkConnectivity(requireContext())
                .switchMapSingle {
                    Timber.i(it.toString())
                    ReactiveNetwork.checkInternetConnectivity(internetObservingSettings)
                }
        val disposable = observable.subscribeOnIoAndObserveOnMainThread(
            { isLocalNetwork ->
                Timber.i("Local Network $isLocalNetwork")
                // A false result leaves the adapter's current list unchanged. A true result
                // reloads the list on every connectivity change that reaches the host.
                if (isLocalNetwork) {
                    Timber.i("load WifiNetwork")
                    viewModel.loadWifiNetwork()
                }
            },
            {
                // An error ends the Rx stream, so later connectivity changes trigger no further
                // checks or loads.
                Timber.e(it)
            }
        )
        autoDispose(disposable)
    }

    private fun listenToViewModel() {
        val disposable = viewModel.transmitterViewState.subscribeAndObserveOnMainThread {
            when (it) {
                is TransmitterViewState.ErrorMessage -> {
                    Toast.makeText(activity, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
                is TransmitterViewState.SuccessMessage -> {
                    Toast.makeText(activity, it.successMessage, Toast.LENGTH_SHORT).show()
                }
                is TransmitterViewState.LoadingState -> {
                    binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                }
                is TransmitterViewState.LoadWifiNetwork -> {
                    Timber.i("LoadWifiNetwork List: ${it.listOfWifiNetwork}")
                    // Replacing the list is the only way the rows change. The adapter keeps it
                    // until the next LoadWifiNetwork state.
                    adapter.listOfWifiNetwork = it.listOfWifiNetwork
                }
                is TransmitterViewState.SavedWifiNetwork -> {
                    // The progress bar is hidden before the phone itself tries to join the chosen
                    // network, with a 60000 ms (60 s) timeout. The outcome is reported only as a
                    // toast.
                    binding.progressBar.visibility = View.GONE
                    val saveWifiNetwork = it.saveWifiNetwork
                    WifiUtils.withContext(requireContext())
                        .connectWith(
                            saveWifiNetwork.wifiNetwork.wifiNetworkName,
                            saveWifiNetwork.wifiPassword
                        )
                        .setTimeout(60000)
                        .onConnectionResult { isSuccess ->
                            if (isSuccess) {
                                Timber.i("Connected : ${saveWifiNetwork.wifiNetwork.wifiNetworkName}")
                                Toast.makeText(
                                    activity,
                                    "Connected with ${saveWifiNetwork.wifiNetwork.wifiNetworkName}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Timber.i("Can't connect to : ${saveWifiNetwork.wifiNetwork.wifiNetworkName}")
                                Toast.makeText(
                                    activity,
                                    "Can't connect to ${saveWifiNetwork.wifiNetwork.wifiNetworkName}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        .start()
                }
            }
        }
        autoDispose(disposable)
    }

    private fun openWifiBottomSheetDialogFragment(wifiNetwork: WifiNetwork) {
        val wifiManager =
            activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiInfo: WifiInfo? = wifiManager?.connectionInfo
        // Android reports the current SSID inside double quotes, so they are stripped. For
        // example, "\"Lab\"" becomes Lab, which is then offered as the device's custom name.
        val ssid = wifiInfo?.ssid?.replace("\"", "")
        val wifiPasswordBottomSheet = WifiPasswordBottomSheet.create(wifiNetwork.wifiNetworkName)
        val disposable = wifiPasswordBottomSheet.saveButtonClicks.subscribeAndObserveOnMainThread {
            // With no cached user, or a cached response without a user, the save click does
            // nothing and the sheet stays open.
            loggedInUserCache.loggedInUser?.let { loggedInUserDataResponse ->
                loggedInUserDataResponse.loggedInUser?.let { user ->
                    Timber.i("saveWifiNetwork : ${wifiNetwork.wifiNetworkName}")
                    // The request carries the user's id and names, while the SaveWifiNetwork pairs
                    // the same network and password that the SavedWifiNetwork branch reads when
                    // connecting.
                    viewModel.saveWifiNetwork(
                        SaveDeviceRequest(
                            networkName = wifiNetwork.wifiNetworkName,
                            wifiPassword = it,
                            deviceCustomName = ssid ?: wifiNetwork.wifiNetworkName,
                            userId = user.id
                        ),
                        SaveWifiNetwork(
                            wifiNetwork = wifiNetwork,
                            wifiPassword = it
                        )
                    )
                    wifiPasswordBottomSheet.dismissBottomSheet()
                }
            }
        }
        // This subscription is tied to the dialog's container, not the sheet's, so it lives until
        // the dialog is destroyed. Each opened sheet adds one more.
        autoDispose(disposable)
        wifiPasswordBottomSheet.show(
            activity?.supportFragmentManager!!,
            "WifiPasswordBottomSheet"
        )
    }

    /**
     * Collects subscriptions so that one clear call in onDestroy ends them all.
     */
    fun autoDispose(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        // clear disposes every collected subscription but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, and setting both dimensions to MATCH_PARENT makes the
        // dialog fill the screen instead of wrapping its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
