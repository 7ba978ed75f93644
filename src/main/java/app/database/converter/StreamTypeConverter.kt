/*
 * Room type converters between the SDK enums and their name strings. Only PSStreamType converts
 * both ways and passes null through; the connection, login and playlist types are only read back
 * from the database.
 */
package app.database.converter

import androidx.room.TypeConverter
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** Stores the SDK's enums as their names; the DAOs read the connection enums back with it. */
class StreamTypeConverter {
    @TypeConverter
    fun fromStreamType(value: PSStreamType?): String? = value?.name

    /**
     * valueOf is case-sensitive: a stored "LIVE" converts, "live" throws IllegalArgumentException.
     */
    @TypeConverter
    fun toStreamType(value: String?): PSStreamType? = value?.let { PSStreamType.valueOf(it) }

    /**
     * value!! throws on a null column, and valueOf throws for any name that matches no constant,
     * so stored text must be an exact enum name.
     */
    @TypeConverter
    fun toConnectionType(value: String?): PSConnectionType = PSConnectionType.valueOf(value!!)

    @TypeConverter
    fun toLoginType(value: String?): PSLoginType = PSLoginType.valueOf(value!!)

    @TypeConverter
    fun toPlaylistType(value: String?): PSPlaylistType = PSPlaylistType.valueOf(value!!)
}
