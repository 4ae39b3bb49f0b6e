/*
 * Holds several composable UI bodies behind one Function3 object: the integer given at
 * construction picks which body invoke runs, and four untyped fields carry the values that body
 * reads. The caller must set flag, action, items and extra before the object is invoked, because
 * each branch casts them to the types it expects and a wrong type fails the cast at run time. Each
 * invocation receives a receiver scope or page value, the active Composer and a change-bit
 * integer. It uses those bits to decide whether to emit or skip. Otherwise it builds layout nodes
 * through the composer: create or reuse a node, set its measure policy, locals, modifier and key
 * hash, emit children, then end the node. The bodies cover an icon-pack chooser with loading,
 * empty and list states, a scrolling pack sheet, a toggle row, a first-run guide page and a
 * companion picker.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import app.input.CompanionMode
import app.nodes.initNodeUpdater
import app.nodes.setNodeMeasureAndLocals
import app.editor.toggleRow
import firstrun.FirstRunController
import firstrun.FirstRunState
import firstrun.FirstRunStep as FirstRunStepKind
import firstrun.FirstRunSteps2
import app.firstrun.firstRunHeading
import app.faq.FloatyRowCopy
import app.game.flow.JarnStageController
import app.game.flow.companionPickerRows
import app.game.flow.companionTapHint
import app.animation3.LayoutModifiers
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.Spacing
import app.ui.ContentLambda
import app.ui.ListLayoutLambda
import app.ui.scroll.revealScrollTop

import java.lang.invoke.VarHandle

import brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text

/** Composable lambda bodies; [kind] selects which body runs, the fields hold its captured values. */
class ComposableSwitchLambda(val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Boolean input whose meaning depends on kind: the loading state for kinds 0 and 1, the
     * checked state for kind 2, a value passed to the step content for kind 3, and the tap-hint
     * condition for every other kind.
     */
    var flag: Boolean = false

    /**
     * Callback or state object read by the selected body. It is the pack selection callback for
     * kinds 0 and 1, a function reference for kind 2, a FirstRunState for kind 3, and a
     * JarnStageController otherwise.
     */
    var action: Any? = null

    /**
     * Main data for the selected body. It is a pack list for kinds 0 and 1, a FloatyRowCopy for
     * kind 2, a ScrollState for kind 3, and a CompanionMode otherwise.
     */
    var items: Any? = null

    /**
     * Extra input. It is the dismiss callback for kind 0, a FocusRequester for kinds 1 and 4 and
     * above, a Modifier for kind 2, and a FirstRunController for kind 3.
     */
    var extra: Any? = null

    /**
     * Arguments arrive as a scope or page value (p1), the Composer (p2) and an Int change mask
     * (p3). Every branch returns Unit. Any kind other than 0 to 3 falls to the else branch, so 4,
     * 7 or -1 all render the companion picker.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Used only by kind 3, as the bits merged into the change mask when the page argument is
        // unchanged.
        val changedBits = 2
        when (kind) {
            0 -> {
                val isLoading = flag
                @Suppress("UNCHECKED_CAST")
                val packs = items as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val onSelect = action as Function1<Any?, Any?>
                @Suppress("UNCHECKED_CAST")
                val onDismiss = extra as Function0<Any?>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Runs the body unless the composer may skip it. The first argument is false only
                // when the masked bits equal exactly 16. For example, intValue 16 gives 16 and 17
                // = 16, so the test is false and bit 0 is clear, and the composer can skip to the
                // group end. With intValue 17 the masked value is 17, so the body runs.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // Trace start and end are both guarded by isTraceInProgress, so the pair stays
                    // balanced whether or not tracing is on.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1102741747,
                            intValue,
                            -1,
                            "com.example.home.ui.components.dialog.IconPackSelectionDialog.<anonymous> (IconPackBrowseDialog.kt:136)"
                        )
                    }
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth(1.0f)
                    // A single 24 dp value is used for both the horizontal and bottom padding of
                    // the outer column.
                    val edgePadding = 24f
                    val modifier2 = modifier.padding(
                            horizontal = Dp.constructor_impl(edgePadding)
                        ).padding(
                        bottom = Dp.constructor_impl(edgePadding)
                    )
                    val arrangement = Arrangement.Top
                    val itemsState = Alignment
                    val columnPolicy = columnMeasurePolicy(
                        arrangement,
                        itemsState.Start
                    )
                    // The composite key hash is a Long. Long.hashCode folds it to an Int by XOR of
                    // its high and low halves before it is stored on the node.
                    val hashCode = java.lang.Long.hashCode(getCurrentCompositeKeyHashCode(
                        composer,
                        0
                    ))
                    val currentCompositionLocalMap =
                        composer.currentCompositionLocalMap
                    val modifier3 = materializeModifier(composer, modifier2)
                    val companion2 = ComposeUiNode
                    val constructor = companion2.Constructor
                    // An applier has to be present before a node is created or reused. The check
                    // comes first so no node work starts without one.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // When the composer is inserting, a fresh node is built from the constructor.
                    // On recomposition, the existing node at this slot is reused instead. In both
                    // cases the node stays open until the matching endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes the measure policy and composition locals first. The
                    // modifier and key hash follow. The column then receives children: the header
                    // row, a spacer and one of three content states.
                    val columnComposer = Updater.constructor_impl(composer)
                    LayoutModifiers.setColumnPolicyAndLocals(
                        companion2,
                        columnComposer,
                        columnPolicy,
                        columnComposer,
                        currentCompositionLocalMap
                    )
                    Updater.set_impl_2(
                        columnComposer,
                        modifier3,
                        initNodeUpdater(companion2, columnComposer, hashCode, columnComposer)
                    )
                    // Header row: dismiss button, spacer, title, spacer, centred vertically across
                    // the full width.
                    val modifier4 = companion.fillMaxWidth(1.0f)
                    val rowPolicy = rowMeasurePolicy(
                        Arrangement.Center,
                        itemsState.CenterVertically
                    )
                    val hashCode2 = java.lang.Long.hashCode(getCurrentCompositeKeyHashCode(
                        composer,
                        0
                    ))
                    val currentCompositionLocalMap2 =
                        composer.currentCompositionLocalMap
                    val modifier5 = materializeModifier(composer, modifier4)
                    val constructor2 = companion2.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    LayoutModifiers.setRowPolicyAndLocals(
                        companion2,
                        rowComposer,
                        rowPolicy,
                        rowComposer,
                        currentCompositionLocalMap2
                    )
                    Updater.set_impl_2(
                        rowComposer,
                        modifier5,
                        initNodeUpdater(companion2, rowComposer, hashCode2, rowComposer)
                    )
                    // The dismiss button is 40 dp square and calls onDismiss directly. Its icon
                    // content comes from a shared lambda on AudioSourceContent.
                    IconButton(onClick = onDismiss, modifier = companion.size(
                            Dp.constructor_impl(40)
                        ), content = AudioSourceContent.iconContent)
                    val modifier6 = companion
                    // The weight is the constant 1.0, so this check passes. The following
                    // expression also leaves the value at 1.0, since it only clamps values above
                    // Float.MAX_VALUE.
                    if (!((1.0f).toDouble() > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(
                        if ((1.0f) > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                        true
                    )
                    // Two spacers of equal weight 1 split the row's leftover width evenly on each
                    // side of the title. That centres the title in the space right of the dismiss
                    // button.
                    Spacer(
                        modifier6.then(
                            weight
                        )
                    )
                    val title = stringResource(
                        R.string.app_options_icon_pack_browse_title,
                        composer,
                        0
                    )
                    Text(title, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    val modifier7 = companion
                    if (!((1.0f).toDouble() > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weight2 = LayoutWeightElement(
                        if ((1.0f) > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f,
                        true
                    )
                    Spacer(
                        modifier7.then(
                            weight2
                        )
                    )
                    // Closes the header row node. The outer column node stays open until the final
                    // endNode of this branch.
                    composer.endNode()
                    // Adds a 16 dp vertical gap between the header row and the content below.
                    LayoutModifiers.heightSpacer(
                        16,
                        companion,
                        composer,
                        6
                    )
                    // Exactly one of three states is shown: loading takes priority over an empty
                    // list, and the list renders only when not loading and non-empty. Each state
                    // uses its own replace-group key, so switching states replaces the content
                    // rather than reusing slots from another state.
                    if (isLoading) {
                        composer.startReplaceGroup(-187086508)
                        // The loading state is a full-width 200 dp box that centres a dimmed
                        // message.
                        val modifier8 =
                            companion.fillMaxWidth(
                                    1.0f
                                ).height(
                                Dp.constructor_impl(200)
                            )
                        val policy =
                            maybeCachedBoxMeasurePolicy(
                                itemsState.Center,
                                false
                            )
                        val boxHash = java.lang.Long.hashCode(getCurrentCompositeKeyHashCode(
                            composer,
                            0
                        ))
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxModifier = materializeModifier(
                            composer,
                            modifier8
                        )
                        val boxConstructor = companion2.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        val composer2 = Updater.constructor_impl(composer)
                        setNodeMeasureAndLocals(
                            companion2,
                            composer2,
                            policy,
                            composer2,
                            boxLocals
                        )
                        Updater.set_impl_2(
                            composer2,
                            boxModifier,
                            initNodeUpdater(companion2, composer2, boxHash, composer2)
                        )
                        // The loading text is white at 70% alpha and 14 sp, the same style as the
                        // empty-state message.
                        Text(stringResource(
                                R.string.app_options_icon_pack_loading_packs,
                                composer,
                                0
                            ), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (packs.isEmpty()) {
                        // The empty state uses the same 200 dp centred box as loading, with a
                        // different message.
                        composer.startReplaceGroup(-186511458)
                        val rowModifier2 = companion.fillMaxWidth(
                                1.0f
                            ).height(
                            Dp.constructor_impl(200)
                        )
                        val policy2 = maybeCachedBoxMeasurePolicy(
                            itemsState.Center,
                            false
                        )
                        val rowHash = java.lang.Long.hashCode(getCurrentCompositeKeyHashCode(
                            composer,
                            0
                        ))
                        val emptyLocals = composer.currentCompositionLocalMap
                        val rowMod = materializeModifier(
                            composer,
                            rowModifier2
                        )
                        val emptyConstructor = companion2.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(emptyConstructor)
                        } else {
                            composer.useNode()
                        }
                        val composer4 = Updater.constructor_impl(composer)
                        setNodeMeasureAndLocals(
                            companion2,
                            composer4,
                            policy2,
                            composer4,
                            emptyLocals
                        )
                        Updater.set_impl_2(
                            composer4,
                            rowMod,
                            initNodeUpdater(companion2, composer4, rowHash, composer4)
                        )
                        Text(stringResource(
                                R.string.settings_icon_pack_none_found,
                                composer,
                                0
                            ), color = Color.White.copy(alpha = 0.7f), fontSize = 14.sp)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-185971159)
                        // The list is capped at 480 dp tall, with 8 dp between items.
                        val modifier12 = companion.fillMaxWidth(
                                1.0f
                            ).heightIn(
                            max = Dp.constructor_impl(480)
                        )
                        val spacing = Arrangement.spacedBy(
                            Dp.constructor_impl(8)
                        )
                        // The list-content lambda is rebuilt only when the packs instance or the
                        // onSelect callback changes, or when nothing is stored yet in this slot.
                        // Otherwise the remembered instance is passed on unchanged.
                        val invalid = composer.changedInstance(packs) or composer.changed(
                            onSelect
                        )
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered === Composer.Empty) {
                            val listContent = ListLayoutLambda(
                                4
                            )
                            remembered = listContent
                            listContent.items = packs
                            listContent.onItems = onSelect
                            // The fence orders the field stores before the lambda is published to
                            // the composer, so a reader of the remembered value does not see it
                            // without its items and callback.
                            VarHandle.storeStoreFence()
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        LazyItemScope.a(
                            modifier12,
                            null,
                            null,
                            spacing,
                            null,
                            null,
                            false,
                            null,
                            remembered as Function1<Any?, Any?>,
                            composer,
                            24582,
                            494
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column node opened at the start of this branch. Every
                    // startReusableNode in kind 0 is paired with one endNode.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Kind 1 reads the same loading flag, callback and pack list as kind 0. Here extra
                // must be a FocusRequester rather than a dismiss callback.
                val isLoading = flag
                @Suppress("UNCHECKED_CAST")
                val onSelect = action as Function1<Any?, Any?>
                val focusRequester = extra as FocusRequester
                @Suppress("UNCHECKED_CAST")
                val packs = items as List<Any?>
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -878136645,
                            intValue,
                            -1,
                            "com.example.calvivio.apps.JarnIconPackListSheet.<anonymous> (JarnIconPackSheets.kt:71)"
                        )
                    }
                    // The scroll state is remembered across recompositions. It is given both to
                    // the sheet content and to revealScrollTop, so both act on the same scroll
                    // position.
                    val mutableIntState = rememberScrollState()
                    // A new ContentLambda of kind 3 is created on each run. All its inputs are set
                    // before the fence publishes it.
                    val sheetContent = ContentLambda(
                        3
                    )
                    sheetContent.scrollState = mutableIntState
                    sheetContent.flag = isLoading
                    sheetContent.action = onSelect
                    sheetContent.focusRequester = focusRequester
                    sheetContent.items = packs
                    VarHandle.storeStoreFence()
                    // The content is registered under a fixed key with tracking enabled. The
                    // resulting composable lambda is the block handed to revealScrollTop.
                    val composableLambda = rememberComposableLambda(
                        -1854272618,
                        true,
                        sheetContent,
                        composer,
                        54
                    )
                    revealScrollTop(
                        mutableIntState,
                        0.0f,
                        composableLambda,
                        composer,
                        384,
                        2
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // Kind 2 renders a single toggle row from a FloatyRowCopy. The row's label and
                // supporting text come from the row, and the checked state from flag.
                val row = items as FloatyRowCopy
                val checked = flag
                val onToggle = action as FunctionReferenceImpl
                val modifier = extra as Modifier
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1238944039,
                            intValue,
                            -1,
                            "com.example.calvivio.utilities.floatyToggle.<anonymous> (JarnFloatyPanel.kt:132)"
                        )
                    }
                    // The stored function reference is cast to a one-argument function and used as
                    // the toggle callback. The caller's Modifier is passed through unchanged.
                    @Suppress("UNCHECKED_CAST")
                    toggleRow(
                        row.label,
                        checked,
                        onToggle as Function1<Any?, Any?>,
                        modifier,
                        row.supporting,
                        false,
                        false,
                        null,
                        composer,
                        0,
                        224
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // Kind 3 is called once per page. p1 is a Pair of a FirstRunStep and a Boolean,
                // and the shared scroll state, first-run state, flag and controller come from the
                // fields.
                val scrollState = items as ScrollState
                val state = action as FirstRunState
                val flagValue = flag
                val controller = extra as FirstRunController
                val page = p1 as Pair<*, *>
                val composer = p2 as Composer
                val intValue = p3 as Int
                var changed = intValue
                // When bits 1 and 2 of the mask are both clear, the page's change state is merged
                // in: 4 if it changed, otherwise 2. For example, intValue 16 with an unchanged
                // page gives 18. Then 18 and 19 = 18, so without bit 0 the body may be skipped. A
                // changed page gives 20, whose masked value 16 differs from 18, so the body runs.
                if ((intValue and 6) == 0) {
                    changed = intValue or (if (composer.changed(page)) 4 else changedBits)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            912039348,
                            changed,
                            -1,
                            "com.example.calvivio.firstrun.FirstRunGuideContent.<anonymous>.<anonymous>.<anonymous> (JarnFirstRunGuide.kt:98)"
                        )
                    }
                    val step = page.first as FirstRunStepKind
                    val booleanValue = page.second as Boolean
                    // The page column fills the width, groups focus among its children, and
                    // scrolls vertically with the shared scroll state.
                    val modifier = Modifier.fillMaxWidth(
                                1.0f
                            ).focusGroup().verticalScroll(scrollState)
                    val localDimens = JarnTheme.LocalDimens
                    if (isTraceInProgress()) {
                        traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
                    }
                    // The spacing is read from LocalDimens twice, once for the vertical padding
                    // and once for the item spacing. Each read is wrapped in its own trace pair.
                    val consume = composer.consume(localDimens)
                    val spacing = consume as Spacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val modifier2 = modifier.padding(vertical = spacing.verticalPadding)
                    val arrangement = Arrangement.Start
                    if (isTraceInProgress()) {
                        traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)")
                    }
                    val consume2 = composer.consume(localDimens)
                    val spacing2 = consume2 as Spacing
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Children are spaced by the theme's itemSpacing and aligned to the start
                    // edge.
                    val verticalArrangement = Arrangement.spacedBy(spacing2.itemSpacing)
                    val alignment = Alignment.Start
                    val columnPolicy = columnMeasurePolicy(verticalArrangement, alignment)
                    val hash = java.lang.Long.hashCode(getCurrentCompositeKeyHashCode(composer, 0))
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifier3 = materializeModifier(composer, modifier2)
                    val uiNode = ComposeUiNode
                    val constructor = uiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    LayoutModifiers.setColumnPolicyAndLocals(uiNode, composer2, columnPolicy, composer2, compositionLocalMap)
                    Updater.set_impl_2(
                        composer2,
                        modifier3,
                        initNodeUpdater(uiNode, composer2, hash, composer2)
                    )
                    // A true second value in the page pair shows the skip heading instead of the
                    // step's own content. Each choice has a separate replace-group key.
                    if (booleanValue) {
                        composer.startReplaceGroup(2111561579)
                        firstRunHeading(
                            R.string.calvivio_first_run_skip_title,
                            R.string.calvivio_first_run_skip_message,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2111706101)
                        // Step content receives the step from the page pair together with the
                        // shared state, flag and controller.
                        FirstRunSteps2.stepContent(step, state, flagValue, controller, composer,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the page column node opened above, after whichever child group was
                    // emitted.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The default branch handles every kind not matched above. It reads the companion
                // mode, stage controller and focus requester from the fields.
                val flagValue = flag
                val mode = items as CompanionMode
                val controller = action as JarnStageController
                val focusRequester = extra as FocusRequester
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2088579093,
                            intValue,
                            -1,
                            "com.example.calvivio.launch.JarnCompanionSheetHost.<anonymous>.<anonymous> (JarnCompanionPicker.kt:57)"
                        )
                    }
                    // The tap hint appears only when flag is set and the mode is not Deck. Both
                    // paths open a replace group under a different key and share the single
                    // endReplaceGroup below, so the group stays balanced either way.
                    if (flagValue && mode != CompanionMode.Deck) {
                        composer.startReplaceGroup(1374783719)
                        companionTapHint(composer, 0)
                    } else {
                        composer.startReplaceGroup(-331360371)
                    }
                    composer.endReplaceGroup()
                    // The picker rows are emitted in every case, after the optional hint, using
                    // the controller and focus requester.
                    companionPickerRows(controller, focusRequester, null, composer, 48, 4)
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
