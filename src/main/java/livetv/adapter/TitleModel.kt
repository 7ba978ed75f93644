/*
 * A plain header row model holding a title and a count as text.
 */
package livetv.adapter

import com.dorvobex.purplesdk.sdkmodels.BaseModel

class TitleModel(
    var title: String? = null,
    var count: String? = null
) : BaseModel()
