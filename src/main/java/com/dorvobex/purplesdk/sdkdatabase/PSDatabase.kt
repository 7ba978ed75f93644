/*
 * Defines the app's Room database: twelve entity tables at schema version 14, one shared type
 * converter, and one DAO accessor per data area, whose implementations Room generates. The
 * companion holds thirteen hand-written migrations. Each raises the schema by exactly one version,
 * from 1 to 14. Most add columns; three create a table, one of them after dropping the old table.
 * They are @JvmField constants so they can be passed to Room's builder. Room chains them in order
 * when it opens an older file, then checks the result against the entity definitions.
 */
package com.dorvobex.purplesdk.sdkdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.dao.ArchivedContentDao
import app.database.dao.CategoryDao
import app.database.dao.ConnectionInfoDao
import app.database.dao.EpgDao
import app.database.dao.EpgDescriptionDao
import app.database.dao.FavouriteDao
import app.database.dao.HistoryDao
import app.database.dao.LiveChannelDao
import app.database.dao.LiveChannelDao2
import app.database.dao.ParentalControlDao
import app.database.dao.RefreshDataDao
import app.database.dao.SeriesDao
import app.database.dao.VodDao
import app.database.dao.XstreamUserInfoDao
import com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import app.database.converter.StreamTypeConverter

/**
 * The version must rise together with each new migration. Exporting the schema makes Room write a
 * JSON description of every version, which is used to compare what a migration produces with what
 * the entities expect.
 */
@Database(
    entities = [LiveChannelModel::class, VodModel::class, SeriesModel::class,
        ConnectionInfoModel::class, XstreamUserInfoModel::class, EPGModel::class,
        EPGModelDescription::class, HistoryModel::class, AppDesignModel::class,
        RefreshDataModel::class, LiveChannelModelForSc::class,CategoryModel::class],
    exportSchema = true, version = 14
)

/**
 * Registered at database level, so Room can use these conversions for columns in any of the twelve
 * entities and in DAO query parameters.
 */
@TypeConverters(StreamTypeConverter::class)
abstract class PSDatabase : RoomDatabase() {

    companion object {

        /**
         * SQLite's ALTER TABLE adds one column per statement, hence two calls. A NOT NULL column
         * added to a table that already has rows needs a non-null default, so every existing
         * connection gets 0 in both date columns.
         */
        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE ConnectionInfoModel ADD COLUMN 'createdDate' INTEGER NOT NULL DEFAULT 0"
                )

                database.execSQL(
                    "ALTER TABLE ConnectionInfoModel ADD COLUMN 'lastLoginDate' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        /**
         * The CREATE statement must match Room's expected schema for LiveChannelModelForSc
         * exactly: names, types, nullability and the autoincrement key. Otherwise the validation
         * after migrating throws. IF NOT EXISTS makes it harmless when the table is already
         * present.
         */
        @JvmField
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `LiveChannelModelForSc` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelUid` INTEGER NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `channel_count_per_group` INTEGER NOT NULL, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channelarchive` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `status` TEXT NOT NULL)"
                )
            }
        }

        /**
         * A nullable TEXT column needs no default; existing connections get NULL.
         */
        @JvmField
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE ConnectionInfoModel ADD COLUMN 'profileColor' TEXT"
                )
            }
        }

        /**
         * Existing history rows get NULL for category_id.
         */
        @JvmField
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE HistoryModel ADD COLUMN 'category_id' TEXT"
                )
            }
        }

        /**
         * SQLite cannot add a foreign key with ALTER TABLE, so the table is dropped and recreated.
         * Existing history rows are not copied across, including the category_id values from the
         * previous step.
         */
        @JvmField
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "DROP TABLE HistoryModel"
                )
                // Built by string concatenation, so the spaces at the joins (such as "NOT " +
                // "NULL") are part of the SQL. The foreign key ties each history row to a
                // connection uid, and deleting that connection also deletes its rows when SQLite
                // enforces foreign keys.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT " +
                            "NULL, `connectionId` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `stream_id` TEXT, `series_id` TEXT, `play_name` " +
                            "TEXT, `first_watch_at` TEXT, `last_watch_at` TEXT, `total_length` TEXT, `current_length` TEXT, `playing_url` TEXT, " +
                            "`player_type` TEXT, `category_id` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE" +
                            " NO ACTION ON DELETE CASCADE )"
                )
            }
        }

        /**
         * Adds the same hidden flag to all three content tables in one step; every existing
         * channel, movie and series row gets 0.
         */
        @JvmField
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE LiveChannelModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0"
                )

                database.execSQL(
                    "ALTER TABLE VodModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0"
                )

                database.execSQL(
                    "ALTER TABLE SeriesModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        /**
         * Only live channels gain countryCode here; existing rows get NULL.
         */
        @JvmField
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE LiveChannelModel ADD COLUMN 'countryCode' TEXT"
                )
            }
        }

        /**
         * Creates CategoryModel from scratch. Unlike HistoryModel it has no foreign key to
         * ConnectionInfoModel, so its rows are not removed by a cascade when a connection is
         * deleted.
         */
        @JvmField
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CategoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `categoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `streamType` TEXT NOT NULL, `countryName` TEXT, `countryCode` TEXT)"
                )
            }
        }

        /**
         * Both flags start at 0 for categories saved before this version.
         */
        @JvmField
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE CategoryModel ADD COLUMN 'parental_control' INTEGER NOT NULL DEFAULT 0"
                )
                database.execSQL(
                    "ALTER TABLE CategoryModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        /**
         * Two nullable columns added in separate statements, so existing categories get NULL in
         * each.
         */
        @JvmField
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE CategoryModel ADD COLUMN 'countryNameByCatId' TEXT"
                )
                database.execSQL(
                    "ALTER TABLE CategoryModel ADD COLUMN 'countryCodeByCatId' TEXT"
                )
            }
        }

        /**
         * Existing categories get NULL for categoryImage.
         */
        @JvmField
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE CategoryModel ADD COLUMN 'categoryImage' TEXT"
                )
            }
        }

        /**
         * Existing categories all get countryIndex 0.
         */
        @JvmField
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE CategoryModel ADD COLUMN 'countryIndex' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

        @JvmField
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE CategoryModel ADD COLUMN 'isCatchupCategory' INTEGER NOT NULL DEFAULT 0"
                )
            }
        }

    }


    /**
     * PSDatabase_Impl creates these DAO implementations; the database instance owns them.
     */
    abstract fun categoryDao(): CategoryDao
    /**
     * The returned type is LiveChannelDao2, while liveChannelDao2 below returns LiveChannelDao;
     * callers choose the accessor by the type they need.
     */
    abstract fun liveChannelDao(): LiveChannelDao2
    /**
     * A separate DAO from liveChannelDao: the catch-up reminders (LiveChannelModelForSc).
     */
    abstract fun liveChannelDao2(): LiveChannelDao
    abstract fun seriesDao(): SeriesDao
    abstract fun vodDao(): VodDao
    /**
     * Its rows are the parent of HistoryModel through the foreign key created in the 5→6 step.
     */
    abstract fun connectionInfoDao(): ConnectionInfoDao
    abstract fun favouriteDao(): FavouriteDao
    abstract fun parentalControlDao(): ParentalControlDao
    abstract fun epgDao(): EpgDao
    abstract fun epgDescriptionDao(): EpgDescriptionDao
    abstract fun xstreamUserInfoDao(): XstreamUserInfoDao
    /**
     * History rows carry the connectionId foreign key, so they depend on an existing
     * ConnectionInfoModel uid when inserted.
     */
    abstract fun historyDao(): HistoryDao
    abstract fun refreshDataDao(): RefreshDataDao
    abstract fun archivedContentDao(): ArchivedContentDao
}
