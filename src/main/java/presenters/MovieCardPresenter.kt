/*
 * Leanback presenter that creates focusable movie cards, fills them from VodModel or SeriesModel
 * items and passes clicked items to the constructor callback. A focus change sets the view's
 * selected state, and the overridden setSelected passes it to setCardFocus before the base class
 * runs, so the card's highlight follows focus.
 */
package presenters

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import ui.cards.MoviesCardView

class MovieCardPresenter(private val onCardClick: (Any) -> Unit) : Presenter() {

    class MovieCardView(
        group: ViewGroup,
        private val presenter: MovieCardPresenter,
        context:Context
    ) :
        MoviesCardView(context,group) {

        override fun setSelected(selected: Boolean) {
            presenter.setCardFocus( this, selected )
            super.setSelected(selected)
        }
    }

    /**
     * Assigned in onCreateViewHolder; reading it before any view holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        context = parent.context
        val cardView = MovieCardView(parent,this,context)

        cardView.setOnFocusChangeListener { v, hasFocus ->
            (cardView).isSelected = hasFocus
        }

        // Make sure the card can receive focus
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        // Initially set to not selected
        setCardFocus( cardView, false )
        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // The cast throws if the holder is null or its view is not a MoviesCardView.
        val holder       = viewHolder?.view as MoviesCardView


            // VodModel is checked first; an item of any other type leaves the card's displayed
            // content unchanged.
            if (item is VodModel){
                holder.bindVod(item )
            }else if (item is SeriesModel){
                holder.bindSeries(item )
            }



        // Any non-null item gets a click listener, even one that matched neither model type, and
        // the callback receives it untyped; a null item sets no new listener.
        item?.run {
            holder.setOnClickListener {
                onCardClick(item)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    private fun setCardFocus(card: MoviesCardView, selected: Boolean) {
        card.setCardSelected(selected)
    }
}
