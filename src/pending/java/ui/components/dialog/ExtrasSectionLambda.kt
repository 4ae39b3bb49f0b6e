/*
 * Implements one composable (Composer, Int) -> Unit function whose invoke branches on the lambdaId
 * fixed at construction and renders one of nine bodies. The bodies are a dimmed dialog, two calls
 * into p_2, an extras settings column, three full screens, an item renderer and a notification
 * row. Every branch reads the mutable slots p0 to p4 and casts them to the types it needs, so
 * callers must fill the slots with matching values before invoking, or composition throws a
 * ClassCastException. The same slot means different things per branch; for example, p3 is an item
 * count in branch 4 but a widget id in branch 5. The settings branch hands its FloatyModeState to
 * small writer and action objects that its toggles call back into.
 */
package ui.components.dialog

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NewReleases
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import app.home.WidgetViewModel
import app.launcher.FloatyModeState
import app.launcher.NotificationItem
import app.compose.lambdas2.SettingsToggleWriter
import app.ui.compose3.ActionDispatcher2
import app.ui.components.InfoBox
import app.ui.components.ShadeNotificationsPage
import app.ui.screens.PoweredOffScreen
import app.ui.screens.WidgetPickerScreen
import app.ui.screens.WidgetResizeScreen
import ui.components.settings.PageSelectionAction
import ui.components.settings.SettingItem
import ui.components.dock.pageVisibilityOption
import esde.ui.components.sliderSetting
import esde.ui.components.toggleSettingWithIcon

import g0.k0_2
import g0.p_2
import g0.x0_2

import widgets.PlacedWidget

import items.ItemHolder
import items.ItemRenderer


import jr.brian.home.R
import androidx.compose.material.icons.filled.Refresh

/**
 * Shared body for several composable lambdas; [lambdaId] selects which one [invoke] runs.
 */
class ExtrasSectionLambda(
    val lambdaId: Int
) : (Composer, Int) -> Unit {
    /** Generic capture slot 1. */
    var p0: Any? = null
    /** Generic capture slot 2. */
    var p1: Any? = null
    /** Generic capture slot 3. */
    var p2: Any? = null
    /** Generic capture slot 4. */
    var p3: Int = 0
    /** Generic capture slot 5. */
    var p4: Int = 0

    /**
     * lambdaId is read on every call, so a given instance always runs the same branch; only what
     * the slots hold can differ from one composition to the next.
     */
    @Composable public override fun invoke(composer: Composer, changed: Int) {
        when (lambdaId) {
            // Branch 0 expects p0 as the dismiss callback, p1 as DialogProperties and p2 as the
            // dialog's composable content; p3 and p4 are not read here.
            0 -> {
                DimmedDialog(
                    onDismissRequest = p0 as () -> Unit,
                    properties = p1 as DialogProperties,
                    content = p2 as @Composable () -> Unit,
                )
            }

            // Only p0 is cast here; p1 and p2 are passed as plain Any? with the integer p3 placed
            // between them, so their types are checked only by the receiving method.
            1 -> {
                p_2.c(
                    p0 as k0_2,
                    p1,
                    p3,
                    p2,
                )
            }

            // The slot order differs from branch 1: p0 goes first uncast, then p3, then p1 cast to
            // x0_2 and p2 cast to composable content.
            2 -> {
                p_2.a(
                    p0,
                    p3,
                    p1 as x0_2,
                    p2 as @Composable () -> Unit,
                )
            }

            // This branch uses all five slots: p0 is the What's new click handler, p1 the
            // FloatyModeState, p2 the Context for the reset action, p3 the tab count and p4 a
            // string resource id for the fact box.
            3 -> {
                // Extras settings section content
                val floatyModeState = p1 as FloatyModeState
                val appContext = p2 as Context
                val itemCount = p3
                val factMessageRes = p4
                // The column always starts with the What's new item and ends with the InfoBox;
                // every control in between appears only while floatyModeState.isVisible is true.
                Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                    SettingItem(
                        title = stringResource(R.string.settings_whats_new_title),
                        description = stringResource(R.string.settings_whats_new_description),
                        icon = Icons.Filled.NewReleases,
                        onClick = p0 as () -> Unit,
                    )
                    // sizeState is read into a local once, so the same state object supplies both
                    // the apps modal toggle value and the condition for the count slider below.
                    val showAppsModalEffectState = floatyModeState.sizeState
                    // When this is false, all floaty controls, the tab list and the reset item are
                    // skipped, leaving only the What's new item and the fact box.
                    val floatingAppsOpen = floatyModeState.isVisible.value
                    if (floatingAppsOpen) {
                        toggleSettingWithIcon(
                            title = stringResource(R.string.floaty_mode_toggle_title),
                            description = stringResource(R.string.floaty_mode_toggle_description),
                            value = floatyModeState.isFloatyEnabled(),
                            onValueChange = remember(floatyModeState) {
                                // Each control gets a SettingsToggleWriter whose integer selects
                                // what it writes; ids 0 to 5 go to the six controls in the order
                                // shown. Because the writer is remembered with floatyModeState as
                                // the key, a new writer is built only when the state object
                                // changes, and the same callback survives ordinary recompositions.
                                SettingsToggleWriter(
                                    0,
                                ).apply { repository = floatyModeState }
                            },
                        )
                        // The displayed value comes from positionX, while changes go through
                        // writer 1.
                        toggleSettingWithIcon(
                            title = stringResource(R.string.floaty_mode_section_konfetti_title),
                            description = stringResource(R.string.floaty_mode_section_konfetti_description),
                            value = floatyModeState.positionX.value,
                            onValueChange = remember(floatyModeState) {
                                SettingsToggleWriter(1).apply { repository = floatyModeState }
                            },
                        )
                        // The displayed value comes from positionY, while changes go through
                        // writer 2.
                        toggleSettingWithIcon(
                            title = stringResource(R.string.floaty_mode_powered_off_effect_title),
                            description = stringResource(R.string.floaty_mode_powered_off_effect_description),
                            value = floatyModeState.positionY.value,
                            onValueChange = remember(floatyModeState) {
                                SettingsToggleWriter(2).apply { repository = floatyModeState }
                            },
                        )
                        toggleSettingWithIcon(
                            title = stringResource(R.string.floaty_mode_apps_modal_effect_title),
                            description = stringResource(R.string.floaty_mode_apps_modal_effect_description),
                            value = showAppsModalEffectState.value,
                            onValueChange = remember(floatyModeState) {
                                SettingsToggleWriter(3).apply { repository = floatyModeState }
                            },
                        )
                        // ── Apps modal count slider (only when the apps modal effect is on) ──
                        if (showAppsModalEffectState.value) {
                            // A range of 0 to 100 with 99 steps gives 101 stops, so only whole
                            // numbers can be chosen. selectedTabIndex is shown as the number
                            // itself except at 0, which shows the all label instead; for example,
                            // 25 displays "25". Changes go through writer 4.
                            sliderSetting(
                                title = stringResource(R.string.floaty_mode_apps_modal_count_title),
                                value = floatyModeState.selectedTabIndex().toFloat(),
                                valueRange = 0f..100f,
                                steps = 99,
                                displayValue = if (floatyModeState.selectedTabIndex() == 0) stringResource(R.string.floaty_mode_apps_modal_count_all) else floatyModeState.selectedTabIndex().toString(),
                                onValueChange = remember(floatyModeState) {
                                    SettingsToggleWriter(4).apply { repository = floatyModeState }
                                },
                                description = stringResource(R.string.floaty_mode_apps_modal_count_description),
                            )
                        }
                        // ── App-drawer bubble pop toggle ───────────────────────────────────
                        toggleSettingWithIcon(
                            title = stringResource(R.string.floaty_mode_app_drawer_bubble_pop_title),
                            description = stringResource(R.string.floaty_mode_app_drawer_bubble_pop_description),
                            value = floatyModeState.alphaState.value,
                            onValueChange = remember(floatyModeState) {
                                // The displayed value comes from alphaState, while changes go
                                // through writer 5.
                                SettingsToggleWriter(5).apply { repository = floatyModeState }
                            },
                        )
                        // ── Per-tab floating toggles (only when floaty is enabled and there are tabs) ──
                        if (floatyModeState.isFloatyEnabled() && itemCount > 0) {
                            // This heading, its description and the tab rows appear only when
                            // floaty is enabled and p3 is positive; a count of zero or less skips
                            // the whole tab section.
                            Text(
                                text = stringResource(R.string.floaty_mode_tabs_title),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(
                                text = stringResource(R.string.floaty_mode_tabs_description),
                                color = Color.Gray,
                                fontSize = 13.sp
                            )
                            Column(
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // 0..<itemCount excludes the upper bound, so a count of 3 yields
                                // rows for tabs 0, 1 and 2.
                                for (tabIndex in 0..<itemCount) {
                                    // Each row's selected state is read from isTabAllowed for its
                                    // own index on every composition.
                                    val tabIsFloaty = floatyModeState.isTabAllowed(tabIndex)
                                    pageVisibilityOption(
                                        index = tabIndex, onToggle = remember(
                                            floatyModeState,
                                            tabIndex,
                                            itemCount
                                        ) {
                                            // The action is remembered with state, index and count
                                            // together as keys, so a change in tab count rebuilds
                                            // every row's action with the new limit. Mode 2 is
                                            // used, with the state as target, the row index and
                                            // the count as limit.
                                            PageSelectionAction(2).apply {
                                                target = floatyModeState
                                                index = tabIndex
                                                limit = itemCount
                                            }
                                        },
                                        selected = tabIsFloaty
                                    )
                                }
                            }
                        }

                        // ── Reset button ──────────────────────────────────────────────────────
                        SettingItem(
                            title = stringResource(R.string.floaty_mode_reset_title),
                            description = stringResource(R.string.floaty_mode_reset_description),
                            icon = Icons.Filled.Refresh,
                            onClick = remember(floatyModeState, appContext) {
                                // The reset click is an ActionDispatcher2 with id 18 that carries
                                // the state as first and the Context as second. Both are remember
                                // keys, so a new Context produces a new dispatcher.
                                ActionDispatcher2(
                                    18,
                                ).apply {
                                    first = floatyModeState
                                    second = appContext
                                }
                            },
                        )
                    }
                    // p4 is resolved with stringResource, so it must be a valid string resource
                    // id; an unknown id makes the lookup throw Resources.NotFoundException during
                    // composition.
                    InfoBox(
                        title = stringResource(R.string.welcome_overlay_thor_fact_label),
                        text = stringResource(factMessageRes),
                        highlighted = true,
                        modifier = Modifier.padding(bottom = 4.dp),
                    )
                }
            }

            // p1 supplies the modifier, p0 the back callback and p2 a one-argument callback passed
            // as onFeedLoaded; p4 is not read.
            4 -> {
                // p3 is passed through unchanged as the item count.
                PoweredOffScreen(
                    modifier = p1 as Modifier,
                    onBack = p0 as () -> Unit,
                    itemCount = p3,
                    onFeedLoaded = p2 as (kotlin.Any?) -> Unit,
                )
            }

            5 -> {
                // Here p3 is the app widget id, and p0, p1 and p2 are the callbacks and the view
                // model in that order.
                WidgetPickerScreen(
                    appWidgetId = p3,
                    onBack = p0 as (() -> Unit),
                    onIntentPick = p1 as (() -> Unit),
                    viewModel = p2 as WidgetViewModel,
                )
            }

            6 -> {
                // p3 is reused here as the page index, with p1 as the PlacedWidget to resize and
                // p2 as the shared WidgetViewModel.
                WidgetResizeScreen(
                    widget = p1 as PlacedWidget,
                    pageIndex = p3,
                    viewModel = p2 as WidgetViewModel,
                    onBack = p0 as () -> Unit
                )
            }

            // Only p0 to p2 are read: the modifier comes first, then the ItemHolder, then a
            // one-argument callback; p3 and p4 are ignored.
            7 -> {
                ItemRenderer.render(
                    modifier = p0 as Modifier, holder = p1 as ItemHolder,
                    callbacks = p2 as (Any?) -> Unit,
                )
            }

            else -> {
                // Any lambdaId outside 0 to 7, including negative values, lands here. p1 is the
                // notification item, p0 the dismiss callback and p2 the modifier, which puts the
                // modifier last, unlike the modifier-first slot order of branch 7.
                ShadeNotificationsPage.notificationRow(
                    item = p1 as NotificationItem,
                    onDismiss = p0 as (() -> Unit),
                    modifier = p2 as Modifier,
                )
            }
        }
    }
}
