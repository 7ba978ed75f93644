/*
 * Keeps the older registryOwner property name, hidden from Kotlin source by its deprecation level,
 * and returns the same nearest-ancestor lookup as owner.
 */
package app.savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner as RegistryOwner

@get:Deprecated(
    message = "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
    replaceWith = ReplaceWith("findViewTreeSavedStateRegistryOwner()", "androidx.savedstate.findViewTreeSavedStateRegistryOwner"),
    level = DeprecationLevel.HIDDEN,
)
public val View.registryOwner: RegistryOwner?
    get() = owner
