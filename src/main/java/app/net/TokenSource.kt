package app.net

import app.launcher.SettingsLoader

/** ScreenScraper's developer login for the account check's request (app.systems2.DispatchAction 8): the settings' own. */
class TokenSource(private val settings: SettingsLoader) {
    val devId: String get() = settings.settings.value.screenScraperDevId
    val devPassword: String get() = settings.settings.value.screenScraperDevPassword
}
