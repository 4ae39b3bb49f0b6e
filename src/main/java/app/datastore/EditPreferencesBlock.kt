/*
 * Runs a suspending edit block in one of two ways: on the given preferences, then locking the
 * block's result against changes, or on an unlocked copy that edit returns.
 */
package app.datastore

import java.util.concurrent.atomic.AtomicBoolean

class EditPreferencesBlock(private val block: suspend (MutablePreferences) -> MutablePreferences) {

    suspend fun commit(prefs: MutablePreferences): MutablePreferences {
        val result = block(prefs)
        // Once this is set, set and remove on the returned object throw.
        result.mutationGuard.set(true)
        return result
    }

    suspend fun edit(current: MutablePreferences): MutablePreferences {
        val edit = MutablePreferences(values = LinkedHashMap(current.asMap()), initialMutation = false)
        block(edit) // Apply modifications (return value unused)
        return edit // Return the mutated snapshot
    }
}
