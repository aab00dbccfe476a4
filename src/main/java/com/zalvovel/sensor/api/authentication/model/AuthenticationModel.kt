/*
 * Holds the client identifier that LoginRequest sends by default.
 */
package com.zalvovel.sensor.api.authentication.model

const val CLIENT = "app"
