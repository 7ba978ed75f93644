/*
 * Holds the series screen's state as LiveData that the fragment observes: categories, the chosen
 * sort, a page of series for a category, the current selection and the continue-watching list.
 * Each load method asks a DAO and posts its answer from the DAO's callback, so results arrive
 * asynchronously. loadSeriesList reads the sort at the moment it runs, so setSortOption must come
 * before the page is requested.
 */
package com.valnonix.dashboard.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.DevicePaging
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import livetv.adapter.TitleModel

/** The series twin of MoviesViewModel: categories, sorted pages of series, the selection and continue watching. */
class SeriesViewModel : ViewModel() {
    private val daoBuilder by lazy { PurpleSDK.db.series() }
    private val pageSize = DevicePaging.PAGE_SIZE

    private val _categoryList = MutableLiveData<List<BaseModel>>()
    val categoryList: LiveData<List<BaseModel>> = _categoryList
    private val _selectedItem = MutableLiveData<Any>()
    val selectedItem: LiveData<Any> = _selectedItem
    private val _sortOption = MutableLiveData(PSSortOption.DEFAULT)
    val sortOption: LiveData<PSSortOption> = _sortOption
    private val _categoryCount = MutableLiveData<Long>()
    val categoryCount: LiveData<Long> = _categoryCount
    private val _categorySeries = MutableLiveData<Pair<String, List<SeriesModel>>>()
    val categorySeries: LiveData<Pair<String, List<SeriesModel>>> = _categorySeries
    private val _selectedSeries = MutableLiveData<SeriesModel>()
    val selectedSeries: LiveData<SeriesModel> = _selectedSeries
    private val _lastWatchedSeries = MutableLiveData<List<Pair<HistoryModel, SeriesModel>>>()
    val lastWatchedSeries: LiveData<List<Pair<HistoryModel, SeriesModel>>> = _lastWatchedSeries

    /** The list opens with an "All Series" entry carrying the total count, then one entry for each category. */
    fun loadCategories() {
        // The count is requested only after the categories arrive, and a null category list
        // becomes empty, so the "All Series" entry is still posted.
        daoBuilder.searchAndSortCategory(isExcludeHidden = true) { categories ->
            daoBuilder.searchAndSortCount(null, true) { count ->
                _categoryList.postValue(listOf(TitleModel("All Series", count.toString())) + categories.orEmpty())
            }
        }
    }

    fun setSelectedItem(item: Any) {
        _selectedItem.postValue(item)
    }

    fun setSortOption(option: PSSortOption) {
        // This is set synchronously, unlike the posted values, so a loadSeriesList call made right
        // after on the main thread already sees the new order. LiveData allows setValue only on
        // the main thread.
        _sortOption.value = option
    }

    fun playCategory(categoryId: String) {
        if (categoryId == "All Series") {
            daoBuilder.searchAndSortCount(null, true) { _categoryCount.postValue(it) }
        } else {
            daoBuilder.searchAndSortByCategory(categoryId, null, PSSortOption.DEFAULT, true) {
                _categoryCount.postValue(it.size.toLong())
            }
        }
    }

    /** Posts one page (48 series) of the category in the chosen order, tagged with the category it belongs to. */
    fun loadSeriesList(categoryId: String, page: Int) {
        // The All Series branch lets the DAO skip offset rows. A single category is fetched whole
        // and sliced in memory. For an offset of N, both give items N to N+pageSize-1.
        val offset = DevicePaging.convertPage(page)
        val sort = sortOption.value ?: PSSortOption.DEFAULT
        if (categoryId == "All Series") {
            daoBuilder.searchAndSortPage(pageSize, offset, null, sort) {
                _categorySeries.postValue(categoryId to it.orEmpty())
            }
        } else {
            daoBuilder.searchAndSortByCategory(categoryId, null, sort, true) {
                _categorySeries.postValue(categoryId to it.drop(offset).take(pageSize))
            }
        }
    }

    fun selectSeries(item: SeriesModel) {
        // The comparison uses SeriesModel equality with the last applied value, so picking the
        // series already shown posts nothing.
        if (_selectedSeries.value != item) _selectedSeries.postValue(item)
    }

    /** The last 20 series watched, most recent last, each with its series; entries whose series is gone are left out. */
    fun loadLastWatchedSeries() {
        PurpleSDK.db.history().getLastPlayedList(PSStreamType.SERIES, 20) { history ->
            val entries = history.orEmpty().filter { it.series_id != null }.sortedBy { it.last_watch_at?.toLongOrNull() }
            // This post is the only answer for an empty history, since with no entries no lookup
            // callback ever runs.
            if (entries.isEmpty()) _lastWatchedSeries.postValue(emptyList())
            // Slots indexed by entry keep the history order whatever order the lookups answer in.
            // For example, with three entries answering 2, 0, 1, the third answer posts them as 0,
            // 1, 2.
            val found = arrayOfNulls<SeriesModel>(entries.size)
            var answered = 0
            entries.forEachIndexed { index, entry ->
                daoBuilder.getSeriesBySeriesId(entry.series_id!!, true) { series ->
                    found[index] = series
                    // Only the last lookup to answer posts, so the list goes out once. A series
                    // that came back null is dropped at that point.
                    if (++answered == entries.size) {
                        _lastWatchedSeries.postValue(entries.zip(found).mapNotNull { (h, s) -> s?.let { h to it } })
                    }
                }
            }
        }
    }
}
