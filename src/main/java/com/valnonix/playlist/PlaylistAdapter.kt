/*
 * Binds a list of saved playlist connections into rows and forwards row taps to the two callbacks
 * passed to the constructor. The backing list is the caller's own ArrayList; `removeItem` changes
 * it and notifies the adapter, so the caller and the adapter see the same contents. Each bound row
 * shows a title, an icon, and the connection URL with everything after the scheme replaced by
 * asterisks.
 */
package com.valnonix.playlist

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.StringUtils
import app.ui.binding.RowPlaylistBinding
import com.bumptech.glide.Glide
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

/**
 * `activity` is only used to read string resources, and `playlist` is held by reference rather
 * than copied.
 */
class PlaylistAdapter(
    private val activity: Activity,
    private val showDetails: Boolean,
    private val playlist: ArrayList<ConnectionInfoModel>,
    private val onPlaylistClickListener: (ConnectionInfoModel) -> Unit,
    private val onDeleteClickListener: (ConnectionInfoModel) -> Unit
) : RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder>() {

    override fun getItemCount(): Int {
        return playlist.size
    }

    override fun onBindViewHolder(holder: PlaylistHolder, position: Int) {
        holder.bind(position, playlist[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistHolder {
        return PlaylistHolder(
            RowPlaylistBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class PlaylistHolder(val binding: RowPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every call re-sets the icon, title and click listeners, because RecyclerView reuses
         * holders across positions.
         */
        fun bind(position: Int, dataModel: ConnectionInfoModel) {

            if (showDetails) {
                hideDetails()
            }
            Glide.with(binding.playlistIcon).asDrawable()
                .load(com.nio.smart.skyvip.R.drawable.ic_cube_fill)
                .into(binding.playlistIcon)

            // Without a playlist name, show the playlist type instead
            binding.typeText.text =
                if (StringUtils.isEmpty(dataModel.playlistName) && !StringUtils.isEmpty(dataModel.loginCode)) {
                    // The type label replaces the name only when `playlistName` is empty and
                    // `loginCode` is not; otherwise `playlistName` is shown even if it is empty.
                    if (dataModel.playlistType == PSPlaylistType.M3U)
                        activity.resources.getString(R.string.M3U)
                    else activity.resources.getString(R.string.xstream)
                } else {
                    dataModel.playlistName
                }

            // If `domainUrl` is empty, `urlText` is not assigned, so it keeps whatever text the
            // reused holder last had.
            if (!StringUtils.isEmpty(dataModel.domainUrl)) {
                val host = dataModel.domainUrl?.split("//")
                if (!host.isNullOrEmpty() && host.size > 1) {
                    // Mask everything after the scheme with asterisks
                    var hideText = host[1]
                    // Every character is replaced wherever it occurs, so the mask keeps the
                    // length: "abc.tv:80" becomes nine asterisks.
                    for (i in host[1]) {
                        hideText = hideText.replace(i.toString(), "*")
                    }
                    binding.urlText.text = host[0] + "//" + hideText
                } else {
                    binding.urlText.text = StringUtils.toSafeString(dataModel.domainUrl)
                }
            }

            binding.rowLayout.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so the
                // right item is used after earlier rows are removed.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onPlaylistClickListener(playlist[it]) }
            }
            binding.editIcon.setOnClickListener {
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onDeleteClickListener(playlist[it]) }
            }
        }

        fun hideDetails() {

        }
    }

    /**
     * Uses `indexOf` (equality) to find the row and does nothing if the model is absent. Returns
     * the remaining count, so the caller can detect an empty list.
     */
    fun removeItem(model: ConnectionInfoModel?): Int {
        val index = playlist.indexOf(model)
        if (index != -1 && playlist.size > index) {
            playlist.removeAt(index)
            notifyItemRemoved(index)
        }
        return playlist.size
    }
}
