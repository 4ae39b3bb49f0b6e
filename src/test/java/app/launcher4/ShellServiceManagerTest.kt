/*
 * Checks that ShellServiceManager, taken from the Hilt component's SystemManagers, writes a system
 * setting only when a Shizuku binder has arrived with permission. shellWithServer hands Shizuku a
 * ShizukuServerStandIn, either permitted or not, and then idles the main looper so the manager's
 * binder callbacks finish before the test calls putSetting. The result is then read back from
 * Settings.System.
 */
package app.launcher4

import android.os.Looper
import android.provider.Settings
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rikka.shizuku.Shizuku
import shizuku.ShizukuServerStandIn

/** The Shizuku shell manager that the component holds, bound to the Shizuku server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class)
class ShellServiceManagerTest {
    private fun shellWithServer(permitted: Boolean): ShellServiceManager {
        val app = RuntimeEnvironment.getApplication() as BrirevanApplication
        val shell = ((app.generatedComponent() as ApplicationComponentImpl2).systemManagersProvider.get() as SystemManagers).shizukuManager
        Shizuku.onBinderReceived(ShizukuServerStandIn(app, permitted), app.packageName)
        // Running the main looper's queue delivers whatever onBinderReceived posted before the
        // manager is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        return shell
    }

    @Test
    fun aSettingIsWrittenThroughTheShellUserServiceOnceShizukuArrives() {
        val shell = shellWithServer(permitted = true)

        // putSetting returns true on success, and the value is then visible through the content
        // resolver.
        assertTrue(shell.putSetting("screen_off_timeout", "60000"))
        assertEquals("60000", Settings.System.getString(RuntimeEnvironment.getApplication().contentResolver, "screen_off_timeout"))
    }

    @Test
    fun withoutShizukusPermissionNothingIsWritten() {
        val shell = shellWithServer(permitted = false)

        // rootValue reads true even without permission, yet putSetting reports false and the
        // setting stays unset.
        assertTrue(shell.rootValue.value as Boolean)
        assertFalse(shell.putSetting("screen_off_timeout", "60000"))
        assertEquals(null, Settings.System.getString(RuntimeEnvironment.getApplication().contentResolver, "screen_off_timeout"))
    }
}
