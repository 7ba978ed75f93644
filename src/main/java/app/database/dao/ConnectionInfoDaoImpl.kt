/*
 * Reads and writes ConnectionInfoModel rows through Room for ConnectionInfoDao. Each query binds
 * its arguments, if any, then runs a callable through CoroutinesRoom.execute that opens a cursor
 * and, for most queries, finds column indexes by name and builds models, converting type text
 * through the shared converters. Targeted updates acquire a prepared statement field, bind any
 * arguments, run it between beginTransaction and endTransaction, and release it in a finally
 * block. Whole-model inserts, saves and deletes go to separate callables built with this DAO. List
 * and id-returning inserts run the interface's default bodies inside withTransaction, so each
 * commits or rolls back as one unit.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.database.converter.StreamTypeConverter
import java.util.concurrent.Callable

/**
 * Holds one set of prepared statements and adapters per instance, all created from the
 * constructor's database while the object is built, plus one converter instance. The suspend
 * methods share these fields, so each use of a statement is bracketed by acquire and release
 * inside one call rather than held across calls.
 */
class ConnectionInfoDaoImpl(
    database: PSDatabase
) : ConnectionInfoDao {

    /**
     * Shared by every row mapping in this class. It receives null whenever the type, loginType or
     * playlistType column is SQL NULL, because each mapping checks isNull before calling
     * getString; what comes back for null, or for text it does not recognise, is decided inside
     * StreamTypeConverter.
     */
    val converters = StreamTypeConverter()

    @JvmField
    val database: RoomDatabase = database

    /**
     * Inside these initializers the bare name database resolves to the PSDatabase constructor
     * parameter, which shadows the property, so adapters and statements receive that type; it is
     * the same object either way. Kotlin runs property initializers in declaration order, so
     * converters and the database field are already assigned when this adapter is given this DAO.
     */
    @JvmField
    val insertionAdapter = ConnectionInfoInsertAdapter(this, database)

    /**
     * Built from the same two arguments as insertionAdapter and, like it, created once per DAO and
     * kept for the instance's lifetime.
     */
    @JvmField
    val updateAdapter = ConnectionInfoUpdateAdapter(this, database)

    /**
     * Backs setDeletedFromLocal: slot 1 takes the nullable value and slot 2 the uid. Like the
     * other statement fields, one object lives as long as this DAO, and each write method obtains
     * it with acquire and hands it back with release in a finally block.
     */
    val updateDeletedFromLocalStatement =
        DeletedFromLocalUpdateQuery(database)

    /**
     * Exposed as a plain field like the adapters; it is built from the same PSDatabase as the
     * statement fields around it.
     */
    @JvmField
    val deleteStatement = ConnectionDeleteQuery(database)

    /**
     * Backs markAllDeletedFromServer, which binds no arguments before executing it, so the
     * statement runs exactly as acquired.
     */
    val markAllDeletedFromServerStatement = MarkAllDeletedFromServerStatement(database)

    val clearDeletedFromLocalStatement = ConnectionDeletedFlagStatement(database)

    val markDeletedFromServerStatement = MarkConnectionDeletedQuery(database)

    val updateDomainUrlStatement =
        DomainUrlUpdateQuery(database)

    /**
     * Backs updateCredentials, which fills four slots in this order: username, password,
     * domainUrl, then uid.
     */
    val updateCredentialsStatement =
        UpdateCredentialsStatement(database)

    /**
     * Passes the given text to slot 1 and the uid to slot 2 of updateDeletedFromLocalStatement,
     * then runs it as one committed update. The row count from the update is discarded, so the
     * caller cannot tell whether any row matched. getActiveConnections and getDeletedFromLocal
     * both split rows on the deletedFromLocal column: NULL or empty text on one side, other text
     * on the other.
     */
    override suspend fun setDeletedFromLocal(uid: Long, deletedFromLocal: String?) {

        // With true as the second argument, CoroutinesRoom.execute runs the callable inline if
        // this thread already holds a transaction, and otherwise switches to Room's transaction
        // dispatcher, or to the one bound by an enclosing withTransaction, and suspends until
        // call() returns. It opens no transaction itself, which is why call() begins and ends one
        // explicitly.
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {

                // Runs on the thread CoroutinesRoom chose, so acquire, binding, the transaction
                // and release all happen on one thread, which Android's thread-bound SQLite
                // transactions need.
                override fun call() {

                    // The statement is claimed here and handed back in the finally block, whether
                    // the update succeeds or throws.
                    val statement = updateDeletedFromLocalStatement.acquire()

                    // Android's bindString rejects a null value, so null must take the bindNull
                    // branch; both branches leave slot 1 set before execution, and null reaches
                    // SQLite as NULL rather than as text.
                    if (deletedFromLocal == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, deletedFromLocal)
                    }

                    // Slots are numbered from 1, so the uid fills the second placeholder of the
                    // statement's SQL; swapping the two indexes would put each argument in the
                    // other's placeholder.
                    statement.bindLong(2, uid)

                    // The transaction opens only after every argument is bound, so the time it is
                    // held covers just the single execution.
                    database.beginTransaction()
                    try {

                        // Returns the number of rows changed, which is ignored here; for example,
                        // an unknown uid changes 0 rows and the method still returns normally.
                        statement.executeUpdateDelete()

                        // Reached only if the update did not throw; without this mark,
                        // endTransaction rolls the change back instead of committing it.
                        database.setTransactionSuccessful()

                    } finally {

                        // Commits when the transaction was marked successful and rolls back
                        // otherwise; it runs before release, so the statement is handed back only
                        // after the transaction has closed.
                        database.endTransaction()

                        // Pairs with the acquire above and runs on every path that entered the
                        // try, including an exception from executeUpdateDelete, which then
                        // propagates to the suspended caller.
                        updateDeletedFromLocalStatement.release(statement)
                    }
                }
            }
        )
    }

    /**
     * Binds only the uid, to slot 1, of clearDeletedFromLocalStatement. The write runs in the same guarded
     * sequence as the other write methods.
     */
    override suspend fun clearDeletedFromLocal(uid: Long) {

        // Same dispatch as setDeletedFromLocal: inline if the thread is already in a transaction,
        // else on Room's transaction dispatcher; any exception thrown by call() is rethrown to the
        // caller of clearDeletedFromLocal.
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {

                // All work happens inside this one call(), so nothing about the statement or the
                // transaction outlives a single invocation.
                override fun call() {

                    // This shares the statement object with any other call that uses
                    // clearDeletedFromLocalStatement. It is released in the finally block below.
                    val statement = clearDeletedFromLocalStatement.acquire()

                    // The uid is a non-null Long, so no bindNull branch is needed; any value,
                    // including 0 or a negative number, is bound as given.
                    statement.bindLong(1, uid)

                    database.beginTransaction()
                    try {

                        // The changed-row count is dropped; a uid with no row passes silently,
                        // just as in setDeletedFromLocal.
                        statement.executeUpdateDelete()

                        database.setTransactionSuccessful()

                    } finally {

                        // Closes the transaction opened above: commit if setTransactionSuccessful
                        // ran, rollback if executeUpdateDelete threw before reaching it.
                        database.endTransaction()

                        clearDeletedFromLocalStatement.release(statement)
                    }
                }
            }
        )
    }

    /**
     * The uid here is bound as the single parameter of markDeletedFromServerStatement, so it is the
     * parent value the statement matches against.
     */
    override suspend fun markDeletedFromServer(uid: Long) {

        // Suspends the caller until call() finishes on Room's transaction dispatcher, or runs it
        // inline when a transaction is already open on this thread; an exception inside call()
        // surfaces here.
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {

                override fun call() {

                    val statement = markDeletedFromServerStatement.acquire()

                    // bindLong passes the uid through unchecked, so no validation happens in this
                    // DAO before the statement runs.
                    statement.bindLong(1, uid)

                    database.beginTransaction()
                    try {

                        // The affected-row count is not returned, so markDeletedFromServer reports
                        // neither success nor a missing uid to its caller.
                        statement.executeUpdateDelete()

                        database.setTransactionSuccessful()

                    } finally {

                        // Rollback happens here when the update threw, because
                        // setTransactionSuccessful was then skipped.
                        database.endTransaction()

                        markDeletedFromServerStatement.release(statement)
                    }
                }
            }
        )
    }

    /**
     * Runs markAllDeletedFromServerStatement once with no arguments in its own transaction; the
     * update either commits as a whole or, if it throws, is rolled back and the exception reaches
     * the caller.
     */
    override suspend fun markAllDeletedFromServer() {

        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {

                override fun call() {

                    // No bind step follows, unlike the other write methods, so the statement
                    // executes with whatever SQL it was built with.
                    val statement = markAllDeletedFromServerStatement.acquire()

                    database.beginTransaction()
                    try {

                        // Every row the statement's SQL matches changes in this single call; for
                        // example, with five matching rows all five change before the commit, and
                        // with none the call still succeeds.
                        statement.executeUpdateDelete()

                        database.setTransactionSuccessful()

                    } finally {

                        // Commits only if setTransactionSuccessful ran; either way the statement
                        // is released next.
                        database.endTransaction()

                        markAllDeletedFromServerStatement.release(statement)
                    }
                }
            }
        )
    }

    /**
     * The domainUrl goes to slot 1 and the uid to slot 2 of updateDomainUrlStatement. A
     * null domainUrl is written as SQL NULL.
     */
    override suspend fun updateDomainUrl(uid: Long, domainUrl: String?) {

        // Dispatches like the other targeted writes; the suspend call completes only after the
        // statement has run and its transaction has closed.
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {

                override fun call() {

                    val statement = updateDomainUrlStatement.acquire()

                    // The explicit null branch exists because bindString rejects null; without it
                    // a null domainUrl would throw before the transaction begins.
                    if (domainUrl == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, domainUrl)
                    }

                    statement.bindLong(2, uid)

                    database.beginTransaction()
                    try {

                        // The update's row count is ignored, so the caller learns neither whether
                        // the uid existed nor how many rows changed.
                        statement.executeUpdateDelete()

                        database.setTransactionSuccessful()

                    } finally {

                        // Same closing order as the other writes: end the transaction first, then
                        // release the statement.
                        database.endTransaction()

                        updateDomainUrlStatement.release(statement)
                    }
                }
            }
        )
    }

    /**
     * Binds username, password and domainUrl plus the uid into one statement, so the three values
     * are written together in a single transaction. Each nullable argument becomes SQL NULL when
     * null rather than being skipped, and all four slots are bound on every call.
     */
    override suspend fun updateCredentials(
        uid: Long,
        username: String?,
        password: String?,
        domainUrl: String?
    ) {

        // The true flag only chooses Room's transaction dispatcher; the transaction around the
        // write is opened inside call().
        CoroutinesRoom.execute(
            database,
            true,
            object : Callable<Unit> {

                override fun call() {

                    val statement = updateCredentialsStatement.acquire()

                    // Slots 1 to 3 follow the parameter order username, password, domainUrl, each
                    // with its own null branch because bindString rejects null; for example,
                    // username null and password set binds NULL to slot 1 and the text to slot 2.
                    if (username == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, username)
                    }

                    if (password == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindString(2, password)
                    }

                    if (domainUrl == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindString(3, domainUrl)
                    }

                    // The uid takes slot 4, after the three values.
                    statement.bindLong(4, uid)

                    // All four binds are done before the transaction opens.
                    database.beginTransaction()
                    try {

                        // One execution writes all three values; if it throws, the rollback in
                        // endTransaction leaves none of them changed.
                        statement.executeUpdateDelete()

                        database.setTransactionSuccessful()

                    } finally {

                        // Ends the transaction before releasing the statement, the same order as
                        // every other write in this class.
                        database.endTransaction()

                        updateCredentialsStatement.release(statement)
                    }
                }
            }
        )
    }

    /**
     * Returns every row of the table as models, in whatever order SQLite yields them, since the
     * query has no ORDER BY; an empty table gives an empty list, not null.
     */
    override suspend fun getAll(): List<ConnectionInfoModel> {

        // Acquired with 0 argument slots because the SQL has no placeholders. The query is
        // released in the finally block of call(), so it must not be used after the callable has
        // run.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel",
                0
            )

        // false sends this read to Room's query dispatcher rather than the transaction one. If the
        // calling coroutine is cancelled while waiting, the cancellation signal created here is
        // cancelled along with the background job.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<List<ConnectionInfoModel>> {

                // Owns the cursor and the query for the rest of this read: both are freed before
                // the call returns or throws.
                override fun call(): List<ConnectionInfoModel> {

                    // The name query here resolves to the imported Room helper function, because
                    // the local val of that name is not callable; the val is the second argument.
                    // maybeCopy false hands back the cursor without copying it, and the last
                    // argument passes no cancellation signal to SQLite.
                    val cursor = query(
                        database,
                        query,
                        false,
                        null
                    )

                    // Index lookup and list building both sit inside try, so the cursor and query
                    // are freed even when a column is missing or a model constructor throws.
                    try {

                        // Indexes are resolved once, by name, before the loop, so column order in
                        // the table does not matter; if any of the 36 names is absent,
                        // getColumnIndexOrThrow throws IllegalArgumentException and no rows are
                        // read.
                        val uidIndex =
                            getColumnIndexOrThrow(cursor, "uid")

                        val playlistNameIndex =
                            getColumnIndexOrThrow(cursor, "playlistName")

                        val typeIndex =
                            getColumnIndexOrThrow(cursor, "type")

                        val onlineIndex =
                            getColumnIndexOrThrow(cursor, "online")

                        val domainUrlIndex =
                            getColumnIndexOrThrow(cursor, "domainUrl")

                        val epgUrlIndex =
                            getColumnIndexOrThrow(cursor, "epgUrl")

                        val vodUrlIndex =
                            getColumnIndexOrThrow(cursor, "vodUrl")

                        val usernameIndex =
                            getColumnIndexOrThrow(cursor, "username")

                        val passwordIndex =
                            getColumnIndexOrThrow(cursor, "password")

                        val epgModeIndex =
                            getColumnIndexOrThrow(cursor, "epgMode")

                        val createdDateIndex =
                            getColumnIndexOrThrow(cursor, "createdDate")

                        val lastLoginDateIndex =
                            getColumnIndexOrThrow(cursor, "lastLoginDate")

                        val expireDateIndex =
                            getColumnIndexOrThrow(cursor, "expireDate")

                        val epgOffsetIndex =
                            getColumnIndexOrThrow(cursor, "epgOffset")

                        // The column is named group_channel_numbering while the model property is
                        // groupChannelNumbering; renaming either side means updating this string
                        // in every mapping of the class.
                        val groupChannelNumberingIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "group_channel_numbering"
                            )

                        val lastLoginIndex =
                            getColumnIndexOrThrow(cursor, "lastLogin")

                        val userAgentIndex =
                            getColumnIndexOrThrow(cursor, "userAgent")

                        val resolveBeforeDomainIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "resolveBeforeDomain"
                            )

                        val codeLoginDataIndex =
                            getColumnIndexOrThrow(cursor, "codeLoginData")

                        val codeModeTokenIndex =
                            getColumnIndexOrThrow(cursor, "codeModeToken")

                        val isDefaultLoginProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDefaultLoginProfile"
                            )

                        val isMainProfileIndex =
                            getColumnIndexOrThrow(cursor, "isMainProfile")

                        val isSubProfileIndex =
                            getColumnIndexOrThrow(cursor, "isSubProfile")

                        val parentProfileIdIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "parentProfileId"
                            )

                        val subProfileIdIndex =
                            getColumnIndexOrThrow(cursor, "subProfileId")

                        val subProfileNameIndex =
                            getColumnIndexOrThrow(cursor, "subProfileName")

                        val isDefaultSubLoginProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDefaultSubLoginProfile"
                            )

                        val lastSubProfileLoginIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "lastSubProfileLogin"
                            )

                        val subProfileIcNameIndex =
                            getColumnIndexOrThrow(cursor, "subProfileIcName")

                        // deletedFromLocal is looked up like any other column, so the text that
                        // the filtering queries test is also present on every model returned here.
                        val deletedFromLocalIndex =
                            getColumnIndexOrThrow(cursor, "deletedFromLocal")

                        val isDeletedFromServerIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDeletedFromServer"
                            )

                        // loginType and playlistType are plain text columns at lookup time; only
                        // after reading are their values passed through the converters.
                        val loginTypeIndex =
                            getColumnIndexOrThrow(cursor, "loginType")

                        val playlistTypeIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "playlistType"
                            )

                        val loginCodeIndex =
                            getColumnIndexOrThrow(cursor, "loginCode")

                        val playlistIdIndex =
                            getColumnIndexOrThrow(cursor, "playlistId")

                        val profileColorIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "profileColor"
                            )

                        // Presized with cursor.count, so an empty result gets capacity 0; the
                        // capacity is only a starting size and the list still grows if needed.
                        val destination =
                            ArrayList<ConnectionInfoModel>(
                                cursor.count
                            )

                        // The cursor starts before the first row, so the first moveToNext lands on
                        // row 0 and the loop ends when it returns false; an empty result skips the
                        // body entirely.
                        while (cursor.moveToNext()) {

                            // uid is read with getLong and no null check, so this mapping treats
                            // it as always present.
                            val uid =
                                cursor.getLong(uidIndex)

                            // Text columns use an isNull guard so a SQL NULL becomes Kotlin null
                            // explicitly, instead of depending on what getString returns for NULL
                            // in a given Cursor implementation.
                            val playlistName =
                                if (cursor.isNull(playlistNameIndex))
                                    null
                                else
                                    cursor.getString(
                                        playlistNameIndex
                                    )

                            // The raw type text is read first, so that a NULL column reaches the
                            // converter as null.
                            val typeName =
                                if (cursor.isNull(typeIndex))
                                    null
                                else
                                    cursor.getString(typeIndex)

                            // Converts the stored text into a PSConnectionType through the shared
                            // converter; how unknown text is handled is decided inside
                            // StreamTypeConverter, not here.
                            val type =
                                converters.toConnectionType(typeName)

                            // Flags are read as integers with nonzero meaning true: 0 gives false,
                            // while 1, or any other nonzero value such as 2, gives true.
                            val online =
                                cursor.getInt(onlineIndex) != 0

                            val domainUrl =
                                if (cursor.isNull(domainUrlIndex))
                                    null
                                else
                                    cursor.getString(domainUrlIndex)

                            val epgUrl =
                                if (cursor.isNull(epgUrlIndex))
                                    null
                                else
                                    cursor.getString(epgUrlIndex)

                            val vodUrl =
                                if (cursor.isNull(vodUrlIndex))
                                    null
                                else
                                    cursor.getString(vodUrlIndex)

                            val username =
                                if (cursor.isNull(usernameIndex))
                                    null
                                else
                                    cursor.getString(usernameIndex)

                            val password =
                                if (cursor.isNull(passwordIndex))
                                    null
                                else
                                    cursor.getString(passwordIndex)

                            val epgMode =
                                if (cursor.isNull(epgModeIndex))
                                    null
                                else
                                    cursor.getString(epgModeIndex)

                            // The three date columns use getLong with no isNull check, unlike the
                            // text columns; what a NULL stored there yields is left to the Cursor
                            // implementation.
                            val createdDate =
                                cursor.getLong(
                                    createdDateIndex
                                )

                            val lastLoginDate =
                                cursor.getLong(
                                    lastLoginDateIndex
                                )

                            val expireDate =
                                cursor.getLong(
                                    expireDateIndex
                                )

                            // epgOffset is read as text, not as a number, so the model receives it
                            // exactly as stored.
                            val epgOffset =
                                if (cursor.isNull(epgOffsetIndex))
                                    null
                                else
                                    cursor.getString(
                                        epgOffsetIndex
                                    )

                            val groupChannelNumbering =
                                if (
                                    cursor.isNull(
                                        groupChannelNumberingIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        groupChannelNumberingIndex
                                    )

                            // lastLogin is a flag decoded as nonzero-is-true, separate from the
                            // Long lastLoginDate above.
                            val lastLogin =
                                cursor.getInt(
                                    lastLoginIndex
                                ) != 0

                            val userAgent =
                                if (cursor.isNull(userAgentIndex))
                                    null
                                else
                                    cursor.getString(
                                        userAgentIndex
                                    )

                            val resolveBeforeDomain =
                                if (
                                    cursor.isNull(
                                        resolveBeforeDomainIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        resolveBeforeDomainIndex
                                    )

                            val codeLoginData =
                                if (
                                    cursor.isNull(
                                        codeLoginDataIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        codeLoginDataIndex
                                    )

                            val codeModeToken =
                                if (
                                    cursor.isNull(
                                        codeModeTokenIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        codeModeTokenIndex
                                    )

                            // isDefaultLoginProfile, isMainProfile and isSubProfile are decoded
                            // independently; this mapping does not check that their combination is
                            // consistent, so a row can come back with, say, both isMainProfile and
                            // isSubProfile true.
                            val isDefaultLoginProfile =
                                cursor.getInt(
                                    isDefaultLoginProfileIndex
                                ) != 0

                            val isMainProfile =
                                cursor.getInt(
                                    isMainProfileIndex
                                ) != 0

                            val isSubProfile =
                                cursor.getInt(
                                    isSubProfileIndex
                                ) != 0

                            // parentProfileId is read as a Long without a null guard, while
                            // subProfileId below is text with one, so the two id columns come back
                            // as different Kotlin types.
                            val parentProfileId =
                                cursor.getLong(
                                    parentProfileIdIndex
                                )

                            val subProfileId =
                                if (
                                    cursor.isNull(
                                        subProfileIdIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        subProfileIdIndex
                                    )

                            val subProfileName =
                                if (
                                    cursor.isNull(
                                        subProfileNameIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        subProfileNameIndex
                                    )

                            // isDefaultSubLoginProfile and lastSubProfileLogin below use the same
                            // nonzero-is-true rule as the other flags.
                            val isDefaultSubLoginProfile =
                                cursor.getInt(
                                    isDefaultSubLoginProfileIndex
                                ) != 0

                            val lastSubProfileLogin =
                                cursor.getInt(
                                    lastSubProfileLoginIndex
                                ) != 0

                            val subProfileIcName =
                                if (
                                    cursor.isNull(
                                        subProfileIcNameIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        subProfileIcNameIndex
                                    )

                            // deletedFromLocal is copied as stored, including empty text;
                            // getActiveConnections and getDeletedFromLocal filter on the same
                            // column in SQL.
                            val deletedFromLocal =
                                if (
                                    cursor.isNull(
                                        deletedFromLocalIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        deletedFromLocalIndex
                                    )

                            // getNotDeletedFromServer filters on this same column in SQL before
                            // this decoding runs.
                            val isDeletedFromServer =
                                cursor.getInt(
                                    isDeletedFromServerIndex
                                ) != 0

                            val loginTypeName =
                                if (
                                    cursor.isNull(
                                        loginTypeIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        loginTypeIndex
                                    )

                            // loginType and playlistType go through the same
                            // read-text-then-convert steps as type above.
                            val loginType =
                                converters.toLoginType(
                                    loginTypeName
                                )

                            val playlistTypeName =
                                if (
                                    cursor.isNull(
                                        playlistTypeIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        playlistTypeIndex
                                    )

                            val playlistType =
                                converters.toPlaylistType(
                                    playlistTypeName
                                )

                            val loginCode =
                                if (
                                    cursor.isNull(
                                        loginCodeIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        loginCodeIndex
                                    )

                            val playlistId =
                                if (
                                    cursor.isNull(
                                        playlistIdIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        playlistIdIndex
                                    )

                            val profileColor =
                                if (
                                    cursor.isNull(
                                        profileColorIndex
                                    )
                                )
                                    null
                                else
                                    cursor.getString(
                                        profileColorIndex
                                    )

                            // Named arguments make the order here independent of the constructor's
                            // parameter order. A new column needs an index lookup above and an
                            // argument here, and likewise in each of the other mappings in this
                            // class, since each is written out in full.
                            destination.add(
                                ConnectionInfoModel(
                                    uid = uid,
                                    playlistName = playlistName,
                                    type = type,
                                    online = online,
                                    domainUrl = domainUrl,
                                    epgUrl = epgUrl,
                                    vodUrl = vodUrl,
                                    username = username,
                                    password = password,
                                    epgMode = epgMode,
                                    createdDate = createdDate,
                                    lastLoginDate = lastLoginDate,
                                    expireDate = expireDate,
                                    epgOffset = epgOffset,
                                    groupChannelNumbering =
                                        groupChannelNumbering,
                                    lastLogin = lastLogin,
                                    userAgent = userAgent,
                                    resolveBeforeDomain =
                                        resolveBeforeDomain,
                                    codeLoginData = codeLoginData,
                                    codeModeToken = codeModeToken,
                                    isDefaultLoginProfile =
                                        isDefaultLoginProfile,
                                    isMainProfile = isMainProfile,
                                    isSubProfile = isSubProfile,
                                    parentProfileId =
                                        parentProfileId,
                                    subProfileId = subProfileId,
                                    subProfileName = subProfileName,
                                    isDefaultSubLoginProfile =
                                        isDefaultSubLoginProfile,
                                    lastSubProfileLogin =
                                        lastSubProfileLogin,
                                    subProfileIcName =
                                        subProfileIcName,
                                    deletedFromLocal =
                                        deletedFromLocal,
                                    isDeletedFromServer =
                                        isDeletedFromServer,
                                    loginType = loginType,
                                    playlistType = playlistType,
                                    loginCode = loginCode,
                                    playlistId = playlistId,
                                    profileColor = profileColor
                                )
                            )
                        }

                        // Returned from inside try; the finally block still closes the cursor and
                        // releases the query before the list reaches the caller.
                        return destination

                    } finally {

                        // The cursor is closed before the query is released; release hands the
                        // RoomSQLiteQuery back to Room's shared pool, so the object may be reused
                        // by another query afterwards.
                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Returns rows whose deletedFromLocal is NULL or empty text. The IS NULL test is needed
     * because a comparison with NULL is never true in SQL: a NULL row matches the first test, a
     * row holding '' matches the second, and a row holding 'x' matches neither. SQLite accepts ==
     * as equality.
     */
    override suspend fun getActiveConnections():
            List<ConnectionInfoModel> {

        // The first piece ends with a space so the joined SQL does not run the table name into
        // WHERE; the condition needs no arguments, hence 0 slots.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel " +
                        "WHERE deletedFromLocal IS NULL OR deletedFromLocal == ''",
                0
            )

        // Same read dispatch as getAll: Room's query dispatcher, with the signal cancelled if the
        // caller's coroutine is cancelled.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<List<ConnectionInfoModel>> {

                override fun call():
                        List<ConnectionInfoModel> {

                    // Again the imported helper is called with the local query as its second
                    // argument, returning the cursor without copying it.
                    val cursor = query(
                        database,
                        query,
                        false,
                        null
                    )

                    try {

                        // The same 36 name lookups as getAll; the lists must stay in step, because
                        // each query maps rows with its own written-out code.
                        val uidIndex =
                            getColumnIndexOrThrow(cursor, "uid")

                        val playlistNameIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "playlistName"
                            )

                        val typeIndex =
                            getColumnIndexOrThrow(cursor, "type")

                        val onlineIndex =
                            getColumnIndexOrThrow(cursor, "online")

                        val domainUrlIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "domainUrl"
                            )

                        val epgUrlIndex =
                            getColumnIndexOrThrow(cursor, "epgUrl")

                        val vodUrlIndex =
                            getColumnIndexOrThrow(cursor, "vodUrl")

                        val usernameIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "username"
                            )

                        val passwordIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "password"
                            )

                        val epgModeIndex =
                            getColumnIndexOrThrow(cursor, "epgMode")

                        val createdDateIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "createdDate"
                            )

                        val lastLoginDateIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "lastLoginDate"
                            )

                        val expireDateIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "expireDate"
                            )

                        val epgOffsetIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "epgOffset"
                            )

                        val groupChannelNumberingIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "group_channel_numbering"
                            )

                        val lastLoginIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "lastLogin"
                            )

                        val userAgentIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "userAgent"
                            )

                        val resolveBeforeDomainIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "resolveBeforeDomain"
                            )

                        val codeLoginDataIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "codeLoginData"
                            )

                        val codeModeTokenIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "codeModeToken"
                            )

                        val isDefaultLoginProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDefaultLoginProfile"
                            )

                        val isMainProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isMainProfile"
                            )

                        val isSubProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isSubProfile"
                            )

                        val parentProfileIdIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "parentProfileId"
                            )

                        val subProfileIdIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "subProfileId"
                            )

                        val subProfileNameIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "subProfileName"
                            )

                        val isDefaultSubLoginProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDefaultSubLoginProfile"
                            )

                        val lastSubProfileLoginIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "lastSubProfileLogin"
                            )

                        val subProfileIcNameIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "subProfileIcName"
                            )

                        // Looked up so each returned model shows the value that admitted it: NULL
                        // or empty text.
                        val deletedFromLocalIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "deletedFromLocal"
                            )

                        val isDeletedFromServerIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDeletedFromServer"
                            )

                        val loginTypeIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "loginType"
                            )

                        val playlistTypeIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "playlistType"
                            )

                        val loginCodeIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "loginCode"
                            )

                        val playlistIdIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "playlistId"
                            )

                        val profileColorIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "profileColor"
                            )

                        // Sized to the row count, as in getAll; an empty result gives an empty
                        // list.
                        val result =
                            ArrayList<ConnectionInfoModel>(
                                cursor.count
                            )

                        // Each iteration builds one model from the row the cursor currently sits
                        // on; reads are by index, so their order inside the constructor call does
                        // not affect the values.
                        while (cursor.moveToNext()) {

                            // Null guards, flag decoding and converter calls follow the same rules
                            // as getAll, written inline instead of through local vals.
                            result.add(
                                ConnectionInfoModel(
                                    uid =
                                        cursor.getLong(uidIndex),

                                    playlistName =
                                        if (cursor.isNull(playlistNameIndex))
                                            null
                                        else
                                            cursor.getString(
                                                playlistNameIndex
                                            ),

                                    type =
                                        converters.toConnectionType(
                                            if (cursor.isNull(typeIndex))
                                                null
                                            else
                                                cursor.getString(typeIndex)
                                        ),

                                    online =
                                        cursor.getInt(onlineIndex) != 0,

                                    domainUrl =
                                        if (cursor.isNull(domainUrlIndex))
                                            null
                                        else
                                            cursor.getString(
                                                domainUrlIndex
                                            ),

                                    epgUrl =
                                        if (cursor.isNull(epgUrlIndex))
                                            null
                                        else
                                            cursor.getString(epgUrlIndex),

                                    vodUrl =
                                        if (cursor.isNull(vodUrlIndex))
                                            null
                                        else
                                            cursor.getString(vodUrlIndex),

                                    username =
                                        if (cursor.isNull(usernameIndex))
                                            null
                                        else
                                            cursor.getString(
                                                usernameIndex
                                            ),

                                    password =
                                        if (cursor.isNull(passwordIndex))
                                            null
                                        else
                                            cursor.getString(
                                                passwordIndex
                                            ),

                                    epgMode =
                                        if (cursor.isNull(epgModeIndex))
                                            null
                                        else
                                            cursor.getString(
                                                epgModeIndex
                                            ),

                                    createdDate =
                                        cursor.getLong(
                                            createdDateIndex
                                        ),

                                    lastLoginDate =
                                        cursor.getLong(
                                            lastLoginDateIndex
                                        ),

                                    expireDate =
                                        cursor.getLong(
                                            expireDateIndex
                                        ),

                                    epgOffset =
                                        if (cursor.isNull(epgOffsetIndex))
                                            null
                                        else
                                            cursor.getString(
                                                epgOffsetIndex
                                            ),

                                    groupChannelNumbering =
                                        if (cursor.isNull(groupChannelNumberingIndex))
                                            null
                                        else
                                            cursor.getString(
                                                groupChannelNumberingIndex
                                            ),

                                    lastLogin =
                                        cursor.getInt(
                                            lastLoginIndex
                                        ) != 0,

                                    userAgent =
                                        if (cursor.isNull(userAgentIndex))
                                            null
                                        else
                                            cursor.getString(
                                                userAgentIndex
                                            ),

                                    resolveBeforeDomain =
                                        if (cursor.isNull(resolveBeforeDomainIndex))
                                            null
                                        else
                                            cursor.getString(
                                                resolveBeforeDomainIndex
                                            ),

                                    codeLoginData =
                                        if (cursor.isNull(codeLoginDataIndex))
                                            null
                                        else
                                            cursor.getString(
                                                codeLoginDataIndex
                                            ),

                                    codeModeToken =
                                        if (cursor.isNull(codeModeTokenIndex))
                                            null
                                        else
                                            cursor.getString(
                                                codeModeTokenIndex
                                            ),

                                    isDefaultLoginProfile =
                                        cursor.getInt(
                                            isDefaultLoginProfileIndex
                                        ) != 0,

                                    isMainProfile =
                                        cursor.getInt(
                                            isMainProfileIndex
                                        ) != 0,

                                    isSubProfile =
                                        cursor.getInt(
                                            isSubProfileIndex
                                        ) != 0,

                                    parentProfileId =
                                        cursor.getLong(
                                            parentProfileIdIndex
                                        ),

                                    subProfileId =
                                        if (cursor.isNull(subProfileIdIndex))
                                            null
                                        else
                                            cursor.getString(
                                                subProfileIdIndex
                                            ),

                                    subProfileName =
                                        if (cursor.isNull(subProfileNameIndex))
                                            null
                                        else
                                            cursor.getString(
                                                subProfileNameIndex
                                            ),

                                    isDefaultSubLoginProfile =
                                        cursor.getInt(
                                            isDefaultSubLoginProfileIndex
                                        ) != 0,

                                    lastSubProfileLogin =
                                        cursor.getInt(
                                            lastSubProfileLoginIndex
                                        ) != 0,

                                    subProfileIcName =
                                        if (cursor.isNull(subProfileIcNameIndex))
                                            null
                                        else
                                            cursor.getString(
                                                subProfileIcNameIndex
                                            ),

                                    deletedFromLocal =
                                        if (cursor.isNull(deletedFromLocalIndex))
                                            null
                                        else
                                            cursor.getString(
                                                deletedFromLocalIndex
                                            ),

                                    isDeletedFromServer =
                                        cursor.getInt(
                                            isDeletedFromServerIndex
                                        ) != 0,

                                    loginType =
                                        converters.toLoginType(
                                            if (cursor.isNull(loginTypeIndex))
                                                null
                                            else
                                                cursor.getString(
                                                    loginTypeIndex
                                                )
                                        ),

                                    playlistType =
                                        converters.toPlaylistType(
                                            if (cursor.isNull(playlistTypeIndex))
                                                null
                                            else
                                                cursor.getString(
                                                    playlistTypeIndex
                                                )
                                        ),

                                    loginCode =
                                        if (cursor.isNull(loginCodeIndex))
                                            null
                                        else
                                            cursor.getString(
                                                loginCodeIndex
                                            ),

                                    playlistId =
                                        if (cursor.isNull(playlistIdIndex))
                                            null
                                        else
                                            cursor.getString(
                                                playlistIdIndex
                                            ),

                                    profileColor =
                                        if (cursor.isNull(profileColorIndex))
                                            null
                                        else
                                            cursor.getString(
                                                profileColorIndex
                                            )
                                )
                            )
                        }

                        // Empty when the table is empty or every row carries non-empty
                        // deletedFromLocal text.
                        return result

                    } finally {

                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Returns rows whose deletedFromLocal holds text other than the empty string and other than
     * the literal text null. SQL NULL rows are excluded too, because != against NULL yields NULL,
     * which WHERE treats as not true: a NULL row is left out, a row with '' is left out, and a row
     * with 'x' is returned.
     */
    override suspend fun getDeletedFromLocal():
            List<ConnectionInfoModel> {

        // The whole condition is one literal string with no placeholders, so 0 slots are acquired.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE deletedFromLocal != 'null' AND deletedFromLocal != ''",
                0
            )

        // Read dispatch with a cancellation signal, the same as getAll.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<List<ConnectionInfoModel>> {

                override fun call():
                        List<ConnectionInfoModel> {

                    // The cursor is named c here; setup, mapping and cleanup follow getAll.
                    val c =
                        query(
                            database,
                            query,
                            false,
                            null
                        )

                    try {

                        // idx1 to idx36 follow the same column order as getAll's named indexes, so
                        // for example idx3 is type, idx32 loginType and idx33 playlistType.
                        val idx1 =
                            getColumnIndexOrThrow(c, "uid")

                        val idx2 =
                            getColumnIndexOrThrow(c, "playlistName")

                        val idx3 =
                            getColumnIndexOrThrow(c, "type")

                        val idx4 =
                            getColumnIndexOrThrow(c, "online")

                        val idx5 =
                            getColumnIndexOrThrow(c, "domainUrl")

                        val idx6 =
                            getColumnIndexOrThrow(c, "epgUrl")

                        val idx7 =
                            getColumnIndexOrThrow(c, "vodUrl")

                        val idx8 =
                            getColumnIndexOrThrow(c, "username")

                        val idx9 =
                            getColumnIndexOrThrow(c, "password")

                        val idx10 =
                            getColumnIndexOrThrow(c, "epgMode")

                        val idx11 =
                            getColumnIndexOrThrow(c, "createdDate")

                        val idx12 =
                            getColumnIndexOrThrow(c, "lastLoginDate")

                        val idx13 =
                            getColumnIndexOrThrow(c, "expireDate")

                        val idx14 =
                            getColumnIndexOrThrow(c, "epgOffset")

                        // idx15 is the snake_case group_channel_numbering column, mapped to
                        // groupChannelNumbering below.
                        val idx15 =
                            getColumnIndexOrThrow(
                                c,
                                "group_channel_numbering"
                            )

                        val idx16 =
                            getColumnIndexOrThrow(c, "lastLogin")

                        val idx17 =
                            getColumnIndexOrThrow(c, "userAgent")

                        val idx18 =
                            getColumnIndexOrThrow(
                                c,
                                "resolveBeforeDomain"
                            )

                        val idx19 =
                            getColumnIndexOrThrow(
                                c,
                                "codeLoginData"
                            )

                        val idx20 =
                            getColumnIndexOrThrow(
                                c,
                                "codeModeToken"
                            )

                        val idx21 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultLoginProfile"
                            )

                        val idx22 =
                            getColumnIndexOrThrow(
                                c,
                                "isMainProfile"
                            )

                        val idx23 =
                            getColumnIndexOrThrow(
                                c,
                                "isSubProfile"
                            )

                        val idx24 =
                            getColumnIndexOrThrow(
                                c,
                                "parentProfileId"
                            )

                        val idx25 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileId"
                            )

                        val idx26 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileName"
                            )

                        val idx27 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultSubLoginProfile"
                            )

                        val idx28 =
                            getColumnIndexOrThrow(
                                c,
                                "lastSubProfileLogin"
                            )

                        val idx29 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileIcName"
                            )

                        // idx30 reads back the same deletedFromLocal text the WHERE clause tested,
                        // so every returned model carries a non-null, non-empty value there.
                        val idx30 =
                            getColumnIndexOrThrow(
                                c,
                                "deletedFromLocal"
                            )

                        val idx31 =
                            getColumnIndexOrThrow(
                                c,
                                "isDeletedFromServer"
                            )

                        val idx32 =
                            getColumnIndexOrThrow(
                                c,
                                "loginType"
                            )

                        val idx33 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistType"
                            )

                        val idx34 =
                            getColumnIndexOrThrow(
                                c,
                                "loginCode"
                            )

                        val idx35 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistId"
                            )

                        val idx36 =
                            getColumnIndexOrThrow(
                                c,
                                "profileColor"
                            )

                        val l =
                            ArrayList<ConnectionInfoModel>(
                                c.count
                            )

                        // Same loop shape as getAll: starts before row 0, ends when moveToNext
                        // returns false.
                        while (c.moveToNext()) {

                            l.add(
                                ConnectionInfoModel(
                                    uid = c.getLong(idx1),

                                    playlistName =
                                        if (c.isNull(idx2))
                                            null
                                        else
                                            c.getString(idx2),

                                    type =
                                        converters.toConnectionType(
                                            if (c.isNull(idx3))
                                                null
                                            else
                                                c.getString(idx3)
                                        ),

                                    online =
                                        c.getInt(idx4) != 0,

                                    domainUrl =
                                        if (c.isNull(idx5))
                                            null
                                        else
                                            c.getString(idx5),

                                    epgUrl =
                                        if (c.isNull(idx6))
                                            null
                                        else
                                            c.getString(idx6),

                                    vodUrl =
                                        if (c.isNull(idx7))
                                            null
                                        else
                                            c.getString(idx7),

                                    username =
                                        if (c.isNull(idx8))
                                            null
                                        else
                                            c.getString(idx8),

                                    password =
                                        if (c.isNull(idx9))
                                            null
                                        else
                                            c.getString(idx9),

                                    epgMode =
                                        if (c.isNull(idx10))
                                            null
                                        else
                                            c.getString(idx10),

                                    createdDate =
                                        c.getLong(idx11),

                                    lastLoginDate =
                                        c.getLong(idx12),

                                    expireDate =
                                        c.getLong(idx13),

                                    epgOffset =
                                        if (c.isNull(idx14))
                                            null
                                        else
                                            c.getString(idx14),

                                    groupChannelNumbering =
                                        if (c.isNull(idx15))
                                            null
                                        else
                                            c.getString(idx15),

                                    lastLogin =
                                        c.getInt(idx16) != 0,

                                    userAgent =
                                        if (c.isNull(idx17))
                                            null
                                        else
                                            c.getString(idx17),

                                    resolveBeforeDomain =
                                        if (c.isNull(idx18))
                                            null
                                        else
                                            c.getString(idx18),

                                    codeLoginData =
                                        if (c.isNull(idx19))
                                            null
                                        else
                                            c.getString(idx19),

                                    codeModeToken =
                                        if (c.isNull(idx20))
                                            null
                                        else
                                            c.getString(idx20),

                                    isDefaultLoginProfile =
                                        c.getInt(idx21) != 0,

                                    isMainProfile =
                                        c.getInt(idx22) != 0,

                                    isSubProfile =
                                        c.getInt(idx23) != 0,

                                    parentProfileId =
                                        c.getLong(idx24),

                                    subProfileId =
                                        if (c.isNull(idx25))
                                            null
                                        else
                                            c.getString(idx25),

                                    subProfileName =
                                        if (c.isNull(idx26))
                                            null
                                        else
                                            c.getString(idx26),

                                    isDefaultSubLoginProfile =
                                        c.getInt(idx27) != 0,

                                    lastSubProfileLogin =
                                        c.getInt(idx28) != 0,

                                    subProfileIcName =
                                        if (c.isNull(idx29))
                                            null
                                        else
                                            c.getString(idx29),

                                    deletedFromLocal =
                                        if (c.isNull(idx30))
                                            null
                                        else
                                            c.getString(idx30),

                                    isDeletedFromServer =
                                        c.getInt(idx31) != 0,

                                    loginType =
                                        converters.toLoginType(
                                            if (c.isNull(idx32))
                                                null
                                            else
                                                c.getString(idx32)
                                        ),

                                    playlistType =
                                        converters.toPlaylistType(
                                            if (c.isNull(idx33))
                                                null
                                            else
                                                c.getString(idx33)
                                        ),

                                    loginCode =
                                        if (c.isNull(idx34))
                                            null
                                        else
                                            c.getString(idx34),

                                    playlistId =
                                        if (c.isNull(idx35))
                                            null
                                        else
                                            c.getString(idx35),

                                    profileColor =
                                        if (c.isNull(idx36))
                                            null
                                        else
                                            c.getString(idx36)
                                )
                            )
                        }

                        // Cleanup in finally runs after this return value is computed.
                        return l

                    } finally {

                        c.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Returns the first row whose type, playlistName, domainUrl, password and username all equal
     * the arguments, or null. Because = against NULL is never true in SQL, a null for any argument
     * makes the query match nothing: passing username null returns null even if a row stores NULL
     * there.
     */
    override suspend fun findByCredentials(
        type: PSConnectionType?,
        playlistName: String?,
        domainUrl: String?,
        password: String?,
        username: String?
    ): ConnectionInfoModel? {

        // Five placeholders, in the same order as the method's parameters; the binds below fill
        // slots 1 to 5 in that order.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel " +
                        "WHERE type = ? " +
                        "AND playlistName = ? " +
                        "AND domainUrl = ? " +
                        "AND password = ? " +
                        "AND username = ?",
                5
            )

        // type is compared as its enum name text, so only rows storing exactly that name match. In
        // this let-elvis form the bindNull branch runs only when the receiver is null, because
        // bindString returns Unit and never null.
        type?.name?.let {
            query.bindString(1, it)
        } ?: query.bindNull(1)

        // playlistName and domainUrl use the same let-elvis pattern; empty text is bound as text
        // and matches only rows storing exactly ''.
        playlistName?.let {
            query.bindString(2, it)
        } ?: query.bindNull(2)

        domainUrl?.let {
            query.bindString(3, it)
        } ?: query.bindNull(3)

        // password and username are compared exactly in SQL, using SQLite's default BINARY
        // collation unless the column declares another, so 'Abc' and 'abc' differ.
        password?.let {
            query.bindString(4, it)
        } ?: query.bindNull(4)

        // username fills slot 5, the last placeholder.
        username?.let {
            query.bindString(5, it)
        } ?: query.bindNull(5)

        // All binding is done on the caller's thread before dispatch; the callable only runs the
        // already bound query.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<ConnectionInfoModel?> {

                override fun call():
                        ConnectionInfoModel? {

                    val cursor =
                        query(
                            database,
                            query,
                            false,
                            null
                        )

                    try {

                        // All 36 indexes are looked up even though at most one row is turned into
                        // a model.
                        val uidIndex =
                            getColumnIndexOrThrow(cursor, "uid")

                        val playlistNameIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "playlistName"
                            )

                        val typeIndex =
                            getColumnIndexOrThrow(cursor, "type")

                        val onlineIndex =
                            getColumnIndexOrThrow(cursor, "online")

                        val domainUrlIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "domainUrl"
                            )

                        val epgUrlIndex =
                            getColumnIndexOrThrow(cursor, "epgUrl")

                        val vodUrlIndex =
                            getColumnIndexOrThrow(cursor, "vodUrl")

                        val usernameIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "username"
                            )

                        val passwordIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "password"
                            )

                        val epgModeIndex =
                            getColumnIndexOrThrow(cursor, "epgMode")

                        val createdDateIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "createdDate"
                            )

                        val lastLoginDateIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "lastLoginDate"
                            )

                        val expireDateIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "expireDate"
                            )

                        val epgOffsetIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "epgOffset"
                            )

                        val groupChannelNumberingIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "group_channel_numbering"
                            )

                        val lastLoginIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "lastLogin"
                            )

                        val userAgentIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "userAgent"
                            )

                        val resolveBeforeDomainIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "resolveBeforeDomain"
                            )

                        val codeLoginDataIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "codeLoginData"
                            )

                        val codeModeTokenIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "codeModeToken"
                            )

                        val isDefaultLoginProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDefaultLoginProfile"
                            )

                        val isMainProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isMainProfile"
                            )

                        val isSubProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isSubProfile"
                            )

                        val parentProfileIdIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "parentProfileId"
                            )

                        val subProfileIdIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "subProfileId"
                            )

                        val subProfileNameIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "subProfileName"
                            )

                        val isDefaultSubLoginProfileIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDefaultSubLoginProfile"
                            )

                        val lastSubProfileLoginIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "lastSubProfileLogin"
                            )

                        val subProfileIcNameIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "subProfileIcName"
                            )

                        val deletedFromLocalIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "deletedFromLocal"
                            )

                        val isDeletedFromServerIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "isDeletedFromServer"
                            )

                        val loginTypeIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "loginType"
                            )

                        val playlistTypeIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "playlistType"
                            )

                        val loginCodeIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "loginCode"
                            )

                        val playlistIdIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "playlistId"
                            )

                        val profileColorIndex =
                            getColumnIndexOrThrow(
                                cursor,
                                "profileColor"
                            )

                        // moveToFirst reads only the first matching row; if several rows share
                        // these five values, the rest are ignored, and without ORDER BY which one
                        // comes first is up to SQLite.
                        return if (
                            cursor.moveToFirst()
                        ) {

                            // Same field-by-field mapping as getAll, built directly as the return
                            // value.
                            ConnectionInfoModel(
                                uid =
                                    cursor.getLong(uidIndex),

                                playlistName =
                                    if (cursor.isNull(playlistNameIndex))
                                        null
                                    else
                                        cursor.getString(
                                            playlistNameIndex
                                        ),

                                type =
                                    converters.toConnectionType(
                                        if (cursor.isNull(typeIndex))
                                            null
                                        else
                                            cursor.getString(typeIndex)
                                    ),

                                online =
                                    cursor.getInt(onlineIndex) != 0,

                                domainUrl =
                                    if (cursor.isNull(domainUrlIndex))
                                        null
                                    else
                                        cursor.getString(
                                            domainUrlIndex
                                        ),

                                epgUrl =
                                    if (cursor.isNull(epgUrlIndex))
                                        null
                                    else
                                        cursor.getString(epgUrlIndex),

                                vodUrl =
                                    if (cursor.isNull(vodUrlIndex))
                                        null
                                    else
                                        cursor.getString(vodUrlIndex),

                                username =
                                    if (cursor.isNull(usernameIndex))
                                        null
                                    else
                                        cursor.getString(
                                            usernameIndex
                                        ),

                                password =
                                    if (cursor.isNull(passwordIndex))
                                        null
                                    else
                                        cursor.getString(
                                            passwordIndex
                                        ),

                                epgMode =
                                    if (cursor.isNull(epgModeIndex))
                                        null
                                    else
                                        cursor.getString(
                                            epgModeIndex
                                        ),

                                createdDate =
                                    cursor.getLong(
                                        createdDateIndex
                                    ),

                                lastLoginDate =
                                    cursor.getLong(
                                        lastLoginDateIndex
                                    ),

                                expireDate =
                                    cursor.getLong(
                                        expireDateIndex
                                    ),

                                epgOffset =
                                    if (cursor.isNull(epgOffsetIndex))
                                        null
                                    else
                                        cursor.getString(
                                            epgOffsetIndex
                                        ),

                                groupChannelNumbering =
                                    if (cursor.isNull(groupChannelNumberingIndex))
                                        null
                                    else
                                        cursor.getString(
                                            groupChannelNumberingIndex
                                        ),

                                lastLogin =
                                    cursor.getInt(
                                        lastLoginIndex
                                    ) != 0,

                                userAgent =
                                    if (cursor.isNull(userAgentIndex))
                                        null
                                    else
                                        cursor.getString(
                                            userAgentIndex
                                        ),

                                resolveBeforeDomain =
                                    if (cursor.isNull(resolveBeforeDomainIndex))
                                        null
                                    else
                                        cursor.getString(
                                            resolveBeforeDomainIndex
                                        ),

                                codeLoginData =
                                    if (cursor.isNull(codeLoginDataIndex))
                                        null
                                    else
                                        cursor.getString(
                                            codeLoginDataIndex
                                        ),

                                codeModeToken =
                                    if (cursor.isNull(codeModeTokenIndex))
                                        null
                                    else
                                        cursor.getString(
                                            codeModeTokenIndex
                                        ),

                                isDefaultLoginProfile =
                                    cursor.getInt(
                                        isDefaultLoginProfileIndex
                                    ) != 0,

                                isMainProfile =
                                    cursor.getInt(
                                        isMainProfileIndex
                                    ) != 0,

                                isSubProfile =
                                    cursor.getInt(
                                        isSubProfileIndex
                                    ) != 0,

                                parentProfileId =
                                    cursor.getLong(
                                        parentProfileIdIndex
                                    ),

                                subProfileId =
                                    if (cursor.isNull(subProfileIdIndex))
                                        null
                                    else
                                        cursor.getString(
                                            subProfileIdIndex
                                        ),

                                subProfileName =
                                    if (cursor.isNull(subProfileNameIndex))
                                        null
                                    else
                                        cursor.getString(
                                            subProfileNameIndex
                                        ),

                                isDefaultSubLoginProfile =
                                    cursor.getInt(
                                        isDefaultSubLoginProfileIndex
                                    ) != 0,

                                lastSubProfileLogin =
                                    cursor.getInt(
                                        lastSubProfileLoginIndex
                                    ) != 0,

                                subProfileIcName =
                                    if (cursor.isNull(subProfileIcNameIndex))
                                        null
                                    else
                                        cursor.getString(
                                            subProfileIcNameIndex
                                        ),

                                deletedFromLocal =
                                    if (cursor.isNull(deletedFromLocalIndex))
                                        null
                                    else
                                        cursor.getString(
                                            deletedFromLocalIndex
                                        ),

                                isDeletedFromServer =
                                    cursor.getInt(
                                        isDeletedFromServerIndex
                                    ) != 0,

                                loginType =
                                    converters.toLoginType(
                                        if (cursor.isNull(loginTypeIndex))
                                            null
                                        else
                                            cursor.getString(
                                                loginTypeIndex
                                            )
                                    ),

                                playlistType =
                                    converters.toPlaylistType(
                                        if (cursor.isNull(playlistTypeIndex))
                                            null
                                        else
                                            cursor.getString(
                                                playlistTypeIndex
                                            )
                                    ),

                                loginCode =
                                    if (cursor.isNull(loginCodeIndex))
                                        null
                                    else
                                        cursor.getString(
                                            loginCodeIndex
                                        ),

                                playlistId =
                                    if (cursor.isNull(playlistIdIndex))
                                        null
                                    else
                                        cursor.getString(
                                            playlistIdIndex
                                        ),

                                profileColor =
                                    if (cursor.isNull(profileColorIndex))
                                        null
                                    else
                                        cursor.getString(
                                            profileColorIndex
                                        )
                            )

                        } else {
                            // No matching row gives null; the cursor and query are still freed in
                            // finally.
                            null
                        }

                    } finally {

                        cursor.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Like findByCredentials but matches only type, playlistName and domainUrl, so rows that
     * differ in username or password all qualify and the first the cursor yields is returned. A
     * null argument again matches nothing.
     */
    override suspend fun findByTypePlaylistDomain(
        type: PSConnectionType?,
        playlistName: String?,
        domainUrl: String?
    ): ConnectionInfoModel? {

        // Three placeholders, filled below in parameter order.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel " +
                        "WHERE type = ? " +
                        "AND playlistName = ? " +
                        "AND domainUrl = ?",
                3
            )

        // The type is bound by enum name; a null type binds NULL and the query then finds no row.
        type?.name?.let {
            query.bindString(1, it)
        } ?: query.bindNull(1)

        playlistName?.let {
            query.bindString(2, it)
        } ?: query.bindNull(2)

        domainUrl?.let {
            query.bindString(3, it)
        } ?: query.bindNull(3)

        // Read dispatch with a cancellation signal, as in the other lookups.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<ConnectionInfoModel?> {

                override fun call():
                        ConnectionInfoModel? {

                    // The cursor c is closed in finally even when no row matches.
                    val c =
                        query(
                            database,
                            query,
                            false,
                            null
                        )

                    try {

                        // Index order matches getAll's named indexes, so idx8 is username and idx9
                        // password, which this query reads back but does not filter on.
                        val idx1 =
                            getColumnIndexOrThrow(c, "uid")

                        val idx2 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistName"
                            )

                        val idx3 =
                            getColumnIndexOrThrow(c, "type")

                        val idx4 =
                            getColumnIndexOrThrow(c, "online")

                        val idx5 =
                            getColumnIndexOrThrow(
                                c,
                                "domainUrl"
                            )

                        val idx6 =
                            getColumnIndexOrThrow(c, "epgUrl")

                        val idx7 =
                            getColumnIndexOrThrow(c, "vodUrl")

                        val idx8 =
                            getColumnIndexOrThrow(c, "username")

                        val idx9 =
                            getColumnIndexOrThrow(c, "password")

                        val idx10 =
                            getColumnIndexOrThrow(
                                c,
                                "epgMode"
                            )

                        val idx11 =
                            getColumnIndexOrThrow(
                                c,
                                "createdDate"
                            )

                        val idx12 =
                            getColumnIndexOrThrow(
                                c,
                                "lastLoginDate"
                            )

                        val idx13 =
                            getColumnIndexOrThrow(
                                c,
                                "expireDate"
                            )

                        val idx14 =
                            getColumnIndexOrThrow(
                                c,
                                "epgOffset"
                            )

                        val idx15 =
                            getColumnIndexOrThrow(
                                c,
                                "group_channel_numbering"
                            )

                        val idx16 =
                            getColumnIndexOrThrow(
                                c,
                                "lastLogin"
                            )

                        val idx17 =
                            getColumnIndexOrThrow(
                                c,
                                "userAgent"
                            )

                        val idx18 =
                            getColumnIndexOrThrow(
                                c,
                                "resolveBeforeDomain"
                            )

                        val idx19 =
                            getColumnIndexOrThrow(
                                c,
                                "codeLoginData"
                            )

                        val idx20 =
                            getColumnIndexOrThrow(
                                c,
                                "codeModeToken"
                            )

                        val idx21 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultLoginProfile"
                            )

                        val idx22 =
                            getColumnIndexOrThrow(
                                c,
                                "isMainProfile"
                            )

                        val idx23 =
                            getColumnIndexOrThrow(
                                c,
                                "isSubProfile"
                            )

                        val idx24 =
                            getColumnIndexOrThrow(
                                c,
                                "parentProfileId"
                            )

                        val idx25 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileId"
                            )

                        val idx26 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileName"
                            )

                        val idx27 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultSubLoginProfile"
                            )

                        val idx28 =
                            getColumnIndexOrThrow(
                                c,
                                "lastSubProfileLogin"
                            )

                        val idx29 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileIcName"
                            )

                        val idx30 =
                            getColumnIndexOrThrow(
                                c,
                                "deletedFromLocal"
                            )

                        val idx31 =
                            getColumnIndexOrThrow(
                                c,
                                "isDeletedFromServer"
                            )

                        val idx32 =
                            getColumnIndexOrThrow(
                                c,
                                "loginType"
                            )

                        val idx33 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistType"
                            )

                        val idx34 =
                            getColumnIndexOrThrow(
                                c,
                                "loginCode"
                            )

                        val idx35 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistId"
                            )

                        val idx36 =
                            getColumnIndexOrThrow(
                                c,
                                "profileColor"
                            )

                        // Only the first row is mapped; duplicates on these three columns beyond
                        // it are skipped.
                        return if (
                            c.moveToFirst()
                        ) {

                            ConnectionInfoModel(
                                uid = c.getLong(idx1),

                                playlistName =
                                    if (c.isNull(idx2))
                                        null
                                    else
                                        c.getString(idx2),

                                type =
                                    converters.toConnectionType(
                                        if (c.isNull(idx3))
                                            null
                                        else
                                            c.getString(idx3)
                                    ),

                                online =
                                    c.getInt(idx4) != 0,

                                domainUrl =
                                    if (c.isNull(idx5))
                                        null
                                    else
                                        c.getString(idx5),

                                epgUrl =
                                    if (c.isNull(idx6))
                                        null
                                    else
                                        c.getString(idx6),

                                vodUrl =
                                    if (c.isNull(idx7))
                                        null
                                    else
                                        c.getString(idx7),

                                username =
                                    if (c.isNull(idx8))
                                        null
                                    else
                                        c.getString(idx8),

                                password =
                                    if (c.isNull(idx9))
                                        null
                                    else
                                        c.getString(idx9),

                                epgMode =
                                    if (c.isNull(idx10))
                                        null
                                    else
                                        c.getString(idx10),

                                createdDate =
                                    c.getLong(idx11),

                                lastLoginDate =
                                    c.getLong(idx12),

                                expireDate =
                                    c.getLong(idx13),

                                epgOffset =
                                    if (c.isNull(idx14))
                                        null
                                    else
                                        c.getString(idx14),

                                groupChannelNumbering =
                                    if (c.isNull(idx15))
                                        null
                                    else
                                        c.getString(idx15),

                                lastLogin =
                                    c.getInt(idx16) != 0,

                                userAgent =
                                    if (c.isNull(idx17))
                                        null
                                    else
                                        c.getString(idx17),

                                resolveBeforeDomain =
                                    if (c.isNull(idx18))
                                        null
                                    else
                                        c.getString(idx18),

                                codeLoginData =
                                    if (c.isNull(idx19))
                                        null
                                    else
                                        c.getString(idx19),

                                codeModeToken =
                                    if (c.isNull(idx20))
                                        null
                                    else
                                        c.getString(idx20),

                                isDefaultLoginProfile =
                                    c.getInt(idx21) != 0,

                                isMainProfile =
                                    c.getInt(idx22) != 0,

                                isSubProfile =
                                    c.getInt(idx23) != 0,

                                parentProfileId =
                                    c.getLong(idx24),

                                subProfileId =
                                    if (c.isNull(idx25))
                                        null
                                    else
                                        c.getString(idx25),

                                subProfileName =
                                    if (c.isNull(idx26))
                                        null
                                    else
                                        c.getString(idx26),

                                isDefaultSubLoginProfile =
                                    c.getInt(idx27) != 0,

                                lastSubProfileLogin =
                                    c.getInt(idx28) != 0,

                                subProfileIcName =
                                    if (c.isNull(idx29))
                                        null
                                    else
                                        c.getString(idx29),

                                deletedFromLocal =
                                    if (c.isNull(idx30))
                                        null
                                    else
                                        c.getString(idx30),

                                isDeletedFromServer =
                                    c.getInt(idx31) != 0,

                                loginType =
                                    converters.toLoginType(
                                        if (c.isNull(idx32))
                                            null
                                        else
                                            c.getString(idx32)
                                    ),

                                playlistType =
                                    converters.toPlaylistType(
                                        if (c.isNull(idx33))
                                            null
                                        else
                                            c.getString(idx33)
                                    ),

                                loginCode =
                                    if (c.isNull(idx34))
                                        null
                                    else
                                        c.getString(idx34),

                                playlistId =
                                    if (c.isNull(idx35))
                                        null
                                    else
                                        c.getString(idx35),

                                profileColor =
                                    if (c.isNull(idx36))
                                        null
                                    else
                                        c.getString(idx36)
                            )

                        } else {
                            // Null when no row matched all three values.
                            null
                        }

                    } finally {

                        c.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Looks up one row by uid, or null if none has it. The uid is bound with bindLong, so there is
     * no null case, unlike the text-keyed lookups.
     */
    override suspend fun getByUid(uid: Long):
            ConnectionInfoModel? {

        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE uid = ?",
                1
            )

        // Bound before dispatch; the query object carries the value into the callable.
        query.bindLong(1, uid)

        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<ConnectionInfoModel?> {

                override fun call():
                        ConnectionInfoModel? {

                    val c =
                        query(
                            database,
                            query,
                            false,
                            null
                        )

                    try {

                        // idx1 reads uid back; on the returned row it equals the bound argument.
                        val idx1 =
                            getColumnIndexOrThrow(c, "uid")

                        val idx2 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistName"
                            )

                        val idx3 =
                            getColumnIndexOrThrow(c, "type")

                        val idx4 =
                            getColumnIndexOrThrow(c, "online")

                        val idx5 =
                            getColumnIndexOrThrow(
                                c,
                                "domainUrl"
                            )

                        val idx6 =
                            getColumnIndexOrThrow(c, "epgUrl")

                        val idx7 =
                            getColumnIndexOrThrow(c, "vodUrl")

                        val idx8 =
                            getColumnIndexOrThrow(c, "username")

                        val idx9 =
                            getColumnIndexOrThrow(c, "password")

                        val idx10 =
                            getColumnIndexOrThrow(
                                c,
                                "epgMode"
                            )

                        val idx11 =
                            getColumnIndexOrThrow(
                                c,
                                "createdDate"
                            )

                        val idx12 =
                            getColumnIndexOrThrow(
                                c,
                                "lastLoginDate"
                            )

                        val idx13 =
                            getColumnIndexOrThrow(
                                c,
                                "expireDate"
                            )

                        val idx14 =
                            getColumnIndexOrThrow(
                                c,
                                "epgOffset"
                            )

                        val idx15 =
                            getColumnIndexOrThrow(
                                c,
                                "group_channel_numbering"
                            )

                        val idx16 =
                            getColumnIndexOrThrow(
                                c,
                                "lastLogin"
                            )

                        val idx17 =
                            getColumnIndexOrThrow(
                                c,
                                "userAgent"
                            )

                        val idx18 =
                            getColumnIndexOrThrow(
                                c,
                                "resolveBeforeDomain"
                            )

                        val idx19 =
                            getColumnIndexOrThrow(
                                c,
                                "codeLoginData"
                            )

                        val idx20 =
                            getColumnIndexOrThrow(
                                c,
                                "codeModeToken"
                            )

                        val idx21 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultLoginProfile"
                            )

                        val idx22 =
                            getColumnIndexOrThrow(
                                c,
                                "isMainProfile"
                            )

                        val idx23 =
                            getColumnIndexOrThrow(
                                c,
                                "isSubProfile"
                            )

                        val idx24 =
                            getColumnIndexOrThrow(
                                c,
                                "parentProfileId"
                            )

                        val idx25 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileId"
                            )

                        val idx26 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileName"
                            )

                        val idx27 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultSubLoginProfile"
                            )

                        val idx28 =
                            getColumnIndexOrThrow(
                                c,
                                "lastSubProfileLogin"
                            )

                        val idx29 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileIcName"
                            )

                        val idx30 =
                            getColumnIndexOrThrow(
                                c,
                                "deletedFromLocal"
                            )

                        val idx31 =
                            getColumnIndexOrThrow(
                                c,
                                "isDeletedFromServer"
                            )

                        val idx32 =
                            getColumnIndexOrThrow(
                                c,
                                "loginType"
                            )

                        val idx33 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistType"
                            )

                        val idx34 =
                            getColumnIndexOrThrow(
                                c,
                                "loginCode"
                            )

                        val idx35 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistId"
                            )

                        val idx36 =
                            getColumnIndexOrThrow(
                                c,
                                "profileColor"
                            )

                        // moveToFirst returns false when the uid is absent, which produces the
                        // null below.
                        return if (
                            c.moveToFirst()
                        ) {

                            ConnectionInfoModel(
                                uid = c.getLong(idx1),

                                playlistName =
                                    if (c.isNull(idx2))
                                        null
                                    else
                                        c.getString(idx2),

                                type =
                                    converters.toConnectionType(
                                        if (c.isNull(idx3))
                                            null
                                        else
                                            c.getString(idx3)
                                    ),

                                online =
                                    c.getInt(idx4) != 0,

                                domainUrl =
                                    if (c.isNull(idx5))
                                        null
                                    else
                                        c.getString(idx5),

                                epgUrl =
                                    if (c.isNull(idx6))
                                        null
                                    else
                                        c.getString(idx6),

                                vodUrl =
                                    if (c.isNull(idx7))
                                        null
                                    else
                                        c.getString(idx7),

                                username =
                                    if (c.isNull(idx8))
                                        null
                                    else
                                        c.getString(idx8),

                                password =
                                    if (c.isNull(idx9))
                                        null
                                    else
                                        c.getString(idx9),

                                epgMode =
                                    if (c.isNull(idx10))
                                        null
                                    else
                                        c.getString(idx10),

                                createdDate =
                                    c.getLong(idx11),

                                lastLoginDate =
                                    c.getLong(idx12),

                                expireDate =
                                    c.getLong(idx13),

                                epgOffset =
                                    if (c.isNull(idx14))
                                        null
                                    else
                                        c.getString(idx14),

                                groupChannelNumbering =
                                    if (c.isNull(idx15))
                                        null
                                    else
                                        c.getString(idx15),

                                lastLogin =
                                    c.getInt(idx16) != 0,

                                userAgent =
                                    if (c.isNull(idx17))
                                        null
                                    else
                                        c.getString(idx17),

                                resolveBeforeDomain =
                                    if (c.isNull(idx18))
                                        null
                                    else
                                        c.getString(idx18),

                                codeLoginData =
                                    if (c.isNull(idx19))
                                        null
                                    else
                                        c.getString(idx19),

                                codeModeToken =
                                    if (c.isNull(idx20))
                                        null
                                    else
                                        c.getString(idx20),

                                isDefaultLoginProfile =
                                    c.getInt(idx21) != 0,

                                isMainProfile =
                                    c.getInt(idx22) != 0,

                                isSubProfile =
                                    c.getInt(idx23) != 0,

                                parentProfileId =
                                    c.getLong(idx24),

                                subProfileId =
                                    if (c.isNull(idx25))
                                        null
                                    else
                                        c.getString(idx25),

                                subProfileName =
                                    if (c.isNull(idx26))
                                        null
                                    else
                                        c.getString(idx26),

                                isDefaultSubLoginProfile =
                                    c.getInt(idx27) != 0,

                                lastSubProfileLogin =
                                    c.getInt(idx28) != 0,

                                subProfileIcName =
                                    if (c.isNull(idx29))
                                        null
                                    else
                                        c.getString(idx29),

                                deletedFromLocal =
                                    if (c.isNull(idx30))
                                        null
                                    else
                                        c.getString(idx30),

                                isDeletedFromServer =
                                    c.getInt(idx31) != 0,

                                loginType =
                                    converters.toLoginType(
                                        if (c.isNull(idx32))
                                            null
                                        else
                                            c.getString(idx32)
                                    ),

                                playlistType =
                                    converters.toPlaylistType(
                                        if (c.isNull(idx33))
                                            null
                                        else
                                            c.getString(idx33)
                                    ),

                                loginCode =
                                    if (c.isNull(idx34))
                                        null
                                    else
                                        c.getString(idx34),

                                playlistId =
                                    if (c.isNull(idx35))
                                        null
                                    else
                                        c.getString(idx35),

                                profileColor =
                                    if (c.isNull(idx36))
                                        null
                                    else
                                        c.getString(idx36)
                            )

                        } else {
                            null
                        }

                    } finally {

                        c.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Returns the first row whose playlistName equals the argument. A null name is bound as NULL
     * and matches nothing, so null in gives null out even if rows with a NULL playlistName exist.
     */
    override suspend fun getByPlaylistName(
        playlistName: String?
    ): ConnectionInfoModel? {

        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE playlistName = ?",
                1
            )

        // Same let-elvis binding as findByCredentials; bindString's Unit result leaves the elvis
        // branch to the null case only.
        playlistName?.let {
            query.bindString(1, it)
        } ?: query.bindNull(1)

        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<ConnectionInfoModel?> {

                override fun call():
                        ConnectionInfoModel? {

                    val c =
                        query(
                            database,
                            query,
                            false,
                            null
                        )

                    try {

                        // idx2 reads playlistName back; on the returned row it equals the bound
                        // argument.
                        val idx1 =
                            getColumnIndexOrThrow(c, "uid")

                        val idx2 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistName"
                            )

                        val idx3 =
                            getColumnIndexOrThrow(c, "type")

                        val idx4 =
                            getColumnIndexOrThrow(c, "online")

                        val idx5 =
                            getColumnIndexOrThrow(
                                c,
                                "domainUrl"
                            )

                        val idx6 =
                            getColumnIndexOrThrow(c, "epgUrl")

                        val idx7 =
                            getColumnIndexOrThrow(c, "vodUrl")

                        val idx8 =
                            getColumnIndexOrThrow(c, "username")

                        val idx9 =
                            getColumnIndexOrThrow(c, "password")

                        val idx10 =
                            getColumnIndexOrThrow(
                                c,
                                "epgMode"
                            )

                        val idx11 =
                            getColumnIndexOrThrow(
                                c,
                                "createdDate"
                            )

                        val idx12 =
                            getColumnIndexOrThrow(
                                c,
                                "lastLoginDate"
                            )

                        val idx13 =
                            getColumnIndexOrThrow(
                                c,
                                "expireDate"
                            )

                        val idx14 =
                            getColumnIndexOrThrow(
                                c,
                                "epgOffset"
                            )

                        val idx15 =
                            getColumnIndexOrThrow(
                                c,
                                "group_channel_numbering"
                            )

                        val idx16 =
                            getColumnIndexOrThrow(
                                c,
                                "lastLogin"
                            )

                        val idx17 =
                            getColumnIndexOrThrow(
                                c,
                                "userAgent"
                            )

                        val idx18 =
                            getColumnIndexOrThrow(
                                c,
                                "resolveBeforeDomain"
                            )

                        val idx19 =
                            getColumnIndexOrThrow(
                                c,
                                "codeLoginData"
                            )

                        val idx20 =
                            getColumnIndexOrThrow(
                                c,
                                "codeModeToken"
                            )

                        val idx21 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultLoginProfile"
                            )

                        val idx22 =
                            getColumnIndexOrThrow(
                                c,
                                "isMainProfile"
                            )

                        val idx23 =
                            getColumnIndexOrThrow(
                                c,
                                "isSubProfile"
                            )

                        val idx24 =
                            getColumnIndexOrThrow(
                                c,
                                "parentProfileId"
                            )

                        val idx25 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileId"
                            )

                        val idx26 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileName"
                            )

                        val idx27 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultSubLoginProfile"
                            )

                        val idx28 =
                            getColumnIndexOrThrow(
                                c,
                                "lastSubProfileLogin"
                            )

                        val idx29 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileIcName"
                            )

                        val idx30 =
                            getColumnIndexOrThrow(
                                c,
                                "deletedFromLocal"
                            )

                        val idx31 =
                            getColumnIndexOrThrow(
                                c,
                                "isDeletedFromServer"
                            )

                        val idx32 =
                            getColumnIndexOrThrow(
                                c,
                                "loginType"
                            )

                        val idx33 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistType"
                            )

                        val idx34 =
                            getColumnIndexOrThrow(
                                c,
                                "loginCode"
                            )

                        val idx35 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistId"
                            )

                        val idx36 =
                            getColumnIndexOrThrow(
                                c,
                                "profileColor"
                            )

                        // Only the first of several rows with the same name is returned, in
                        // SQLite's order since there is no ORDER BY.
                        return if (
                            c.moveToFirst()
                        ) {

                            ConnectionInfoModel(
                                uid = c.getLong(idx1),

                                playlistName =
                                    if (c.isNull(idx2))
                                        null
                                    else
                                        c.getString(idx2),

                                type =
                                    converters.toConnectionType(
                                        if (c.isNull(idx3))
                                            null
                                        else
                                            c.getString(idx3)
                                    ),

                                online =
                                    c.getInt(idx4) != 0,

                                domainUrl =
                                    if (c.isNull(idx5))
                                        null
                                    else
                                        c.getString(idx5),

                                epgUrl =
                                    if (c.isNull(idx6))
                                        null
                                    else
                                        c.getString(idx6),

                                vodUrl =
                                    if (c.isNull(idx7))
                                        null
                                    else
                                        c.getString(idx7),

                                username =
                                    if (c.isNull(idx8))
                                        null
                                    else
                                        c.getString(idx8),

                                password =
                                    if (c.isNull(idx9))
                                        null
                                    else
                                        c.getString(idx9),

                                epgMode =
                                    if (c.isNull(idx10))
                                        null
                                    else
                                        c.getString(idx10),

                                createdDate =
                                    c.getLong(idx11),

                                lastLoginDate =
                                    c.getLong(idx12),

                                expireDate =
                                    c.getLong(idx13),

                                epgOffset =
                                    if (c.isNull(idx14))
                                        null
                                    else
                                        c.getString(idx14),

                                groupChannelNumbering =
                                    if (c.isNull(idx15))
                                        null
                                    else
                                        c.getString(idx15),

                                lastLogin =
                                    c.getInt(idx16) != 0,

                                userAgent =
                                    if (c.isNull(idx17))
                                        null
                                    else
                                        c.getString(idx17),

                                resolveBeforeDomain =
                                    if (c.isNull(idx18))
                                        null
                                    else
                                        c.getString(idx18),

                                codeLoginData =
                                    if (c.isNull(idx19))
                                        null
                                    else
                                        c.getString(idx19),

                                codeModeToken =
                                    if (c.isNull(idx20))
                                        null
                                    else
                                        c.getString(idx20),

                                isDefaultLoginProfile =
                                    c.getInt(idx21) != 0,

                                isMainProfile =
                                    c.getInt(idx22) != 0,

                                isSubProfile =
                                    c.getInt(idx23) != 0,

                                parentProfileId =
                                    c.getLong(idx24),

                                subProfileId =
                                    if (c.isNull(idx25))
                                        null
                                    else
                                        c.getString(idx25),

                                subProfileName =
                                    if (c.isNull(idx26))
                                        null
                                    else
                                        c.getString(idx26),

                                isDefaultSubLoginProfile =
                                    c.getInt(idx27) != 0,

                                lastSubProfileLogin =
                                    c.getInt(idx28) != 0,

                                subProfileIcName =
                                    if (c.isNull(idx29))
                                        null
                                    else
                                        c.getString(idx29),

                                deletedFromLocal =
                                    if (c.isNull(idx30))
                                        null
                                    else
                                        c.getString(idx30),

                                isDeletedFromServer =
                                    c.getInt(idx31) != 0,

                                loginType =
                                    converters.toLoginType(
                                        if (c.isNull(idx32))
                                            null
                                        else
                                            c.getString(idx32)
                                    ),

                                playlistType =
                                    converters.toPlaylistType(
                                        if (c.isNull(idx33))
                                            null
                                        else
                                            c.getString(idx33)
                                    ),

                                loginCode =
                                    if (c.isNull(idx34))
                                        null
                                    else
                                        c.getString(idx34),

                                playlistId =
                                    if (c.isNull(idx35))
                                        null
                                    else
                                        c.getString(idx35),

                                profileColor =
                                    if (c.isNull(idx36))
                                        null
                                    else
                                        c.getString(idx36)
                            )

                        } else {
                            null
                        }

                    } finally {

                        c.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * The row mapping is delegated to FindByLoginTypeCallable, which is given this DAO and the
     * bound query.
     */
    override suspend fun getByLoginCode(
        loginCode: String?
    ): List<ConnectionInfoModel> {

        // One slot for loginCode; a null code is bound as NULL, which no = comparison matches.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE loginCode = ?",
                1
            )

        loginCode?.let {
            query.bindString(1, it)
        } ?: query.bindNull(1)

        // FindByLoginTypeCallable receives the bound query and this DAO; this method itself reads
        // no rows and frees nothing.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            FindByLoginTypeCallable(
                this,
                query
            )
        )
    }

    /**
     * Returns rows whose loginType text equals the given type's enum name, mapped by the same
     * callable as getByLoginCode, so both lists come back in the same shape. A null loginType
     * binds NULL and matches no row.
     */
    override suspend fun getByLoginType(
        loginType: PSLoginType?
    ): List<ConnectionInfoModel> {

        // One slot, filled with the enum name below.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE loginType = ?",
                1
            )

        // loginType?.name is null only when loginType is null; slot 1 then receives NULL.
        loginType?.name?.let {
            query.bindString(1, it)
        } ?: query.bindNull(1)

        // Dispatched on Room's query dispatcher with a cancellation signal, like the other reads.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            FindByLoginTypeCallable(
                this,
                query
            )
        )
    }

    /**
     * Returns one converted login type per distinct stored loginType value. GROUP BY folds
     * duplicate text into one row, and all NULL values form one group of their own, which reaches
     * the converter as null.
     */
    override suspend fun getLoginTypes():
            List<PSLoginType> {

        // Selects a single column, so the callable reads position 0 instead of looking up a name.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT loginType FROM ConnectionInfoModel GROUP By loginType",
                0
            )

        // Dispatch mirrors the other reads; the callable returns a list of converted values rather
        // than models.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<List<PSLoginType>> {

                override fun call():
                        List<PSLoginType> {

                    val c =
                        query(
                            database,
                            query,
                            false,
                            null
                        )

                    try {

                        // Capacity equals the number of groups: for example, rows storing A, A and
                        // B give two groups and a list of size two.
                        val list =
                            ArrayList<PSLoginType>(
                                c.count
                            )

                        // One iteration per distinct stored value.
                        while (c.moveToNext()) {

                            // Column 0 is the only column; the NULL group, if any, is passed to
                            // the converter as null.
                            val value =
                                if (c.isNull(0)) {
                                    null
                                } else {
                                    c.getString(0)
                                }

                            // One element is added per group with no further deduplication, so if
                            // the converter maps two different texts to the same type, that type
                            // appears twice.
                            list.add(
                                converters.toLoginType(
                                    value
                                )
                            )
                        }

                        return list

                    } finally {

                        c.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Returns the table's total row count.
     */
    override suspend fun getCount(): Long {

        // COUNT(*) counts every row, including rows marked deleted locally or on the server, so it
        // can be larger than getActiveConnections' list size.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) From ConnectionInfoModel",
                0
            )

        // Even this scalar read uses the query dispatcher and a cancellation signal, like the row
        // queries.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<Long> {

                override fun call(): Long {

                    // The one-row cursor is still closed in finally.
                    val c =
                        query(
                            database,
                            query,
                            false,
                            null
                        )

                    try {

                        // COUNT(*) without GROUP BY yields one row, holding 0 for an empty table;
                        // the 0L branch covers a cursor with no row at all.
                        return if (
                            c.moveToFirst()
                        ) {
                            c.getLong(0)
                        } else {
                            0L
                        }

                    } finally {

                        c.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Returns rows whose isDeletedFromServer equals '0'. Rows holding NULL there never match, and
     * any value equal to '0' decodes through getInt to 0, so each returned model has
     * isDeletedFromServer false.
     */
    override suspend fun getNotDeletedFromServer():
            List<ConnectionInfoModel> {

        // The comparison value is quoted inside the SQL, so there are no placeholders and 0 slots
        // are acquired.
        val query =
            RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE isDeletedFromServer == '0'",
                0
            )

        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            object : Callable<List<ConnectionInfoModel>> {

                override fun call():
                        List<ConnectionInfoModel> {

                    // Same cursor setup as getAll; the cursor is freed in finally.
                    val c =
                        query(
                            database,
                            query,
                            false,
                            null
                        )

                    try {

                        val idx1 =
                            getColumnIndexOrThrow(c, "uid")

                        val idx2 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistName"
                            )

                        val idx3 =
                            getColumnIndexOrThrow(c, "type")

                        val idx4 =
                            getColumnIndexOrThrow(c, "online")

                        val idx5 =
                            getColumnIndexOrThrow(
                                c,
                                "domainUrl"
                            )

                        val idx6 =
                            getColumnIndexOrThrow(c, "epgUrl")

                        val idx7 =
                            getColumnIndexOrThrow(c, "vodUrl")

                        val idx8 =
                            getColumnIndexOrThrow(c, "username")

                        val idx9 =
                            getColumnIndexOrThrow(c, "password")

                        val idx10 =
                            getColumnIndexOrThrow(
                                c,
                                "epgMode"
                            )

                        val idx11 =
                            getColumnIndexOrThrow(
                                c,
                                "createdDate"
                            )

                        val idx12 =
                            getColumnIndexOrThrow(
                                c,
                                "lastLoginDate"
                            )

                        val idx13 =
                            getColumnIndexOrThrow(
                                c,
                                "expireDate"
                            )

                        val idx14 =
                            getColumnIndexOrThrow(
                                c,
                                "epgOffset"
                            )

                        val idx15 =
                            getColumnIndexOrThrow(
                                c,
                                "group_channel_numbering"
                            )

                        val idx16 =
                            getColumnIndexOrThrow(
                                c,
                                "lastLogin"
                            )

                        val idx17 =
                            getColumnIndexOrThrow(
                                c,
                                "userAgent"
                            )

                        val idx18 =
                            getColumnIndexOrThrow(
                                c,
                                "resolveBeforeDomain"
                            )

                        val idx19 =
                            getColumnIndexOrThrow(
                                c,
                                "codeLoginData"
                            )

                        val idx20 =
                            getColumnIndexOrThrow(
                                c,
                                "codeModeToken"
                            )

                        val idx21 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultLoginProfile"
                            )

                        val idx22 =
                            getColumnIndexOrThrow(
                                c,
                                "isMainProfile"
                            )

                        val idx23 =
                            getColumnIndexOrThrow(
                                c,
                                "isSubProfile"
                            )

                        val idx24 =
                            getColumnIndexOrThrow(
                                c,
                                "parentProfileId"
                            )

                        val idx25 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileId"
                            )

                        val idx26 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileName"
                            )

                        val idx27 =
                            getColumnIndexOrThrow(
                                c,
                                "isDefaultSubLoginProfile"
                            )

                        val idx28 =
                            getColumnIndexOrThrow(
                                c,
                                "lastSubProfileLogin"
                            )

                        val idx29 =
                            getColumnIndexOrThrow(
                                c,
                                "subProfileIcName"
                            )

                        val idx30 =
                            getColumnIndexOrThrow(
                                c,
                                "deletedFromLocal"
                            )

                        // idx31 reads the column the WHERE clause filtered on.
                        val idx31 =
                            getColumnIndexOrThrow(
                                c,
                                "isDeletedFromServer"
                            )

                        val idx32 =
                            getColumnIndexOrThrow(
                                c,
                                "loginType"
                            )

                        val idx33 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistType"
                            )

                        val idx34 =
                            getColumnIndexOrThrow(
                                c,
                                "loginCode"
                            )

                        val idx35 =
                            getColumnIndexOrThrow(
                                c,
                                "playlistId"
                            )

                        val idx36 =
                            getColumnIndexOrThrow(
                                c,
                                "profileColor"
                            )

                        // Presized to the filtered row count.
                        val l =
                            ArrayList<ConnectionInfoModel>(
                                c.count
                            )

                        // One model per row, built the same way as in getAll.
                        while (c.moveToNext()) {

                            l.add(
                                ConnectionInfoModel(
                                    uid = c.getLong(idx1),

                                    playlistName =
                                        if (c.isNull(idx2))
                                            null
                                        else
                                            c.getString(idx2),

                                    type =
                                        converters.toConnectionType(
                                            if (c.isNull(idx3))
                                                null
                                            else
                                                c.getString(idx3)
                                        ),

                                    online =
                                        c.getInt(idx4) != 0,

                                    domainUrl =
                                        if (c.isNull(idx5))
                                            null
                                        else
                                            c.getString(idx5),

                                    epgUrl =
                                        if (c.isNull(idx6))
                                            null
                                        else
                                            c.getString(idx6),

                                    vodUrl =
                                        if (c.isNull(idx7))
                                            null
                                        else
                                            c.getString(idx7),

                                    username =
                                        if (c.isNull(idx8))
                                            null
                                        else
                                            c.getString(idx8),

                                    password =
                                        if (c.isNull(idx9))
                                            null
                                        else
                                            c.getString(idx9),

                                    epgMode =
                                        if (c.isNull(idx10))
                                            null
                                        else
                                            c.getString(idx10),

                                    createdDate =
                                        c.getLong(idx11),

                                    lastLoginDate =
                                        c.getLong(idx12),

                                    expireDate =
                                        c.getLong(idx13),

                                    epgOffset =
                                        if (c.isNull(idx14))
                                            null
                                        else
                                            c.getString(idx14),

                                    groupChannelNumbering =
                                        if (c.isNull(idx15))
                                            null
                                        else
                                            c.getString(idx15),

                                    lastLogin =
                                        c.getInt(idx16) != 0,

                                    userAgent =
                                        if (c.isNull(idx17))
                                            null
                                        else
                                            c.getString(idx17),

                                    resolveBeforeDomain =
                                        if (c.isNull(idx18))
                                            null
                                        else
                                            c.getString(idx18),

                                    codeLoginData =
                                        if (c.isNull(idx19))
                                            null
                                        else
                                            c.getString(idx19),

                                    codeModeToken =
                                        if (c.isNull(idx20))
                                            null
                                        else
                                            c.getString(idx20),

                                    isDefaultLoginProfile =
                                        c.getInt(idx21) != 0,

                                    isMainProfile =
                                        c.getInt(idx22) != 0,

                                    isSubProfile =
                                        c.getInt(idx23) != 0,

                                    parentProfileId =
                                        c.getLong(idx24),

                                    subProfileId =
                                        if (c.isNull(idx25))
                                            null
                                        else
                                            c.getString(idx25),

                                    subProfileName =
                                        if (c.isNull(idx26))
                                            null
                                        else
                                            c.getString(idx26),

                                    isDefaultSubLoginProfile =
                                        c.getInt(idx27) != 0,

                                    lastSubProfileLogin =
                                        c.getInt(idx28) != 0,

                                    subProfileIcName =
                                        if (c.isNull(idx29))
                                            null
                                        else
                                            c.getString(idx29),

                                    deletedFromLocal =
                                        if (c.isNull(idx30))
                                            null
                                        else
                                            c.getString(idx30),

                                    isDeletedFromServer =
                                        c.getInt(idx31) != 0,

                                    loginType =
                                        converters.toLoginType(
                                            if (c.isNull(idx32))
                                                null
                                            else
                                                c.getString(idx32)
                                        ),

                                    playlistType =
                                        converters.toPlaylistType(
                                            if (c.isNull(idx33))
                                                null
                                            else
                                                c.getString(idx33)
                                        ),

                                    loginCode =
                                        if (c.isNull(idx34))
                                            null
                                        else
                                            c.getString(idx34),

                                    playlistId =
                                        if (c.isNull(idx35))
                                            null
                                        else
                                            c.getString(idx35),

                                    profileColor =
                                        if (c.isNull(idx36))
                                            null
                                        else
                                            c.getString(idx36)
                                )
                            )
                        }

                        return l

                    } finally {

                        c.close()
                        query.release()
                    }
                }
            }
        )
    }

    /**
     * Expression body: the return type is whatever InsertConnectionInfoCallable produces, passed
     * straight back through CoroutinesRoom.execute, which runs the callable on Room's transaction
     * dispatcher or inline inside an open transaction.
     */
    override suspend fun insertConnection(
        connectionModel: ConnectionInfoModel
    ) = CoroutinesRoom.execute(
        database,
        true,
        InsertConnectionInfoCallable(
            this,
            connectionModel
        )
    )

    /**
     * Declares Unit and discards the callable's result, so callers get no value back, unlike
     * insertConnection.
     */
    override suspend fun saveConnection(
        connectionModel: ConnectionInfoModel
    ): kotlin.Unit {
        // ConnectionInfoWriteCallable is built with this DAO and the model, and runs on the
        // transaction dispatcher.
        CoroutinesRoom.execute(
            database,
            true,
            ConnectionInfoWriteCallable(
                this,
                connectionModel
            )
        )
    }

    /**
     * Hands the uid to DeleteByUidCallable; the suspend call returns once that callable has
     * finished.
     */
    override suspend fun deleteByUid(uid: Long) {

        CoroutinesRoom.execute(
            database,
            true,
            DeleteByUidCallable(
                this,
                uid
            )
        )
    }

    // These run the interface's default implementations; the overrides below wrap them in a transaction.
    private suspend fun insertAllPlaylist(
        list: ArrayList<ConnectionInfoModel>,
        playlistName: String?
    ) {
        // super<ConnectionInfoDao> selects the interface's own body of insertConnectionList;
        // calling insertConnectionList without it would dispatch to the override below, which
        // calls back here, and recurse without end.
        super<ConnectionInfoDao>
            .insertConnectionList(
                list,
                playlistName
            )
    }

    /**
     * Note the pairing: insertAllNamed reaches the default insertAllConnections, while
     * insertAllPlaylist above reaches insertConnectionList.
     */
    private suspend fun insertAllNamed(
        list: ArrayList<ConnectionInfoModel>,
        playlistName: String?
    ) {
        super<ConnectionInfoDao>
            .insertAllConnections(
                list,
                playlistName
            )
    }

    /**
     * Reaches the default insertConnectionsForLoginType; the loginType argument is passed through
     * unchanged.
     */
    private suspend fun insertAllByLoginType(
        list: ArrayList<ConnectionInfoModel>,
        loginType: PSLoginType
    ) {
        super<ConnectionInfoDao>
            .insertConnectionsForLoginType(
                list,
                loginType
            )
    }

    /**
     * Returns the Long produced by the default insertAndGetId as is.
     */
    private suspend fun insertModel(
        model: ConnectionInfoModel
    ): Long {
        return super<ConnectionInfoDao>
            .insertAndGetId(
                model
            )
    }

    /**
     * saveModelAsync reaches the default insertConnectionOrReplace and returns its Long unchanged.
     */
    private suspend fun saveModelAsync(
        model: ConnectionInfoModel
    ): Long {
        return super<ConnectionInfoDao>
            .insertConnectionOrReplace(
                model
            )
    }

    /**
     * insertModelWithId reaches the default insertNewConnection.
     */
    private suspend fun insertModelWithId(
        model: ConnectionInfoModel
    ): Long {
        return super<ConnectionInfoDao>
            .insertNewConnection(
                model
            )
    }

    /**
     * Runs the default body inside one withTransaction block, so an exception anywhere in it rolls
     * back every write it made through this database and then reaches the caller.
     */
    override suspend fun insertConnectionsForLoginType(
        connectionsList: ArrayList<ConnectionInfoModel>,
        loginType: PSLoginType
    ) {
        // Room's withTransaction binds a transaction to this coroutine; Room calls made inside it
        // through this database, such as CoroutinesRoom.execute, run on that transaction's thread
        // and so join it instead of opening their own.
        database.withTransaction {
            insertAllByLoginType(connectionsList, loginType)
        }
    }

    override suspend fun insertAllConnections(
        connectionsList: ArrayList<ConnectionInfoModel>,
        playlistName: String?
    ) {
        // Same wrapping for insertAllConnections: commit after the default body returns, rollback
        // if it throws.
        database.withTransaction {
            insertAllNamed(connectionsList, playlistName)
        }
    }

    override suspend fun insertConnectionList(
        connectionsList: ArrayList<ConnectionInfoModel>,
        playlistName: String?
    ) {
        // The list is handed over as is; withTransaction commits only once insertAllPlaylist has
        // returned normally.
        database.withTransaction {
            insertAllPlaylist(connectionsList, playlistName)
        }
    }

    override suspend fun insertAndGetId(
        connectionInfoModel: ConnectionInfoModel
    ): Long {
        // withTransaction returns the block's value, here the Long from the default
        // insertAndGetId, after the commit.
        return database.withTransaction {
            insertModel(connectionInfoModel)
        }
    }

    override suspend fun insertNewConnection(
        connectionInfoModel: ConnectionInfoModel
    ): Long {
        // Same pattern for insertNewConnection; the Long reaches the caller only if the
        // transaction commits.
        return database.withTransaction {
            insertModelWithId(connectionInfoModel)
        }
    }

    override suspend fun insertConnectionOrReplace(
        connectionInfoModel: ConnectionInfoModel
    ): Long {
        // Same pattern for insertConnectionOrReplace through saveModelAsync.
        return database.withTransaction {
            saveModelAsync(connectionInfoModel)
        }
    }

    /**
     * Plain forward to findByTypePlaylistDomain with no transaction: a null argument yields null,
     * and of several matching rows only the first is returned.
     */
    override suspend fun findConnectionByTypePlaylistDomain(
        connectionType: PSConnectionType?,
        playlistName: String?,
        domainUrl: String?
    ): ConnectionInfoModel? {
        return findByTypePlaylistDomain(connectionType, playlistName, domainUrl)
    }
}
