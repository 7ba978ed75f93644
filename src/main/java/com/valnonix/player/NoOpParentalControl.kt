/*
 * Default completion for parental control updates, and invoking it does nothing.
 */
package com.valnonix.player

object NoOpParentalControl : Function0<Unit> {
    override fun invoke() {}
}
