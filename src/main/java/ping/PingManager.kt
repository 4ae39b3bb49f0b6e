package ping

import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothStatusCodes
import android.bluetooth.le.BluetoothLeAdvertiser
import android.bluetooth.le.BluetoothLeScanner
import android.content.pm.PackageManager
import android.os.Handler
import android.util.Log
import androidx.core.content.ContextCompat
import app.coroutines.PendingResult
import app.launcher2.LaunchHelper
import ble.ping.PingScanCallback
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The encounter exchange that PingService sets up: its GATT server answers a peer that writes its
 * profile with this device's, and each peer the scan finds is connected to, one at a time, to swap
 * profiles the same way. The server's answer is notified in packets of a 3-byte header (0xCA, the
 * packet count, the packet's index) and a slice of at most mtu - 6 bytes, each once the server
 * has sent the one before (onNotificationSent).
 */
class PingManager {
    lateinit var service: Service
    lateinit var args: PingProfile
    @JvmField var pingPeriodMillis = 0L
    lateinit var helper: LaunchHelper

    /** The MTU each peer connected to the server negotiated, by address. */
    lateinit var peers: ConcurrentHashMap<String, Int>

    /** When an exchange with each peer was last queued, by address. */
    lateinit var encounters: ConcurrentHashMap<String, Long>

    /** Peers waiting for an exchange; while it is full, a found peer waits for its next scan result. */
    lateinit var buffer: Channel<BluetoothDevice>
    lateinit var handler: Handler
    lateinit var scope: CoroutineScope
    lateinit var advertiseCallback: PingAdvertiseCallback
    lateinit var scanCallback: PingScanCallback
    @JvmField var gattServer: BluetoothGattServer? = null
    @JvmField var advertiser: BluetoothLeAdvertiser? = null
    @JvmField var scanner: BluetoothLeScanner? = null
    private var exchanges: Job? = null

    /** The packet each peer was last notified, by address: the server's onNotificationSent completes it. */
    @JvmField val notificationsSent = ConcurrentHashMap<String, PendingResult>()

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(service, permission) == PackageManager.PERMISSION_GRANTED

    /** A peer the scan found: queued for an exchange unless one was queued within the ping period. */
    fun handleDevice(device: BluetoothDevice) {
        val now = System.currentTimeMillis()
        val last = encounters[device.address]
        if (last != null && now - last < pingPeriodMillis) return
        if (buffer.trySend(device).isFailure) return
        encounters[device.address] = now
        if (exchanges == null) {
            exchanges = scope.launch {
                for (peer in buffer) {
                    try {
                        connect(peer)
                    } catch (e: IOException) {
                        Log.e("PingManager", "Exchange with ${peer.address} failed", e)
                    }
                }
            }
        }
    }

    /**
     * Connects to [device] and swaps profiles: each GATT request waits for its callback before the
     * next, as Android's GATT client runs one operation at a time.
     */
    suspend fun connect(device: BluetoothDevice) {
        if (!hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) return
        val session = PingSession()
        val gatt = device.connectGatt(service, false, session.handler) ?: return
        try {
            session.connectResult.await()
            gatt.requestMtu(512)
            session.mtuResult.await()
            gatt.discoverServices()
            session.discoverResult.await()
            val characteristic = gatt.getService(SERVICE_UUID)?.getCharacteristic(CHARACTERISTIC_UUID)
                ?: throw IOException("No ping characteristic on ${device.address}")
            // Notifications are on before this device's profile goes out, so the answer is not missed.
            gatt.setCharacteristicNotification(characteristic, true)
            gatt.writeDescriptor(characteristic.getDescriptor(DESCRIPTOR_UUID), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            session.notifyResult.await()
            gatt.writeCharacteristic(characteristic, args.encode(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            session.writeResult.await()
            PingProfile.parse(session.readResult.await() as ByteArray)?.let { onProfile(device, it) }
        } finally {
            gatt.close()
        }
    }

    /** A peer's profile, handed on on the main thread. */
    fun onProfile(device: BluetoothDevice, profile: PingProfile) {
        handler.post { LaunchHelper.throttle(device.address, profile) }
    }

    /**
     * Answers [device] with this device's profile, in as many notified packets as its MTU needs: as the
     * server sends one notification at a time, each packet waits until the one before is sent.
     */
    suspend fun notifyProfile(device: BluetoothDevice) {
        val server = gattServer ?: return
        val characteristic = server.getService(SERVICE_UUID)?.getCharacteristic(CHARACTERISTIC_UUID) ?: return
        val slice = maxOf(1, (peers[device.address] ?: DEFAULT_MTU) - 6)
        // The count and each index are one byte each; an empty profile still goes out as one packet.
        val packets = args.encode().toList().chunked(slice).ifEmpty { listOf(emptyList()) }.take(255)
        packets.forEachIndexed { index, chunk ->
            val packet = byteArrayOf(0xCA.toByte(), packets.size.toByte(), index.toByte()) + chunk.toByteArray()
            try {
                val sent = PendingResult().also { notificationsSent[device.address] = it }
                var status = server.notifyCharacteristicChanged(device, characteristic, false, packet)
                // A busy server is still sending an earlier notification: the packet goes again shortly.
                while (status == BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY) {
                    delay(BUSY_RETRY_MILLIS)
                    status = server.notifyCharacteristicChanged(device, characteristic, false, packet)
                }
                if (status != BluetoothStatusCodes.SUCCESS) throw IOException("Notification status $status")
                sent.await()
            } catch (e: SecurityException) {
                Log.e("PingManager", "Failed to send notification chunk $index", e)
            } catch (e: IOException) {
                Log.e("PingManager", "Failed to send notification chunk $index", e)
                return
            }
        }
    }

    fun stop() {
        try {
            if (hasPermission(Manifest.permission.BLUETOOTH_SCAN)) scanner?.stopScan(scanCallback)
            if (hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE)) advertiser?.stopAdvertising(advertiseCallback)
            if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) gattServer?.close()
        } catch (e: SecurityException) {
            Log.e("PingManager", "Failed to stop", e)
        }
        buffer.close()
        scope.cancel()
        peers.clear()
    }

    companion object {
        /**
         * No file gives the ping service's and characteristic's UUIDs: these are name-based, the same
         * on every device that runs this program, which is all a peer needs to find and answer another.
         */
        @JvmField val SERVICE_UUID: UUID = UUID.nameUUIDFromBytes("ping.service".toByteArray())
        @JvmField val CHARACTERISTIC_UUID: UUID = UUID.nameUUIDFromBytes("ping.characteristic".toByteArray())

        /** The client characteristic configuration descriptor, through which a peer turns notifications on. */
        @JvmField val DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** The MTU of a link that negotiated none. */
        private const val DEFAULT_MTU = 23

        /** How long a packet that found the server busy waits before it goes again. */
        private const val BUSY_RETRY_MILLIS = 10L
    }
}
