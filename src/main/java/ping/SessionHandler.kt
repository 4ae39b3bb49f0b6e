/*
 * Maps each GATT client callback of one exchange onto the matching pending result in PingSession,
 * so whatever awaits that result either continues or fails. Step callbacks succeed only on
 * GATT_SUCCESS and otherwise fail with the numeric status. Notified packets carry a header with a
 * marker, a chunk count and an index. Their payloads fill session.chunks in any arrival order
 * before the read completes.
 */
package ping

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import app.coroutines.PendingResult
import java.io.IOException

/**
 * The GATT client's callbacks for one exchange: each completes the [PingSession] step it answers;
 * the peer's notified packets are gathered into [PingSession.chunks] until all have come, and their
 * joined payload completes the read. A disconnection fails every step still waiting.
 */
class SessionHandler(private val session: PingSession) : BluetoothGattCallback() {
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            session.connectResult.complete(Unit)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            PingSession.failAll(session, IOException("Disconnected from ${gatt.device.address} (status $status)"))
        }
    }

    // A refused MTU leaves the link's default, which the exchange still works with.
    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        session.mtuResult.complete(mtu)
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        step(session.discoverResult, status)
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        step(session.notifyResult, status)
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        step(session.writeResult, status)
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        receive(value)
    }

    @Deprecated("Called instead of the three-argument form before API 33")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        @Suppress("DEPRECATION")
        receive(characteristic.value ?: return)
    }

    private fun receive(packet: ByteArray) {
        // A packet shorter than its 3-byte header, or without the leading marker byte, is ignored,
        // as is one whose index is at or past its count.
        if (packet.size < 3 || packet[0] != 0xCA.toByte()) return
        // Count and index are read unsigned, so a byte of 0xFF means 255 rather than -1.
        val count = packet[1].toInt() and 0xFF
        val index = packet[2].toInt() and 0xFF
        if (index >= count) return
        // The buffer is kept only while its size matches the announced count; a packet with
        // another count starts a new empty buffer and drops the chunks gathered so far.
        val chunks = session.chunks?.takeIf { it.size == count } ?: arrayOfNulls<ByteArray>(count).also { session.chunks = it }
        // A repeated index overwrites the earlier payload.
        chunks[index] = packet.copyOfRange(3, packet.size)
        if (chunks.all { it != null }) {
            // Chunks join in index order, not arrival order: with count 2, "ab" at index 1 then
            // "cd" at index 0 give "cdab".
            session.readResult.complete(chunks.fold(ByteArray(0)) { joined, chunk -> joined + chunk!! })
        }
    }

    private fun step(result: PendingResult, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) result.complete(Unit) else result.completeWithError(IOException("GATT status $status"))
    }
}
