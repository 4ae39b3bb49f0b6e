/*
 * Returns, rather than draws, the content for the system background video options: a composable
 * lambda with an AnimatedVisibilityScope receiver that a caller can pass to an animated visibility
 * slot. It keeps no state. It shows the muted and looping values it was given and passes each
 * toggle straight to the matching callback, so the caller must store the new value for a switch to
 * change.
 */
package esde.ui.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import jr.brian.home.R

import androidx.compose.animation.AnimatedVisibilityScope

/**
 * Content with the muted and looping toggles for the system background video.
 */
internal fun SystemBgPathSettingContent(
    muted: Boolean,
    onMutedChange: (Boolean) -> Unit,
    looping: Boolean,
    onLoopingChange: (Boolean) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A divider of 10% opacity white, with 8dp above and below, opens the block.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = Color.White.copy(alpha = 0.1f)
        )

        // Video Muted toggle
        VideoOptionRow(
            title = stringResource(R.string.esde_settings_system_bg_video_muted),
            description = stringResource(R.string.esde_settings_system_bg_video_muted_description),
            checked = muted,
            onCheckedChange = onMutedChange
        )
        // Leaves a 12dp gap between the two toggle rows.
        Spacer(modifier = Modifier.height(12.dp))
        // Video Looping toggle
        VideoOptionRow(
            title = stringResource(R.string.esde_settings_system_bg_video_looping),
            description = stringResource(R.string.esde_settings_system_bg_video_looping_description),
            checked = looping,
            onCheckedChange = onLoopingChange
        )
    }
}
