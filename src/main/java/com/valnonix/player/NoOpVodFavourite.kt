/*
 * Default completion for VOD favourite updates, and invoking it does nothing.
 */
package com.valnonix.player

object NoOpVodFavourite : Function0<Unit> {
    override fun invoke() {}
}
