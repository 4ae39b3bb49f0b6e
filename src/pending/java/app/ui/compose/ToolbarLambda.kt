/*
 * Draws one of several small toolbar or dialog fragments, chosen by an integer fixed at
 * construction, and also serves as a pointer callback that reports a position. Both uses go
 * through the single lateinit callback, which must be assigned before either invoke runs. In the
 * composable path, each clickable element gets an action object that is built from that callback
 * and a distinct integer code. The pointer path skips those objects and passes the position
 * straight to the callback.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.JarnStickMuteParts
import app.editor.navigateRow
import app.feed.ThemeColors
import app.ui.ConstantCallbackAction
import app.ui.dialog.DisplayChooserOption
import app.ui.dialog.OptionSelectAction
import brian.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Tv

/**
 * Several small UI pieces sharing one callback, selected by [kind]:
 * 0 and 1 are the audio-only toggle (chip when active, icon button otherwise),
 * 2 is the display chooser body, 3 the audio menu, anything else a drag start handler.
 */
class ToolbarLambda(val kind: Int) {
    /**
     * This is assigned from outside after construction. Reading it before that throws
     * UninitializedPropertyAccessException, in both invoke overloads.
     */
    lateinit var onPositionChanged: (Offset) -> Unit

    @Composable
    operator fun invoke(scope: Any) {
        // Copying the callback into a local reads the lateinit once, so a missing assignment fails
        // here before anything is drawn. Every action created below also captures that same
        // function value.
        val onPositionChanged = onPositionChanged
        // Values of kind other than 0 to 3 match no branch, so this overload draws nothing for
        // them.
        when (kind) {
            0 -> {
                // Clip comes before background so the tint follows the 16dp rounded corners.
                // Clickable comes before padding so the padding is part of the touch area.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(ThemeColors.accent().copy(alpha = 0.15f))
                        .clickable(onClick = ConstantCallbackAction(4, onPositionChanged))
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(imageVector = Icons.Filled.Headphones, contentDescription = stringResource(R.string.rss_tab_audio_only_cd), modifier = Modifier.size(12.dp), tint = ThemeColors.accent())
                    Text(text = stringResource(R.string.rss_tab_audio_only), color = ThemeColors.accent(), fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                }
            }
            1 -> {
                // This uses the same callback as the chip above but a different action code, 3
                // instead of 4, so whatever receives the action can tell the two states apart.
                IconButton(onClick = ConstantCallbackAction(3, onPositionChanged)) {
                    Icon(imageVector = Icons.Filled.Headphones, contentDescription = stringResource(R.string.rss_tab_audio_only_cd))
                }
            }
            2 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    Text(text = stringResource(R.string.display_chooser_title), modifier = Modifier.padding(top = 4.dp, bottom = 8.dp), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // Both options carry weight 1f, so they split the row width equally after the
                    // 12dp gap between them.
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        DisplayChooserOption(Modifier.weight(1f), Icons.Filled.Tv, stringResource(R.string.app_options_launch_primary_descr), OptionSelectAction(3, onPositionChanged))
                        DisplayChooserOption(Modifier.weight(1f), Icons.Filled.PhoneAndroid, stringResource(R.string.app_options_launch_external_descr), OptionSelectAction(4, onPositionChanged))
                    }
                }
            }
            3 -> {
                // These three elements are placed straight into the caller's layout with no
                // wrapper of their own, so their stacking and spacing depend on where this is
                // invoked.
                navigateRow(stringResource(R.string.calvivio_audio_music), OptionSelectAction(12, onPositionChanged), Modifier.fillMaxWidth(), stringResource(R.string.calvivio_audio_music_hint))
                navigateRow(stringResource(R.string.calvivio_audio_landatro), OptionSelectAction(13, onPositionChanged), Modifier.fillMaxWidth(), stringResource(R.string.calvivio_audio_landatro_hint))
                JarnStickMuteParts()
            }
        }
    }

    /** Reports the position of the change that went past the touch slop. */
    operator fun invoke(down: PointerInputChange, slopChange: PointerInputChange, overSlop: Offset) {
        // This reports the position where the touch slop was crossed, not the down position and
        // not the overSlop delta. For example, a press at (10, 10) that crosses the slop at (10,
        // 19) reports (10, 19).
        onPositionChanged.invoke(slopChange.position)
    }
}
