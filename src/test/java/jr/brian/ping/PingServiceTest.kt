package jr.brian.ping

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.ParcelUuid
import app.ui.SwitchLambda2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ping.PingManager
import ping.PingProfile

/** Ping as the device starts it: the boot receiver, once auto-start is on, starts the service, which serves, advertises and scans. */
@RunWith(RobolectricTestRunner::class)
class PingServiceTest {
    @After fun clearListener() { PingService.instance = null }

    @Test
    fun bootStartsPingWhichAnswersAPeersProfileWithItsOwn() {
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        // The ping setting's auto-start enables the receiver, as PreferenceToggleAction 0 does.
        app.packageManager.setComponentEnabledSetting(ComponentName(app, BootReceiver::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(PingService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(PingService::class.java, started).create().startCommand(0, 1).get()

        assertEquals(1001, shadowOf(service).lastForegroundNotificationId)
        val manager = service.pingManager
        val characteristic = manager.gattServer!!.getService(PingManager.SERVICE_UUID).getCharacteristic(PingManager.CHARACTERISTIC_UUID)
        assertNotNull(characteristic.getDescriptor(PingManager.DESCRIPTOR_UUID))
        assertEquals(listOf(ParcelUuid(PingManager.SERVICE_UUID)), shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData.serviceUuids)
        assertTrue(manager.scanCallback in shadowOf(adapter.bluetoothLeScanner).scanCallbacks)

        // A peer writes its profile: it is handed on and answered; bytes that are no profile are refused.
        val met = mutableListOf<Pair<String, PingProfile>>()
        PingService.instance = SwitchLambda2 { address, profile -> met += address to profile }
        val peer = adapter.getRemoteDevice("00:11:22:33:44:55")
        val server = shadowOf(manager.gattServer)
        server.notifyOnCharacteristicWriteRequest(peer, 1, characteristic, false, true, 0, PingProfile("Ada", "hello").encode())
        server.notifyOnCharacteristicWriteRequest(peer, 2, characteristic, false, true, 0, byteArrayOf(0x0A, 0x7F))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("00:11:22:33:44:55" to PingProfile("Ada", "hello")), met)
    }
}
