/*
 * Carries device, vehicle and user ids plus a name, read by Gson from JSON and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR must read and write the fields in
 * the same order.
 */
package com.zalvovel.sensor.api.device.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pivot(
    @SerializedName("device_id")
    val deviceId: Int? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Parcel has no nullable int, so each nullable Int is written as a presence flag: 0
            // for null, or 1 followed by the value. For example, vehicleId 7 writes 1 then 7, and
            // a null vehicleId writes only 0.
            if (deviceId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(deviceId)
            }
            if (vehicleId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(vehicleId)
            }
            if (userId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(userId)
            }
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pivot> {
            // Each flag read decides whether a second readInt follows, so changing the order on
            // either side shifts every later field.
            override fun createFromParcel(parcel: Parcel): Pivot {
                return Pivot(
                    deviceId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    vehicleId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    userId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    name = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Pivot?> {
                return arrayOfNulls(size)
            }

        }
    }
}
