/*
 * Implements a two-argument function object whose mode, fixed at construction, selects one of
 * several unrelated behaviours that all work on the instance's single MutableState. Most modes are
 * composable bodies: p1 is the Composer and p2 the changed flags. They either skip their group or
 * remember a callback bound to the state and hand it to a child such as AppSlot, IconButton,
 * AppIcon or a full screen. The other modes are plain callbacks that write into the state: a
 * TransformOrigin computed from two rectangles, a toggled query string, or a Pair built from their
 * two arguments. The state must be assigned, through the secondary constructor or apply, before
 * invoke runs; mode 12 builds a mode 13 instance that shares its state to draw the icon inside its
 * IconButton.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import app.landatro.ComposableLambdas
import app.landatro.StateSetterAction
import app.launcher.model.LastPlayedItem
import app.launcher4.RecentlyPlayedEntry
import app.links.DismissCallback
import app.nav.LauncherProviderAction
import app.nav.LauncherStateAction
import app.nodes.setCompositeKeyHash
import app.nodes.setMeasurePolicyAndLocals
import app.providers.ItemProvider
import app.providers.ThemeStore
import app.scroll.AnimatedColors
import app.ui.icons.CloseSearchIcon
import app.ui.icons.FolderOptionsIcon
import app.ui.icons.PowerIcon
import app.ui.icons.PriteNexIcon
import app.ui.icons.SearchIcon
import app.ui.icons.WallpaperIcon
import app.ui.layout.boxMeasurePolicy
import app.ui.layout.fixedWidth
import app.ui.layout.weightedModifier
import app.ui.search.ScreenComposables
import app.ui.search.SearchScreenComposables
import app.ui.search.ToggleStateAction
import app.ui.settings2.BackButtonShortcutSlotSelector
import app.ui2.AppIcon
import app.ui2.AppSlot
import app.ui2.IconButton
import app.ui2.ScaleDefaults
import app.ui2.toggleModifier
import canvas.ui.StateResetAction
import esde.ui.components.ComposableLambdaHolderM
import brian.home.R
import kotlin.math.max
import kotlin.math.min

/**
 * mode selects the branch in invoke. Values 0 to 17 have their own branch, and every other value,
 * negative ones included, falls to the else branch that hosts QuickDeleteScreen. Both arguments
 * arrive as Any? and are cast per mode, so a caller passing the wrong types gets a
 * ClassCastException at the cast rather than a compile error.
 */
class ComposeScreenLambda2(val mode: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Shared with every callback this instance creates or remembers. It is lateinit, so an
     * instance made with the primary constructor alone has no state and throws on the first invoke
     * until state is assigned.
     */
    lateinit var state: MutableState<Any?>

    /**
     * Assigns the state immediately, so an instance built this way can be invoked at once.
     */
    constructor(state: MutableState<Any?>, mode: Int) : this(mode) { this.state = state }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Read before the mode is checked, so every branch, including the pure callbacks, needs
        // state to be initialised.
        val state = this.state
        // The branch depends only on mode, so a given instance always behaves the same way on
        // every call.
        when (mode) {
            0 -> run {
                // In composable modes p1 must be the Composer and p2 the Int of changed flags
                // passed by the caller.
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping; bit 0 is passed along as the second argument of shouldExecute.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Tracing is bracketed only while a trace is recording; this start is paired
                    // with the traceEventEnd after the child call, and neither runs on the skip
                    // path.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            702118594,
                            changed,
                            -1,
                            "com.example.home.ui.screens.BackButtonShortcutScreen.<anonymous> (BackButtonShortcutScreen.kt:59)"
                        )
                    }

                    // The cast throws if the state holds anything but a Boolean, null included.
                    val checked = state.value as Boolean
                    // changed(state) compares this state instance with the one stored in this
                    // group's slot, so passing a different MutableState object causes the setter
                    // to be rebuilt.
                    val stateChanged = composer.changed(state)
                    var rememberedValue = composer.rememberedValue()
                    // Composer.Empty marks a slot with no stored value yet, as on first
                    // composition. Combined with stateChanged, this keeps the StateSetter bound to
                    // the state currently in use.
                    if (stateChanged || rememberedValue === Composer.Empty) {
                        rememberedValue = (StateSetter(6)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The child receives the current Boolean and the remembered StateSetter as its
                    // Function1 callback. Because the setter is remembered, the child gets the
                    // same instance on every recomposition while the state is unchanged.
                    BackButtonShortcutSlotSelector(
                        checked,
                        rememberedValue as Function1<Any?, Unit>,
                        composer,
                        0
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves everything this group emitted last time in place; no
                    // remembered value is read or written.
                    composer.skipToGroupEnd()
                }
            }
            1 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            621529601,
                            changed,
                            -1,
                            "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous> (LandatroScreen.kt:274)"
                        )
                    }

                    // No inputs are compared here, only Empty. The StateSetterAction is therefore
                    // created once and keeps the state it captured for the life of this group.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = (StateSetterAction(3)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // In modes 1, 4, 5 and 6, AppSlot calls differ only in the remembered callback
                    // and the content lambda; all other arguments are identical.
                    AppSlot(
                        rememberedValue as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdas.contentLambda2,
                        composer,
                        805306374,
                        510
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On skip the remembered StateSetterAction stays in its slot untouched.
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // Here p1 and p2 are rectangles, not a Composer, so this branch is an ordinary
                // callback and performs no composition work.
                val outerView = p1 as IntRect
                val cellBounds = p2 as IntRect
                val scale = ScaleDefaults.DefaultScale

                // pivotX is the midpoint of the horizontal overlap of the two rectangles, measured
                // from the cell's left edge as a fraction of the cell width. Example: outer 0..100
                // and cell 80..120 overlap on 80..100, so the midpoint is (80+100)/2 = 90 and the
                // result is (90-80)/40 = 0.25. The halving uses Int arithmetic, so an odd sum such
                // as 181 drops to 90 before the division.
                val pivotX = when {
                    // The cell lies entirely at or beyond the outer right edge, so the pivot is
                    // its left edge.
                    cellBounds.left >= outerView.right -> 0f
                    // The cell lies entirely at or before the outer left edge, so the pivot is its
                    // right edge.
                    cellBounds.right <= outerView.left -> 1f
                    // Guards the division below; a zero-width cell gets pivot 0 instead of
                    // dividing by zero.
                    cellBounds.width == 0 -> 0f
                    else -> ((max(outerView.left, cellBounds.left) + min(
                        outerView.right,
                        cellBounds.right
                    )) / 2 - cellBounds.left).toFloat() / cellBounds.width
                }

                // Same rule vertically. Example: outer 0..200 and cell 150..250 overlap on
                // 150..200, so the midpoint is 175 and the result is (175-150)/100 = 0.25.
                val pivotY = when {
                    // The cell starts at or below the outer bottom, so the pivot is its top.
                    cellBounds.top >= outerView.bottom -> 0f
                    // The cell ends at or above the outer top, so the pivot is its bottom.
                    cellBounds.bottom <= outerView.top -> 1f
                    // A zero-height cell gets 0 so the division below is never by zero.
                    cellBounds.height == 0 -> 0f
                    else -> ((max(outerView.top, cellBounds.top) + min(
                        outerView.bottom,
                        cellBounds.bottom
                    )) / 2 - cellBounds.top).toFloat() / cellBounds.height
                }

                // When the rectangles overlap and the cell has positive size, the midpoint falls
                // inside the cell, so both fractions stay between 0 and 1. Writing the state
                // publishes the origin to everything that reads it.
                state.value = TransformOrigin(pivotX, pivotY)
            }
            3 -> {
                // Here p1 is a query string and p2 says whether it should replace the current
                // value.
                val newQuery = p1 as String
                val isReplacing = p2 as Boolean
                // When not replacing, a matching query clears the state to null and any other
                // value is left alone. Example: current "abc" with newQuery "abc" and isReplacing
                // false gives null; with current "xyz" the state stays "xyz". When replacing, the
                // state becomes newQuery regardless.
                val current = state.value as String?
                state.value = if (isReplacing) newQuery else if (current == newQuery) null else current
            }
            4 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            507386469,
                            changed,
                            -1,
                            "com.example.home.esde.ui.RomDetailScreen.<anonymous> (RomDetailScreen.kt:147)"
                        )
                    }

                    // Created once for this group, so ToggleStateAction(6) keeps the state
                    // captured on first composition.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = (ToggleStateAction(6)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Same AppSlot call as mode 1; only the remembered action and the content
                    // lambda differ.
                    AppSlot(
                        rememberedValue as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ScreenComposables.bodyLambda,
                        composer,
                        805306374,
                        510
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the remembered ToggleStateAction and the AppSlot output as
                    // they were.
                    composer.skipToGroupEnd()
                }
            }
            5 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            9488181,
                            changed,
                            -1,
                            "com.example.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:263)"
                        )
                    }

                    // The same remember-once pattern as mode 4, with a different ToggleStateAction
                    // mode bound to this state.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = (ToggleStateAction(24)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The remembered action is the slot's Function0 callback, and
                    // SearchScreenComposables.screenLambda4 supplies its content.
                    AppSlot(
                        rememberedValue as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        SearchScreenComposables.screenLambda4,
                        composer,
                        805306374,
                        510
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1952330391,
                            changed,
                            -1,
                            "com.example.home.esde.ui.components.SystemAppCard.<anonymous> (SystemAppCard.kt:213)"
                        )
                    }

                    // DismissCallback(4) is remembered once and bound to this state; it becomes
                    // the AppSlot callback below.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = (DismissCallback(4)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // Only the content lambda, ComposableLambdaHolderM.contentD, and the callback
                    // distinguish this slot from modes 1, 4 and 5.
                    AppSlot(
                        rememberedValue as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposableLambdaHolderM.contentD,
                        composer,
                        805306374,
                        510
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            124403247,
                            changed,
                            -1,
                            "com.example.home.ui.components.dialog.DrawerOptionsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DrawerOptionsDialog.kt:243)"
                        )
                    }

                    // The tint comes from AnimatedColors given the Boolean state, so a change of
                    // state recomposes this icon with a new color input. The content description
                    // is resolved from string resources within the current composition.
                    AppIcon(
                        icon = PriteNexIcon.getIcon(),
                        contentDescription = stringResource(R.string.rom_search_icon_description, composer, 0),
                        tint = AnimatedColors.animatedColor(state.value as Boolean, 0L, composer, 0, 2),
                        modifier = fixedWidth(Modifier, 26.dp),
                        c = composer,
                        j = 384,
                        k = 0
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                // Here p1 and p2 are the two Int sizes; the branch is a plain callback.
                val width = p1 as Int
                val height = p2 as Int
                // Stores width first and height second. Every call replaces the Pair, even when
                // the values are equal.
                state.value = Pair(width, height)
            }
            9 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            911133680,
                            changed,
                            -1,
                            "com.example.home.ui.components.header.ScreenHeaderRow.<anonymous>.<anonymous>.<anonymous> (ScreenHeaderRow.kt:326)"
                        )
                    }

                    // The Boolean state goes to toggleModifier, which wraps a 24.dp fixed width.
                    // The tint stays white at 60% alpha whatever the state holds.
                    AppIcon(
                        icon = WallpaperIcon.getIcon(),
                        contentDescription = stringResource(R.string.header_wallpaper_toggle, composer, 0),
                        tint = Color.White.copy(alpha = 0.6f),
                        modifier = toggleModifier(state.value as Boolean, composer, 0, 2, fixedWidth(Modifier, 24.dp)),
                        c = composer,
                        j = 3072,
                        k = 0
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -334774257,
                            changed,
                            -1,
                            "com.example.home.ui.components.header.ScreenHeaderRow.<anonymous>.<anonymous>.<anonymous> (ScreenHeaderRow.kt:366)"
                        )
                    }

                    // Identical to mode 9 except for the power icon and its description; the state
                    // still drives toggleModifier.
                    AppIcon(
                        icon = PowerIcon.getIcon(),
                        contentDescription = stringResource(R.string.header_power_button, composer, 0),
                        tint = Color.White.copy(alpha = 0.6f),
                        modifier = toggleModifier(state.value as Boolean, composer, 0, 2, fixedWidth(Modifier, 24.dp)),
                        c = composer,
                        j = 3072,
                        k = 0
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2137925679,
                            changed,
                            -1,
                            "com.example.home.ui.components.header.ScreenHeaderRow.<anonymous>.<anonymous>.<anonymous> (ScreenHeaderRow.kt:264)"
                        )
                    }

                    // Identical to modes 9 and 10 apart from the folder-options icon and its
                    // description.
                    AppIcon(
                        icon = FolderOptionsIcon.getIcon(),
                        contentDescription = stringResource(R.string.header_folder_options, composer, 0),
                        tint = Color.White.copy(alpha = 0.6f),
                        modifier = toggleModifier(state.value as Boolean, composer, 0, 2, fixedWidth(Modifier, 24.dp)),
                        c = composer,
                        j = 3072,
                        k = 0
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1621674199,
                            changed,
                            -1,
                            "com.example.home.esde.ui.frontend.settings.components.ScraperTextFieldRow.<anonymous>.<anonymous> (ScraperTextFieldRow.kt:90)"
                        )
                    }

                    // Remembered once, StateResetAction(23) bound to the same state becomes the
                    // button's click handler.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = (StateResetAction(23)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // The cast assumes StateResetAction is a Function0; if it is not, the cast
                    // throws here on the first composition.
                    val onClick = rememberedValue as Function0<Unit>
                    // A fresh mode 13 instance sharing this state draws the icon. It is rebuilt on
                    // each run of this body and then handed to rememberComposableLambda, whose key
                    // matches the key mode 13 traces with.
                    val iconContent = (ComposeScreenLambda2(13)).apply { this.state = state }
                    // The click handler and the icon both work on the same state, so the icon
                    // reflects whatever the click changes.
                    IconButton(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        rememberComposableLambda(
                            406328135,
                            true,
                            iconContent,
                            composer,
                            54
                        ),
                        composer,
                        1572870,
                        62
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            406328135,
                            changed,
                            -1,
                            "com.example.home.esde.ui.frontend.settings.components.ScraperTextFieldRow.<anonymous>.<anonymous>.<anonymous> (ScraperTextFieldRow.kt:91)"
                        )
                    }

                    // A true state shows the search icon and anything else shows the close icon; a
                    // null or non-Boolean state fails the cast. No content description or modifier
                    // is given.
                    AppIcon(
                        icon = when (state.value as Boolean) {
                            true -> SearchIcon.getIcon()
                            else -> CloseSearchIcon.getIcon()
                        },
                        contentDescription = null,
                        modifier = null,
                        tint = Color.White.copy(alpha = 0.7f),
                        c = composer,
                        j = 3120,
                        k = 4
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> run {
                // Casts to non-null types, so a null or differently typed argument throws before
                // the state is written.
                val item = p1 as LastPlayedItem
                val rom = p2 as RecentlyPlayedEntry
                // Stores the item and entry together so that readers see both change in a single
                // state write.
                state.value = Pair(item, rom)
            }
            15 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1361763986,
                            changed,
                            -1,
                            "com.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:208)"
                        )
                    }

                    // Full-size box node hosting the screen
                    val modifier = weightedModifier(Modifier, 1f)
                    // A box measure policy with top-start alignment, so the box lays out the
                    // screen content placed inside it.
                    val policy: MeasurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    // The key hash and current composition locals are read before the node starts,
                    // so they describe this group's own position and scope.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    // Materializing against the composer resolves composition-local reads inside
                    // the modifier in this scope.
                    val materialized = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // A layout node can only be emitted through an applier; invalidApplier is
                    // reached before any node operation when there is none.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode opens a node that must be closed by endNode after the
                    // content; everything emitted in between becomes its child.
                    composer.startReusableNode()
                    // inserting is true when this group is being composed for the first time: the
                    // node is created then; otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater applies each setter when the node is inserted or when the value
                    // differs from the one applied before. Measure policy and locals are set
                    // first, then the composite key hash, then the modifier.
                    val updater = Updater<ComposeUiNode>(composer)
                    setMeasurePolicyAndLocals(companion, updater, policy, updater, localMap)
                    updater.set(materialized, setCompositeKeyHash(companion, updater, hashCode, updater))

                    // The theme composition local is read with consume and cast to ItemProvider; a
                    // value of another type throws here.
                    val provider = composer.consume(ThemeStore.ThemeManagerLocal) as ItemProvider
                    // Remembered values are positional slots. backAction and providerAction must
                    // be requested in this same order on every composition, or each would read the
                    // other's slot.
                    var backAction = composer.rememberedValue()
                    if (backAction === Composer.Empty) {
                        backAction = (LauncherStateAction(23)).apply { this.state = state }
                        composer.updateRememberedValue(backAction)
                    }
                    // changedInstance compares by identity, so a new provider object rebuilds the
                    // action with that provider and the same state.
                    val providerChanged = composer.changedInstance(provider)
                    var providerAction = composer.rememberedValue()
                    if (providerChanged || providerAction === Composer.Empty) {
                        providerAction = (LauncherProviderAction(24)).apply {
                            this.provider = provider
                            this.state = state
                        }
                        composer.updateRememberedValue(providerAction)
                    }
                    // LauncherContent runs inside the box node and receives the fixed back action
                    // and the provider-dependent action.
                    LauncherContent(
                        backAction as Function0<Unit>,
                        providerAction as Function1<Any?, Unit>,
                        composer,
                        6
                    )
                    // Closes the node opened by startReusableNode; no further content joins this
                    // box.
                    composer.endNode()

                    // Tracing ends only after the node has been closed, so the traced section
                    // covers the whole screen subtree.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -727464977,
                            changed,
                            -1,
                            "com.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:224)"
                        )
                    }

                    // Full-size box node hosting the screen
                    val modifier = weightedModifier(Modifier, 1f)
                    // Same node setup as mode 15, with a top-start box filling the weighted
                    // modifier.
                    val policy: MeasurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Same create-or-reuse step as mode 15; the composer decides based on whether
                    // this group is new.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    setMeasurePolicyAndLocals(companion, updater, policy, updater, localMap)
                    updater.set(materialized, setCompositeKeyHash(companion, updater, hashCode, updater))

                    // One remembered LauncherStateAction(29) bound to this state; no provider is
                    // read in this mode.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = (LauncherStateAction(29)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // MonitorScreen receives the remembered action as its only callback, inside
                    // the box node.
                    MonitorScreen(
                        rememberedValue as Function0<Unit>,
                        composer,
                        6
                    )
                    // Balances startReusableNode for this mode's box.
                    composer.endNode()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            541133041,
                            changed,
                            -1,
                            "com.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:257)"
                        )
                    }

                    // Full-size box node hosting the screen
                    val modifier = weightedModifier(Modifier, 1f)
                    // Same box setup again; only the hosted screen and the action mode differ from
                    // modes 15 and 16.
                    val policy: MeasurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    setMeasurePolicyAndLocals(companion, updater, policy, updater, localMap)
                    updater.set(materialized, setCompositeKeyHash(companion, updater, hashCode, updater))

                    // LauncherStateAction(28) is remembered once, so the state it captured on
                    // first composition stays in use.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = (LauncherStateAction(28)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // GamePadScreen receives the remembered action as its callback and is the
                    // box's only child.
                    GamePadScreen(
                        rememberedValue as Function0<Unit>,
                        composer,
                        6
                    )
                    // Closes this mode's box node.
                    composer.endNode()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> run {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2144821002,
                            changed,
                            -1,
                            "com.example.home.ui.navigation.launcherScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:183)"
                        )
                    }

                    // Full-size box node hosting the screen
                    val modifier = weightedModifier(Modifier, 1f)
                    // Fallback for any unlisted mode; it uses the same box setup as modes 15 to
                    // 17.
                    val policy: MeasurePolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    setMeasurePolicyAndLocals(companion, updater, policy, updater, localMap)
                    updater.set(materialized, setCompositeKeyHash(companion, updater, hashCode, updater))

                    // LauncherStateAction(22) is remembered once and bound to this state.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = (LauncherStateAction(22)).apply { this.state = state }
                        composer.updateRememberedValue(rememberedValue)
                    }
                    // QuickDeleteScreen receives null as its first argument and the remembered
                    // action as its second.
                    QuickDeleteScreen(
                        null,
                        rememberedValue as Function0<Unit>,
                        composer,
                        48
                    )
                    // Closes the box node opened for this fallback branch.
                    composer.endNode()

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the node and its remembered action unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
