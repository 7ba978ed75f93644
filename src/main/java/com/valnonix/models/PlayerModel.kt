/*
 * Carries a media item's name, URL, user agent, stream type, extra info and the what field through
 * an Android Parcel. The six strings are written by writeToParcel and read back by the parcel
 * constructor. The static CREATOR rebuilds instances on the receiving side.
 */
package com.valnonix.models

import android.os.Parcel
import android.os.Parcelable

class PlayerModel(
    var media_name: String? = null,
    var media_url: String? = null,
    var user_agent: String? = null,
    var what: String? = null,
    var stream_type: String? = null,
    var media_info: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Fields are written in the same order the parcel constructor reads them; reordering either
     * side swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(media_name)
        parcel.writeString(media_url)
        parcel.writeString(user_agent)
        parcel.writeString(what)
        parcel.writeString(stream_type)
        parcel.writeString(media_info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Makes CREATOR a real static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerModel> = object : Parcelable.Creator<PlayerModel> {
            override fun createFromParcel(parcel: Parcel): PlayerModel {
                return PlayerModel(parcel)
            }

            override fun newArray(size: Int): Array<PlayerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
