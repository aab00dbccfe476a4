/*
 * Describes a user account as received in JSON, with each property bound to its snake_case key by
 * Gson's SerializedName. The fields fall into profile and consent flags, account metadata, and
 * three parallel address groups: plain, shipping-prefixed and invoice-prefixed. The created_at and
 * updated_at values stay as raw strings, so any date handling has to parse them where they are
 * used.
 */
package com.zalvovel.sensor.api.authentication.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and email are required constructor arguments; all other properties are nullable and
 * default to null. Kotlin defaults apply only when the constructor runs, and Gson does not run it
 * for a class without a no-argument constructor, so JSON keys that are absent end up null or zero.
 * Being a data class, equality and copy cover all 29 properties.
 */
data class SensorUser(@SerializedName("country") val country: String? = null,
                      @SerializedName("newsletter") val newsletter: Boolean? = null,
                      @SerializedName("shipping_post_code") val shippingPostCode: String? = null,
                      @SerializedName("city") val city: String? = null,
                      @SerializedName("roles") val roles: List<RolesItem?>? = null,
                      @SerializedName("shipping_city") val shippingCity: String? = null,
                      @SerializedName("personal_information") val personalInformation: Boolean? = null,
                      @SerializedName("created_at") val createdAt: String? = null,
                      @SerializedName("terms_of_use") val termsOfUse: Boolean? = null,
                      @SerializedName("firm") val firm: String? = null,
                      @SerializedName("updated_at") val updatedAt: String? = null,
                      @SerializedName("nip") val nip: String? = null,
                      @SerializedName("invoice_country") val invoiceCountry: String? = null,
                      @SerializedName("street") val street: String? = null,
                      @SerializedName("invoice_street") val invoiceStreet: String? = null,
                      @SerializedName("id") val id: Int,
                      @SerializedName("first_name") val firstName: String? = null,
                      @SerializedName("email") val email: String,
                      @SerializedName("shipping_street") val shippingStreet: String? = null,
                      @SerializedName("image") val image: String? = null,
                      @SerializedName("last_name") val lastName: String? = null,
                      @SerializedName("invoice_city") val invoiceCity: String? = null,
                      @SerializedName("type_account") val typeAccount: String? = null,
                      @SerializedName("contractor_id") val contractorId: Int? = null,
                      @SerializedName("invoice_post_code") val invoicePostCode: String? = null,
                      @SerializedName("post_code") val postCode: String? = null,
                      @SerializedName("name") val name: String? = null,
                      @SerializedName("phone_number") val phoneNumber: String? = null,
                      @SerializedName("shipping_country") val shippingCountry: String? = null)
