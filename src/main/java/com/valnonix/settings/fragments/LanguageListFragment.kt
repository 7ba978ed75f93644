/*
 * Lists the languages from stateHolder in an inline adapter and checks the one whose code equals
 * the saved code, or "en" when none is saved. A click saves the new code and recreates the
 * activity so that the new language takes effect; picking the code already saved does nothing.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSelectLanguageBinding
import app.ui.binding.LanguageListFragmentBinding
import app.util.AppPrefs
import app.util.PrefKey
import com.valnonix.base.BaseFragment

/**
 * The app's languages, the current one checked: choosing one saves it and restarts the screen,
 * whose context LocaleManager then wraps in that language; reset goes back to English.
 */
class LanguageListFragment : BaseFragment() {
    private lateinit var binding: LanguageListFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LanguageListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val languages = stateHolder.getLanguages()
        // Read once for each view, so the check marks show the code saved when the screen was
        // built; a change recreates the activity, which rebuilds them.
        val current = AppPrefs.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en")
        binding.languageGrid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = languages.size

            // The holder keeps only the row view, and onBindViewHolder binds it again every time.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemSelectLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = ItemSelectLanguageBinding.bind(holder.itemView)
                row.languageTitle.text = languages[position].languageName
                row.languageTitle.isChecked = languages[position].languageCode == current
                // A language with no code is treated as English.
                row.languageTitle.setOnClickListener { setLanguage(languages[position].languageCode ?: "en") }
            }
        }
        binding.resetButton.setOnClickListener { setLanguage("en") }
        binding.languageGrid.requestFocus()
    }

    private fun setLanguage(code: String) {
        // The same code returns early with no restart; with nothing saved, choosing "en" also does
        // nothing.
        if (code == AppPrefs.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en")) return
        AppPrefs.put(PrefKey.KEY_CURRENT_LANGUAGE_CODE, code)
        // Recreation rebuilds this screen too, and the new view reads the new code.
        requireActivity().recreate()
    }
}
