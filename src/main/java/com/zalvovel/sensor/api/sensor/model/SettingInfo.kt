/*
 * Holds one sensor setting's identity, value range, default range, label and unit, mapped from
 * JSON keys by Gson, plus UI state (optionSelected, current_value, selectedPosition) that has no
 * serialized name. It is Parcelable: writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always be changed
 * together.
 */
package com.zalvovel.sensor.api.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingInfo(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("param_id")
    var param_id: Int? = null,

    @SerializedName("min")
    var min: Int? = null,

    @SerializedName("max")
    var max: Int? = null,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("unit")
    val unit: String? = null,

    @SerializedName("default_min")
    var default_min: Int? = null,

    @SerializedName("default_max")
    var default_max: Int? = null,

    var optionSelected: Boolean = false,

    var current_value: String? = null,
    var selectedPosition: Int = 0
) : Parcelable {

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, id = 7 writes 1 then 7, while a null id writes only 0; the reader uses the
        // flag to decide whether to read a second int.
        id?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        param_id?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        min?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        max?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        out.writeString(key)
        out.writeString(name)
        out.writeString(unit)
        default_min?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        default_max?.let { out.writeInt(1); out.writeInt(it) } ?: out.writeInt(0)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (optionSelected) 1 else 0)
        out.writeString(current_value)
        out.writeInt(selectedPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingInfo> {
        override fun createFromParcel(parcel: Parcel): SettingInfo {
            // Arguments are positional, and each flag read runs before its value read, so this
            // order must match writeToParcel field for field or every later field is read from the
            // wrong position.
            return SettingInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SettingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
