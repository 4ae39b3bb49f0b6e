/*
 * Drives the HOME entry point under Robolectric: each test builds the router with a HOME intent,
 * sets it up, then pops what it started from its shadow to see where the launch went. The second
 * test adds a display and turns the autoLaunch flag off around one case, so the order of its three
 * launches matters. The third sets up the accessibility interceptor with HOME interception on,
 * then advances the main looper by the system's tap timeouts so a short press and a long press are
 * told apart.
 */
package brian.home

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.time.Duration
import jr.brian.home.service.HomeInterceptorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager

/**
 * The start: the Application's component injects the router, which hands a HOME launch to the
 * launcher; with HOME interception on, the interceptor turns a HOME press into that launch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class HomeRouterActivityTest {
    @Test
    fun homeLaunchStartsTheLauncherAndFinishes() {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // setup() runs create, start and resume, so whatever the router starts on its first launch
        // is already recorded on its shadow.
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()

        val started = shadowOf(router).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertTrue(router.isFinishing)
    }

    @Test
    fun withASecondDisplayTheGateStartsTheStageUnlessClassic() {
        // Adds a display besides the default one; its id is used for the deck launch below.
        val second = ShadowDisplayManager.addDisplay("")
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val router = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup().get()
        // The stage goes out as a start for result. The 0 checked next is the default display's
        // id, and the null after it shows that only this one request was made.
        val stage = shadowOf(router).nextStartedActivityForResult
        assertEquals("jr.brian.calvivio.shell.JarnStageActivity", stage.intent.component?.className)
        assertEquals(0, android.app.ActivityOptions.fromBundle(stage.options).launchDisplayId)
        assertEquals(null, shadowOf(router).nextStartedActivityForResult)

        // On the deck's display, a HOME launch keeps the launcher's targets while the stage opens no deck there.
        flags.FeatureFlags.editor.update { it.copy(autoLaunch = false) }
        // CATEGORY_SECONDARY_HOME, with launch options that name the added display, stands for the
        // system's home launch on that display.
        val secondHome = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_SECONDARY_HOME)
        val onDeck = android.app.ActivityOptions.makeBasic().setLaunchDisplayId(second).toBundle()
        val kept = Robolectric.buildActivity(HomeRouterActivity::class.java, secondHome, onDeck).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(kept).nextStartedActivity.component?.className)
        // The flag goes back on before the classic case, so that case runs with autoLaunch as the
        // first launch had it.
        flags.FeatureFlags.editor.update { it.copy(autoLaunch = true) }

        // Copies the HOME intent and adds the classic extra, which sends the launch straight to
        // the launcher even though the added display is still there.
        val classic = Intent(home).putExtra("classic", true)
        val bypassed = Robolectric.buildActivity(HomeRouterActivity::class.java, classic).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(bypassed).nextStartedActivity.component?.className)
    }

    @Test
    fun anInterceptedHomePressLaunchesTheRouterAndALongPressGoesToTheSystem() {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        // Interception is turned on through the application's manager before the service is
        // created and fed keys.
        app.homeButtonManager.setHomeInterception(true)
        val service = Robolectric.setupService(HomeInterceptorService::class.java)
        val looper = shadowOf(Looper.getMainLooper())

        // The down is consumed (true), so the system doesn't act on HOME itself.
        assertTrue(service.onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)))
        service.onKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME))
        // The launch is looked for only once the double-tap timeout has passed on the main looper,
        // the window in which a second press could still arrive.
        looper.idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout().toLong()))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeRouterActivity::class.java.name, started.component?.className)
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME))

        service.onKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME))
        // Holding the key for the long-press timeout before its up makes this press a long press.
        looper.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout().toLong()))
        service.onKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HOME))
        looper.idleFor(Duration.ofSeconds(1))
        // There is exactly one global HOME action in all: the short press above performed none,
        // and the long press hands HOME to the system instead of starting the router, as the null
        // below shows.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
