package app.refresh.indicator

import androidx.compose.runtime.mutableStateListOf

/**
 * The keys that currently hold focus away from the screen beneath (an open sheet, a popup, a
 * pressed control), as FocusLocals.spacingLocal provides them. The screens ask before they request
 * focus after a frame, and leave focus alone while any key is active; each asks under its own name.
 * The keys are snapshot state, so a reader in composition follows them.
 */
class ColorTheme {
    private val activeKeys = mutableStateListOf<Any?>()

    /** Marks [key] active or releases it; a key counts once however often it is marked. */
    fun setActive(key: Any?, active: Boolean) {
        if (!active) {
            activeKeys.remove(key)
        } else if (key !in activeKeys) {
            activeKeys.add(key)
        }
    }

    fun isActive(): Boolean = activeKeys.isNotEmpty()

    fun isSet(): Boolean = isActive()

    fun hasFocus(): Boolean = isActive()

    fun isVisible(): Boolean = isActive()

    fun isOpen(): Boolean = isActive()

    fun isFocusBlocked(): Boolean = isActive()
}
