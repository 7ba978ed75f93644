/*
 * Shared do-nothing item callback; position, id and model are all ignored.
 */
package com.valnonix.player

import com.dorvobex.purplesdk.sdkmodels.BaseModel

internal object NoOpItemAction : Function3<Int, String, BaseModel, Unit> {
    override fun invoke(position: Int, id: String, baseModel: BaseModel) {}
}
