/*
 * Reads typed Parcelable and Serializable values from Bundles and Intents. On API 33 and newer it
 * uses the class-checked getters, and before that an as? cast, so a value of the wrong type gives
 * null rather than an exception. It also wraps Gson for JSON conversion and sets up leanback grids
 * with a fixed size.
 */
package app.device

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import com.valnonix.utils.CryptoUtils
import com.google.gson.Gson
import java.io.Serializable

// Runs the native class initializer when this file's class is loaded.
@Suppress("unused")
private val nativeClassesInit = CryptoUtils.NativeLoader.classes2Init0(6)

/**
 * T is reified, so T::class.java is available at run time.
 */
inline fun <reified T : Parcelable> Bundle.getParcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
}

inline fun <reified T : Serializable> Intent.getIntentSerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("deprecation")
        getSerializableExtra(key) as? T
    }
}

inline fun <reified T : Serializable> Bundle.getBundleSerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("deprecation")
        getSerializable(key) as? T
    }
}

/**
 * Only the raw class of T is passed, so generic type arguments, such as a list's element type, are
 * not kept.
 */
inline fun <reified T> String?.gsonFrom(): T = Gson().fromJson<T>(this, T::class.java)

fun <T> T.toJson(): String = Gson().toJson(this)

external fun a(): Boolean

external fun b(): Boolean

/** A single row of items that scrolls sideways. */
fun setupHorizontalGrid(grid: HorizontalGridView) {
    grid.setNumRows(1)
    grid.setHasFixedSize(true)
}

/** A grid of the given number of columns that scrolls down. */
fun setupVerticalGrid(grid: VerticalGridView, columns: Int = 1) {
    grid.setNumColumns(columns)
    grid.setHasFixedSize(true)
}
