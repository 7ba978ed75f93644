/*
 * Runs view animations as RxJava Completables built by the view extensions and keeps every
 * resulting subscription in one CompositeDisposable. Each animate or fade method subscribes at
 * once, so the animation starts immediately, and adds the returned disposable. Clearing the
 * container on fragment attach and on fragment detach disposes whatever is still subscribed, so
 * chained steps that have not started yet do not run.
 */
package app.animation

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.subjects.CompletableSubject

class RxAnimator : AnimatorCallbacks() {
  private val disposables = CompositeDisposable()


  override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
    super.onFragmentDetached(fm, f)
    disposables.clear()
  }

  override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
    super.onFragmentAttached(fm, f, context)
    // clear() disposes and drops the held subscriptions but leaves the container usable for later
    // adds.
    disposables.clear()
  }


  override fun animateViews(views: List<Pair<out View?, Any>>, hideEmpty: Boolean) {

    // Views whose value is 0 or an empty string are hidden
    if (hideEmpty) {
      // Only an Int 0 and the empty string count as empty. A Long 0L does not equal 0 as Any, so
      // such a view stays visible.
      views.forEach { (target, value) ->
        target?.visibility =
            if (value == 0 || value == "") {
              View.GONE
            } else View.VISIBLE
      }
    }

    views.map { (target, value) ->
      when (target) {
        is TextView? -> {
          target?.animateTextChange(value.toString())
        }
        is ImageView? -> target?.animatedImageLoad(value)
        else -> emptyAnimation
      }
    }.map { it?.subscribe() }
        .forEach { if (it != null) disposables.add(it) }
  }

  override fun animateImage(target: ImageView?) {
    target?.let {
      target.animatedImageLoad(it)?.subscribe().also {
        it?.let { it1 -> disposables.add(it1) }
      }
    }
  }

  override fun animateImageWithPlaceholder(target: ImageView?, image: Any, placeholder: Int) {
    target?.let {
      target.animatedImageLoad(image, placeholder)?.subscribe().also {
        it?.let { it1 -> disposables.add(it1) }
      }
    }
  }


  override fun animateRoundImage(target: ImageView?, image: Any, placeholder: Int) {
    target?.let {
      target.animatedImageLoadRound(image,placeholder)?.subscribe().also {
        it?.let { it1 -> disposables.add(it1) }
      }
    }
  }


  override fun fadeViews(views: Array<View?>, duration: Long, fadeTO: Float) {
    views.forEach { view ->
      if (view != null) {
        disposables.add(view.fadeAndSubscribe(duration, fadeTO))
      }
    }
  }

  override fun fadeInViews(duration: Long, vararg views: View?) {
    views.forEach { view ->
      if (view != null) {

        disposables.add(view.fadeIn(duration).subscribe())
      }
    }
  }

  override fun fadeInAndRun(target: View?, f: () -> Unit, duration: Long) {
    target?.let {
      // The view fades out, f runs while it is fully transparent, then the view fades back in.
      // Each step starts only after the previous one completes.
      target.fadeOut(duration)
          .andThen(CompletableSource {
            f.invoke()
            it.onComplete()
          })
          .andThen(target.fadeIn(duration))
          ?.let { completable ->
            disposables.add(completable.subscribe())

          }

    }
  }

  override fun fadeOutViews(duration: Long, vararg views: View?) {
    // mapNotNull drops null views, so only real subscriptions reach addAll.
    views.mapNotNull { target ->
      target?.let {
        target.fadeOut(duration).subscribe()

      }
    }.also { disps ->
      disposables.addAll(*(disps.toTypedArray()))
    }


  }

  override fun fadeInAndOut(target: View?) {
    target?.let {
      val disposable = target.fadeInAndOutSubscribe()
      if (disposable != null) {
        disposables.add(disposable)
      }
    }

  }

  override fun fadeOutView(target: View?, duration: Long) {
    target?.let {
      disposables.add(target.fadeOutSubscribe(duration))
    }
  }


  companion object {
    /**
     * Shared by every RxAnimator instance; nothing in this class completes it.
     */
    val emptyAnimation: CompletableSubject = CompletableSubject.create()
    const val TAG = "RxAnimator"
  }
}
