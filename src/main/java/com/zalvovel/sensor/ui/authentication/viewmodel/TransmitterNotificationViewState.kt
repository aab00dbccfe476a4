package com.zalvovel.sensor.ui.authentication.viewmodel

/**
 * Holds no loading state; only error, success and unread-count cases exist.
 */
sealed class TransmitterNotificationViewState {

    data class ErrorMessage(
        val errorMessage: String
    ) : TransmitterNotificationViewState()

    data class SuccessMessage(
        val successMessage: String
    ) : TransmitterNotificationViewState()

    /**
     * Represent an integer to represent the number of unread notifications
     */
    data class NotificationUnreadCount(
        val notificationCount: Int
    ) : TransmitterNotificationViewState()

}
