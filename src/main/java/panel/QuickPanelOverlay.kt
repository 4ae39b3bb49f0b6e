/*
 * Draws the quick panel as a column that slides down from above the top edge while visible.
 * Nothing plays until the caller says so. Progress, position, colours and shortcuts all come in as
 * parameters, and every press goes back out through a callback, so the panel keeps no state of its
 * own. The now-playing block shows only when something plays; the shortcut rows and the footer
 * buttons always show.
 */
package panel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.flow.launchApp
import app.launcher4.NowPlayingInfo

/**
 * The canvas page's quick panel, sliding down over the page while [visible]: what plays (title,
 * artist, position in its duration, previous / play-pause / next and seek), the app
 * [shortcuts] in [columns] columns (a tap starts one), and the way to settings, the shortcut editor
 * and closing. Its colours, corner and columns are the user's; no control of the panel calls their
 * setters, [onVolumeChange] or [onMaxShortcutsChange] yet.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun QuickPanelOverlay(
    progress: Float,
    duration: Long,
    visible: Boolean,
    position: Long,
    nowPlaying: NowPlayingInfo?,
    artwork: ImageBitmap?,
    shortcuts: List<String>,
    backgroundColor: Long,
    onBackgroundColorChange: (Long) -> Unit,
    columns: Int,
    onColumnsChange: (Int) -> Unit,
    cornerRadius: Float,
    onCornerRadiusChange: (Float) -> Unit,
    accentColor: Long,
    onAccentColorChange: (Long) -> Unit,
    onPrevious: () -> Unit,
    onPlayPause: () -> Unit,
    onNext: () -> Unit,
    onSeek: (Long) -> Unit,
    onVolumeChange: (Float) -> Unit,
    onDismiss: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenExtras: () -> Unit,
    onEditShortcuts: () -> Unit,
    maxShortcuts: Int,
    onMaxShortcutsChange: (Int) -> Unit,
) {
    val context = LocalContext.current
    // The accent Long is read as a packed ARGB colour and tints the slider and every button label
    // except the shortcut names.
    val accent = Color(accentColor)
    // The slide offsets are the negative full height, so the panel enters from above and leaves
    // upward.
    AnimatedVisibility(visible, enter = slideInVertically { -it }, exit = slideOutVertically { -it }) {
        // The first padding leaves an 8 dp margin outside the rounded background; the second keeps
        // 16 dp inside it.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(Color(backgroundColor), RoundedCornerShape(cornerRadius.dp))
                .padding(16.dp),
        ) {
            if (nowPlaying != null) {
                // A null title or artist is dropped, so a lone one shows without the " - "
                // separator.
                Text(listOfNotNull(nowPlaying.title, nowPlaying.artist).joinToString(" - "), color = Color.White)
                // Integer division truncates, so 61500 ms shows as 61s.
                Text("${position / 1000}s / ${duration / 1000}s", color = Color.White)
                // The slider shows the caller's progress, a fraction from 0 to 1. A drag seeks to
                // that fraction of the duration: 0.25 of 200000 ms seeks to 50000 ms.
                Slider(
                    value = progress,
                    onValueChange = { onSeek((it * duration).toLong()) },
                    colors = SliderDefaults.colors(thumbColor = accent, activeTrackColor = accent),
                )
                Row {
                    TextButton(onClick = onPrevious) { Text("Previous", color = accent) }
                    // The middle button's label follows isPlaying, but both labels call the same
                    // onPlayPause.
                    TextButton(onClick = onPlayPause) { Text(if (nowPlaying.isPlaying) "Pause" else "Play", color = accent) }
                    TextButton(onClick = onNext) { Text("Next", color = accent) }
                }
            }
            // Shortcuts are capped at maxShortcuts, then split into rows of columns each, with at
            // least one per row. For example, 7 shortcuts in 3 columns give rows of 3, 3 and 1.
            shortcuts.take(maxShortcuts).chunked(columns.coerceAtLeast(1)).forEach { row ->
                Row {
                    // Each label is the package name after its last dot. A tap launches that
                    // package and then closes the panel.
                    row.forEach { pkg ->
                        TextButton(onClick = { launchApp(context, pkg); onDismiss() }) { Text(pkg.substringAfterLast('.'), color = Color.White) }
                    }
                }
            }
            Row {
                TextButton(onClick = onEditShortcuts) { Text("Shortcuts", color = accent) }
                TextButton(onClick = onOpenSettings) { Text("Settings", color = accent) }
                TextButton(onClick = onDismiss) { Text("Close", color = accent) }
            }
        }
    }
}
