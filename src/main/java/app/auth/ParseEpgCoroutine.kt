/*
 * Streams an XMLTV file with a pull parser and stores each programme as an EPGModel through the
 * service's DAO, for as long as the service's running flag stays true. A programme start tag
 * builds a model from its start, stop and channel attributes plus the connection uid. TEXT events
 * keep the latest text so that a closing title tag can assign it, and a closing programme tag
 * inserts the model. The service's epgList is reset to a new list before the loop and flushed with
 * insertAll afterwards. Listeners get RUNNING before the loop, FAILED on parse or I/O errors, and
 * COMPLETED at the end.
 */
package app.auth

import app.util.XmltvDate
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

class ParseEpgCoroutine(
    private val epgService: PSEpgDownloaderParser,
    private val file: File,
) {

    suspend operator fun invoke() {
        // The loop checks this flag on every event, so clearing it elsewhere stops parsing after
        // the current event, while the flush and COMPLETED broadcast below still run.
        epgService.running = true

        try {
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            FileInputStream(file).use { stream ->
                parser.setInput(stream, "UTF-8")

                var eventType = parser.eventType
                var currentEpgModel: EPGModel? = null
                // Holds the text of the most recent TEXT event, so a title takes whatever text was
                // reported last before its end tag.
                var bText: String? = ""

                epgService.epgList = ArrayList()

                epgService.sendBroadcast(BroadcastStatus.RUNNING)

                while (eventType != XmlPullParser.END_DOCUMENT && epgService.running) {
                    // For TEXT events the name is null, and the nullable equals calls below then
                    // return false instead of throwing.
                    val tagNameEP = parser.name

                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            if (tagNameEP.equals("programme", ignoreCase = true)) {
                                currentEpgModel = EPGModel()
                                currentEpgModel.connectionId = epgService.psData.connectionInfoModel.uid
                                // Missing attributes come back from getAttributeValue as null and
                                // are passed to XmltvDate.parse as they are.
                                currentEpgModel.start_time = XmltvDate.parse(parser.getAttributeValue(null, "start"))
                                currentEpgModel.end_time = XmltvDate.parse(parser.getAttributeValue(null, "stop"))
                                currentEpgModel.epg_channel_id = parser.getAttributeValue(null, "channel")
                            }
                        }

                        XmlPullParser.TEXT -> bText = parser.text

                        XmlPullParser.END_TAG -> {
                            when {
                                tagNameEP.equals("programme", true) -> {
                                    if (currentEpgModel != null) {
                                        // getLatest is only read when getFirstTen returns rows, so
                                        // an empty table never reaches it.
                                        if (epgService.database.epgDao().getFirstTen().isNotEmpty()) {
                                            val lastModel = epgService.database.epgDao().getLatest()
                                            if (lastModel.epg_channel_id.equals(currentEpgModel.epg_channel_id)) {
                                                lastModel.end_time
                                                currentEpgModel.start_time
                                            }
                                        }
                                        // Each programme is written as soon as its end tag
                                        // arrives, one DAO insert per programme.
                                        epgService.database.epgDao().insert(currentEpgModel)
                                    }
                                }
                                // The safe call ignores a title that closes before any programme
                                // has been started.
                                tagNameEP.equals("title", true) -> currentEpgModel?.programme_title = bText
                                tagNameEP.equals("desc", true) -> { }
                            }
                        }
                    }

                    // Advances one event, and the loop ends when END_DOCUMENT is reached.
                    eventType = parser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
            // After a failure, execution still falls through to the flush and the COMPLETED
            // broadcast below.
            epgService.sendBroadcast(BroadcastStatus.FAILED)
        } catch (e: IOException) {
            e.printStackTrace()
            epgService.sendBroadcast(BroadcastStatus.FAILED)
        }

        // Writes whatever epgList holds in one insertAll call, then clears it so the next run
        // starts empty.
        if (epgService.epgList.isNotEmpty()) {
            val dao = epgService.database.epgDao()
            dao.insertAll(epgService.epgList)
            epgService.epgList.clear()
        }

        epgService.sendBroadcast(BroadcastStatus.COMPLETED)
    }
}
