package app.settings

import flags.FeatureFlags
import state.SettingsEditor

/**
 * The stage's state store as the stage's controller (app.game.flow.JarnStageController) reaches it:
 * the one editor of the stage's state, [FeatureFlags.editor].
 */
object SettingsHolder {
    @JvmField val store: SettingsEditor = FeatureFlags.editor
}
