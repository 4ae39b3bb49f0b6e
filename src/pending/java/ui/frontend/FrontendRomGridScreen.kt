/*
 * Shows a system's game grid, or a centered "no games" text once loading has finished with an
 * empty list. FrontendRomGrid first folds each argument's change bits from the caller into three
 * packed ints, and skips its body when all tracked arguments read as unchanged. Otherwise it
 * builds a series of remembered callback objects, each keyed on the values it captures, and passes
 * them with the list and remapped change bits to RomResultsGridKt.c. Both functions end by
 * registering a restart object that holds every argument, so the runtime can re-run them with the
 * same inputs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("FrontendRomGridScreen")

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.frontend

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import app.ui.ActionHandler2
import app.ui.ComposableInvoker
import app.ui.ComposeLambdaHost
import app.common.PickerSheet
import app.launcher4.AppRepository
import app.datastore.DockAppsState
import app.launcher.ButtonState
import app.launcher.MessageSender
import app.launcher.SettingsLoader
import app.nodes.initNodeUpdater
import app.nodes.setNodeMeasureAndLocals
import app.prefs.AppSortOrder
import app.prefs.ColumnConfig
import app.ui.search.ActionHandler
import app.ui.search.ItemOverlayLambda
import app.ui.search.ItemRemover
import app.ui.search.PathToEnumMapper
import app.ui.search.RomResultsGridKt
import app.ui.search.SearchSaveAction
import app.ui.search.SetMembershipFilter
import app.ui.search.SettingsUpdater
import app.pritenex.MainViewModel
import app.theme.ThemeResolver
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import java.lang.invoke.VarHandle
import brian.home.R

/**
 * Emits a Box that fills the given modifier's bounds and centers one line of half-transparent
 * white text in bodyMedium style.
 */
fun EmptyGamesMessage(
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composer2 = composer.startRestartGroup(-323706176)
    val i2: Int
    // A zero in bits 1-2 means the caller passed no change info for modifier, so the composer is
    // asked: 4 marks it changed, 2 marks it the same. Example: changed=0 with an equal modifier
    // gives i2=2.
    if ((changed and 6) == 0) {
        i2 = (if (composer2.changed(modifier)) 4 else 2) or changed
    } else {
        i2 = changed
    }
    // With i2=2, (i2 and 3) is 2, so the body may be skipped; bit 0 set, or modifier reported
    // changed, forces it to run.
    if (composer2.shouldExecute((i2 and 3) != 2, i2 and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-323706176, i2, -1, "com.example.home.esde.ui.frontend.EmptyGamesMessage (FrontendRomGrid.kt:193)")
        }
        val fillMaxSize =
            modifier.fillMaxSize(1.0f)
        // The measure policy centers the child and does not propagate min constraints (the false
        // argument).
        val boxAlignCenter = maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
        // This hash of the composite key is later written into the layout node by initNodeUpdater.
        val currentComposeKey = java.lang.Long.hashCode(
            ComposablesKt.getCurrentCompositeKeyHash(
                composer2,
                0
            )
        )
        val currentCompositionLocalMap = composer2.currentCompositionLocalMap
        val materializeModifier =
            ComposedModifierKt.materializeModifier(composer2, fillMaxSize)
        val composeUiNodeCompanion = ComposeUiNode.Companion
        val factory = composeUiNodeCompanion.Constructor
        // Emitting a node needs an applier; invalidApplier raises an error when there is none.
        if (composer2.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer2.startReusableNode()
        val inserting = composer2.inserting
        // On first composition a new layout node is built from factory; on recomposition the
        // existing node is reused.
        if (inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        val composerUpdater: Composer = Updater.constructor_impl(composer2)
        // The measure policy and composition locals must be set on the node before the modifier
        // and its key are written on the next line.
        setNodeMeasureAndLocals(composeUiNodeCompanion, composerUpdater, boxAlignCenter, composerUpdater, currentCompositionLocalMap)
        Updater.set_impl_2(composerUpdater, materializeModifier, initNodeUpdater(composeUiNodeCompanion, composerUpdater, currentComposeKey, composerUpdater))
        val frontend_no_games =
            StringResources_androidKt.stringResource(R.string.frontend_no_games, composer2, 0)
        // White with alpha 0.5; the other channels are left to the copy defaults.
        val textColor =
            Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1, "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
        }
        // Reads MaterialTheme typography from the composition local inside its own trace section,
        // so the Text below follows the current theme.
        val typography =
            composer2.consume(LocalTypography) as Typography
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        // Emitted between startReusableNode and endNode, so the text becomes the Box's only child.
        Text(frontend_no_games, color = textColor, style = typography.bodyMedium)
        composer2.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // Nothing changed, so the previously emitted Box and text stay as they are.
        composer2.skipToGroupEnd()
    }
    // A null scope means no invalidation can reach this group, so no restart object is needed.
    val endRestartGroup = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        // Holds the same modifier and the original changed flags, so a later recomposition re-runs
        // this function with unchanged inputs.
        val composableInvoker = ComposableInvoker(9)
        composableInvoker.modifier = modifier
        composableInvoker.changedFlags = changed
        // Orders the field writes above before the object is published to the scope, so a reader
        // on another thread sees the fields set.
        VarHandle.storeStoreFence()
        endRestartGroup.updateScope(composableInvoker)
    }
}

/**
 * Chooses between the empty message and the full grid, builds the grid's callbacks, and forwards
 * change info slot by slot to the grid.
 */
fun FrontendRomGrid(
    items: List<Any>,
    loading: Boolean,
    showEmpty: Boolean,
    sortOrder: AppSortOrder,
    gridVisible: Boolean,
    loadToken: Int,
    selectedKeys: Set<Any>,
    currentPath: Map<Any, Any>,
    virtualFolders: Map<Any, Any>,
    targetIndex: Any,
    columns: ColumnConfig,
    settings: SettingsLoader,
    viewModel: MainViewModel,
    buttonState: ButtonState,
    messageSender: MessageSender,
    dockState: DockAppsState,
    themeResolver: ThemeResolver,
    repository: AppRepository,
    romActionHandler: Function1<*, Unit>,
    modifier: Modifier,
    systemName: String,
    initialFocusIndex: Int,
    onGameLaunched: Function1<*, Unit>,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
) {
    val composer2 = composer.startRestartGroup(108611493)
    val i3: Int
    // Each argument owns a 3-bit slot: items uses bits 1-3 of changed, loading bits 4-6, and so
    // on, ten slots per int. Zeros in a slot mean the caller gave no info, so the composer is
    // asked, and the changed or same bit is set.
    if ((changed and 6) == 0) {
        i3 = changed or (if (composer2.changedInstance(items)) 4 else 2)
    } else {
        i3 = changed
    }
    val i5: Int
    if ((changed and 48) == 0) {
        i5 = i3 or (if (composer2.changed(loading)) 32 else 16)
    } else {
        i5 = i3
    }
    val i7: Int
    if ((changed and 384) == 0) {
        // This slot is filled by comparing a constant false, not an argument.
        i7 = i5 or (if (composer2.changed(false)) 256 else 128)
    } else {
        i7 = i5
    }
    val i9: Int
    if ((changed and 24576) == 0) {
        // The ordinal is compared, so two sortOrder values with the same position count as
        // unchanged.
        i9 = i7 or (if (composer2.changed(sortOrder.ordinal)) 16384 else 8192)
    } else {
        i9 = i7
    }
    val i11: Int
    if ((changed and 196608) == 0) {
        i11 = i9 or (if (composer2.changed(gridVisible)) 131072 else 65536)
    } else {
        i11 = i9
    }
    val i13: Int
    if ((changed and 1572864) == 0) {
        i13 = i11 or (if (composer2.changed(loadToken)) 1048576 else 524288)
    } else {
        i13 = i11
    }
    val i15: Int
    if ((changed and 12582912) == 0) {
        i15 = i13 or (if (composer2.changedInstance(selectedKeys)) 8388608 else 4194304)
    } else {
        i15 = i13
    }
    val i17: Int
    if ((changed and 100663296) == 0) {
        i17 = i15 or (if (composer2.changedInstance(currentPath)) 67108864 else 33554432)
    } else {
        i17 = i15
    }
    val i19: Int
    if ((changed and 805306368) == 0) {
        i19 = i17 or (if (composer2.changedInstance(virtualFolders)) 536870912 else 268435456)
    } else {
        i19 = i17
    }
    val i21: Int
    // Slots for the second int start again at bits 1-3, beginning with targetIndex.
    if ((changed1 and 6) == 0) {
        i21 = changed1 or (if (composer2.changedInstance(targetIndex)) 4 else 2)
    } else {
        i21 = changed1
    }
    val i23: Int
    if ((changed1 and 48) == 0) {
        // Like sortOrder, columns is compared by ordinal.
        i23 = i21 or (if (composer2.changed(columns.ordinal)) 32 else 16)
    } else {
        i23 = i21
    }
    val i25: Int
    if ((changed1 and 384) == 0) {
        i25 = i23 or (if (composer2.changedInstance(settings)) 256 else 128)
    } else {
        i25 = i23
    }
    val i27: Int
    if ((changed1 and 3072) == 0) {
        i27 = i25 or (if (composer2.changedInstance(viewModel)) 2048 else 1024)
    } else {
        i27 = i25
    }
    val i29: Int
    if ((changed1 and 24576) == 0) {
        i29 = i27 or (if (composer2.changedInstance(buttonState)) 16384 else 8192)
    } else {
        i29 = i27
    }
    val i31: Int
    if ((changed1 and 196608) == 0) {
        i31 = i29 or (if (composer2.changedInstance(messageSender)) 131072 else 65536)
    } else {
        i31 = i29
    }
    val i33: Int
    if ((changed1 and 1572864) == 0) {
        i33 = i31 or (if (composer2.changedInstance(dockState)) 1048576 else 524288)
    } else {
        i33 = i31
    }
    val i35: Int
    if ((changed1 and 12582912) == 0) {
        i35 = i33 or (if (composer2.changedInstance(themeResolver)) 8388608 else 4194304)
    } else {
        i35 = i33
    }
    val i37: Int
    if ((changed1 and 100663296) == 0) {
        i37 = i35 or (if (composer2.changedInstance(repository)) 67108864 else 33554432)
    } else {
        i37 = i35
    }
    val i39: Int
    if ((changed1 and 805306368) == 0) {
        i39 = i37 or (if (composer2.changedInstance(romActionHandler)) 536870912 else 268435456)
    } else {
        i39 = i37
    }
    var i41: Int
    // The condition is inverted, but the outcome matches the others: 2 when modifier is equal, 4
    // when it differs.
    if ((changed2 and 6) == 0) {
        i41 = changed2 or (if (!composer2.changed(modifier)) 2 else 4)
    } else {
        i41 = changed2
    }
    // The last four slots (modifier, systemName, initialFocusIndex, onGameLaunched) are merged
    // into one variable in place instead of a chain of copies.
    if ((changed2 and 48) == 0) {
        i41 = i41 or (if (composer2.changed(systemName)) 32 else 16)
    }
    if ((changed2 and 384) == 0) {
        i41 = i41 or (if (composer2.changed(initialFocusIndex)) 256 else 128)
    }
    if ((changed2 and 3072) == 0) {
        i41 = i41 or (if (composer2.changedInstance(onGameLaunched)) 2048 else 1024)
    }
    // Each mask selects the "same" bit of every filled slot, plus force bit 0 for the first int.
    // The body is skipped only when all three ints read exactly "same" for each slot. For example,
    // any slot reporting 4 (changed) makes its comparison fail and forces a run.
    if (composer2.shouldExecute((i19 and 0x12492093) != 306782354 || (0x12492493 and i39) != 306783378 || (i41 and 0x493) != 1170, i19 and 1)) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(108611493, i19, i39, "com.example.home.esde.ui.frontend.FrontendRomGrid (FrontendRomGrid.kt:78)")
        }
        // The Android Context is captured by several remembered callbacks below and listed in
        // their keys, so those callbacks are rebuilt if the Context instance changes.
        val androidCompositionLocals =
            composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext())
        // When the list is empty but a load is still running, this branch is not taken and the
        // grid is shown instead.
        if (!loading && items.isEmpty()) {
            composer2.startReplaceGroup(1535981208)
            // Passes only bits 1-3 of changed2, the modifier slot, which is also the message's
            // first slot, so its change state carries over without asking the composer again.
            EmptyGamesMessage(modifier, composer2, i41 and 0xe)
            composer2.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
            // Returning from here skips the shared group end below, so this branch must close the
            // restart group and register its own restart object.
            val endRestartGroup = composer2.endRestartGroup()
            if (endRestartGroup != null) {
                val composableInvoker = HomeScreenLambda(0)
                composableInvoker.items = items
                composableInvoker.loading = loading
                composableInvoker.showEmpty = showEmpty
                composableInvoker.sortOrder = sortOrder
                composableInvoker.gridVisible = gridVisible
                composableInvoker.loadToken = loadToken
                composableInvoker.selectedKeys = selectedKeys
                composableInvoker.currentPath = currentPath
                composableInvoker.virtualFolders = virtualFolders
                composableInvoker.targetIndex = targetIndex
                composableInvoker.columns = columns
                composableInvoker.settings = settings
                composableInvoker.viewModel = viewModel
                composableInvoker.buttonState = buttonState
                composableInvoker.messageSender = messageSender
                composableInvoker.dockState = dockState
                composableInvoker.themeResolver = themeResolver
                composableInvoker.repository = repository
                composableInvoker.romActionHandler = romActionHandler
                composableInvoker.modifier = modifier
                composableInvoker.systemName = systemName
                composableInvoker.initialFocusIndex = initialFocusIndex
                composableInvoker.onGameLaunched = onGameLaunched
                composableInvoker.changed = changed
                composableInvoker.changed1 = changed1
                composableInvoker.changed2 = changed2
                VarHandle.storeStoreFence()
                endRestartGroup.updateScope(composableInvoker)
            }
            return
        }
        // The grid path opens and closes its own replace group with a different key, so the two
        // branches stay apart in the slot table.
        composer2.startReplaceGroup(1536047517)
        composer2.endReplaceGroup()
        var rememberedValue =
            composer2.changedInstance(selectedKeys)
        // Each rememberedValue call reads the next slot in order, so these blocks must run in the
        // same order on every composition. Skipping or reordering one would give the following
        // blocks the wrong cached objects.
        var rememberedValue2 = composer2.rememberedValue()
        // The cached callback is rebuilt when a captured key changed or when the slot is still
        // empty (first composition); otherwise the earlier instance is reused.
        if (rememberedValue or (rememberedValue2 == Composer.Companion.Empty)) {
            val membershipFilter = SetMembershipFilter(2)
            rememberedValue2 = membershipFilter
            membershipFilter.set = selectedKeys
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue2)
        }
        val function1 = rememberedValue2 as Function1<*, Unit>
        rememberedValue =
            composer2.changedInstance(currentPath) or composer2.changedInstance(virtualFolders)
        var rememberedValue3 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue3 == Composer.Companion.Empty)) {
            val pathMapper = PathToEnumMapper(1)
            rememberedValue3 = pathMapper
            pathMapper.nameMap = currentPath
            pathMapper.valueMap = virtualFolders
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue3)
        }
        val function11 = rememberedValue3 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(settings)
        var rememberedValue4 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue4 == Composer.Companion.Empty)) {
            val romSaveHandler = ItemOverlayLambda(3)
            rememberedValue4 = romSaveHandler
            romSaveHandler.state = settings
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue4)
        }
        val function23 = rememberedValue4 as Function2<*, *, Unit>
        // items is part of the key because the remover captures the list itself.
        rememberedValue = composer2.changedInstance(settings) or composer2.changedInstance(items)
        var rememberedValue5 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue5 == Composer.Companion.Empty)) {
            val itemRemover = ItemRemover(1)
            rememberedValue5 = itemRemover
            itemRemover.store = settings
            itemRemover.items = items
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue5)
        }
        val function22 = rememberedValue5 as Function2<*, *, Unit>
        // The keys are exactly the five values captured below, so a change to any of them replaces
        // the callback.
        rememberedValue = composer2.changedInstance(buttonState) or composer2.changedInstance(settings) or composer2.changedInstance(themeResolver) or composer2.changedInstance(androidCompositionLocals) or composer2.changedInstance(repository)
        var rememberedValue7 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue7 == Composer.Companion.Empty)) {
            val openRomPicker = ActionHandler2(10)
            rememberedValue7 = openRomPicker
            openRomPicker.captured1 = buttonState
            openRomPicker.captured3 = settings
            openRomPicker.captured4 = themeResolver
            openRomPicker.captured2 = androidCompositionLocals
            openRomPicker.captured5 = repository
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue7)
        }
        val function25 = rememberedValue7 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(settings)
        var rememberedValue8 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue8 == Composer.Companion.Empty)) {
            val searchSaveAction = SearchSaveAction(1)
            rememberedValue8 = searchSaveAction
            searchSaveAction.store = settings
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue8)
        }
        val function12 = rememberedValue8 as Function3<*, *, *, Unit>
        rememberedValue = composer2.changedInstance(settings)
        var rememberedValue10 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue10 == Composer.Companion.Empty)) {
            val settingsUpdater = SettingsUpdater(16)
            rememberedValue10 = settingsUpdater
            settingsUpdater.store = settings
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue10)
        }
        val function2 = rememberedValue10 as Function1<*, Unit>
        // For onGameLaunched and systemName the function reuses its own slot bits instead of
        // asking the composer again. (i41 and 0x1c00)==2048 means the onGameLaunched slot reported
        // changed, and (i41 and 0x70)==32 means the same for systemName. The six keys match the
        // six values captured below.
        rememberedValue = composer2.changedInstance(viewModel) or ((i41 and 0x1c00) == 2048) or composer2.changedInstance(dockState) or composer2.changedInstance(messageSender) or ((i41 and 0x70) == 32) or composer2.changedInstance(buttonState)
        var rememberedValue11 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue11 == Composer.Companion.Empty)) {
            // Field names do not match what is assigned: repository receives dockState, label
            // receives systemName, and themeResolver receives buttonState.
            val belneRiaHandler = PickerSheet(5)
            rememberedValue11 = belneRiaHandler
            belneRiaHandler.state = viewModel
            belneRiaHandler.target = onGameLaunched
            belneRiaHandler.repository = dockState
            belneRiaHandler.messageSender = messageSender
            belneRiaHandler.label = systemName
            belneRiaHandler.themeResolver = buttonState
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue11)
        }
        val function28 = rememberedValue11 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(settings)
        var rememberedValue12 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue12 == Composer.Companion.Empty)) {
            // Same settings-keyed pattern as the SettingsUpdater blocks around it; only the
            // constructor argument differs.
            val saveShotItem = SettingsUpdater(15)
            rememberedValue12 = saveShotItem
            saveShotItem.store = settings
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue12)
        }
        val function16 = rememberedValue12 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(settings)
        var rememberedValue13 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue13 == Composer.Companion.Empty)) {
            val settingsUpdater = SettingsUpdater(17)
            rememberedValue13 = settingsUpdater
            settingsUpdater.store = settings
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue13)
        }
        val function13 = rememberedValue13 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(settings)
        var rememberedValue14 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue14 == Composer.Companion.Empty)) {
            val settingsUpdater = SettingsUpdater(18)
            rememberedValue14 = settingsUpdater
            settingsUpdater.store = settings
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue14)
        }
        val function3 = rememberedValue14 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(androidCompositionLocals)
        var rememberedValue15 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue15 == Composer.Companion.Empty)) {
            val actionHandler = ActionHandler(2)
            rememberedValue15 = actionHandler
            actionHandler.context = androidCompositionLocals
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue15)
        }
        val function14 = rememberedValue15 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(settings)
        var rememberedValue16 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue16 == Composer.Companion.Empty)) {
            val settingsUpdater = SettingsUpdater(19)
            rememberedValue16 = settingsUpdater
            settingsUpdater.store = settings
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue16)
        }
        val function15 = rememberedValue16 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(settings)
        var rememberedValue17 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue17 == Composer.Companion.Empty)) {
            val updateSettings = SettingsUpdater(20)
            rememberedValue17 = updateSettings
            updateSettings.store = settings
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue17)
        }
        val function17 = rememberedValue17 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(settings) or composer2.changedInstance(themeResolver) or composer2.changedInstance(androidCompositionLocals) or composer2.changedInstance(repository)
        var rememberedValue18 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue18 == Composer.Companion.Empty)) {
            // Captures settings, themeResolver, the Context and repository, and is keyed on those
            // four.
            val createBgMask = ComposeLambdaHost(21)
            rememberedValue18 = createBgMask
            createBgMask.slot = settings
            createBgMask.capture2 = themeResolver
            createBgMask.capture3 = androidCompositionLocals
            createBgMask.capture4 = repository
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue18)
        }
        val function32 = rememberedValue18 as Function3<*, *, *, Unit>
        rememberedValue = composer2.changedInstance(buttonState)
        var rememberedValue19 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue19 == Composer.Companion.Empty)) {
            // DelayedAction(0) and DelayedAction(1) below each capture buttonState in their
            // messageSender field and are rebuilt only when buttonState changes.
            val romInfoClose = DelayedAction(0)
            rememberedValue19 = romInfoClose
            romInfoClose.messageSender = buttonState
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue19)
        }
        val function33 = rememberedValue19 as Function1<*, Unit>
        rememberedValue = composer2.changedInstance(buttonState)
        var rememberedValue20 = composer2.rememberedValue()
        if (rememberedValue or (rememberedValue20 == Composer.Companion.Empty)) {
            val backLambda = DelayedAction(1)
            rememberedValue20 = backLambda
            backLambda.messageSender = buttonState
            VarHandle.storeStoreFence()
            composer2.updateRememberedValue(rememberedValue20)
        }
        val createBackLambda = rememberedValue20 as Function1<*, Unit>
        // The packed flags remap this function's slots to the grid's parameter positions. items
        // and loading keep bits 1-6. The modifier slot of i41 shifted left 6 lands at bits 7-9,
        // the grid's third parameter. The columns slot of i39 shifted left 6 lands at bits 10-12,
        // the fourth. The shift by 3 moves sortOrder, gridVisible and loadToken each up one slot,
        // past the constant false.
        val i42: Int = i19 shl 3
        // In the third int, romActionHandler's slot (i39 bits 28-30) moves to bits 10-12 for
        // parameter 23, targetIndex moves to bits 19-21 for parameter 26, and initialFocusIndex
        // moves to bits 22-24 for parameter 27. The remembered callbacks get 0, so the grid
        // compares them itself.
        RomResultsGridKt.c(items, loading, modifier, columns, false, sortOrder, gridVisible, loadToken, function1, function11, function23, function22, function25, function12, function2, function28, function16, function13, function3, function14, function15, function17, function32, romActionHandler, function33, createBackLambda, targetIndex, initialFocusIndex, null, null, false, composer2,
            (i39 shl 6 and 0x1c00) or ((i19 and 0x7e) or (i41 shl 6 and 0x380)) or (i19 shl 6 and 0xe000) or (i42 and 0x70000)
                or (i42 and 0x380000) or (i42 and 0x1c00000), 0,
            (i39 shr 18 and 0x1c00) or (i39 shl 18 and 0x380000) or (i41 shl 15 and 0x1c00000), 0, 1879048192)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    } else {
        // No tracked argument changed, so the grid emitted before stays in place and none of the
        // remembered callbacks are read.
        composer2.skipToGroupEnd()
    }
    // Reached on both the skip path and the grid path. The restart object receives the original
    // changed ints rather than the computed ones, so a re-run recomputes change info from scratch.
    val endRestartGroup2 = composer2.endRestartGroup()
    if (endRestartGroup2 != null) {
        val create = HomeScreenLambda(1)
        create.items = items
        create.loading = loading
        create.showEmpty = showEmpty
        create.sortOrder = sortOrder
        create.gridVisible = gridVisible
        create.loadToken = loadToken
        create.selectedKeys = selectedKeys
        create.currentPath = currentPath
        create.virtualFolders = virtualFolders
        create.targetIndex = targetIndex
        create.columns = columns
        create.settings = settings
        create.viewModel = viewModel
        create.buttonState = buttonState
        create.messageSender = messageSender
        create.dockState = dockState
        create.themeResolver = themeResolver
        create.repository = repository
        create.romActionHandler = romActionHandler
        create.modifier = modifier
        create.systemName = systemName
        create.initialFocusIndex = initialFocusIndex
        create.onGameLaunched = onGameLaunched
        create.changed = changed
        create.changed1 = changed1
        create.changed2 = changed2
        VarHandle.storeStoreFence()
        endRestartGroup2.updateScope(create)
    }
}
