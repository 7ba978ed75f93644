/*
 * Builds a themed dialog through a fluent Builder. The Builder collects the texts, up to two
 * buttons and the cancel flag. show then creates the dialog and displays it at once. The init
 * block copies those values into the inflated layout and hides each button that was never set.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.ui.binding.DialogCommonBinding
import com.nio.smart.skyvip.R

/** A title, a message and one or two buttons; each button closes the dialog, then runs its action. */
class AlertDialogHelper private constructor(activity: Activity, builder: Builder) : Dialog(activity, R.style.ThemeDialog2) {

    class Builder {
        internal var title = ""
        internal var message = ""
        internal var positive: Pair<String, () -> Unit>? = null
        internal var negative: Pair<String, () -> Unit>? = null
        /**
         * Defaults to false, so Back and outside taps leave the dialog open unless
         * setCancelable(true) is called.
         */
        internal var cancelable = false

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        fun setPositiveButton(text: String, action: () -> Unit) = apply { positive = text to action }

        fun setNegativeButton(text: String, action: () -> Unit) = apply { negative = text to action }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        /**
         * A Builder can be shown again. Each call makes a new dialog from the values set so far.
         */
        fun show(activity: Activity): AlertDialogHelper = AlertDialogHelper(activity, this).also { it.show() }
    }

    init {
        val binding = DialogCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(builder.cancelable)
        binding.titleText.text = builder.title
        binding.messageText.text = builder.message
        bindButton(binding.button1, builder.positive)
        bindButton(binding.button2, builder.negative)
        // The first button starts with focus, so a remote or keyboard lands on it. When no
        // positive button was set, it is GONE.
        binding.button1.requestFocus()
    }

    private fun bindButton(button: TextView, spec: Pair<String, () -> Unit>?) {
        if (spec == null) {
            button.visibility = View.GONE
            return
        }
        button.text = spec.first
        button.setOnClickListener {
            // Dismissing comes first, so the dialog is already closing when the action runs, for
            // example when the action opens another dialog.
            dismiss()
            spec.second()
        }
    }
}
