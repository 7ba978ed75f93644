/*
 * A D-pad driven dialog that lets the user choose audio, video and text tracks for an ExoPlayer
 * DefaultTrackSelector. The companion factories build an instance and call configure, which stores
 * one TrackData per supported renderer in rendererData and its type in tabTrackTypes, both keyed
 * by tab position. onCreateView shows up to three tab labels. Focusing a tab loads that tab's
 * TrackData into the single shared TrackSelectionView. A change made in that view is written back
 * to the TrackData and fires clickListener; in createForTrackSelector that listener rebuilds the
 * selector parameters and dismisses the dialog. Because configure fills the data that the view
 * reads, it must run before the dialog is shown.
 */
package com.valnonix.utils.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.content.DialogInterface.OnDismissListener
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.util.FusionLogger
import com.valnonix.models.TrackData
import com.valnonix.views.TrackSelectionView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.util.Assertions
import com.nio.smart.skyvip.R

/** Dialog to select tracks. */
class TrackSelectionDialog : DialogFragment() {
    /**
     * These are the three tab labels, in tab order. They are assigned in onCreateView and are
     * lateinit, so reading them earlier throws.
     */
    private lateinit var text_track_type: TextView
    private lateinit var text_track_type2: TextView
    private lateinit var text_track_type3: TextView



    fun getTextTrackType(): TextView {
        return text_track_type
    }

    fun getTextTrackType2(): TextView {
        return text_track_type2
    }

    fun getTextTrackType3(): TextView {
        return text_track_type3
    }
    /**
     * One view serves every tab, and showTrackSelection reinitialises it whenever a tab gains
     * focus.
     */
    private lateinit var trackSelection1: TrackSelectionView

    /**
     * Set in onCreateDialog, which DialogFragment calls before onCreateView. onCreateView
     * dereferences it with !! to attach the key listener.
     */
    var alertDialog: AppCompatDialog? = null

    fun getTrackSelectionView(): TrackSelectionView {
        return trackSelection1
    }

    var selectedTab = 0

    /**
     * Keys are tab positions, not renderer indexes, and only supported renderers get an entry. For
     * example, renderers video(0), audio(1), metadata(2) and text(3) give keys 0, 1 and 2, holding
     * renderers 0, 1 and 3.
     */
    val rendererData = SparseArray<TrackData>()

    /**
     * Kept in step with rendererData: element k is the track type of tab k, and it is used for the
     * tab titles.
     */
    val tabTrackTypes = ArrayList<@C.TrackType Int>()
    /**
     * Called with BUTTON_POSITIVE on every change reported by the track view. It is required there
     * through !!, so configure must have set it.
     */
    var clickListener: DialogInterface.OnClickListener? = null

    /** Dismiss listener for when the dialog is dismissed. */
    var dismissListener: DialogInterface.OnDismissListener? = null

    // Dismiss the dialog after 10 seconds.
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Running this task dismisses alertDialog. scheduleAutoDismiss re-arms it.
     */
    private val dismissTask = Runnable { dismissDialog() }

    init {
        // The retained instance keeps rendererData and the listeners across configuration changes;
        // configure sets them only in fields, never in a Bundle.
        setRetainInstance(true)
    }

    fun setTextTrackType(textTrackType: TextView) {
        this.text_track_type = textTrackType
    }

    fun setTextTrackType2(textTrackType2: TextView) {
        this.text_track_type2 = textTrackType2
    }

    fun setTextTrackType3(textTrackType3: TextView) {
        this.text_track_type3 = textTrackType3
    }

    fun setTrackSelectionView(trackSelectionView: TrackSelectionView) {
        this.trackSelection1 = trackSelectionView
    }

    /**
     * Remembers the tab that held focus when D-pad right moved into the track list, so that D-pad
     * left can return to it.
     */
    var focusedView: View? = null

    /**
     * Returns whether the renderer is disabled.
     *
     * @param rendererIndex The renderer index.
     * @return Whether the renderer is disabled.
     */
    fun isRendererDisabled(rendererIndex: Int): Boolean {
        // The argument is a tab key. An absent key, including the -1 that applySelection uses for
        // unsupported renderers, reads as not disabled.
        val trackData = rendererData[rendererIndex]
        return trackData != null && trackData.isDisabled
    }

    /**
     * Returns the current selection overrides for the specified renderer.
     *
     * @param rendererIndex The renderer index.
     * @return The current selection overrides for this renderer.
     */
    fun getOverrides(rendererIndex: Int): List<DefaultTrackSelector.SelectionOverride> {
        val trackData = rendererData[rendererIndex]
        // An absent key yields no overrides, so applySelection sets no override for that renderer.
        return if (trackData == null) emptyList() else trackData.overrides
    }

    companion object Helper {
        /**
         * The caller's listeners are used as given, so applying the chosen tracks is left to
         * onClickListener.
         */
        fun createDialog(
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
            initialParameters: DefaultTrackSelector.Parameters,
            allowAdaptiveSelections: Boolean,
            allowMultipleOverrides: Boolean,
            onClickListener: OnClickListener,
            onDismissListener: OnDismissListener
        ): TrackSelectionDialog {
            val dialog = TrackSelectionDialog()
            dialog.configure(
                mappedTrackInfo,
                initialParameters,
                allowAdaptiveSelections,
                allowMultipleOverrides,
                onClickListener,
                onDismissListener
            )
            return dialog
        }

        fun createForTrackSelector(
            trackSelector: DefaultTrackSelector,
            onDismissListener: OnDismissListener
        ): TrackSelectionDialog {
            // Throws if the selector has no mapped track info yet; hasSelectableTracks can be
            // checked first.
            val mappedTrackInfo =
                Assertions.checkNotNull(trackSelector.currentMappedTrackInfo)

            val dialog = TrackSelectionDialog()
            // applySelection builds on this snapshot taken at creation, not on the selector's
            // parameters at click time.
            val parameters = trackSelector.parameters

            dialog.configure(
                mappedTrackInfo,
                parameters,
                true, /* allowAdaptiveSelections= */
                false,  /* allowMultipleOverrides= */
                { dialogInterface: DialogInterface, i: Int ->
                    applySelection(
                        parameters, mappedTrackInfo, dialog,
                        trackSelector, dialogInterface, i
                    )
                },
                onDismissListener
            )
            return dialog
        }

        private fun applySelection(
            oldParameters: DefaultTrackSelector.Parameters,
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
            dialog: TrackSelectionDialog,
            trackSelector: DefaultTrackSelector,
            dialogInterface: DialogInterface,
            i: Int
        ) {
            val builder = oldParameters.buildUpon()

            // rendererData is keyed by tab position, so the tab key of each supported renderer is
            // counted here in the same order configure assigns it; other renderers get no key.
            var tabIndex = 0
            for (i1 in 0 until mappedTrackInfo.rendererCount) {
                // For renderers [video, audio, metadata, text] this yields the tab keys 0, 1, -1
                // and 2.
                val tabKey = if (isRendererSupported(mappedTrackInfo, i1)) tabIndex++ else -1
                // Every renderer's overrides are cleared and its disabled flag rewritten. A
                // renderer without a tab override therefore returns to default selection, and
                // unsupported ones end up enabled.
                builder
                    .clearSelectionOverrides( /* rendererIndex= */i1)
                    .setRendererDisabled(
                        i1,
                        dialog.isRendererDisabled(tabKey)
                    )
                val overrides = dialog.getOverrides(tabKey)
                // Only the first override is applied, and this factory configures the dialog with
                // allowMultipleOverrides false.
                if (overrides.isNotEmpty()) {
                    builder.setSelectionOverride(
                        /* rendererIndex= */
                        i1,
                        mappedTrackInfo.getTrackGroups( /* rendererIndex= */i1),  /* override= */
                        overrides[0]
                    )
                }
            }

            FusionLogger.error("createForTrackSelector:  builder=$builder")
            trackSelector.setParameters(builder)
            // dismissAllowingStateLoss still dismisses if the activity state has already been
            // saved.
            dialog.dismissAllowingStateLoss()
        }

        fun hasSelectableTracks(trackSelector: DefaultTrackSelector): Boolean {
            val trackInfo = trackSelector.currentMappedTrackInfo
            // False while the selector has no mapped track info.
            return trackInfo != null && hasSelectableRenderers(trackInfo)
        }

        fun hasSelectableRenderers(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Boolean {
            // Returns as soon as one renderer qualifies, and false when rendererCount is 0.
            for (i in 0 until mappedTrackInfo.rendererCount) {
                if (isRendererSupported(mappedTrackInfo, i)) {
                    return true
                }
            }
            return false
        }

        private fun isRendererSupported(
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int
        ): Boolean {
            val rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            // A renderer with no track groups gets no tab, whatever its type.
            if (rendererTrackGroups.length == 0) {
                return false
            }

            return isSupportedRendererType(mappedTrackInfo.getRendererType(rendererIndex))
        }

        fun isSupportedRendererType(trackType: Int): Boolean {
            return trackType == C.TRACK_TYPE_AUDIO ||
                    trackType == C.TRACK_TYPE_VIDEO ||
                    trackType == C.TRACK_TYPE_TEXT
        }

        /**
         * Only audio, video and text are named. configure records only those types, so other types
         * reaching this method throw.
         */
        private fun getTrackTypeTitle(resources: Resources, trackType: @C.TrackType Int): String {
            return when (trackType) {
                C.TRACK_TYPE_AUDIO -> resources.getString(R.string.exo_track_selection_title_audio)
                C.TRACK_TYPE_VIDEO -> resources.getString(R.string.exo_track_selection_title_video)
                C.TRACK_TYPE_TEXT -> resources.getString(R.string.exo_track_selection_title_text)
                else -> throw IllegalArgumentException()
            }
        }
    }

    /**
     * Called once by each factory, before the dialog is shown.
     */
    private fun configure(
        mappedTrackInfo: MappedTrackInfo,
        initialParameters: DefaultTrackSelector.Parameters,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        onClickListener: OnClickListener,
        onDismissListener: OnDismissListener
    ) {
        clickListener = onClickListener
        dismissListener = onDismissListener
        var trackGroups: TrackGroupArray
        var trackSelectionData: TrackData

        var index = 0
        for (i in 0 until mappedTrackInfo.rendererCount) {
            // Groups are read for every renderer but used only to look up the existing override of
            // supported ones.
            trackGroups = mappedTrackInfo.getTrackGroups(i)
            if (Helper.isRendererSupported(mappedTrackInfo, i)) {
                val trackType = mappedTrackInfo.getRendererType(i)
                // Each tab starts from the current state in initialParameters: the renderer's
                // disabled flag and its override for these groups.
                trackSelectionData = TrackData(
                    mappedTrackInfo,
                    i,
                    initialParameters.getRendererDisabled(i),
                    initialParameters.getSelectionOverride(i, trackGroups),
                    allowAdaptiveSelections,
                    allowMultipleOverrides,
                    trackType
                )

                // Save trackSelectionData as the value and index as the key
                rendererData.put(index, trackSelectionData)
                tabTrackTypes.add(trackType)
                // Counts only supported renderers, in the same order that applySelection uses to
                // rebuild tab keys.
                index++
            }
        }


    }

    // Dismiss the dialog
    private fun dismissDialog() {
        // Does nothing if onCreateDialog has not run yet.
        alertDialog?.dismiss()
    }

    // Method to handle the handler logic
    private fun scheduleAutoDismiss() {
        // Removing first means repeated calls push the deadline back to 10000 ms from the latest
        // call instead of stacking tasks.
        handler.removeCallbacks(dismissTask) // Remove previous callback
        handler.postDelayed(dismissTask, 10000) // Schedule new callback
    }


    /**
     * The index is a tab key. Only visible tabs can take focus, and a tab is visible only when its
     * key exists in rendererData.
     */
    private fun showTrackSelection(index: Int) {
        trackSelection1.visibility = View.VISIBLE

        val trackSelectionData = rendererData[index]
        trackSelection1.setShowDisableOption(true)
        trackSelection1.setAllowMultipleOverrides(trackSelectionData.allowMultipleOverrides)
        trackSelection1.setAllowAdaptiveSelections(trackSelectionData.allowAdaptiveSelections)
        // The callback copies the user's choice into the tab's TrackData, where applySelection
        // reads it, and reports it straight away as a positive click. Each change is therefore
        // applied at once rather than waiting for a confirm button.
        trackSelection1.init(
            trackSelectionData.mappedTrackInfo,
            trackSelectionData.rendererIndex,
            trackSelectionData.isDisabled,
            trackSelectionData.overrides,
            null
        ) { isDisabled: Boolean, overrides: List<DefaultTrackSelector.SelectionOverride> ->

            trackSelectionData.isDisabled = isDisabled
            trackSelectionData.overrides = overrides
            clickListener!!.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Kept in alertDialog so that onCreateView can attach the D-pad key listener to it.
        alertDialog = AppCompatDialog(requireActivity(), R.style.ThemeDialog2)
        return alertDialog!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false)

        setTextTrackType(dialogView.findViewById(R.id.text_track_type))
        setTextTrackType2(dialogView.findViewById(R.id.text_track_type2))
        setTextTrackType3(dialogView.findViewById(R.id.text_track_type3))


        setTrackSelectionView(dialogView.findViewById(R.id.recycler_dialog_track))
        val textTrackType = text_track_type

        val llLeft = dialogView.findViewById<LinearLayout>(R.id.llLeft)

        // With n entries in rendererData, the first n labels are shown. For example, two supported
        // renderers show labels 1 and 2 and hide label 3.
        textTrackType.visibility = if (rendererData.size() != 0) View.VISIBLE else View.GONE
        getTextTrackType2().visibility =
            if (rendererData.size() > 1) View.VISIBLE else View.GONE
        getTextTrackType3().visibility =
            if (rendererData.size() > 2) View.VISIBLE else View.GONE

        // Titles follow tabTrackTypes, so label k names the type stored under key k.
        if (rendererData.size() != 0) {
            textTrackType.text =
                Helper.getTrackTypeTitle(resources, tabTrackTypes[0])
            if (rendererData.size() > 1) {
                getTextTrackType2().text =
                    Helper.getTrackTypeTitle(resources, tabTrackTypes[1])
                if (rendererData.size() > 2) {
                    getTextTrackType3().text =
                        Helper.getTrackTypeTitle(resources, tabTrackTypes[2])
                }
            }
        }
        // An event is consumed only when it moves focus between the tab column and the track list;
        // all other keys keep their default handling.
        alertDialog!!.setOnKeyListener { _,
                                         _,
                                         event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Handle the LEFT arrow key
                    if (trackSelection1.hasFocus()) {
                        // If no tab was remembered this returns false and the key is not consumed.
                        return@setOnKeyListener focusedView?.requestFocus() ?: false
                    }
                } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Handle the RIGHT arrow key
                    if (llLeft.hasFocus()) {
                        // The tab is saved before focus leaves the tab column, so that D-pad left
                        // can restore it.
                        focusedView = llLeft.findFocus()
                        return@setOnKeyListener requestCheckedFocus()
                    }
                }
            }
            return@setOnKeyListener false
        }

        // Set focus behavior for each TextView
        textTrackType.setOnFocusChangeListener { view, hasFocus ->
            view?.post {
                // The work is posted to run after the focus change. The selected state mirrors
                // focus for styling, and gaining focus loads that tab into the shared view.
                view.isSelected = hasFocus
                if (hasFocus) {
                    showTrackSelection(0)
                }
            }
        }

        text_track_type2.setOnFocusChangeListener { view, hasFocus ->
            view?.post {
                view.isSelected = hasFocus
                if (hasFocus) {
                    // Label 2 maps to key 1 and label 3 to key 2, matching the order in which
                    // configure filled rendererData.
                    showTrackSelection(1)
                }
            }
        }

        text_track_type3.setOnFocusChangeListener { view, hasFocus ->
            view?.post {
                view.isSelected = hasFocus
                if (hasFocus) {
                    showTrackSelection(2)
                }
            }
        }

        // Initial focus setup
        val requestFocus =
            textTrackType.requestFocus() || text_track_type2.requestFocus() || text_track_type3.requestFocus()

        // Before returning, the || chain has already given focus to the first label that accepts
        // it, and that label's listener loads its tracks.
        return dialogView
    }

    /**
     * Only direct children of the track view are searched, and the first checked CheckedTextView
     * wins. Returning false when none is checked leaves D-pad right unconsumed.
     */
    private fun requestCheckedFocus(): Boolean {
        for (childView in getTrackSelectionView().children) {
            if (childView is CheckedTextView && childView.isChecked) {
                return childView.requestFocus()
            }
        }
        return false
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // The listener is required through !!, so a dialog that never went through configure
        // throws on dismiss.
        dismissListener!!.onDismiss(dialogInterface)
    }
}
