/*
 * Builds the SQLite layer behind PSDatabase. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and opens the twelve tables at version 14. createInvalidationTracker lists the
 * same tables so that observers hear about writes, and clearAllTables empties them in one
 * transaction. Each DAO getter builds one implementation per database instance on first use and
 * then reuses it. The table names must agree across createAllTables, dropAllTables, the tracker
 * and clearAllTables. A table added to only some of them would be missing from creation,
 * observation or clearing.
 */
package com.dorvobex.purplesdk.sdkdatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.database.dao.ArchivedContentDao;
import app.database.dao.ArchivedContentDaoImpl;
import app.database.dao.CategoryDao;
import app.database.dao.CategoryDao_Impl;
import app.database.dao.ConnectionInfoDao;
import app.database.dao.ConnectionInfoDaoImpl;
import app.database.dao.EpgDao;
import app.database.dao.EpgDaoImpl;
import app.database.dao.EpgDescriptionDao;
import app.database.dao.EpgDescriptionDaoImpl;
import app.database.dao.FavouriteDao;
import app.database.dao.FavouriteDaoImpl;
import app.database.dao.HistoryDao;
import app.database.dao.HistoryDaoImpl;
import app.database.dao.LiveChannelConverters;
import app.database.dao.LiveChannelDao;
import app.database.dao.LiveChannelDao2;
import app.database.dao.LiveChannelDaoImpl;
import app.database.dao.ParentalControlDao;
import app.database.dao.ParentalControlDaoImpl;
import app.database.dao.RefreshDataDao;
import app.database.dao.RefreshDataDaoImpl;
import app.database.dao.SeriesDao;
import app.database.dao.SeriesDatabaseDao;
import app.database.dao.UserInfoDaoImpl;
import app.database.dao.VodDao;
import app.database.dao.VodModelDaoImpl;
import app.database.dao.XstreamUserInfoDao;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the style of Room 2.6.1's generated database implementation: the schema of
 * version 14 (the tables that PSDatabase's migrations lead to), and each DAO getter returning the
 * DAO implementation of app.database.dao. The schema is not checked against the entities.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PSDatabase_Impl extends PSDatabase {
    // Each DAO is cached in a volatile field. The unlocked first read in its getter then sees only
    // a fully built object, even when another thread created it.
    private volatile CategoryDao _categoryDao;
    private volatile LiveChannelDao2 _liveChannelDao;
    private volatile LiveChannelDao _liveChannelDao2;
    private volatile SeriesDao _seriesDao;
    private volatile VodDao _vodDao;
    private volatile ConnectionInfoDao _connectionInfoDao;
    private volatile FavouriteDao _favouriteDao;
    private volatile ParentalControlDao _parentalControlDao;
    private volatile EpgDao _epgDao;
    private volatile EpgDescriptionDao _epgDescriptionDao;
    private volatile XstreamUserInfoDao _xstreamUserInfoDao;
    private volatile HistoryDao _historyDao;
    private volatile RefreshDataDao _refreshDataDao;
    private volatile ArchivedContentDao _archivedContentDao;

    // Room calls this while it builds the database. The returned helper opens the file named in
    // config and runs the delegate below when the file is created, upgraded or opened.
    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // RoomOpenHelper compares version 14 with the file's stored version. An empty file runs
        // createAllTables, and a lower version runs the registered migrations. The two hash
        // strings passed after the delegate are checked against the hash stored in
        // room_master_table on every open. The first one must equal the value inserted in
        // createAllTables, or an existing file fails the identity check.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Live channels of every connection. connectionId holds a ConnectionInfoModel uid
                // by value only, with no foreign key, so deleting a connection does not remove
                // these rows by itself.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `countryCode` TEXT, `category_id` TEXT, `category_name` TEXT, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `userAgent` TEXT, `added` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `tv_archive` TEXT, `tv_archive_id` TEXT, `tv_archive_duration` TEXT, `is_adult` INTEGER NOT NULL, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channel_archive` INTEGER NOT NULL, `linkM3u8` TEXT, `linkTS` TEXT)");
                // Movies, with the same per-connection columns as live channels plus year,
                // ratings, container_extension and the TMDB fields. Each NOT NULL column needs a
                // value on every insert.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VodModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `name` TEXT, `stream_icon` TEXT, `year` TEXT, `rating` TEXT, `rating_5based` TEXT, `added` TEXT, `custom_sid` TEXT, `container_extension` TEXT, `direct_source` TEXT, `userAgent` TEXT, `is_adult` INTEGER NOT NULL, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `tmdb_id` TEXT, `tmdb_logo` TEXT, `tmdb_backdrop` TEXT)");
                // Series rows keep series_id as text and the detail fields beside the catalogue
                // columns. Unlike the live and movie tables, this one has no is_adult column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `name` TEXT, `series_id` TEXT, `stream_type` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `year` TEXT, `rating` TEXT, `rating_5based` TEXT, `backdrop` TEXT, `youtube_trailer` TEXT, `episode_run_time` TEXT, `cover` TEXT, `userAgent` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `tmdb_id` TEXT, `tmdb_logo` TEXT, `tmdb_backdrop` TEXT)");
                // One row per saved connection. Its uid is what the other tables store as
                // connectionId. type, loginType and playlistType are NOT NULL, so an insert
                // without them fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT, `type` TEXT NOT NULL, `online` INTEGER NOT NULL, `domainUrl` TEXT, `epgUrl` TEXT, `vodUrl` TEXT, `username` TEXT, `password` TEXT, `epgMode` TEXT, `createdDate` INTEGER NOT NULL, `lastLoginDate` INTEGER NOT NULL, `expireDate` INTEGER NOT NULL, `epgOffset` TEXT, `group_channel_numbering` TEXT, `lastLogin` INTEGER NOT NULL, `userAgent` TEXT, `resolveBeforeDomain` TEXT, `codeLoginData` TEXT, `codeModeToken` TEXT, `isDefaultLoginProfile` INTEGER NOT NULL, `isMainProfile` INTEGER NOT NULL, `isSubProfile` INTEGER NOT NULL, `parentProfileId` INTEGER NOT NULL, `subProfileId` TEXT, `subProfileName` TEXT, `isDefaultSubLoginProfile` INTEGER NOT NULL, `lastSubProfileLogin` INTEGER NOT NULL, `subProfileIcName` TEXT, `deletedFromLocal` TEXT, `isDeletedFromServer` INTEGER NOT NULL, `loginType` TEXT NOT NULL, `playlistType` TEXT NOT NULL, `loginCode` TEXT, `playlistId` TEXT, `profileColor` TEXT)");
                // Unlike most tables here, connectionId may be NULL, and every account field,
                // including ports and timestamps, is stored as text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `XstreamUserInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `connectionId` INTEGER, `username` TEXT, `password` TEXT, `account_status` TEXT, `expiry_date` TEXT, `set_is_trial` TEXT, `active_connection` TEXT, `created_at` TEXT, `max_connection` TEXT, `timezone` TEXT, `port` TEXT, `https_port` TEXT, `server_protocol` TEXT, `rtmp_port` TEXT, `timestamp_now` TEXT, `time_now` TEXT, `url` TEXT)");
                // Programme slots are keyed by the text epg_channel_id. start_time and end_time
                // are INTEGER NOT NULL, so every slot must carry both bounds.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `epg_channel_id` TEXT, `programme_title` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL)");
                // Has the same channel and time columns as EPGModel, plus programme_date and
                // programme_desc, in a separate table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModelDescription` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `epg_channel_id` TEXT, `programme_date` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT)");
                // The only table with a foreign key. Deleting a ConnectionInfoModel row deletes
                // its history rows, which works only while foreign keys are switched on for the
                // connection, as onOpen does.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `stream_type` TEXT NOT NULL, `stream_id` TEXT, `series_id` TEXT, `play_name` TEXT, `first_watch_at` TEXT, `last_watch_at` TEXT, `total_length` TEXT, `current_length` TEXT, `playing_url` TEXT, `player_type` TEXT, `category_id` TEXT, FOREIGN KEY(`connectionId`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Holds only its uid column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AppDesignModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // count, created_at and updated_at are nullable here. A read may find NULL where
                // the other tables guarantee a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RefreshDataModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER, `stream_type` TEXT, `count` INTEGER, `created_at` INTEGER, `updated_at` INTEGER)");
                // Uses the names connection_id and user_agent where the other tables use
                // connectionId and userAgent, so queries on this table must use these names.
                // status is NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModelForSc` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channelUid` INTEGER NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `channel_count_per_group` INTEGER NOT NULL, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channelarchive` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `status` TEXT NOT NULL)");
                // streamType is NOT NULL, so every category row must name its stream type.
                // categoryIndex and countryIndex are required integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connectionId` INTEGER NOT NULL, `categoryIndex` INTEGER NOT NULL, `categoryId` TEXT, `countryIndex` INTEGER NOT NULL, `categoryName` TEXT, `streamType` TEXT NOT NULL, `countryName` TEXT, `countryCode` TEXT, `categoryImage` TEXT, `countryNameByCatId` TEXT, `countryCodeByCatId` TEXT, `parental_control` INTEGER NOT NULL, `isCatchupCategory` INTEGER NOT NULL, `hidden` INTEGER NOT NULL)");
                // Room's bookkeeping table, which holds the schema identity hash that later opens
                // compare.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single row, so running this again overwrites the hash instead
                // of adding another row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1f4a0e2b7d9c3a5e8f1b2d4a6c8e0f3')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Drops every table made in createAllTables. room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `LiveChannelModel`");
                db.execSQL("DROP TABLE IF EXISTS `VodModel`");
                db.execSQL("DROP TABLE IF EXISTS `SeriesModel`");
                db.execSQL("DROP TABLE IF EXISTS `ConnectionInfoModel`");
                db.execSQL("DROP TABLE IF EXISTS `XstreamUserInfoModel`");
                db.execSQL("DROP TABLE IF EXISTS `EPGModel`");
                db.execSQL("DROP TABLE IF EXISTS `EPGModelDescription`");
                db.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
                db.execSQL("DROP TABLE IF EXISTS `AppDesignModel`");
                db.execSQL("DROP TABLE IF EXISTS `RefreshDataModel`");
                db.execSQL("DROP TABLE IF EXISTS `LiveChannelModelForSc`");
                db.execSQL("DROP TABLE IF EXISTS `CategoryModel`");
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Runs on every open, after any create or migration. The connection is stored
                // first, so the statements below and the tracker run on the live database.
                mDatabase = db;
                // HistoryModel rows go with their connection (ON DELETE CASCADE).
                db.execSQL("PRAGMA foreign_keys = ON");
                // Starts invalidation tracking on this connection. Without it, observers of the
                // tracked tables would not be told of changes.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Before any migration runs, Room drops its full-text search sync triggers from
                // the file.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c1f4a0e2b7d9c3a5e8f1b2d4a6c8e0f3", "8b1d5e9f3a7c2e6b0d4f8a2c6e0b4d8f");
        // The platform helper takes the file name from config and the Room callback above.
        // config.sqliteOpenHelperFactory chooses the SQLite implementation that backs it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: with no shadow tables and no views, each tracked name is a plain
        // table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the created tables. A query on a table left out here would not
        // refresh its observers when that table changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LiveChannelModel", "VodModel", "SeriesModel", "ConnectionInfoModel", "XstreamUserInfoModel", "EPGModel", "EPGModelDescription", "HistoryModel", "AppDesignModel", "RefreshDataModel", "LiveChannelModelForSc", "CategoryModel");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built; the Koin module does not allow them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign key checks wait until commit, so no single delete below fails on
            // HistoryModel's reference. HistoryModel is still emptied before ConnectionInfoModel.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `LiveChannelModel`");
            _db.execSQL("DELETE FROM `VodModel`");
            _db.execSQL("DELETE FROM `SeriesModel`");
            _db.execSQL("DELETE FROM `HistoryModel`");
            _db.execSQL("DELETE FROM `ConnectionInfoModel`");
            _db.execSQL("DELETE FROM `XstreamUserInfoModel`");
            _db.execSQL("DELETE FROM `EPGModel`");
            _db.execSQL("DELETE FROM `EPGModelDescription`");
            _db.execSQL("DELETE FROM `AppDesignModel`");
            _db.execSQL("DELETE FROM `RefreshDataModel`");
            _db.execSQL("DELETE FROM `LiveChannelModelForSc`");
            _db.execSQL("DELETE FROM `CategoryModel`");
            // The transaction is marked successful only after all twelve deletes. An exception
            // skips this line, and endTransaction then rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether the deletes committed or not. In WAL mode the full checkpoint copies
            // the logged pages into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction on this connection is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /** No DAO needs a @ProvidedTypeConverter: each implementation makes its own StreamTypeConverter. */
    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // One entry per DAO class, each with an empty list. Room checks this map against the
        // converters given to the builder and finds none required.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LiveChannelDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(LiveChannelDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SeriesDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(VodDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ConnectionInfoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FavouriteDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ParentalControlDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EpgDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EpgDescriptionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(XstreamUserInfoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(HistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RefreshDataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ArchivedContentDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs. Every upgrade goes through the manual migrations registered in
        // the Koin module.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so Room adds no automatic migration steps to the manual ones.
        return new ArrayList<Migration>();
    }

    // Lazy creation with a double check. The unlocked read returns an existing DAO without
    // locking. The second check inside synchronized(this) stops two threads that both saw null
    // from building two instances. Every getter locks on this database object, so two first calls
    // to different getters also wait for each other.
    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        }
        synchronized (this) {
            if (_categoryDao == null) {
                _categoryDao = new CategoryDao_Impl(this);
            }
            return _categoryDao;
        }
    }

    // Builds LiveChannelDaoImpl on first use and keeps it in _liveChannelDao, with the same
    // locking as categoryDao.
    @Override
    public LiveChannelDao2 liveChannelDao() {
        if (_liveChannelDao != null) {
            return _liveChannelDao;
        }
        synchronized (this) {
            if (_liveChannelDao == null) {
                _liveChannelDao = new LiveChannelDaoImpl(this);
            }
            return _liveChannelDao;
        }
    }

    // Builds LiveChannelConverters on first use and keeps it in _liveChannelDao2, with the same
    // locking as categoryDao.
    @Override
    public LiveChannelDao liveChannelDao2() {
        if (_liveChannelDao2 != null) {
            return _liveChannelDao2;
        }
        synchronized (this) {
            if (_liveChannelDao2 == null) {
                _liveChannelDao2 = new LiveChannelConverters(this);
            }
            return _liveChannelDao2;
        }
    }

    // Builds SeriesDatabaseDao once per database instance; later calls return the cached object.
    @Override
    public SeriesDao seriesDao() {
        if (_seriesDao != null) {
            return _seriesDao;
        }
        synchronized (this) {
            if (_seriesDao == null) {
                _seriesDao = new SeriesDatabaseDao(this);
            }
            return _seriesDao;
        }
    }

    // Builds VodModelDaoImpl once per database instance; later calls return the cached object.
    @Override
    public VodDao vodDao() {
        if (_vodDao != null) {
            return _vodDao;
        }
        synchronized (this) {
            if (_vodDao == null) {
                _vodDao = new VodModelDaoImpl(this);
            }
            return _vodDao;
        }
    }

    // The implementation receives this database, so its queries run through the helper from
    // createOpenHelper and are seen by the tracker above.
    @Override
    public ConnectionInfoDao connectionInfoDao() {
        if (_connectionInfoDao != null) {
            return _connectionInfoDao;
        }
        synchronized (this) {
            if (_connectionInfoDao == null) {
                _connectionInfoDao = new ConnectionInfoDaoImpl(this);
            }
            return _connectionInfoDao;
        }
    }

    // Builds FavouriteDaoImpl once per database instance, with the same locking as the other
    // getters.
    @Override
    public FavouriteDao favouriteDao() {
        if (_favouriteDao != null) {
            return _favouriteDao;
        }
        synchronized (this) {
            if (_favouriteDao == null) {
                _favouriteDao = new FavouriteDaoImpl(this);
            }
            return _favouriteDao;
        }
    }

    // Builds ParentalControlDaoImpl once per database instance, with the same locking as the other
    // getters.
    @Override
    public ParentalControlDao parentalControlDao() {
        if (_parentalControlDao != null) {
            return _parentalControlDao;
        }
        synchronized (this) {
            if (_parentalControlDao == null) {
                _parentalControlDao = new ParentalControlDaoImpl(this);
            }
            return _parentalControlDao;
        }
    }

    // Builds EpgDaoImpl once per database instance; later calls return the cached object.
    @Override
    public EpgDao epgDao() {
        if (_epgDao != null) {
            return _epgDao;
        }
        synchronized (this) {
            if (_epgDao == null) {
                _epgDao = new EpgDaoImpl(this);
            }
            return _epgDao;
        }
    }

    // Builds EpgDescriptionDaoImpl once per database instance; later calls return the cached
    // object.
    @Override
    public EpgDescriptionDao epgDescriptionDao() {
        if (_epgDescriptionDao != null) {
            return _epgDescriptionDao;
        }
        synchronized (this) {
            if (_epgDescriptionDao == null) {
                _epgDescriptionDao = new EpgDescriptionDaoImpl(this);
            }
            return _epgDescriptionDao;
        }
    }

    // Builds UserInfoDaoImpl for the XstreamUserInfoDao type, once per database instance.
    @Override
    public XstreamUserInfoDao xstreamUserInfoDao() {
        if (_xstreamUserInfoDao != null) {
            return _xstreamUserInfoDao;
        }
        synchronized (this) {
            if (_xstreamUserInfoDao == null) {
                _xstreamUserInfoDao = new UserInfoDaoImpl(this);
            }
            return _xstreamUserInfoDao;
        }
    }

    // Builds HistoryDaoImpl once per database instance. Its rows go when their connection row is
    // deleted, through the foreign key set up in onOpen.
    @Override
    public HistoryDao historyDao() {
        if (_historyDao != null) {
            return _historyDao;
        }
        synchronized (this) {
            if (_historyDao == null) {
                _historyDao = new HistoryDaoImpl(this);
            }
            return _historyDao;
        }
    }

    // Builds RefreshDataDaoImpl once per database instance; later calls return the cached object.
    @Override
    public RefreshDataDao refreshDataDao() {
        if (_refreshDataDao != null) {
            return _refreshDataDao;
        }
        synchronized (this) {
            if (_refreshDataDao == null) {
                _refreshDataDao = new RefreshDataDaoImpl(this);
            }
            return _refreshDataDao;
        }
    }

    // Builds ArchivedContentDaoImpl once per database instance, with the same double check under
    // the database lock as the other getters.
    @Override
    public ArchivedContentDao archivedContentDao() {
        if (_archivedContentDao != null) {
            return _archivedContentDao;
        }
        synchronized (this) {
            if (_archivedContentDao == null) {
                _archivedContentDao = new ArchivedContentDaoImpl(this);
            }
            return _archivedContentDao;
        }
    }
}
