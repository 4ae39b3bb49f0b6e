package brian.home

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import gaming.GamingModeViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The launcher activity's ES-DE jobs: it takes ES-DE's events while it runs, and a game launched from it refreshes the music on return. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class MainActivityTest {
    companion object {
        /** Android's runtime installs a default uncaught-exception handler before the Application, which wraps it. */
        @JvmStatic
        @BeforeClass
        fun installDefaultHandler() {
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            }
        }
    }

    @Test
    fun esdeEventsReachTheActivityWhileItRuns() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val listener = controller.get().esdeEventListener
        assertNotNull(listener.jingleListener)
        assertNotNull(listener.pathCallback)

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(listener.jingleListener)
    }

    @Test
    fun aGameLaunchRefreshesTheMusicOnReturn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val gaming = ViewModelProvider(activity)[GamingModeViewModel::class.java]

        activity.signalGameLaunch()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gaming.pendingRefresh)

        controller.pause().resume()
        assertFalse(gaming.pendingRefresh)
    }
}
