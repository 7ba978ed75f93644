/*
 * Stores a registry owner in a view tag and reads back the nearest one, checking the view and then
 * each View parent; the result is null when none of them carries the tag.
 */
package app.savedstate

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner as RegistryOwner
import androidx.savedstate.R

@get:JvmName("get")
@set:JvmName("set")
public var View.owner: RegistryOwner?
    get() = generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? RegistryOwner }
        .firstOrNull()
    set(owner) {
        setTag(R.id.view_tree_saved_state_registry_owner, owner)
    }
