/*
 * Shared do-nothing callback for places that require a no-argument action.
 */
package com.valnonix.player

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
