/*
 * View helpers for the screens: Glide image loading with an optional placeholder, D-pad key
 * listeners for focus on TV, a fade-in, and hiding of empty text. ImageUtils exposes them as plain
 * calls.
 */
package app.device

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.animation.fadeIn
import com.bumptech.glide.Glide

/** Loads an image URL with Glide, showing the placeholder (if any) meanwhile and on error. */
fun ImageView.loadImage(url: String?, @DrawableRes placeHolder: Int = 0) {
    // Glide will not start a load for a destroyed activity, so the call returns and leaves the
    // view as it is.
    if ((context as? Activity)?.isDestroyed == true) return
    var request = Glide.with(this).load(url)
    if (placeHolder != 0) request = request.placeholder(placeHolder).error(placeHolder)
    request.into(this)
}

/** Calls keyDownListener when the D-pad down key is pressed; its answer says whether the key is used. */
fun View.setKeyListeners(keyDownListener: () -> Boolean) {
    // Only the down-press of D-pad down reaches keyDownListener. Other keys and the key-up return
    // false, so the view's default handling goes on.
    setOnKeyListener { _, keyCode, event ->
        event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyDownListener()
    }
}

object ImageUtils {
    fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int = 0) = view.loadImage(url, placeholder)

    fun fadeIn(view: View) {
        view.fadeIn().subscribe()
    }

    fun hideIfEmpty(view: TextView) {
        // Null or empty text hides the view with GONE; text of only spaces still shows.
        view.visibility = if (view.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** D-pad up, down and right on the view call onUp, onDown and onRight. */
    fun setFocusHandlers(view: View, onUp: () -> Boolean, onDown: () -> Boolean, onRight: (() -> Unit)? = null) {
        view.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> onUp()
                KeyEvent.KEYCODE_DPAD_DOWN -> onDown()
                // Right is consumed only when onRight is given; without it the key returns false.
                KeyEvent.KEYCODE_DPAD_RIGHT -> onRight?.let { it(); true } ?: false
                else -> false
            }
        }
    }
}
