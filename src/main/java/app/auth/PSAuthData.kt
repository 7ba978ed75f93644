/*
 * Builds a list of categories from a raw response string. Each entry gets the connection id, its
 * position, the stream type, and country details looked up in a country list cached as JSON in
 * preferences. The response may be an object with a "content" array or a bare array, and both
 * shapes fill the models the same way. The result is null for non-string input, for any other
 * shape, for an object without "content", and when any exception occurs.
 */
package app.auth

import app.prefs.CountryListTypeToken
import app.prefs.PrefsHolder
import app.util.CountryLookup
import app.json.JsonFieldReader
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import org.json.JSONArray
import org.json.JSONObject

fun parseCategories(
    catsRawObj: Any?,
    streamType: PSStreamType,
    connectionNum: Long
): ArrayList<CategoryModel>? {
    // Anything that is not a String, including null, returns null rather than an empty list.
    if (catsRawObj !is String) return null

    var categoryList: ArrayList<CategoryModel>? = ArrayList()
    try {
        val countryJson = PrefsHolder.pref.getString("PS_KEY_COUNTRY", "")
        val list: List<PSCountryModel> =
            if (countryJson.isNullOrEmpty()) {
                // With no cached country JSON the lookups below still run, but against an empty
                // list.
                emptyList()
            } else {
                Gson().fromJson(countryJson, CountryListTypeToken().type)
            }
        // The response is either an object holding a "content" array or a bare array
        val catsJsonEl: JsonElement =
            JsonParser().parse(catsRawObj.toString())
        // The Gson tree is used only to detect the shape; org.json then parses the same text again
        // to read the fields.
        if (catsJsonEl.isJsonObject) {
            val catsJObjRoot = JSONObject(catsRawObj.toString())
            val contentCatsArrayList: JSONArray? = catsJObjRoot.optJSONArray("content")
            if (contentCatsArrayList != null) {
                for (i in 0 until contentCatsArrayList.length()) {
                    val catObj = contentCatsArrayList.getJSONObject(i)
                    val category = CategoryModel()
                    category.connectionId = connectionNum
                    // The index is the position in the array, so the third element gets 2.
                    category.categoryIndex = i
                    category.categoryId = JsonFieldReader.readString(catObj, "category_id")
                    category.categoryName = JsonFieldReader.readString(catObj, "category_name")
                    category.streamType = streamType
                    val contryModel: PSCountryModel =
                        CountryLookup.findByCategoryName(list, category.categoryName!!)
                    category.countryName = contryModel.country_name
                    category.countryCode = contryModel.country_code
                    category.categoryImage = contryModel.category_image
                    category.countryIndex = contryModel.country_index
                    val countryModel2: PSCountryModel =
                        CountryLookup.findByCategoryId(list, category.categoryId!!)
                    category.countryNameByCatId = countryModel2.country_name
                    category.countryCodeByCatId = countryModel2.country_code
                    // The image and index from the id lookup replace those from the name lookup.
                    // Only the country name and code are kept separately for each lookup.
                    category.categoryImage = countryModel2.category_image
                    category.countryIndex = countryModel2.country_index
                    categoryList!!.add(category)
                }
            } else {
                // An object without "content" gives null, which differs from the empty list
                // returned for an empty "content" array.
                categoryList = null
            }
        } else if (catsJsonEl.isJsonArray) {
            val catsDRootArray =
                JSONArray(catsRawObj.toString())
            for (i in 0 until catsDRootArray.length()) {
                val catObj = catsDRootArray.getJSONObject(i)
                val category = CategoryModel()
                category.connectionId = connectionNum
                category.categoryIndex = i
                category.categoryId = JsonFieldReader.readString(catObj, "category_id")
                category.categoryName = JsonFieldReader.readString(catObj, "category_name")
                category.streamType = streamType
                val country1 = CountryLookup.findByCategoryName(list, category.categoryName!!)
                category.countryName = country1.country_name
                category.countryCode = country1.country_code
                category.categoryImage = country1.category_image
                category.countryIndex = country1.country_index
                val country2 = CountryLookup.findByCategoryId(list, category.categoryId!!)
                category.countryNameByCatId = country2.country_name
                category.countryCodeByCatId = country2.country_code
                category.categoryImage = country2.category_image
                category.countryIndex = country2.country_index
                categoryList!!.add(category)
            }
        } else {
            categoryList = null
        }
    } catch (e: Exception) {
        // Any parse or lookup failure discards every category collected so far.
        categoryList = null
    }
    return categoryList
}
