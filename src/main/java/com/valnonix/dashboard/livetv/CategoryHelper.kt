/*
 * Maps the SDK's live channel, VOD and series models, plus TitleModel rows, to a category id and a
 * category name, with receiver-form wrappers at the end. LiveDataObserver turns a plain lambda
 * into a LiveData Observer whose equality follows the wrapped lambda.
 */
package com.valnonix.dashboard.livetv

import livetv.adapter.TitleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlin.jvm.internal.FunctionAdapter

object CategoryHelper {
    /**
     * Null and unknown types both give an empty string; a TitleModel gives its title here and in
     * categoryNameOf, so its id and name are the same text.
     */
    fun categoryIdOf(item: Any?): String? {
        return when (item) {
            // LIVE TV
            is LiveChannelModel -> item.category_id

            // VOD
            is VodModel -> item.category_id

            // SERIES
            is SeriesModel -> item.category_id

            // Title
            is TitleModel -> item.title
            else -> ""
        }
    }

    fun categoryNameOf(item: Any?): String? {
        return when (item) {
            // LIVE TV
            is LiveChannelModel -> item.category_name

            // VOD
            is VodModel -> item.category_name

            // SERIES
            is SeriesModel -> item.category_name

            // TITLE
            is TitleModel -> item.title
            else -> ""
        }
    }

    /**
     * Two wrappers of the same lambda compare equal and share a hash code, so a LiveData can match
     * one against the other, as when an observer is removed.
     */
    class LiveDataObserver(private val function: (t: Any?) -> Unit) :
        androidx.lifecycle.Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(t: Any?) = function(t)
        override fun equals(other: Any?) =
            other is androidx.lifecycle.Observer<*> &&
                    other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

        override fun hashCode() = functionDelegate.hashCode()
    }
}

/** CategoryHelper's lookups in the receiver form that the movie rows call. */
fun Any?.categoryIdOf(): String? = CategoryHelper.categoryIdOf(this)

fun Any?.categoryNameOf(): String? = CategoryHelper.categoryNameOf(this)
