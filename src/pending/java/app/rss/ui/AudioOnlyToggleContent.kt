/*
 * Renders or handles the audio-only toggle, depending on kind. Kind 0 draws a rounded pill with a
 * headphones icon and label. Kind 1 draws an IconButton whose content is
 * ComposableSingletons.lambdaAudioToggle. Any other value draws nothing and passes the current
 * pointer position to onToggle. The click handlers in the first two branches are ConstantLambda
 * objects built with different numbers, each holding onToggle as its callback. Each is remembered
 * per onToggle, so a new one is made only when the callback changes.
 */
package app.rss.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.talvivo.settings.ConstantLambda
import jr.brian.home.R
import app.feed.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headphones

@Composable
fun AudioOnlyToggleContent(
    kind: Int,
    onToggle: (Offset) -> Unit,
    change: PointerInputChange? = null,
) {
    // Kind values other than 0 and 1 fall through to the pointer branch, which does nothing when
    // change is left at its null default.
    when (kind) {
        0 -> {
            // Modifier order matters here. Clip comes before background so the tinted fill stays
            // inside the 16 dp rounded corners. Padding comes after clickable so the padded area
            // is part of the touch target.
            Row(
                modifier = Modifier.clip(RoundedCornerShape(16.dp))
                    .background(ThemeColors.themeSecondaryColor.copy(alpha = 0.15f))
                    .clickable(
                        onClick = remember(onToggle) { ConstantLambda(22).apply { callback = onToggle } },
                    )
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Icon(
                    imageVector = Icons.Filled.Headphones,
                    contentDescription = stringResource(R.string.rss_tab_audio_only_cd),
                    modifier = Modifier.size(12.dp),
                    tint = ThemeColors.themeSecondaryColor,
                )
                Text(
                    stringResource(R.string.rss_tab_audio_only),
                    color = ThemeColors.themeSecondaryColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        1 -> {
            IconButton(
                onClick = remember(onToggle) { ConstantLambda(21).apply { callback = onToggle } },
                content = ComposableSingletons.lambdaAudioToggle,
            )
        }
        else -> {
            // Forwards the position of the current pointer change
            change?.let { onToggle(it.position) }
        }
    }
}
