/*
 * Leanback card that shows a watch-history entry for a movie or a series: artwork, title, a
 * progress bar built from the entry's current and total lengths, the remaining time and a
 * parental-control lock. The view binding is inflated once in init through initView. After that,
 * bindVod and bindSeries can be called repeatedly on the same card. Both bind methods read lengths
 * from the HistoryModel half of the pair and read artwork, name and lock flag from the content
 * half. setCardSelected only changes selection state.
 */
package ui.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.leanback.widget.BaseCardView
import app.ui.binding.VodHistoryCardBinding
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import app.device.ImageUtils
import app.device.formatDurationShort

open class HistoryMoviesCardView(context: Context, val parentView: ViewGroup) : BaseCardView(context) {
    private lateinit var binding: VodHistoryCardBinding

    init {
        initView()
    }

    fun bindVod(item: Pair<HistoryModel, VodModel>) {
        val vodItem = item.second
        val historyModel = item.first
        ImageUtils.loadImage(binding.ivChannel, vodItem.stream_icon, R.drawable.pholder_movie_card)

        // Lengths are stored as strings, and null or non-numeric values become 0, so unreadable
        // lengths show an empty bar. A value beyond Int range gives the bar 0, while the Long
        // parse below still uses the number.
        binding.progressBar.max = historyModel.total_length?.toIntOrNull() ?: 0
        binding.progressBar.progress = historyModel.current_length?.toIntOrNull() ?: 0

        val totalLength = historyModel.total_length?.toLongOrNull() ?: 0L
        val currentLength = historyModel.current_length?.toLongOrNull() ?: 0L
        // For total "5400" and current "1800" this is 3600, which formatDurationShort turns into
        // the argument of R.string.remaining.
        val remaining = totalLength - currentLength

        // The text is written only when current does not exceed total; otherwise the view keeps
        // the text it already had.
        if (remaining >= 0) {
            binding.progressText.text = binding.root.resources.getString(
                R.string.remaining,
                remaining.formatDurationShort()
            )
        }

        binding.movieName.text = vodItem.name

        // The lock icon and the overlay always switch together on the same flag.
        binding.imgPCLock.visibility =
            if (vodItem.parental_control) View.VISIBLE else View.GONE
        binding.lockOverlay.visibility =
            if (vodItem.parental_control) View.VISIBLE else View.GONE
    }

    /**
     * Same steps as bindVod, except that artwork comes from cover and falls back to the series
     * placeholder.
     */
    fun bindSeries(item: Pair<HistoryModel, SeriesModel>) {
        val seriesItem = item.second
        val historyModel = item.first
        ImageUtils.loadImage(binding.ivChannel, seriesItem.cover, R.drawable.pholder_series_card)

        binding.progressBar.max = historyModel.total_length?.toIntOrNull() ?: 0
        binding.progressBar.progress = historyModel.current_length?.toIntOrNull() ?: 0

        val totalLength = historyModel.total_length?.toLongOrNull() ?: 0L
        val currentLength = historyModel.current_length?.toLongOrNull() ?: 0L
        val remaining = totalLength - currentLength

        if (remaining >= 0) {
            binding.progressText.text = binding.root.resources.getString(
                R.string.remaining,
                remaining.formatDurationShort()
            )
        }

        // Like bindVod, this sets the title, so a reused card never keeps a previous item's name.
        binding.movieName.text = seriesItem.name

        binding.imgPCLock.visibility =
            if (seriesItem.parental_control) View.VISIBLE else View.GONE
        binding.lockOverlay.visibility =
            if (seriesItem.parental_control) View.VISIBLE else View.GONE
    }

    fun initView() {
        // Hides BaseCardView's own info area, because the title is shown by the inflated layout.
        infoVisibility = GONE
        // Attached straight into this card. Because binding is lateinit, this must run before any
        // bind method or setCardSelected.
        binding = VodHistoryCardBinding.inflate(LayoutInflater.from(context), this, true)

        // clip the frame to its background outline
        binding.frame.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.frame.clipToOutline = true
    }

    /**
     * Sets one selected state on the image, border and title together.
     */
    fun setCardSelected(isSelected: Boolean) {
        binding.ivChannel.isSelected = isSelected
        binding.border.isSelected = isSelected
        binding.movieName.isSelected = isSelected
    }
}
