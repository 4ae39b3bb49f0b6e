package ui.frontend

import androidx.navigation.NavBackStackEntry

/**
 * Index 0 clears "startReorder" in the saved state; any other index returns the entry's
 * SavedStateHandle. entry must be assigned before invoke.
 */
class NavEntryAction(private val index: Int) : Function0<Any?> {
    lateinit var entry: NavBackStackEntry

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                entry.savedStateHandle.set<Any>("startReorder", null)
                return Unit
            }
            else -> {
                // Creates the entry's SavedStateHandle once the entry is attached and alive
                // (the library getter, which throws while the entry is not yet CREATED or once it is destroyed)
                return entry.savedStateHandle
            }
        }
    }
}
