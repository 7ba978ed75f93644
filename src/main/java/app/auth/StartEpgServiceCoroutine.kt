/*
 * Resets the downloader's per-run state and picks an XMLTV source for the current connection, then
 * hands it to parseEpgFromUrl. It attaches the listener, zeroes the programme count and fills
 * seenDates with yesterday, today and tomorrow as dd-MMM-yyyy strings in the saved time zone.
 * Code-login connections take their source from JSON server info. Other connections branch on
 * type: a portal builds an xmltv.php URL with credentials, ONESTREAM builds a URL from domain and
 * token, and every other type uses its configured EPG URL. A missing SDK context, a blank EPG URL
 * or any thrown exception ends in a FAILED broadcast.
 */
package app.auth

import app.prefs.PrefKey
import app.prefs.PrefsHolder
import app.stream.StreamDefaults
import app.device.StringUtils
import app.util.XmltvUrl
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartEpgServiceCoroutine(
    private val service: PSEpgDownloaderParser,
    private val callback: EpgSyncListener,
) {

    suspend operator fun invoke() {
        service.programmeCount = 0
        service.listener = callback
        // Clears dates from a previous run so only the three dates added below remain.
        service.seenDates.clear()

        service.lastTime = System.currentTimeMillis()
        // With Locale.US, month abbreviations such as Jan stay in English whatever the device
        // locale is.
        service.dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)

        // The elvis fallback covers a null from getString, so the formatter always gets a zone ID.
        val savedTimeZone = PrefsHolder.pref.getString(
            PrefKey.PS_KEY_SETTINGS_TIME_ZONE.name,
            StreamDefaults.DEFAULT_TIME_ZONE,
        ) ?: StreamDefaults.DEFAULT_TIME_ZONE
        // TimeZone.getTimeZone falls back to GMT for an unrecognised ID instead of throwing.
        service.dateFormat!!.setTimeZone(TimeZone.getTimeZone(savedTimeZone))

        // Today, tomorrow and yesterday in the configured time zone
        service.seenDates.add(service.dateFormat!!.format(Date(service.lastTime)))

        // 24 × 3600 = 86,400 seconds. Because it is a Long, multiplying it by milliseconds gives
        // 86,400,000 ms as a Long.
        val daySeconds = 1 * (24 * 3600).toLong()
        val milliseconds = 1000
        service.seenDates.add(
            service.dateFormat!!.format(Date(System.currentTimeMillis() + daySeconds * milliseconds)),
        )
        // Yesterday is computed from the current time truncated to whole seconds. For example,
        // 1,000,000,500 ms becomes 1,000,000 s, then 913,600 s after subtracting a day, then
        // 913,600,000 ms.
        service.seenDates.add(
            service.dateFormat!!.format(
                Date(((System.currentTimeMillis() / milliseconds) - daySeconds) * milliseconds),
            ),
        )

        // Without an SDK context nothing is fetched, and only FAILED is sent.
        if (PurpleSDK.sdkContext != null) {
            if (service.seenDates.isNotEmpty()) {
                try {
                    if (service.psData.isCodeLogin) {
                        // Malformed codeLoginData makes Gson throw, which lands in the catch below
                        // and sends FAILED.
                        val serverInfo: ServerInfo =
                            Gson().fromJson(service.psData.connectionInfoModel.codeLoginData, ModelServerInfo::class.java).serverInfo
                        // The type is matched case-insensitively. The credentials are stored on
                        // the service before parseEpgFromUrl is called with mode 1.
                        if (serverInfo.livetv.type.equals("PORTAL", ignoreCase = true)) {
                            val xtermXmlTvUrl = serverInfo.livetv.url + "/xmltv.php?"
                            service.username = serverInfo.livetv.username
                            service.password = serverInfo.livetv.password
                            service.parseEpgFromUrl(xtermXmlTvUrl, 1)
                        } else if (!StringUtils.isBlank(serverInfo.livetv.epgurl)) {
                            // A URL containing .gz anywhere is parsed inside Dispatchers.IO; any
                            // other URL runs on the caller's dispatcher.
                            if (serverInfo.livetv.epgurl.contains(".gz")) {
                                withContext(Dispatchers.IO) {
                                    service.parseEpgFromUrl((serverInfo.livetv.epgurl), 0)
                                }
                            } else {
                                service.parseEpgFromUrl(serverInfo.livetv.epgurl, 0)
                            }
                        } else {
                            service.sendBroadcast(BroadcastStatus.FAILED)
                        }
                    } else {
                        when (service.psData.connectionInfoModel.type) {
                            PSConnectionType.PORTAL -> {
                                // domainUrl is concatenated without a null fallback, so a null
                                // domain would produce a URL starting with "null".
                                val xtermXmlTvUrl = service.psData.connectionInfoModel.domainUrl + "/xmltv.php?"
                                service.username = service.psData.connectionInfoModel.username ?: ""
                                service.password = service.psData.connectionInfoModel.password ?: ""
                                service.parseEpgFromUrl(xtermXmlTvUrl, 1)
                            }

                            // Stores the username and password like the portal branch but passes
                            // mode 0, with the token carried inside the built URL.
                            PSConnectionType.ONESTREAM -> {
                                val xtermXmlTvUrl =
                                    XmltvUrl.build(service.psData.connectionInfoModel.domainUrl ?: "", service.psData.connectionInfoModel.codeModeToken ?: "")
                                service.username = service.psData.connectionInfoModel.username ?: ""
                                service.password = service.psData.connectionInfoModel.password ?: ""
                                service.parseEpgFromUrl(xtermXmlTvUrl, 0)
                            }

                            else -> {
                                // A null epgUrl is treated as empty, so that case also falls to
                                // FAILED.
                                if (!StringUtils.isBlank(service.psData.connectionInfoModel.epgUrl ?: "")) {
                                    if ((service.psData.connectionInfoModel.epgUrl ?: "").contains(".gz")) {
                                        withContext(Dispatchers.IO) {
                                            service.parseEpgFromUrl((service.psData.connectionInfoModel.epgUrl ?: ""), 0)
                                        }
                                    } else {
                                        service.parseEpgFromUrl(service.psData.connectionInfoModel.epgUrl ?: "", 0)
                                    }
                                } else {
                                    service.sendBroadcast(BroadcastStatus.FAILED)
                                }
                            }
                        }
                    }
                } catch (ioe: Exception) {
                    // The catch also covers exceptions thrown from parseEpgFromUrl, since every
                    // branch calls it inside this try.
                    ioe.printStackTrace()
                    service.sendBroadcast(BroadcastStatus.FAILED)
                }
            } else {
                service.sendBroadcast(BroadcastStatus.FAILED)
            }
        } else {
            service.sendBroadcast(BroadcastStatus.FAILED)
        }
    }
}
