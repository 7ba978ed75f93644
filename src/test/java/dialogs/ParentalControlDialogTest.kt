package dialogs

import androidx.appcompat.app.AppCompatActivity
import app.util.AppPrefs
import app.util.PrefKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Locked channels, movies and series open only through this dialog, with the PIN saved in the settings. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlDialogTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun acceptsTheSavedPinAndRefusesAnother() {
        AppPrefs.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var unlocked = 0
        val dialog = ParentalControlDialog.Builder().onSuccess { unlocked++ }.show(activity)

        dialog.binding.passwordInput.setText("0000")
        dialog.binding.submitButton.performClick()
        assertEquals(0, unlocked)
        assertTrue(dialog.isShowing)

        dialog.binding.passwordInput.setText("1234")
        dialog.binding.submitButton.performClick()
        assertEquals(1, unlocked)
        assertTrue(!dialog.isShowing)
    }
}
