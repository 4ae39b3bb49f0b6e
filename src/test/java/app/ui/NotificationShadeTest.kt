package app.ui

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.media3.session.MediaSessionService
import app.jingle.model.HomeTab
import brian.home.BrirevanApplication
import brian.home.HomeRouterActivity
import brian.home.MainActivity
import java.time.Duration
import jr.brian.home.service.AppNotificationListenerService
import jr.brian.home.service.RssPlaybackService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home's notification shade from the program's start: a home whose page is the RSS tab opens its shade, which lists
 * the status bar's notifications as the notification listener reports them; a tap on one dismisses it in the status bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class NotificationShadeTest {
    @Test
    fun theShadeShowsANotificationAndATapDismissesIt() {
        val app = RuntimeEnvironment.getApplication()
        // The RSS player's media session, which its controller binds as Android would.
        val player = Robolectric.buildService(RssPlaybackService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RssPlaybackService::class.java), player.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        // The notification listener, connected as Android connects it once the user grants access, with one notification.
        val listener = Robolectric.buildService(AppNotificationListenerService::class.java).create()
        val notification = Notification.Builder(app, "builds")
            .setContentTitle("Build done").setContentText("All green").setSmallIcon(android.R.drawable.stat_notify_sync).build()
        shadowOf(listener.get()).addActiveNotification(app.packageName, 7, notification)
        listener.get().onListenerConnected()

        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val routing = Robolectric.buildActivity(HomeRouterActivity::class.java, home).setup()
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(routing.get()).nextStartedActivity).setup()
        // The home's one page is an RSS tab, set through the page picker's store (its saved pages are read before a
        // test's body could write them).
        controller.get().managers.page.pageTypeManager.setPages(listOf(HomeTab.RSS_TAB))
        val root = controller.get().window.decorView
        try {
            val shown = waitFor(root) { texts -> texts.any { "Build done" in it } }
            val line = shown.first { "Build done" in it }
            assertTrue(line, "All green" in line)
            val row = semanticsRoots(root).firstNotNullOf { actionNode(it, line) }
            row.config[SemanticsActions.OnClick].action!!.invoke()
            val left = waitFor(root) { texts -> texts.none { "Build done" in it } }
            assertTrue(left.toString(), left.none { "Build done" in it })
            assertTrue(listener.get().activeNotifications.isEmpty())
        } finally {
            controller.pause().stop().destroy()
            routing.pause().stop().destroy()
            listener.destroy()
            player.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Lets frames pass until [done] holds for the texts of [root], and gives them. */
    private fun waitFor(root: View, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts = semanticsRoots(root).flatMap { semanticsTexts(it) }
            if (done(texts)) break
            Thread.sleep(20)
        }
        return texts
    }
}
