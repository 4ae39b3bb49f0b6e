/*
 * Draws the settings block for the system background video: a faint divider, then two toggles, one
 * for muting and one for looping. It holds no state of its own. The caller owns both flags and
 * receives each change through the matching callback. Each toggle's checked value comes only from
 * the parameters, so it shows a new value only after the caller passes it back on a later
 * recomposition.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import brian.home.R

@Composable
fun SystemBgVideoSettings(
    videoMuted: Boolean,
    onVideoMutedChange: (Boolean) -> Unit,
    videoLooping: Boolean,
    onVideoLoopingChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The white line at 10% alpha, with 8 dp padding above and below, separates this block
        // from whatever the parent draws above it.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.White.copy(alpha = 0.1f)
        )
        SettingToggle(
            label = stringResource(R.string.esde_settings_system_bg_video_muted),
            description = stringResource(R.string.esde_settings_system_bg_video_muted_description),
            checked = videoMuted,
            onCheckedChange = onVideoMutedChange
        )
        // The column uses top arrangement with no spacing of its own, so this 12 dp spacer alone
        // sets the gap between the two toggles.
        Spacer(modifier = Modifier.height(12.dp))
        SettingToggle(
            label = stringResource(R.string.esde_settings_system_bg_video_looping),
            description = stringResource(R.string.esde_settings_system_bg_video_looping_description),
            checked = videoLooping,
            onCheckedChange = onVideoLoopingChange
        )
    }
}
