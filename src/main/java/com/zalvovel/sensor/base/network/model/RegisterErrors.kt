/*
 * Gson model that maps each registration field to its list of error messages.
 */
package com.zalvovel.sensor.base.network.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys missing from the JSON leave it null.
 */
data class RegisterErrors(
    @SerializedName("password")
    val password: List<String>? = null,
    @SerializedName("name")
    val name: List<String>? = null,
    @SerializedName("personal_information")
    val personalInformation: List<String>? = null,
    @SerializedName("terms_of_use")
    val termsOfUse: List<String>? = null,
    @SerializedName("email")
    val email: List<String>? = null
)
