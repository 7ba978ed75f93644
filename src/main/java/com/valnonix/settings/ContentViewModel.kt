/*
 * Loads category lists from the PurpleSDK database for the live, VOD or series section, and flips
 * per-category hidden and parental-control flags. loadStreams picks the database section by stream
 * type and posts the sorted result into mutableItems, which observers read through items. The
 * toggle methods pick the section by the model's runtime class and write the negated flag for its
 * category_id. They do not post anything to items themselves.
 */
package com.valnonix.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class ContentViewModel : ViewModel() {

    /**
     * Written with postValue from the database callbacks, so observers get the update on the main
     * thread even when a callback runs on another thread.
     */
    val mutableItems = MutableLiveData<List<BaseModel>>()
    val items: LiveData<List<BaseModel>> = mutableItems

    val mutableSelectedPosition = MutableLiveData<Int>()
    val selectedPosition: LiveData<Int> = mutableSelectedPosition

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val mutableEmpty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = mutableEmpty

    /**
     * Any stream type other than LIVE, VOD or SERIES falls into the empty else branch and leaves
     * items unchanged.
     */
    fun loadStreams(streamType: PSStreamType) {
        when (streamType) {
            PSStreamType.LIVE -> {
                PurpleSDK.db.liveTv().searchAndSortCategory(
                    reverseOrder = false,
                    callback = { list -> mutableItems.postValue(list) },
                )
            }

            PSStreamType.VOD -> {
                PurpleSDK.db.vod().searchAndSortCategory(
                    reverseOrder = false,
                    callback = { list -> mutableItems.postValue(list) },
                )
            }

            PSStreamType.SERIES -> {
                PurpleSDK.db.series().searchAndSortCategory(
                    reverseOrder = false,
                    callback = { list -> mutableItems.postValue(list) },
                )
            }

            else -> {}
        }
    }

    /**
     * The new value is the negation of the model's own hidden field, so a stale model writes the
     * opposite of what it last held, not of the stored value. A null category_id is sent as an
     * empty string, models of any other class are ignored, and the completion callback does
     * nothing.
     */
    fun toggleHidden(baseModel: BaseModel) {
        when {
            baseModel is LiveChannelModel -> {
                PurpleSDK.db.liveTv()
                    .updateHidden(baseModel.category_id ?: "", !baseModel.hidden) { }
            }

            baseModel is VodModel -> {
                PurpleSDK.db.vod()
                    .updateHidden(baseModel.category_id ?: "", !baseModel.hidden) { }
            }

            baseModel is SeriesModel -> {
                PurpleSDK.db.series()
                    .updateHidden(baseModel.category_id ?: "", !baseModel.hidden) { }
            }
        }
    }

    /**
     * Follows the same rules as toggleHidden, but negates parental_control instead.
     */
    fun toggleParentalControl(baseModel: BaseModel) {
        when {
            baseModel is LiveChannelModel -> {
                PurpleSDK.db.liveTv()
                    .updateParentalControl(baseModel.category_id ?: "", !baseModel.parental_control) { }
            }

            baseModel is VodModel -> {
                PurpleSDK.db.vod()
                    .updateParentalControl(baseModel.category_id ?: "", !baseModel.parental_control) { }
            }

            baseModel is SeriesModel -> {
                PurpleSDK.db.series()
                    .updateParentalControl(baseModel.category_id ?: "", !baseModel.parental_control) { }
            }
        }
    }
}
