/*
 * Backs the movies screen by querying the SDK's VOD and history stores through callback APIs and
 * republishing each answer as LiveData for views to observe. Choosing a category runs through
 * playCategory, which signals a reset and publishes the item count, and then loadVodList, which
 * publishes a (categoryId, movies) page. Both branch on the same three fixed names, "All Movies",
 * "Favorites" and "Recently Added", and treat any other string as a real category id. The current
 * sort option is shared state read by the sorted queries, so setSortOption must run before a
 * reload for the new order to apply.
 */
package com.valnonix.dashboard.movies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.DevicePaging
import app.util.FusionLogger
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import livetv.adapter.TitleModel

class MoviesViewModel : ViewModel() {
    private val TAG = "MoviesViewModel"
    /**
     * Resolved on first use and reused afterwards, so the DAO is fetched from the SDK only once
     * per ViewModel.
     */
    private val daoBuilder = lazy {    PurpleSDK.db.vod()  }
    private val daoBuilderValue:VodDaoBuilder get()=  daoBuilder.value
    private val pageSize = DevicePaging.PAGE_SIZE

    private val _lastWatchedMovies = MutableLiveData<List<Pair<HistoryModel, VodModel>>>()
    val lastWatchedMovies: LiveData<List<Pair<HistoryModel, VodModel>>> = _lastWatchedMovies
    /**
     * When true, selectVod republishes even an item equal to the current selection.
     */
    var forceUpdate = false

    private val _categoryMovies = MutableLiveData<Pair<String,List<VodModel>>>()
    val categoryMovies: LiveData<Pair<String,List<VodModel>>> = _categoryMovies
    private val _categoryList = MutableLiveData<List<BaseModel>>()
    val categoryList: LiveData<List<BaseModel>> = _categoryList
    private val _categoryCount= MutableLiveData<Long>()
    val categoryCount: LiveData<Long> = _categoryCount

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = _progress
    private val _selectedVod = MutableLiveData<VodModel>()
    val selectedVod: LiveData<VodModel> = _selectedVod
    private val _selectedItem = MutableLiveData<Any>()
    val selectedItem: LiveData<Any> = _selectedItem
    private val _favoriteFlag = MutableLiveData<Boolean>()
    val favoriteFlag: LiveData<Boolean> = _favoriteFlag
    private val _mediaInfo = MutableLiveData<MediaInfoModel?>()
    val mediaInfo: LiveData<MediaInfoModel?> = _mediaInfo
    /**
     * Starts at DEFAULT, which keeps the sortOption.value!! reads in loadVodList non-null, since
     * setSortOption only accepts non-null options.
     */
    private val _sortOption = MutableLiveData(PSSortOption.DEFAULT)
    val sortOption: LiveData<PSSortOption> = _sortOption
    private val _pagePair = MutableLiveData<Pair<Int, Int>>()
    val pagePair: LiveData<Pair<Int, Int>> = _pagePair
    private val _pendingFlag = MutableLiveData<Boolean>()
    val pendingFlag: LiveData<Boolean> = _pendingFlag
    private val _countReset = MutableLiveData<Unit>()
    /** Fires when a category starts loading, before its pages arrive. */
    val countResetLive: LiveData<Unit> = _countReset

    fun onVodSelected() {
        _pendingFlag.value = false
    }




    /**
     * Every branch publishes with postValue, so this may run off the main thread. "Recently Added"
     * and "Favorites" get a fixed count of one page (pageSize) rather than a queried count, while
     * other ids get their count asynchronously from the DAO.
     */
    fun playCategory(categoryId:String) {
        _countReset.postValue(Unit)
        when (categoryId) {
            "Recently Added", "Favorites" ->  _categoryCount.postValue(pageSize.toLong())
            "All Movies" -> daoBuilderValue.searchAndSortCount(null,true){
                _categoryCount.postValue(it)
            }
            else->{
                daoBuilderValue.searchAndSortByCategoryCount(categoryId, null, true){
                    _categoryCount.postValue(it)
                }
            }
        }
    }

    /**
     * Only "All Movies" and real categories pass page through DevicePaging.convertPage.
     * "Favorites" ignores page, and "Recently Added" ignores both page and sort option, fetching
     * at most pageSize items. A null result is published as an empty list tagged with categoryId,
     * so observers can tell which category it belongs to.
     */
    fun loadVodList(categoryId:String,page:Int=-1){
        FusionLogger.debug(TAG,"getVodList: catId :: $categoryId")
        when (categoryId) {
            "All Movies"-> daoBuilderValue.searchAndSortPage(pageSize, DevicePaging.convertPage(page),null, sortOption.value!!,true){
                _categoryMovies.postValue(categoryId to (it ?: emptyList()))
            }
            "Favorites"-> daoBuilderValue.searchAndSortByFavorite("", sortOption.value!!, true){
                _categoryMovies.postValue(categoryId to (it ?: emptyList()))
            }
            "Recently Added"-> daoBuilderValue.getRecentlyAdded(pageSize, true){
                _categoryMovies.postValue(categoryId to (it ?: emptyList()))
            }
            else ->  daoBuilderValue.searchAndSortByCategoryPage(categoryId,pageSize, DevicePaging.convertPage(page),null, sortOption.value!!,true){
                _categoryMovies.postValue(categoryId to (it ?: emptyList()))
            }
        }
    }
    /**
     * This method and the others that assign .value must run on the main thread, as LiveData
     * requires.
     */
    fun clearFavoriteFlag(){
        _favoriteFlag.value=false
    }
    fun showProgress(){
        _progress.postValue(true)
    }
    fun markPending(){
        _pendingFlag.value = true
    }
    /**
     * Goes through selectVod, so replaying the current item republishes it only when forceUpdate
     * is true.
     */
    fun playSelectedVod(){
        _selectedVod.value?.let { selectVod(it) }
    }
    fun setSelectedItem(item:Any){
        _selectedItem.postValue(item)
    }
    fun selectVod(item: VodModel){
        if(_selectedVod.value!=item ||forceUpdate){
            _selectedVod.postValue(item)
        }
    }
    fun setPagePair(pair: Pair<Int,Int>){
        _pagePair.value=pair
    }
    fun setFavoriteFlag(){
        _favoriteFlag.value=true
    }
    fun hideProgress(){
        _progress.postValue(false)
    }
    fun setSortOption(psSortOption: PSSortOption){
        _sortOption.value=psSortOption

    }

    /**
     * Chains two queries, categories and then the total movie count, so categoryList is published
     * only after both answer. A null category result still yields a list holding just the "All
     * Movies" entry.
     */
    fun loadCategories() {
        daoBuilderValue.searchAndSortCategory( null, null, true){
            val categoryList=it?: emptyList()
            val list=ArrayList<BaseModel>()
            list.addAll(categoryList)
            daoBuilderValue.searchAndSortCount(null,true){count->
                // Prepend an "All Movies" entry carrying the total movie count
                list.add(0, TitleModel("All Movies",count.toString()))
                _categoryList.postValue(list)
            }
        }
    }


    /**
     * A failure publishes null, so observers should read a null mediaInfo as no details being
     * available.
     */
    fun loadMediaInfo(id: String) {
        PurpleSDK.getVodDetails(id).onDescriptionResponse {
            _mediaInfo.postValue(it)
        }.onError {
            _mediaInfo.postValue(null)
        }.execute()
    }

    fun loadLastWatchedMovies() {
        // Fetches up to 20 VOD history entries. A null or empty answer publishes nothing and
        // leaves any earlier list in place.
        PurpleSDK.db.history().getLastPlayedList(PSStreamType.VOD, 20){
            if (!it.isNullOrEmpty()) {

                val resultList = it
                    .sortedBy { it.last_watch_at?.toLong() }

                val pairList = mutableListOf<Pair<HistoryModel, VodModel>>()
                // Entries without a stream_id get no lookup, so only the others count toward
                // completion. For example, 5 entries with one null stream_id give lookups = 4, and
                // the fourth reply triggers the publish.
                val lookups = resultList.count { it.stream_id != null }
                var answered = 0
                resultList.forEachIndexed { index, history ->
                    history.stream_id?.let { stream_id ->
                        PurpleSDK.db.vod().getMovieByStreamId(stream_id, true) { vodModel ->
                            vodModel?.let {
                                val pair = history to it
                                pairList.add(pair)
                            }
                            // Publish once every lookup has answered, in the history's order
                            if (++answered == lookups && pairList.isNotEmpty()) {
                                // Pairs are added in reply order, so they are sorted again by
                                // last_watch_at before publishing.
                                _lastWatchedMovies.postValue(pairList.sortedBy { it.first.last_watch_at?.toLong() })
                            }
                        }

                    }
                }
            }
        }
    }
}
