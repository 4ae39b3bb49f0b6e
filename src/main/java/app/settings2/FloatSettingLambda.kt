package app.settings2

import app.settings3.SettingsState

/**
 * The tile-size update SettingsToggleLambda hands to SettingsStore.updateTileSettings: [id] 1 sets
 * the game tile scale, 2 the system tile scale (the two tile size rows), to [value].
 */
class FloatSettingLambda(val id: Int) : (SettingsState) -> SettingsState {
    @JvmField
    var value: Float = 0f

    override fun invoke(state: SettingsState): SettingsState = when (id) {
        1 -> state.copy(gameTileScale = value)
        2 -> state.copy(systemTileScale = value)
        else -> throw IllegalArgumentException("No tile scale for id $id")
    }
}
