/*
 * Shows a two-tab switcher that puts either the Wi-Fi pairing screen or the Bluetooth screen into
 * frameContainer, with Wi-Fi as the default. onCreateView inflates the binding, then onViewCreated
 * calls initView, which loads the Wi-Fi tab and subscribes to throttled clicks on both tab labels.
 * Choosing a tab replaces the child fragment and restyles both labels, so the active one is blue
 * with white text. Both click subscriptions are passed to autoDispose.
 */
package com.zalvovel.sensor.ui.pairdevices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.BaseFragment
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.databinding.FragmentDeviceBinding
import com.zalvovel.sensor.ui.pairdevices.view.PairDevicesFragment
import com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view.BluetoothFragment

class DeviceFragment : BaseFragment() {


    /**
     * Set only in onCreateView, so initView and the click handlers must run after inflation or
     * this lateinit access throws.
     */
    private lateinit var binding: FragmentDeviceBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // This runs on every view creation, so a recreated view always starts on the Wi-Fi tab.
        goToWifiFragment()

        binding.bluetoothDeviceTextView.throttleClicks().subscribe {
            replaceFragment(BluetoothFragment(), R.id.frameContainer)
            // This is the reverse of the styling in goToWifiFragment, so change both blocks
            // together.
            binding.bluetoothDeviceTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_rounded_blue)
            binding.wifiDeviceTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_rounded_trasparent)
            binding.wifiDeviceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorText))
            binding.bluetoothDeviceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }.autoDispose()

        binding.wifiDeviceTextView.throttleClicks().subscribe {
            goToWifiFragment()
        }.autoDispose()
    }

    /**
     * Used both for the first load and for Wi-Fi clicks, so those two paths always give the same
     * state.
     */
    private fun goToWifiFragment() {
        replaceFragment(PairDevicesFragment(), R.id.frameContainer)
        binding.bluetoothDeviceTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_rounded_trasparent)
        binding.wifiDeviceTextView.background = ContextCompat.getDrawable(requireContext(), R.drawable.button_rounded_blue)
        binding.wifiDeviceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.bluetoothDeviceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorText))
    }

}
