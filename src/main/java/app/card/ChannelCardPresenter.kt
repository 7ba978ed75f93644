/*
 * Leanback calls onCreateViewHolder to inflate a focusable card, then onBindViewHolder for each
 * item, which sizes the picture and the name and fills them from a LiveChannelModel. Focus drives
 * the selected state of the icon, border and name together, and a click passes the bound model to
 * onCardClick. Items of other types are resized but get no new content or click listener.
 */
package app.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.device.ImageUtils
import app.ui.binding.ChannelCardBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.nio.smart.skyvip.R

/**
 * Leanback presenter for the channel grid of Live TV and catch-up ([isCatchup]): a channel card
 * whose picture is sized to [cardWidth] x [cardHeight] pixels, bound as the home channel cards are.
 */
class ChannelCardPresenter(
    val isCatchup: Boolean,
    private val cardWidth: Float,
    private val cardHeight: Float,
    private val onCardClick: (BaseModel) -> Unit
) : Presenter() {

    /**
     * Keeps the view binding, so each bind reaches the child views without lookups.
     */
    class CardViewHolder(val binding: ChannelCardBinding) : ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ChannelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Selection follows focus, so D-pad navigation highlights the focused card.
        binding.root.setOnFocusChangeListener { _, hasFocus -> setCardSelected(binding, hasFocus) }
        /**
         * Both focus flags are set so the card can take focus in D-pad and in touch mode, which
         * the focus listener needs in order to fire.
         */
        binding.root.isFocusable = true
        binding.root.isFocusableInTouchMode = true
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val binding = (viewHolder as CardViewHolder).binding
        // Assumes the picture is the root's first child; if the layout order changes, the wrong
        // view is resized.
        val picture = binding.root.getChildAt(0)
        // toInt truncates the Float sizes, so a cardWidth of 212.7 gives 212 pixels; the name gets
        // the same width and lines up with the picture.
        picture.layoutParams = picture.layoutParams.apply { width = cardWidth.toInt(); height = cardHeight.toInt() }
        binding.channelName.layoutParams = binding.channelName.layoutParams.apply { width = cardWidth.toInt() }
        if (item is LiveChannelModel) {
            // Both lock views follow the flag on every bind, so a reused card keeps no old lock.
            binding.lockOverlay.visibility = if (item.parental_control) View.VISIBLE else View.GONE
            binding.lockIcon.visibility = if (item.parental_control) View.VISIBLE else View.GONE
            ImageUtils.loadImage(binding.channelIcon, item.stream_icon, R.drawable.pholder_livetv_card)
            binding.channelName.text = item.name
            // The listener is set again on every bind and captures this item, so a recycled card
            // opens the channel it shows now.
            binding.root.setOnClickListener { onCardClick(item) }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
    }

    /**
     * Sets the selected state of all three views at once, so their selected styling changes
     * together.
     */
    private fun setCardSelected(binding: ChannelCardBinding, selected: Boolean) {
        binding.channelIcon.isSelected = selected
        binding.border.isSelected = selected
        binding.channelName.isSelected = selected
    }
}
