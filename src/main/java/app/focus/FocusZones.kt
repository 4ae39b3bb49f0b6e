package app.focus

import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.JarnSounds

/**
 * The focus zones of a screen, as the tab strip (`app.editor.JarnTabs`) uses them: each tab group
 * registers an owner while it is shown, and the owner whose group last gained focus is the active
 * zone, the one whose tab switches may pull focus to the new tab.
 */
class FocusZones {
    private val owners = ArrayList<Any>()
    private var active: Any? = null

    fun register(owner: Any) {
        owners.add(owner)
    }

    fun unregister(owner: Any) {
        owners.remove(owner)
        if (active === owner) active = null
    }

    fun activate(owner: Any) {
        if (owner in owners) active = owner
    }

    fun isActive(owner: Any): Boolean = active === owner
}

/** The feedback of a tab switch: the design system's tab switch sound. */
class FocusFeedback {
    fun onTabSwitched(sounds: JarnSounds) {
        sounds.tabSwitched()
    }
}

val LocalFocusZones = staticCompositionLocalOf { FocusZones() }

val LocalFocusFeedback = staticCompositionLocalOf { FocusFeedback() }
