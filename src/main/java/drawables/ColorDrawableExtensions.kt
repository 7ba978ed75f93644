/*
 * Converts a packed ARGB color int, or a Color object on API 26 and later, into a solid
 * ColorDrawable; toArgb packs the Color as sRGB.
 */
package drawables

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

fun @receiver:ColorInt Int.toColorDrawable() = ColorDrawable(this)

@SuppressLint("ClassVerificationFailure")
@RequiresApi(Build.VERSION_CODES.O)
fun Color.colorToDrawable() = ColorDrawable(this.toArgb())
