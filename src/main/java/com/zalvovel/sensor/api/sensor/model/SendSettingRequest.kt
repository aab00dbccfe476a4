/*
 * Carries a parameter id with optional min and max bounds, named by snake_case keys for Gson and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel must stay
 * in step: both handle param_id, then min, then max. Reordering either side shifts every later
 * read.
 */
package com.zalvovel.sensor.api.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SendSettingRequest(
    @SerializedName("param_id")
    var param_id: Int? = null,
    @SerializedName("min")
    var min: Int? = null,
    @SerializedName("max")
    var max: Int? = null
) : Parcelable {

    // Each value is written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it to Int for writeInt.
        val param_id = this.param_id
        if (param_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(param_id)
        }
        val min = this.min
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }
        val max = this.max
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendSettingRequest> {
        override fun createFromParcel(parcel: Parcel): SendSettingRequest {
            // Each argument reads its flag first and reads a value only when the flag is nonzero.
            // A null field therefore consumes one int and a present one consumes two.
            return SendSettingRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<SendSettingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
