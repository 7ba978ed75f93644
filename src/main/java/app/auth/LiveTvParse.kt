/*
 * Decodes a live-channel payload into LiveChannelModel rows and replaces the stored channels for
 * the current connection. Favourite names and parental category names are read first. Each decoded
 * channel then gets its category, favourite and parental fields and is inserted in batches.
 * Afterwards the parsed count is recorded and each live category is flagged by whether it holds
 * archived channels. onComplete is posted to the main thread with null on success or with the
 * caught exception.
 */
package app.auth

import model.LiveChannelModelDummy
import com.fasterxml.jackson.databind.ObjectMapper
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import util.LiveChannelMapper
import app.device.StringUtils
import org.json.JSONObject

internal suspend fun AuthParser.parseLiveTv(
    psLoginType: PSLoginType,
    strDataArray: String,
    categoryList: ArrayList<CategoryModel>,
    onComplete: (Throwable?) -> Unit
) {
    try {
        val connectionId = psData2.connectionInfoModel.uid
        // The list is a mutable copy because matched names are removed from it during the loop.
        val favouriteLiveChannelNames: ArrayList<String> =
            ArrayList<String>(psData.favouriteDao().getFavouriteLiveChannelNames(connectionId))
        val parentalTvChannelsCategory =
            psData.parentalControlDao().getLiveCategoryNames(connectionId, true)
        val responseList = ArrayList<LiveChannelModel>()
        val tvChannels: Array<LiveChannelModelDummy>
        // For ONESTREAM the payload is an object whose "content" array holds the channels, while
        // other login types send the array itself.
        if (psLoginType == PSLoginType.ONESTREAM) {
            val json = JSONObject(strDataArray)
            val responseArray: String? =
                json.optJSONArray("content")?.toString() ?: ""
            val mapper = ObjectMapper()
            tvChannels = mapper.readValue(
                responseArray,
                Array<LiveChannelModelDummy>::class.java
            )
        } else {
            val mapper = ObjectMapper()
            tvChannels = mapper.readValue(
                strDataArray.toByteArray(Charsets.UTF_8),
                Array<LiveChannelModelDummy>::class.java
            )
        }
        // Existing channels for this connection are deleted once the new data is parsed, so the
        // table is replaced as a whole rather than merged, and kept when the data can't be read.
        psData.liveChannelDao().deleteChannels(connectionId)
        val tvChannelsSize: Int = tvChannels.size
        for (tvChannel in tvChannels) {
            var channelModel: LiveChannelModel =
                LiveChannelMapper.toLiveChannelModel(tvChannel)
            // For ONESTREAM with a non-empty categoryIdValue, a list value yields its first
            // element, so [12, 40] gives "12" and an empty list gives "". Every other case uses
            // categoryId.
            val categoryId =
                if (psLoginType == PSLoginType.ONESTREAM && StringUtils.toSafeString(tvChannel.categoryIdValue)
                        .length > 0
                ) {
                val catIdVal = tvChannel.categoryIdValue
                if (catIdVal is ArrayList<*>) {
                    catIdVal.firstOrNull()?.toString() ?: ""
                } else {
                    StringUtils.toSafeString(tvChannel.categoryId)
                }
            } else {
                StringUtils.toSafeString(tvChannel.categoryId)
            }
            // The lookup uses the raw id, so an empty id finds a category only if one has an empty
            // categoryId, even though "0" is what gets stored.
            var categoryModel = categoryList.firstOrNull { it.categoryId == categoryId }
            channelModel.setCategory_id(categoryId.ifEmpty { "0" })
            channelModel.setConnectionId(connectionId)
            // A channel with no matching category gets categoryList.size as its index, so eight
            // categories give 8.
            channelModel.setDefault_category_index(categoryModel?.categoryIndex ?: categoryList.size)
            channelModel.setCategory_name(categoryModel?.categoryName ?: "Uncategorized")
            val savedFavouriteChannelName =
                favouriteLiveChannelNames.firstOrNull { it == channelModel.getName() }
            if (savedFavouriteChannelName != null) {
                // Removing the name means one saved favourite marks only the first channel with
                // that name. A later channel with the same name is marked only if the name was
                // saved more than once.
                favouriteLiveChannelNames.remove(savedFavouriteChannelName)
                channelModel.setFavourite(true)
            } else {
                channelModel.setFavourite(false)
            }
            // Uncategorized channels are flagged only if "Uncategorized" itself is among the
            // parental category names.
            channelModel.setParental_control(
                parentalTvChannelsCategory.isNotEmpty() &&
                        parentalTvChannelsCategory.contains(channelModel.getCategory_name())
            )
            responseList.add(channelModel)

            // Insert in batches to keep memory use bounded
            if (responseList.size >= 5000) {
                psData.liveChannelDao().insertChannels(responseList)
                responseList.clear()
            }
        }

        // This flushes the remaining channels below the batch size. The list is empty when the
        // total is an exact multiple of 5000.
        psData.liveChannelDao().insertChannels(responseList)
        responseList.clear()

        var refreshDataModel = RefreshDataModel()
        refreshDataModel.connectionId = connectionId
        refreshDataModel.streamType = PSStreamType.LIVE
        // The count is the number of decoded channels, taken before any insert.
        refreshDataModel.count = tvChannelsSize
        psData.refreshDataDao().updateAndInsertRefreshData(refreshDataModel)
        val categoryModelsWithArchiveChannel =
            psData.categoryDao().getSortedCategories(connectionId, PSStreamType.LIVE, false, "DEFAULT", false)
        categoryModelsWithArchiveChannel?.forEach { category ->
            var archivedChannelCount =
                psData.liveChannelDao().countArchivedChannelsInCategoryByUid(connectionId, category.categoryId)
            // Each category's catchup flag is rewritten on every run: true when it has at least
            // one archived channel, false otherwise.
            if (archivedChannelCount > 0) {
                psData.categoryDao()
                    .updateCatchupCategory(connectionId, category.categoryId, true, PSStreamType.LIVE)

            } else {
                psData.categoryDao()
                    .updateCatchupCategory(connectionId, category.categoryId, false, PSStreamType.LIVE)
            }
        }
        launchOnMain { onComplete(null) }
    } catch (e: Exception) {
        // The callback runs on the main thread on failure as well, with the error, so callers are
        // always released.
        launchOnMain { onComplete(e) }
    }
}
