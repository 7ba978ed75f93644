/*
 * Binds watch-history pairs (a HistoryModel with a VodModel or SeriesModel) to
 * HistoryMoviesCardView cards in a Leanback row. Cards are created as a wrapper subclass whose
 * setSelected override calls the presenter's setCardSelected. Focus therefore flows from the focus
 * listener, to isSelected, to the presenter, and then to the card's own selection handling.
 */
package com.valnonix.dashboard.movies.presenter

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import ui.cards.HistoryMoviesCardView

class HistoryMoviesPresenter(
    private val onCardClick: (Any) -> Unit
) : Presenter() {

    private lateinit var context: Context

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder?,
        item: Any?
    ) {
        // A null viewHolder, or a view of another type, makes this cast throw.
        val cardView = viewHolder?.view as HistoryMoviesCardView

        // A pair whose second element is neither model is not bound, yet it still gets a click
        // listener below.
        if (item is Pair<*, *> && item.second is VodModel) {
            cardView.bindVod(item as Pair<HistoryModel, VodModel>)
        } else if (item is Pair<*, *>) {
            if (item.second is SeriesModel) {
                cardView.bindSeries(item as Pair<HistoryModel, SeriesModel>)
            }
        }

        // The click callback receives the whole pair.
        if (item != null) {
            cardView.setOnClickListener {
                onCardClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        context = parent.context
        // The wrapper keeps a reference to this presenter so that its setSelected override can
        // call setCardSelected.
        val cardView = HistoryMoviesCardViewWrapper(parent, this, context)
        
        // Add focus change listener
        cardView.setOnFocusChangeListener { _, cardSelected -> 
            cardView.isSelected = cardSelected
        }
        
        // Make card focusable
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        
        // Initialize selection state
        setCardSelected(cardView, false)
        
        return Presenter.ViewHolder(cardView)
    }

    /**
     * Nothing is released on unbind, so the click listener stays attached until the next bind
     * replaces it.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        // Not used
    }

    // Call this when a card's focus (selection) state changes
    fun setCardSelected(cardView: HistoryMoviesCardView, selected: Boolean) {
        cardView.setCardSelected(selected)
    }

    // Custom wrapper to handle selection and pass to presenter
    class HistoryMoviesCardViewWrapper(
        group: ViewGroup,
        private val presenter: HistoryMoviesPresenter,
        context: Context
    ) : HistoryMoviesCardView(context, group) {
        /**
         * The presenter updates the card's visuals first, and then the framework's selected state
         * is set through super.
         */
        override fun setSelected(selected: Boolean) {
            presenter.setCardSelected(this, selected)
            super.setSelected(selected)
        }
    }
}
