/*
 * Connects ShizukuServiceConnection to a UserService reached only through a forwarding Binder.
 * Calls therefore go through parcelled transactions, as they do across processes. The test checks
 * that putSetting returns 0 and really writes Settings.System, and that disconnecting clears
 * shellService.
 */
package app.launcher

import android.content.ComponentName
import android.os.Binder
import android.os.Parcel
import android.provider.Settings
import app.shizuku.UserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShizukuServiceConnectionTest {
    @Test
    fun theShellUserServiceInItsOwnProcessRunsASettingsWriteUntilItDisconnects() {
        val app = RuntimeEnvironment.getApplication()
        val service = UserService(app)
        // Shizuku runs the user service in another process, so its binder has no local interface.
        val remote = object : Binder() {
            // Forwards each transaction's code and parcels to the service's own binder.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = service.transact(code, data, reply, flags)
        }
        val connection = ShizukuServiceConnection(0)
        val name = ComponentName(app, UserService::class.java)

        connection.onServiceConnected(name, remote)
        // The return value 0 goes with the written value being readable back.
        assertEquals(0, connection.shellService!!.putSetting("system", "screen_off_timeout", "60000"))
        assertEquals("60000", Settings.System.getString(app.contentResolver, "screen_off_timeout"))

        connection.onServiceDisconnected(name)
        assertNull(connection.shellService)
    }
}
