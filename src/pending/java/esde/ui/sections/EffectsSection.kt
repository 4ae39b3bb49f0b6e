@file:JvmName("EffectsSection")
package esde.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.prefs.BackgroundScaleMode
import esde.model.EsdePreferences
import app.launcher2.GameImageType
import app.prefs.SystemImageType

import esde.ui.components.BackgroundColorSelector
import esde.ui.components.EffectsExcludedPageOption
import esde.ui.components.GameBackgroundScaleModeSelector
import esde.ui.components.GameImageTypeSelector
import esde.ui.components.SystemBackgroundScaleModeSelector
import esde.ui.components.SystemImageTypeSelector
import esde.ui.components.sliderSetting
import esde.ui.components.toggleSettingWithIcon

import jr.brian.home.R

/**
 * Composable content for ES-DE effects settings section.
 *
 * Includes background color, background scaling, blur settings,
 * image type settings, background dimming and the pages excluded from effects.
 *
 * @param prefs The ES-DE preferences
 * @param pages The pages; the exclusion options are shown only when there is more than one
 * @param onBackgroundColorChange Callback to change background color
 * @param onSystemBgScaleModeChange Callback to change system background scale mode
 * @param onGameBgScaleModeChange Callback to change game background scale mode
 * @param onSystemBlurLevelChange Callback to change system blur level
 * @param onGameBlurLevelChange Callback to change game blur level
 * @param onSystemDimmingChange Callback to change system background dimming
 * @param onGameDimmingChange Callback to change game background dimming
 * @param onEffectsExcludedPageToggle Callback to toggle whether the page at an index is excluded from effects
 * @param onGameImageTypeChange Callback to change game image type
 * @param onRandomSystemImageChange Callback to toggle random system image
 * @param onSystemImageTypeChange Callback to change system image type
 * @param onGameBgScaleChange Callback to change game background scale
 */
@Composable
fun EffectsSectionContent(
    prefs: EsdePreferences,
    pages: List<*>,
    onBackgroundColorChange: (Long) -> Unit,
    onSystemBgScaleModeChange: (BackgroundScaleMode) -> Unit,
    onGameBgScaleModeChange: (BackgroundScaleMode) -> Unit,
    onSystemBlurLevelChange: (Float) -> Unit,
    onGameBlurLevelChange: (Float) -> Unit,
    onSystemDimmingChange: (Float) -> Unit,
    onGameDimmingChange: (Float) -> Unit,
    onEffectsExcludedPageToggle: (Int) -> Unit,
    onGameImageTypeChange: (GameImageType) -> Unit,
    onRandomSystemImageChange: (Boolean) -> Unit,
    onSystemImageTypeChange: (SystemImageType) -> Unit,
    onGameBgScaleChange: (Float) -> Unit
) {
    // Every value is read from prefs on each recomposition, so the controls are driven entirely by
    // the caller and a slider only moves once its callback updates the preferences. Blur levels
    // and dimming are whole numbers widened to Float for the sliders, while their callbacks hand
    // back a Float.
    val backgroundColor = prefs.backgroundColor
    val systemBgScaleMode = prefs.systemBgScaleMode
    val gameBgScaleMode = prefs.gameBgScaleMode
    val systemBlurLevel = prefs.systemBlurLevel
    val gameBlurLevel = prefs.gameBlurLevel
    val backgroundDim = prefs.systemBackgroundDimming
    val gameBackgroundDim = prefs.gameBackgroundDimming
    val randomSystemImage = prefs.randomSystemImage
    val gameImageType = prefs.gameImageType
    val systemImageType = prefs.systemImageType
    // gameBackgroundScale is a fraction shown as a truncated percent, so 0.5 reads "50%" and 0.999
    // reads "99%". Its slider is given 0.2 to 1 with 7 steps. The blur sliders are given 0 to 25
    // with 24 steps, and a level of 0 shows the "off" text. The dimming sliders are given 0 to 70
    // with 13 steps.
    val gameBackgroundScale = prefs.gameBackgroundScale

    // Background Color Selection
    BackgroundColorSelector(
        currentColor = Color(backgroundColor),
        onColorChange = { onBackgroundColorChange(it) }
    )

    // System Background Scale Mode Selection
    SystemBackgroundScaleModeSelector(
        scaleMode = systemBgScaleMode,
        onScaleSelected = { onSystemBgScaleModeChange(it) }
    )

    // Game Background Scale Mode Selection
    GameBackgroundScaleModeSelector(
        scaleMode = gameBgScaleMode,
        onScaleSelected = { onGameBgScaleModeChange(it) }
    )

    // Game Background Scale Slider
    sliderSetting(
        title = stringResource(R.string.esde_settings_game_bg_scale),
        value = gameBackgroundScale,
        valueRange = 0.2f..1f,
        steps = 7,
        valueText = "${(gameBackgroundScale * 100).toInt()}%",
        onValueChange = { onGameBgScaleChange(it) },
        description = stringResource(R.string.esde_settings_game_bg_scale_description)
    )

    // System Blur Level Slider
    sliderSetting(
        title = stringResource(R.string.esde_settings_system_blur_level),
        value = systemBlurLevel.toFloat(),
        valueRange = 0f..25f,
        steps = 24,
        valueText = if (systemBlurLevel == 0) stringResource(R.string.esde_settings_off) else systemBlurLevel.toString(),
        onValueChange = { onSystemBlurLevelChange(it) }
    )

    // Game Blur Level Slider
    sliderSetting(
        title = stringResource(R.string.esde_settings_game_blur_level),
        value = gameBlurLevel.toFloat(),
        valueRange = 0f..25f,
        steps = 24,
        valueText = if (gameBlurLevel == 0) stringResource(R.string.esde_settings_off) else gameBlurLevel.toString(),
        onValueChange = { onGameBlurLevelChange(it) }
    )

    // System Background Dimming Slider
    sliderSetting(
        title = stringResource(R.string.esde_settings_system_background_dimming),
        value = backgroundDim.toFloat(),
        valueRange = 0f..70f,
        steps = 13,
        valueText = "$backgroundDim%",
        onValueChange = { onSystemDimmingChange(it) }
    )

    // Game Background Dimming Slider
    sliderSetting(
        title = stringResource(R.string.esde_settings_game_background_dimming),
        value = gameBackgroundDim.toFloat(),
        valueRange = 0f..70f,
        steps = 13,
        valueText = "$gameBackgroundDim%",
        onValueChange = { onGameDimmingChange(it) }
    )

    // Pages excluded from effects, only offered when there is more than one page
    if (pages.size > 1) {
        Column {
            Text(
                text = stringResource(R.string.esde_settings_effects_excluded_pages_title),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = stringResource(R.string.esde_settings_effects_excluded_pages_description),
                color = Color.Gray.copy(alpha = 0.7f),
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 4.dp)
            )
            // Leaves 12dp between the description and the first page option.
            Spacer(modifier = Modifier.height(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is one option per page index, from 0 to pages.size - 1. The page elements
                // themselves are never read here, only the count.
                for (index in pages.indices) {
                    // The excluded state is looked up in prefs.effectsExcludedPages on each
                    // recomposition. Toggling passes only the index, so the caller decides whether
                    // to add or remove it. Indices therefore must match page positions in pages.
                    EffectsExcludedPageOption(
                        pageIndex = index,
                        isExcluded = index in prefs.effectsExcludedPages,
                        onToggle = { onEffectsExcludedPageToggle(index) },
                    )
                }
            }
        }
    }

    // Game Image Type Selection
    GameImageTypeSelector(
        currentType = gameImageType,
        onTypeSelected = { onGameImageTypeChange(it) }
    )

    // Random System Image Toggle
    toggleSettingWithIcon(
        title = stringResource(R.string.esde_settings_random_system_image),
        description = stringResource(R.string.esde_settings_random_system_image_description),
        checked = randomSystemImage,
        onCheckedChange = { onRandomSystemImageChange(it) }
    )

    // System Image Type Selection
    SystemImageTypeSelector(
        selectedType = systemImageType,
        onTypeSelected = { onSystemImageTypeChange(it) }
    )
}
