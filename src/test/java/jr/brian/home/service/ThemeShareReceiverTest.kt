/*
 * Checks that the theme-share broadcast, sent to the app's own package, makes the launcher's event
 * flow emit, using a collector that subscribes before the send.
 */
package jr.brian.home.service

import android.content.Intent
import android.os.Looper
import brian.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The theme-share broadcast reaches the manifest's receiver, which asks the launcher to open theme sharing. */
@RunWith(RobolectricTestRunner::class)
class ThemeShareReceiverTest {
    @Test
    fun theThemeShareBroadcastAsksToOpenThemeSharing() {
        var asked = false
        // Dispatchers.Unconfined runs the collector on this thread up to its first suspension, so
        // it is already waiting on the flow before the broadcast goes out; first() ends it after
        // one event.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { MainActivity.eventFlow.first(); asked = true }
        val app = RuntimeEnvironment.getApplication()

        app.sendBroadcast(Intent("com.example.home.ACTION_OPEN_THEME_SHARE").setPackage(app.packageName))
        // Idling the main looper delivers the broadcast to the receiver before the flag is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(asked)
        collector.cancel()
    }
}
