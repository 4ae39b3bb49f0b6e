/*
 * Modifier node that draws an indicator around its content, either a ring traced along the shape's
 * outline or a stroked border pushed outward from it. setActive updates the shared isActive state,
 * can fire a haptic tick, records a start frame count and launches spring and focus coroutines.
 * draw reads fillAnimation, trimAnimation and composition locals to decide what to paint, so the
 * indicator can fade out after it turns inactive. measure passes constraints straight through and
 * records the larger side. The lifecycle callbacks launch focus-animation coroutines and clear
 * state on detach.
 */
package app.refresh.indicator

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import app.animation2.AnimateStateCoroutine
import app.ui2.EffectCoroutine
import app.dranenor.TourAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.nodes.scaleAndOffset
import app.state.InteractionEmitter
import theme.LocalAnimatedState
import app.ixtelor.theme.LocalAnimatorScale
import theme.LocalHaptics
import theme.LocalTitleStyle
import theme.LocalVisibilityController

class RingIndicatorNode : Modifier.Node(), LayoutModifierNode, DrawModifierNode, CompositionLocalConsumerModifierNode {

    /**
     * Outline source for both the ring path and the border path; it must be set before the first
     * draw.
     */
    lateinit var shape: Shape
    lateinit var animationSpec: InteractionEmitter
    var wasActive = false
    lateinit var fillAnimation: AnimatedValueScope
    lateinit var trimAnimation: AnimatedValueScope
    lateinit var rotationAnimation: AnimatedValueScope
    var animationJob: Job? = null
    lateinit var isActive: MutableState<Boolean>
    lateinit var indicatorState: MutableState<BorderStyle>
    /**
     * Controls updateProgress, which animates toward 1 when this is positive and toward 0
     * otherwise; onDetach resets it to 0.
     */
    var delayMillis = 0
    var attachJob: Job? = null
    /**
     * Holds the controller's change count taken at activation, or -1; it is passed to glideScale
     * and scaleFactor in draw.
     */
    var startFrameTime = 0
    var indicatorSize = 0

    /**
     * Cache for the ring path, keyed on size, layout direction and density; draw rebuilds it when
     * any of the three changes.
     */
    var cachedPath: Path? = null;
    var cachedPathSize = Size.Zero;
    var cachedLayoutDirection: LayoutDirection? = null;
    var cachedDensity = 0f

    var animationFrameJob: TourAction? = null

    fun setActive(active: Boolean) {
        val activeCapture = isActive
        // True only on an inactive-to-active change, so calling with true again skips the haptic
        // check.
        val wasInactive = active && !activeCapture.value
        activeCapture.value = active

        if (wasInactive) {
            val context = currentValueOf(LocalView)
            val pendingTick = VibrationHaptics.pendingTick
            // The tick fires only if the pending mark is at most 250 ms old; for example, a mark
            // at 1000 with a clock at 1200 is 200 ms old, so it fires.
            if (VibrationHaptics.clock() - pendingTick.timestamp <= 250L) {
                // Move the mark far into the past so the tick fires only once.
                pendingTick.timestamp = -4611686018427387904L
                VibrationHaptics.tick(context)
            }
        }

        if (active) {
            val controller = currentValueOf(LocalVisibilityController)
            val frameTime = SystemClock.uptimeMillis()
            // For example, lastTime 1000 and uptime 1050 differ by 50, which is under 64, so this
            // becomes -1; at 1064 it takes the current changeCount.
            startFrameTime =
                if ((frameTime - controller.lastTime) >= 64) controller.changeCount.intValue else -1
        }

        // The previous focus job is cancelled first, so at most one runs; a new one starts only
        // for an active float style.
        animationJob?.cancel()
        animationJob = null
        if (active && isFloatStyle(indicatorState.value)) {
            animationJob = coroutineScope.launch { FocusAnimationJob(2, this@RingIndicatorNode).run() }
        }
        val motion = currentValueOf(LocalAnimatorScale)
        val spec = if (active) motion.pressSpring else motion.releaseSpring
        // The press or release spring from LocalAnimatorScale is chosen by the new state, and this
        // effect is launched on every call.
        coroutineScope.launch(block = EffectCoroutine(this, active, spec, null, 11))
    }

    /**
     * Content is drawn first and indicators go on top. Both the ring and the border stay drawn
     * while fillAnimation is above 0 after deactivation, so they can fade out.
     */
    override fun ContentDrawScope.draw() {
        val activeCapture = isActive
        drawContent()

        val fillValue = (fillAnimation.value() as Number).toFloat()
        val indicatorStateCapture = indicatorState
        val indicatorStyle = indicatorStateCapture.value
        if (indicatorStyle == BorderStyle.Ring && (activeCapture.value || fillValue > 0f)) {
            val animatedValue = currentValueOf(LocalAnimatedState).value
            val focusAlpha = (animatedValue as Number).toFloat()
            if (!(focusAlpha <= 0f)) {
                val colorScheme = currentValueOf(LocalTitleStyle)
                val controller = currentValueOf(LocalVisibilityController)
                val startTime = startFrameTime

                val glideScale = controller.glideScale(focusAlpha, startTime)
                // Ring alpha is the controller's scale factor times fillValue, so the ring fades
                // along with the fill animation.
                val scale = controller.scaleFactor(focusAlpha, startTime) * fillValue

                var cachedPath = cachedPath
                val size = size
                if (cachedPath == null || cachedPathSize != size || cachedLayoutDirection != layoutDirection || cachedDensity != density) {
                    val path = Path()
                    val outline = shape.createOutline(size, layoutDirection, this@draw)
                    when (outline) {
                        is Outline.Rectangle -> path.addRect(outline.rect)
                        is Outline.Rounded -> path.addRoundRect(outline.roundRect)
                        is Outline.Generic -> path.addPath(outline.path)
                    }
                    cachedPath = path
                    // The local variable has the same name as the field, so the new path is
                    // written back to the field explicitly.
                    this@RingIndicatorNode.cachedPath = cachedPath
                    cachedPathSize = size
                    cachedLayoutDirection = layoutDirection
                    cachedDensity = density
                }
                drawRing(
                    path = cachedPath,
                    progress = getProgressFraction(),
                    color = colorScheme.ringColor,
                    trackColor = colorScheme.ringTrackColor,
                    alpha = scale,
                    glideScale = glideScale
                )
            }
        }

        if (activeCapture.value || fillValue > 0f) {
            val borderMode = indicatorStateCapture.value
            val hapticsValue = currentValueOf(LocalHaptics).value
            // Only the three border styles reach the stroke below, and Border is also skipped when
            // LocalHaptics holds true.
            when (borderMode) {
                BorderStyle.ScaleBorder, BorderStyle.FloatBorder, BorderStyle.Border -> {
                    if (hapticsValue as Boolean && borderMode == BorderStyle.Border) return
                } else -> return
            }

            val animatedValue = currentValueOf(LocalAnimatedState).value
            val alpha = (animatedValue as Number).toFloat() * fillValue
            if (alpha <= 0f) return

            // Pushing the outline out by the offset plus half the stroke width puts the stroke's
            // inner edge at borderStrokeOffset from the shape; for example, an offset of 2 px and
            // a width of 4 px gives 4 px.
            val inflateAmount = borderStrokeOffset.toPx() + borderStrokeWidth.toPx() / 2f
            // Unlike the ring path, the border path is not cached and is rebuilt on every draw.
            val path = Path()
            val size = size
            val outline = shape.createOutline(size, layoutDirection, this@draw)
            when (outline) {
                is Outline.Rectangle -> path.addRect(outline.rect.inflate(inflateAmount))
                is Outline.Rounded -> {
                    val roundRect = outline.roundRect
                    path.addRoundRect(
                        RoundRect(
                        left = roundRect.left - inflateAmount,
                        top = roundRect.top - inflateAmount,
                        right = roundRect.right + inflateAmount,
                        bottom = roundRect.bottom + inflateAmount,
                        topLeftCornerRadius = inflateCornerRadius(inflateAmount, roundRect.topLeftCornerRadius),
                        topRightCornerRadius = inflateCornerRadius(inflateAmount, roundRect.topRightCornerRadius),
                        bottomRightCornerRadius = inflateCornerRadius(inflateAmount, roundRect.bottomRightCornerRadius),
                        bottomLeftCornerRadius = inflateCornerRadius(inflateAmount, roundRect.bottomLeftCornerRadius), ))
                }
                is Outline.Generic -> path.addRect(outline.bounds.inflate(inflateAmount))
            }

            val colorScheme = currentValueOf(LocalTitleStyle)
            drawPath(path, colorScheme.ringColor, alpha, Stroke(width = borderStrokeWidth.toPx()))
        }
    }

    fun updateProgress() {
        val motion = currentValueOf(LocalAnimatorScale)
        val spec = motion.tileSpring
        val target = if (delayMillis > 0) 1f else 0f
        coroutineScope.launch(block = AnimateStateCoroutine(this, target, spec, null, 3))
    }

    /**
     * Maps the trim value through scaleAndOffset using pressScale, then caps the result at 1;
     * there is no lower bound.
     */
    fun getProgressFraction(): Float {
        val scale = currentValueOf(LocalAnimatorScale).pressScale
        val value = (trimAnimation.value() as Number).toFloat()
        val progress = scaleAndOffset(scale, 1f, value, 1f)

        if (progress > 1f) {
            return 1f
        }
        return progress
    }

    /**
     * Node updates do not trigger a redraw here; redraws come from the state values that draw
     * reads, such as isActive and the animations.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun MeasureScope.measure(
        measurable: Measurable, constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Records the larger placed side; for example, 120 by 80 gives 120.
        indicatorSize = Math.max(placeable.width, placeable.height)
        return layout(placeable.width, placeable.height,
            placementBlock = TourAction(26).apply {
                arg1 = placeable
                arg2 = this@RingIndicatorNode
            }
        )
    }

    override fun onAttach() {
        // Any earlier attach job is cancelled so that a reattach does not leave two running.
        attachJob?.cancel()
        attachJob = coroutineScope.launch { FocusAnimationJob(0, this@RingIndicatorNode).run() }
    }

    /**
     * Clears the job references without cancelling them, since the node's coroutineScope is
     * cancelled on detach, and resets the active state and the delay.
     */
    override fun onDetach() {
        attachJob = null
        animationJob = null
        isActive.value = false
        delayMillis = 0
    }

    override fun onReset() {
        coroutineScope.launch { FocusAnimationJob(1, this@RingIndicatorNode).run() }
    }
}
