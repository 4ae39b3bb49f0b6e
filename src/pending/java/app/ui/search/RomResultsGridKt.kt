/*
 * Compose UI for ROM search results, built by hand against the Composer API: a header for hidden
 * results, a platform suggestions dropdown and the main results grid with its detail overlay and
 * dialogs. Each composable starts a restart group and works out from the caller's changed flags
 * which arguments differ. It skips its body when nothing changed, and otherwise emits layout nodes
 * and keeps callbacks and state in remembered slots that are rebuilt only when their inputs
 * change. When the group ends, each one registers a scope object holding its arguments, so Compose
 * can rerun it with the same inputs on recomposition. RomResultsGrid keeps the selected game and
 * two dialog flags as shared MutableState. The grid tiles, the overlay and the dialogs all read
 * and write those states, so choosing a game in one place opens the detail view in another.
 */
@file:JvmName("RomResultsGridKt")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.animation3.LayoutModifiers
import app.animation3.TweenSpecs
import app.collections.CollectionOps
import app.collections.CollectionSizes
import app.coroutines.EmptyContext
import app.library.DispatchLambda2
import settings.BarPosition as DockPosition
import app.draw.BackgroundModifiers
import app.extras.DefaultExtras
import config.AppHelpers
import app.keyboard.CompositionLocals
import app.launcher.BackHandler
import app.launcher.LocalAppSettings
import app.launcher.SettingsLoader
import app.library.AnimationSpecs
import app.library.EnterAnimation
import app.library.ExitAnimation
import app.library.SelectionLayer
import app.library.SelectionMark
import app.library.VisibilityTransitions
import app.nodes.applyPolicy
import app.nodes.keyHashSetter
import app.owner.ViewModelOwners
import app.prefs.AppSortOrder
import app.prefs.ColumnConfig
import app.prefs.GameInfo
import app.prefs.ColumnConfig as ResultsLayout
import app.pritenex.PriteNexViewModel
import app.settings2.ComposeContentLambda
import app.settings2.ItemKeyHandler
import app.shell.ActionRunner
import app.tasks.TaskScope
import app.text.TextMatching
import app.feed.ThemeColors
import app.ui.ComposableDispatcher
import app.ui.ComposeLambda4
import app.ui.ComposeLambdas2
import app.ui.ForwardingCallback
import app.ui.IntStateSetter
import app.ui.SearchEffectContinuation
import app.ui.StateResetAction
import tasks.SuspendTask
import app.launcher2.SwapStateHolder
import app.ui2.AppSlot
import app.ui2.ProgressIndicators
import app.ui2.TextComposables
import app.update.UiCallbacks
import app.util2.CommonUtils
import app.theme.ViewModelStoreHelper
import corner.shape.CornerShapes
import java.lang.invoke.VarHandle
import brian.home.R
import layout.Arrangements
import layout.BoxMeasurePolicies
import layout.BoxScopes
import layout.ColumnLayout
import layout.Insets
import layout.InsetsImpl
import layout.PaddingModifiers
import layout.SizeModifiers
import layout.SlideOffset
import ui.frontend.DimenTokens
import ui.frontend.FocusableTileLayout
import ui.frontend.defaultTileSize
import ui.lazy.LazyListHost
import ui.lazy.LazyListStateFactory

/**
 * Shows a padded column with a horizontal lazy row when there is more than one item. Below it
 * comes either a clickable tinted card built from title and count, or a faint "no results" line
 * when count is zero or less.
 */
fun HiddenModeHeader(
    items: List<Any?>,
    title: String,
    count: Int,
    onClick: (Any?) -> Unit,
    content: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The group key must stay fixed, because the slot table matches this group to the one stored
    // by earlier compositions using that key.
    val restartComposer = composer.startRestartGroup(-1869471467)
    var localChanged = changed
    // Each argument has three flag bits: 4 means it changed, 2 means it is the same, and 0 means
    // the caller did not know, so the composer compares it here. For example, if changed is 0 and
    // items is a new list, bits 1 and 2 become 4.
    if ((changed and 6) == 0) {
        localChanged = localChanged or
            if (restartComposer.changedInstance(items)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        localChanged = localChanged or
            if (restartComposer.changed(title)) 0x20 else 0x10
    }
    if ((changed and 0x180) == 0) {
        localChanged = localChanged or
            if (restartComposer.changed(count)) 0x100 else 128
    }
    if ((changed and 0xc00) == 0) {
        localChanged = localChanged or
            if (restartComposer.changedInstance(onClick)) 0x800 else 0x400
    }
    if ((changed and 0x6000) == 0) {
        localChanged = localChanged or
            if (restartComposer.changedInstance(content)) 0x4000 else 0x2000
    }
    // The body is skipped only when every argument reports "same" and bit 0, the force flag, is
    // clear. With all five unchanged, localChanged masked by 0x2493 equals 0x2492. If title
    // changed, its group holds 0x20 and not 0x10, the masked value differs, and the body runs.
    if (restartComposer.shouldExecute((localChanged and 0x2493) != 0x2492, localChanged and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1869471467,
                localChanged, -1, "com.example.home.esde.ui.HiddenModeHeader (RomResultsGrid.kt:358)",
            )
        }
        // Full-width modifier for the column; the spaced arrangement gives 6dp between the row of
        // items and the card or text below it.
        val headerModifier = PaddingModifiers.paddingDefaults(SizeModifiers.fillWidth(Modifier, 1.0f), 0.dp, 8.dp, 1)
        val policy = ColumnLayout.measurePolicy(
            Arrangements.spaced(6.dp), Alignment.Start,
            restartComposer, 6,
        )
        // The node sequence from here to endNode emits a layout node by hand. The applier check,
        // startReusableNode, createNode on the first insert and useNode on recomposition must run
        // in this order, or the node tree and the slot table fall out of step.
        val key = restartComposer.compositeKeyHashCode.hashCode()
        val localMap = restartComposer.currentCompositionLocalMap
        val modifier = restartComposer.materializeModifier(headerModifier)
        val factory = ComposeUiNode.Constructor
        run {
            if (restartComposer.applier == null) {
                invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            val node = Updater<ComposeUiNode>(restartComposer)
            LayoutModifiers.applyPolicy(
                ComposeUiNode, restartComposer, policy, restartComposer, localMap,
            )
            node.set(
                modifier, keyHashSetter(ComposeUiNode, restartComposer, key, restartComposer),
            )
            // With zero or one item the row is left out, so a single entry never gets its own
            // scroller.
            if (items.size > 1) {
                restartComposer.startReplaceGroup(882836672)
                val arrangement = Arrangements.spaced(6.dp)
                val padding = PaddingModifiers.paddingValues(
                    4.dp, 0.dp, 2,
                )
                // The row content is rebuilt when items, title (bits 0x70 equal 0x20) or onClick
                // (bits 0x1c00 equal 0x800) changed. Otherwise the remembered object is reused, so
                // the lazy list sees the same lambda and does not reset its items.
                val scopeChanged = restartComposer.changedInstance(items) or
                    ((localChanged and 0x70) == 0x20) or ((localChanged and 0x1c00) == 0x800)
                var rememberedValue = restartComposer.rememberedValue()
                if (scopeChanged ||
                    rememberedValue == Composer.Empty
                ) {
                    // The captured values are written into fields, and the fence then orders those
                    // stores before the object is stored in the slot table. Any thread that reads
                    // the remembered value sees it fully set up.
                    val impl = DispatchLambda2(25)
                    rememberedValue = impl
                    impl.first = items
                    impl.second = title
                    impl.third = onClick
                    VarHandle.storeStoreFence()
                    restartComposer.updateRememberedValue(rememberedValue)
                }
                // The nulls and false leave the list's modifier, state and other options to the
                // callee. The two trailing integers are the changed and default flags that the
                // callee expects.
                LazyListHost.content(
                    null,
                    null,
                    padding,
                    arrangement,
                    null,
                    null,
                    false,
                    null,
                    rememberedValue as (Any?) -> Unit,
                    restartComposer,
                    24960, 491,
                )
                // Each branch opens its own replace group, the empty one included. When items
                // grows past one or shrinks back, the remembered row content is dropped and not
                // reused in the wrong place.
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.startReplaceGroup(883802787)
                restartComposer.endReplaceGroup()
            }
            // A positive count shows the card. A count of zero or a negative value falls through
            // to the text branch.
            if (count > 0) {
                restartComposer.startReplaceGroup(883853379)
                // Clipped to 6dp rounded corners with a red fill at 8% alpha, so the card reads as
                // a warning tint over the dark background.
                val headerModifier2 = PaddingModifiers.paddingDefaults(
                    BackgroundModifiers.withBackground(
                        Modifier.clip(
                            CornerShapes.allCorners(
                                6.dp,
                            ),
                        ),
                        Color.Red.copy(alpha = 0.08f),
                    ),
                    4.dp, 0.dp, 2,
                )
                // Title and count are handed to the card's inner composable lambda. Because the
                // holder is rebuilt on every run, rememberComposableLambda gets the current values
                // each time while its identity stays stable.
                val divider = ComposeLambda4(4)
                divider.head = title
                divider.subject = count
                VarHandle.storeStoreFence()
                // The shifted flags pass content's changed bits (argument 5, starting at bit 12)
                // on to the callee as its first argument, so the callee can skip when content is
                // the same.
                AppSlot.clickableSlot(
                    content, headerModifier2,
                    false, null, null, null,
                    rememberComposableLambda(-669272528, true, divider, restartComposer, 54),
                    restartComposer,
                    ((localChanged shr 12) and 0xe) or 0x30000000,
                    508,
                )
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.startReplaceGroup(884465784)
                // 13sp text in white at 40% alpha makes the empty state fainter than the card
                // text.
                TextComposables.text(
                    stringResource(
                        R.string.rom_search_hidden_no_results,
                        restartComposer, 0,
                    ),
                    PaddingModifiers.padding(
                        Modifier,
                        4.dp, 4.dp,
                    ),
                    Color.White.copy(alpha = 0.4f),
                    13.sp,
                    null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    restartComposer, 25008, 0, 262120,
                )
                restartComposer.endReplaceGroup()
            }
            restartComposer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } else {
        // Every argument was unchanged, so the children's groups are skipped and their nodes stay
        // as they are.
        restartComposer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when something read during this composition can
    // invalidate it. The callback stores every argument and the original changed value, so a later
    // recompose replays the call exactly.
    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        val callback = ComposableDispatcher(6)
        callback.items = items
        callback.title = title
        callback.count = count
        callback.onClick = onClick
        callback.content = content
        callback.changed = changed
        VarHandle.storeStoreFence()
        scopeUpdate.updateScope(callback)
    }
}

/**
 * A centered, almost opaque panel holding a lazy list of platform names, where "android" may be
 * placed first. A launched effect keyed on count drives the list's scroll position, and the list's
 * measured height feeds back into the panel's bottom padding.
 */
fun PlatformSuggestionsDropdown(
    items: List<Any?>,
    onSelectAll: (Any?) -> Unit,
    modifier: Modifier,
    includeAndroid: Boolean,
    count: Int,
    isEnabled: Boolean,
    onPick: (Any?) -> Unit,
    focusEnabled: Boolean,
    onAction: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Nine arguments take the same three-bit layout as above, ending at bits 25 to 27 for
    // onAction.
    val restartComposer = composer.startRestartGroup(-784216454)
    var localChanged = changed
    if ((changed and 6) == 0) {
        localChanged = localChanged or
            if (restartComposer.changedInstance(items)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        localChanged = localChanged or
            if (restartComposer.changedInstance(onSelectAll)) 0x20 else 0x10
    }
    if ((changed and 0x180) == 0) {
        localChanged = localChanged or
            if (restartComposer.changed(modifier)) 0x100 else 128
    }
    if ((changed and 0xc00) == 0) {
        localChanged = localChanged or
            if (restartComposer.changed(includeAndroid)) 0x800 else 0x400
    }
    if ((changed and 0x6000) == 0) {
        localChanged = localChanged or
            if (restartComposer.changed(count)) 0x4000 else 0x2000
    }
    if ((0x30000 and changed) == 0) {
        localChanged = localChanged or
            if (restartComposer.changed(isEnabled)) 0x20000 else 0x10000
    }
    if ((0x180000 and changed) == 0) {
        localChanged = localChanged or
            if (restartComposer.changedInstance(onPick)) 0x100000 else 0x80000
    }
    if ((0xc00000 and changed) == 0) {
        localChanged = localChanged or
            if (restartComposer.changed(focusEnabled)) 0x800000 else 0x400000
    }
    if ((changed and 0x6000000) == 0) {
        localChanged = localChanged or
            if (restartComposer.changedInstance(onAction)) 0x4000000 else 0x2000000
    }
    // 0x2492493 masks the "same" bit of all nine arguments plus the force bit. The body is skipped
    // only when the masked value equals 0x2492492.
    if (restartComposer.shouldExecute((localChanged and 0x2492493) != 0x2492492, localChanged and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                -784216454,
                localChanged, -1,
                "com.example.home.esde.ui.PlatformSuggestionsDropdown (RomResultsGrid.kt:426)",
            )
        }
        // The list is rebuilt when includeAndroid changed (bits 0x1c00 equal 0x800) or items
        // changed. Toggling the flag from false to true turns ["nes", "snes"] into ["android",
        // "nes", "snes"].
        val rememberedValue = ((localChanged and 0x1c00) == 0x800) or restartComposer.changed(items)
        var builderResult = restartComposer.rememberedValue()
        if (rememberedValue ||
            builderResult == Composer.Empty
        ) {
            val promptBuilder = CommonUtils.createBuilder()
            // "android" is added before the caller's items, so it always sits at index zero when
            // included. A duplicate already present in items is not removed.
            if (includeAndroid) {
                promptBuilder.add("android")
            }
            promptBuilder.addAll(items)
            builderResult = CommonUtils.orEmpty(promptBuilder)
            restartComposer.updateRememberedValue(builderResult)
        }
        val cachedContent = builderResult as List<Any?>
        // The lazy list state is remembered with first index 0 and offset 0. The effect and the
        // list share this one object, so effect-driven scrolling moves what the user sees.
        val scopeHolder = LazyListStateFactory.rememberState(
            0, 0,
            restartComposer, 3,
        )
        // The coroutine scope is created once, on the first composition only, and reused
        // afterwards. It is tied to this composition's lifetime, not to the effect key.
        var effectState = restartComposer.rememberedValue()
        val scopeCreated = Composer.Companion
        if (effectState == scopeCreated.Empty) {
            val scope = createCompositionCoroutineScope(
                EmptyContext.instance, restartComposer,
            )
            restartComposer.updateRememberedValue(scope)
            effectState = scope
        }
        val coroutineScope = effectState as TaskScope
        val effectKey2 = count
        val field0or1 = localChanged and 0xe000
        // The effect body is rebuilt when count changed (bits 0xe000 equal 0x4000), the list or
        // scope instance changed, the list state changed, isEnabled changed (0x70000 equals
        // 0x20000) or onPick changed (0x380000 equals 0x100000).
        val effectChanged = (field0or1 == 0x4000) or restartComposer.changedInstance(cachedContent) or
            restartComposer.changedInstance(coroutineScope) or
            restartComposer.changed(scopeHolder) or
            ((localChanged and 0x70000) == 0x20000) or
            ((0x380000 and localChanged) == 0x100000)
        var effectBody = restartComposer.rememberedValue()
        if (effectChanged || effectBody == scopeCreated.Empty) {
            // Count, the built list, the scope, isEnabled, onPick and the list state are captured
            // together, so one effect run sees a consistent set of inputs.
            val cont = SearchEffectContinuation(
                count, cachedContent,
                coroutineScope, isEnabled,
                onPick, scopeHolder,
                null, 2,
            )
            restartComposer.updateRememberedValue(cont)
            effectBody = cont
        }
        // Only a change in count restarts the effect. A body rebuilt for other reasons is used the
        // next time count changes. The shifted flags pass count's changed bits as the key's flag.
        LaunchedEffect(
            effectKey2, effectBody as (Any?, Any?) -> Unit,
            restartComposer, (localChanged shr 12) and 0xe,
        )
        // The list's height in pixels starts at 0 and is updated by the onSizeChanged callback
        // below. Writing it invalidates this scope, which recomputes the padding.
        var heightPx = restartComposer.rememberedValue()
        if (heightPx == scopeCreated.Empty) {
            val captured = mutableIntStateOf(0)
            restartComposer.updateRememberedValue(captured)
            heightPx = captured
        }
        val heightRef = heightPx as MutableIntState
        val density = restartComposer.consume(LocalDensity)
        // The derived state is rebuilt whenever the stored height differs from the value read last
        // time. The helper capturing density and heightRef turns that pixel height into the Dp
        // value read below.
        val effectChanged2 = restartComposer.changed(heightRef.intValue)
        var heightState = restartComposer.rememberedValue()
        if (effectChanged2 || heightState == scopeCreated.Empty) {
            val deriver = ActionRunner(12)
            deriver.target = density
            deriver.argument = heightRef
            VarHandle.storeStoreFence()
            val derived = derivedStateOf(deriver)
            restartComposer.updateRememberedValue(derived)
            heightState = derived
        }
        // With a height of 200px at density 2, the helper's Dp result would be 100dp, and the
        // bottom padding would then be 50dp.
        val heightDp = heightState as State<Dp>
        val dropdownAlignment = Alignment.Center
        // Bottom padding follows half of the measured list height.
        val dropdownModifier = PaddingModifiers.paddingDefaults(
            PaddingModifiers.paddingDefaults(
                BackgroundModifiers.withBackground(
                    SizeModifiers.fillWidth(modifier, 1.0f),
                    ThemeColors.background(restartComposer).copy(alpha = 0.97f),
                ),
                8.dp, 0.dp, 2,
            ),
            0.dp, heightDp.value / 2, 1,
        )
        // A centered box; the false tells the measure policy not to propagate minimum constraints
        // to the child.
        val boxPolicy = BoxMeasurePolicies.of(dropdownAlignment, false)
        val boxKey = restartComposer.compositeKeyHashCode.hashCode()
        val boxLocals = restartComposer.currentCompositionLocalMap
        val boxModifier = restartComposer.materializeModifier(dropdownModifier)
        val boxFactory = ComposeUiNode.Constructor
        run {
            if (restartComposer.applier == null) {
                invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(boxFactory)
            } else {
                restartComposer.useNode()
            }
            val boxNode = Updater<ComposeUiNode>(restartComposer)
            applyPolicy(
                ComposeUiNode, restartComposer, boxPolicy, restartComposer, boxLocals,
            )
            boxNode.set(
                boxModifier, keyHashSetter(
                    ComposeUiNode, restartComposer, boxKey, restartComposer,
                ),
            )
            val rowSpacing = Arrangements.spaced(16.dp)
            val rowPadding = PaddingModifiers.paddingValues(
                4.dp, 0.dp, 2,
            )
            val listModifier = Modifier
            // The size callback is remembered once and holds heightRef. Each new measured size of
            // the list can then update the shared int state without allocating a new modifier
            // lambda.
            var heightCallback = restartComposer.rememberedValue()
            if (heightCallback == scopeCreated.Empty) {
                val callback = IntStateSetter(7)
                heightCallback = callback
                callback.target = heightRef
                VarHandle.storeStoreFence()
                restartComposer.updateRememberedValue(heightCallback)
            }
            val measured = listModifier.onSizeChanged(
                heightCallback as (IntSize) -> Unit,
            )
            // The graphics layer block is also created once and reused. Keeping the same instance
            // lets the modifier chain compare equal across recompositions.
            var alphaCallback = restartComposer.rememberedValue()
            if (alphaCallback == scopeCreated.Empty) {
                val alphaImpl = UiCallbacks(22)
                restartComposer.updateRememberedValue(alphaImpl)
                alphaCallback = alphaImpl
            }
            val animated = measured.graphicsLayer(
                alphaCallback as GraphicsLayerScope.() -> Unit,
            )
            // List content is rebuilt when the list instance, count, focusEnabled (0x1c00000
            // equals 0x800000), onAction (0xe000000 equals 0x4000000) or onSelectAll (0x70 equals
            // 0x20) changed.
            val finalChanged = restartComposer.changedInstance(cachedContent) or (
                field0or1 == 0x4000
                ) or ((0x1c00000 and localChanged) == 0x800000) or (
                (0xe000000 and localChanged) == 0x4000000
                ) or ((localChanged and 0x70) == 0x20)
            var finalBody = restartComposer.rememberedValue()
            if (finalChanged ||
                finalBody == scopeCreated.Empty
            ) {
                // The content gets the list, the count as index, the focus flag and both
                // callbacks. The lazy list therefore renders the same entries that the scroll
                // effect is working on.
                val listFocus = ListFocusLambda(0)
                finalBody = listFocus
                listFocus.subject = cachedContent
                listFocus.index = count
                listFocus.enabled = focusEnabled
                listFocus.action = onAction
                listFocus.extra = onSelectAll
                VarHandle.storeStoreFence()
                restartComposer.updateRememberedValue(finalBody)
            }
            // The list gets the animated, size-tracked modifier and the shared state, with 16dp
            // between rows and 4dp padding from paddingValues.
            LazyListHost.content(
                animated, scopeHolder, rowPadding,
                rowSpacing, null, null, false, null,
                finalBody as (Any?) -> Unit,
                restartComposer, 24966, 488,
            )
            restartComposer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    // The scope object replays all nine arguments plus the caller's changed flags when this
    // dropdown is recomposed by itself.
    val scopeUpdate = restartComposer.endRestartGroup()
    if (scopeUpdate != null) {
        val callback = SuggestionsDropdownScope(0)
        callback.title = items
        callback.content = onSelectAll
        callback.selected = modifier
        callback.checked = includeAndroid
        callback.label = count
        callback.flags = isEnabled
        callback.icon = onPick
        callback.enabled = focusEnabled
        callback.action = onAction
        callback.changedFlags = changed
        VarHandle.storeStoreFence()
        scopeUpdate.updateScope(callback)
    }
}

/**
 * Results grid for ROM search. It resolves default arguments and obtains PriteNexViewModel, and
 * keeps the selected game and two dialog flags in remembered state. It also filters items by a
 * chosen platform. Then it shows a spinner or the tile grid, an animated detail overlay for the
 * selected game, and an options or details dialog over it.
 */
fun RomResultsGrid(
    items: List<Any?>,
    isLoading: Boolean,
    modifier: Modifier,
    columnConfig: ResultsLayout?,
    showPlatformNames: Boolean,
    sortOrder: AppSortOrder,
    hasHeader: Boolean,
    columnCount: Int,
    onItemClick: (Any?) -> Unit,
    onItemLongClick: (Any?) -> Unit,
    onSectionHeader: (Any?, Any?) -> Unit,
    onSectionFooter: (Any?, Any?) -> Unit,
    onEmpty: (Any?) -> Unit,
    onScroll: (Any?, Any?, Any?) -> Unit,
    onRefresh: (Any?) -> Unit,
    footer: (Any?) -> Unit,
    onRetry: (Any?) -> Unit,
    onPin: (Any?) -> Unit,
    onHide: (Any?) -> Unit,
    onFavorite: (Any?) -> Unit,
    onSort: (Any?) -> Unit,
    onFilter: (Any?) -> Unit,
    onOpen: (Any?, Any?, Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    resultMapper: (Any?) -> Unit,
    header: (Any?) -> Unit,
    footerContent: Any?,
    footerFlags: Int,
    selection: (Any?) -> Unit,
    extraPadding: Insets,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    changed2: Int,
    changed3: Int,
    changed4: Int,
    changed5: Int,
) {
    // changed, changed2, changed3 and changed4 hold the per-argument flags in groups of ten, and
    // changed5 holds the default markers. Each flags word is decoded into its own local below.
    val restartComposer = composer.startRestartGroup(-1217101163)
    // Each bit group records whether the matching argument changed since the last composition.
    var changedBits = changed
    if ((changed and 6) == 0) {
        changedBits = changedBits or if (restartComposer.changedInstance(items)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        changedBits = changedBits or if (restartComposer.changed(isLoading)) 0x20 else 0x10
    }
    if ((changed and 0x180) == 0) {
        changedBits = changedBits or if (restartComposer.changed(modifier)) 0x100 else 0x80
    }
    // A set bit in changed5 means the matching argument takes its default value.
    val layoutDefault = changed5 and 8
    // When the default is used, both flag bits are set (0xc00) so the argument counts as "same".
    // The real value is filled in only once the body runs.
    if (layoutDefault != 0) {
        changedBits = changedBits or 0xc00
    } else if ((changed and 0xc00) == 0) {
        changedBits = changedBits or
            // Enum values are compared by ordinal, with null mapped to -1, so a null layout and a
            // missing layout compare equal.
            if (restartComposer.changed(columnConfig?.ordinal ?: -1)) 0x800 else 0x400
    }
    if ((changed and 0x6000) == 0) {
        changedBits = changedBits or if (restartComposer.changed(showPlatformNames)) 0x4000 else 0x2000
    }
    if ((changed and 0x30000) == 0) {
        changedBits = changedBits or if (restartComposer.changed(sortOrder.ordinal)) 0x20000 else 0x10000
    }
    if ((changed and 0x180000) == 0) {
        changedBits = changedBits or if (restartComposer.changed(hasHeader)) 0x100000 else 0x80000
    }
    if ((changed and 0xc00000) == 0) {
        changedBits = changedBits or if (restartComposer.changed(columnCount)) 0x800000 else 0x400000
    }
    if ((changed and 0x6000000) == 0) {
        changedBits = changedBits or if (restartComposer.changedInstance(onItemClick)) 0x4000000 else 0x2000000
    }
    if ((changed and 0x30000000) == 0) {
        changedBits = changedBits or if (restartComposer.changedInstance(onItemLongClick)) 0x20000000 else 0x10000000
    }
    var cacheABits = changed2
    if ((changed2 and 6) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onSectionHeader)) 4 else 2
    }
    if ((changed2 and 0x30) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onSectionFooter)) 0x20 else 0x10
    }
    if ((changed2 and 0x180) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onEmpty)) 0x100 else 0x80
    }
    if ((changed2 and 0xc00) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onScroll)) 0x800 else 0x400
    }
    if ((changed2 and 0x6000) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onRefresh)) 0x4000 else 0x2000
    }
    if ((changed2 and 0x30000) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(footer)) 0x20000 else 0x10000
    }
    if ((changed2 and 0x180000) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onRetry)) 0x100000 else 0x80000
    }
    if ((changed2 and 0xc00000) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onPin)) 0x800000 else 0x400000
    }
    if ((changed2 and 0x6000000) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onHide)) 0x4000000 else 0x2000000
    }
    if ((changed2 and 0x30000000) == 0) {
        cacheABits = cacheABits or if (restartComposer.changedInstance(onFavorite)) 0x20000000 else 0x10000000
    }
    var cacheBBits = changed3
    if ((changed3 and 6) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changedInstance(onSort)) 4 else 2
    }
    if ((changed3 and 0x30) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changedInstance(onFilter)) 0x20 else 0x10
    }
    if ((changed3 and 0x180) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changedInstance(onOpen)) 0x100 else 0x80
    }
    if ((changed3 and 0xc00) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changedInstance(onSelect)) 0x800 else 0x400
    }
    // Optional callbacks and values follow the same pattern: a default bit in changed5 marks the
    // argument as same, and otherwise the composer compares it.
    val resultMapperDefault = changed5 and 0x1000000
    if (resultMapperDefault != 0) {
        cacheBBits = cacheBBits or 0x6000
    } else if ((changed3 and 0x6000) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changedInstance(resultMapper)) 0x4000 else 0x2000
    }
    val headerDefault = changed5 and 0x2000000
    if (headerDefault != 0) {
        cacheBBits = cacheBBits or 0x30000
    } else if ((changed3 and 0x30000) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changedInstance(header)) 0x20000 else 0x10000
    }
    if ((changed3 and 0x180000) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changedInstance(footerContent)) 0x100000 else 0x80000
    }
    val footerFlagsDefault = changed5 and 0x8000000
    if (footerFlagsDefault != 0) {
        cacheBBits = cacheBBits or 0xc00000
    } else if ((changed3 and 0xc00000) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changed(footerFlags)) 0x800000 else 0x400000
    }
    val selectionDefault = changed5 and 0x10000000
    if (selectionDefault != 0) {
        cacheBBits = cacheBBits or 0x6000000
    } else if ((changed3 and 0x6000000) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changedInstance(selection)) 0x4000000 else 0x2000000
    }
    val paddingDefault = changed5 and 0x20000000
    if (paddingDefault != 0) {
        cacheBBits = cacheBBits or 0x30000000
    } else if ((changed3 and 0x30000000) == 0) {
        cacheBBits = cacheBBits or if (restartComposer.changed(extraPadding)) 0x20000000 else 0x10000000
    }
    // enabled is the only argument tracked in changed4, so its low bits alone decide the skip
    // check for that word.
    val enabledDefault = changed5 and 0x40000000
    var cacheCBits = changed4
    if (enabledDefault != 0) {
        cacheCBits = changed4 or 6
    } else if ((changed4 and 6) == 0) {
        cacheCBits = changed4 or if (restartComposer.changed(enabled)) 4 else 2
    }
    // These locals start as the caller's values and are replaced by defaults inside the body. The
    // resolved values are what the restart scope passes on.
    var currentLayout = columnConfig
    var currentResultMapper = resultMapper
    var currentHeader = header
    var currentFooterFlags = footerFlags
    var currentSelection = selection
    var currentPadding = extraPadding
    var currentEnabled = enabled
    // Each of the first three words covers ten arguments, with 0x12492493 masking their "same"
    // bits plus the force bit; 306783378 is 0x12492492. The body is skipped only when every word
    // reports all arguments unchanged and enabled's bits equal 2.
    if (restartComposer.shouldExecute(
            (changedBits and 0x12492493) != 306783378 || (cacheABits and 0x12492493) != 306783378 ||
                (cacheBBits and 0x12492493) != 306783378 || (cacheCBits and 3) != 2,
            changedBits and 1,
        )
    ) {
        // The default layout is Grid when the caller left columnConfig to its default.
        if (layoutDefault != 0) {
            currentLayout = ResultsLayout.Grid
        }
        // Default callbacks are remembered once each, so their identity stays stable between
        // compositions and child lambdas that capture them are not rebuilt.
        if (resultMapperDefault != 0) {
            var mapperRef = restartComposer.rememberedValue()
            if (mapperRef == Composer.Empty) {
                mapperRef = UiCallbacks(23)
                restartComposer.updateRememberedValue(mapperRef)
            }
            currentResultMapper = mapperRef as (Any?) -> Unit
        }
        if (headerDefault != 0) {
            var headerRef = restartComposer.rememberedValue()
            if (headerRef == Composer.Empty) {
                headerRef = UiCallbacks(24)
                restartComposer.updateRememberedValue(headerRef)
            }
            currentHeader = headerRef as (Any?) -> Unit
        }
        if (footerFlagsDefault != 0) {
            currentFooterFlags = 0
        }
        if (selectionDefault != 0) {
            var selectionRef = restartComposer.rememberedValue()
            if (selectionRef == Composer.Empty) {
                selectionRef = UiCallbacks(25)
                restartComposer.updateRememberedValue(selectionRef)
            }
            currentSelection = selectionRef as (Any?) -> Unit
        }
        // Default padding uses the same horizontal and vertical token on opposite sides, so the
        // insets are symmetric.
        if (paddingDefault != 0) {
            val horizontal = DimenTokens.horizontalPadding
            val vertical = DimenTokens.verticalPadding
            currentPadding = InsetsImpl(horizontal, vertical, horizontal, vertical)
        }
        if (enabledDefault != 0) {
            currentEnabled = true
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1217101163, changedBits,
                cacheABits, "com.example.home.esde.ui.RomResultsGrid (RomResultsGrid.kt:118)",
            )
        }
        // The context and the "companion cleared" message are read here, outside the overlay, and
        // captured into the overlay content for later use.
        val extrasCapture = restartComposer.consume(LocalContext)
        val settingsCapture = stringResource(
            R.string.rom_detail_companion_cleared, restartComposer, 0,
        )
        // Settings come from the LocalAppSettings composition local. Their image scope flow is
        // collected with lifecycle awareness, and the collected value is read below as the
        // ColumnConfig that sets tile scale and row alignment.
        val settingsLoader = restartComposer.consume(LocalAppSettings) as SettingsLoader
        val configState = CommonUtils.collectStateWithLifecycle(settingsLoader.imageScope, restartComposer)
        // Without a ViewModelStoreOwner the message is handed to the call below and the function
        // returns before composing any content.
        val storeOwnerCurrent = ViewModelOwners.current(
            restartComposer, 0,
        )
            ?: run {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
                return
            }
        val factoryValue = ViewModelStoreHelper.defaultFactory(storeOwnerCurrent, restartComposer)
        // Creation extras come from the owner when it provides default factory support, and
        // otherwise from a default instance. This matches the usual lookup for a Compose-scoped
        // view model.
        val extrasValue = when (storeOwnerCurrent) {
            is HasDefaultViewModelProviderFactory -> storeOwnerCurrent.defaultViewModelCreationExtras
            else -> DefaultExtras.instance
        }
        // Because the view model is obtained from the owner's store, every composition scoped to
        // that owner shares one PriteNexViewModel.
        val viewModelInstance = AppHelpers.obtainViewModel(
            PriteNexViewModel::class, storeOwnerCurrent, null,
            factoryValue, extrasValue, restartComposer,
        ) as PriteNexViewModel
        // The games flow of the view model's rom state is collected. Its value becomes the key of
        // the first launched effect, not the list shown in the grid.
        val warningState = CommonUtils.collectStateWithLifecycle(
            viewModelInstance.romState.games, restartComposer,
        )
        // The selected game: null means nothing is selected. The grid tiles, the overlay, the back
        // action and both dialogs read or clear this same state.
        val curGameB = run {
            var curGameRef = restartComposer.rememberedValue()
            if (curGameRef == Composer.Empty) {
                val curGameInit = mutableStateOf<GameInfo?>(null)
                restartComposer.updateRememberedValue(curGameInit)
                curGameRef = curGameInit
            }
            curGameRef as MutableState<GameInfo?>
        }
        // Flag that opens the details dialog; the overlay content sees it as detailDialogState.
        val device2 = run {
            var device2Ref = restartComposer.rememberedValue()
            if (device2Ref == Composer.Empty) {
                val device2Init = mutableStateOf(false)
                restartComposer.updateRememberedValue(device2Init)
                device2Ref = device2Init
            }
            device2Ref as MutableState<Boolean>
        }
        // Flag that opens the options dialog; the overlay content sees it as optionsDialogState.
        // While it is true, the options dialog wins over the details dialog.
        val device3 = run {
            var device3Ref = restartComposer.rememberedValue()
            if (device3Ref == Composer.Empty) {
                val device3Init = mutableStateOf(false)
                restartComposer.updateRememberedValue(device3Init)
                device3Ref = device3Init
            }
            device3Ref as MutableState<Boolean>
        }
        // Currently chosen platform filter. Null shows all items, and otherwise only items whose
        // platform matches are kept.
        val slot0 = run {
            var slot0Ref = restartComposer.rememberedValue()
            if (slot0Ref == Composer.Empty) {
                val slot0Init = mutableStateOf<String?>(null)
                restartComposer.updateRememberedValue(slot0Init)
                slot0Ref = slot0Init
            }
            slot0Ref as MutableState<String?>
        }
        val searchResultsState = warningState.value as List<Any?>
        // The holder capturing the selected game state and the collected games state is rebuilt
        // when the state object changes. The effect below restarts each time the collected list
        // value changes.
        val cacheSearchEffect = restartComposer.changed(warningState)
        val searchEffectRef = restartComposer.rememberedValue()
        val searchEffectBody = if (cacheSearchEffect || searchEffectRef == Composer.Empty) {
            val handler = SwapStateHolder(curGameB, warningState, null, 1)
            restartComposer.updateRememberedValue(handler)
            handler
        } else {
            searchEffectRef
        }
        LaunchedEffect(
            searchResultsState, searchEffectBody as (Any?, Any?) -> Unit,
            restartComposer, 0,
        )
        val curGameContent = curGameB.value
        // The expansion task is rebuilt when the selection callback changed (bits 0xe000000 equal
        // 0x4000000). It restarts whenever the selected game value changes, including a change
        // back to null.
        val cacheExpansion = (cacheBBits and 0xe000000) == 0x4000000
        val expansionRef = restartComposer.rememberedValue()
        val expansionBody = if (cacheExpansion || expansionRef == Composer.Empty) {
            SuspendTask(
                currentSelection, curGameB, null, 18,
            ).also { restartComposer.updateRememberedValue(it) }
        } else {
            expansionRef
        }
        LaunchedEffect(
            curGameContent, expansionBody as (Any?, Any?) -> Unit,
            restartComposer, 0,
        )
        val curGameAnotherB = curGameB.value
        // The overlay counts as open only when a game is selected and neither dialog is showing.
        // If either dialog opens, the overlay hides and the back handler gets false.
        val detailVisible = curGameAnotherB != null &&
            !device2.value && !device3.value
        val backRef = restartComposer.rememberedValue()
        val backAction = if (backRef == Composer.Empty) {
            ToggleStateAction(14)
                .also {
                    it.state = curGameB
                    VarHandle.storeStoreFence()
                    restartComposer.updateRememberedValue(it)
                }
        } else {
            backRef
        }
        // The back handler is given the remembered action holding the selected-game state,
        // together with the same visibility condition as the overlay.
        BackHandler(48, 0, restartComposer, backAction as () -> Unit, detailVisible)
        // The platform list is recomputed when items changed or showPlatformNames changed (bits
        // 0xe000 equal 0x4000).
        val platformSubjectCacheC = restartComposer.changed(items) or (
            (changedBits and 0xe000) == 0x4000
            )
        val platformsRef = restartComposer.rememberedValue()
        val platformList = (
            if (platformSubjectCacheC || platformsRef == Composer.Empty) {
                (
                    if (showPlatformNames) {
                        // Every item is cast to GameInfo here, so any other element type throws a
                        // ClassCastException while platform names are shown.
                        val builderB = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
                        val builderIterator = items.iterator()
                        while (builderIterator.hasNext()) {
                            builderB.add((builderIterator.next() as GameInfo).platform)
                        }
                        // The platforms collected from each game are passed through unique, then
                        // ordered, then asList. With platform names turned off, the list is empty
                        // and no chip row is built.
                        CollectionOps.asList(CollectionOps.ordered(CollectionOps.unique(builderB)))
                    } else {
                        emptyList<Any?>()
                    }
                    ).also { restartComposer.updateRememberedValue(it) }
            } else {
                platformsRef
            }
            ) as List<Any?>
        val slot1 = slot0.value
        // Filtering depends on items, showPlatformNames and the selected platform. Picking a new
        // platform changes slot1 and forces a rebuild even when the items list is unchanged.
        val cacheFiltered = ((changedBits and 0xe000) == 0x4000) or
            restartComposer.changed(items)
        val cacheFiltered2 = restartComposer.changed(slot1) or cacheFiltered
        val filteredRef = restartComposer.rememberedValue()
        val filteredResults = (
            if (cacheFiltered2 || filteredRef == Composer.Empty) {
                (
                    if (showPlatformNames && slot0.value != null) {
                        val listC = ArrayList<Any?>()
                        val itemsIterator = items.iterator()
                        while (itemsIterator.hasNext()) {
                            val frontendGame = itemsIterator.next()
                            // The third argument is true, and only games whose platform matches
                            // the chosen one under TextMatching.matches are kept. With platform
                            // "snes", a list of three games with one SNES entry filters down to
                            // that one game.
                            if (TextMatching.matches((frontendGame as GameInfo).platform, slot0.value, true)) {
                                listC.add(frontendGame)
                            }
                        }
                        listC
                    } else {
                        // With no filter active, the caller's list is passed through unchanged,
                        // and no copy is made.
                        items
                    }
                    ).also { restartComposer.updateRememberedValue(it) }
            } else {
                filteredRef
            }
            ) as List<Any?>
        // The horizontal padding is dropped while a game is selected, presumably so the overlay
        // can span the full width. Without a selection the grid keeps 8dp of padding.
        val containerF = modifier.then(
            if (curGameB.value != null) Modifier else PaddingModifiers.paddingDefaults(
                Modifier, 8.dp, 0.dp, 2,
            ),
        )
        val contentAlignment = Alignment.TopStart
        val charInsetPolicy = BoxMeasurePolicies.of(contentAlignment, false)
        val contentKey = restartComposer.compositeKeyHashCode.hashCode()
        val locals = restartComposer.currentCompositionLocalMap
        val resolvedModifier = restartComposer.materializeModifier(containerF)
        val nodeFactory = ComposeUiNode.Constructor
        run {
            if (restartComposer.applier == null) {
                invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(nodeFactory)
            } else {
                restartComposer.useNode()
            }
            val resultNode = Updater<ComposeUiNode>(restartComposer)
            applyPolicy(
                ComposeUiNode, restartComposer, charInsetPolicy,
                restartComposer, locals,
            )
            resultNode.set(
                resolvedModifier,
                keyHashSetter(
                    ComposeUiNode, restartComposer, contentKey, restartComposer,
                ),
            )
            // The spinner shows only while loading and with nothing to display. Once filtered
            // results exist, the grid stays visible even during a reload. A filter that matches
            // nothing while not loading shows an empty grid.
            if (isLoading && filteredResults.isEmpty()) {
                restartComposer.startReplaceGroup(1756049753)
                ProgressIndicators.circular(
                    BoxScopes.instance.align(Modifier, Alignment.Center),
                    ThemeColors.primary(restartComposer), 0.0f, 0L, 0, 0.0f,
                    restartComposer, 0, 60,
                )
                restartComposer.endReplaceGroup()
            } else {
                restartComposer.startReplaceGroup(1756396612)
                // The platform chip row lambda exists only when platform names are shown. It
                // captures the platform list, the filtered results, onHide and the filter state,
                // so picking a chip writes back into slot0.
                val faderLambda = if (showPlatformNames) {
                    restartComposer.startReplaceGroup(1756351445)
                    val coverLambda = ComposeLambdas2(14)
                    coverLambda.capture1 = platformList
                    coverLambda.capture2 = filteredResults
                    coverLambda.capture3 = onHide
                    coverLambda.capture4 = slot0
                    VarHandle.storeStoreFence()
                    rememberComposableLambda(
                        -817884584, true,
                        coverLambda, restartComposer, 54,
                    ).also {
                        restartComposer.endReplaceGroup()
                    }
                } else {
                    restartComposer.startReplaceGroup(1756970638)
                    restartComposer.endReplaceGroup()
                    null
                }
                // The settings value is cast to ColumnConfig, so the settings flow must emit that
                // type or the cast throws.
                val columnConfigLcl = configState.value as ColumnConfig
                val tileScale = columnConfigLcl.frontendGameTileScale
                val lazyState = restartComposer.consume(CompositionLocals.localDockPosition)
                // Two columns when the dock sits at the bottom or tiles are scaled to 1.15 or
                // more, and three otherwise. A scale of 1.2 with a side dock gives 2; a scale of
                // 1.0 with a side dock gives 3.
                val gridColumns = if (lazyState == DockPosition.BOTTOM || tileScale >= 1.15f) 2 else 3
                val gridModifier = SizeModifiers.fillSize(Modifier, 1.0f)
                // With a defaultTileSize of 100 and a scale of 1.15, the tiles come out at 115dp.
                val tileSize = (defaultTileSize * tileScale).dp
                val scrollAlignment = columnConfigLcl.frontendGameRowAlignment
                // The footer forwarding callback is rebuilt only when footer changed (bits 0x70000
                // of the second word equal 0x20000). Otherwise the grid keeps the same callback
                // instance.
                val initChangedB = (cacheABits and 0x70000) == 0x20000
                val initRef = restartComposer.rememberedValue()
                val initBody = (
                    if (initChangedB || initRef == Composer.Empty) {
                        ForwardingCallback(14)
                            .also { it.callback = footer }
                            .also {
                                VarHandle.storeStoreFence()
                                restartComposer.updateRememberedValue(it)
                            }
                    } else {
                        initRef
                    }
                    ) as (Any?) -> Unit
                // The item key handler takes no inputs, so it is created once and reused for every
                // composition.
                val lambdaInitB = restartComposer.rememberedValue()
                val lambdaInit = (
                    if (lambdaInitB == Composer.Empty) {
                        ItemKeyHandler(18)
                            .also { restartComposer.updateRememberedValue(it) }
                    } else {
                        lambdaInitB
                    }
                    ) as (Any?, Any?) -> Unit
                // The per-tile lambda holder is rebuilt on every run and then wrapped by
                // rememberComposableLambda. This keeps its identity stable while its fields carry
                // the latest callbacks and the shared selection and dialog states.
                val tileLambda = ComposePageBlock()
                tileLambda.resolveItem = onItemLongClick
                tileLambda.fallback = sortOrder
                tileLambda.isFocused = onItemClick
                tileLambda.onKey = onSort
                tileLambda.onSelect = onFilter
                tileLambda.onRetry = onRefresh
                tileLambda.onDismiss = onEmpty
                tileLambda.onOpen = onFavorite
                tileLambda.enabled = hasHeader
                tileLambda.columns = columnCount
                tileLambda.showHeader = currentEnabled
                tileLambda.selectedItem = curGameB
                tileLambda.searchText = device3
                tileLambda.menuOpen = device2
                VarHandle.storeStoreFence()
                // The last three integers carry the changed flags and defaults for the grid's
                // parameters. The shifted bits move layout, padding, footerContent, footerFlags
                // and other flags to the positions the callee expects.
                FocusableTileLayout(
                    filteredResults, currentLayout,
                    gridColumns, gridModifier, currentPadding,
                    0.0f, tileSize,
                    scrollAlignment, currentFooterFlags,
                    footerContent, 0.0f, initBody,
                    faderLambda, lambdaInit,
                    rememberComposableLambda(
                        -2128879377, true,
                        tileLambda, restartComposer, 54,
                    ),
                    restartComposer,
                    ((changedBits shr 6) and 0x70) or 0xc00 or ((cacheBBits shr 15) and 0xe000) or
                        ((cacheBBits shl 3) and 0xe000000) or ((cacheBBits shl 9) and 0x70000000),
                    27648, 1056,
                )
                restartComposer.endReplaceGroup()
            }
            // The same condition as detailVisible is read again inside the box so the overlay's
            // visibility tracks the current state values.
            val overlayVisible = curGameB.value != null &&
                !device2.value && !device3.value
            // Entry is a 240ms slide driven by the remembered offset callback, combined with a
            // 240ms fade. The callback is remembered so the slide transition keeps the same offset
            // function across compositions.
            val enterSpec = TweenSpecs.create(240, 0, null, 6)
            var slideInRef = restartComposer.rememberedValue()
            if (slideInRef == Composer.Empty) {
                slideInRef = UiCallbacks(21)
                restartComposer.updateRememberedValue(slideInRef)
            }
            val slideIn = slideInRef as (Any?) -> Unit
            val enterOffset = SlideOffset(slideIn, 1)
            val enterTransition = EnterAnimation(
                SelectionLayer(null, SelectionMark(enterOffset, enterSpec), null, null, null, 125),
            ).combine(
                AnimationSpecs.enterFade(TweenSpecs.create(240, 0, null, 6), 2),
            )
            // Exit mirrors the entry with a separate remembered offset callback, a different slide
            // direction flag and a shorter 200ms slide and fade.
            val exitSpec = TweenSpecs.create(200, 0, null, 6)
            var slideOutRef = restartComposer.rememberedValue()
            if (slideOutRef == Composer.Empty) {
                slideOutRef = UiCallbacks(21)
                restartComposer.updateRememberedValue(slideOutRef)
            }
            val slideOut = slideOutRef as (Any?) -> Unit
            val exitOffset = SlideOffset(slideOut, 3)
            val exitTransition = ExitAnimation(
                SelectionLayer(null, SelectionMark(exitOffset, exitSpec), null, null, null, 125),
            ).combine(
                AnimationSpecs.exitFade(TweenSpecs.create(200, 0, null, 6), 2),
            )
            // The overlay content captures the selected game state, both dialog flags, the view
            // model, settings and callbacks. Actions taken in the overlay therefore change the
            // same states that drive the grid and the dialogs.
            val overlayContent = EsdeImporter()
            overlayContent.selectedGame = curGameB
            overlayContent.showPlatformNames = showPlatformNames
            overlayContent.onItemLongClick = onItemLongClick
            overlayContent.sortOrder = sortOrder
            overlayContent.onEmpty = onEmpty
            overlayContent.onSelect = onSelect
            overlayContent.onRetry = onRetry
            overlayContent.onPin = onPin
            overlayContent.onSectionHeader = onSectionHeader
            overlayContent.onSectionFooter = onSectionFooter
            overlayContent.resultMapper = currentResultMapper
            overlayContent.settingsLoader = settingsLoader
            overlayContent.context = extrasCapture
            overlayContent.clearedMessage = settingsCapture
            overlayContent.header = currentHeader
            overlayContent.viewModel = viewModelInstance
            overlayContent.configState = configState
            overlayContent.detailDialogState = device2
            overlayContent.optionsDialogState = device3
            VarHandle.storeStoreFence()
            // The overlay animates in when a game becomes selected and out when the selection
            // clears or a dialog opens.
            VisibilityTransitions.animated(
                overlayVisible, null, enterTransition, exitTransition, null,
                rememberComposableLambda(2062198775, true, overlayContent, restartComposer, 54),
                restartComposer, 200064, 18,
            )
            restartComposer.endNode()
        }
        val value3 = curGameB.value
        // The dialogs are composed outside the box and only when a game is selected, each in its
        // own replace group so switching between them resets their remembered values.
        if (value3 == null) {
            restartComposer.startReplaceGroup(-535186563)
            restartComposer.endReplaceGroup()
        } else {
            restartComposer.startReplaceGroup(-535186562)
            // The options dialog is checked first, so when both flags are true only the options
            // dialog shows.
            if (device3.value) {
                restartComposer.startReplaceGroup(1763244729)
                // The dismiss action is remembered once and holds both the options flag and the
                // selected-game state.
                val modifierA = run {
                    var modifierARef = restartComposer.rememberedValue()
                    if (modifierARef == Composer.Empty) {
                        val reset = StateResetAction(11)
                        modifierARef = reset
                        reset.first = device3
                        reset.second = curGameB
                        VarHandle.storeStoreFence()
                        restartComposer.updateRememberedValue(modifierARef)
                    }
                    modifierARef
                } as () -> Unit
                // The dialog body is rebuilt when the selected game or onOpen changed (bits 0x380
                // of the third word equal 0x100).
                val cacheOverlay = (cacheBBits and 0x380) == 0x100
                val overlayChanged = restartComposer.changed(value3) or cacheOverlay
                var overlayBody = restartComposer.rememberedValue()
                if (overlayChanged || overlayBody == Composer.Empty) {
                    val impl = ComposeLambdas2(13)
                    overlayBody = impl
                    impl.capture1 = onOpen
                    impl.capture2 = value3
                    impl.capture3 = device3
                    impl.capture4 = curGameB
                    VarHandle.storeStoreFence()
                    restartComposer.updateRememberedValue(overlayBody)
                }
                RomDetailDialogsKt.optionsDialog(
                    modifierA, overlayBody as (Any?, Any?) -> Unit, restartComposer, 6,
                )
                restartComposer.endReplaceGroup()
            } else if (device2.value) {
                restartComposer.startReplaceGroup(1763697794)
                val viewState = run {
                    var viewStateRef = restartComposer.rememberedValue()
                    if (viewStateRef == Composer.Empty) {
                        val toggle = ToggleStateAction(10)
                        viewStateRef = toggle
                        toggle.state = device2
                        VarHandle.storeStoreFence()
                        restartComposer.updateRememberedValue(viewStateRef)
                    }
                    viewStateRef
                } as () -> Unit
                // The details body is rebuilt when onScroll changed (bits 0x1c00 equal 0x800), the
                // selected game changed or the context instance changed. It captures both dialog
                // flags and the selection so it can move between dialogs or clear the selection.
                val cacheC = ((cacheABits and 0x1c00) == 0x800) or
                    restartComposer.changed(value3) or
                    restartComposer.changedInstance(extrasCapture)
                val cacheCRef = restartComposer.rememberedValue()
                val cubeFlip = if (cacheC || cacheCRef == Composer.Empty) {
                    ComposeContentLambda(2)
                        .also { impl ->
                            impl.first = onScroll
                            impl.second = value3
                            impl.fifth = extrasCapture
                            impl.fourth = device2
                            impl.third = device3
                            impl.sixth = curGameB
                            VarHandle.storeStoreFence()
                        }
                        .also { restartComposer.updateRememberedValue(it) }
                } else {
                    cacheCRef
                }
                val faderAdvance = cubeFlip as (Any?, Any?) -> Unit
                // The dialog gets the selected game, the remembered toggle action over the details
                // flag as its dismiss, and the body.
                RomDetailDialogsKt.detailsDialog(
                    value3, viewState, faderAdvance, restartComposer, 48,
                )
                restartComposer.endReplaceGroup()
            } else {
                // No dialog flag is set, so only an empty group is emitted, keeping the group
                // structure the same for each branch.
                restartComposer.startReplaceGroup(1764278238)
                restartComposer.endReplaceGroup()
            }
            restartComposer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    // The restart scope stores the resolved defaults plus all five original flag words. Because
    // changed5 still marks the defaults, a replay resolves them again the same way and recomposes
    // this grid with identical inputs.
    restartComposer.endRestartGroup()?.updateScope(
        ChipState(
            items, isLoading,
            modifier, currentLayout,
            showPlatformNames, sortOrder,
            hasHeader, columnCount,
            onItemClick, onItemLongClick,
            onSectionHeader, onSectionFooter,
            onEmpty, onScroll,
            onRefresh, footer,
            onRetry, onPin,
            onHide, onFavorite,
            onSort, onFilter,
            onOpen, onSelect,
            currentResultMapper, currentHeader,
            footerContent, currentFooterFlags,
            currentSelection, currentPadding,
            currentEnabled,
            changed, changed2, changed3,
            changed4, changed5,
        ),
    )
}
