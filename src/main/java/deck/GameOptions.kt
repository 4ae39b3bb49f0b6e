package deck

import android.content.Context
import app.emulator.RomFolderScanner
import app.launcher.SettingsLoader
import app.systems.SystemCatalog
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication

/** The stage's emulator options (installed apps, cores, a game's file in its source's tree), or null outside this program. */
fun getGameOptions(context: Context): RomFolderScanner? {
    val app = context.applicationContext as? BrirevanApplication ?: return null
    val c = app.generatedComponent() as ApplicationComponentImpl2
    return RomFolderScanner(app, c.settingsLoaderProvider.get() as SettingsLoader, c.secondDao, c.fifthDao,
        c.systemCatalogProvider.get() as SystemCatalog)
}
