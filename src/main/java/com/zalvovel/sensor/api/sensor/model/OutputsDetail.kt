/*
 * Describes one output of a peripheral. Gson maps the id, output_number, peripheral_id,
 * peripheral_name and is_on JSON keys; the object also has mutable fields for a parameter name,
 * min/max text and a selection flag and position. Parcelable is implemented by hand: writeToParcel
 * emits the fields in a fixed sequence, and CREATOR reads them back in that same sequence into the
 * positional constructor, so the two must change together.
 */
package com.zalvovel.sensor.api.sensor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OutputsDetail(

    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("output_number")
    val output_number: String? = null,
    @SerializedName("peripheral_id")
    var peripheral_id: Int? = null,
    @SerializedName("peripheral_name")
    var peripheral_name: String? = null,
    @SerializedName("is_on")
    var is_on: Boolean = false,

    var parameter_name: String? = null,
    var min: String? = null,
    var max: String? = null,

    var optionSelected: Boolean = false,
    var selectedPosition: Int = 0

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints are written as a presence flag followed by the value. id = 5 writes 1 then
        // 5, while null writes only 0, which is how createFromParcel knows whether to read a
        // second int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(output_number)
        if (peripheral_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(peripheral_id!!)
        }
        parcel.writeString(peripheral_name)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if(is_on) 1 else 0)
        parcel.writeString(parameter_name)
        parcel.writeString(min)
        parcel.writeString(max)
        parcel.writeInt(if(optionSelected) 1 else 0)
        parcel.writeInt(selectedPosition)
    }

    companion object CREATOR : Parcelable.Creator<OutputsDetail> {
        override fun createFromParcel(parcel: Parcel): OutputsDetail {
            return OutputsDetail(
                if(parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                if(parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OutputsDetail?> {
            return arrayOfNulls(size)
        }
    }
}
