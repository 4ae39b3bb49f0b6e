package app.settings2

import app.settings3.SettingsState

/**
 * The tile-settings update SettingsToggleLambda hands to SettingsStore.updateTileSettings: [id]
 * names the switch, [value] is its new state. Each id is the one the toggle row of that setting
 * builds (ShowAppNamesRow 0, CollectionsInSystemsRow 1, the hints and haptics rows 2 and 7, the
 * Now rows 3 to 10, UndoCountdownRow 11, IdleMotionRow 12, SystemNamesRow 13, LayoutCompanionRow
 * 14, the battery saver row 16, the playing screen rows 17 and 18, SpotlightVisibleRow 19 and
 * SpotlightDetailsRow 20, whose switch shows the stored art-view flag inverted).
 */
class BooleanSettingLambda(val id: Int) : (SettingsState) -> SettingsState {
    @JvmField
    var value: Boolean = false

    override fun invoke(state: SettingsState): SettingsState = when (id) {
        0 -> state.copy(appNamesVisible = value)
        1 -> state.copy(collectionsInSystems = value)
        2 -> state.copy(hintsVisible = value)
        3 -> state.copy(nowSystemBackgroundVisible = value)
        4 -> state.copy(nowGameRowVisible = value)
        5 -> state.copy(nowLastPlayedTextVisible = value)
        6 -> state.copy(nowSystemLogoVisible = value)
        7 -> state.copy(buttonHaptics = value)
        8 -> state.copy(nowGameCountVisible = value)
        9 -> state.copy(nowLastPlayedVisible = value)
        10 -> state.copy(nowRandomVisible = value)
        11 -> state.copy(undoCountdownVisible = value)
        12 -> state.copy(idleMotion = value)
        13 -> state.copy(systemNamesVisible = value)
        14 -> state.copy(layoutCompanion = value)
        16 -> state.copy(pauseOnBatterySaver = value)
        17 -> state.copy(playingScreenOff = value)
        18 -> state.copy(playingScreenVisible = value)
        19 -> state.copy(spotlightVisible = value)
        20 -> state.copy(spotlightArtView = !value)
        else -> throw IllegalArgumentException("No tile setting for id $id")
    }
}
