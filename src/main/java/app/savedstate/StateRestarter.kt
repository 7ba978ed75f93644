/*
 * Wraps one SavedStateRegistry for a registry owner. attach hooks a Recreator and the registry
 * into the owner's lifecycle, performRestore loads a saved Bundle into the registry, and
 * performSave writes it back out. attach needs the lifecycle still INITIALIZED and restore must
 * happen before STARTED, so both belong in the owner's creation path. performRestore attaches
 * first when attach has not run.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner as RegistryOwner

class StateRestarter private constructor(
    private val owner: RegistryOwner,
) {

    val controller: SavedStateRegistry = SavedStateRegistry()

    /**
     * Set by attach, so performRestore attaches only when nothing has attached yet.
     */
    private var registered = false

    fun attach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        controller.performAttach(lifecycle)
        registered = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!registered) {
            attach()
        }
        val lifecycle = owner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        controller.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }

    companion object {

        @JvmStatic
        fun create(owner: RegistryOwner): StateRestarter {
            return StateRestarter(owner)
        }
    }
}
