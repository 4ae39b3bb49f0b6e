/*
 * Renders four parts of a dock settings screen as composable lambdas, chosen by caseId: a
 * visibility row with a switch (0), a titled section whose items come from a FlowRow (1), a row of
 * max-app counts 2 to 5 (2), and a row with one option per DockSize entry (any other value). Each
 * branch builds layout nodes by hand through the Composer. It starts a node, sets its measure
 * policy, composition locals, key hash and modifier, emits children, then ends the node, so every
 * start must be matched by an endNode in nesting order. Callback objects are kept with
 * rememberedValue and are rebuilt only when settings or the option key changes. Each one is handed
 * settings.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.feed.ThemeColors
import app.launcher4.AppearanceStores
import app.launcher4.DockSize
import brian.home.R
import ui.components.dock.DockSizeOption
import ui.components.dock.MaxDockAppsOption
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Text
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.height

/**
 * caseId fixes which section an instance composes. Fields are read fresh on every call, so
 * reassigning them takes effect on the next recomposition.
 */
class DockSettingsComposable(val caseId: Int) : Function2<Composer, Int, Unit> {
    /**
     * This instance is given to every callback object the branches create, so all switch and
     * option clicks act on it. A different instance makes the remembered callbacks be rebuilt.
     */
    lateinit var settings: AppearanceStores
    /**
     * Its value is read as Boolean in case 0, as Number in case 2 and as DockSize in the last
     * case, and is only forwarded in case 1. A value of the wrong type for the caseId makes the
     * cast throw.
     */
    lateinit var selectedSize: State<*>

    /**
     * changed carries the composer's change flags for this lambda. Only its two lowest bits are
     * tested to decide whether the body may be skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                // Dock visibility row: title, description and a switch
                val settings = this.settings
                val selectedSize = this.selectedSize
                // When changed and 3 equals 2, the first argument is false and the composer may
                // skip. For example, 6 and 3 = 2 allows a skip, while changed = 1 gives 1 and 3 =
                // 1, so the body runs. On a skip, skipToGroupEnd keeps the nodes already emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // traceEventStart here is paired with traceEventEnd at the end of the branch.
                    // Both run only while a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1108268220, changed, -1,
                            "com.example.home.ui.screens.AppDockSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDockSettingsScreen.kt:105)")
                    }
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth(1.0f)
                    val horizontalArrangement = Arrangement.SpaceBetween
                    val companion1 = Alignment
                    // SpaceBetween with vertical centering puts the text column at the left edge
                    // and the switch at the right, both centered on the row's height.
                    val rowPolicy = rowMeasurePolicy(horizontalArrangement, companion1.CenterVertically)
                    // The key hash, current composition locals and materialized modifier are
                    // gathered before the node starts and written into it right after it is
                    // created or reused.
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier1 = composer.materializeModifier(modifier)
                    val companion2 = ComposeUiNode.Companion
                    val constructor = companion2.Constructor
                    // A missing applier means this is not running inside a UI composition.
                    // invalidApplier reports that before any node is started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition (inserting) a new ComposeUiNode is created. On
                    // recomposition the node already in this slot is reused, and the Updater set
                    // calls below only apply values that differ from the stored ones.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(composer1).set(rowPolicy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
                    Updater.set_impl_2(composer1, modifier1, companion2.SetModifier)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill = true gives the text column all width left after the 12
                    // dp spacer and the switch, so a long description wraps instead of pushing the
                    // switch off the row.
                    val modifier2 = companion.then(LayoutWeightElement(1.0f, true))
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, companion1.Start)
                    val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier3 = composer.materializeModifier(modifier2)
                    val constructor1 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(composer2).set(columnPolicy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
                    Updater.set_impl_2(composer2, modifier3, companion2.SetModifier)
                    val s = StringResources_androidKt.stringResource(R.string.dock_visibility_title, composer, 0)
                    val companion3 = Color.Companion
                    Text(s, color = companion3.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                    Spacer(companion.height(Dp(4f)))
                    Text(StringResources_androidKt.stringResource(R.string.dock_visibility_description,
                        composer, 0), color = companion3.Gray.copy(alpha = 0.7f), fontSize = 13.sp)
                    // Closes the inner text column. The row node stays open for the spacer and
                    // switch that follow.
                    composer.endNode()
                    Spacer(companion.width(Dp(12f)))
                    // In this branch selectedSize holds the switch's checked state, so a null or
                    // non-Boolean value makes this cast throw.
                    val booleanValue = selectedSize.value as Boolean
                    // The switch callback is rebuilt only when the settings instance changes or
                    // the slot is still empty on first composition. Otherwise the remembered
                    // ListSlotAction is reused, so Switch gets the same callback object across
                    // recompositions.
                    val changedInstance = composer.changedInstance(settings)
                    var remembered = composer.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        val action = ListSlotAction(0)
                        remembered = action
                        action.settings = settings
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCheckedChange = remembered as Function1<Boolean, Unit>
                    // Checked colors come from ThemeColors.primary, with the track at half alpha.
                    // Unchecked thumb and track use fixed grays.
                    val switchColors = SwitchDefaults.colors(checkedThumbColor = ThemeColors.primary(composer), checkedTrackColor = ThemeColors.primary(composer).copy(alpha = 0.5f), uncheckedThumbColor = companion3.Gray, uncheckedTrackColor = companion3.DarkGray.copy(alpha = 0.3f))
                    Switch(checked = booleanValue, onCheckedChange = onCheckedChange, colors = switchColors)
                    // Closes the row started at the top of this branch, which pairs with the first
                    // startReusableNode.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping, the row, texts, switch and remembered callback from the last
                    // composition stay as they are.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Dock color section: title and a flow of color choices
                val settings = this.settings
                val selectedSize = this.selectedSize
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1004264718, changed, -1,
                            "com.example.home.ui.screens.AppDockSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDockSettingsScreen.kt:177)")
                    }
                    val companion = Modifier
                    // This branch emits a single column node, closed by the one endNode at the
                    // end.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(composer1).set(columnPolicy, companion1.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion1.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, companion1.SetCompositeKeyHash)
                    Updater.set_impl_2(composer1, modifier, companion1.SetModifier)
                    Text(StringResources_androidKt.stringResource(R.string.dock_color_title, composer, 0), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    Spacer(companion.height(Dp(12f)))
                    val modifier1 = companion.fillMaxWidth(1.0f)
                    val spacing = 10f
                    val horizontalSpacing = Arrangement.spacedBy(Dp(spacing))
                    // The same 10 dp gap is used between items on a line and between wrapped
                    // lines.
                    val verticalSpacing = Arrangement.spacedBy(Dp(spacing))
                    // The content object carries settings and the state on to the FlowRow items.
                    // This branch forwards selectedSize without reading it.
                    val content = ComposeScreenLambda(0)
                    content.settings = settings
                    content.state = selectedSize
                    // rememberComposableLambda keeps one composable lambda instance under its key
                    // across recompositions and points it at the current content object, so
                    // FlowRow does not get a new content lambda on every pass.
                    FlowRow(modifier = modifier1, horizontalArrangement = horizontalSpacing, verticalArrangement = verticalSpacing,
                        content = ComposableLambdaKt.rememberComposableLambda(-1067445997, true, content, composer, 54))
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Max dock apps section: title, description and one option per count
                val settings = this.settings
                val selectedSize = this.selectedSize
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1827064561, changed, -1,
                            "com.example.home.ui.screens.AppDockSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDockSettingsScreen.kt:231)")
                    }
                    val companion = Modifier
                    val verticalArrangement = Arrangement.Top
                    val companion1 = Alignment
                    val columnPolicy = columnMeasurePolicy(verticalArrangement, companion1.Start)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val companion2 = ComposeUiNode.Companion
                    val constructor = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(composer1).set(columnPolicy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
                    Updater.set_impl_2(composer1, modifier, companion2.SetModifier)
                    val s = StringResources_androidKt.stringResource(R.string.dock_max_apps_title, composer, 0)
                    val companion3 = Color.Companion
                    Text(s, color = companion3.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    val s1 = StringResources_androidKt.stringResource(R.string.dock_max_apps_description,
                        composer, 0)
                    val l = companion3.Gray.copy(alpha = 0.7f)
                    val sp = 13.sp
                    Text(s1, modifier = companion.padding(top = Dp(4f)), color = l, fontSize = sp)
                    Spacer(companion.height(Dp(12f)))
                    val modifier1 = companion.fillMaxWidth(1.0f)
                    // Options sit in a full-width row, top-aligned, with 10 dp between neighbors.
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(10f)), companion1.Top)
                    val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier2 = composer.materializeModifier(modifier1)
                    val constructor1 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(composer2).set(rowPolicy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
                    Updater.set_impl_2(composer2, modifier2, companion2.SetModifier)
                    // The loop runs inside its own replace group, so its remembered slots are
                    // grouped apart from the surrounding nodes. endReplaceGroup must close it
                    // before the row and column nodes end.
                    composer.startReplaceGroup(1307990309)
                    // The four fixed counts 2 through 5 each get one option and one remembered
                    // click holder.
                    for (count in listOf(2, 3, 4, 5)) {
                        // The stored value is read as a Number and truncated to Int. A stored 4
                        // selects only the third option, and a value outside 2..5 leaves none
                        // selected.
                        val selected = (selectedSize.value as Number).toInt() == count
                        // The non-short-circuit or makes both changed checks run on every pass, so
                        // each iteration reads and updates the same number of composer slots. With
                        // ||, a changed settings instance would skip recording the count.
                        val changedAny = composer.changedInstance(settings) or composer.changed(count)
                        var remembered = composer.rememberedValue()
                        // A new ComposeItemHolder is made only on first composition or when
                        // settings or this count changed. It is given settings and the count, and
                        // the cast below requires it to implement Function0<Unit>.
                        if (changedAny || remembered === Composer.Empty) {
                            val holder = ComposeItemHolder(0)
                            remembered = holder
                            holder.capsule = settings
                            holder.mode = count
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = remembered as Function0<Unit>
                        val companion4 = Modifier
                        if (!(1.0f > 0.0)) {
                            throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // Each option gets weight 1 with fill, so the four share the row width
                        // equally after the three 10 dp gaps, 30 dp in total.
                        MaxDockAppsOption(count, 0, composer, companion4.then(LayoutWeightElement(1.0f, true)), onClick, selected)
                    }
                    // Closes the open groups and nodes, then reports whether tracing is active
                    composer.endReplaceGroup()
                    composer.endNode()
                    // The previous endNode closes the options row and this one closes the outer
                    // column. Dropping either leaves the node tree unbalanced.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping, the four options and their remembered holders keep their last
                    // state, and the loop does not run.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Dock size section: title and one option per dock size
                val settings = this.settings
                val selectedSize = this.selectedSize
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-363426544, changed, -1,
                            "com.example.home.ui.screens.AppDockSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDockSettingsScreen.kt:262)")
                    }
                    val companion = Modifier
                    val verticalArrangement = Arrangement.Top
                    val companion1 = Alignment
                    val columnPolicy = columnMeasurePolicy(verticalArrangement, companion1.Start)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val companion2 = ComposeUiNode.Companion
                    val constructor = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(composer1).set(columnPolicy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer1).set(currentCompositionLocalMap, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer1).set(hashCode, companion2.SetCompositeKeyHash)
                    Updater.set_impl_2(composer1, modifier, companion2.SetModifier)
                    Text(StringResources_androidKt.stringResource(R.string.dock_size_title, composer, 0), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    Spacer(companion.height(Dp(12f)))
                    val modifier1 = companion.fillMaxWidth(1.0f)
                    // This matches the max-apps row: full width, 10 dp gaps and top alignment.
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(10f)), companion1.Top)
                    val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier2 = composer.materializeModifier(modifier1)
                    val constructor1 = companion2.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(composer2).set(rowPolicy, companion2.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer2).set(currentCompositionLocalMap1, companion2.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer2).set(hashCode1, companion2.SetCompositeKeyHash)
                    Updater.set_impl_2(composer2, modifier2, companion2.SetModifier)
                    // The per-entry loop is wrapped in its own replace group, closed before the
                    // two nodes end.
                    composer.startReplaceGroup(-885148520)
                    // One option is emitted per DockSize entry, in declaration order, so a new
                    // entry gets an option without changes here.
                    for (size in DockSize.entries) {
                        // The stored value is cast to DockSize and compared with each entry, so
                        // only the matching entry is selected. A non-DockSize value throws.
                        val selected = (selectedSize.value as DockSize) == size
                        // The entry's ordinal is the per-option key in the change check, beside
                        // the settings instance. Non-short-circuit or keeps both slot checks
                        // running on every pass.
                        val changedAny = composer.changedInstance(settings) or composer.changed(size.ordinal)
                        var remembered = composer.rememberedValue()
                        // A new ActionInvoker2 holding settings and this size is made only on
                        // first composition or after a change. The cast below requires it to
                        // implement Function0<Unit>.
                        if (changedAny || remembered === Composer.Empty) {
                            val invoker = ActionInvoker2(0)
                            remembered = invoker
                            invoker.something = settings
                            invoker.size = size
                            composer.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = remembered as Function0<Unit>
                        val companion3 = Modifier
                        if (!(1.0f > 0.0)) {
                            throwIllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // Weight 1 with fill gives each size option an equal share of the row.
                        // With n entries, the row gives (n - 1) × 10 dp to gaps.
                        DockSizeOption(size, selected, onClick, companion3.then(LayoutWeightElement(1.0f, true)), composer, 0)
                    }
                    // Closes the open groups and nodes, then reports whether tracing is active
                    composer.endReplaceGroup()
                    composer.endNode()
                    // Closes the outer column after the previous endNode closed the options row.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping, the size options and their remembered invokers are left as
                    // last composed.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
