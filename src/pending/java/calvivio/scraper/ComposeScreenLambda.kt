/*
 * Renders three composable screen bodies from one two-argument function object, where kind chooses
 * the body: kind 0 lays out the scraper setup column, kind 1 picks a systems page from the current
 * route object, and any other kind builds the lazy list of the back-shortcut editor. Callers fill
 * the untyped fields before composition, and each branch casts them to its own types, so one field
 * holds a different value per kind. Each call gets the Composer and the changed mask as its two
 * arguments and skips when Compose allows it. Otherwise it builds callback objects through
 * composer.rememberedValue, so they are rebuilt only when the inputs they capture change, and when
 * tracing is on it wraps the body in trace events.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package calvivio.scraper

import app.ui.CallbackInvoker
import app.ui.ResetStateAction

import android.net.Uri

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import callbacks.ScrapeStartReference
import app.options.SheetLambda

import app.library.DispatchLambda
import app.library.GameRepository
import catalog.RepositoryAction
import app.library.SwitchLambda

import app.ui.compose2.DispatchAction

import app.emulator.GameFolderRepository

import links.UriAction

import nodes.NodeSetters

import outlines.ComposeOutlines

import routing.RouteAction
import routing.RouteStateSetter

import app.library3.ScrapeSummary

import scraper.JarnScraperSetup

import setters.StateSetter

import shortcuts.BackShortcut
import shortcuts.ShortcutField

import app.audio.StateResetAction

import app.systems2.AddChoose
import app.systems2.AddNoGamesPage
import app.systems2.ChoiceState
import app.systems2.EditorPage
import app.systems2.Emulators
import app.systems2.EmptyRoute
import app.systems2.HiddenGames
import app.systems2.HiddenGamesComposables
import systems.SystemDialogs
import app.systems2.SystemEditorRows
import systems.SystemEntry
import systems.SystemListPage
import app.systems2.SystemsNav

import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.Spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyColumn

// Composable content lambdas for the scraper sheet (kind 0), the systems route (kind 1)
// and the back-shortcut editor (any other kind).
class ComposeScreenLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 holds the ScrapeStatus state shown by the progress pane, kind 1 the systems list
     * state, and any other kind the FocusRequester for the label.
     */
    @JvmField var firstState: Any? = null
    /**
     * Kind 0 holds the ScrapeSummary state, kind 1 the catalog list state, and any other kind the
     * second FocusRequester that goes into the list content lambda.
     */
    @JvmField var secondState: Any? = null
    /**
     * Kind 0 holds the MutableState of the chosen ScrapeTarget, kind 1 the SystemsNav state that
     * the route callbacks write, and any other kind the save callback.
     */
    @JvmField var firstMutable: Any? = null
    /**
     * Kind 0 holds the MutableState of the chosen ScrapeMode, kind 1 the picker state, and any
     * other kind the list of entries.
     */
    @JvmField var secondMutable: Any? = null
    /**
     * Kind 0 holds the ColumnScope that the body is laid out in, kind 1 the ChoiceState route that
     * picks the page, and any other kind the caller's Modifier.
     */
    @JvmField var subject: Any? = null
    /**
     * Kind 0 holds the ScrollState, kind 1 the GameFolderRepository passed to every systems page,
     * and any other kind the BackShortcut being edited.
     */
    @JvmField var host: Any? = null
    /**
     * Kind 0 holds the JarnScraperSetup, kind 1 the folder-pick callback, and any other kind the
     * eviction callback.
     */
    @JvmField var onEvent: Any? = null
    /**
     * Kind 0 holds the GameRepository, kind 1 the SystemEntry, which may be null, and any other
     * kind the ShortcutField.
     */
    @JvmField var target: Any? = null
    /**
     * Kind 0 holds a Boolean state whose true value disables the target options, kind 1 the back
     * callback, and any other kind the label callback.
     */
    @JvmField var flag: Any? = null

    /**
     * p1 is the active Composer and p2 the changed bitmask from the parent. Every branch returns
     * Unit whether it composed or skipped.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val columnScope = subject as ColumnScope
                val scrollState = host as ScrollState
                val setup = onEvent as JarnScraperSetup
                val vm = target as GameRepository
                val ss = firstMutable as MutableState<ScrapeTarget?>
                val s2 = secondMutable as MutableState<ScrapeMode?>
                val bl = flag as MutableState<Boolean>
                val errMsg = firstState as State<ScrapeStatus>
                val lastOk = secondState as State<ScrapeSummary>
                val composer = p1 as Composer
                val changed = p2 as Int

                // Composes only when the low two bits of changed are not 2 or the composer refuses
                // to skip. Otherwise skipToGroupEnd below keeps the earlier output.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            81458138,
                            changed,
                            -1,
                            "com.example.calvivio.scraper.ScraperSheet.<anonymous>.<anonymous>.<anonymous> (JarnScraperSetupHost.kt:132)"
                        )
                    }
                    // The chain starts from c on the column scope, then fills the width and
                    // scrolls with the caller's ScrollState, so the whole setup body scrolls as
                    // one.
                    val modifier = (columnScope as ColumnScopeInstance).c(Modifier, 1.0f, false).fillMaxWidth(1.0f).verticalScroll(scrollState)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1188060005,
                            0,
                            -1,
                            "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val spaceLocal = JarnTheme.LocalSpace
                    // The theme spacing comes from a composition local. It is read again further
                    // down for the gap, and each read gets its own trace event.
                    val spacing = composer.consume(spaceLocal) as Spacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val paddedModifier = modifier.padding(spacing.contentPadding)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1188060005,
                            0,
                            -1,
                            "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val columnSpacing = composer.consume(spaceLocal) as Spacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Children are spaced by sectionGap and aligned to the start edge.
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(columnSpacing.sectionGap), Alignment.Start)
                    // The key hash, the current locals and the materialized modifier are collected
                    // before the node starts, because the updater writes them into the node below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(paddedModifier)
                    val nodeCompanion = ComposeUiNode
                    val constructor = nodeCompanion.Constructor
                    // Emitting a UI node needs an applier; without one, invalidApplier is called
                    // before the node is started.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // When the composer is inserting for the first time a new ComposeUiNode is
                    // created; on later passes the existing node is reused. endNode after the
                    // branches closes this node, so every branch must keep its groups balanced
                    // inside it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    NodeSetters.applyPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                    updater.set(
                        materialized,
                        ComposeOutlines.keyHashThenSetModifier(nodeCompanion, updater, keyHash, updater)
                    )
                    // Both states are read here, which subscribes this body to them. A target plus
                    // a mode shows the mode picker, a target alone shows the target options, and
                    // anything else shows the progress pane: with target null and mode set, the
                    // progress pane is shown.
                    val value = ss.value
                    val value1 = s2.value
                    if (value != null && value1 != null) {
                        // Each branch uses its own replace-group key, so the remembered slots of
                        // one branch are never read as another's.
                        composer.startReplaceGroup(1758000678)
                        // The non-short-circuit or makes both changed calls run, so each one
                        // records its value in the slot table on every pass.
                        val inputsChanged = composer.changed(value) or composer.changed(value1.ordinal)
                        var onModeRemembered = composer.rememberedValue()
                        // The DispatchLambda is rebuilt when the target or the mode ordinal
                        // changes, and on the first pass when the slot is still Composer.Empty.
                        if (inputsChanged || onModeRemembered == Composer.Empty) {
                            val lambda = DispatchLambda(9)
                            onModeRemembered = lambda
                            lambda.first = value
                            lambda.second = value1
                            lambda.third = ss
                            lambda.fourth = s2
                            composer.updateRememberedValue(onModeRemembered)
                        }
                        val onMode = onModeRemembered as (Any?) -> Unit
                        // This lambda captures only the s2 state object, which stays the same
                        // across passes, so it is built once and never refreshed.
                        var onBackRemembered = composer.rememberedValue()
                        if (onBackRemembered == Composer.Empty) {
                            val lambda = SheetLambda(21)
                            onBackRemembered = lambda
                            lambda.first = s2
                            composer.updateRememberedValue(onBackRemembered)
                        }
                        ScrapeSetupPanes.ModePicker(value1, onMode, onBackRemembered as () -> Unit, composer, 384)
                        composer.endReplaceGroup()
                    } else if (value != null) {
                        composer.startReplaceGroup(1758013006)
                        // The target options are enabled only while the flag state is false.
                        val enabled = !bl.value
                        // Both setters capture only MutableState objects, so they are remembered
                        // once with no change check.
                        var setTargetRemembered = composer.rememberedValue()
                        val composerCompanion = Composer
                        if (setTargetRemembered == composerCompanion.Empty) {
                            val setter = StateSetter(6)
                            setTargetRemembered = setter
                            setter.first = ss
                            composer.updateRememberedValue(setTargetRemembered)
                        }
                        val setTarget = setTargetRemembered as (Any?) -> Unit
                        var setModeRemembered = composer.rememberedValue()
                        if (setModeRemembered == composerCompanion.Empty) {
                            val setter = StateSetter(7)
                            setModeRemembered = setter
                            setter.first = s2
                            composer.updateRememberedValue(setModeRemembered)
                        }
                        val setMode = setModeRemembered as (Any?) -> Unit
                        // Both changedInstance calls run on every pass because of the plain or, so
                        // the start reference is rebuilt when either the setup or the repository
                        // changes.
                        val instancesChanged = composer.changedInstance(setup) or composer.changedInstance(vm)
                        var startRemembered = composer.rememberedValue()
                        if (instancesChanged || startRemembered == composerCompanion.Empty) {
                            // The start reference captures the repository, the target state and
                            // the setup together.
                            startRemembered = ScrapeStartReference(vm, ss, setup)
                            composer.updateRememberedValue(startRemembered)
                        }
                        ScrapeSetupPanes.TargetOptions(
                            value,
                            setup,
                            enabled,
                            setTarget,
                            setMode,
                            startRemembered as (Any?) -> Unit,
                            composer,
                            27648
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1758025385)
                        // Reading both states here makes this body recompose when the status or
                        // the last summary changes.
                        val value2 = errMsg.value
                        val value3 = lastOk.value
                        // Each remembered callback keeps its own change check. That is why
                        // changedInstance(vm) is called again further down for the cancel invoker,
                        // with its own slot.
                        val vmChanged = composer.changedInstance(vm)
                        var vmActionRemembered = composer.rememberedValue()
                        if (vmChanged || vmActionRemembered == Composer.Empty) {
                            val action = RepositoryAction(17)
                            vmActionRemembered = action
                            action.first = vm
                            composer.updateRememberedValue(vmActionRemembered)
                        }
                        val vmAction = vmActionRemembered as () -> Unit
                        val vmChangedAgain = composer.changedInstance(vm)
                        var cancelRemembered = composer.rememberedValue()
                        if (vmChangedAgain || cancelRemembered == Composer.Empty) {
                            // The invoker is built from vm, the GameRepository class and the name
                            // and signature of cancelScrape, so it holds that instance.
                            cancelRemembered = CallbackInvoker(
                                0,
                                vm,
                                GameRepository::class.java,
                                "cancelScrape",
                                "cancelScrape()V",
                                0,
                                16
                            )
                            composer.updateRememberedValue(cancelRemembered)
                        }
                        val cancelScrape = cancelRemembered as () -> Unit
                        val setupChanged = composer.changedInstance(setup)
                        var setupActionRemembered = composer.rememberedValue()
                        if (setupChanged || setupActionRemembered == Composer.Empty) {
                            // The action holds the setup as its target and the target state as its
                            // argument, and it is rebuilt only when the setup instance changes.
                            val action = DispatchAction(2)
                            setupActionRemembered = action
                            action.target = setup
                            action.argument = ss
                            composer.updateRememberedValue(setupActionRemembered)
                        }
                        val setupAction = setupActionRemembered as () -> Unit
                        // SheetController is used as an instance so that changedInstance can check
                        // it like any other input before the close invoker is rebuilt.
                        val controller = SheetController
                        val controllerChanged = composer.changedInstance(controller)
                        var closeRemembered = composer.rememberedValue()
                        if (controllerChanged || closeRemembered == Composer.Empty) {
                            val closeReference = CallbackInvoker(
                                0,
                                controller,
                                SheetController::class.java,
                                "close",
                                "close()V",
                                0,
                                17
                            )
                            // The new invoker is stored in the slot first and then used locally
                            // for this pass.
                            composer.updateRememberedValue(closeReference)
                            closeRemembered = closeReference
                        }
                        ScrapeProgressPane.Content(
                            value2,
                            value3,
                            setup,
                            vmAction,
                            cancelScrape,
                            setupAction,
                            closeRemembered as () -> Unit,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the node started above, after whichever branch ran.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipped pass: the slot table moves to the end of this group and the earlier
                    // UI is kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // The route object decides the page, and the states are passed on to the pages.
                val route = subject as ChoiceState
                val folders = host as GameFolderRepository
                val onPickFolder = onEvent as () -> Unit
                val system = target as SystemEntry?
                val systemsState = firstState as State<List<*>>
                val catalogState = secondState as State<List<*>>
                val navState = firstMutable as MutableState<SystemsNav?>
                val pickerState = secondMutable as MutableState<Any?>
                val onBack = flag as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1885869548,
                            changed,
                            -1,
                            "com.example.calvivio.systems.JarnSystemsRoute.<anonymous> (JarnSystemsRoute.kt:76)"
                        )
                    }

                    // EmptyRoute is checked by equality, while the other routes are checked by
                    // type, and each gets its own replace group.
                    if (route == EmptyRoute) {
                        composer.startReplaceGroup(155565480)
                        // All three values are read here, so changes to the systems list, the
                        // catalog or the nav state recompose the list page.
                        val value = systemsState.value
                        val value1 = catalogState.value
                        val value2 = navState.value
                        // Both setters capture only MutableState objects, so they are remembered
                        // once and keep working across passes.
                        var setNavRemembered = composer.rememberedValue()
                        val composerCompanion = Composer
                        if (setNavRemembered == composerCompanion.Empty) {
                            val setter = RouteStateSetter(19)
                            setNavRemembered = setter
                            setter.first = navState
                            composer.updateRememberedValue(setNavRemembered)
                        }
                        val setNav = setNavRemembered as (Any?) -> Unit
                        var setPickerRemembered = composer.rememberedValue()
                        if (setPickerRemembered == composerCompanion.Empty) {
                            val setter = RouteStateSetter(20)
                            setPickerRemembered = setter
                            setter.first = pickerState
                            composer.updateRememberedValue(setPickerRemembered)
                        }
                        SystemListPage.SystemList(
                            value,
                            value1,
                            value2,
                            folders,
                            setNav,
                            onPickFolder,
                            setPickerRemembered as (Any?) -> Unit,
                            composer,
                            1597440
                        )
                        composer.endReplaceGroup()
                    } else if (route is EditorPage) {
                        composer.startReplaceGroup(527908112)
                        // With no system selected the branch emits an empty group whose key is one
                        // below the filled one, so the slot table stays balanced without drawing
                        // anything.
                        if (system == null) {
                            composer.startReplaceGroup(527908111)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(527908112)
                            // The editor gets the selected entry and also the system carried by
                            // the route.
                            val managedSystem = route.system
                            var setNavRemembered = composer.rememberedValue()
                            if (setNavRemembered == Composer.Empty) {
                                val setter = RouteStateSetter(21)
                                setNavRemembered = setter
                                setter.first = navState
                                composer.updateRememberedValue(setNavRemembered)
                            }
                            SystemEditorRows.Editor(
                                system,
                                managedSystem,
                                folders,
                                setNavRemembered as (Any?) -> Unit,
                                composer,
                                3072
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else if (route is Emulators) {
                        composer.startReplaceGroup(528083789)
                        if (system == null) {
                            composer.startReplaceGroup(528083788)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(528083789)
                            // The enabled flag comes from the route, and the action is rebuilt
                            // whenever the route instance changes, because it captures that route.
                            val enabled = route.enabled
                            val routeChanged = composer.changedInstance(route)
                            var actionRemembered = composer.rememberedValue()
                            if (routeChanged || actionRemembered == Composer.Empty) {
                                val action = RouteAction(17)
                                actionRemembered = action
                                action.first = route
                                action.second = navState
                                composer.updateRememberedValue(actionRemembered)
                            }
                            // This page receives the caller's onBack directly rather than a
                            // remembered wrapper.
                            SystemDialogs.EmulatorsPage(
                                system,
                                enabled,
                                folders,
                                onBack,
                                actionRemembered as () -> Unit,
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else if (route is HiddenGames) {
                        composer.startReplaceGroup(528321683)
                        // Both arms open one group here, and the first of the two ends after the
                        // if closes it; the second closes the outer route group.
                        if (system == null) {
                            composer.startReplaceGroup(528321682)
                        } else {
                            composer.startReplaceGroup(528321683)
                            HiddenGamesComposables.HiddenGamesPage(system, folders, onBack, composer, 0)
                        }
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else if (route is AddChoose) {
                        composer.startReplaceGroup(155593407)
                        // The route holds its URI as a string, which is parsed again on every
                        // composition of this branch.
                        val uri = Uri.parse(route.uri)
                        val routeChanged = composer.changedInstance(route)
                        var uriActionRemembered = composer.rememberedValue()
                        if (routeChanged || uriActionRemembered == Composer.Empty) {
                            // The UriAction captures the route and the nav state, and it is
                            // refreshed when the route instance changes.
                            val action = UriAction(9)
                            uriActionRemembered = action
                            action.first = route
                            action.second = navState
                            composer.updateRememberedValue(uriActionRemembered)
                        }
                        val uriAction = uriActionRemembered as (Any?) -> Unit
                        var resetRemembered = composer.rememberedValue()
                        // The reset action captures only the nav state, so it is built once.
                        if (resetRemembered == Composer.Empty) {
                            val action = StateResetAction(9)
                            resetRemembered = action
                            action.first = navState
                            composer.updateRememberedValue(resetRemembered)
                        }
                        SystemDialogs.AddFromUri(uri, folders, uriAction, resetRemembered as () -> Unit, composer, 3072)
                        composer.endReplaceGroup()
                    } else {
                        // Only the route types listed in this when are handled. Any other
                        // ChoiceState makes unmatchedBranch build the exception that is thrown
                        // here.
                        if (route !is AddNoGamesPage) {
                            throw ComposeOutlines.unmatchedBranch(composer, 155565264)
                        }
                        composer.startReplaceGroup(155604407)
                        val page = route
                        val uri = Uri.parse(page.uri)
                        val label = page.label
                        // The pick action captures the caller's onPickFolder, so a new callback
                        // instance forces it to be rebuilt.
                        val pickChanged = composer.changed(onPickFolder)
                        var pickRemembered = composer.rememberedValue()
                        if (pickChanged || pickRemembered == Composer.Empty) {
                            val action = ResetStateAction(16)
                            pickRemembered = action
                            action.first = onPickFolder
                            action.second = navState
                            composer.updateRememberedValue(pickRemembered)
                        }
                        val pickAction = pickRemembered as () -> Unit
                        var resetRemembered = composer.rememberedValue()
                        if (resetRemembered == Composer.Empty) {
                            val action = StateResetAction(10)
                            resetRemembered = action
                            action.first = navState
                            composer.updateRememberedValue(resetRemembered)
                        }
                        // The page gets the parsed URI, the route's label, the folders and the two
                        // remembered callbacks.
                        SystemDialogs.AddNoGames(uri, label, folders, pickAction, resetRemembered as () -> Unit, composer, 24576)
                        composer.endReplaceGroup()
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Another kind: the back-shortcut editor, which fills the whole space given by the
                // caller's Modifier.
                val modifier = subject as Modifier
                val s = host as BackShortcut
                val onEvicted = onEvent as (Any?) -> Unit
                val shortcut = target as ShortcutField
                val save = firstMutable as (Any?) -> Unit
                val entries = secondMutable as List<*>
                val label = flag as (Any?) -> Unit
                val labelReq = firstState as FocusRequester
                val targetReq = secondState as FocusRequester
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            410064748,
                            changed,
                            -1,
                            "com.example.calvivio.tools.BackShortcutEditor.<anonymous> (JarnBackShortcutsPanel.kt:122)"
                        )
                    }
                    val filledModifier = modifier.fillMaxSize(1.0f)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1188060005,
                            0,
                            -1,
                            "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val spaceLocal = JarnTheme.LocalSpace
                    val spacing = composer.consume(spaceLocal) as Spacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val padding = spacing.cardPadding
                    // cardPadding is applied to all four sides of the list content.
                    val contentPadding = PaddingValues(padding, padding, padding, padding)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1188060005,
                            0,
                            -1,
                            "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
                        )
                    }
                    val listSpacing = composer.consume(spaceLocal) as Spacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // List items are spaced by the theme's itemGap, read from a separate lookup of
                    // the same spacing local.
                    val arrangement = Arrangement.spacedBy(listSpacing.itemGap)
                    // The plain or makes all six checks run and record their values. The shortcut
                    // is compared by ordinal and the entries list by identity, so a list with the
                    // same contents but a new instance still rebuilds the content.
                    val inputsChanged = composer.changed(s) or composer.changed(onEvicted) or
                        composer.changed(shortcut.ordinal) or composer.changed(save) or
                        composer.changedInstance(entries) or composer.changed(label)
                    var contentRemembered = composer.rememberedValue()
                    // The two FocusRequesters are not part of the check, so the remembered lambda
                    // keeps the requesters it captured until one of the six checked inputs
                    // changes.
                    if (inputsChanged || contentRemembered == Composer.Empty) {
                        // The SwitchLambda receives every value the list items need; the letters
                        // in the field names only mark slot positions.
                        val lambda = SwitchLambda(5)
                        contentRemembered = lambda
                        lambda.first = s
                        lambda.second = shortcut
                        lambda.third = onEvicted
                        lambda.fourth = labelReq
                        lambda.sixth = save
                        lambda.fifth = entries
                        lambda.seventh = label
                        lambda.eighth = targetReq
                        composer.updateRememberedValue(contentRemembered)
                    }
                    // The remembered lambda is passed as the LazyColumn content, so items are laid
                    // out lazily with the padding and spacing worked out above.
                    LazyColumn(modifier = filledModifier, contentPadding = contentPadding, verticalArrangement = arrangement, content = contentRemembered as (Any?) -> Unit)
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
