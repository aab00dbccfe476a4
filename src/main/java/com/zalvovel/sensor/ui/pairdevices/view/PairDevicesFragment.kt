/*
 * Lists the Wi-Fi networks a transmitter reports and lets the user send one network's password to
 * it. onViewCreated injects dependencies, gets the HomeViewModel and builds the reachability
 * settings, then initView and listenToViewModel set up the two streams. Each connectivity change
 * leads to a socket check, and a reachable host calls loadWifiNetwork; the LoadWifiNetwork state
 * then fills the adapter. A row click opens the password sheet, which calls saveWifiNetwork, and
 * the SavedWifiNetwork state makes the phone join that network. Every subscription is passed to
 * autoDispose.
 */
package com.zalvovel.sensor.ui.pairdevices.view

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.local.model.SaveDeviceRequest
import com.zalvovel.sensor.api.local.model.WifiNetwork
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.ViewModelFactory
import com.zalvovel.sensor.base.rxjava.subscribeAndObserveOnMainThread
import com.zalvovel.sensor.base.rxjava.subscribeOnIoAndObserveOnMainThread
import com.zalvovel.sensor.databinding.FragmentPairDevicesBinding
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.SaveWifiNetwork
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.TransmitterViewState
import com.thanosfisherman.wifiutils.WifiUtils

import javax.inject.Inject

import timber.log.Timber

class PairDevicesFragment : BaseFragment() {

    /**
     * Filled by the inject call in onViewCreated, so it cannot be used in onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HomeViewModel>

    /**
     * Set in onCreateView, so it can be read from onViewCreated onward.
     */
    private lateinit var binding: FragmentPairDevicesBinding
    private lateinit var internetObservingSettings: InternetObservingSettings
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Created in initView, which must run before listenToViewModel, because the LoadWifiNetwork
     * branch writes to it.
     */
    private lateinit var homeAdapter: PairDeviceAdapter

    @Inject
    lateinit var loggedInUserCache: LoggedInUserCache

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPairDevicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs here, before the ViewModelProvider call that needs viewModelFactory.
        SensorApplication.component.inject(this)
        homeViewModel = ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]

        // The reachability check opens a socket to the transmitter's local host (the setting
        // sensor.transmitter.address, host or host:port) instead of a public one, so "true" below
        // means that host answers, not that the internet is up. It must be built before
        // initView(), which reads it.
        val transmitter = System.getProperty("sensor.transmitter.address", "192.168.4.1")!!
        // The port comes from the text after the first colon, or "80" when there is no colon. For
        // example, "host:8080" gives port 8080 and "host" gives port 80. A port that is not
        // numeric makes toInt throw.
        internetObservingSettings = InternetObservingSettings.builder()
            .host(transmitter.substringBefore(":")).port(transmitter.substringAfter(":", "80").toInt())
            .strategy(SocketInternetObservingStrategy())
            .build()
        initView()
        listenToViewModel()
    }

    /**
     * Only logs; nothing in this fragment calls it.
     */
    fun onPageSelected(position: Int) {
        Timber.i("wifiNetworkClicks List: onPageSelected")
    }

    private fun initView() {
        homeAdapter = PairDeviceAdapter(requireContext())
        // Each row click opens the password sheet for the network that was clicked.
        homeAdapter.wifiNetworkClicks.subscribeAndObserveOnMainThread {
            Timber.i("wifiNetworkClicks List: ${it.wifiNetworkName}")
            openWifiBottomSheetDialogFragment(it)
        }.autoDispose()

        binding.wifiNetworkDeviceRecyclerView.apply {
            adapter = homeAdapter
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }

        // Every network change starts a new socket check. switchMapSingle drops an unfinished
        // check when a newer change arrives, so only the latest result gets through.
        ReactiveNetwork
            .observeNetworkConnectivity(activity)
            .switchMapSingle {
                Timber.i(it.toString())
                ReactiveNetwork.checkInternetConnectivity(internetObservingSettings)
            }
            .subscribeOnIoAndObserveOnMainThread({
                Timber.e("Local Network $it")
                // Each true result reloads the list, so every reconnect fetches it again. A false
                // result is only logged.
                if (it) {
                    homeViewModel.loadWifiNetwork()
                    Timber.e("loadWifiNetwork: ===> ok")
                } else {
                    Timber.e("No Local network found: ===> ok")
                }
            }, {
                Timber.e(it)
            }).autoDispose()

    }

    private fun listenToViewModel() {
        // Every view state is handled on the main thread, because each branch touches views or
        // shows toasts.
        homeViewModel.transmitterViewState.subscribeAndObserveOnMainThread {
            when (it) {
                is TransmitterViewState.ErrorMessage -> {
                    Toast.makeText(activity, it.errorMessage, Toast.LENGTH_SHORT).show()
                }
                is TransmitterViewState.SuccessMessage -> {
                    Toast.makeText(activity, it.successMessage, Toast.LENGTH_SHORT).show()
                }
                is TransmitterViewState.LoadingState -> {
                    // Shows the progress bar when isLoading is true and hides it (GONE) otherwise.
                    binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                }
                is TransmitterViewState.LoadWifiNetwork -> {
                    Timber.i("LoadWifiNetwork List: ${it.listOfWifiNetwork}")
                    // Replaces the adapter's whole list with the new one.
                    homeAdapter.listOfWifiNetwork = it.listOfWifiNetwork
                }
                is TransmitterViewState.SavedWifiNetwork -> {
                    val saveWifiNetwork: SaveWifiNetwork = it.saveWifiNetwork
                    // The callback can fire up to 60 seconds later, so it uses this captured
                    // context instead of requireContext(), which throws once the fragment is
                    // detached.
                    val appContext = requireContext().applicationContext
                    // Joins the network named in the SaveWifiNetwork that was handed to
                    // saveWifiNetwork, using the password typed in the sheet.
                    WifiUtils.withContext(requireContext())
                        .connectWith(
                            saveWifiNetwork.wifiNetwork.wifiNetworkName,
                            saveWifiNetwork.wifiPassword
                        )
                        .setTimeout(60000) // Timeout for the connection attempt
                        .onConnectionResult { isConnected ->
                            if (isConnected) {
                                // Both outcomes are reported through the log and a short toast.
                                Timber.i("Connected : ${saveWifiNetwork.wifiNetwork.wifiNetworkName}")
                                Toast.makeText(
                                    appContext,
                                    "Connected with ${saveWifiNetwork.wifiNetwork.wifiNetworkName}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Timber.i("Can't connect to : ${saveWifiNetwork.wifiNetwork.wifiNetworkName}")
                                Toast.makeText(
                                    appContext,
                                    "Can't connect to ${saveWifiNetwork.wifiNetwork.wifiNetworkName}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        .start()
                }
            }
        }.autoDispose()
    }

    private fun openWifiBottomSheetDialogFragment(wifiNetwork: WifiNetwork) {
        // Reads the phone's current Wi-Fi connection so its name can serve as the device's custom
        // name.
        val wifiManager = activity?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiInfo: WifiInfo? = wifiManager?.connectionInfo
        // Android reports the SSID in quotes, so a value of "\"Home\"" becomes Home. It is null
        // when there is no Wi-Fi manager or no connection info.
        val currentNetworkName: String? = wifiInfo?.ssid?.replace("\"", "")
        WifiPasswordBottomSheet.create(wifiNetwork.wifiNetworkName).apply {
            // The request is sent only when a logged-in user is cached. If none is, a click does
            // nothing and the sheet stays open.
            saveButtonClicks.subscribeAndObserveOnMainThread { password ->
                loggedInUserCache.loggedInUser?.loggedInUser?.let { loggedInUser ->
                    Timber.i("saveWifiNetwork : ${wifiNetwork.wifiNetworkName}")
                    // The SaveWifiNetwork passed here is the one that returns in the
                    // SavedWifiNetwork state, where it drives the connection. deviceCustomName
                    // falls back to the chosen network's name when the current SSID is null.
                    homeViewModel.saveWifiNetwork(
                        SaveDeviceRequest(
                            networkName = wifiNetwork.wifiNetworkName,
                            wifiPassword = password,
                            deviceCustomName = currentNetworkName?:wifiNetwork.wifiNetworkName,
                            userId = loggedInUser.id
                        ), SaveWifiNetwork(wifiNetwork = wifiNetwork, wifiPassword = password)
                    )
                    // Closes the sheet only after the request has been sent.
                    dismissBottomSheet()
                }
            }.autoDispose()
        }.show(activity?.supportFragmentManager!!, "WifiPasswordBottomSheet")
    }


}
