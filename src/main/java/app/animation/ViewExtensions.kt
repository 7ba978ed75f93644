package app.animation

import ab.f_2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.l1_2
import app.device.loadImage
import com.bumptech.glide.Glide
import com.nio.smart.skyvip.R
import io.reactivex.rxjava3.subjects.CompletableSubject
import l7.h_2
import m7.p_2
import t6.a_2
import v6.q_2
import za.d_2

/**
 * Milliseconds.
 */
const val DEFAULT_DURATION: Long = 400


fun ImageView.loadResourceWithPlaceholder(context: Context, resource: Int, placeholder: Int) {
  val actFinishing = (context as Activity).isFinishing
  val actDestroyed = (context as Activity).isDestroyed
  // Loads unless the activity is both finishing and destroyed; any context that is not an Activity
  // throws on the cast.
  if (!actFinishing || !actDestroyed) {
    val placeholderRequest = Glide.with(context).load(placeholder)
    Glide.with(context).load(resource).l()
        .l1(placeholderRequest)
        .into(this)
  }
}

fun ImageView.loadUrlWithPlaceholder(context: Context, imageGui: String, placeholder: Int) {
  val actFinishing = (context as Activity).isFinishing
  val actDestroyed = (context as Activity).isDestroyed
  if (!actFinishing || !actDestroyed) {
    val placeholderRequest = Glide.with(context).load(placeholder)
    Glide.with(context).load(imageGui).l()
        .l1(placeholderRequest)
        .into(this)
  }
}

fun View.fadeOutSubscribe(duration: Long = 500L): f_2 {
  return this.fadeOut(duration).V0()
}


fun TextView.animateTextChange(text: String): d_2 {
  val name = this
  // Hides the view over 200 ms, swaps the text while it is invisible, then shows it again over 200
  // ms.
  return name.fadeIn(200).h {
    this.text = text
    it.onComplete()
  }.h(name.fadeOut(200))
}

fun ImageView.animatedImageLoad(image: Any, placeholder: Int = 0): d_2? {
  // A zero placeholder falls back to the empty drawable.
  val ph =
      if (placeholder != 0) placeholder else R.drawable.empty

  // Returns null when the view has no context, so callers must handle a missing animation.
  return context?.let {
    fadeIn().h {
      // Only String and Int sources load; any other type still runs the fade without changing the
      // image.
      when (image) {
        is String -> loadImage(image, ph)
        is Int -> loadResourceImage(
            context,
            image,
            ph
        )
      }
      it.onComplete()
    }.h(fadeOut(300))
  }

}

fun ImageView.animatedImageLoadRound(image: Any, placeholder: Int = 0): d_2? {
  val ph = placeholder

  return context?.let {
    fadeIn().h {
      when (image) {
        is String -> loadUrlWithPlaceholder(context, image, ph)
        is Int -> loadResourceWithPlaceholder(context, image, ph)
      }
      it.onComplete()
    }.h(fadeOut(300))
  }

}

fun View.fadeAndSubscribe(duration: Long, alpha: Float): f_2 {
  return fade(duration, alpha).V0()
}

// Starts the alpha animation on subscribe and completes when it ends
fun View.fade(duration: Long = 500L, fadeTO: Float): d_2 {
  val animationSubject = CompletableSubject.create()
  return animationSubject
      .T {
        l1_2.g(this).s(duration).b(fadeTO).F { animationSubject.onComplete() }
      }
}


/**
 * Fading in drives alpha to 0 and fading out to 1, so these names describe the opposite of what
 * the view shows.
 */
fun View.fadeIn(duration: Long = 500L): d_2 {
  return fade(duration, 0.0f)
}

fun View.fadeOut(duration: Long = 500L): d_2 {
  return fade(duration, 1.0f)
}

fun View.fadeInAndOutSubscribe(duration: Long = 400L): f_2? =

    this.fadeIn(duration / 2).h(fadeOut(duration / 2)).V0()


fun View.getLocationOnScreenY(): Int {
  val location = IntArray(2)
  getLocationOnScreen(location)

  // Index 1 is the y coordinate; index 0 holds x.
  return location[1]
}

fun ViewGroup.getChildViews(): List<View> {
  return (0 until this.childCount).map { this.getChildAt(it) }
}


fun ImageView.loadImageWithCallbacks(
    url: Any, successCallback: () -> Unit = {},
    errorCallback: () -> Unit = {}
) {
  if (context != null) {
    val actFinishing = (context as Activity).isFinishing
    val actDestroyed = (context as Activity).isDestroyed
    if (!actFinishing || !actDestroyed) {

      Glide
          .with(context)
          .load(url).x1(object : h_2<Drawable> {
            override fun b(
                e: q_2?,
                model: Any?,
                target: p_2<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
              errorCallback.invoke()
              // Returning false lets Glide continue its normal error handling after the callback.
              return false
            }

            override fun a(
                resource: Drawable?,
                model: Any?,
                target: p_2<Drawable>?,
                dataSource: a_2?,
                isFirstResource: Boolean
            ): Boolean {
              successCallback.invoke()
              // Returning false lets Glide still place the drawable into the view.
              return false
            }

          }).into(this)
    }

  }
}

@SuppressLint("CheckResult")
fun ImageView.loadResourceImage(context: Context, resource: Int, errorRes: Int) {

  "loadImage: called 11:$resource"
  val actFinishing = (context as Activity).isFinishing
  val actDestroyed = (context as Activity).isDestroyed
  if (!actFinishing || !actDestroyed) {
    Glide.with(context).load(resource).E0(errorRes).into(this)
  }
}

@SuppressLint("CheckResult")
fun ImageView.loadUrlImage(context: Context, imageGui: String, placeholder: Int) {

  "loadImage: called 22: $imageGui"
  val actFinishing = (context as Activity).isFinishing
  val actDestroyed = (context as Activity).isDestroyed
  if (!actFinishing || !actDestroyed) {
    val placeholderRequest = Glide.with(context).load(placeholder)
    Glide.with(context).load(imageGui).l1(placeholderRequest).into(this)


  }
}
