/*
 * Describes the body of a registration request as a Gson-mapped data class, with each property
 * bound to a snake_case JSON key through its SerializedName.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * The three Booleans (email_id, personal_information, terms_of_use) default to true and are
 * non-null, so they are always sent. Every String defaults to null unless the caller passes it.
 * email_id is a Boolean while email carries the address.
 */
data class RegisterNewRequest(

    @SerializedName("user_name")
    val user_name: String? = null,

    @SerializedName("email_id")
    val email_id: Boolean = true,

    @SerializedName("password_confirmation")
    val passwordConfirmation: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("personal_information")
    val personalInformation: Boolean = true,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("terms_of_use")
    val termsOfUse: Boolean = true ,

    @SerializedName("firm")
    val firm: String? = null,

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("type_account")
    val typeAccount: String? = null,

    @SerializedName("nip")
    val nip: String? = null,

    @SerializedName("street")
    val street: String? = null,

    @SerializedName("post_code")
    val postCode: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("email")
    val email: String? = null

)
