/*
 * Downloads an XMLTV programme guide for the current connection with OkHttp, reads it with a pull
 * parser and replaces that connection's stored guide rows in the Room database. parseEpgFromUrl
 * does the work: it builds the request, can repeat it with credentials added to the URL, unzips
 * .gz feeds, then in one transaction deletes the old rows and inserts programmes in batches. A
 * programme is kept only when its start date, formatted with dateFormat, is in seenDates, so both
 * must be filled before parsing starts. Each outcome goes through sendBroadcast, which saves
 * programmeCount as refresh data on completion or failure and notifies the listener on the main
 * thread.
 */
package app.auth

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.valnonix.ServerSetting
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.stream.ConnectionState
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.TlsVersion
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import app.util.XmltvDate
import androidx.room.withTransaction

class PSEpgDownloaderParser(
    val database: PSDatabase,
    val psData: ConnectionState
) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Must be set before a guide is parsed: each programme's start time is formatted with it and
     * the result is looked up in seenDates, and a null here throws inside the transaction, which
     * ends as FAILED.
     */
    var dateFormat: SimpleDateFormat? = null
    var sourceTag: String? = null
    /**
     * Date strings in dateFormat's pattern; programmes whose start date is not listed here are not
     * stored.
     */
    val seenDates = ArrayList<String>()
    var username = ""
    /**
     * Counts kept programmes plus the gaps found between neighbouring programmes on one channel,
     * and is saved as the refresh count.
     */
    var programmeCount: Long = 0L
    var password = ""
    var listener: EpgSyncListener? = null
    /**
     * Volatile so another thread can clear it; the parse loop checks it before each event and
     * stops early when it is false.
     */
    @Volatile var running = false

    var lastTime: Long = -1L
    /**
     * Buffers for rows not yet written; they are flushed at 5000 entries and once more after the
     * loop.
     */
    var epgList = ArrayList<EPGModel>()
    var epgDescriptions = ArrayList<EPGModelDescription>()

    /**
     * Passes the check to the platform's default HTTPS hostname verifier, so the client does not
     * loosen host matching.
     */
    private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    /** Downloads and parses the guide of the current connection, then tells the listener. */
    suspend fun startEpgService(listener: EpgSyncListener) = StartEpgServiceCoroutine(this, listener)()

    /**
     * Only COMPLETED and FAILED write a RefreshDataModel; toInt keeps the low 32 bits of
     * programmeCount, and RUNNING writes nothing.
     */
    suspend fun sendBroadcast(broadcastStatus: BroadcastStatus) {
        if (broadcastStatus == BroadcastStatus.COMPLETED || broadcastStatus == BroadcastStatus.FAILED) {
            val refreshData = RefreshDataModel()
            refreshData.connectionId = psData.connectionInfoModel.uid
            refreshData.streamType = PSStreamType.EPG
            refreshData.count = programmeCount.toInt()
            database.refreshDataDao().updateAndInsertRefreshData(refreshData)
        }
        // The listener is called on the main thread with 3 for COMPLETED and 9 for FAILED; RUNNING
        // reaches this block but calls nothing.
        launchOnMain {
            when (broadcastStatus) {
                BroadcastStatus.COMPLETED -> listener?.onComplete(3)
                BroadcastStatus.FAILED -> listener?.onComplete(9)
                else -> {}
            }
        }
    }

    /**
     * style 1 sends username and password as a multipart POST form; any other value sends a plain
     * GET.
     */
    suspend fun parseEpgFromUrl(epgUrl: String, style: Int) {
        running = true
        try {
            val epgRequest: Request
            val factory = XmlPullParserFactory.newInstance()
            val parser = factory.newPullParser()
            if (epgUrl.isEmpty() || !epgUrl.contains("http")) {
                sendBroadcast(BroadcastStatus.FAILED)
                return
            }
            val builder = Request.Builder()
            builder.url(epgUrl)
            if (style == 1) {
                val formBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", username)
                    .addFormDataPart("password", password)
                    .build()
                builder.post(formBody)
            } else {
                builder.get()
            }
            epgRequest = builder.build()
            // The list holds a restricted spec with TLS 1.0 to 1.2 and six ECDHE suites, then
            // MODERN_TLS, then CLEARTEXT so plain http URLs still connect.
            val spec = ConnectionSpec.MODERN_TLS
            val specs = ArrayList<ConnectionSpec>()
            specs.add(
                ConnectionSpec.Builder(spec)
                    .supportsTlsExtensions(true)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256
                    ).build()
            )

            specs.addAll(listOf(spec, ConnectionSpec.CLEARTEXT))

            // Connect, read and write timeouts are each three minutes, since a full guide can be a
            // large download.
            val client: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(ServerSetting.interceptor)
                .hostnameVerifier { hostname, session ->
                    verifyHostname(
                    hostname, session)
                }
                .connectionSpecs(specs)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .build()
            val epgResponse: Response = client.newCall(epgRequest).execute()
            // networkResponse is null when OkHttp answered without using the network, and that
            // case is reported as FAILED.
            val response = epgResponse.networkResponse
            val epgBody = epgResponse.body
            if (response == null || epgBody == null) {
                sendBroadcast(BroadcastStatus.FAILED)
                return
            }
            val responseCode = response.code
            // Only 200 and 401 go on to parsing; any other status falls through to the FAILED
            // broadcast at the end.
            if (responseCode == 200 || responseCode == 401) {
                var inputStream: InputStream? = epgBody.byteStream()
                if (responseCode == 401 || (epgBody.contentLength() == 0L &&
                            psData.connectionInfoModel.type != PSConnectionType.PLAYLIST &&
                            psData.connectionInfoModel.type != PSConnectionType.ONESTREAM)) {
                    // Retry with the credentials appended to the URL
                    val format2 = "${epgUrl}username=${username}&password=${password}"
                    val builder2 = Request.Builder()
                    builder2.url(format2)
                    builder2.get()
                    val epgRequest2 = builder2.build()
                    val epgResponse2: Response = client.newCall(epgRequest2).execute()
                    inputStream = epgResponse2.body!!.byteStream()
                }
                // a .gz guide is a gzipped XMLTV file
                if (epgUrl.contains(".gz")) inputStream = GZIPInputStream(inputStream)
                // Unlike the first request, the second response's status is not checked; its body
                // is parsed as the guide.
                parser.setInput(inputStream, "UTF-8")
                var event = parser.eventType
                // Holds the latest text node, so a title or desc end tag takes whatever text came
                // just before it.
                var text = ""
                epgList = ArrayList()
                epgDescriptions = ArrayList()

                // One transaction: a download or parse that fails partway rolls back to the old guide.
                database.withTransaction {
                    // Deleting inside the transaction means the old rows return if anything later
                    // in this block throws.
                    database.epgDao().deleteByConnectionId(psData.connectionInfoModel.uid)
                    database.epgDescriptionDao().deleteEpgByConnectionId(psData.connectionInfoModel.uid)
                    sendBroadcast(BroadcastStatus.RUNNING)
                    var desc: EPGModelDescription? = null
                    var epg: EPGModel? = null
                    // If running is cleared midway, the loop ends, the rows parsed so far are
                    // flushed and committed, and COMPLETED is still sent.
                    while (event != XmlPullParser.END_DOCUMENT && running) {
                        val name = parser.name
                        when (event) {
                            XmlPullParser.START_TAG -> {
                                // Each programme tag starts a new pair of rows that share
                                // connection, channel and start and end times.
                                if (name != null && name.equals("programme", ignoreCase = true)) {
                                    epg = EPGModel()
                                    desc = EPGModelDescription()
                                    epg.connectionId = psData.connectionInfoModel.uid
                                    epg.start_time = XmltvDate.parse(parser.getAttributeValue(null, "start"))
                                    epg.end_time = XmltvDate.parse(parser.getAttributeValue(null, "stop"))
                                    epg.epg_channel_id = parser.getAttributeValue(null, "channel")

                                    desc.connectionId = epg.connectionId
                                    desc.start_time = epg.start_time
                                    desc.end_time = epg.end_time
                                    // programme_date holds only the day of the start time, as
                                    // produced by XmltvDate.toDateString.
                                    desc.programme_date = XmltvDate.toDateString(epg.start_time)
                                    desc.epg_channel_id = epg.epg_channel_id
                                }
                            }
                            XmlPullParser.TEXT -> {
                                text = parser.text
                            }
                            XmlPullParser.END_TAG -> {
                                if (name != null && name.equals("programme", ignoreCase = true)) {
                                    if (epg != null) {
                                        // Count a gap when the previous programme on the same channel does not end where this one starts
                                        if (epgList.size > 0) {
                                            // Compared only against the last buffered row; for
                                            // 10:00 to 11:00 followed on the same channel by one
                                            // starting 11:30, the count rises by one.
                                            val previousEpg = epgList[epgList.size - 1]
                                            if ((previousEpg.epg_channel_id == epg.epg_channel_id) && previousEpg.end_time != epg.start_time) {
                                                programmeCount++
                                            }
                                        }

                                        // A kept programme adds one more to the count and goes
                                        // into both buffers; the local references are then
                                        // cleared.
                                        if (seenDates.contains(dateFormat!!.format(epg.start_time))) {
                                            programmeCount++
                                            epgList.add(epg)
                                            if (desc != null) {
                                                epgDescriptions.add(desc)
                                            }
                                            epg = null
                                            desc = null
                                        }

                                        // Write to the database in batches
                                        if (epgList.size >= 5000) {
                                            // Batching keeps at most 5000 rows in memory for a
                                            // large guide.
                                            database.epgDao().insertAll(epgList)
                                            database.epgDescriptionDao().insertEpgDescriptions(epgDescriptions)
                                            epgList.clear()
                                            epgDescriptions.clear()
                                        }
                                    }
                                } else if (name != null && name.equals("title", ignoreCase = true)) {
                                    if (epg != null) {
                                        // The title is stored on both rows; the description text
                                        // goes only on the description row.
                                        epg.programme_title = text
                                        desc!!.programme_title = text
                                    }
                                } else if (name != null && name.equals("desc", ignoreCase = true) && epg != null) {
                                    desc!!.programme_desc = text
                                }
                            }
                        }
                        // next moves to the following event; after END_DOCUMENT the loop ends.
                        event = parser.next()
                    }

                    // Writes the remainder of the last partial batch before the transaction
                    // commits.
                    if (epgList.isNotEmpty()) {
                        database.epgDao().insertAll(epgList)
                        database.epgDescriptionDao().insertEpgDescriptions(epgDescriptions)
                        epgList.clear()
                        epgDescriptions.clear()
                    }
                }

                // Sent only after withTransaction returns, so the listener hears COMPLETED once
                // the new rows are committed.
                sendBroadcast(BroadcastStatus.COMPLETED)
                return
            }
            sendBroadcast(BroadcastStatus.FAILED)
        } catch (e: XmlPullParserException) {
            // Parser, network and other errors, including any thrown inside the transaction after
            // it rolls back, all end in FAILED.
            e.printStackTrace()
            sendBroadcast(BroadcastStatus.FAILED)
        } catch (e2: IOException) {
            e2.printStackTrace()
            sendBroadcast(BroadcastStatus.FAILED)
        } catch (e3: Exception) {
            e3.printStackTrace()
            sendBroadcast(BroadcastStatus.FAILED)
        }
    }
}
