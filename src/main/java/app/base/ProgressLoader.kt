/*
 * Non-cancelable loading dialog with an optional message and animation. Its views are found in
 * onCreate, which the Dialog runs on the first show, so text and visibility changes reach the
 * screen only after that; the message property keeps the text until then. Every show and dismiss
 * first checks that the activity is neither finishing nor destroyed.
 */
package app.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.nio.smart.skyvip.R

class ProgressLoader(var activity: Activity?, message: String? = "") : Dialog(activity!!, R.style.ThemeDialogLoader) {
    private val className: String = this@ProgressLoader::class.java.simpleName

    private var messageView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var background: View? = null
    private var animationView: LottieAnimationView? = null


    /**
     * Stores the text for onCreate and also updates the live view once it exists.
     */
    public var message: String? = message
        set(value) {
            field = value
            messageView?.text = value
        }

    fun showMessage(msg: String) {
        messageView?.text = msg
    }

    public fun safeDismiss() {
        // Returns quietly when activity is null; otherwise it dismisses only while the activity is
        // alive, because dialog calls on a dead activity window fail.
        if (!(activity?.isFinishing?: return)) {
            if (!(activity?.isDestroyed?: return)) {
                dismiss()
            }
        }
    }

    public fun showWithMessage(msg: String, showAnimation: Boolean = true): ProgressLoader {
        if (!(activity?.isFinishing?: return this)) {
            if (!(activity?.isDestroyed?: return this)) {
                message = msg
                // show() runs first, as in showLoader, so the first call has the views to change.
                show()
                // Passing false hides both the animation and its background and leaves only the
                // message.
                animationView?.visibility = if (showAnimation) View.VISIBLE else View.GONE
                background?.visibility = if (showAnimation) View.VISIBLE else View.GONE
            }
        }

        return this
    }

    public fun showLoader(showAnimation: Boolean = true): ProgressLoader {

        if (!(activity?.isFinishing?: return this)) {
            if (!(activity?.isDestroyed?: return this)) {
                show()
                animationView?.visibility = if (showAnimation) View.VISIBLE else View.GONE
                background?.visibility = if (showAnimation) View.VISIBLE else View.GONE
            }
        }

        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot close the dialog, so callers must dismiss it
        // through hideLoader.
        setCancelable(false)
        setContentView(R.layout.layout_loader)

        messageView = findViewById(R.id.txtLoader)
        animationView = findViewById(R.id.animation_view)
        background = findViewById(R.id.bgLoader)
        // Applies any text that was set before the first show.
        messageView?.text = message
    }
}
