/*
 * Default completion for series favourite updates, and invoking it does nothing.
 */
package com.valnonix.player

object NoOpSeriesFavourite : Function0<Unit> {
    override fun invoke() {}
}
