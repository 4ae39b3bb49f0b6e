/*
 * Wraps the Material 3 ModalBottomSheet so that every sheet uses the surface container color and
 * the same thin rounded drag handle, and picks the scrim color from app state. The scrim depends
 * on the current section in LocalAppRootState and on the settings from LocalAppSettings. Only the
 * ESDE section uses the dimming setting.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.launcher.LocalAppSettings
import app.providers.LocalAppRootState
import app.providers.MediaType
import app.theme.surfaceColor

/**
 * Reusable ModalBottomSheet wrapper with consistent styling
 *
 * Usage:
 * ```kotlin
 * AppBottomSheet(
 *     onDismissRequest = { ... },
 *     modifier = Modifier
 * ) {
 *     // Your content here
 * }
 * ```
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    skipPartiallyExpanded: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    val appRootState = LocalAppRootState.current

    // Get game background dimming setting to match game dialogs appearance
    val settingsLoader = LocalAppSettings.current
    // collectAsState subscribes to the settings flow, so changing the dimming value recomposes an
    // open sheet with the new scrim.
    val launcherSettings = settingsLoader.settings.collectAsState().value
    val isGameSection = appRootState.currentSection.value == MediaType.ESDE

    // Dim the scrim in the game section
    // Uses gameBackgroundDimming setting (converted from 0-100 to 0f-1f)
    val scrimColor =
        if (isGameSection) {
            // For example, a setting of 40 gives alpha 0.4f. A setting of 0 gives 0f, which falls
            // back to the default scrim rather than drawing a fully transparent one.
            val dimmingAlpha = launcherSettings.gameBackgroundDimming / 100f
            if (dimmingAlpha > 0f) Color.Black.copy(alpha = dimmingAlpha) else BottomSheetDefaults.ScrimColor
        } else {
            BottomSheetDefaults.ScrimColor
        }

    // With skipPartiallyExpanded true, which is the default here, the sheet opens fully expanded
    // instead of stopping at a half height. The remembered state keeps its position across
    // recompositions.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded),
        containerColor = surfaceColor,
        scrimColor = scrimColor,
        dragHandle = { AppBottomSheetDragHandle() },
        content = content,
    )
}

// Default drag handle
@Composable
fun AppBottomSheetDragHandle() {
    // Draws a 40 by 4 dp bar with fully rounded ends in 30 percent white, with 12 dp of space
    // above and below.
    Box(
        modifier =
            Modifier
                .padding(vertical = 12.dp)
                .size(width = 40.dp, height = 4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(color = Color.White.copy(alpha = 0.3f)),
    )
}
