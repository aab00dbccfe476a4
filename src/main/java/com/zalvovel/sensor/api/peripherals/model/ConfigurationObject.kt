/*
 * One configuration entry with a parameter id, optional min and max bounds, and an on flag that
 * defaults to false.
 */
package com.zalvovel.sensor.api.peripherals.model

import com.google.gson.annotations.SerializedName

data class ConfigurationObject(

	@field:SerializedName("param_id")
	val param_id: Int? = null,

	@field:SerializedName("min")
	val min : Int? = null,

	@field:SerializedName("max")
	val max : Int? = null,

	@field:SerializedName("is_on")
	val is_on : Boolean = false

)
