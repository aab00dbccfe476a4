/*
 * The states the notifications screen can be sent: an error or success text, a loading flag, or
 * the fetched list of notifications.
 */
package com.zalvovel.sensor.ui.notifications.viewmodel

import com.zalvovel.sensor.api.notification.model.NotificationInfo

sealed class NotificationInfoState {
    data class ErrorMessage(val errorMessage: String) : NotificationInfoState()
    data class SuccessMessage(val successMessage: String) : NotificationInfoState()
    data class LoadingSate(val isLoading: Boolean) : NotificationInfoState()
    data class LoadListOfNotificationState(val listOfNotificationInfo: List<NotificationInfo>) : NotificationInfoState()
}
