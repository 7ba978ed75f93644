/*
 * Holds a language's display name and code and lets it travel through an Android Parcel, for
 * example between screens; both fields are nullable strings.
 */
package com.valnonix.models

import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(
    var languageName: String? = null,
    var languageCode: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in the parcel constructor: name first, then code.
        parcel.writeString(languageName)
        parcel.writeString(languageCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel)
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
