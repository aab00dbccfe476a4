/*
 * Notification states as a sealed set of data classes, each carrying a single value.
 */
package com.zalvovel.sensor.ui.authentication.viewmodel

import com.zalvovel.sensor.api.notification.model.NotificationInfo

sealed class NotificationInfoState {

    data class ErrorMessage(
        val errorMessage: String
    ) : NotificationInfoState()

    data class SuccessMessage(
        val successMessage: String
    ) : NotificationInfoState()

    /**
     * Loading is one Boolean flag here rather than separate Loading and Finish cases.
     */
    data class LoadingSate(
        val isLoading: Boolean
    ) : NotificationInfoState()

    data class LoadListOfNotificationState(
        val listOfNotificationInfo: List<NotificationInfo>
    ) : NotificationInfoState()

}
