/*
 * Events RxBleManager publishes for a device's notification channel: either a failed notification
 * setup, or a received message sorted by keyword. Each received message keeps its full decoded
 * text and the device it came from. The nullable field holds the text after the first colon, and
 * is null when the message has no colon.
 */
package com.zalvovel.sensor.api.rxble

import com.polidea.rxandroidble2.RxBleDevice

sealed class NotificationState {
	data class NotificationSetupError(
		val exception: Exception,
		val rxBleDevice: RxBleDevice
	) : NotificationState()

	data class UnidentifiedNotification(val notificationValue: String, val rxBleDevice: RxBleDevice) : NotificationState()

	data class NotificationDeviceCode(val deviceCode: String?, val notificationValue: String, val rxBleDevice: RxBleDevice) : NotificationState()

	data class NotificationNetWorkType(val type: String?, val notificationValue: String, val rxBleDevice: RxBleDevice) : NotificationState()

	data class NotificationSSID(val ssid: String?, val notificationValue: String, val rxBleDevice: RxBleDevice) : NotificationState()

	data class NotificationPass(val pass: String?, val notificationValue: String, val rxBleDevice: RxBleDevice) : NotificationState()

	data class NotificationConn(val conn: String?, val notificationValue: String, val rxBleDevice: RxBleDevice) : NotificationState()
}
