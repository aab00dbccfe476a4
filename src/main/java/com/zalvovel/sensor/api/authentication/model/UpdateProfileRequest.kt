/*
 * Gson request body for a profile update, with each property sent under its snake_case JSON key.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Only name and email must be given; omitted arguments fall back to true for every consent flag, a
 * ten-zero phone string, default-constructed address objects and null password fields.
 */
data class UpdateProfileRequest(
    @SerializedName("invoice_address") val invoiceAddress: InvoiceAddress = InvoiceAddress(),
    @SerializedName("newsletter") val newsletter: Boolean = true,
    @SerializedName("password") val password: String? = null,
    @SerializedName("password_confirmation") val passwordConfirmation: String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("personal_information") val personalInformation: Boolean = true,
    @SerializedName("phone_number") val phoneNumber: String = "0000000000",
    @SerializedName("shipping_address") val shippingAddress: ShippingAddress = ShippingAddress(),
    @SerializedName("terms_of_use") val termsOfUse: Boolean = true,
    @SerializedName("contact_address") val contactAddress: ContactAddress = ContactAddress(),
    @SerializedName("email") val email: String
)
