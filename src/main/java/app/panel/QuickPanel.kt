/*
 * Draws the quick panel as one composable that keeps no state except a remembered volume level:
 * values come in as parameters and changes go out through callbacks. Quick actions become chips
 * that map known ids to a device status flag and a toggle. Brightness and volume are 0 to 1
 * sliders, and the storage line shows binary gigabytes. The content slides in and out from the top
 * edge as visible changes.
 */
package app.panel

import android.content.Context
import android.media.AudioManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.viewmodel.DeviceStatus

/**
 * The quick panel that slides in over the page: the quick actions (Wi-Fi, Bluetooth, torch) in
 * [columnCount] columns, brightness and volume, the storage in use and, when something plays, its
 * title ([nowPlaying]). Its colours, corner and opacity are the user's; the panel's style setters
 * are handed on for the extras sheet.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun QuickPanel(
    brightness: Float,
    totalStorage: Long,
    visible: Boolean,
    usedStorage: Long,
    deviceStatus: DeviceStatus,
    nowPlaying: String?,
    quickActions: List<String>,
    backgroundColor: Long,
    onBackgroundColorChange: (Long) -> Unit,
    cornerRadius: Int,
    onCornerRadiusChange: (Int) -> Unit,
    opacity: Float,
    onOpacityChange: (Float) -> Unit,
    textColor: Long,
    onTextColorChange: (Long) -> Unit,
    onToggleWifi: () -> Unit,
    onToggleBluetooth: () -> Unit,
    onToggleFlashlight: () -> Unit,
    onBrightnessChange: (Float) -> Unit,
    onVolumeChange: (Float) -> Unit,
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit,
    onActionClick: (String) -> Unit,
    onEditActions: () -> Unit,
    onOpenExtras: () -> Unit,
    columnCount: Int,
    onColumnCountChange: (Int) -> Unit,
) {
    // The lambdas receive the content's full height, so -it starts and ends the slide just above
    // the top edge.
    AnimatedVisibility(visible, enter = slideInVertically { -it }, exit = slideOutVertically { -it }) {
        // Color(Long) reads textColor as packed ARGB; for example, 0xFFFFFFFF gives opaque white
        // for every label below.
        val text = Color(textColor)
        // The 8dp padding sits outside the rounded background and the 16dp padding inside it; copy
        // replaces the colour's alpha with opacity instead of scaling it.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(Color(backgroundColor).copy(alpha = opacity), RoundedCornerShape(cornerRadius.dp))
                .padding(16.dp),
        ) {
            // chunked throws on a size of zero or less, so coerceAtLeast(1) guards it; five
            // actions with columnCount 2 give rows of 2, 2 and 1.
            quickActions.chunked(columnCount.coerceAtLeast(1)).forEach { row ->
                Row {
                    // Only wifi, bluetooth and flashlight get a status and a toggle; any other id
                    // shows as unselected with a no-op toggle.
                    row.forEach { action ->
                        val (on, toggle) = when (action) {
                            "wifi" -> deviceStatus.wifiOn to onToggleWifi
                            "bluetooth" -> deviceStatus.bluetoothOn to onToggleBluetooth
                            "flashlight" -> deviceStatus.flashlightOn to onToggleFlashlight
                            else -> false to {}
                        }
                        // A click runs the toggle first and then reports the id to onActionClick;
                        // the chip's label is the raw id.
                        FilterChip(on, { toggle(); onActionClick(action) }, { Text(action) }, Modifier.padding(4.dp))
                    }
                }
            }
            Text("Brightness", color = text)
            // The Slider's default range is 0 to 1, so brightness is read and reported as a
            // fraction.
            Slider(brightness, onBrightnessChange)
            val audio = LocalContext.current.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The volume is read once when this content enters composition, as current over
            // maximum; coerceAtLeast(1) prevents division by zero, and 7 of 15 gives about 0.47.
            var volume by remember {
                mutableFloatStateOf(audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1))
            }
            Text("Volume", color = text)
            // Local state updates first so the thumb moves at once, then the fraction goes to
            // onVolumeChange.
            Slider(volume, { volume = it; onVolumeChange(it) })
            // 1024³ bytes per gigabyte, so a usedStorage of 32212254720 shows as 30.0.
            val gigabyte = 1024f * 1024f * 1024f
            Text("Storage %.1f of %.1f GB".format(usedStorage / gigabyte, totalStorage / gigabyte), color = text)
            // Nothing is drawn for a null title.
            nowPlaying?.let { Text(it, color = text) }
            Row {
                TextButton(onOpenSettings) { Text("Settings") }
                TextButton(onOpenExtras) { Text("More") }
                TextButton(onDismiss) { Text("Close") }
            }
        }
    }
}
