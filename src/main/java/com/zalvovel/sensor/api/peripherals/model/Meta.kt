/*
 * Paging metadata of a list response mapped from snake_case JSON keys; every field is nullable, so
 * callers must handle a missing page number or total.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class Meta(

	@field:SerializedName("path")
	val path: String? = null,

	@field:SerializedName("per_page")
	val perPage: Int? = null,

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("last_page")
	val lastPage: Int? = null,

	@field:SerializedName("from")
	val from: Int? = null,

	@field:SerializedName("to")
	val to: Int? = null,

	@field:SerializedName("current_page")
	val currentPage: Int? = null
)
