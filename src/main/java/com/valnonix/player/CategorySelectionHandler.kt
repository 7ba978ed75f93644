/*
 * Reacts to a tapped category row. It switches the activity to that row only when its category
 * differs from the current one.
 */
package com.valnonix.player

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import livetv.adapter.TitleModel

internal class CategorySelectionHandler(
    private val activity: LivePlayerActivity,
    private val categoryList: ArrayList<BaseModel>,
) : Function1<BaseModel, Unit> {
    override fun invoke(baseModel: BaseModel) {
        // Live channel rows give category_id and title rows give title; any other model yields
        // null.
        val categoryId = (baseModel as? LiveChannelModel)?.category_id ?: (baseModel as? TitleModel)?.title
        // indexOf gives -1 when the model is not in the list.
        val index = categoryList.indexOf(baseModel)
        if (categoryId != activity.currentCategoryId) {
            activity.resetCategoryFilter()
            activity.showCategoryAt(index, true)
        }
    }
}
