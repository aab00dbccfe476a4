/*
 * Pagination links from a list response, each null when the JSON lacks that key.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class Links(

	@field:SerializedName("next")
	val next: String? = null,

	@field:SerializedName("last")
	val last: String? = null,

	@field:SerializedName("prev")
	val prev: String? = null,

	@field:SerializedName("first")
	val first: String? = null
)
