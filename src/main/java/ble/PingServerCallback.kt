/*
 * Android's GATT server calls these methods, and they share two manager maps keyed by device
 * address: peers, which holds each peer's MTU, and notificationsSent, which holds the completion
 * that an outgoing notification waits on. A valid profile write is answered first. The profile is
 * then handed to the manager, and the reply is launched, so the write response is sent before the
 * reply starts.
 */
package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothProfile
import android.util.Log
import ping.PingManager
import java.io.IOException
import kotlinx.coroutines.launch
import ping.PingProfile

/**
 * The ping GATT server's callbacks: a peer that writes its profile to the ping characteristic has
 * it handed on and is answered with this device's; each peer's MTU is kept for that answer, whose
 * packets each wait for the one before to be sent.
 */
class PingServerCallback(private val manager: PingManager) : BluetoothGattServerCallback() {
    override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            manager.peers.remove(device.address)
            // Fails this peer's pending notification, if one exists, with an IOException, so a
            // disconnect does not leave it waiting.
            manager.notificationsSent.remove(device.address)?.completeWithError(IOException("Disconnected from ${device.address}"))
        }
    }

    override fun onNotificationSent(device: BluetoothDevice, status: Int) {
        // Removing the entry before completing it means a second callback for the same peer finds
        // nothing and returns.
        val sent = manager.notificationsSent.remove(device.address) ?: return
        if (status == BluetoothGatt.GATT_SUCCESS) sent.complete(Unit) else sent.completeWithError(IOException("GATT status $status"))
    }

    override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
        // The MTU is kept per address until the disconnect branch removes it.
        manager.peers[device.address] = mtu
    }

    override fun onDescriptorWriteRequest(
        device: BluetoothDevice, requestId: Int, descriptor: BluetoothGattDescriptor,
        preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray,
    ) {
        // Every descriptor write is accepted, and its value is not kept.
        if (responseNeeded) respond(device, requestId, BluetoothGatt.GATT_SUCCESS)
    }

    override fun onCharacteristicWriteRequest(
        device: BluetoothDevice, requestId: Int, characteristic: BluetoothGattCharacteristic,
        preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray,
    ) {
        // A write to any other characteristic, or a value that parse turns into null, yields no
        // profile.
        val profile = if (characteristic.uuid == PingManager.CHARACTERISTIC_UUID) PingProfile.parse(value) else null
        // GATT_FAILURE tells the peer that its write was not taken.
        if (responseNeeded) respond(device, requestId, if (profile != null) BluetoothGatt.GATT_SUCCESS else BluetoothGatt.GATT_FAILURE)
        if (profile != null) {
            manager.onProfile(device, profile)
            // Running notifyProfile on the manager's scope lets this callback return without
            // waiting for the reply's packets.
            manager.scope.launch { manager.notifyProfile(device) }
        }
    }

    private fun respond(device: BluetoothDevice, requestId: Int, status: Int) {
        try {
            // With no GATT server, no response is sent.
            manager.gattServer?.sendResponse(device, requestId, status, 0, null)
        } catch (e: SecurityException) {
            // A SecurityException leaves the request unanswered after logging it.
            Log.e("PingManager", "Failed to answer ${device.address}", e)
        }
    }
}
