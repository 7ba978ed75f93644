/*
 * Holds one playback position as a mutable record: resource, start position, duration and a
 * timestamp. It is Parcelable; writeToParcel writes a string and then three longs, and the parcel
 * constructor reads them back in that same order, so the two must stay in step.
 */
package app.player

import android.os.Parcel
import android.os.Parcelable

data class PlayerPosition(
    private var resource: String,
    private var startPosition: Long,
    private var duration: Long,
    private var timestamp: Long
) :
    Parcelable {

    fun getResource() = resource
    fun getStartPosition() = startPosition
    fun getDuration() = duration
    fun getTimestamp() = timestamp
    /**
     * With start 30000 and duration 60000 this is false; after reset both are 0, so it reads true.
     */
    val isFinished: Boolean
        get() = startPosition >= duration

    /**
     * A null string read from the parcel becomes an empty resource.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readLong(),
        parcel.readLong(), parcel.readLong()
    )

    /**
     * Resource and timestamp are left as they were.
     */
    fun reset() {
        startPosition = 0
        duration = 0
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setResource(resource: String) {
        this.resource = resource
    }

    fun setStartPosition(startPosition: Long) {
        this.startPosition = startPosition
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(resource)
        parcel.writeLong(startPosition)
        parcel.writeLong(duration)
        parcel.writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerPosition> {
            override fun createFromParcel(parcel: Parcel) = PlayerPosition(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PlayerPosition>(size)
        }
    }
}
