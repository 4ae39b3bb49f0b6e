/*
 * Bundles seven branches behind one three-argument function object: an integer kind picks the
 * branch, and two mutable fields, captured and extra, carry the values that branch reads. Kinds 0
 * to 4 are composable bodies that take a scope or an ignored first argument, a Composer and a
 * change bitmask, run or skip their group through shouldExecute, and bracket their work with trace
 * events. Kind 0 builds a row with a width label and decrease and increase buttons over an integer
 * state, while kinds 1 to 4 forward to an item function, two sketch rows, an app item or a label
 * text. Kind 5 and the fallback are layout measure blocks that return a layout result. Callers
 * must set captured and extra before invoking, because each branch casts captured to the type it
 * expects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.Composer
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
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.esde2.AppUtils
import app.feed.ThemeColors
import app.folder.appItem
import app.ixtelor.theme.ColorScheme
import app.cysalin.CysaLinBlock
import app.cysalin.TransitionSpec
import app.launcher.model2.AppInfo
import app.settings2.ComposeLambda
import app.settings2.sketchRow
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography

/**
 * The branch is fixed at construction by kind, and any value other than 0 through 5 falls through
 * to the cell-centering layout branch.
 */
class ComposeLambda4(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Holds the one object a branch captures, such as the width state, a theme, an app entry or a
     * lookup function; it is cast without a check, so a type that does not match the kind fails
     * with ClassCastException on invoke.
     */
    @JvmField var captured: Any? = null
    /**
     * Integer companion to captured, read as the grid size, the item function's integer argument,
     * a column index, a visual index, a count, extra width or a cell count depending on kind; it
     * stays 0 if never set.
     */
    @JvmField var extra = 0

    /**
     * The three arguments change meaning by kind: composable branches read a Composer from p2 and
     * the change mask from p3, while kind 5 and the fallback read a MeasureScope, Measurable and
     * Constraints; composable branches return Unit, and layout branches return the layout result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val width = captured as MutableState<Int>
                val gridSize = extra
                val composer = p2 as Composer
                val changed = p3 as Int
                // The masked value equals 16 only when bit 4 is set and bit 0 is clear; only then
                // does shouldExecute receive false, and it may then skip the whole body to the
                // group end in the else branch.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-308137839, changed, -1,
                            "com.example.home.ui.screens.WidgetResizeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WidgetResizeScreen.kt:191)")
                    }
                    // Outer row: width label and the buttons
                    val rowModifier = Modifier.fillMaxWidth(1.0f).padding(Dp(16f))
                    // Spreads the label and the button row to opposite ends of the padded
                    // full-width row and centers them vertically.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Emitting a node needs an applier, so a missing one is reported before any
                    // node is started.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // A fresh node is created only while the composer is inserting new content; on
                    // recomposition the node already at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater<ComposeUiNode>(composer)
                    // These four setters configure the row node just opened, and the label and
                    // inner row emitted next become its children until the matching endNode.
                    rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    rowUpdater.set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    rowUpdater.set(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    rowUpdater.set(rowMaterialized, ComposeUiNode.SetModifier)

                    // For example, a width state holding 3 gives the label "Width: 3".
                    val label = "Width: " + width.value
                    if (isTraceInProgress()) {
                        traceEventStart(-942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
                    }
                    // Reads the current Material typography from the composition inside its own
                    // trace section, so the label uses the theme's titleMedium style.
                    val typography = composer.consume(LocalTypography) as Typography
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val labelStyle = typography.titleMedium
                    Text(label, color = Color.White, style = labelStyle)

                    // Row with the two buttons
                    val spacing = 8f
                    // The inner row keeps the two buttons 8 dp apart and top-aligned, and is
                    // itself one child of the outer row.
                    val buttonsPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Top)
                    val buttonsKeyHash = composer.compositeKeyHashCode.hashCode()
                    val buttonsLocals = composer.currentCompositionLocalMap
                    val buttonsMaterialized = composer.materializeModifier(Modifier)
                    val buttonsConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(buttonsConstructor)
                    } else {
                        composer.useNode()
                    }
                    val buttonsUpdater = Updater<ComposeUiNode>(composer)
                    buttonsUpdater.set(buttonsPolicy, ComposeUiNode.SetMeasurePolicy)
                    buttonsUpdater.set(buttonsLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    buttonsUpdater.set(buttonsKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    buttonsUpdater.set(buttonsMaterialized, ComposeUiNode.SetModifier)

                    // Decrease button, enabled while the width is above 1
                    val canDecrease = width.value > 1
                    val defaultPadding: PaddingValues = ButtonDefaults.ContentPadding
                    val decreaseColors = ButtonDefaults.buttonColors(containerColor = ThemeColors.accent(composer))
                    val decreaseShape = RoundedCornerShape(Dp(spacing))
                    // Both buttons share this fixed 48 dp width and the 8 dp corner radius.
                    val buttonSize = 48f
                    val decreaseModifier = Modifier.width(Dp(buttonSize))
                    // The remembered slot holds Composer.Empty only on the first composition; the
                    // decrease action is built then with the width state object and reused
                    // afterwards.
                    var onDecrease = composer.rememberedValue()
                    if (onDecrease === Composer.Empty) {
                        val action = ActionLambda(27)
                        onDecrease = action
                        action.captured = width
                        composer.updateRememberedValue(onDecrease)
                    }
                    // With a grid size of 4, a width of 1 disables this button, and widths 2 to 4
                    // enable it.
                    Button(onClick = onDecrease as () -> Unit, modifier = decreaseModifier, enabled = canDecrease, shape = decreaseShape, colors = decreaseColors, content = ComposableLambdaHolder3.firstLambda)

                    // Increase button, enabled while the width is below the grid size
                    val maxWidth = width.value >= gridSize
                    val increaseColors = ButtonDefaults.buttonColors(containerColor = ThemeColors.accent(composer))
                    val increaseShape = RoundedCornerShape(Dp(spacing))
                    val increaseModifier = Modifier.width(Dp(buttonSize))
                    // changed is called before rememberedValue on every pass, which keeps the
                    // order of slot reads the same across compositions.
                    val gridSizeChanged = composer.changed(gridSize)
                    var onIncrease = composer.rememberedValue()
                    // The increase action stores the grid size in its own field, so it is rebuilt
                    // whenever gridSize differs from the last composition; a reused action would
                    // keep the old limit.
                    if (gridSizeChanged || onIncrease === Composer.Empty) {
                        val action = BoundedActionLambda(0)
                        onIncrease = action
                        action.extra = gridSize
                        action.captured = width
                        composer.updateRememberedValue(onIncrease)
                    }
                    Button(onClick = onIncrease as () -> Unit, modifier = increaseModifier, enabled = !maxWidth, shape = increaseShape, colors = increaseColors, content = ComposableLambdaHolder3.secondLambda)

                    // Close the inner and the outer row
                    composer.endNode()
                    // The first endNode closes the inner button row and this one closes the outer
                    // row, matching the two startReusableNode calls in reverse order.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the row, label and buttons emitted earlier unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The captured item function receives the lazy item scope, the integer from extra,
                // the composer and the scope's change bits.
                val itemCount = captured as Function4<Any?, Int, Composer, Int, Any?>
                val scope = extra
                val itemScope = p1 as LazyItemScope
                val comp = p2 as Composer
                var changed = p3 as Int
                // When the caller gives no change info for the scope (bits 1 and 2 both clear), it
                // is filled in here: 2 if the composer reports the scope unchanged, and 4
                // otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (!comp.changed(itemScope)) 2 else 4
                }
                // The masked value equals 18 only when the scope bits are 2, bit 4 is set and bit
                // 0 is clear; only then does shouldExecute receive false.
                if (comp.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1588696110, changed, -1,
                            "androidx.compose.foundation.lazy.LazyListIntervalContent.stickyHeader.<anonymous> (LazyListIntervalContent.kt:70)")
                    }
                    // Masking with 14 forwards just the bits for the scope parameter, so the item
                    // function can decide to skip based on whether the scope changed.
                    itemCount.invoke(itemScope, scope, comp, changed and 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val colIndex = extra
                val theme = captured as ColorScheme
                val scope = p1 as ColumnScope
                val comp = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!comp.changed(scope)) 2 else 4
                }
                if (comp.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-822502560, changed, -1,
                            "com.example.calvivio.settings.GridSketch.<anonymous> (JarnThemeSketch.kt:153)")
                    }
                    // Emits exactly two sketch rows, and each row's content lambda receives the
                    // theme, the column index and the row index 0 or 1.
                    for (globalIndex in 0 until 2) {
                        // Two full-width rows sharing the height equally
                        val weighted = with(scope) { Modifier.fillMaxWidth(1.0f).weight(1.0f) }
                        val render = ComposeLambda(0).apply {
                            captured = theme
                            extra = colIndex
                            index = globalIndex
                        }
                        // The row content goes through rememberComposableLambda under a fixed key,
                        // so later compositions update the remembered lambda rather than give it a
                        // new identity.
                        sketchRow(weighted, rememberComposableLambda(466883530, true, render, comp, 54), comp, 48)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    comp.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val info = captured as AppInfo
                val visualIndex = extra
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-916948831, changed, -1,
                            "com.example.home.ui.components.appsandwidgets.renderAppItems.<anonymous>.<anonymous> (AppsAndWidgetsRenderers.kt:30)")
                    }
                    // Draws the captured app entry at its visual index, with null as the third
                    // argument.
                    appItem(info, visualIndex, null, composer, 8)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val size = captured as String?
                val gridCount = extra
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-669272528, changed, -1,
                            "com.example.home.esde.ui.HiddenModeHeader.<anonymous>.<anonymous> (RomResultsGrid.kt:397)")
                    }
                    // For a size of null and a count of 5 the text reads "Unhide All (5)"; for a
                    // size of "3" and the same count it reads "Unhide All (3) (5)".
                    Text("Unhide All" + (if (size != null) " (" + size + ")" else "") + " (" + gridCount + ")", color = Color.Red.copy(alpha = 0.7f), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val progress = extra
                val layout = captured as TransitionSpec
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints

                // The child is measured with its minimum width relaxed to 0, so it reports its
                // natural width instead of being stretched to the incoming minimum.
                val placeable = measurable.measure(constraints.copy(minWidth = 0))
                // For example, a natural width of 100, extra 20 and an interpolator value of 0.5
                // give 120 times 0.5, which rounds to 60.
                val baseWidth = (placeable.width + progress).toFloat()
                val scaled = (layout.interpolator.state.floatValue * baseWidth).roundToInt()
                // The scaled width is then forced into the incoming bounds: with minWidth 80 and
                // maxWidth 200, the 60 above becomes 80, while the height is taken from the child
                // unchanged.
                val clamped = scaled.coerceIn(constraints.minWidth, constraints.maxWidth)
                val h = placeable.height

                val placement = c0.p_2(10)
                placement.c = placeable
                // Reports the clamped width and the child's height, and hands over the placement
                // block that holds the measured child.
                return scope.layout(clamped, h, placementBlock = placement)
            }
            else -> {
                val lookupX = captured as () -> Any?
                val requiredCount = extra
                val scaledW = p1 as MeasureScope
                val measure = p2 as Measurable
                val slotPos = p3 as Constraints

                // Constraints() leaves the child unbounded, so its width can exceed the slot; the
                // clamp below handles that case.
                val measuredChild = measure.measure(Constraints())
                val ix = slotPos.maxWidth.toFloat()
                // Centers the child on the cell center that AppUtils.cellCenterOffset computes
                // from the looked-up value, the slot width and requiredCount, by subtracting half
                // the child's width; the lookup runs on every measure pass.
                val pos = AppUtils.cellCenterOffset((lookupX() as Number).toFloat(), ix, requiredCount) - (measuredChild.width / 2.0f)
                val maxOffset = ix - measuredChild.width
                // The offset stays between 0 and the space left beside the child. For example, a
                // slot of 300, a child of 60 and a center of 290 give 260, which clamps to 240; a
                // 400-wide child makes the upper bound negative, so it is raised to 0 and the
                // offset becomes 0.
                val clamped = pos.coerceIn(0.0f, if (maxOffset < 0.0f) 0.0f else maxOffset)
                val h = measuredChild.height

                // The layout spans the full slot width at the child's height, and the block
                // receives the child and its clamped horizontal offset.
                return scaledW.layout(slotPos.maxWidth, h, placementBlock = CysaLinBlock(2).apply {
                    this.target = measuredChild
                    this.progress = clamped
                })
            }
        }
    }
}
