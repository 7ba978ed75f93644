/*
 * Fetches catch-up shows for one stream through PurpleSDK and publishes the resulting map through
 * catchupData, or null when the request fails.
 */
package com.valnonix.catchup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.PSError

class CatchupViewModel : ViewModel() {

    /**
     * Only this class writes the value; observers read it through the read-only catchupData.
     */
    private val catchupMutable = MutableLiveData<HashMap<String, ArrayList<CatchupShowModel>>?>()
    val catchupData: LiveData<HashMap<String, ArrayList<CatchupShowModel>>?> = catchupMutable

    fun loadCatchup(streamId: String) {

            PurpleSDK.getCatchup(streamId)
                .onCatchupResponse(ResponseCallback())
                .onError(ErrorCallback())
                .execute()

    }

    inner class ResponseCallback : (HashMap<String, ArrayList<CatchupShowModel>>) -> Unit {
        override fun invoke(it: HashMap<String, ArrayList<CatchupShowModel>>) {
            // LiveData's setValue throws off the main thread, so this callback relies on being
            // called there. Each response replaces the previous map.
            catchupMutable.value = it
        }

    }

    // On failure the observers receive null; errors arrive on an IO thread, hence postValue.
    inner class ErrorCallback : (PSError) ->Unit{
        override fun invoke(error: PSError) {
            catchupMutable.postValue(null)
        }

    }
}
