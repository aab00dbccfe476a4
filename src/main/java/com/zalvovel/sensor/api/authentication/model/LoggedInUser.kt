package com.zalvovel.sensor.api.authentication.model

/**
 * Data class that captures user information for logged in users
 */
data class LoggedInUser(
    val loggedInUser: SensorUser,
    val loggedInUserToken: String?
)
