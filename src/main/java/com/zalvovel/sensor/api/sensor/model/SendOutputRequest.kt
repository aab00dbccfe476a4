/*
 * Carries an output id and a peripheral_id string for Gson serialization, and can also be passed
 * through a Parcel. The id is written as a 0/1 presence flag followed by the value when present,
 * and peripheral_id as a nullable string; both are read back in the same order.
 */
package com.zalvovel.sensor.api.sensor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendOutputRequest(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("peripheral_id")
    var peripheral_id: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id==null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(peripheral_id)
    }

    companion object CREATOR : Parcelable.Creator<SendOutputRequest> {
        override fun createFromParcel(parcel: Parcel): SendOutputRequest {
            return SendOutputRequest(
                if(parcel.readInt()==0){
                    null
                }else {
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendOutputRequest?> {
            return arrayOfNulls(size)
        }
    }

}
