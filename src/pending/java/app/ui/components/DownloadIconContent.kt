/*
 * Draws a 20 dp icon chosen from two mutable flags. A pending download takes priority over an
 * update, and with neither flag set a plain download icon is shown.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jr.brian.home.R
import app.feed.ThemeColors
import y0.h2_2
import y0.l2_2
import androidx.compose.material3.Icon

class DownloadIconContent {
    /**
     * These are plain fields rather than Compose state, so changing them does not by itself
     * trigger recomposition.
     */
    var hasDownload: Boolean = false
    var hasUpdate: Boolean = false

    @Composable
    operator fun invoke() {
        // Checked first, so when both flags are true the download icon with the theme's secondary
        // color is drawn.
        if (hasDownload) {
            Icon(
                imageVector = h2_2.a(),
                contentDescription = stringResource(R.string.landatro_download_description),
                modifier = Modifier.size(20.dp),
                tint = ThemeColors.getThemeSecondaryColor(),
            )
        } else {
            if (hasUpdate) {
                Icon(
                    imageVector = l2_2.a(),
                    contentDescription = stringResource(R.string.landatro_update_description),
                    modifier = Modifier.size(20.dp),
                    tint = ThemeColors.getThemePrimaryColor(),
                )
            } else {
                // The fallback uses the standard Material icon in translucent white rather than a
                // theme color, and reuses the download description.
                val iconFileDownload = Icons.Filled.FileDownload

                Icon(
                    imageVector = iconFileDownload,
                    contentDescription = stringResource(R.string.landatro_download_description),
                    modifier = Modifier.size(20.dp),
                    tint = Color.White.copy(alpha = 0.7f),
                )
            }
        }
    }
}
