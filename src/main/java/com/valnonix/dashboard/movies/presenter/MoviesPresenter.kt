/*
 * Binds VodModel and SeriesModel items to MoviesCardView cards in a Leanback row, resizing each
 * card's first child to the width and height given to the constructor on every bind. Clicks pass
 * the bound item to onCardClick. As in the history presenter, cards are a wrapper subclass whose
 * setSelected override calls setCardSelected, so focus changes reach the card's selection visuals
 * through isSelected.
 */
package com.valnonix.dashboard.movies.presenter

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import ui.cards.MoviesCardView

class MoviesPresenter(
    private val cardWidth: Float,
    private val cardHeight: Float,
    private val onCardClick: (Any) -> Unit
) : Presenter() {

    private lateinit var context: Context

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        val cardView = viewHolder?.view as MoviesCardView
        // The first child is treated as the sized card body. The floats are truncated by toInt, so
        // a width of 180.7 becomes 180 pixels.
        val card = cardView.getChildAt(0)

        // A child without layout params fails here with an explicit NullPointerException instead
        // of at the field writes below.
        val cardLayoutParams = card.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        cardLayoutParams.width = cardWidth.toInt()
        cardLayoutParams.height = cardHeight.toInt()
        // Reassigning layoutParams, rather than only changing the fields, makes the view pick up
        // the new size.
        card.layoutParams = cardLayoutParams

        // Items of any other type are left unbound but, when non-null, still receive the click
        // listener.
        when (item) {
            is VodModel -> {
                cardView.bindVod(item)
            }

            is SeriesModel -> {
                cardView.bindSeries(item)
            }
        }
        if (item != null) {
            cardView.setOnClickListener {
                onCardClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        context = parent.context
        // Passing this presenter lets the wrapper forward selection changes to setCardSelected.
        val cardView = MoviesCardViewWrapper(parent, this, context)

        // Add focus change listener
        cardView.setOnFocusChangeListener { _, hasFocus ->
            cardView.isSelected = hasFocus
        }

        // Make card focusable
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        // Initialize selection state
        setCardSelected(cardView, false)

        return Presenter.ViewHolder(cardView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        // Not used
    }

    // Call this when a card's focus (selection) state changes
    fun setCardSelected(cardView: MoviesCardView, selected: Boolean) {
        cardView.setCardSelected(selected)
    }

    // Custom wrapper to handle selection and pass to presenter
    class MoviesCardViewWrapper(
        group: ViewGroup,
        private val presenter: MoviesPresenter,
        context: Context
    ) : MoviesCardView(context, group) {

        /**
         * The presenter updates the card's visuals first, and then super records the framework's
         * selected state.
         */
        override fun setSelected(selected: Boolean) {
            presenter.setCardSelected(this, selected)
            super.setSelected(selected)
        }
    }
}
