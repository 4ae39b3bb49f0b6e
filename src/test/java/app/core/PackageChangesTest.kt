/*
 * Starts the home the way the system does: a HOME intent builds HomeRouterActivity, and the intent
 * it starts next is used to build MainActivity, so the test sees the screen the router chose. An
 * app installed after the first list is shown appears only once a package-added broadcast reaches
 * the application.
 */
package app.core

import android.content.Intent
import android.net.Uri
import app.ui.installLauncherApp
import app.ui.screenTexts
import app.ui.waitForTexts
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home's apps follow the device's packages: the package receiver (BroadcastHandler 0) reloads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class PackageChangesTest {
    @Test
    fun anAppInstalledWhileTheHomeShowsJoinsItsApps() {
        installLauncherApp("Notes")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        val root = controller.get().window.decorView
        try {
            // Waits for the first app list so that the broadcast below arrives after the home has
            // loaded.
            waitForTexts(root) { "Notes" in it }
            installLauncherApp("Maps")
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps")))
            // The assertion message is whatever waitForTexts returned, so a failure shows what it
            // saw when the wait ended.
            assertTrue(waitForTexts(root) { "Maps" in it }.toString(), "Maps" in screenTexts(root))
        } finally {
            // Both activities are torn down even when a wait or an assertion fails.
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
        }
    }
}
