/*
 * View extensions that wrap fade animations as lazy RxJava Completables and wrap Glide image loads
 * behind a check that the activity is neither finishing nor destroyed. fade is the core: it starts
 * an alpha animation only on subscription and completes when that animation ends. Because of this,
 * chaining with andThen runs fade-out, a content change and fade-in strictly in order. The
 * animated text and image helpers build such chains and swap the text or start a Glide load in the
 * middle step.
 */
package app.animation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.device.loadImage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.Disposable
import com.nio.smart.skyvip.R
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Used by fadeInAndOutSubscribe: 400 ms splits into 200 ms out and 200 ms in.
 */
const val DEFAULT_DURATION: Long = 400


fun ImageView.loadResourceWithPlaceholder(context: Context, resource: Int, placeholder: Int) {
  val actFinishing = (context as Activity).isFinishing
  val actDestroyed = context.isDestroyed
  // Loads only while the activity is neither finishing nor destroyed; any context that is not an Activity
  // throws on the cast.
  if (!actFinishing && !actDestroyed) {
    // The placeholder is requested as a thumbnail, so it shows until the main resource arrives.
    val placeholderRequest = Glide.with(context).load(placeholder)
    Glide.with(context).load(resource).dontAnimate()
        .thumbnail(placeholderRequest)
        .into(this)
  }
}

fun ImageView.loadUrlWithPlaceholder(context: Context, imageUrl: String, placeholder: Int) {
  val actFinishing = (context as Activity).isFinishing
  val actDestroyed = context.isDestroyed
  if (!actFinishing && !actDestroyed) {
    val placeholderRequest = Glide.with(context).load(placeholder)
    Glide.with(context).load(imageUrl).dontAnimate()
        .thumbnail(placeholderRequest)
        .into(this)
  }
}

fun View.fadeOutSubscribe(duration: Long = 500L): Disposable {
  return this.fadeOut(duration).subscribe()
}


fun TextView.animateTextChange(text: String): Completable {
  val name = this
  // Fades out over 200 ms, swaps the text while the view is invisible, then fades in over 200 ms,
  // about 400 ms in total.
  return name.fadeOut(200).andThen(CompletableSource {
    this.text = text
    it.onComplete()
  }).andThen(name.fadeIn(200))
}

fun ImageView.animatedImageLoad(image: Any, placeholder: Int = 0): Completable? {
  // A placeholder of 0 falls back to R.drawable.empty.
  val ph =
      if (placeholder != 0) placeholder else R.drawable.empty

  return context?.let {
    fadeOut().andThen(CompletableSource {
      // A String goes to loadImage, and an Int resource goes to loadResourceImage with ph as its
      // error drawable. Any other type loads nothing, but the view still fades out (500 ms) and
      // back in (300 ms).
      when (image) {
        is String -> loadImage(image, ph)
        is Int -> loadResourceImage(
            context,
            image,
            ph
        )
      }
      it.onComplete()
    }).andThen(fadeIn(300))
  }

}

fun ImageView.animatedImageLoadRound(image: Any, placeholder: Int = 0): Completable? {
  // Unlike animatedImageLoad, a placeholder of 0 is passed on unchanged.
  val ph = placeholder

  return context?.let {
    fadeOut().andThen(CompletableSource {
      when (image) {
        is String -> loadUrlWithPlaceholder(context, image, ph)
        is Int -> loadResourceWithPlaceholder(context, image, ph)
      }
      it.onComplete()
    }).andThen(fadeIn(300))
  }

}

fun View.fadeAndSubscribe(duration: Long, alpha: Float): Disposable {
  return fade(duration, alpha).subscribe()
}

// Starts the alpha animation on subscribe and completes when it ends
fun View.fade(duration: Long = 500L, fadeTO: Float): Completable {
  // One subject backs the Completable. A subscription made after it has completed still starts an
  // animation in doOnSubscribe but completes at once instead of waiting for it.
  val animationSubject = CompletableSubject.create()
  return animationSubject
      .doOnSubscribe {
        // Only the end action completes the subject; if the view animation is cancelled before it
        // ends, the Completable stays pending.
        ViewCompat.animate(this).setDuration(duration).alpha(fadeTO).withEndAction { animationSubject.onComplete() }
      }
}


fun View.fadeIn(duration: Long = 500L): Completable {
  return fade(duration, 1.0f)
}

fun View.fadeOut(duration: Long = 500L): Completable {
  return fade(duration, 0.0f)
}

fun View.fadeInAndOutSubscribe(duration: Long = DEFAULT_DURATION): Disposable? =

    this.fadeOut(duration / 2).andThen(fadeIn(duration / 2)).subscribe()


fun View.getLocationOnScreenY(): Int {
  val location = IntArray(2)
  getLocationOnScreen(location)

  // Index 1 holds the y coordinate on screen; index 0 holds x.
  return location[1]
}

fun ViewGroup.getChildViews(): List<View> {
  // Builds a new list of the children in index order.
  return (0 until this.childCount).map { this.getChildAt(it) }
}


fun ImageView.loadImageWithCallbacks(
    url: Any, successCallback: () -> Unit = {},
    errorCallback: () -> Unit = {}
) {
  if (context != null) {
    // A context that is not an Activity throws on this cast.
    val actFinishing = (context as Activity).isFinishing
    val actDestroyed = (context as Activity).isDestroyed
    if (!actFinishing && !actDestroyed) {

      Glide
          .with(context)
          .load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
              errorCallback.invoke()
              // Returning false lets Glide continue its own handling, so the view is still updated
              // by Glide after the callback runs.
              return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
              successCallback.invoke()
              return false
            }

          }).into(this)
    }

  }
}

@SuppressLint("CheckResult")
fun ImageView.loadResourceImage(context: Context, resource: Int, errorRes: Int) {

  val actFinishing = (context as Activity).isFinishing
  val actDestroyed = context.isDestroyed
  if (!actFinishing && !actDestroyed) {
    // errorRes is shown only if loading the resource fails.
    Glide.with(context).load(resource).error(errorRes).into(this)
  }
}

@SuppressLint("CheckResult")
fun ImageView.loadUrlImage(context: Context, imageUrl: String, placeholder: Int) {

  val actFinishing = (context as Activity).isFinishing
  val actDestroyed = context.isDestroyed
  if (!actFinishing && !actDestroyed) {
    val placeholderRequest = Glide.with(context).load(placeholder)
    // The placeholder request is shown as a thumbnail until the URL image loads.
    Glide.with(context).load(imageUrl).thumbnail(placeholderRequest).into(this)


  }
}
