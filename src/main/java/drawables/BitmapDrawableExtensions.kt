/*
 * Wraps a Bitmap in a BitmapDrawable that uses the given Resources' density.
 */
package drawables

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun Bitmap.toBitmapDrawable(resources: Resources) =
    BitmapDrawable(resources, this)
