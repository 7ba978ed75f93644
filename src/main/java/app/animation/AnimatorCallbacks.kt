/*
 * Abstract base that is both a FragmentLifecycleCallbacks and an animation API, so one object can
 * be registered with a FragmentManager and also serve a screen's animation requests. Every view
 * parameter is nullable, and any null handling is left to the subclass. Subclasses supply all the
 * behaviour.
 */
package app.animation

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager

/** The animations a screen asks of an animator that follows its fragment's lifecycle. */
abstract class AnimatorCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    abstract fun animateViews(views: List<Pair<out View?, Any>>, hideEmpty: Boolean)

    abstract fun animateImage(target: ImageView?)

    abstract fun animateImageWithPlaceholder(target: ImageView?, image: Any, placeholder: Int)

    abstract fun animateRoundImage(target: ImageView?, image: Any, placeholder: Int)

    abstract fun fadeViews(views: Array<View?>, duration: Long, fadeTO: Float)

    abstract fun fadeInViews(duration: Long, vararg views: View?)

    abstract fun fadeInAndRun(target: View?, f: () -> Unit, duration: Long)

    abstract fun fadeOutViews(duration: Long, vararg views: View?)

    abstract fun fadeInAndOut(target: View?)

    abstract fun fadeOutView(target: View?, duration: Long)
}
