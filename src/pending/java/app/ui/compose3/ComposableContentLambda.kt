/*
 * Packs many small composable bodies into one Function2 class, so each instance acts as a
 * (Composer, changed) lambda whose body is fixed by id. Most branches pass value, with its lowest
 * bit set, on as the changed flags of another composable. Ids 9 to 12 and 23 instead read the
 * changed argument themselves and treat value as captured data: a width, a height or a count.
 * Because invoke reads value on every call, it must be set before the instance is first invoked.
 * Ids outside 0 to 28 fall through to the settings screen content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.launcher.ComposeUtils
import app.ui.screens.ButtonComposable
import app.ui.screens.EmptyFoldersState
import app.ui.screens.historyListHeader
import app.ui.screens.nowPlayingListHeader
import app.ui.screens.settingsScreenContent
import app.widgetpicker.WidgetPickerStates
import androidx.compose.foundation.layout.size
import esde.ui.components.ESDESettingsComponents
import kotlin.Unit
import jr.brian.home.R
import kotlin.Function2
import ui.components.settings.AppLabelFontSizeSliderItem
import ui.components.settings.IconShapeToggleItem
import ui.components.settings.KeyboardOledExemptToggleItem
import ui.components.settings.LabelVisibilityToggleItem
import ui.components.settings.HomeRowsSliderItem
import ui.components.settings.PoweredOffBrightnessSliderItem
import ui.components.settings.TabAnimationToggleItem
import ui.components.settings.visibilitySettingsItem
import ui.components.settings.WallpaperNearbyAutoStartToggleItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove

/**
 * Merged composable lambdas taking (Composer, changed flags).
 * [id] selects the body; [value] is either the caller's changed flags
 * or a captured number (width, height or log count).
 */
class ComposableContentLambda(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0. Left unset, the delegating branches pass flags built from 0 or 1, id 9 shows a
     * gray icon because 0 is not above 40, and id 23 shows a count of 0.
     */
    @JvmField
    var value = 0

    /**
     * Both parameters are Any? to match Function2, so the caller must pass a Composer, and an Int
     * as changed for ids 9 to 12 and 23, or a cast throws ClassCastException. The other branches
     * ignore changed entirely.
     */
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        composer as Composer
        when (id) {
            // Setting bit 0 with value or 1 marks the call as forced, so the callee recomposes
            // instead of skipping; updateChangedFlags adjusts the flags before they are handed on.
            0 -> completeSetupScriptsContent(composer, updateChangedFlags(value or 1))
            1 -> completeSetupPermissionsGrantedContent(composer, updateChangedFlags(value or 1))
            2 -> completeSetupEnableScriptsContent(composer, updateChangedFlags(value or 1))
            3 -> completeSetupCompleteContent(composer, updateChangedFlags(value or 1))
            4 -> completeSetupWelcomeContent(composer, updateChangedFlags(value or 1))
            5 -> completeSetupRequestPermissionsContent(composer, updateChangedFlags(value or 1))
            6 -> completeSetupSelectMediaFolderContent(composer, updateChangedFlags(value or 1))
            7 -> completeSetupSelectScriptsFolderContent(composer, updateChangedFlags(value or 1))
            8 -> {
                ESDESettingsComponents.MarqueeSizeSetting(composer, updateChangedFlags(value or 1))
            }
            9 -> {
                val flags = changed as Int
                // The first argument is false only when the low two bits of flags are exactly 2.
                // For example, flags 2 gives false with force bit 0, so the composer may skip,
                // while flags 0 or 3 give true and the icon is emitted.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val vector = Icons.Filled.Remove
                    // Value 41 keeps the remembered tint and value 40 or less turns the icon gray,
                    // so gray shows that the lower bound has been reached.
                    val tint = if (value > 40) {
                        ComposeUtils.rememberLong(composer, composer, 2119531497)
                    } else {
                        // This empty keyed group gives the gray branch its own group in the slot
                        // table, separate from the remembered branch, so switching between the two
                        // keeps the group structure consistent.
                        composer.startReplaceGroup(2119532412)
                        composer.endReplaceGroup()
                        Color.Gray.value.toLong()
                    }
                    // Color wraps a packed ULong, so the Long tint is converted back before the 20
                    // dp icon is drawn.
                    Icon(vector, "Decrease width", Modifier.size(20.dp), Color(tint.toULong()))
                } else {
                    // When skipped, the composer jumps past this group and keeps what it emitted
                    // last time.
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val flags = changed as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val vector = Icons.Filled.Add
                    // Same pattern at the upper bound: 599 keeps the remembered tint, and 600 or
                    // more turns the icon gray.
                    val tint = if (value < 600) {
                        ComposeUtils.rememberLong(composer, composer, 1762119794)
                    } else {
                        composer.startReplaceGroup(1762120709)
                        composer.endReplaceGroup()
                        Color.Gray.value.toLong()
                    }
                    Icon(vector, "Increase width", Modifier.size(20.dp), Color(tint.toULong()))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val flags = changed as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val vector = Icons.Filled.Remove
                    // Same lower bound of 40 as id 9, applied to the height controls.
                    val tint = if (value > 40) {
                        ComposeUtils.rememberLong(composer, composer, 1948692136)
                    } else {
                        composer.startReplaceGroup(1948693051)
                        composer.endReplaceGroup()
                        Color.Gray.value.toLong()
                    }
                    Icon(vector, "Decrease height", Modifier.size(20.dp), Color(tint.toULong()))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val flags = changed as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val vector = Icons.Filled.Add
                    // Same upper bound of 600 as id 10, applied to the height controls.
                    val tint = if (value < 600) {
                        ComposeUtils.rememberLong(composer, composer, 1591280433)
                    } else {
                        composer.startReplaceGroup(1591281348)
                        composer.endReplaceGroup()
                        Color.Gray.value.toLong()
                    }
                    Icon(vector, "Increase height", Modifier.size(20.dp), Color(tint.toULong()))
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                AppLabelFontSizeSliderItem(composer, updateChangedFlags(value or 1))
            }
            14 -> {
                IconShapeToggleItem(composer, updateChangedFlags(value or 1))
            }
            15 -> {
                KeyboardOledExemptToggleItem(composer, updateChangedFlags(value or 1))
            }
            16 -> {
                LabelVisibilityToggleItem(composer, updateChangedFlags(value or 1))
            }
            17 -> {
                HomeRowsSliderItem(composer, updateChangedFlags(value or 1))
            }
            18 -> {
                PoweredOffBrightnessSliderItem(composer, updateChangedFlags(value or 1))
            }
            19 -> {
                TabAnimationToggleItem(composer, updateChangedFlags(value or 1))
            }
            20 -> {
                visibilitySettingsItem(composer, updateChangedFlags(value or 1))
            }
            21 -> {
                WallpaperNearbyAutoStartToggleItem(composer, updateChangedFlags(value or 1))
            }
            22 -> {
                WidgetPickerStates.LoadingView(composer, updateChangedFlags(value or 1))
            }
            23 -> {
                val flags = changed as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Value is the only format argument, so a value of 3 puts 3 into the clear-all
                    // dialog message.
                    val s = stringResource(
                        R.string.crash_logs_clear_all_dialog_message,
                        arrayOf<Any>(value), composer, 0
                    )
                    // Draws the message in white at 80 percent alpha. The other positional
                    // arguments are left at zero or null, and the trailing integers are passed as
                    // they stand.
                    Text(
                        s, null, Color.White.copy(alpha = 0.8f).value.toLong(), 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 384, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                ButtonComposable.primaryButton(composer, updateChangedFlags(value or 1))
            }
            25 -> {
                ButtonComposable.secondaryButton(composer, updateChangedFlags(value or 1))
            }
            26 -> {
                EmptyFoldersState(composer, updateChangedFlags(value or 1))
            }
            27 -> {
                historyListHeader(composer, updateChangedFlags(value or 1))
            }
            28 -> {
                nowPlayingListHeader(composer, updateChangedFlags(value or 1))
            }
            else -> {
                // Any id not matched above, such as 29 or -1, renders the settings screen content.
                settingsScreenContent(composer, updateChangedFlags(value or 1))
            }
        }
        // Unit is returned because Function2 is declared here with an Any? result.
        return Unit
    }
}
