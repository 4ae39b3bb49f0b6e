/*
 * Builds the app search screen, where an on-screen keyboard edits a query that filters the
 * installed-app list shown in a grid. appSearchScreen owns the query and filters the list. It
 * hands both to verticalSearchLayout or horizontalSearchLayout, chosen by a preference. Each
 * layout places a grid (appGrid or horizontalAppGrid) beside or above a keyboard, and the keyboard
 * callbacks write back into the query. In either grid, a tap launches the app and a select or long
 * press opens an options dialog, which can pass the app on to a rename dialog. Every function
 * drives the Compose runtime directly: it opens a restart group, decides from change bits whether
 * to skip, builds layout nodes by hand, and registers itself to rerun.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("AppSearchScreenKt")

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import android.graphics.drawable.Drawable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Surface
import app.animation3.BrushFactory
import app.ui.compose.AppIconImage
import ui.components.dialog.RenameAppDialog
import ui.components.dialog.SearchAppOptionsDialog
import app.display.DisplayUtils
import input.OledButton
import jr.brian.home.R
import app.ui.components.QwertyKeyboard
import app.ui.components.VerticalKeyboard
import ui.components.settings.AppNameToggleItem
import app.locals.IconShapeLocal
import app.locals.LabelMapLocal
import locals.LocalActionConsumer
import app.locals.LocalAppList
import locals.LocalSearchPreferences
import app.launcher.ActionConsumer
import app.launcher.ComposeUtils
import app.ui.compose.AppActionHandler
import managers.AppLabelManager
import app.launcher.ImageLoader2
import managers.SearchPreferences
import app.model2.AppInfo
import app.onboarding.SearchOnboardingOverlay
import app.theme.ThemeColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.GridCells.Fixed
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException

object AppSearchScreenKt {
    /**
     * Shows apps in a three-column vertical grid and manages two dialogs through remembered state.
     * selectedApp holds the app whose options dialog is open, and focusedApp holds the app being
     * renamed. A null value in either one hides its dialog.
     */
    @JvmStatic
    fun appGrid(items: List<AppInfo>, modifier: Modifier, composer: Composer, changed: Int) {
        // The group key identifies this call site in the slot table. Every path through the
        // function must reach endRestartGroup below, or the group structure goes out of balance.
        val composer1 = composer.startRestartGroup(-906426805)
        // In the changed word, bit 0 forces execution and each parameter owns three bits starting
        // at bit 1. For items, 2 means reported unchanged, 4 means changed and 0 means unknown, so
        // only the unknown case compares here. changedInstance compares by identity.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer1.changedInstance(items)) 4 else 2)
        } else {
            changed
        }
        // The modifier's slot is bits 4–6, so 16 means unchanged and 32 means changed. changed
        // compares with equals rather than identity.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer1.changed(modifier)) 32 else 16)
        }
        // The body is skipped only when both "unchanged" bits are set and bit 0 is clear. For
        // example, items unchanged (2) and modifier unchanged (16) give 18, and 18 and 0x13 is 18,
        // so the body is skipped. Items changed gives 4 or 16 = 20, and 20 and 0x13 = 16, so the
        // body runs.
        if (composer1.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                // The trace section is recorded only while a system trace is active, and it must
                // be closed by traceEventEnd before the group ends.
                traceEventStart(-906426805, dirty, -1, "com.example.launcher.ui.screens.AppGrid (AppSearchScreen.kt:229)")
            }
            // Context launches apps. The ActionConsumer looks up and stores per-package action
            // handlers for the options dialog.
            val context = composer1.consume(LocalContext)
            val actionConsumer: ActionConsumer = composer1.consume(LocalActionConsumer)
            // Remembered slots are read by position. The sequence of rememberedValue calls must
            // stay the same on every pass, or a slot returns another call's value and the cast
            // that follows fails or misbehaves. On the first pass the slot is Composer.Empty, so a
            // new state is stored.
            var selectedAppValue = composer1.rememberedValue()
            if (selectedAppValue === Composer.Empty) {
                selectedAppValue = mutableStateOf<AppInfo?>(null)
                composer1.updateRememberedValue(selectedAppValue)
            }
            val selectedApp = selectedAppValue as MutableState<AppInfo?>
            // Set only by the options dialog's rename callback. While it is non-null,
            // RenameAppDialog is shown for that app.
            var focusedAppValue = composer1.rememberedValue()
            if (focusedAppValue === Composer.Empty) {
                focusedAppValue = mutableStateOf<AppInfo?>(null)
                composer1.updateRememberedValue(focusedAppValue)
            }
            val focusedApp = focusedAppValue as MutableState<AppInfo?>
            // Used as a rebuild key for the grid content and passed on to the options dialog.
            val isExternal = DisplayUtils.hasExternalDisplay(composer1)
            // Three fixed columns, with 16 between rows and as top and bottom content padding, and
            // 8 between columns.
            val columns = Fixed(3)
            val gridModifier = modifier.background(ThemeColors.getOledBackgroundColor(composer1))
            val spacing = 16f
            val contentPadding = PaddingValues(vertical = spacing)
            val verticalSpacing = Arrangement.spacedBy(spacing)
            val horizontalSpacing = Arrangement.spacedBy(8f)
            // The non-short-circuit or makes every changed call run. Each call reads and writes
            // its own slot, so with || a true result would skip the later calls and move all
            // following slots. The content is rebuilt when the item list instance, the display
            // flag, the action consumer or the context changes.
            val contentInvalid = composer1.changedInstance(items) or composer1.changed(isExternal) or
                composer1.changedInstance(actionConsumer) or composer1.changedInstance(context)
            var gridContent = composer1.rememberedValue()
            if (contentInvalid || gridContent === Composer.Empty) {
                // Each cell gets three callbacks. The first launches the app. The second and third
                // both store the app in selectedApp, which opens the options dialog on the next
                // pass.
                gridContent = { gridScope: LazyGridScope ->
                    gridScope.items(items) { app ->
                        appGridItem(
                            app,
                            Modifier,
                            {
                                // getLaunchIntentForPackage returns null for packages without a
                                // launchable activity, and in that case the tap does nothing.
                                val launchIntent = context.packageManager.getLaunchIntentForPackage(app.packageName)
                                if (launchIntent != null) {
                                    context.startActivity(launchIntent)
                                }
                            },
                            { selectedApp.value = app },
                            { selectedApp.value = app },
                            currentComposer,
                            0
                        )
                    }
                }
                composer1.updateRememberedValue(gridContent)
            }
            // The trailing 916 is a default-argument mask with bits 2, 4, 7, 8 and 9 set. The null
            // and false placeholders at those argument positions are therefore replaced by the
            // grid's own defaults.
            LazyVerticalGrid(
                columns, gridModifier, null, contentPadding, false, verticalSpacing, horizontalSpacing, null, false, null,
                gridContent as (LazyGridScope) -> Unit, composer1, 1772544, 0, 916)
            // The null and non-null branches use different replace-group keys, so the dialog's
            // remembered slots exist only while an app is selected. They are discarded when the
            // selection is cleared.
            val selected = selectedApp.value
            if (selected == null) {
                composer1.startReplaceGroup(-899736645)
                composer1.endReplaceGroup()
            } else {
                composer1.startReplaceGroup(-899736644)
                // Looked up again on every pass while the dialog is open, so a handler stored
                // through onAction shows up on the next recomposition.
                val actionHandler = actionConsumer.getActionHandler(selected.packageName)
                // Remembered with no keys because it captures only the remembered state object,
                // which keeps its identity across passes.
                var dismissValue = composer1.rememberedValue()
                if (dismissValue === Composer.Empty) {
                    dismissValue = { selectedApp.value = null }
                    composer1.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as () -> Unit
                // Rebuilt when the context or the selected app instance changes, so the launch
                // always targets the app the dialog is currently showing.
                val openInvalid = composer1.changedInstance(context) or composer1.changedInstance(selected)
                var openValue = composer1.rememberedValue()
                if (openInvalid || openValue === Composer.Empty) {
                    openValue = {
                        val launchIntent = context.packageManager.getLaunchIntentForPackage(selected.packageName)
                        if (launchIntent != null) {
                            context.startActivity(launchIntent)
                        }
                    }
                    composer1.updateRememberedValue(openValue)
                }
                val onOpen = openValue as () -> Unit
                // Stores the handler the user picks in the dialog under the selected app's package
                // name.
                val actionInvalid = composer1.changedInstance(actionConsumer) or composer1.changedInstance(selected)
                var actionValue = composer1.rememberedValue()
                if (actionInvalid || actionValue === Composer.Empty) {
                    actionValue = { handler: AppActionHandler ->
                        actionConsumer.setActionHandler(selected.packageName, handler)
                    }
                    composer1.updateRememberedValue(actionValue)
                }
                val onAction = actionValue as (AppActionHandler) -> Unit
                // The rename callback moves the app into focusedApp and clears selectedApp in the
                // same step. On the next pass the options dialog is gone and the rename dialog
                // appears.
                val renameInvalid = composer1.changedInstance(selected)
                var renameValue = composer1.rememberedValue()
                if (renameInvalid || renameValue === Composer.Empty) {
                    renameValue = {
                        focusedApp.value = selected
                        selectedApp.value = null
                    }
                    composer1.updateRememberedValue(renameValue)
                }
                // 384 sets both bits of the third argument's slot (bits 7–8), marking the keyless
                // onDismiss lambda as static, so the dialog never compares it.
                SearchAppOptionsDialog.show(
                    selected, actionHandler, onDismiss, onOpen, onAction, renameValue as () -> Unit, isExternal,
                    composer1, 384
                )
                composer1.endReplaceGroup()
            }
            // Same pattern as the options dialog. Its own replace-group keys keep the rename
            // dialog's slots separate from the other branch.
            val renaming = focusedApp.value
            if (renaming == null) {
                composer1.startReplaceGroup(-898978044)
                composer1.endReplaceGroup()
            } else {
                composer1.startReplaceGroup(-898978043)
                val packageName = renaming.packageName
                val label = renaming.label
                var dismissRenameValue = composer1.rememberedValue()
                if (dismissRenameValue === Composer.Empty) {
                    dismissRenameValue = { focusedApp.value = null }
                    composer1.updateRememberedValue(dismissRenameValue)
                }
                // 384 again marks the third argument, the keyless dismiss lambda, as static.
                RenameAppDialog(packageName, label, dismissRenameValue as () -> Unit, composer1, 384)
                composer1.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previous output and remembered values are kept as they are.
            composer1.skipToGroupEnd()
        }
        // endRestartGroup returns null when the body read no state that can invalidate it.
        // Otherwise the lambda reruns this function with the same arguments.
        val endRestartGroup: ScopeUpdateScope? = composer1.endRestartGroup()
        if (endRestartGroup != null) {
            // Or-ing 1 sets the force bit, so a rerun caused by a state change executes the body
            // instead of skipping it.
            endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
                appGrid(items, modifier, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Builds one cell of the vertical grid: a focusable column holding an 80-size icon box clipped
     * to the theme's icon shape, a spacer, and the app name. The three callbacks go to OledButton
     * together with haptic feedback.
     */
    @JvmStatic
    fun appGridItem(
        item: AppInfo,
        modifier: Modifier,
        onAction: () -> Unit,
        onSelect: () -> Unit,
        onLongPress: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Same restart-group contract as appGrid: start here, end at endRestartGroup, and rerun
        // through updateScope.
        val composer1 = composer.startRestartGroup(758811561)
        // Or-ing 0x30 fills the modifier's slot (bits 4–5) as static. The modifier is never
        // compared and never stops the body from being skipped.
        var dirty = (if ((changed and 6) == 0) {
            (if (composer1.changedInstance(item)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        // The callbacks are compared by identity in slots 2, 3 and 4. "Unchanged" is 128, 1024 and
        // 8192, and "changed" is 256, 2048 and 16384.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onAction)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onSelect)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onLongPress)) 16384 else 8192)
        }
        val restartModifier: Modifier
        // 0x2493 keeps bit 0 and the low "unchanged" bit of all five slots, and 9362 is all five
        // set. If the item changed, its slot holds 4 instead of 2, the masked value is 9360, and
        // the body runs.
        if (composer1.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val companion = Modifier
            if (isTraceInProgress()) {
                traceEventStart(758811561, dirty, -1, "com.example.launcher.ui.screens.AppGridItem (AppSearchScreen.kt:456)")
            }
            // The ImageLoader2 from LocalAppList is handed to AppIconImage. The shape from
            // IconShapeLocal clips the icon box.
            val imageFactory: ImageLoader2 = composer1.consume(LocalAppList)
            val shape: Shape = composer1.consume(IconShapeLocal).shapes().iconShape()
            // Written by the focus listener and read when the brush is built. Because it is read
            // during composition, every focus change recomposes this cell with a new brush.
            var isFocusedValue = composer1.rememberedValue()
            if (isFocusedValue === Composer.Empty) {
                isFocusedValue = mutableStateOf(false)
                composer1.updateRememberedValue(isFocusedValue)
            }
            val isFocused = isFocusedValue as MutableState<Boolean>
            // Passed to OledButton along with the callbacks.
            val haptic: HapticFeedback = composer1.consume(LocalHapticFeedback)
            var focusListener = composer1.rememberedValue()
            if (focusListener === Composer.Empty) {
                focusListener = { focusState: FocusState -> isFocused.value = focusState.isFocused }
                composer1.updateRememberedValue(focusListener)
            }
            // onFocusChanged sits at the start of the chain, ahead of focusable. That position
            // lets it report the focus state of the focus target that focusable adds further down.
            val focusModifier = companion.onFocusChanged(focusListener as (FocusState) -> Unit)
            // The brush depends only on the focus flag here. The three false arguments and the
            // trailing 0 and 14 are passed unchanged to BrushFactory.
            val brush: Brush = BrushFactory.focusBrush(isFocused.value, false, false, false, composer1, 0, 14)
            val padding = 12f
            // The same value of 12 goes to both ComposeUtils helpers and to the inner padding, so
            // changing it affects the background, the clip and the spacing together.
            val itemModifier = OledButton(
                        ComposeUtils.clipRounded(ComposeUtils.withBackgroundBrush(padding, focusModifier, brush, 4), padding),
                        haptic,
                        onAction,
                        onSelect,
                        onLongPress
                    ).focusable().padding(
                padding
            )
            // Column: icon box, spacer, app name
            val columnPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally)
            // A layout node is built by hand. The code gathers the position hash, the composition
            // locals and the resolved modifier, then sets them with the measure policy on a new or
            // reused node.
            val hashCode = composer1.compositeKeyHashCode.hashCode()
            val localMap = composer1.currentCompositionLocalMap
            val materialized = composer1.materializeModifier(itemModifier)
            val constructor = ComposeUiNode.Constructor
            // Layout nodes can only be applied through an applier. Without one, invalidApplier
            // throws.
            if (composer1.applier == null) {
                invalidApplier()
            }
            // While inserting, a new node is created. On later passes the existing node is reused
            // and only the properties that changed are written.
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            // Updater.set applies a property when the node is new or when the value differs from
            // the one stored last time.
            val updater = Updater<ComposeUiNode>(composer1)
            updater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(hashCode, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materialized, ComposeUiNode.SetModifier)
            // Second node: a centred box the size of the icon, clipped to the shape. It stays open
            // until the endNode call after AppIconImage.
            val iconBoxModifier = companion.size(80f).clip(shape)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val hashCode1 = composer1.compositeKeyHashCode.hashCode()
            val localMap1 = composer1.currentCompositionLocalMap
            val materialized1 = composer1.materializeModifier(iconBoxModifier)
            val constructor1 = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor1)
            } else {
                composer1.useNode()
            }
            val updater1 = Updater<ComposeUiNode>(composer1)
            updater1.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater1.set(localMap1, ComposeUiNode.SetResolvedCompositionLocals)
            updater1.set(hashCode1, ComposeUiNode.SetCompositeKeyHash)
            updater1.set(materialized1, ComposeUiNode.SetModifier)
            // The drawable and package name are both passed to AppIconImage, together with the
            // image loader.
            val icon: Drawable = item.icon
            val packageName = item.packageName
            // The label is inserted as the format argument of the app_icon_description resource.
            val contentDescription = stringResource(
                R.string.app_icon_description, arrayOf<Any?>(item.label), composer1, 0
            )
            // matchParentSize makes the icon take the box's size without changing how the box is
            // measured.
            val iconModifier = BoxScopeInstance.matchParentSize(companion)
            // After a full run the restart lambda receives the bare Modifier. In the skip branch
            // it receives the modifier that was passed in.
            restartModifier = companion
            // The trailing 96 has bits 5 and 6 set, so the two null arguments take AppIconImage's
            // defaults.
            AppIconImage(icon, packageName, contentDescription, iconModifier, imageFactory, null, null, composer1, 0, 96)
            // Closes the icon box. The spacer and the name that follow are added to the column.
            composer1.endNode()
            // Adds a spacer of height 4 through ComposeUtils.
            ComposeUtils.addSpacerHeight(4, companion, composer1, 6)
            // Masking dirty with 0xe forwards the item's own change state into the first slot of
            // the name composable, so that composable does not compare the item again.
            AppNameToggleItem.show(item, composer1, dirty and 0xe)
            // Closes the column node opened for the cell. Each startReusableNode must be matched
            // by exactly one endNode.
            composer1.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipped, so the cell keeps its previous content.
            composer1.skipToGroupEnd()
            restartModifier = modifier
        }
        val endRestartGroup: ScopeUpdateScope? = composer1.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
                appGridItem(item, restartModifier, onAction, onSelect, onLongPress, nextComposer, changed or 1)
            }
        }
    }

    /**
     * The screen's root. It remembers the query, works out the filtered list from it, and shows
     * one of the two layouts inside a full-size Surface. The onboarding overlay is stacked on top
     * until dismissed. The onBack passed in goes only to the system back handler, and onDone is
     * handed to the keyboard.
     */
    @JvmStatic
    fun appSearchScreen(items: List<AppInfo>, onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) {
        // Same restart-group contract as the other functions, with slots for items, onBack and
        // onDone.
        val composer1 = composer.startRestartGroup(-42470260)
        var dirty = if ((changed and 6) == 0) {
            (if (composer1.changedInstance(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onBack)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onDone)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the "unchanged" bits of the three slots, and 146 is all three set.
        // Any changed argument or a forced rerun runs the body.
        if (composer1.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-42470260, dirty, -1, "com.example.launcher.ui.screens.AppSearchScreen (AppSearchScreen.kt:70)")
            }
            // The query starts empty, so the first pass shows the whole list.
            var queryValue = composer1.rememberedValue()
            if (queryValue === Composer.Empty) {
                queryValue = mutableStateOf("")
                composer1.updateRememberedValue(queryValue)
            }
            // Every keyboard key and backspace writes this state. Reads of it below recompose the
            // screen on each keystroke.
            val query = queryValue as MutableState<String>
            // Both preference values are cast to Boolean. One picks the layout and the other seeds
            // the overlay state below.
            val preferences: SearchPreferences = composer1.consume(LocalSearchPreferences)
            val useVerticalLayout = preferences.useVerticalLayout.value as Boolean
            val onboardingShown = preferences.onboardingShown.value as Boolean
            var showOnboardingValue = composer1.rememberedValue()
            if (showOnboardingValue === Composer.Empty) {
                // Seeded once from the stored onboarding flag. The state is remembered without
                // keys, so later changes to that flag do not reset it. Dismissing flips this
                // local state and stores the flag, so a later visit starts without the overlay.
                showOnboardingValue = mutableStateOf(!onboardingShown)
                composer1.updateRememberedValue(showOnboardingValue)
            }
            val showOnboarding = showOnboardingValue as MutableState<Boolean>
            // Custom labels come through a State whose value is read below as a map from package
            // name to the user's label.
            val labelManager: AppLabelManager = composer1.consume(LabelMapLocal)
            val customLabels: State<*> = r4.a_2.j(labelManager.customLabels, composer1)
            // System back calls the onBack passed in. Deleting characters is handled separately by
            // the keyboard's backspace lambda.
            BackHandler(onBack = onBack)
            val currentQuery = query.value
            val currentLabels = customLabels.value as Map<*, *>
            // The list is compared with equals here, while the grids compare it by instance.
            val itemsChanged = composer1.changed(items)
            // The or form again makes all three changed calls run in a fixed order. The filter is
            // recomputed when the query text, the list or the label map changes, and is reused
            // from its slot otherwise.
            val filterInvalid = composer1.changed(currentQuery) or itemsChanged or composer1.changed(currentLabels)
            var filteredValue = composer1.rememberedValue()
            if (filterInvalid || filteredValue === Composer.Empty) {
                // A blank query, including one made only of spaces, returns the input list itself
                // rather than a copy.
                if (query.value.isBlank()) {
                    filteredValue = items
                } else {
                    // Matching keeps the list's order. For example, the query "cam" keeps an app
                    // labelled "Camera", and "pho" keeps one whose custom label is "Photos" even
                    // if its own label differs.
                    val matches = ArrayList<AppInfo>()
                    for (app in items) {
                        // The lookup uses the package name as key. A missing entry gives null, and
                        // then only the app's own label is tested.
                        val customLabel = (customLabels.value as Map<*, *>)[app.packageName] as String?
                        // Matches either the app's own label or the label the user gave it
                        if (app.label.contains(query.value, true) ||
                            customLabel != null && customLabel.contains(query.value, true)
                        ) {
                            matches.add(app)
                        }
                    }
                    filteredValue = matches
                }
                composer1.updateRememberedValue(filteredValue)
            }
            val filteredApps = filteredValue as List<AppInfo>
            // The root is a full-size box aligned top-start. The overlay is added after the
            // Surface, so it is drawn above it.
            val companion = Modifier
            val boxModifier = companion.fillMaxSize(1f)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode = composer1.compositeKeyHashCode.hashCode()
            val localMap = composer1.currentCompositionLocalMap
            val materialized = composer1.materializeModifier(boxModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer1)
            updater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(hashCode, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materialized, ComposeUiNode.SetModifier)
            // The same OLED background colour is used by the grids and the keyboard boxes.
            val backgroundColor = ThemeColors.getOledBackgroundColor(composer1)
            val surfaceModifier = companion.fillMaxSize(1f)
            // The content lambda skips when its changed word shows no change (bit 1 set, bit 0
            // clear) and the composer is skipping. Otherwise it picks the layout from the
            // preference. The first lambda appends a key, turning "ca" and "m" into "cam". The
            // second drops the last character, and on an empty query it leaves an empty string.
            val searchContent = { contentComposer: Composer, contentChanged: Int ->
                if ((contentChanged and 3) == 2 && contentComposer.skipping) {
                    contentComposer.skipToGroupEnd()
                } else if (useVerticalLayout) {
                    verticalSearchLayout(
                        query.value,
                        filteredApps,
                        { key: String -> query.value = query.value + key },
                        { query.value = query.value.dropLast(1) },
                        onDone,
                        contentComposer,
                        0
                    )
                } else {
                    horizontalSearchLayout(
                        query.value,
                        filteredApps,
                        { key: String -> query.value = query.value + key },
                        { query.value = query.value.dropLast(1) },
                        onDone,
                        contentComposer,
                        0
                    )
                }
            }
            // rememberComposableLambda keeps one lambda object under the given key and swaps in
            // the new block on each pass, so the Surface sees a stable content instance.
            Surface(
                modifier = surfaceModifier, color = backgroundColor,
                content = rememberComposableLambda(1377590091, true, searchContent, composer1, 54)
            )
            // The overlay has its own replace-group keys, so its dismiss slot exists only while
            // the overlay is showing.
            if (showOnboarding.value) {
                composer1.startReplaceGroup(-1776214335)
                // The dismiss lambda is rebuilt when the preferences instance changes. It stores
                // the flag first and then hides the overlay.
                val preferencesChanged = composer1.changedInstance(preferences)
                var dismissValue = composer1.rememberedValue()
                if (preferencesChanged || dismissValue === Composer.Empty) {
                    dismissValue = {
                        preferences.markOnboardingShown()
                        showOnboarding.value = false
                    }
                    composer1.updateRememberedValue(dismissValue)
                }
                // The overlay gets only the dismiss lambda. 0 and null are passed as its other
                // arguments.
                SearchOnboardingOverlay(0, composer1, null, dismissValue as () -> Unit)
                composer1.endReplaceGroup()
            } else {
                composer1.startReplaceGroup(-1776003876)
                composer1.endReplaceGroup()
            }
            // Closes the root box opened above, which holds both the Surface and the optional
            // overlay.
            composer1.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer1.skipToGroupEnd()
        }
        val endRestartGroup: ScopeUpdateScope? = composer1.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
                appSearchScreen(items, onBack, onDone, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Shows apps in a horizontally scrolling grid of two fixed rows, with 8 used for the side
     * padding and for both gaps. isCompact is passed to each cell, which shows its label when the
     * flag is true. The options and rename flow is the same as in appGrid.
     */
    @JvmStatic
    fun horizontalAppGrid(items: List<AppInfo>, isCompact: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        val composer1 = composer.startRestartGroup(1217581099)
        var dirty = if ((changed and 6) == 0) {
            (if (composer1.changedInstance(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer1.changed(isCompact)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer1.changed(modifier)) 256 else 128)
        }
        if (composer1.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1217581099, dirty, -1, "com.example.launcher.ui.screens.HorizontalAppGrid (AppSearchScreen.kt:312)")
            }
            val context = composer1.consume(LocalContext)
            val actionConsumer: ActionConsumer = composer1.consume(LocalActionConsumer)
            var selectedAppValue = composer1.rememberedValue()
            if (selectedAppValue === Composer.Empty) {
                selectedAppValue = mutableStateOf<AppInfo?>(null)
                composer1.updateRememberedValue(selectedAppValue)
            }
            val selectedApp = selectedAppValue as MutableState<AppInfo?>
            var focusedAppValue = composer1.rememberedValue()
            if (focusedAppValue === Composer.Empty) {
                focusedAppValue = mutableStateOf<AppInfo?>(null)
                composer1.updateRememberedValue(focusedAppValue)
            }
            val focusedApp = focusedAppValue as MutableState<AppInfo?>
            val isExternal = DisplayUtils.hasExternalDisplay(composer1)
            // Fixed(2) here sets the number of rows, because the grid scrolls sideways.
            val rows = Fixed(2)
            val backgroundModifier = modifier.background(ThemeColors.getOledBackgroundColor(composer1))
            val spacing = 8f
            val gridModifier = backgroundModifier.padding(horizontal = spacing)
            val contentPadding = PaddingValues(horizontal = spacing)
            val verticalSpacing = Arrangement.spacedBy(spacing)
            val horizontalSpacing = Arrangement.spacedBy(spacing)
            // (dirty and 0x70) == 32 means the isCompact slot is marked changed, whether by the
            // caller or by the comparison above. The content lambda is then rebuilt to capture the
            // new flag without using another slot.
            val contentInvalid = composer1.changedInstance(items) or ((dirty and 0x70) == 32) or
                composer1.changed(isExternal) or composer1.changedInstance(actionConsumer) or
                composer1.changedInstance(context)
            var gridContent = composer1.rememberedValue()
            // Each cell gets the same launch and select callbacks as in appGrid, plus the current
            // isCompact value.
            if (contentInvalid || gridContent === Composer.Empty) {
                gridContent = { gridScope: LazyGridScope ->
                    gridScope.items(items) { app ->
                        horizontalAppGridItem(
                            app,
                            Modifier,
                            isCompact,
                            {
                                val launchIntent = context.packageManager.getLaunchIntentForPackage(app.packageName)
                                if (launchIntent != null) {
                                    context.startActivity(launchIntent)
                                }
                            },
                            { selectedApp.value = app },
                            { selectedApp.value = app },
                            currentComposer,
                            0
                        )
                    }
                }
                composer1.updateRememberedValue(gridContent)
            }
            // The horizontal and vertical arrangements are both spacedBy(8), so swapping them
            // changes nothing visible.
            LazyHorizontalGrid(
                rows, gridModifier, null, contentPadding, false, horizontalSpacing, verticalSpacing, null, false, null,
                gridContent as (LazyGridScope) -> Unit, composer1, 1772544, 0
            )
            // The dialogs below repeat appGrid's logic with their own group keys. A change to the
            // dialog flow has to be made in both functions.
            val selected = selectedApp.value
            if (selected == null) {
                composer1.startReplaceGroup(1961675547)
                composer1.endReplaceGroup()
            } else {
                // While the options dialog is open, the handler is looked up again on every pass.
                composer1.startReplaceGroup(1961675548)
                val actionHandler = actionConsumer.getActionHandler(selected.packageName)
                var dismissValue = composer1.rememberedValue()
                if (dismissValue === Composer.Empty) {
                    dismissValue = { selectedApp.value = null }
                    composer1.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as () -> Unit
                val openInvalid = composer1.changedInstance(context) or composer1.changedInstance(selected)
                var openValue = composer1.rememberedValue()
                if (openInvalid || openValue === Composer.Empty) {
                    openValue = {
                        val launchIntent = context.packageManager.getLaunchIntentForPackage(selected.packageName)
                        if (launchIntent != null) {
                            context.startActivity(launchIntent)
                        }
                    }
                    composer1.updateRememberedValue(openValue)
                }
                val onOpen = openValue as () -> Unit
                val actionInvalid = composer1.changedInstance(actionConsumer) or composer1.changedInstance(selected)
                var actionValue = composer1.rememberedValue()
                if (actionInvalid || actionValue === Composer.Empty) {
                    actionValue = { handler: AppActionHandler ->
                        actionConsumer.setActionHandler(selected.packageName, handler)
                    }
                    composer1.updateRememberedValue(actionValue)
                }
                val onAction = actionValue as (AppActionHandler) -> Unit
                // As in appGrid, moving the app from selectedApp to focusedApp swaps the options
                // dialog for the rename dialog.
                val renameInvalid = composer1.changedInstance(selected)
                var renameValue = composer1.rememberedValue()
                if (renameInvalid || renameValue === Composer.Empty) {
                    renameValue = {
                        focusedApp.value = selected
                        selectedApp.value = null
                    }
                    composer1.updateRememberedValue(renameValue)
                }
                SearchAppOptionsDialog.show(
                    selected, actionHandler, onDismiss, onOpen, onAction, renameValue as () -> Unit, isExternal,
                    composer1, 384
                )
                composer1.endReplaceGroup()
            }
            // Dismissing the rename dialog clears focusedApp, and the next pass drops the dialog.
            val renaming = focusedApp.value
            if (renaming == null) {
                composer1.startReplaceGroup(1962434148)
                composer1.endReplaceGroup()
            } else {
                composer1.startReplaceGroup(1962434149)
                val packageName = renaming.packageName
                val label = renaming.label
                var dismissRenameValue = composer1.rememberedValue()
                if (dismissRenameValue === Composer.Empty) {
                    dismissRenameValue = { focusedApp.value = null }
                    composer1.updateRememberedValue(dismissRenameValue)
                }
                RenameAppDialog(packageName, label, dismissRenameValue as () -> Unit, composer1, 384)
                composer1.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer1.skipToGroupEnd()
        }
        val endRestartGroup: ScopeUpdateScope? = composer1.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
                horizontalAppGrid(items, isCompact, modifier, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Builds one cell of the horizontal grid: an 80-wide focusable column with a 48-size clipped
     * icon, a spacer of 2, and the name, which animates in and out with isCompact. The callbacks
     * reach OledButton as in appGridItem.
     */
    @JvmStatic
    fun horizontalAppGridItem(
        item: AppInfo,
        modifier: Modifier,
        isCompact: Boolean,
        onAction: () -> Unit,
        onSelect: () -> Unit,
        onLongPress: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val composer1 = composer.startRestartGroup(-1769614647)
        // The modifier slot is again marked static with 0x30. Here isCompact takes slot 2, which
        // shifts the three callbacks into slots 3 to 5.
        var dirty = (if ((changed and 6) == 0) {
            (if (composer1.changedInstance(item)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer1.changed(isCompact)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onAction)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onSelect)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onLongPress)) 131072 else 65536)
        }
        val restartModifier: Modifier
        // With six slots, the mask 0x12493 keeps bit 0 and each slot's "unchanged" bit, and 74898
        // (0x12492) means every slot is unchanged.
        if (composer1.shouldExecute((dirty and 0x12493) != 74898, dirty and 1)) {
            val companion = Modifier
            if (isTraceInProgress()) {
                traceEventStart(-1769614647, dirty, -1, "com.example.launcher.ui.screens.HorizontalAppGridItem (AppSearchScreen.kt:400)")
            }
            val imageFactory: ImageLoader2 = composer1.consume(LocalAppList)
            val shape: Shape = composer1.consume(IconShapeLocal).shapes().iconShape()
            var isFocusedValue = composer1.rememberedValue()
            if (isFocusedValue === Composer.Empty) {
                isFocusedValue = mutableStateOf(false)
                composer1.updateRememberedValue(isFocusedValue)
            }
            val isFocused = isFocusedValue as MutableState<Boolean>
            val haptic: HapticFeedback = composer1.consume(LocalHapticFeedback)
            // Every cell has the same fixed width, so the cells in both rows line up in columns.
            val widthModifier = companion.width(80f)
            var focusListener = composer1.rememberedValue()
            if (focusListener === Composer.Empty) {
                focusListener = { focusState: FocusState -> isFocused.value = focusState.isFocused }
                composer1.updateRememberedValue(focusListener)
            }
            // As in appGridItem, the focus listener comes ahead of focusable so that it reports
            // the focus of the cell's own target.
            val focusModifier = widthModifier.onFocusChanged(focusListener as (FocusState) -> Unit)
            val brush: Brush = BrushFactory.focusBrush(isFocused.value, false, false, false, composer1, 0, 14)
            val cornerSize = 10f
            // The value 10 goes to both ComposeUtils helpers, while the inner padding is 8.
            val itemModifier = OledButton(
                        ComposeUtils.clipRounded(ComposeUtils.withBackgroundBrush(cornerSize, focusModifier, brush, 4), cornerSize),
                        haptic,
                        onAction,
                        onSelect,
                        onLongPress
                    ).focusable().padding(
                8f
            )
            // Column: icon box, spacer, label shown only in compact mode
            val columnPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally)
            val hashCode = composer1.compositeKeyHashCode.hashCode()
            val localMap = composer1.currentCompositionLocalMap
            val materialized = composer1.materializeModifier(itemModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer1)
            updater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(hashCode, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materialized, ComposeUiNode.SetModifier)
            // The icon box is 48 here, smaller than the 80 used in the vertical grid.
            val iconBoxModifier = companion.size(48f).clip(shape)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val hashCode1 = composer1.compositeKeyHashCode.hashCode()
            val localMap1 = composer1.currentCompositionLocalMap
            val materialized1 = composer1.materializeModifier(iconBoxModifier)
            val constructor1 = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor1)
            } else {
                composer1.useNode()
            }
            val updater1 = Updater<ComposeUiNode>(composer1)
            updater1.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater1.set(localMap1, ComposeUiNode.SetResolvedCompositionLocals)
            updater1.set(hashCode1, ComposeUiNode.SetCompositeKeyHash)
            updater1.set(materialized1, ComposeUiNode.SetModifier)
            AppIconImage(
                item.icon,
                item.packageName,
                stringResource(R.string.app_icon_description, arrayOf<Any?>(item.label), composer1, 0),
                BoxScopeInstance.matchParentSize(companion),
                imageFactory,
                null,
                null,
                composer1,
                0,
                96
            )
            composer1.endNode()
            // The spacer sits between the icon box and the animated label.
            Spacer(companion.height(2f))
            // The label content ignores its scope and changed arguments and always shows the name
            // for this item.
            val labelContent = { _: Any?, labelComposer: Composer, _: Int ->
                AppNameToggleItem.show(item, labelComposer, 0)
            }
            // Uses the column-scoped AnimatedVisibility, which by default fades and expands the
            // label vertically when isCompact turns on, and reverses this when it turns off.
            ColumnScopeInstance.AnimatedVisibility(visible = isCompact, content = rememberComposableLambda(441812539, true, labelContent, composer1, 54))
            composer1.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // Set after the trace ends. As in appGridItem, a full run reruns with the bare
            // Modifier and a skipped run keeps the one passed in.
            restartModifier = companion
        } else {
            composer1.skipToGroupEnd()
            restartModifier = modifier
        }
        val endRestartGroup: ScopeUpdateScope? = composer1.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
                horizontalAppGridItem(item, restartModifier, isCompact, onAction, onSelect, onLongPress, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Arranges a column with the horizontal grid on top and a full-width QWERTY keyboard below it.
     * onSelect appends keys, and the caller's onBack lambda serves as the keyboard's backspace. A
     * remembered expanded flag controls both the grid labels and the keyboard's number row.
     */
    @JvmStatic
    fun horizontalSearchLayout(
        query: String,
        items: List<AppInfo>,
        onSelect: (String) -> Unit,
        onBack: () -> Unit,
        onDone: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Slots: query is compared with equals, and the list and the three callbacks by identity.
        val composer1 = composer.startRestartGroup(-334988177)
        var dirty = if ((changed and 6) == 0) {
            (if (composer1.changed(query)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer1.changedInstance(items)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onSelect)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onBack)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onDone)) 16384 else 8192)
        }
        if (composer1.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-334988177, dirty, -1, "com.example.launcher.ui.screens.HorizontalSearchLayout (AppSearchScreen.kt:182)")
            }
            // isCompact is the inverse of this flag and showNumberRow equals it. With the initial
            // false, the cells show their labels and the number row is hidden.
            var expandedValue = composer1.rememberedValue()
            if (expandedValue === Composer.Empty) {
                expandedValue = mutableStateOf(false)
                composer1.updateRememberedValue(expandedValue)
            }
            val expanded = expandedValue as MutableState<Boolean>
            val companion = Modifier
            val columnModifier = companion.fillMaxSize(1f)
            val spacing = Arrangement.spacedBy(8f)
            val columnPolicy = columnMeasurePolicy(spacing, Alignment.Start)
            val hashCode = composer1.compositeKeyHashCode.hashCode()
            val localMap = composer1.currentCompositionLocalMap
            val materialized = composer1.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer1)
            updater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(hashCode, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materialized, ComposeUiNode.SetModifier)
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // In a column, a weighted child with fill true takes whatever height the unweighted
            // keyboard box leaves. For example, 1000 minus a 400 keyboard minus the 8 gap leaves
            // 592 for the grid.
            val gridBoxModifier = companion.then(LayoutWeightElement(1.0f, true)).fillMaxWidth(1f)
            val gridBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode1 = composer1.compositeKeyHashCode.hashCode()
            val localMap1 = composer1.currentCompositionLocalMap
            val materialized1 = composer1.materializeModifier(gridBoxModifier)
            val constructor1 = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor1)
            } else {
                composer1.useNode()
            }
            val updater1 = Updater<ComposeUiNode>(composer1)
            updater1.set(gridBoxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater1.set(localMap1, ComposeUiNode.SetResolvedCompositionLocals)
            updater1.set(hashCode1, ComposeUiNode.SetCompositeKeyHash)
            updater1.set(materialized1, ComposeUiNode.SetModifier)
            // This value reaches the grid and, through it, every cell.
            val isCompact = !expanded.value
            val gridModifier = companion.fillMaxSize(1f)
            // Shifting right by 3 moves the list's slot (bits 4–6) into the first slot (bits 1–3),
            // so horizontalAppGrid receives the list's change state already worked out.
            val shiftedDirty = dirty shr 3
            // 0x180 marks the grid's modifier slot as static. isCompact's slot is left at 0, so
            // the grid compares it itself.
            horizontalAppGrid(items, isCompact, gridModifier, composer1, (shiftedDirty and 0xe) or 0x180)
            composer1.endNode()
            // The keyboard box fills the width, paints the OLED background, and is measured before
            // the weighted grid box.
            val keyboardBoxModifier = companion.fillMaxWidth(1f).background(ThemeColors.getOledBackgroundColor(composer1))
            val keyboardBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode2 = composer1.compositeKeyHashCode.hashCode()
            val localMap2 = composer1.currentCompositionLocalMap
            val materialized2 = composer1.materializeModifier(keyboardBoxModifier)
            val constructor2 = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor2)
            } else {
                composer1.useNode()
            }
            val updater2 = Updater<ComposeUiNode>(composer1)
            updater2.set(keyboardBoxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater2.set(localMap2, ComposeUiNode.SetResolvedCompositionLocals)
            updater2.set(hashCode2, ComposeUiNode.SetCompositeKeyHash)
            updater2.set(materialized2, ComposeUiNode.SetModifier)
            // The map of pressed keys is remembered here and passed to the keyboard, so it
            // outlives the keyboard's own recompositions.
            var pressedKeysValue = composer1.rememberedValue()
            if (pressedKeysValue === Composer.Empty) {
                pressedKeysValue = SnapshotStateMap<Any?, Any?>()
                composer1.updateRememberedValue(pressedKeysValue)
            }
            val pressedKeys = pressedKeysValue as SnapshotStateMap<Any?, Any?>
            // The shift handler writes into this state whatever count the keyboard passes it.
            var lastShiftClickValue = composer1.rememberedValue()
            if (lastShiftClickValue === Composer.Empty) {
                lastShiftClickValue = mutableIntStateOf(0)
                composer1.updateRememberedValue(lastShiftClickValue)
            }
            val lastShiftClick = lastShiftClickValue as MutableIntState
            // Reads the same flag as isCompact above, with the opposite sense.
            val showNumberRow = expanded.value
            val keyboardModifier = companion.fillMaxWidth(1f)
            var shiftHandler = composer1.rememberedValue()
            if (shiftHandler === Composer.Empty) {
                shiftHandler = { clickCount: Int -> lastShiftClick.intValue = clickCount }
                composer1.updateRememberedValue(shiftHandler)
            }
            // The change words are repacked for the keyboard's argument positions. The first word
            // carries the query's bits plus static marks for the modifier and pressedKeys. The
            // second carries onSelect, then shiftHandler as static, then onBack and onDone moved
            // into slots 2 and 3. In the default mask 115180, bits 2, 3, 5–8 and 14–16 are set, so
            // those placeholders take the keyboard's defaults and showNumberRow is passed as
            // given.
            QwertyKeyboard(
                query, keyboardModifier, false, false, showNumberRow, false, false, false, false, pressedKeys,
                onSelect, shiftHandler as (Int) -> Unit, onBack, onDone, null, null, null, composer1,
                (dirty and 0xe) or 0x30000030,
                ((dirty shr 6) and 0xe) or 0x30 or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00),
                115180
            )
            // Closes the keyboard box.
            composer1.endNode()
            // Closes the outer column.
            composer1.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer1.skipToGroupEnd()
        }
        val endRestartGroup: ScopeUpdateScope? = composer1.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
                horizontalSearchLayout(query, items, onSelect, onBack, onDone, nextComposer, changed or 1)
            }
        }
    }

    /**
     * Arranges a row with the three-column grid on the left and a vertical keyboard on the right.
     * The callbacks are wired the same way as in the horizontal layout, and there is no expanded
     * flag.
     */
    @JvmStatic
    fun verticalSearchLayout(
        query: String,
        items: List<AppInfo>,
        onSelect: (String) -> Unit,
        onBack: () -> Unit,
        onDone: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val composer1 = composer.startRestartGroup(1795133249)
        var dirty = if ((changed and 6) == 0) {
            (if (composer1.changed(query)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer1.changedInstance(items)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onSelect)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onBack)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer1.changedInstance(onDone)) 16384 else 8192)
        }
        if (composer1.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1795133249, dirty, -1, "com.example.launcher.ui.screens.VerticalSearchLayout (AppSearchScreen.kt:135)")
            }
            val companion = Modifier
            // The row fills the screen and puts 8 between the grid box and the keyboard box.
            val rowModifier = companion.fillMaxSize(1f)
            val spacing = Arrangement.spacedBy(8f)
            // Children are aligned to the top of the row.
            val rowPolicy = rowMeasurePolicy(spacing, Alignment.Top)
            val hashCode = composer1.compositeKeyHashCode.hashCode()
            val localMap = composer1.currentCompositionLocalMap
            val materialized = composer1.materializeModifier(rowModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer1)
            updater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(hashCode, ComposeUiNode.SetCompositeKeyHash)
            updater.set(materialized, ComposeUiNode.SetModifier)
            // The weights split the row's width 1 : 0.8. At a width of 900, the 8 gap leaves 892,
            // which gives the grid about 495.6 and the keyboard about 396.4.
            val gridBoxModifier = with(RowScopeInstance) { companion.weight(1.0f) }.fillMaxSize(1f)
            val gridBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode1 = composer1.compositeKeyHashCode.hashCode()
            val localMap1 = composer1.currentCompositionLocalMap
            val materialized1 = composer1.materializeModifier(gridBoxModifier)
            val constructor1 = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor1)
            } else {
                composer1.useNode()
            }
            val updater1 = Updater<ComposeUiNode>(composer1)
            updater1.set(gridBoxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater1.set(localMap1, ComposeUiNode.SetResolvedCompositionLocals)
            updater1.set(hashCode1, ComposeUiNode.SetCompositeKeyHash)
            updater1.set(materialized1, ComposeUiNode.SetModifier)
            // As in the horizontal layout, shifting right by 3 forwards the list's change state,
            // and 0x30 marks appGrid's modifier as static.
            appGrid(items, companion.fillMaxSize(1f), composer1, ((dirty shr 3) and 0xe) or 0x30)
            composer1.endNode()
            // The keyboard side gets the OLED background and the smaller weight.
            val keyboardBoxModifier = with(RowScopeInstance) { companion.weight(0.8f) }.fillMaxSize(1f).background(ThemeColors.getOledBackgroundColor(composer1))
            val keyboardBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val hashCode2 = composer1.compositeKeyHashCode.hashCode()
            val localMap2 = composer1.currentCompositionLocalMap
            val materialized2 = composer1.materializeModifier(keyboardBoxModifier)
            val constructor2 = ComposeUiNode.Constructor
            if (composer1.applier == null) {
                invalidApplier()
            }
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor2)
            } else {
                composer1.useNode()
            }
            val updater2 = Updater<ComposeUiNode>(composer1)
            updater2.set(keyboardBoxPolicy, ComposeUiNode.SetMeasurePolicy)
            updater2.set(localMap2, ComposeUiNode.SetResolvedCompositionLocals)
            updater2.set(hashCode2, ComposeUiNode.SetCompositeKeyHash)
            updater2.set(materialized2, ComposeUiNode.SetModifier)
            // Remembered here for the same reason as in the horizontal layout, so key-press state
            // survives recomposition of the keyboard.
            var pressedKeysValue = composer1.rememberedValue()
            if (pressedKeysValue === Composer.Empty) {
                pressedKeysValue = SnapshotStateMap<Any?, Any?>()
                composer1.updateRememberedValue(pressedKeysValue)
            }
            val pressedKeys = pressedKeysValue as SnapshotStateMap<Any?, Any?>
            var lastShiftClickValue = composer1.rememberedValue()
            if (lastShiftClickValue === Composer.Empty) {
                lastShiftClickValue = mutableIntStateOf(0)
                composer1.updateRememberedValue(lastShiftClickValue)
            }
            val lastShiftClick = lastShiftClickValue as MutableIntState
            val keyboardModifier = companion.fillMaxSize(1f)
            var shiftHandlerValue = composer1.rememberedValue()
            if (shiftHandlerValue === Composer.Empty) {
                shiftHandlerValue = { clickCount: Int -> lastShiftClick.intValue = clickCount }
                composer1.updateRememberedValue(shiftHandlerValue)
            }
            val shiftHandler = shiftHandlerValue as (Int) -> Unit
            // An empty lambda is remembered once, so the keyboard receives the same instance on
            // every pass and its slot can be marked static.
            var extraActionValue = composer1.rememberedValue()
            if (extraActionValue === Composer.Empty) {
                extraActionValue = { }
                composer1.updateRememberedValue(extraActionValue)
            }
            val extraAction = extraActionValue as () -> Unit
            // Shifting left by 12 moves onBack (bits 10–12) to bits 22–24 and onDone (bits 13–15)
            // to bits 25–27, which are the keyboard's slots 7 and 8.
            val shiftedDirty = dirty shl 12
            // 0x1b0c30 marks the modifier, pressedKeys, shiftHandler and extraAction slots as
            // static. Shifting dirty left by 6 moves onSelect into slot 4. The default mask 4 sets
            // bit 2, so the false third argument takes the keyboard's default.
            VerticalKeyboard(
                query, keyboardModifier, false, pressedKeys, onSelect, shiftHandler, extraAction, onBack, onDone,
                composer1,
                (dirty and 0xe) or 0x1b0c30 or ((dirty shl 6) and 0xe000) or (0x1c00000 and shiftedDirty) or
                    (shiftedDirty and 0xe000000),
                4
            )
            // The first endNode closes the keyboard box and the second closes the row. Their count
            // must match the two startReusableNode calls still open at this point.
            composer1.endNode()
            composer1.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer1.skipToGroupEnd()
        }
        val endRestartGroup: ScopeUpdateScope? = composer1.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.updateScope { nextComposer: Composer, _: Int ->
                verticalSearchLayout(query, items, onSelect, onBack, onDone, nextComposer, changed or 1)
            }
        }
    }
}
