/*
 * Lays out the effects settings: background colour, scale modes and scale, blur and dimming
 * sliders for the system and game views, a list for excluding pages, and the image-type choices.
 * Every value is read from one PrefsState and every edit leaves through its own callback, so the
 * caller stores the change and recomposes with new prefs. Slider floats are turned back into
 * stored types before the callbacks run: blur and dimming are truncated to Int, and the colour is
 * packed into an ARGB Int.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import brian.home.R
import app.prefs.BackgroundScaleMode
import app.prefs.PrefsState
import app.prefs.SystemImageType
import app.launcher2.GameImageType
import app.ui.components.BackgroundColorSetting
import app.ui.components.ExcludedPageItem
import esde.ui.components.GameBackgroundScaleModeSelector
import esde.ui.components.GameImageTypeSelector
import app.ui.components.SliderSetting
import app.ui.components.SwitchSetting
import esde.ui.components.SystemBackgroundScaleModeSelector
import esde.ui.components.SystemImageTypeSelector

/**
 * Emits its controls straight into the caller's layout scope with no container of its own, so
 * their order on screen follows the order of calls below, and any spacing between them comes from
 * the parent.
 */
@Composable
fun EffectsSectionContent(
    prefs: PrefsState,
    systems: List<*>,
    onBackgroundColorChange: (Int) -> Unit,
    onGameBackgroundScaleModeChange: (BackgroundScaleMode) -> Unit,
    onSystemBackgroundScaleModeChange: (BackgroundScaleMode) -> Unit,
    onSystemBlurChange: (Int) -> Unit,
    onGameBlurChange: (Int) -> Unit,
    onSystemBackgroundDimmingChange: (Int) -> Unit,
    onGameBackgroundDimmingChange: (Int) -> Unit,
    onExcludedPageToggle: (Int) -> Unit,
    onGameImageTypeChange: (GameImageType) -> Unit,
    onRandomSystemImageChange: (Boolean) -> Unit,
    onSystemImageTypeChange: (SystemImageType) -> Unit,
    onGameBackgroundScaleChange: (Float) -> Unit
) {
    // These four values are copied into locals because each one is used twice below: once for the
    // slider position and once for its text label.
    val gameBackgroundDimming: Int = prefs.gameBackgroundDimming
    val systemBackgroundDimming: Int = prefs.systemBackgroundDimming
    val gameBlurLevel: Int = prefs.gameBlurLevel
    val systemBlurLevel: Int = prefs.systemBlurLevel

    // The colour is stored as an ARGB Int, so it is wrapped in Color for display and packed back
    // with toArgb when changed.
    BackgroundColorSetting(
        Color(prefs.backgroundColor),
        { onBackgroundColorChange(it.toArgb()) }
    )
    GameBackgroundScaleModeSelector(
        prefs.gameBackgroundScaleMode,
        { onGameBackgroundScaleModeChange(it) }
    )
    SystemBackgroundScaleModeSelector(
        prefs.systemBackgroundScaleMode,
        { onSystemBackgroundScaleModeChange(it) }
    )

    // The scale runs from 0.2 to 1.0. The label multiplies by 100 and truncates, so a scale of 0.5
    // is shown as 50% and the label covers 20% to 100%.
    SliderSetting(
        stringResource(R.string.esde_settings_game_bg_scale),
        prefs.gameBackgroundScale,
        0.2f..1.0f,
        7,
        "${(prefs.gameBackgroundScale * 100).toInt()}%",
        { onGameBackgroundScaleChange(it) },
        description = stringResource(R.string.esde_settings_game_bg_scale_description)
    )

    // A blur level of 0 is shown as "off"
    SliderSetting(
        stringResource(R.string.esde_settings_system_blur_level),
        systemBlurLevel.toFloat(),
        0.0f..25.0f,
        24,
        if (systemBlurLevel == 0) stringResource(R.string.esde_settings_off) else systemBlurLevel.toString(),
        { onSystemBlurChange(it.toInt()) }
    )
    // The game blur slider follows the system slider above: the same 0 to 25 range, the same label
    // at 0, and truncation of the slider float, so 7.6 is stored as 7.
    SliderSetting(
        stringResource(R.string.esde_settings_game_blur_level),
        gameBlurLevel.toFloat(),
        0.0f..25.0f,
        24,
        if (gameBlurLevel == 0) stringResource(R.string.esde_settings_off) else gameBlurLevel.toString(),
        { onGameBlurChange(it.toInt()) }
    )

    // Dimming is limited to 0 through 70. The label shows the stored Int with a percent sign, not
    // the raw slider float, and the callback truncates, so 33.9 becomes 33%.
    SliderSetting(
        stringResource(R.string.esde_settings_system_background_dimming),
        systemBackgroundDimming.toFloat(),
        0.0f..70.0f,
        13,
        "$systemBackgroundDimming%",
        { onSystemBackgroundDimmingChange(it.toInt()) }
    )
    SliderSetting(
        stringResource(R.string.esde_settings_game_background_dimming),
        gameBackgroundDimming.toFloat(),
        0.0f..70.0f,
        13,
        "$gameBackgroundDimming%",
        { onGameBackgroundDimmingChange(it.toInt()) }
    )

    // Excluding pages only makes sense when there is more than one
    if (systems.size > 1) {
        Column(modifier = Modifier) {
            Text(
                text = stringResource(R.string.esde_settings_effects_excluded_pages_title),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = stringResource(R.string.esde_settings_effects_excluded_pages_description),
                modifier = Modifier.padding(top = 4.dp),
                color = Color.Gray.copy(alpha = 0.7f),
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each row is identified by its position in systems, so excludedPages holds
                // indices. An index stored there refers to whichever system is at that position.
                for (index in 0 until systems.size) {
                    val isExcluded = prefs.excludedPages.contains(index)
                    // The click only reports the index. Adding it to or removing it from
                    // excludedPages is left to the caller's toggle handler.
                    ExcludedPageItem(
                        pageIndex = index,
                        isExcluded = isExcluded,
                        onClick = { onExcludedPageToggle(index) }
                    )
                }
            }
        }
    }

    // These last three controls pass their values through unchanged, unlike the sliders and the
    // colour picker above, which convert their values.
    GameImageTypeSelector(
        prefs.gameImageType,
        { onGameImageTypeChange(it) }
    )
    SwitchSetting(
        stringResource(R.string.esde_settings_random_system_image),
        stringResource(R.string.esde_settings_random_system_image_description),
        prefs.isRandomSystemImage,
        { onRandomSystemImageChange(it) }
    )
    SystemImageTypeSelector(
        prefs.systemImageType,
        { onSystemImageTypeChange(it) }
    )
}
