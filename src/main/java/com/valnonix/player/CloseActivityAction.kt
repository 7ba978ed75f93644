/*
 * Wraps a player activity so that invoking it closes that activity.
 */
package com.valnonix.player

class CloseActivityAction(
    private val activity: PlayerActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
