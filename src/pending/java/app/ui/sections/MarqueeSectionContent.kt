/*
 * Renders the marquee settings section as a column of setting rows driven by a PrefsState
 * snapshot, followed by a per-page block when there is more than one page. It keeps no state of
 * its own: each control reads its current value from prefs and reports input through the matching
 * callback. The caller must apply each change and pass in a new prefs before the UI reflects it.
 * The shortcut label is resolved first because it is embedded in the press-shortcut row's
 * description.
 */
package app.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.LogoAlignment
import app.prefs.OverlayMediaType
import app.prefs.PrefsState
import brian.home.R
import esde.ui.components.LogoAlignmentSelector
import esde.ui.components.MarqueeTabSettingsOption
import esde.ui.components.iconToggleSetting
import esde.ui.components.marqueeSizeSetting
import esde.ui.components.overlayMediaTypeSelector
import esde.ui.components.sliderSetting

@Composable
fun MarqueeSectionContent(
    prefs: PrefsState,
    pages: List<app.model.PageContent>,
    onLogoAlignmentChange: (LogoAlignment) -> Unit,
    onMarqueeWidthChange: (Int) -> Unit,
    onMarqueeHeightChange: (Int) -> Unit,
    onResetMarqueeSize: () -> Unit,
    onMarqueePressShortcutClick: () -> Unit,
    onMarqueeEnabledChange: (Int) -> Unit,
    onDescriptionOverlayChange: (Int) -> Unit,
    onShowMarqueeForSystemChange: (Boolean) -> Unit,
    onShowMarqueeForGameChange: (Boolean) -> Unit,
    onMarqueeMinWidthChange: (Float) -> Unit,
    onOverlayMediaTypeChange: (OverlayMediaType) -> Unit,
    onMarqueeOnlyModeChange: (Boolean) -> Unit,
    onLogoVisibilityAnimationChange: (Boolean) -> Unit,
    onLogoChangeAnimationChange: (Boolean) -> Unit
) {
    // Label of the shortcut bound to a marquee press, by shortcut type
    val marqueePressShortcutLabel = when (prefs.marqueePressShortcut.ordinal) {
        // The label is picked by the ordinal of prefs.marqueePressShortcut, not by the constant
        // itself, so the mapping depends on declaration order. Reordering or inserting constants
        // shifts every later label, and an ordinal above 11 reaches the else branch and throws
        // NoWhenBranchMatchedException while composing.
        0 -> stringResource(R.string.shortcut_none)
        1 -> stringResource(R.string.shortcut_settings)
        2 -> stringResource(R.string.shortcut_app_search)
        3 -> stringResource(R.string.rom_search_icon_description)
        4 -> stringResource(R.string.shortcut_powered_off)
        5 -> stringResource(R.string.shortcut_beltelio)
        6 -> stringResource(R.string.shortcut_custom_theme)
        7 -> stringResource(R.string.shortcut_monitor)
        8 -> stringResource(R.string.shortcut_control_pad)
        9 -> stringResource(R.string.shortcut_volume_controls)
        10 -> stringResource(R.string.shortcut_recent_apps)
        11 -> stringResource(R.string.shortcut_app)
        else -> throw NoWhenBranchMatchedException()
    }
    // The marquee-only toggle is bound to prefs.logoOnlyMode, so the preference and the callback
    // carry different names for the same switch.
    iconToggleSetting(
        title = stringResource(R.string.esde_settings_marquee_only_mode),
        description = stringResource(R.string.esde_settings_marquee_only_mode_description),
        checked = prefs.logoOnlyMode,
        onCheckedChange = onMarqueeOnlyModeChange
    )
    LogoAlignmentSelector(
        selected = prefs.logoAlignment,
        onSelect = onLogoAlignmentChange
    )
    overlayMediaTypeSelector(
        currentType = prefs.overlayMediaType,
        onTypeChange = onOverlayMediaTypeChange
    )
    // Width and height each have their own callback, and reset is a third, separate callback, so
    // restoring default dimensions is left entirely to the caller.
    marqueeSizeSetting(
        title = stringResource(R.string.esde_settings_marquee_size),
        description = stringResource(R.string.esde_settings_marquee_size_description),
        width = prefs.marqueeWidth,
        height = prefs.marqueeHeight,
        widthLabel = stringResource(R.string.esde_settings_marquee_width),
        heightLabel = stringResource(R.string.esde_settings_marquee_height),
        resetLabel = stringResource(R.string.esde_settings_marquee_size_reset),
        onWidthChange = onMarqueeWidthChange,
        onHeightChange = onMarqueeHeightChange,
        onReset = onResetMarqueeSize
    )
    // The slider spans 30% to 100%. The label multiplies the fraction by 100 and truncates with
    // toInt rather than rounding, so a stored 0.456 shows as "45%".
    sliderSetting(
        title = stringResource(R.string.esde_settings_marquee_min_width),
        value = prefs.marqueeMinWidthPercent,
        valueRange = 0.3f..1.0f,
        steps = 6,
        displayValue = "${(prefs.marqueeMinWidthPercent * 100).toInt()}%",
        onValueChange = onMarqueeMinWidthChange,
        description = stringResource(R.string.esde_settings_marquee_min_width_description)
    )
    // This row acts as an entry point rather than a switch: checked is fixed at false and it takes
    // onClick instead of onCheckedChange. Its description is the screen description, a newline,
    // then the choose prompt followed by the label resolved above.
    iconToggleSetting(
        title = stringResource(R.string.marquee_press_shortcut_screen_title),
        description = "${stringResource(R.string.marquee_press_shortcut_screen_description)}\n${stringResource(R.string.esde_settings_marquee_press_shortcut_choose)}: $marqueePressShortcutLabel",
        checked = false,
        isTemporary = false,
        onClick = onMarqueePressShortcutClick
    )
    iconToggleSetting(
        title = stringResource(R.string.esde_settings_marquee_show_for_system),
        description = stringResource(R.string.esde_settings_marquee_show_for_system_description),
        checked = prefs.showMarqueeForSystem,
        onCheckedChange = onShowMarqueeForSystemChange
    )
    iconToggleSetting(
        title = stringResource(R.string.esde_settings_marquee_show_for_game),
        description = stringResource(R.string.esde_settings_marquee_show_for_game_description),
        checked = prefs.showMarqueeForGame,
        onCheckedChange = onShowMarqueeForGameChange
    )
    iconToggleSetting(
        title = stringResource(R.string.esde_settings_logo_visibility_animation),
        description = stringResource(R.string.esde_settings_logo_visibility_animation_description),
        checked = prefs.logoVisibilityAnimation,
        onCheckedChange = onLogoVisibilityAnimationChange
    )
    iconToggleSetting(
        title = stringResource(R.string.esde_settings_logo_change_animation),
        description = stringResource(R.string.esde_settings_logo_change_animation_description),
        checked = prefs.logoChangeAnimation,
        onCheckedChange = onLogoChangeAnimationChange
    )
    // The per-page block is drawn only with two or more pages. With zero or one page, nothing
    // follows the animation toggles.
    if (pages.size > 1) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.esde_settings_marquee_tab_settings_title),
                color = androidx.compose.ui.graphics.Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = stringResource(R.string.esde_settings_marquee_tab_settings_description),
                color = androidx.compose.ui.graphics.Color.Gray.copy(alpha = 0.7f),
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 4.dp)
            )
            // Adds a 12dp gap between the heading text and the option list, on top of the 4dp
            // padding already above the description.
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Only each page's position is used and its content is ignored, so option rows and
                // the two preference sets are all keyed by index in pages.
                pages.forEachIndexed { index, _ ->
                    val isMarqueeEnabled = !prefs.marqueeHiddenPages.contains(index)
                    val isDescriptionEnabled = prefs.descriptionOverlayEnabledPages.contains(index)
                    // Both toggles report only the page index, not a new value, so the caller must
                    // flip that index's membership in the matching set.
                    MarqueeTabSettingsOption(
                        index = index,
                        isMarqueeEnabled = isMarqueeEnabled,
                        isDescriptionEnabled = isDescriptionEnabled,
                        onMarqueeToggle = { onMarqueeEnabledChange(index) },
                        onDescriptionToggle = { onDescriptionOverlayChange(index) }
                    )
                }
            }
        }
    }
}
