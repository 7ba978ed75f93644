/*
 * Leanback card for a live channel that shows a logo with a placeholder, the channel name and a
 * parental-control lock. Its binding is inflated once in init, so bindChannel can rebind the same
 * card.
 */
package ui.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseCardView
import app.ui.binding.LiveTvItemBinding
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import app.device.ImageUtils

open class HomeChannelCardView(context: Context, val parentView: ViewGroup) : BaseCardView(context) {
    private lateinit var binding: LiveTvItemBinding
    init {
        initView()
    }

    fun bindChannel(item: LiveChannelModel) {
        // The overlay and lock icon follow the same flag, and both are set on every bind, so a
        // reused card drops an earlier lock.
        binding.lockOverlay.visibility = if (item.parental_control) View.VISIBLE else View.GONE
        binding.imgPCLock.visibility = if (item.parental_control) View.VISIBLE else View.GONE
        ImageUtils.loadImage(
            binding.ivChannel,
            item.stream_icon,
            R.drawable.pholder_livetv_card,
        )

        binding.channelName.text = item.name
    }

    fun initView() {
        infoVisibility = GONE
        // Inflated straight into this card. Because binding is lateinit, this must run before
        // bindChannel or setCardSelected.
        binding = LiveTvItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setCardSelected(isSelected: Boolean) {
        binding.ivChannel.isSelected = isSelected
        binding.borderView.isSelected = isSelected
        binding.channelName.isSelected = isSelected
    }
}
