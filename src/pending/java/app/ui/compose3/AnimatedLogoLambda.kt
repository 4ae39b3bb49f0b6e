/*
 * Draws a logo inside a BoxWithConstraints. invoke reads the captured fields, turns the box's
 * maximum size into pixels and works out where the logo sits, then wraps AnimatedLogoContent in an
 * AnimatedVisibility with enter and exit transitions. The logo is centred and shifted vertically
 * by a share of size, placed by the caller's alignment, or moved by the offset states when
 * offsetsEnabled is set. When visible is set, a remembered DragGestureHandler is attached through
 * pointerInput and shares pressedState and the offset states with the caller. density must be set
 * before composition, and the offset states must be set when offsetsEnabled is true.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.setup.PlayerState
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Every captured value is a mutable field with an empty default. invoke copies them into locals
 * once per call, so a field written during a call is only seen on the next call.
 */
class AnimatedLogoLambda(var density: Density? = null, var size: Float? = null, var offsetsEnabled:Boolean = false,
                         var dragged:Boolean = false, var alignment: Alignment? = null, var animateIn:Boolean = false,
                         var animateOut:Boolean = false, var visible:Boolean = false, var animationSpec: Function2<*, *, *>? = null,
                         var offsetXState: MutableFloatState? = null, var offsetYState:MutableFloatState? = null,
                         var pressedState:MutableState<Boolean>? = null, var imageSource: PlayerState? = null, var rotation:Float = 0f,
                         var label:String? = null, var enabled:Boolean = false, var scaleX:Float = 0f,
                         var scaleY:Float = 0f, var clipped:Boolean = false, var onClick:(() -> Unit)? = null): (BoxWithConstraintsScope, Composer, Int) -> Any {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changedFlags: Int): Any {
        val density = this.density
        val size = this.size
        val offsetsEnabled = this.offsetsEnabled
        val dragged = this.dragged
        val alignment = this.alignment
        val animateIn = this.animateIn
        val animateOut = this.animateOut
        val visible = this.visible
        val animationSpec = this.animationSpec
        val offsetXState = this.offsetXState
        val offsetYState = this.offsetYState
        val pressedState = this.pressedState
        val imageSource = this.imageSource
        val rotation = this.rotation
        val label = this.label
        val enabled = this.enabled
        val scaleX = this.scaleX
        val scaleY = this.scaleY
        val clipped = this.clipped
        val onClick = this.onClick

        var changed = changedFlags
        // When bits 1–2 carry no change state for scope, the composer is asked: 4 marks scope as
        // changed and 2 as unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when the masked flags equal 18. For example, changed = 2 or 16
        // (scope unchanged, bit 0 clear) skips, while changed = 4 gives 4 != 18 and runs.
        val shouldExecute = composer.shouldExecute((changed and 0x13) != 18, changed and 1)
        if (shouldExecute) {
            if (isTraceInProgress()) {
                traceEventStart(520136536, changed, -1,
                    "com.example.home.esde.ui.AnimatedLogo.<anonymous> (ESDEWallpaperContainer.kt:443)")
            }
            // The scope's maximum size, in Dp, is turned into pixels with density. An unbounded
            // side is Dp.Infinity and so an infinite pixel value.
            val maxHeightPx = with(density!!) { scope.maxHeight.toPx() }
            val maxWidthPx = with(density) { scope.maxWidth.toPx() }

            // If screen size is provided, calculate Y offset based on screen percentage
            // otherwise use default alignment
            val screenBasedOffset: Dp
            // Example: size = 2000 and maxHeightPx = 1000. Center or any other alignment,
            // including null, gives anchor 1000 and an offset of 500 px. TopCenter gives 500 and 0
            // px, and BottomCenter gives 1500 and 1000 px, each converted to Dp and measured from
            // the box's vertical middle.
            if (size != null && !offsetsEnabled && !dragged) {
                var anchor = size / 2.0f
                if (alignment == Alignment.TopCenter) {
                    anchor = size * 0.25f
                } else if (alignment != Alignment.Center && alignment == Alignment.BottomCenter) {
                    anchor = size * 0.75f
                }
                screenBasedOffset = with(density) { (anchor - maxHeightPx / 2.0f).toDp() }
            } else {
                screenBasedOffset = Dp(0f)
            }
            // && binds before ||, so Center is used whenever offsets are on, or when size is known
            // and no drag happened. Otherwise alignment is used and must be non-null, or the !!
            // below throws.
            val effectiveAlignment = if (size != null && !dragged || offsetsEnabled) Alignment.Center else alignment

            val xOffset = if (offsetsEnabled) {
                with(density) { offsetXState!!.floatValue.toDp() }
            } else {
                Dp(0f)
            }
            // With offsets enabled, both axes follow the pixel values held in the offset states;
            // otherwise x stays 0 and y takes the screen-based offset.
            val yOffset = if (offsetsEnabled) with(density) { offsetYState!!.floatValue.toDp() } else screenBasedOffset
            // animateIn set to true hides the content, so AnimatedVisibility plays exit when the
            // flag turns on and enter when it turns off.
            val isShown = !animateIn

            // Both transitions are chosen by animateOut. When it is false they use 0 ms tweens, so
            // showing and hiding switch at once.
            val enter = if (animateOut) {
                val fade = fadeIn(animationSpec = tween(400))
                val spring = spring<Float>(dampingRatio = 0.5f, stiffness = 200.0f)
                fade.plus(scaleIn(spring, 0.8f, TransformOrigin.Center))
            } else {
                fadeIn(animationSpec = tween(0))
            }

            val exit = if (animateOut) {
                val fade = fadeOut(animationSpec = tween(300))
                val tween = tween<Float>(300)
                fade.plus(scaleOut(tween, 0.6f, TransformOrigin.Center))
            } else {
                fadeOut(animationSpec = tween(0))
            }

            var modifier: Modifier = Modifier
            val offsetModifier = scopeImpl.a.align(modifier, effectiveAlignment!!).offset(xOffset, yOffset)
            if (visible) {
                // Distinct replace-group keys for the two branches keep the composer's slots
                // aligned when visible flips.
                composer.startReplaceGroup(-852112732)
                // The handler is rebuilt only on first composition or when animationSpec or either
                // pixel bound changes. pressedState and the offset states are copied in at
                // creation and are not keys.
                val handlerChanged = composer.changed(animationSpec) or composer.changed(maxWidthPx) or
                        composer.changed(maxHeightPx)
                var handler = composer.rememberedValue()
                if (handlerChanged || handler === Composer.Empty) {
                    val dragHandler = DragGestureHandler()
                    handler = dragHandler
                    dragHandler.pressedState = pressedState
                    dragHandler.dragCallback = animationSpec
                    dragHandler.offsetXState = offsetXState
                    dragHandler.offsetYState = offsetYState
                    dragHandler.maxWidth = maxWidthPx
                    dragHandler.maxHeight = maxHeightPx
                    composer.updateRememberedValue(handler)
                }
                // The handler is both the key and the block, so a newly built handler restarts
                // pointer-input handling.
                modifier = modifier.pointerInput(handler, handler as PointerInputEventHandler)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1635122528)
                composer.endReplaceGroup()
            }
            // Pointer input is placed after the alignment and offset modifiers in the chain.
            val modifier2 = offsetModifier.then(modifier)
            // The fields are forwarded one by one to AnimatedLogoContent, which becomes the
            // AnimatedVisibility content.
            val content1 = AnimatedLogoContent()
            content1.layoutData = imageSource
            content1.bounceDistance = rotation
            content1.title = label
            content1.animate = enabled
            content1.offsetX = scaleX
            content1.offsetY = scaleY
            content1.visible = clipped
            content1.enabledFlag = offsetsEnabled
            content1.onFinished = onClick

            // rememberComposableLambda keeps content1 under a fixed key across recompositions.
            AnimatedVisibility(visible = isShown, modifier = modifier2, enter = enter, exit = exit,
                content = rememberComposableLambda(-1745829840, true, content1, composer, 54))
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return Unit
        }
        // Skipping leaves the content emitted earlier unchanged.
        composer.skipToGroupEnd()
        return Unit
    }
}
