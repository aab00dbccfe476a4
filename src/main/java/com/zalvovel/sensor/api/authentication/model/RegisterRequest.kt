package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * client is non-null and defaults to CLIENT, so it is always sent. Both Booleans default to true
 * and are always sent too. roles goes out as a JSON array of numbers.
 */
data class RegisterRequest(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("email")
	val email: String? = null,

	@SerializedName("password")
	val password: String? = null,

	@SerializedName("password_confirmation")
	val passwordConfirmation: String? = null,

	@SerializedName("roles")
	val roles: List<Int>? = null,

	@SerializedName("type_account")
	val typeAccount: String? = null,

	@SerializedName("client")
	val client: String = CLIENT,

	@SerializedName("personal_information")
	val personalInformation: Boolean = true,

	@SerializedName("last_name")
	val lastName: String? = null,

	@SerializedName("terms_of_use")
	val termsOfUse: Boolean = true
)
