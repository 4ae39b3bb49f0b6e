/*
 * Renders the drawer options modal as a rounded card with a header row (title plus info, settings
 * and close buttons), a collapsible settings section, an animated action list, a footer and, in
 * one case, a row of system-app buttons. All shared state lives in State and MutableState holders
 * owned by the caller: this composable reads them to choose what is visible and writes only to
 * showInfoDialog and isExpanded. Expanding the settings section hides everything below it, while
 * an open panel hides only the action list. Most buttons run their own action and then onDismiss,
 * except the settings button, which dismisses first.
 */
package ui.components.dialog

import androidx.activity.compose.ManagedActivityResultLauncher
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.library.ContextHolder
import data.DrawerViewModel
import jr.brian.home.R
import app.launcher.SettingsPrefs
import app.feed.ThemeColors
import app.locals.BackgroundMediaPicker
import app.locals.WallpaperType

/**
 * Drawer options modal content.
 *
 * @param context Context used when launching the system app
 * @param viewSettings Current settings state
 * @param settings Background media picker; the system-app row is only shown for ESDE
 * @param packageResolver Passed to the expandable settings section
 * @param dialogController Passed to the expandable settings section
 * @param onDismiss Dismiss the dialog
 * @param onApply Passed to the expandable settings section
 * @param selectedPackage Selected app package, if any
 * @param onConfigure Configure the system app
 * @param onSettingsClick Open settings screen (after dismissing)
 * @param focusRequester Focus requester of the close button
 * @param isExpanded Whether the settings section is expanded; hides the other sections
 * @param isPanelOpen Hides the action list while true
 */
@Composable
internal fun DrawerOptionsContent2(
    context: Context,
    viewSettings: State<SettingsPrefs>,
    settings: BackgroundMediaPicker,
    packageResolver: ContextHolder,
    dialogController: ManagedActivityResultLauncher<Any?, Any?>,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    selectedPackage: String?,
    onConfigure: () -> Unit,
    onSettingsClick: () -> Unit,
    onAppClick: () -> Unit,
    onToggle: () -> Unit,
    onReorder: () -> Unit,
    onRemove: () -> Unit,
    onRename: () -> Unit,
    onEditModeClick: () -> Unit,
    onLayoutClick: () -> Unit,
    focusRequester: FocusRequester,
    showInfoDialog: MutableState<Boolean>,
    infoIconTint: State<Color>,
    settingsIconTint: MutableState<Color>,
    isExpanded: MutableState<Boolean>,
    isPanelOpen: State<Boolean>,
    actionsEnabled: Boolean,
    primaryActionState: State<*>,
    secondaryActionState: State<*>,
    drawerViewModel: DrawerViewModel
) {
    // The card is 85% of the parent's width. The background and the half-transparent border share
    // one 24dp shape. Because the first padding comes before the background, it leaves 16dp
    // outside the card vertically, while the last padding insets the content 24dp inside the
    // border.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .padding(vertical = 16.dp)
            .background(ThemeColors.getOledCardColor(), RoundedCornerShape(24.dp))
            .border(2.dp, ThemeColors.getBorderColor().copy(alpha = 0.5f), RoundedCornerShape(24.dp))
            .padding(24.dp)
    ) {
        // Scrolling keeps tall content, such as the expanded settings section, reachable inside
        // the card; rememberScrollState keeps the scroll offset across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceBetween pins the title to the start and the button group to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Title
                Text(
                    text = stringResource(R.string.drawer_options_title),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The lambda is remembered without keys, so it keeps the first showInfoDialog
                    // holder it saw and only sets it to true; clearing it is left to whoever shows
                    // the info dialog.
                    IconButton(
                        onClick = remember { { showInfoDialog.value = true } },
                        modifier = Modifier.size(48.dp)
                    ) {
                        // Reading infoIconTint.value here makes the icon recompose whenever the
                        // caller changes the tint.
                        Icon(Icons.Default.Info, contentDescription = null, tint = infoIconTint.value)
                    }
                    // Keyed on both callbacks, so a fresh lambda is built whenever either one
                    // changes instead of calling stale ones.
                    IconButton(
                        onClick = remember(onDismiss, onSettingsClick) {
                            {
                                // The dialog is dismissed before the settings screen is opened,
                                // the reverse of the order used by the system-app buttons below.
                                onDismiss()
                                onSettingsClick()
                            }
                        },
                        modifier = Modifier.size(48.dp)
                    ) {
                        Icon(Icons.Default.Settings, contentDescription = null, tint = settingsIconTint.value)
                    }
                    Spacer(Modifier.width(8.dp))
                    // Only the close button carries the focusRequester, so a caller that requests
                    // focus lands here.
                    IconButton(
                        onClick = onDismiss,
                        modifier = Modifier
                            .size(48.dp)
                            .focusRequester(focusRequester)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
                    }
                }
            }

            Spacer(Modifier.height(8.dp))

            // The current expanded value is read here, so toggling recomposes this whole column.
            // The toggle lambda is remembered without keys and flips whichever holder it first
            // captured.
            DrawerOptionsSettingsSection(
                isExpanded.value,
                settings,
                packageResolver,
                dialogController,
                remember { { isExpanded.value = !isExpanded.value } },
                onDismiss,
                onApply
            )

            // Both flags must be false to show the list. For example, isPanelOpen true with
            // isExpanded false hides the list but leaves the footer visible.
            AnimatedVisibility(
                visible = !isPanelOpen.value && !isExpanded.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                DrawerOptionsActionList(
                    onAppClick,
                    onDismiss,
                    onToggle,
                    onReorder,
                    actionsEnabled,
                    settings,
                    viewSettings,
                    onRemove,
                    onRename,
                    primaryActionState,
                    secondaryActionState
                )
            }

            // The footer depends only on isExpanded; it gets the isPanelOpen and isExpanded
            // holders themselves rather than their values, so it can react to them on its own.
            AnimatedVisibility(
                visible = !isExpanded.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                DrawerOptionsFooter(
                    onEditModeClick,
                    onDismiss,
                    onLayoutClick,
                    drawerViewModel,
                    isPanelOpen,
                    isExpanded
                )
            }

            // The row appears only when settings are collapsed, the current background media type
            // is ESDE, and a package is selected. settings.current() is re-read on each
            // recomposition.
            if (!isExpanded.value && settings.current().type == WallpaperType.ESDE && selectedPackage != null) {
                // The value is null when no system-app name is stored for this package. In that
                // case the launch button is skipped and only the configure button is shown.
                val appName = viewSettings.value.systemAppNames[selectedPackage]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    if (appName != null) {
                        // With weight 1f on both buttons, each takes half the row minus the 8dp
                        // gap. When the launch button is absent, the configure button fills the
                        // row.
                        DrawerOptionButton(
                            label = stringResource(R.string.drawer_options_launch_system_app),
                            modifier = Modifier.weight(1f),
                            onClick = remember(viewSettings, selectedPackage, context, appName, onDismiss) {
                                {
                                    // The settings are passed as their value at click time, not as
                                    // they were when the lambda was remembered.
                                    launchSystemApp(context, selectedPackage, appName, viewSettings.value)
                                    onDismiss()
                                }
                            }
                        )
                    }
                    DrawerOptionButton(
                        label = stringResource(R.string.drawer_options_configure_system_app),
                        modifier = Modifier.weight(1f),
                        onClick = remember(onConfigure, onDismiss) {
                            {
                                // Configuration starts before the dialog is dismissed, so
                                // onConfigure runs while the dialog's state is still in place.
                                onConfigure()
                                onDismiss()
                            }
                        }
                    )
                }
            }
        }
    }
}
