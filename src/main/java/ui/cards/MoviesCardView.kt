/*
 * Leanback card for a movie or series that shows artwork, a title and a parental-control lock,
 * with no progress display. The binding is inflated in init through initView. bindVod or
 * bindSeries then overwrite the image, the title and both lock views for whichever item the card
 * shows.
 */
package ui.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.leanback.widget.BaseCardView
import app.ui.binding.RecentlyAddedVodItemBinding
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import app.device.ImageUtils

open class MoviesCardView(context: Context, val parentView: ViewGroup) :
    BaseCardView(context) {

    private lateinit var binding: RecentlyAddedVodItemBinding

    init {
        initView()
    }

    /**
     * Movies use stream_icon and the movie placeholder. bindSeries differs only in using cover and
     * the series placeholder.
     */
    fun bindVod(item: VodModel) {
        ImageUtils.loadImage(
            binding.ivChannel,
            item.stream_icon,
            R.drawable.pholder_movie_card,
        )
        binding.movieName.text = item.name

        binding.imgPCLock.visibility =
            if (item.parental_control) View.VISIBLE else View.GONE

        binding.lockOverlay.visibility =
            if (item.parental_control) View.VISIBLE else View.GONE
    }

    fun bindSeries(item: SeriesModel) {
        ImageUtils.loadImage(
            binding.ivChannel,
            item.cover,
            R.drawable.pholder_series_card,
        )
        binding.movieName.text = item.name

        binding.imgPCLock.visibility =
            if (item.parental_control) View.VISIBLE else View.GONE

        binding.lockOverlay.visibility =
            if (item.parental_control) View.VISIBLE else View.GONE
    }

    fun initView() {
        // Hides BaseCardView's built-in info area, because the title lives in the inflated layout.
        infoVisibility = GONE

        binding = RecentlyAddedVodItemBinding.inflate(LayoutInflater.from(context), this, true)


        // Clipping frmView to its background outline keeps the artwork inside the background's
        // shape.
        binding.frmView.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.frmView.clipToOutline = true
    }

    /**
     * Sets the image, border and title selected or unselected in one call.
     */
    fun setCardSelected(isSelected: Boolean) {
        binding.ivChannel.isSelected = isSelected
        binding.border.isSelected = isSelected
        binding.movieName.isSelected = isSelected
    }

}
