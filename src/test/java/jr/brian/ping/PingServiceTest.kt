/*
 * Drives the ping service as a device start would: with the boot receiver enabled, a boot
 * broadcast starts it, and a service built from that start intent is checked for its foreground
 * notification, its GATT server's characteristic and descriptor, its advertised UUID and its scan
 * callback. A peer's profile write on the shadow server reaches the listener held in
 * PingService.instance, which is shared static state and cleared after each test. The second test
 * swaps the server's Bluetooth binder for a proxy that records each notification and answers the
 * second one busy, then acknowledges packets one by one and checks their order and reassembly.
 */
package jr.brian.ping

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.IBluetoothGatt
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.ParcelUuid
import app.ui.SwitchLambda2
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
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
import org.robolectric.util.ReflectionHelpers
import ping.PingManager
import ping.PingProfile

/** Ping as the device starts it: the boot receiver, once auto-start is on, starts the service, which serves, advertises and scans. */
@RunWith(RobolectricTestRunner::class)
class PingServiceTest {
    /**
     * Without this reset, one test's listener would stay in place and collect the peers of the
     * next test.
     */
    @After fun clearListener() { PingService.instance = null }

    @Test
    fun bootStartsPingWhichAnswersAPeersProfileWithItsOwn() {
        val app = RuntimeEnvironment.getApplication() as Application
        // These grants let the service's scan, connect and advertise calls go through under the
        // shadow application.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        // Set so the adapter can hand out the LE advertiser whose data is checked below.
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        // The ping setting's auto-start enables the receiver, as PreferenceToggleAction 0 does.
        app.packageManager.setComponentEnabledSetting(ComponentName(app, BootReceiver::class.java), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling delivers the broadcast; the service the receiver starts is then recorded as the
        // next started service.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(PingService::class.java.name, started.component?.className)
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, after onCreate.
        val service = Robolectric.buildService(PingService::class.java, started).create().startCommand(0, 1).get()

        assertEquals(1001, shadowOf(service).lastForegroundNotificationId)
        val manager = service.pingManager
        // Looked up by the manager's own UUID constants; the same characteristic is the target of
        // the peer's writes below.
        val characteristic = manager.gattServer!!.getService(PingManager.SERVICE_UUID).getCharacteristic(PingManager.CHARACTERISTIC_UUID)
        assertNotNull(characteristic.getDescriptor(PingManager.DESCRIPTOR_UUID))
        assertEquals(listOf(ParcelUuid(PingManager.SERVICE_UUID)), shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData.serviceUuids)
        assertTrue(manager.scanCallback in shadowOf(adapter.bluetoothLeScanner).scanCallbacks)

        // A peer writes its profile: it is handed on and answered; bytes that are no profile are refused.
        val met = mutableListOf<Pair<String, PingProfile>>()
        // The listener records each address and profile it is handed, so the expected list shows
        // exactly which writes got through.
        PingService.instance = SwitchLambda2 { address, profile -> met += address to profile }
        val peer = adapter.getRemoteDevice("00:11:22:33:44:55")
        val server = shadowOf(manager.gattServer)
        server.notifyOnCharacteristicWriteRequest(peer, 1, characteristic, false, true, 0, PingProfile("Ada", "hello").encode())
        // Two bytes that are no encoded profile; the list still holds only the first write's pair,
        // so this one never reaches the listener.
        server.notifyOnCharacteristicWriteRequest(peer, 2, characteristic, false, true, 0, byteArrayOf(0x0A, 0x7F))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("00:11:22:33:44:55" to PingProfile("Ada", "hello")), met)
    }

    /**
     * A profile longer than one packet at the default MTU answers a peer packet after packet, each once the server has
     * sent the one before; a packet that finds the server busy goes again, so the peer gets every packet, in order.
     */
    @Test
    fun aProfileOfSeveralPacketsIsNotifiedOnePacketAfterTheOneBeforeIsSent() {
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val profile = PingProfile("Ada Lovelace", "Hello from across the room")
        // Built directly with the service's own profile under "extra_profile", skipping the boot
        // receiver; that profile is what gets split into packets.
        val controller = Robolectric.buildService(PingService::class.java, Intent().putExtra("extra_profile", profile.encode())).create().startCommand(0, 1)
        val server = controller.get().pingManager.gattServer!!
        // The Bluetooth service behind the server takes each notification, but finds itself busy at the second.
        val notified = CopyOnWriteArrayList<ByteArray>()
        val calls = AtomicInteger()
        // Every call the server makes to the Bluetooth service now lands in this handler instead.
        ReflectionHelpers.setField(server, "mService", Proxy.newProxyInstance(IBluetoothGatt::class.java.classLoader, arrayOf(IBluetoothGatt::class.java)) { _, method, args ->
            when {
                // Calls other than sendNotification get a default of their return type, because a
                // proxy returning null for a primitive return type throws when unboxed.
                method.name != "sendNotification" -> if (method.returnType == Int::class.javaPrimitiveType) 0 else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
                // Only sendNotification calls are counted: call 2 is busy, so with four calls
                // packet 0 goes at call 1, packet 1 fails then goes at call 3, and packet 2 goes
                // at call 4.
                calls.incrementAndGet() == 2 -> BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY
                else -> BluetoothStatusCodes.SUCCESS.also { notified += args[4] as ByteArray }
            }
        })
        ReflectionHelpers.setField(server, "mServerIf", 1)
        val characteristic = server.getService(PingManager.SERVICE_UUID).getCharacteristic(PingManager.CHARACTERISTIC_UUID)
        val peer = adapter.getRemoteDevice("00:11:22:33:44:55")
        try {
            // A write of another profile from the peer is what sets off the answer with the
            // service's own profile.
            shadowOf(server).notifyOnCharacteristicWriteRequest(peer, 1, characteristic, false, true, 0, PingProfile("Bo", "hi").encode())
            // 42 bytes in slices of 23 - 6: three packets, each sent once the one before is.
            for (count in 1..3) {
                val deadline = System.currentTimeMillis() + 5_000
                while (notified.size < count && System.currentTimeMillis() < deadline) Thread.sleep(10)
                // The extra wait lets a packet sent too early show up, so the count check also
                // proves none goes before its acknowledgement.
                Thread.sleep(100)
                assertEquals(count, notified.size)
                // Acknowledging the packet just sent is what lets the next one go.
                shadowOf(server).gattServerCallback.onNotificationSent(peer, BluetoothGatt.GATT_SUCCESS)
            }
            // The third bytes count 0, 1, 2 with no gap or repeat, so the busy packet was sent
            // again rather than skipped.
            assertEquals(listOf(0, 1, 2), notified.map { it[2].toInt() })
            assertTrue(notified.all { it[0] == 0xCA.toByte() && it[1] == 3.toByte() })
            // Dropping each packet's first three bytes and joining the rest in order must give
            // back bytes that parse to the service's profile.
            assertEquals(profile, PingProfile.parse(notified.fold(ByteArray(0)) { joined, packet -> joined + packet.copyOfRange(3, packet.size) }))
        } finally {
            // Runs even when an assertion fails, so the service is always torn down and its posted
            // work drained.
            controller.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
