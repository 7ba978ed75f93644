/*
 * Leanback presenter that creates focusable channel cards, binds LiveChannelModel items to them
 * and passes clicked items to the constructor callback. A focus change sets the view's selected
 * state, and the overridden setSelected routes that through setCardFocus, so the card's highlight
 * follows focus before the base selection logic runs.
 */
package presenters

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import ui.cards.HomeChannelCardView

class LiveChannelPresenter(
    private val onCardClick: (BaseModel) -> Unit
) : Presenter() {

    class LiveChannelCardView(
        group: ViewGroup,
        private val presenter: LiveChannelPresenter,
        context:Context
    ) :
        HomeChannelCardView(context,group) {

        override fun setSelected(selected: Boolean) {
            presenter.setCardFocus(this, selected)
            super.setSelected(selected)
        }
    }

    /**
     * Assigned in onCreateViewHolder; reading it before the first view holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        context = parent.context
        val cardView = LiveChannelCardView(parent,this, context)

        cardView.setOnFocusChangeListener { v, hasFocus ->
            (cardView).isSelected = hasFocus
        }

        // Make sure the card can receive focus
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true

        // Initially set to not selected
        setCardFocus(cardView, false)
        return Presenter.ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        // The cast throws if the holder is null or its view is not a HomeChannelCardView.
        val holder       = viewHolder?.view as HomeChannelCardView
        if (item is LiveChannelModel) {
            holder.bindChannel(item)
             // Each bind replaces the click listener, so a recycled card reports the item it
             // currently shows.
             holder.setOnClickListener {
                 onCardClick.invoke(item)
             }
        }

     }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }

    private fun setCardFocus(card: HomeChannelCardView, selected: Boolean) {
        card.setCardSelected(selected)
    }
}
