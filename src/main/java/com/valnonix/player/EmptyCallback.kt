/*
 * Supplies a callback that does nothing when it is invoked.
 */
package com.valnonix.player

object EmptyCallback : Function0<Unit> {
    override fun invoke() {}
}
