/*
 * Holds one peripheral as Gson maps it from JSON keys, and passes it between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, or every later field reads the wrong value.
 */
package com.zalvovel.sensor.api.peripherals.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PeripheralsInfo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("device_name")
    var device_name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("sensor_name")
    val sensor_name: String? = null,
    @SerializedName("sensor_code")
    val sensor_code: String? = null,
    @SerializedName("output_number")
    val output_number: String? = null,
    @SerializedName("set_is_on")
    var is_on: Boolean = false,
    var optionSelected: Boolean = false,
    var selectedPosition: Int = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PeripheralsInfo> {
        override fun createFromParcel(parcel: Parcel): PeripheralsInfo {
            return PeripheralsInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PeripheralsInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // A non-null id is written as a 1 marker and then the value, because the let body writes
        // the marker before the outer writeInt runs; a null id is a single 0. For id 7 the parcel
        // gets 1, 7.
        out.writeInt(id?.let {
            out.writeInt(1)
            it
        } ?: 0)

        out.writeString(device_name)
        out.writeString(description)
        out.writeString(sensor_name)
        out.writeString(sensor_code)
        out.writeString(output_number)
        // Booleans are written as 1 or 0 and read back as true for any nonzero int.
        out.writeInt(if (is_on) 1 else 0)
        out.writeInt(if (optionSelected) 1 else 0)
        out.writeInt(selectedPosition)
    }

    override fun describeContents(): Int {
        return 0
    }


}
