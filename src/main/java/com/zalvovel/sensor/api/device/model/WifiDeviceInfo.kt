/*
 * Describes a Wi-Fi device by its name, a required integer id, and old and new version strings. It
 * can be passed between Android components as a Parcelable, and writeToParcel and CREATOR keep the
 * same field order.
 */
package com.zalvovel.sensor.api.device.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WifiDeviceInfo(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int,
    @Expose(deserialize = false, serialize = false)
    val oldVersion: String? = null,
    @Expose(deserialize = false, serialize = false)
    val newVersion: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeInt(id)
            writeString(oldVersion)
            writeString(newVersion)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WifiDeviceInfo> {
            // Reads name, id, oldVersion and newVersion in the exact order writeToParcel wrote
            // them. Strings carry their own null marker, while id is a plain int with no presence
            // flag because it cannot be null.
            override fun createFromParcel(parcel: Parcel): WifiDeviceInfo {
                return WifiDeviceInfo(
                    name = parcel.readString(),
                    id = parcel.readInt(),
                    oldVersion = parcel.readString(),
                    newVersion = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<WifiDeviceInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
