package ble.ping

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import ping.PingManager

/** The ping scan's callbacks: each peer found advertising the ping service is handed to the manager. */
class PingScanCallback(private val manager: PingManager) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        manager.handleDevice(result.device)
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("PingManager", "Scanning failed: $errorCode")
    }
}
