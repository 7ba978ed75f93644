package com.valnonix.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.player.MediaPlayer
import app.util.AppPrefs
import app.util.PrefKey
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Catalogue
import com.valnonix.FetchDataActivity
import com.valnonix.dashboard.DashboardActivity
import com.valnonix.search.SearchAdapter
import com.valnonix.search.SearchFragment
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import dialogs.ParentalControlDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.valnonix.settings.fragments.ParentalControlCategoryListFragment
import com.valnonix.settings.fragments.ParentalControlChangePasswordFragment
import com.valnonix.settings.fragments.ParentalControlSelectOptionFragment
import com.valnonix.settings.fragments.ParentalControl_SetPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    companion object { @JvmStatic @BeforeClass fun server() { AppHost.startServer() } }

    /**
     * stopKoin clears Koin's global context after each test, so nothing one test registers is
     * still in place for the next.
     */
    @After fun tearDown() = stopKoin()

    private lateinit var settings: SettingFragment

    /**
     * The row index picks the setting as these tests use it: 0 refresh data, 1 parental control, 2
     * preview audio, 3 clear cache, 4 language.
     */
    private fun open(row: Int): Fragment {
        settings = Catalogue.open<SettingFragment>(R.id.cllSettingsView)
        settings.requireView().findViewById<RecyclerView>(R.id.vgvSetting).clickAt(row)
        // The child fragment and its view may come only after the click, so the test fails here,
        // and not at the !! in current(), if no view arrives in the container.
        assertTrue(AppHost.runUntil { settings.childFragmentManager.findFragmentById(R.id.fragmentSetting)?.view != null })
        return current()
    }

    private fun current() = settings.childFragmentManager.findFragmentById(R.id.fragmentSetting)!!

    private fun RecyclerView.laidOut(rows: Int) = apply {
        AppHost.runUntil { adapter!!.itemCount >= rows }
        // An exact 800 by 800 measure and layout makes the list bind view holders for the rows
        // that fit; without it findViewHolderForAdapterPosition would give null.
        measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 800, 800)
    }

    private fun RecyclerView.clickAt(position: Int, id: Int = View.NO_ID) {
        // For clickAt(1), the list first needs at least two items; then row 1 itself is clicked,
        // or the child with the given id, as the language test does with txtLanguageTitle.
        laidOut(position + 1).findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == View.NO_ID) it else it.findViewById(id) }.performClick()
    }

    private fun RecyclerView.clickOn(category: String, long: Boolean = false) {
        // Only rows already laid out as children are searched, and first throws
        // NoSuchElementException when no row's category label matches.
        val row = (0 until laidOut(1).childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.txtPCCategoryName).text == category }
        if (long) row.performLongClick() else row.performClick()
    }

    /**
     * Sets the text directly, with no key events, so only code that reads the field's text sees
     * it.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test fun parentalControlSetsAPinOnlyWhenConfirmedAsksForItAndLocksAndHidesCategories() {
        Catalogue.fetch()
        var screen = open(1).requireView()
        // The pin and its confirmation differ, 1234 against 1235, so the submit must leave the
        // stored pin empty.
        screen.type(R.id.edtPCSetPwd, "1234")
        screen.type(R.id.edtPCSetConfirmPwd, "1235")
        screen.findViewById<View>(R.id.btnPCSetPwdSubmit).performClick()
        assertEquals("", AppPrefs.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD))
        screen.type(R.id.edtPCSetConfirmPwd, "1234")
        screen.findViewById<View>(R.id.btnPCSetPwdSubmit).performClick()
        assertEquals("1234", AppPrefs.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD))
        assertTrue(AppHost.runUntil { current() is ParentalControlSelectOptionFragment })

        // With a pin now stored, the same row opens the pin entry screen (edtPCPwd) instead of the
        // set password screen.
        screen = open(1).requireView()
        screen.type(R.id.edtPCPwd, "0000")
        screen.findViewById<View>(R.id.btnPCPwdSubmit).performClick()
        // Idling the main looper runs any screen change that the wrong pin posted, so the
        // assertFalse cannot pass merely because that change had not run yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(current() is ParentalControlSelectOptionFragment)
        screen.type(R.id.edtPCPwd, "1234")
        screen.findViewById<View>(R.id.btnPCPwdSubmit).performClick()
        assertTrue(AppHost.runUntil { current() is ParentalControlSelectOptionFragment })

        current().requireView().findViewById<View>(R.id.btnOptionChangePwd).performClick()
        assertTrue(AppHost.runUntil { current() is ParentalControlChangePasswordFragment })
        screen = current().requireView()
        screen.type(R.id.edtOldPwd, "1234")
        screen.type(R.id.edtNewPwd, "5678")
        // 5679 does not match the new pin 5678, so the stored pin must stay 1234 until the
        // confirmation is corrected.
        screen.type(R.id.edtConfirmNewPwd, "5679")
        screen.findViewById<View>(R.id.btnChangePwdSubmit).performClick()
        assertEquals("1234", AppPrefs.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD))
        screen.type(R.id.edtConfirmNewPwd, "5678")
        screen.findViewById<View>(R.id.btnChangePwdSubmit).performClick()
        assertEquals("5678", AppPrefs.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD))

        assertTrue(AppHost.runUntil { current() is ParentalControlSelectOptionFragment })
        current().requireView().findViewById<View>(R.id.btnOptionLoadCategory).performClick()
        assertTrue(AppHost.runUntil { current() is ParentalControlCategoryListFragment })
        screen = current().requireView()
        screen.findViewById<View>(R.id.tabMovie).performClick()
        val movies = screen.findViewById<RecyclerView>(R.id.vgvPCMovie)
        assertTrue(AppHost.runUntil { movies.adapter?.itemCount == 3 })
        // A click locks Action and a long click hides Drama, which the database check below
        // confirms through the parental_control and hidden flags.
        movies.clickOn("Action")
        movies.clickOn("Drama", long = true)
        // both changes have reached the database
        var categories: List<VodModel>? = null
        assertTrue(AppHost.runUntil {
            PurpleSDK.db.vod().searchAndSortCategory { categories = it }
            categories.orEmpty().let { c -> c.any { it.category_name == "Action" && it.parental_control } && c.any { it.category_name == "Drama" && it.hidden } }
        })

        // the locked movie asks for the PIN, the hidden ones are found no more
        val search = Catalogue.open<SearchFragment>(R.id.cllSearchView).requireView()
        val results = search.findViewById<RecyclerView>(R.id.hgvSearchList)
        // the live tab's first listing has come in before the movie tab is chosen
        assertTrue(AppHost.runUntil { (results.adapter as SearchAdapter).currentList.isNotEmpty() })
        search.findViewById<View>(R.id.tabMovie).performClick()
        // Items that are not VodModel give null, so a null in the list means the live tab's items
        // are still shown.
        val names = { (results.adapter as SearchAdapter).currentList.map { (it as? VodModel)?.name } }
        // and the movie tab's before the search is typed: each search replaces the list when its answer lands
        assertTrue(AppHost.runUntil { names().let { it.isNotEmpty() && null !in it } })
        search.type(R.id.edtSearch, "r")
        assertTrue(AppHost.runUntil { names() == listOf("Last Train East", "Northern Run", "Paper Rockets") })
        // Row 1 is Northern Run in the list just checked, and opening it must bring up the
        // parental control dialog.
        results.clickAt(1)
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog() is ParentalControlDialog })
    }

    @Test fun parentalControlOpensAgainAfterItsCancel() {
        open(1).requireView().findViewById<View>(R.id.btnPCSetPwdCancel).performClick()
        assertTrue(AppHost.runUntil { settings.childFragmentManager.findFragmentById(R.id.fragmentSetting) == null })
        settings.requireView().findViewById<RecyclerView>(R.id.vgvSetting).clickAt(1)
        assertTrue(AppHost.runUntil { settings.childFragmentManager.findFragmentById(R.id.fragmentSetting) is ParentalControl_SetPasswordFragment })
    }

    @Test fun refreshDataStartsTheDataFetch() {
        val screen = open(0).requireView()
        screen.findViewById<View>(R.id.layoutRefreshAll).performClick()
        val started = shadowOf(settings.requireActivity()).nextStartedActivity
        assertEquals(FetchDataActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("fetch_data")!!.isNotEmpty())
    }

    @Test fun previewAudioSwitchUnmutesThePreview() {
        val screen = open(2).requireView()
        screen.findViewById<View>(R.id.btnPreviewAudio).performClick()
        assertTrue(AppPrefs.getBoolean(PrefKey.KEY_HEADER_PREVIEW_AUDIO))
        // A fresh MediaPlayer is built here, so the volume it applies follows from the saved
        // preference alone and not from the settings screen.
        val preview = MediaPlayer()
        val player = preview.initialize(settings.requireActivity(), StyledPlayerView(settings.requireActivity()))
        preview.applyPreviewVolume()
        assertEquals(1f, player.volume)
        preview.release()
    }

    @Test fun clearCacheEmptiesTheCacheFolder() {
        val screen = open(3).requireView()
        // The file is written before the click, with its folder created first, so the assertion
        // shows that the button deleted something that existed.
        val cached = File(settings.requireContext().cacheDir, "image_manager_disk_cache/poster.0").apply { parentFile!!.mkdirs(); writeText("x") }
        screen.findViewById<View>(R.id.btnClearCache).performClick()
        assertFalse(cached.exists())

        // Back returns from the setting's screen to the list first, then opens the menu
        val dashboard = settings.requireActivity() as DashboardActivity
        dashboard.onBackPressed()
        assertFalse(dashboard.binding.leftMenu.leftMenusShown)
        dashboard.onBackPressed()
        assertTrue(dashboard.binding.leftMenu.leftMenusShown)
    }

    @Test fun choosingALanguageRestartsTheScreenInIt() {
        val screen = open(4).requireView()
        val activity = settings.requireActivity()
        screen.findViewById<RecyclerView>(R.id.vgvChooseLanguage).clickAt(1, id = R.id.txtLanguageTitle)
        assertEquals("fr", AppPrefs.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE))
        // Choosing a language must destroy this activity; the test then expects exactly one
        // resumed DashboardActivity, and single throws when there are none or several.
        assertTrue(AppHost.runUntil { activity.isDestroyed })
        // the dashboard comes back in French: its menu, opened with Back, reads "Paramètres"
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as DashboardActivity
        again.onBackPressed()
        // takeIf gives null when the label is not shown, so a hidden label fails the check instead
        // of passing on its text.
        assertEquals("Paramètres", again.findViewById<TextView>(R.id.txtSettingsMenuLabel).takeIf { it.isShown }?.text)
    }
}
