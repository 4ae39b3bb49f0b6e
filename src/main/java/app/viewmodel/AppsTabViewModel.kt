/*
 * Keeps the quick panel's state in state flows that the UI reads. Wifi and bluetooth are read from
 * their system services, the torch state is the view model's own record, brightness comes from the
 * system setting and storage from the data partition. Each toggle changes the device and then
 * reads the whole status again into mutableDeviceStatus. setVolume writes to the audio service and
 * keeps no state.
 */
package app.viewmodel

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the quick panel's toggles show: the radios and the torch, on or off. */
data class DeviceStatus(val wifiOn: Boolean, val bluetoothOn: Boolean, val flashlightOn: Boolean)

/**
 * The apps tab's quick panel state: device toggles, screen brightness (0..1) and the data
 * partition's used and total bytes, read when the view model is made and after each change.
 */
class AppsTabViewModel(application: Application) : AndroidViewModel(application) {
    private val context: Context get() = getApplication()
    /**
     * Declared before mutableDeviceStatus because readStatus reads it while that flow is being set
     * up, and properties are initialised in the order they are written.
     */
    private val flashlightOn = MutableStateFlow(false)
    private val mutableDeviceStatus = MutableStateFlow(readStatus())
    val deviceStatus: StateFlow<DeviceStatus> = mutableDeviceStatus.asStateFlow()
    private val mutableBrightness = MutableStateFlow(readBrightness())
    val brightness: StateFlow<Float> = mutableBrightness.asStateFlow()
    /**
     * Read once here. For example, 64 GB total with 20 GB available gives a usedStorage of 44 GB,
     * and neither flow is written again.
     */
    private val stat = StatFs(Environment.getDataDirectory().path)
    val totalStorage: StateFlow<Long> = MutableStateFlow(stat.totalBytes)
    val usedStorage: StateFlow<Long> = MutableStateFlow(stat.totalBytes - stat.availableBytes)

    /**
     * A missing service or adapter reads as off. The torch state is not read from the camera
     * service; it is whatever the last successful toggle set.
     */
    private fun readStatus() = DeviceStatus(
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.isWifiEnabled == true,
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true,
        flashlightOn.value,
    )

    private fun readBrightness(): Float =
        Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f

    @Suppress("DEPRECATION")
    fun toggleWifi() {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager? ?: return
        wifi.isWifiEnabled = !wifi.isWifiEnabled
        mutableDeviceStatus.value = readStatus()
    }

    @Suppress("DEPRECATION", "MissingPermission")
    fun toggleBluetooth() {
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter ?: return
        try {
            if (adapter.isEnabled) adapter.disable() else adapter.enable()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        mutableDeviceStatus.value = readStatus()
    }

    fun toggleFlashlight() {
        val camera = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager? ?: return
        // Uses the first camera that reports a flash unit; if there is none, nothing changes.
        val id = camera.cameraIdList.firstOrNull {
            camera.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        } ?: return
        try {
            camera.setTorchMode(id, !flashlightOn.value)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
            return
        }
        // Flipped only after setTorchMode succeeds, so a CameraAccessException leaves both the
        // record and the status as they were.
        flashlightOn.value = !flashlightOn.value
        mutableDeviceStatus.value = readStatus()
    }

    /** [level] runs 0..1; writing the system setting needs the write-settings grant. */
    fun setBrightness(level: Float) {
        try {
            // The level is scaled to 0..255 and truncated, so 0.5 gives 127. The brightness flow
            // changes only when the write succeeds.
            Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, (level * 255).toInt())
            mutableBrightness.value = level
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /** [level] runs 0..1 of the music stream's range. */
    fun setVolume(level: Float) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Truncated to a whole step, so 0.5 of a 15-step range gives 7. Flags of 0 show no volume
        // panel.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, (level * max).toInt(), 0)
    }
}
