/*
 * Draws one BLE device row with its name, MAC address, icon and a connect button whose label and
 * colours follow the bond state. It also emits the currently bound device when that button is
 * clicked. The layout and click stream are set up once in init. bind may be called many times as a
 * RecyclerView reuses the view, and each call swaps rxBleDevice, so clicks always report the last
 * bound device. onDestroy drops the binding, after which bind changes nothing.
 */
package com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view

import android.bluetooth.BluetoothDevice
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.polidea.rxandroidble2.RxBleDevice
import com.zalvovel.sensor.R
import com.zalvovel.sensor.base.rxjava.throttleClicks
import com.zalvovel.sensor.base.view.ConstraintLayoutWithLifecycle
import com.zalvovel.sensor.databinding.BluetoothDeviceViewBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class BluetoothDeviceView(
    context: Context
) : ConstraintLayoutWithLifecycle(context = context) {
    private var bluetoothDeviceViewBinding: BluetoothDeviceViewBinding? = null
    /**
     * lateinit: bind must run before the connect button is clicked, otherwise reading it in the
     * click subscriber throws UninitializedPropertyAccessException.
     */
    private lateinit var rxBleDevice: RxBleDevice
    private val connectButtonClicksSubject: PublishSubject<RxBleDevice> = PublishSubject.create()
    val connectButtonClicks: Observable<RxBleDevice> = connectButtonClicksSubject.hide()

    init {
        inflateUi()
    }

    private fun inflateUi() {
        // Inflating with this as root attaches the layout's children directly to this view, which
        // is why the binding is made from this.
        inflate(context, R.layout.bluetooth_device_view, this)
        // Rows fill the parent's width and size their height to the content.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        bluetoothDeviceViewBinding = BluetoothDeviceViewBinding.bind(this)
        bluetoothDeviceViewBinding?.let {
            // rxBleDevice is read when a click arrives, not when subscribing, so rebinding needs
            // no new subscription.
            it.bluetoothConnectButtonView.throttleClicks()
                .subscribe { connectButtonClicksSubject.onNext(rxBleDevice) }.autoDispose()
        }
    }

    fun bind(rxBleDevice: RxBleDevice) {
        this.rxBleDevice = rxBleDevice
        bluetoothDeviceViewBinding?.let {
            // A device with no advertised name shows the generic bluetooth string; a null MAC
            // shows blank.
            it.bluetoothNameTextView.text = rxBleDevice.name ?: context.getString(R.string.bluetooth)
            it.bluetoothMacTextView.text = rxBleDevice.macAddress.orEmpty()
            Glide.with(context).load(R.drawable.ic_bluetooth).into(it.bluetoothImageView)
            // Any state other than BOND_BONDED, such as not bonded or still bonding, gets the
            // "connect" label in black on white. Only bonded devices show "connected" in white on
            // blue.
            if (rxBleDevice.bluetoothDevice.bondState != BluetoothDevice.BOND_BONDED) {
                it.bluetoothConnectButtonView.text = context.getString(R.string.connect)
                it.bluetoothConnectButtonView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                it.bluetoothConnectButtonView.background =
                    ContextCompat.getDrawable(context, R.drawable.button_rounded_white)
            } else {
                it.bluetoothConnectButtonView.text = context.getString(R.string.connected)
                it.bluetoothConnectButtonView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                it.bluetoothConnectButtonView.background =
                    ContextCompat.getDrawable(context, R.drawable.button_rounded_blue)
            }
        }
    }

    override fun onDestroy() {
        // Clearing the binding makes later bind calls skip their let blocks.
        bluetoothDeviceViewBinding = null
        super.onDestroy()
    }
}
