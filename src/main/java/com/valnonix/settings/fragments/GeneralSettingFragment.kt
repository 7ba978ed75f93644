/*
 * Binds two checkable rows to boolean preferences through one helper, which reads the saved value
 * (or the given default) and writes the new state after every click.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import app.ui.binding.GeneralSettingBinding
import app.util.AppPrefs
import app.util.PrefKey
import com.valnonix.base.BaseFragment

/** The preview switches: sound in the previews (off by default) and the previews themselves (on by default). */
class GeneralSettingFragment : BaseFragment() {
    private lateinit var binding: GeneralSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GeneralSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPreviewAudio.switches(PrefKey.KEY_HEADER_PREVIEW_AUDIO, false)
        binding.btnPreviewVideo.switches(PrefKey.KEY_HEADER_PREVIEW_VIDEO, true)
        binding.btnPreviewAudio.requestFocus()
    }

    /**
     * The default applies only while the key has never been written; after the first click the
     * stored value wins.
     */
    private fun CheckedTextView.switches(key: String, default: Boolean) {
        isChecked = AppPrefs.getBoolean(key, default)
        setOnClickListener {
            // toggle flips isChecked before the save, so the stored value is the new state.
            toggle()
            AppPrefs.put(key, isChecked)
        }
    }
}
