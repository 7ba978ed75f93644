package app.util

import com.dorvobex.purplesdk.sdkmodels.PSCountryModel

/** Finds the country a category belongs to; an empty model when none matches. */
object CountryLookup {
    /** The first country whose name appears in the category name (any case). */
    fun findByCategoryName(countries: List<PSCountryModel>, categoryName: String): PSCountryModel =
        countries.firstOrNull { country -> country.country_name?.let { it.isNotEmpty() && categoryName.contains(it, true) } == true }
            ?: PSCountryModel()

    /** The country whose code is the category id. */
    fun findByCategoryId(countries: List<PSCountryModel>, categoryId: String): PSCountryModel =
        countries.firstOrNull { it.country_code.equals(categoryId, true) } ?: PSCountryModel()
}
