/*
 * Renders one row or cell for a range of lazy lists and grids in Compose, with kind choosing the
 * branch: button mapping options, crash logs, app selection, color swatches, repository search
 * results, paths, widgets, package names, file extensions, animation presets and recent apps. The
 * caller fills items, captured and extra before the object is handed to a lazy items call. Each
 * invoke then receives the item scope, index, composer and change flags, casts the shared fields
 * to the types its kind expects, and reads items at that index. Every branch merges change bits,
 * decides whether to skip, opens a replace group, calls the item composable and closes the group.
 * All branches except the recent-apps one also remember click callbacks keyed on their inputs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.talvivo.settings

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import app.delete.result.QuickDeleteUiState
import app.home.PackageListViewModel
import app.launcher.ActionConsumer
import app.launcher.AppsSettings
import app.launcher.ImageLoader2
import app.launcher.ListItemState
import app.model.ButtonAction
import app.model.CrashLog
import app.model.FileExtensionInfo
import app.model.GitHubRepoResult
import app.model2.AppInfo
import app.model2.RecentAppInfo
import app.theme.ThemeColors
import app.ui.animation.AnimationPreset
import app.ui.animation.AnimationPresets
import ui.components.dialog.ColorSelectionAction
import ui.components.dialog.DialogComponents
import ui.components.dialog.FolderBackgroundDialog
import app.ui.components.dialog.RepoSearchComponents
import ui.components.dialog.SelectionToggleAction
import app.ui.compose2.ActionButton
import app.ui.compose3.PathItemContent
import app.ui.compose3.StringCallbackAction
import app.ui.recentapps.DivideByFourFunction
import app.ui.recentapps.RecentAppsGridItem
import app.ui.screens.FlagResetCoroutine
import app.widgetpicker.WidgetPickerCardKt
import app.widgets.WidgetInfoItem
import beltelio.FileExtensionItems
import beltelio.PackageListItems
import ui.crashlogs.CrashLogListItem
import ui.crashlogs.ParamCallback

import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope

/**
 * Item content for several lazy lists and grids; [kind] selects which list the item belongs to.
 */
class LazyItemContent(@JvmField val kind: Int) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Per kind, this holds a one-argument callback (kinds 0, 1, 3, 4, 5, 6 and the grid fallback),
     * a MutableState of the selected package set (2), a Context (7), a State holding
     * QuickDeleteUiState (8) or AppsSettings (9). It is cast without checks, so a wrong type fails
     * with ClassCastException on the first invoke.
     */
    @JvmField
    var captured: Any? = null
    /**
     * The list that the item index reads from. Kind 0 casts it to EnumEntries of ButtonAction.
     * Every other kind dereferences it with !!, so it must be set before the first invoke.
     */
    @JvmField
    var items: List<*>? = null
    /**
     * Per kind, this holds the selected ButtonAction or null (0), a selection callback (1),
     * ImageLoader2 (2), the selected ARGB int or null (3), a list of saved repo full names (4),
     * the selected path or null (5), ListItemState (6), PackageListViewModel (7, 8), the selected
     * preset name (9) or an ActionConsumer (fallback).
     */
    @JvmField
    var extra: Any? = null

    /**
     * Arguments arrive untyped: a LazyItemScope, or a LazyGridItemScope for kinds 3, 6 and the
     * fallback, then a Number index, the Composer and a Number of change bits. The method returns
     * Unit after emitting or skipping exactly one item group.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Unit {
        // Any kind outside 0 to 9, negatives included, lands in the recent-apps grid branch.
        when (kind) {
            0 -> {
                val scope = scopeArg as LazyItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                // The change bits come from the caller. The bits under mask 6 describe the scope
                // and those under 0x30 describe the index. A zero slot means the caller does not
                // know, so the composer is asked instead.
                var flags = (changedArg as Number).toInt()
                val onAction = captured as Function1<*, *>
                // With no caller information, the scope is compared with its stored value: 4 marks
                // it different and 2 marks it the same. For example, flags 0 with an unchanged
                // scope becomes 2.
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // The index gets the same treatment, with 32 for different and 16 for the same.
                // Continuing the example, 2 with an unchanged index becomes 18.
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                // Masking with 0x93 keeps the two "same" bits, bit 128 and the low bit. Only a
                // masked value of exactly 146 (2 + 16 + 128, low bit clear) lets the composer
                // skip. In the example, 18 masked is 18, not 146, so the body runs.
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    // Tracing runs only while a trace is active. The start and end calls are
                    // guarded by the same check, so they stay paired around the body.
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // Kind 0 reads the enum entries by index. An index past the entry count throws
                    // IndexOutOfBoundsException.
                    val action = (items as EnumEntries<*>)[itemIndex] as ButtonAction
                    // The group key keeps this branch's remembered slots separate from those of
                    // other content at this position.
                    composer.startReplaceGroup(-398471815)
                    // A null extra means no option is selected, because no entry equals null.
                    val isSelected = (extra as ButtonAction?) == action
                    // The enum ordinal stands in for the action in the change check. The callback
                    // is rebuilt only when the outer callback or the action differs from the last
                    // composition.
                    val invalid = composer.changed(onAction) or composer.changed(action.ordinal)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means this slot has never been written, which is the case on
                    // first composition. The callback is created then even if nothing changed.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemClickAction(0).also {
                            it.target = onAction
                            it.argument = action
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    // The remembered instance is passed on, so the option receives the same lambda
                    // object across recompositions until its inputs change.
                    TalviVoDialogs.ButtonMappingOption(action, isSelected, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously emitted content of this item in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val scope = scopeArg as LazyItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val onSelect = extra as Function1<*, *>
                val onAction = captured as Function1<*, *>
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // Crash-log rows read a CrashLog at the index. items must be non-null here.
                    val log = items!![itemIndex] as CrashLog
                    composer.startReplaceGroup(1961309894)
                    // The click callback is keyed on the outer click callback and the log entry.
                    val invalidClick = composer.changed(onAction) or composer.changed(log)
                    var clickAction = composer.rememberedValue()
                    if (invalidClick || clickAction === Composer.Empty) {
                        clickAction = ParamCallback(0).also {
                            it.callback = onAction
                            it.param = log
                        }
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    // rememberedValue reads slots in call order. The click callback's slot comes
                    // first and the checkbox callback's second, so swapping these two blocks would
                    // hand each the other's stored value.
                    val invalidCheck = composer.changed(onSelect) or composer.changed(log)
                    var onCheckedChange = composer.rememberedValue()
                    if (invalidCheck || onCheckedChange === Composer.Empty) {
                        onCheckedChange = ParamCallback(1).also {
                            it.callback = onSelect
                            it.param = log
                        }
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The row gets one callback for opening the log and one for toggling its
                    // selection, both bound to this log.
                    CrashLogListItem.showCrashLogItem(log, onClick, onCheckedChange as () -> Unit, null, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope = scopeArg as LazyItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val selectedApps = captured as MutableState<*>
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // App-selection rows read an AppInfo at the index.
                    val app = items!![itemIndex] as AppInfo
                    composer.startReplaceGroup(1776885254)
                    // Selection is membership of the package name in the set held by the state.
                    // Reading .value during composition makes this row recompose when the set is
                    // replaced.
                    val isSelected = (selectedApps.value as Set<*>).contains(app.packageName)
                    val iconLoader = extra as ImageLoader2
                    // Only the app instance keys the toggle callback. The captured state holder is
                    // stored in it but not compared.
                    val invalid = composer.changedInstance(app)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = SelectionToggleAction(0).also {
                            it.app = app
                            it.selectedApps = selectedApps
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    // The image loader comes from extra and is passed straight through to the row.
                    DialogComponents.AppSelectionItem(app, isSelected, iconLoader, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val scope = scopeArg as LazyGridItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val onColorSelected = captured as Function1<*, *>
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1117249557, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)")
                    }
                    // Color-swatch cells read a Color at the index in a grid scope.
                    val color = items!![itemIndex] as Color
                    composer.startReplaceGroup(1270736949)
                    // A swatch counts as selected only when extra holds an int equal to the
                    // swatch's ARGB value. For example, extra 0xFFFF0000.toInt() selects
                    // Color.Red, and a null extra selects none.
                    val selectedArgb = extra as Int?
                    val isSelected = selectedArgb != null && selectedArgb == color.toArgb()
                    // Color stores its packed value as ULong, which is converted to Long for the
                    // change check.
                    val invalid = composer.changed(onColorSelected) or composer.changed(color.value.toLong())
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ColorSelectionAction().also {
                            it.onColorSelected = onColorSelected
                            it.color = color
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    FolderBackgroundDialog.ColorSwatch(color, isSelected, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = scopeArg as LazyItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val onClick = captured as Function1<*, *>
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // Repository search rows read a GitHubRepoResult at the index.
                    val repo = items!![itemIndex] as GitHubRepoResult
                    composer.startReplaceGroup(-1530930908)
                    // A repo shows as saved when its fullName appears in the list held in extra.
                    // extra must be a List for this cast.
                    val isSaved = (extra as List<*>).contains(repo.fullName)
                    val invalid = composer.changed(onClick) or composer.changed(repo)
                    var onSaveClick = composer.rememberedValue()
                    // The save callback binds the outer click callback to this repo and is rebuilt
                    // when either one changes.
                    if (invalid || onSaveClick === Composer.Empty) {
                        onSaveClick = ItemClickAction(3).also {
                            it.target = onClick
                            it.argument = repo
                        }
                        composer.updateRememberedValue(onSaveClick)
                    }
                    RepoSearchComponents.SearchResultCard(repo, isSaved, onSaveClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val scope = scopeArg as LazyItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val onPathSelected = captured as Function1<*, *>
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // Path rows read a plain String at the index.
                    val path = items!![itemIndex] as String
                    composer.startReplaceGroup(-1013667137)
                    // Selection is plain string equality with extra. A null extra selects no path.
                    val isSelected = (extra as String?) == path
                    val invalid = composer.changed(onPathSelected) or composer.changed(path)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = StringCallbackAction(0).also {
                            it.callback = onPathSelected
                            it.value = path
                        }
                        composer.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as () -> Unit
                    // The clip comes before the background so the fill is drawn only inside the 6
                    // dp rounded shape. Reversing the order would paint square corners.
                    val clipped = Modifier.clip(RoundedCornerShape(6.dp))
                    val backgroundColor: Color
                    // Each color branch opens its own group with a distinct key. When selection
                    // flips, one group is replaced by the other instead of their slots being
                    // mixed.
                    if (isSelected) {
                        composer.startReplaceGroup(-32689572)
                        // A selected path gets the theme accent at 20% alpha. Unselected paths get
                        // the OLED background color.
                        backgroundColor = ThemeColors.getThemeAccentColor(composer).copy(alpha = 0.2f)
                    } else {
                        composer.startReplaceGroup(-32688803)
                        backgroundColor = ThemeColors.getOledBackgroundColor(composer)
                    }
                    composer.endReplaceGroup()
                    val modifier = clipped.background(backgroundColor)
                    // The button's inner content carries the path text and the selection flag,
                    // then is wrapped as a remembered composable lambda.
                    val content = PathItemContent().also {
                        it.text = path
                        it.selected = isSelected
                    }
                    ActionButton.Button(
                        onClick,
                        modifier,
                        false,
                        null,
                        null,
                        null,
                        rememberComposableLambda(105097357, true, content, composer, 54),
                        composer,
                        805306368,
                        508
                    )
                    // Closes the item group. The inner color group was already closed before the
                    // modifier was built.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val scope = scopeArg as LazyGridItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val onWidgetClick = captured as Function1<*, *>
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1117249557, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)")
                    }
                    // Widget-picker cells read a WidgetInfoItem in a grid scope and pass its info
                    // to the card.
                    val widget = items!![itemIndex] as WidgetInfoItem
                    composer.startReplaceGroup(750303437)
                    val widgetInfo = widget.info
                    val listState = extra as ListItemState
                    // changedInstance compares the widget by identity-style instance checks, and
                    // changed compares the callback. Either change rebuilds the click action.
                    val invalid = composer.changed(onWidgetClick) or composer.changedInstance(widget)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemClickAction(8).also {
                            it.target = onWidgetClick
                            it.argument = widget
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    WidgetPickerCardKt.CompactWidgetCard(widgetInfo, listState, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val scope = scopeArg as LazyItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val context = captured as Context
                val viewModel = extra as PackageListViewModel
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // Package rows read a package name String at the index.
                    val packageName = items!![itemIndex] as String
                    composer.startReplaceGroup(-1493268095)
                    // The toggle callback binds the view model to this package and is keyed on
                    // both.
                    val invalidToggle = composer.changedInstance(viewModel) or composer.changed(packageName)
                    var toggleAction = composer.rememberedValue()
                    if (invalidToggle || toggleAction === Composer.Empty) {
                        toggleAction = ItemClickAction(10).also {
                            it.target = viewModel
                            it.argument = packageName
                        }
                        composer.updateRememberedValue(toggleAction)
                    }
                    val onToggle = toggleAction as () -> Unit
                    // The launch callback binds the Context to this package and is keyed on both.
                    // It occupies the second remembered slot, so it must stay after the toggle
                    // block.
                    val invalidLaunch = composer.changedInstance(context) or composer.changed(packageName)
                    var onLaunch = composer.rememberedValue()
                    if (invalidLaunch || onLaunch === Composer.Empty) {
                        onLaunch = ItemClickAction(11).also {
                            it.target = context
                            it.argument = packageName
                        }
                        composer.updateRememberedValue(onLaunch)
                    }
                    // The row receives the toggle callback, a null in the next position and the
                    // launch callback.
                    PackageListItems.PackageRow(packageName, onToggle, null, onLaunch as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val scope = scopeArg as LazyItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val viewModel = extra as PackageListViewModel
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // File-extension rows read a FileExtensionInfo at the index.
                    val extension = items!![itemIndex] as FileExtensionInfo
                    composer.startReplaceGroup(-42960492)
                    // captured must be a State holding QuickDeleteUiState. The row counts as
                    // selected when its extension string appears in selectedExtensions, and
                    // reading the state subscribes this row to changes.
                    val isSelected = ((captured as State<*>).value as QuickDeleteUiState).selectedExtensions.contains(extension.extension)
                    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(extension)
                    var toggle = composer.rememberedValue()
                    // The toggle callback binds the view model to this extension and is rebuilt
                    // when either instance changes.
                    if (invalid || toggle === Composer.Empty) {
                        toggle = ItemClickAction(12).also {
                            it.target = viewModel
                            it.argument = extension
                        }
                        composer.updateRememberedValue(toggle)
                    }
                    FileExtensionItems.FileExtensionCheckboxItem(extension, isSelected, toggle as () -> Unit, null, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val scope = scopeArg as LazyItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                val settings = captured as AppsSettings
                val selectedPreset = extra as String?
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // Animation-preset rows read an AnimationPreset at the index.
                    val preset = items!![itemIndex] as AnimationPreset
                    composer.startReplaceGroup(457267305)
                    // "None" stands for an empty selection
                    val isSelected = if (preset.name == "None") selectedPreset!!.isEmpty() else preset.name == selectedPreset
                    val invalid = composer.changed(preset) or composer.changedInstance(settings)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        // In this branch the preset is stored as the target and the settings as
                        // the argument, the reverse of what the other branches store.
                        onClick = ItemClickAction(14).also {
                            it.target = preset
                            it.argument = settings
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    AnimationPresets.PresetItem(preset, isSelected, onClick as () -> Unit, composer, 0)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as LazyGridItemScope
                val itemIndex = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                var flags = (changedArg as Number).toInt()
                if (flags and 6 == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changed(itemIndex)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 0x93 != 146, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1942245546, flags, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)")
                    }
                    // Recent-app cells read a RecentAppInfo at the index through an indexed grid
                    // scope.
                    val app = items!![itemIndex] as RecentAppInfo
                    composer.startReplaceGroup(821705914)
                    // The visibility flag is remembered without keys and starts false, so it
                    // survives recompositions for as long as this cell stays composed.
                    var visibleState = composer.rememberedValue()
                    if (visibleState === Composer.Empty) {
                        visibleState = mutableStateOf(false)
                        composer.updateRememberedValue(visibleState)
                    }
                    val isVisible = visibleState as MutableState<Boolean>
                    var resetEffect = composer.rememberedValue()
                    // The coroutine is built once around the visibility flag. It must exist before
                    // LaunchedEffect so that the same instance is launched.
                    if (resetEffect === Composer.Empty) {
                        resetEffect = FlagResetCoroutine(isVisible, null, 3)
                        composer.updateRememberedValue(resetEffect)
                    }
                    // Keyed on Unit, the effect starts once when the cell enters composition and
                    // is cancelled when it leaves.
                    LaunchedEffect(Unit, resetEffect as suspend CoroutineScope.() -> Unit, composer, 6)
                    val visible = isVisible.value
                    // items enter one after another, 30 ms apart
                    val delay = itemIndex * 30
                    // Both the fade and the slide run for 300 ms after the per-index delay. For
                    // example, index 0 starts at once, and index 5 waits 150 ms and finishes at
                    // 450 ms.
                    val fade = fadeIn(tween(durationMillis = 300, delayMillis = delay))
                    val slideSpec = tween<IntOffset>(durationMillis = 300, delayMillis = delay)
                    // The offset function is remembered once with no keys, so the slide always
                    // uses that first stored instance.
                    var offsetFunction = composer.rememberedValue()
                    if (offsetFunction === Composer.Empty) {
                        offsetFunction = DivideByFourFunction.instance
                        composer.updateRememberedValue(offsetFunction)
                    }
                    // The combined fade and slide form the enter transition. It plays when the
                    // flag turns true.
                    val enterTransition = fade + slideInVertically(
                        animationSpec = slideSpec,
                        initialOffsetY = offsetFunction as (Int) -> Int
                    )
                    // The consumer and the click callback are passed into the cell content
                    // together with the app.
                    val consumer = extra as ActionConsumer
                    val onClick = captured as Function1<*, *>
                    val content = RecentAppsGridItem().also {
                        it.app = app
                        it.consumer = consumer
                        it.onClick = onClick
                    }
                    // While the flag is false the content is hidden. Because the flag starts
                    // false, every cell begins hidden and animates in once the flag becomes true.
                    AnimatedVisibility(
                        visible,
                        null,
                        enterTransition,
                        null,
                        null,
                        rememberComposableLambda(-226899641, true, content, composer, 54),
                        composer,
                        196608,
                        26
                    )
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
