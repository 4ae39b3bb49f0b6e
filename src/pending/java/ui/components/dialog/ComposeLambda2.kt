/*
 * Builds the bodies of several settings and dialog screens as one invokable object: a caller fills
 * the seven untyped slots, then the Compose runtime calls invoke with a Composer and change flags.
 * The integer fixed at construction picks one branch, which casts the slots to the types it
 * expects and emits its UI through runComposable. Branch 0 draws a centered confirmation card,
 * branch 1 an appearance list whose three selectable rows share one string state, branch 2 a
 * derived settings block, and every other id forwards seven callbacks to ESDESettingsContent.
 * Slots are plain mutable fields, so all must be set before the first invoke.
 */
package ui.components.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.compose3.SettingsWriter
import actions.StateToggleAction
import app.viewmodel.ContentState
import controls.SettingsToggle
import display.ESDESettingsContent
import icons.ThemeSetter
import androidx.activity.compose.ManagedActivityResultLauncher
import app.prefs.PrefsState
import sections.DerivedSettings
import ui.components.settings.AppLabelFontSizeSliderItem
import settings.DisplayOptionItem
import ui.components.settings.FlagStateSetter
import ui.components.settings.IconPackSelectorItem
import ui.components.settings.IconShapeToggleItem
import ui.components.settings.KeyboardOledExemptToggleItem
import ui.components.settings.PoweredOffBrightnessSliderItem
import ui.components.settings.SettingsTextButton
import ui.components.settings.TabAnimationToggleItem
import ui.components.settings.ThemeSelectorItem
import ui.components.settings.WallpaperSelectorItem
import settings.WallpaperTargetToggle
import app.core2.SettingsStore
import app.theme.ColorDeepBlue

import jr.brian.home.R

import kotlinx.coroutines.CoroutineScope

/**
 * Composable lambda bodies selected by [lambdaId]; the slots hold the values each body captures.
 *
 * Slot layout:
 * - 0: Confirmation dialog — slot1=onDismiss, slot2=onConfirm, slot3=modifier, slot4=title, slot5=message,
 *      slot6=dismiss label, slot7=confirm label.
 * - 1: Appearance section — slot1=onThemeClick, slot2=onShareThemeClick, slot3=onChooseIconPackClick,
 *      slot4=onSelectWallpaperClick, slot5=themeViewModel, slot6=wallpaperTarget state, slot7=prefsState.
 * - 2: ESDE settings content — slot1=statuses, slot2=isVisible, slot3=store, slot4=activityLauncher,
 *      slot5=scope, slot6=progress, slot7=prefsState.
 * - 3: ESDE display section — slot1..slot7 are the callbacks passed on to [ESDESettingsContent].
 */
class ComposeLambda2(@JvmField val lambdaId: Int) : (Composer, Int) -> Unit {
    /**
     * Holds a captured value whose real type depends on lambdaId; nothing checks it until the
     * matching cast inside invoke runs.
     */
    @JvmField
    var slot1: Any? = null
    @JvmField
    var slot2: Any? = null
    @JvmField
    var slot3: Any? = null

    @JvmField
    var slot4: Any? = null

    @JvmField
    var slot5: Any? = null

    @JvmField
    var slot6: Any? = null

    /**
     * Last captured value; every branch reads all seven slots, so none may be left null for any
     * id.
     */
    @JvmField
    var slot7: Any? = null


    /**
     * Runs on every composition and recomposition and reads the slots afresh each time, so
     * reassigning a slot between passes changes what the next pass draws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only ids 0, 1 and 2 have their own branch; any other value, such as 3 or -1, falls
        // through to the ESDESettingsContent branch.
        when (lambdaId) {
            0 -> {
                // Each cast throws if the slot is null or holds another type, so slots filled for
                // a different id fail here before anything is emitted.
                val onDismiss = slot1 as () -> Unit
                val onConfirm = slot2 as () -> Unit
                val modifier = slot3 as Modifier
                val title = slot4 as String
                val message = slot5 as String
                val dismissButton = slot6 as String
                val confirmationButton = slot7 as String

                // The composer and changed flags from invoke are handed straight to the body, so
                // skipping and recomposition follow the caller's flags.
                runComposable(composer, changed) {
                    // The card fills the width it is given, draws a 20dp rounded background under
                    // a 2dp border at half alpha, then insets its children by 24dp on every side.
                    Column(
                        modifier = modifier
                            .fillMaxWidth(fraction = 1f)
                            .background(color = ColorDeepBlue.backgroundColor(), shape = RoundedCornerShape(size = 20.dp))
                            .border(width = 2.dp, color = ColorDeepBlue.borderColor().copy(alpha = 0.5f), shape = RoundedCornerShape(size = 20.dp))
                            .padding(all = 24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services skip it and read only the title and message.
                        Icon(
                            imageVector = ThemeSetter.icon(),
                            contentDescription = null,
                            tint = ColorDeepBlue.iconColor(),
                            modifier = Modifier.padding(all = 8.dp)
                        )
                        // Title
                        Text(
                            text = title,
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        // Message
                        Text(
                            text = message,
                            color = Color.White.copy(alpha = 0.8f),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )

                        // Spacing adds around this spacer: 16dp before it, its own 8dp and 16dp
                        // after, so the buttons sit 40dp below the message text.
                        Spacer(modifier = Modifier.height(8.dp))

                        // Buttons
                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier.fillMaxWidth(fraction = 1f),
                            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
                        ) {
                            // Cancel button
                            ConfirmationButton(modifier = Modifier.weight(1f), text = dismissButton, onClick = onDismiss, isPrimary = false)

                            // Confirm button
                            ConfirmationButton(modifier = Modifier.weight(1f), text = confirmationButton, onClick = onConfirm, isPrimary = true)
                        }
                    }
                }
            }
            1 -> {
                val onThemeClick = slot1 as () -> Unit
                val onShareThemeClick = slot2 as () -> Unit
                val onChooseIconPackClick = slot3 as () -> Unit
                val onSelectWallpaperClick = slot4 as () -> Unit
                val themeViewModel = slot5 as SettingsStore
                // One string decides which of the three rows looks selected: "theme", "icon_pack"
                // or "wallpaper"; any other value leaves all three unselected.
                val wallpaperTarget = slot6 as MutableState<String>
                val prefsState = slot7 as State<PrefsState>

                runComposable(composer, changed) {
                    // Reading wallpaperTarget.value here subscribes this body, so a write to that
                    // state recomposes all three rows together.
                    ThemeSelectorItem(
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                        isSelected = wallpaperTarget.value == "theme",
                        onSelect = remember {
                            // Remembered without keys, the setter is built once and keeps the
                            // state instance it got on first composition, even if slot6 later
                            // holds another state.
                            FlagStateSetter(3).apply { first = wallpaperTarget }
                        },
                        onThemeClick = remember(onThemeClick) {
                            // Keyed on onThemeClick only: a new callback rebuilds the action, but
                            // a new wallpaperTarget alone does not.
                            SelectionClickAction(3).apply {
                                first = onThemeClick
                                second = wallpaperTarget
                            }
                        }
                    )
                    // Resolved during composition, so the label follows the current configuration,
                    // such as a locale change.
                    val shareThemeTitle = stringResource(R.string.theme_sharing_title)
                    SettingsTextButton(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f),
                        text = shareThemeTitle,
                        onClick = onShareThemeClick
                    )

                    IconPackSelectorItem(
                        isSelected = wallpaperTarget.value == "icon_pack",
                        onSelect = remember {
                            // Same pattern as the theme row: built once and tied to the first
                            // wallpaperTarget instance.
                            FlagStateSetter(4).apply { first = wallpaperTarget }
                        },
                        onChooseIconPackClick = onChooseIconPackClick,
                    )

                    // These items take nothing from the slots; they are emitted in this order,
                    // which is their order in whatever layout hosts this lambda.
                    IconShapeToggleItem()

                    KeyboardOledExemptToggleItem()

                    TabAnimationToggleItem()

                    AppLabelFontSizeSliderItem()

                    PoweredOffBrightnessSliderItem()

                    DisplayOptionItem()

                    WallpaperSelectorItem(
                        isSelected = wallpaperTarget.value == "wallpaper",
                        onSelect = remember {
                            // Third setter on the shared state; at most one of the three rows
                            // matches its value at a time.
                            FlagStateSetter(5).apply { first = wallpaperTarget }
                        },
                        onSelectWallpaperClick = onSelectWallpaperClick
                    )
                    // checked reads prefsState.value in composition, so a change to the preference
                    // redraws the toggle without any extra wiring.
                    SettingsToggle(
                        title = stringResource(R.string.esde_settings_select_wallpaper_toggle),
                        description = stringResource(R.string.esde_settings_select_wallpaper_toggle_description),
                        checked = prefsState.value.selectButtonWallpaperToggle,
                        onCheckedChange = remember(themeViewModel) {
                            // Keyed on themeViewModel, so the writer is rebuilt only when a
                            // different store instance arrives in slot5.
                            SettingsWriter(12).apply { first = themeViewModel }
                        }
                    )
                    // Uses the same preference as the toggle above, so switching it on expands and
                    // fades in the target picker and switching it off shrinks and fades it out.
                    AnimatedVisibility(
                        visible = prefsState.value.selectButtonWallpaperToggle,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        WallpaperTargetToggle(
                            themeViewModel = themeViewModel,
                        )
                    }
                }
            }
            // Reads slots out of their numeric order; only their types matter, not the order of
            // the casts.
            2 -> {
                val store = slot3 as SettingsStore
                val activityLauncher = slot4 as ManagedActivityResultLauncher<Any?, Any?>
                val scope = slot5 as CoroutineScope
                val progress = slot6 as ContentState
                val prefsState = slot7 as State<PrefsState>
                val statuses = slot1 as State<Set<String>>
                val isVisible = slot2 as MutableState<Boolean>

                runComposable(composer, changed) {
                    // statuses.value.toList() builds a new list on each recomposition, in the
                    // set's iteration order; an empty set gives an empty list.
                    DerivedSettings(
                        hideUIForGameBrowsing = prefsState.value.hideUIForGameBrowsing,
                        onHideUIChanged = remember(store) {
                            SettingsWriter(27).apply { first = store }
                        },
                        statuses = statuses.value.toList(),
                        onStatusChanged = remember(activityLauncher) {
                            // Keyed on activityLauncher, so a new launcher instance yields a new
                            // status handler.
                            SwitchingLambda3(10).apply { first = activityLauncher }
                        },
                        onMissingRoms = remember(scope, progress) {
                            // Keyed on both scope and progress, so a change to either rebuilds the
                            // handler; progress goes into first and scope into second.
                            SwitchingLambda(22).apply {
                                second = scope
                                first = progress
                            }
                        },
                        onExpanded = remember {
                            // Remembered without keys, so it keeps the isVisible state from the
                            // first composition.
                            StateToggleAction(25).apply { first = isVisible }
                        }
                    )
                }
            }
            else -> {
                // In this branch all seven slots must be zero-argument callbacks; any other type
                // fails its cast.
                val onShareThemeClick = slot1 as () -> Unit
                val onChooseIconPackClick = slot2 as () -> Unit
                val clearChooseIconPackCustomization = slot3 as () -> Unit
                val onSelectWallpaperClick = slot4 as () -> Unit
                val onLaunchWallpaperPicker = slot5 as () -> Unit
                val onToggleFavoritesOnly = slot6 as () -> Unit
                val onStateChange = slot7 as () -> Unit

                runComposable(composer, changed) {
                    // Arguments are passed by position, so the slot order must match the parameter
                    // order of ESDESettingsContent.
                    ESDESettingsContent(
                        onShareThemeClick,
                        onChooseIconPackClick,
                        clearChooseIconPackCustomization,
                        onSelectWallpaperClick,
                        onLaunchWallpaperPicker,
                        onToggleFavoritesOnly,
                        onStateChange
                    )
                }
            }
        }
    }

    /** Runs [content] with the composer and change flags this lambda was invoked with. */
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
