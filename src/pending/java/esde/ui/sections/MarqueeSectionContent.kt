/*
 * Builds the marquee and logo part of the settings screen as a stateless composable: it reads its
 * shown values from the prefs state and passes each user change back through the matching
 * callback, without writing any state itself. Controls are emitted top to bottom in a fixed order:
 * global toggles, selectors and sliders first, then a per-page list with one row per system. The
 * caller has to apply each callback's change to prefs, because every displayed value is read from
 * prefs on recomposition.
 */
package esde.ui.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.prefs.LogoAlignment
import app.prefs.OverlayMediaType
import app.prefs.ESDEPrefsState as PrefsState

import esde.ui.components.LogoAlignmentSelector
import esde.ui.components.MarqueeTabSettingsOption
import esde.ui.components.OverlayMediaTypeSelector
import esde.ui.components.marqueeSizeSetting
import esde.ui.components.sliderSetting
import esde.ui.components.toggleSettingWithIcon

import jr.brian.home.R

/**
 * Marquee section content.
 */
@Composable
internal fun MarqueeSectionContent(
    prefs: PrefsState,
    systems: List<ESSystem>,
    onLogoAlignmentChange: (LogoAlignment) -> Unit,
    onMarqueeWidthChange: (Float) -> Unit,
    onMarqueeHeightChange: (Float) -> Unit,
    onMarqueeSizeReset: () -> Unit,
    onPressShortcutClick: () -> Unit,
    onMarqueeHiddenPageToggle: (Int) -> Unit,
    onDescriptionOverlayPageToggle: (Int) -> Unit,
    onShowMarqueeForSystemChange: (Boolean) -> Unit,
    onShowMarqueeForGameChange: (Boolean) -> Unit,
    onMarqueeMinWidthChange: (Float) -> Unit,
    onOverlayMediaTypeChange: (OverlayMediaType) -> Unit,
    onMarqueeOnlyModeChange: (Boolean) -> Unit,
    onLogoVisibilityAnimationChange: (Boolean) -> Unit,
    onLogoChangeAnimationChange: (Boolean) -> Unit
) {
    // Each system is treated as one page, so the per-page rows below use indices 0 until
    // systems.size and pass those indices to the page toggle callbacks.
    val pageCount = systems.size

    // Logo only mode
    toggleSettingWithIcon(
        title = stringResource(R.string.esde_settings_marquee_only_mode),
        subtitle = stringResource(R.string.esde_settings_marquee_only_mode_description),
        checked = prefs.logoOnlyMode,
        onCheckedChange = onMarqueeOnlyModeChange
    )

    // Logo alignment selector
    LogoAlignmentSelector(
        selected = prefs.logoAlignment,
        onSelect = onLogoAlignmentChange
    )

    // Overlay media type selector
    OverlayMediaTypeSelector(
        currentType = prefs.overlayMediaType,
        onTypeSelected = onOverlayMediaTypeChange
    )

    // Size settings
    marqueeSizeSetting(
        title = stringResource(R.string.esde_settings_marquee_size),
        description = stringResource(R.string.esde_settings_marquee_size_description),
        currentWidth = prefs.marqueeWidth,
        currentHeight = prefs.marqueeHeight,
        widthLabel = stringResource(R.string.esde_settings_marquee_width),
        heightLabel = stringResource(R.string.esde_settings_marquee_height),
        resetLabel = stringResource(R.string.esde_settings_marquee_size_reset),
        onWidthChange = onMarqueeWidthChange,
        onHeightChange = onMarqueeHeightChange,
        onReset = onMarqueeSizeReset
    )

    // Min width percentage
    val displayValue = (prefs.marqueeMinWidthPercent * 100).toInt()
    // The label is the stored fraction times 100, truncated to an Int; for example 0.5 gives
    // "50%". The slider passes raw fractions in 0.30..1.0 to onMarqueeMinWidthChange, and the
    // caller must store them unchanged so the label stays in sync.
    sliderSetting(
        title = stringResource(R.string.esde_settings_marquee_min_width),
        value = prefs.marqueeMinWidthPercent,
        valueRange = 0.30f..1.0f,
        steps = 6, // 6 steps gives 30%, 40%, 50%, 60%, 70%, 80%, 90%, 100%
        displayValue = "${displayValue}%",
        onValueChange = onMarqueeMinWidthChange,
        description = stringResource(R.string.esde_settings_marquee_min_width_description)
    )

    // Press shortcut action, labelled with the currently chosen shortcut
    val currentActionLabel = when (prefs.marqueePressShortcut.ordinal) {
        // The label is chosen by the enum's ordinal position, not by its constant name. Reordering
        // or inserting constants in the shortcut enum changes which label appears. Any ordinal
        // above 11 reaches the else branch and throws NoWhenBranchMatchedException during
        // composition.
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
    // This row is used as a clickable entry, not a real toggle. checked is fixed at false and no
    // onCheckedChange is passed, so the only wired callback is onPressShortcutClick. The chosen
    // shortcut is shown only through the appended label line in the subtitle.
    toggleSettingWithIcon(
        title = stringResource(R.string.marquee_press_shortcut_screen_title),
        subtitle = stringResource(R.string.marquee_press_shortcut_screen_description) + "\n" +
                stringResource(R.string.esde_settings_marquee_press_shortcut_choose) + ": " + currentActionLabel,
        checked = false,
        actionButton = false,
        onActionClick = onPressShortcutClick
    )

    // Show for system
    toggleSettingWithIcon(
        title = stringResource(R.string.esde_settings_marquee_show_for_system),
        subtitle = stringResource(R.string.esde_settings_marquee_show_for_system_description),
        checked = prefs.showMarqueeForSystem,
        onCheckedChange = onShowMarqueeForSystemChange
    )

    // Show for game
    toggleSettingWithIcon(
        title = stringResource(R.string.esde_settings_marquee_show_for_game),
        subtitle = stringResource(R.string.esde_settings_marquee_show_for_game_description),
        checked = prefs.showMarqueeForGame,
        onCheckedChange = onShowMarqueeForGameChange
    )

    // Logo visibility animation
    toggleSettingWithIcon(
        title = stringResource(R.string.esde_settings_logo_visibility_animation),
        subtitle = stringResource(R.string.esde_settings_logo_visibility_animation_description),
        checked = prefs.logoVisibilityAnimation,
        onCheckedChange = onLogoVisibilityAnimationChange
    )

    // Logo change animation
    toggleSettingWithIcon(
        title = stringResource(R.string.esde_settings_logo_change_animation),
        subtitle = stringResource(R.string.esde_settings_logo_change_animation_description),
        checked = prefs.logoChangeAnimation,
        onCheckedChange = onLogoChangeAnimationChange
    )

    // Per-page marquee settings (only show if there are multiple systems)
    if (pageCount > 1) {
        // With zero or one system, this whole per-page block is skipped and the two page toggle
        // callbacks are never called.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header for the per-page list, styled larger and brighter than the description below
            // it.
            Text(
                text = stringResource(R.string.esde_settings_marquee_tab_settings_title),
                fontSize = 14.sp,
                color = Color.White,
                fontWeight = FontWeight.Medium
            )

            // Secondary text, dimmed by setting gray to 70% alpha and offset 4dp below the header.
            Text(
                text = stringResource(R.string.esde_settings_marquee_tab_settings_description),
                fontSize = 13.sp,
                color = Color.Gray.copy(alpha = 0.7f),
                modifier = Modifier.padding(top = 4.dp)
            )

            // Separates the header text from the first page row.
            Spacer(modifier = Modifier.height(12.dp))

            // The inner Column spaces the rows 8dp apart. This keeps row spacing separate from the
            // header layout in the outer Column.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // One row per page index, in ascending order, matching the indices stored in the
                // two page sets.
                for (i in 0 until pageCount) {
                    // marqueeHiddenPages works as an opt-out set. A page whose index is absent
                    // shows its marquee, so an empty set means every page shows one.
                    val showMarquee = i !in prefs.marqueeHiddenPages
                    // descriptionOverlayEnabledPages works as an opt-in set, the opposite of the
                    // marquee set. A page whose index is absent has no description overlay, so an
                    // empty set means none do.
                    val showDescription = i in prefs.descriptionOverlayEnabledPages
                    // Each lambda captures its own loop value i, so the row for page 2 always
                    // reports index 2. The callbacks receive only the index, and the caller
                    // decides whether to add it to or remove it from the matching set.
                    MarqueeTabSettingsOption(
                        pageIndex = i,
                        showMarquee = showMarquee,
                        showDescription = showDescription,
                        onToggleMarquee = { onMarqueeHiddenPageToggle(i) },
                        onToggleDescription = { onDescriptionOverlayPageToggle(i) }
                    )
                }
            }
        }
    }
}
