package app.flags

import app.settings3.SettingsState

/**
 * A flag update for SettingsStore.updateTileSettings: [kind] names the flag, [value] is its new
 * state. Kind 1 is the stick-mute switch (SettingsToggleLambda builds it for the stick mute row).
 */
class FlagToggleLambda(val kind: Int) : (SettingsState) -> SettingsState {
    @JvmField
    var value: Boolean = false

    override fun invoke(state: SettingsState): SettingsState = when (kind) {
        1 -> state.copy(stickMute = value)
        else -> throw IllegalArgumentException("No flag for kind $kind")
    }
}
