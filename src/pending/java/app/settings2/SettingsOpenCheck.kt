/*
 * Reports, when invoked, whether the app's navigation currently shows the Settings screen.
 */
package app.settings2

import app.navigation.FeatureFlags
import app.navigation.Screen

object SettingsOpenCheck : () -> Boolean {
    override fun invoke(): Boolean =
        FeatureFlags.instance.navigation().currentScreen() == Screen.Settings
}
