/*
 * One button clears the images held in memory, deletes every file and folder inside the cache
 * directory, then confirms with a toast.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentClearCacheBinding
import app.util.showToastRes
import com.bumptech.glide.Glide
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment

/** Empties the app's cache folder (the image cache included) and the images held in memory. */
class ClearCacheFragment : BaseFragment() {
    private lateinit var binding: FragmentClearCacheBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClearCacheBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clearCacheButton.setOnClickListener {
            // clearMemory needs the main thread, which is where this click listener runs.
            Glide.get(requireContext()).clearMemory()
            // listFiles gives null when the folder can't be read, and then nothing is deleted; the
            // cache folder itself is kept.
            requireContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            requireContext().showToastRes(R.string.cache_cleared)
        }
        binding.clearCacheButton.requestFocus()
    }
}
