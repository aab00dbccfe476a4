/*
 * Holds one parameter's id, key, unit and integer min/max range as parsed by Gson, plus
 * optionSelected and selectedPosition for tracking a choice. writeToParcel and CREATOR mirror each
 * other field for field, with every nullable Int prefixed by a 0/1 flag. Adding or reordering a
 * field therefore means editing the constructor, the writer and the reader together.
 */
package com.zalvovel.sensor.api.sensor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ParamInfo(

    @SerializedName("id")
    val id : Int? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("min")
    var min: Int? = null,
    @SerializedName("max")
    var max: Int? = null,
    var optionSelected: Boolean = false,
    var selectedPosition: Int = 0

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id==null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(key)
        parcel.writeString(unit)
        // min = null writes a lone 0, while min = 10 writes 1 then 10; max follows the same
        // pattern, so the reader's positions stay aligned either way.
        if(min==null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(min!!)
        }
        if(max==null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(max!!)
        }
        // optionSelected becomes 1 or 0 and is restored as readInt() != 0.
        parcel.writeInt(if(optionSelected) 1 else 0)
        parcel.writeInt(selectedPosition)

    }

    companion object CREATOR : Parcelable.Creator<ParamInfo> {
        override fun createFromParcel(parcel: Parcel): ParamInfo {
            return ParamInfo(
                if(parcel.readInt()==0){
                    null
                }else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0){
                    null
                }else {
                    parcel.readInt()
                },
                if(parcel.readInt()==0){
                    null
                }else {
                    parcel.readInt()
                },
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ParamInfo?> {
            return arrayOfNulls(size)
        }
    }

}
