/*
 * Implements one reusable function object whose behaviour is chosen by the constructor's kind,
 * with amount, target and source holding captured values and the invoke argument supplying the
 * per-call receiver. The kinds cover sheet anchors and offsets, layout placement, drag-to-scroll
 * forwarding, animated text and glyph drawing, action binding, stick-driven theme editing and a
 * spring step. Callers must fill the three fields before invoking, because every branch casts them
 * and its argument to fixed types, and a mismatch throws ClassCastException. Any kind outside 0 to
 * 8 falls into the final placement branch.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.dranenor.DragEvent
import animation.DrawContextUtils
import animation.EasingCurves
import app.animation3.EditorFloatBox
import app.compose.lambdas.AnchorsHolder
import app.faq.ActionLambda
import app.input.ActionType
import app.input.KeyBindingTable
import app.input.StickState
import app.library5.StatePair
import app.themeeditor.Axis
import app.themeeditor.ThemeEditorState2
import app.themeeditor.ThemeSnapshot
import app.util3.AppUtils
import coroutines.CoroutineScope
import app.obsanix.ScrollSource
import gestures.SpringState
import brian.home.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sign
import modifier.ComposeModifierHolder
import scrolling.DefaultScrollSource
import settings.ui.IntroDimens
import settings.ui.ProgressIndicator
import sheet.SheetAnimation
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import tools.JarnUtils

/**
 * kind is fixed at construction, while the three fields below are mutable and are read again on
 * every invoke, so changing them between calls changes later results.
 */
class SwitchLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    // Values captured by the lambda; their meaning depends on kind.
    @JvmField var amount: Float = 0.0f
    @JvmField var target: Any? = null
    @JvmField var source: Any? = null

    /**
     * Returns an IntOffset for kind 0 and the updated ThemeEditorState2 for kind 7; every other
     * branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val topInset = amount
                val totalHeight = target as MutableState<Number>
                val lastKnownHeight = source as State<Number>
                val flingDecay = value as Density
                // The stored height is truncated to Int before the inset and a 48dp margin are
                // subtracted; for example, total 2000, inset 100 and density 2.5 give 2000 - 100 -
                // 120 = 1780, and a fraction of 0.5 gives y = 890.
                val height = totalHeight.value.toInt() - topInset - with(flingDecay) { 48.dp.toPx() }
                IntOffset(0, AppUtils.roundFloatToInt(height * lastKnownHeight.value.toFloat()))
            }
            1 -> {
                val headerOffsetPx = amount
                val boxSize = target as IntSize
                val sheetState = source as SheetState
                val anchorsHolder = value as AnchorsHolder
                // Hidden is always anchored at the full header offset, so the sheet can always be
                // hidden.
                anchorsHolder.anchors[SheetValue.Hidden] = headerOffsetPx
                // The half-way anchor is added only when the content is taller than half the
                // offset and the sheet does not skip the partial state; with offset 1000 and
                // height 600 it lands at 500.
                if (boxSize.height > headerOffsetPx / 2 && !sheetState.skipPartiallyExpanded) {
                    anchorsHolder.anchors[SheetValue.PartiallyExpanded] = headerOffsetPx / 2f
                }
                // A zero height is skipped, so a box that has not been measured gets no Expanded
                // anchor; with offset 1000 and height 600, Expanded is 400.
                if (boxSize.height != 0) {
                    // max clamps content taller than the offset to 0 rather than a negative
                    // anchor.
                    anchorsHolder.anchors[SheetValue.Expanded] = max(0f, headerOffsetPx - boxSize.height)
                }
                Unit
            }
            2 -> {
                val maxOffset = amount
                val placeable = target as Placeable
                val sheetAnimation = source as SheetAnimation
                val coordinates = value as Placeable.PlacementScope
                val offsetAnimation = sheetAnimation.offsetAnimation
                with(coordinates) {
                    // The x position follows the running offset animation when there is one and
                    // otherwise uses amount, and toInt truncates the value instead of rounding it;
                    // placeRelative mirrors x in right-to-left layouts.
                    placeable.placeRelative(
                        (if (offsetAnimation != null) (offsetAnimation.currentValue() as Number).toFloat() else maxOffset).toInt(),
                        0,
                    )
                }
                Unit
            }
            3 -> {
                val position = amount
                val movementAmount = target as Ref.FloatRef
                val touchSlop: ScrollSource = source as DefaultScrollSource
                val dragEvent = value as DragEvent
                // Clamps the drag value at the bound on the side that amount points to, with no
                // limit on the other side; with a bound of 300, a value of 350 becomes 300, and a
                // bound of 0 pins the position to 0.
                val scaledPosition = if (position > 0f) {
                    val current = (dragEvent.valueState.value as Number).toFloat()
                    if (current > position) position else current
                } else if (position < 0f) {
                    val current = (dragEvent.valueState.value as Number).toFloat()
                    if (current < position) position else current
                } else {
                    0f
                }
                // movementAmount keeps the total already forwarded, so only the change since the
                // previous call is offered to the scroll source.
                val axisMotion = scaledPosition - movementAmount.element
                val trimmedMotion = touchSlop.scrollBy(axisMotion)
                // The drag is cancelled when the scroll source consumed less than it was offered
                // or when the position was clamped.
                if (axisMotion != trimmedMotion || scaledPosition != (dragEvent.valueState.value as Number).toFloat()) {
                    dragEvent.cancel()
                }
                // The full offered motion is added, not the consumed part, so the running total
                // stays in line with the clamped drag position.
                movementAmount.element += axisMotion
                Unit
            }
            4 -> {
                val selectVerb = target as TextLayoutResult
                val selectObject = source as TextLayoutResult
                val sentenceProgress = amount
                val drawScope = value as DrawScope
                val animApi = ProgressIndicator.animationTime.floatValue

                // Centres the two texts side by side horizontally and the first text vertically.
                val x1 = (drawScope.size.width - selectVerb.size.width - selectObject.size.width) / 2f
                val y1 = (drawScope.size.height - selectVerb.size.height) / 2f

                val easing = EasingCurves.standard
                // Morph progress runs from animation time 1100 to 1600 before easing; at 1350 the
                // raw value is 0.5.
                val verbMorph = easing.transform(
                    ((animApi - 1100f) / 500f).coerceIn(0f, 1f),
                )
                val verbTarget = ProgressIndicator.targetBounds.value as Rect?
                val verbX = lerp(x1, verbTarget?.left ?: x1, verbMorph)
                val verbY = lerp(y1, verbTarget?.top ?: y1, verbMorph)
                // The first text scales from its natural size to amount as it moves toward the
                // target rectangle, and it stays in place when there is no target.
                val verbSize = lerp(1f, sentenceProgress, verbMorph)

                // Draw the first text moved and scaled toward the target bounds
                val drawCtx = drawScope.drawContext
                val baseSize = drawCtx.size
                // The canvas is saved before the transform; on an exception it is restored through
                // DrawContextUtils and the error is rethrown, otherwise it is restored and the
                // size is reset below.
                drawCtx.canvas.save()
                try {
                    with(drawCtx) {
                        transform.translate(verbX, verbY)
                        transform.scale(verbSize, verbSize, Offset.Zero)
                        drawScope.drawText(selectVerb)
                    }
                } catch (e: Throwable) {
                    DrawContextUtils.restoreCanvas(drawCtx, baseSize)
                    throw e
                }
                drawCtx.canvas.restore()
                drawCtx.size = baseSize

                // The second text animates over time 650 to 1050, earlier than the morph, and once
                // progress reaches 1 it is no longer drawn.
                val objProgress = easing.transform(
                    ((animApi - 650f) / 400f).coerceIn(0f, 1f),
                )
                if (objProgress < 1f) {
                    // The second text is anchored to the right edge of the first text's unmorphed
                    // position.
                    val objX = x1 + selectVerb.size.width
                    // The second text slides down by up to slideDistance while fading out as
                    // progress rises.
                    val objY = with(drawScope) { IntroDimens.slideDistance.toPx() } * objProgress + y1
                    drawScope.drawText(selectObject, topLeft = Offset(objX, objY), alpha = 1f - objProgress)
                }
                Unit
            }
            5 -> {
                val rotation = amount
                val glyph = target as ImageBitmap
                val headerTint = source as ColorFilter
                val drawContext = value as ContentDrawScope
                with(drawContext) {
                    // The content is drawn first so the glyph overlays it.
                    drawContent()
                }
                val canvas = drawContext.drawContext
                val sizeBackup = canvas.size
                canvas.canvas.save()
                try {
                    with(canvas) {
                        // The value held in rotation is used as a horizontal shift, and the turn
                        // itself is fixed at 45 degrees about the shifted origin; finally always
                        // restores the canvas.
                        transform.translate(rotation, 0f)
                        transform.rotate(45f, Offset.Zero)
                        drawContext.drawImage(glyph, colorFilter = headerTint)
                    }
                } finally {
                    DrawContextUtils.restoreCanvas(canvas, sizeBackup)
                }
                Unit
            }
            6 -> {
                val scope = target as CoroutineScope
                val haptics = source as ComposeModifierHolder
                val step = amount
                val canvas = value as KeyBindingTable
                val rightClick = ActionType.PrimaryAction
                val iconName = R.string.calvivio_utilities_scroll
                // Both bindings get fresh ActionLambda instances, of kinds 0 and 1, that share the
                // same scope, holder and amount.
                canvas.bind(rightClick, iconName, onTrigger = ActionLambda(0).also {
                    it.scope = scope
                    it.state = haptics
                    it.amount = step
                })
                canvas.bind(ActionType.SecondaryAction, onTrigger = ActionLambda(1).also {
                    it.scope = scope
                    it.state = haptics
                    it.amount = step
                })
                Unit
            }
            7 -> {
                // amount=dt, target=stick, source=snapshot, value=state
                val dt = amount
                val lifecycle = target as StickState
                val blendProgress = source as ThemeSnapshot
                var state = value as ThemeEditorState2
                val startState = state

                with(blendProgress) {
                    // Input is applied only while something is held; otherwise the state is
                    // returned unchanged.
                    if (state.held != null) {
                        // Step size per whole unit: 0.01 in snap mode, 0.0025 otherwise.
                        val holdDivisor = if (state.snap) 0.01f else 0.0025f
                        // dt is clamped to 0 to 0.1, so a long frame gap cannot cause a large
                        // jump.
                        val dtScaled = dt.coerceIn(0f, 0.1f)

                        // The accumulators live on the snapshot's palette, so fractional movement
                        // carries over between calls until it reaches a whole step.
                        palette.pendingX += lifecycle.leftStick.x * 0.5f * dtScaled
                        palette.pendingY += lifecycle.leftStick.y * 0.5f * dtScaled
                        palette.pendingWidth += lifecycle.rightStick.x * 0.3f * dtScaled
                        // Height is decreased by the stick's y, the opposite sign to the other
                        // three axes.
                        palette.pendingHeight -= lifecycle.rightStick.y * 0.3f * dtScaled

                        // Splits an accumulated value into whole steps and the remainder
                        fun drain(value: Float): Pair<Float, Int> {
                            val magnitude = sign(value) * 0.001f
                            // The sign-matched 0.001 nudge lets a value that lands a hair below a
                            // whole step still count; for 0.026 with step 0.01 the quotient is
                            // 2.601, and if the whole count is 2, the remainder 0.006 is kept.
                            val drain = AppUtils.truncateTowardZero((value / holdDivisor) + magnitude).toInt()
                            return value - (drain * holdDivisor) to drain
                        }

                        palette.pendingX = drain(palette.pendingX).let { (affected, log) ->
                            if (log != 0) {
                                // The state is updated in order X, Y, width, height, each step
                                // building on the previous result, and the count of whole steps is
                                // applied as one signed adjustment.
                                state = JarnUtils.adjustPosition(state, sign(log.toFloat()).toInt(), 0, abs(log))
                            }
                            affected
                        }
                        palette.pendingY = drain(palette.pendingY).let { (affected, log) ->
                            if (log != 0) {
                                state = JarnUtils.adjustPosition(state, 0, sign(log.toFloat()).toInt(), abs(log))
                            }
                            affected
                        }
                        palette.pendingWidth = drain(palette.pendingWidth).let { (affected, log) ->
                            if (log != 0) {
                                // The axis is switched to Width only for this adjustment and then
                                // set back to the axis the state had on entry, so the caller's
                                // selected axis is kept.
                                state = JarnUtils.adjustBrightness(
                                    state.copy(axis = Axis.Width),
                                    sign(log.toFloat()).toInt(),
                                    abs(log),
                                ).copy(axis = startState.axis)
                            }
                            affected
                        }
                        palette.pendingHeight = drain(palette.pendingHeight).let { (affected, log) ->
                            if (log != 0) {
                                // Height is handled the same way: the axis is switched temporarily
                                // and then restored.
                                state = JarnUtils.adjustBrightness(
                                    state.copy(axis = Axis.Height),
                                    sign(log.toFloat()).toInt(),
                                    abs(log),
                                ).copy(axis = startState.axis)
                            }
                            affected
                        }
                    }
                }
                state
            }
            8 -> {
                // amount=time scale, target=spring state, source=delta callback, value=frame time
                val dt = amount
                val stepDrift = target as SpringState
                @Suppress("UNCHECKED_CAST")
                val onDelta = source as (Any?) -> Any?
                val time = value as Long

                // Long.MIN_VALUE marks a first frame, so the first elapsed time is 0.
                if (stepDrift.lastFrameTime == Long.MIN_VALUE) {
                    stepDrift.lastFrameTime = time
                }

                val size = EditorFloatBox(stepDrift.offset)
                val zero = SpringState.zero
                // A time scale of 0 evaluates the spring at its full duration, which ends it at
                // once; otherwise the elapsed nanos are divided by the scale, so 16,000,000 with
                // scale 2 gives 8,000,000.
                val dur = if (dt == 0f) {
                    stepDrift.spec.durationNanos(EditorFloatBox(stepDrift.offset), zero, stepDrift.velocity)
                } else {
                    AppUtils.roundFloatToLong((time - stepDrift.lastFrameTime) / dt)
                }

                // The spec is evaluated from the current offset with SpringState.zero as the other
                // endpoint and the stored velocity.
                val prev = (stepDrift.spec.valueAt(dur, size, zero, stepDrift.velocity) as EditorFloatBox).value
                // Velocity is replaced before the frame time is stored, so the next call continues
                // from this frame.
                stepDrift.velocity = stepDrift.spec.velocityAt(dur, size, zero, stepDrift.velocity) as EditorFloatBox
                stepDrift.lastFrameTime = time

                // The movement since the last frame is reported as old offset minus new value, and
                // then the offset is overwritten.
                val diff = stepDrift.offset - prev
                stepDrift.offset = prev
                onDelta(diff)
                Unit
            }
            else -> {
                val scrimObjectSize = target as Placeable
                val iconSize = source as StatePair
                val sepDp = amount
                val velocity = value as Placeable.PlacementScope
                val textSize = iconSize.titleState.value as Offset
                with(velocity) {
                    // Places the element at the negated title offset times amount; Offset(10, 4)
                    // with amount 2 gives (-20, -8), and place does not mirror in right-to-left
                    // layouts, unlike kind 2.
                    scrimObjectSize.place(
                        AppUtils.roundFloatToInt(-textSize.x * sepDp),
                        AppUtils.roundFloatToInt(-textSize.y * sepDp),
                    )
                }
                Unit
            }
        }
    }
}
