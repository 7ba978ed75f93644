/*
 * Shows a PIN prompt built through its Builder, whose show creates and displays the dialog with
 * the chosen callbacks; both callbacks default to doing nothing. submit compares the typed text
 * with the PIN stored in AppPrefs. A match dismisses the dialog and runs onSuccess. Anything else
 * keeps the dialog open with the field cleared and an error shown.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import app.ui.binding.DialogParentalControlPasswordBinding
import app.util.AppPrefs
import app.util.PrefKey
import com.nio.smart.skyvip.R

/** Asks for the parental control PIN saved in the settings; only that PIN runs the success action. */
class ParentalControlDialog private constructor(
    activity: Activity,
    private val onSuccess: () -> Unit,
    onCancel: () -> Unit,
) : Dialog(activity, R.style.ThemeDialog2) {

    class Builder {
        private var onSuccess: () -> Unit = {}
        private var onCancel: () -> Unit = {}

        fun onSuccess(action: () -> Unit) = apply { onSuccess = action }

        fun onCancel(action: () -> Unit) = apply { onCancel = action }

        fun show(activity: Activity): ParentalControlDialog =
            ParentalControlDialog(activity, onSuccess, onCancel).also { it.show() }
    }

    val binding = DialogParentalControlPasswordBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // The cancel button and the back key both go through cancel(), so onCancel runs for
        // either. The dismiss after a correct PIN does not fire it.
        setOnCancelListener { onCancel() }
        binding.submitButton.setOnClickListener { submit() }
        binding.cancelButton.setOnClickListener { cancel() }
        binding.togglePassword.setOnClickListener {
            val input = binding.passwordInput
            input.transformationMethod =
                if (input.transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod.getInstance()
        }
        binding.passwordInput.requestFocus()
    }

    /** Closes and runs the success action when the input is the saved PIN; otherwise clears it and says so. */
    fun submit() {
        val pin = binding.passwordInput.text?.toString().orEmpty()
        // An empty input is turned down before any comparison.
        if (pin.isNotEmpty() && pin == AppPrefs.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)) {
            dismiss()
            onSuccess()
        } else {
            // The dialog stays open, so the user can try again at once.
            binding.passwordInput.setText("")
            binding.passwordInput.error = context.getString(R.string.password_not_matched)
        }
    }
}
