package launcher

import android.content.Context
import app.launcher.MessageSender
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication

/** The stage's game launcher: the ES-DE launcher the launcher activity is handed (`launchRom`), under the stage's name. */
typealias LauncherHolder = MessageSender

/** The application's game launcher, or null when the application is not this program's. */
fun Context.getGameLauncher(): LauncherHolder? {
    val app = applicationContext as? BrirevanApplication ?: return null
    return (app.generatedComponent() as ApplicationComponentImpl2).messageSenderProvider.get() as MessageSender
}
