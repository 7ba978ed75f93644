/*
 * Shows a list of episodes in a RecyclerView and binds each Episodes item's number, title,
 * shortened plot and poster into a row layout. Lists are supplied through ListAdapter's submitList
 * and diffed with the companion callback, and rows read their data back from currentList. Clicks
 * and focus changes on a row are passed out through the constructor callbacks, so the screen
 * decides what choosing or highlighting an episode does.
 */
package com.valnonix.details.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.Episodes

import app.ui.binding.RowEpisodesBinding

import app.device.ImageUtils
import app.device.NumberUtils
import app.device.StringUtils

class EpisodeAdapter(
    val focusable : Boolean,
    val onEpisodeClick : (Episodes) ->Unit,
    val onEpisodeFocusChange : (Boolean)-> Unit
) : ListAdapter<Episodes , EpisodeAdapter.EpisodeViewHolder>(
    DIFF_INSTANCE
){

    companion object {
        /**
         * When a new list is submitted, ListAdapter runs this callback on a background thread to
         * work out which rows to insert, remove or rebind.
         */
        private val DIFF_INSTANCE = object : DiffUtil.ItemCallback<Episodes>() {
            override fun areItemsTheSame(oldItem: Episodes, newItem: Episodes): Boolean {
                return oldItem == newItem
            }
    
            override fun areContentsTheSame(oldItem: Episodes, newItem: Episodes): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.episode_num == newItem.episode_num &&
                        oldItem.season == newItem.season
            }
        }
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bind(position, currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        return EpisodeViewHolder(
            RowEpisodesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }
    
    inner class EpisodeViewHolder(val binding : RowEpisodesBinding) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(position: Int, episode: Episodes) {
            if (focusable) {
                reset()
            }
            this.binding.let { binding ->

                
                /*episode info binding*/
                   binding.txtEpisodeNo.text = episode.episode_num?.toIntOrNull()?.let { NumberUtils.format(it)
                }
                   binding.txtEpisodeTitle.text = episode.episodeNameTitle
                    binding.txtEpisodeDesc.text = StringUtils.truncate(episode.plot)
                    ImageUtils.loadImage(
                        binding.posterImage,
                        episode.movie_image ,
                        R.drawable.pholder_series_card
                    )
                  
                
                /*episode click and focus listener*/
                binding.rootLayout.setOnFocusChangeListener { view, hasFocus ->
                    view.isSelected = hasFocus
                    onEpisodeFocusChange.invoke(hasFocus)
                }
                
                // The position is looked up at click time, not captured from bind, so clicks stay
                // correct after items move. A holder with no position reports -1 and the click is
                // ignored.
                binding.rootLayout.setOnClickListener { view ->
                    absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onEpisodeClick.invoke(currentList[it]) }
                }
                

            }
        }
        
        
        fun reset() {

        }
    }
}
