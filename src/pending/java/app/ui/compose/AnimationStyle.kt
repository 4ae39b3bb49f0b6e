/*
 * Runs one of many small lambda bodies through a single Function1, picked by the integer kind
 * given at construction. On each call the body casts the shared captured value and the argument to
 * the types its branch expects, so captured must be set before invoke and must match the kind, or
 * a cast fails. The branches draw alignment guides and distance labels, set graphics-layer clip,
 * scale and alpha, start disposable effects and return DisposeAction objects, restyle text links,
 * place measured children, turn drag deltas into scroll, step a slider, and build strings for
 * collections that contain themselves. Several branches only forward to helper objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import android.graphics.Paint
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import app.alignment.AlignmentState
import app.animation.AnimatedValue
import app.checks.AssertHelper
import app.collections.CollectionSelf
import app.collections.MapSelf
import app.colorpicker.slider.OffsetHolder
import app.compose.lambdas.SliderState
import app.core.DisposeAction
import database.DatabaseHelper
import app.effects.PagerCallbacks
import app.effects.RegistryHolder
import app.effects.ScopeHolder
import app.index.IndexedProvider
import app.layout.LazyMeasureProvider
import app.layout.ListItemInfo
import app.layout.ScrollState
import app.lists.ComposableHost
import app.editor.DragState
import app.lists.ScrollProvider
import app.lists.SnapPosition
import app.model.CrashLog
import app.spacing.PaddingSpec
import app.stream.ClearedResult
import app.stream.StreamHolder
import app.stream.StreamResource
import app.feed.ThemeColors
import app.input2.ComponentHolder
import app.util.CoreUtils
import app.uwb.ConnectionManager
import app.uwb.TraceHelper
import components.DialogHolder
import components.KeyTarget
import app.ui.compose2.KeyedValue
import components.LayerScaling
import components.ProxyHolder
import ui.crashlogs.ComposeLambda
import coil.disk.DiskLruCache
import java.io.IOException

// One Function1 that runs one of several lambda bodies, chosen by [kind], over the value in [captured].
class AnimationStyle(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Holds the one value every branch reads. Only kinds 18 and 23 cast it as nullable, so for
     * every other kind a null here fails the cast.
     */
    var captured: Any? = null

    /**
     * The result type depends on the branch: Boolean for kinds 6 and 23, Float for 15 and 20,
     * String for 24 and 25, DisposeAction for 5, 11, 21 and 22, and Unit for the drawing and layer
     * branches.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val state = captured as AlignmentState
            val d = p as DrawScope
            // Guide type ordinal 0 draws a vertical line at x = position over the full height, and
            // ordinal 1 draws a horizontal line at y = position over the full width. Both are 3 px
            // wide and dashed 10 on, 10 off. Any other ordinal throws.
            state.guides.forEach { guide ->
                when (guide.type.ordinal) {
                    0 -> d.drawLine(
                        color = ThemeColors.guideLineColor,
                        start = Offset(guide.position, 0f),
                        end = Offset(guide.position, d.size.height),
                        strokeWidth = 3f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                    )
                    1 -> d.drawLine(
                        color = ThemeColors.guideLineColor,
                        start = Offset(0f, guide.position),
                        end = Offset(d.size.width, guide.position),
                        strokeWidth = 3f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Each distance gets a 2 px line, two end caps reaching 8 px to each side, and a label
            // centred on the midpoint. Guides are drawn first, so labels sit on top of them.
            state.distances.forEach { distance ->
                val lineColor = androidx.compose.ui.graphics.Color(0xFFFF9800) // Orange
                val textColor = Color.White
                // Draw distance line
                d.drawLine(
                    color = lineColor,
                    start = Offset(distance.startX, distance.startY),
                    end = Offset(distance.endX, distance.endY),
                    strokeWidth = 2f
                )
                // Draw perpendicular lines at ends
                if (distance.isHorizontal) {
                    // Horizontal measurement - draw vertical end caps
                    d.drawLine(
                        color = lineColor,
                        start = Offset(distance.startX, distance.startY - 8f),
                        end = Offset(distance.startX, distance.startY + 8f),
                        strokeWidth = 2f
                    )
                    d.drawLine(
                        color = lineColor,
                        start = Offset(distance.endX, distance.endY - 8f),
                        end = Offset(distance.endX, distance.endY + 8f),
                        strokeWidth = 2f
                    )
                } else {
                    // Vertical measurement - draw horizontal end caps
                    d.drawLine(
                        color = lineColor,
                        start = Offset(distance.startX - 8f, distance.startY),
                        end = Offset(distance.startX + 8f, distance.startY),
                        strokeWidth = 2f
                    )
                    d.drawLine(
                        color = lineColor,
                        start = Offset(distance.endX - 8f, distance.endY),
                        end = Offset(distance.endX + 8f, distance.endY),
                        strokeWidth = 2f
                    )
                }
                // Draw distance text
                val text = TraceHelper.withSuffix(distance.distance.toInt(), "dp")
                // The label centre is the plain average of the end points, so start (100, 50) and
                // end (300, 50) give (200, 50).
                val midX = (distance.startX + distance.endX) / 2
                val midY = (distance.startY + distance.endY) / 2
                // With CENTER alignment, the x given to drawText is the middle of the text, which
                // matches the box centred on midX. The black shadow keeps white text readable.
                val paint = androidx.compose.ui.graphics.Paint().asFrameworkPaint().apply {
                    color = textColor.toArgb()
                    textSize = 32f
                    textAlign = Paint.Align.CENTER
                    isFakeBoldText = true
                    setShadowLayer(4f, 0f, 0f, Color.Black.toArgb())
                }
                val textBounds = android.graphics.Rect()
                // The bounds are measured relative to the baseline, so top is negative. This lets
                // midY + top reach above the baseline drawn at midY.
                paint.getTextBounds(text, 0, text.length, textBounds)
                val bgPaint = Paint().apply {
                    color = androidx.compose.ui.graphics.Color(0xCC000000).toArgb()
                    style = Paint.Style.FILL
                }
                // The box is the text bounds plus 8 px on each side, with width() / 2 done in
                // integer division. For a 61 px wide text it spans midX - 38 to midX + 38.
                d.drawContext.canvas.nativeCanvas.drawRoundRect(
                    midX - textBounds.width() / 2 - 8f,
                    midY + textBounds.top - 8f,
                    midX + textBounds.width() / 2 + 8f,
                    midY + textBounds.bottom + 8f,
                    8f, 8f, bgPaint
                )
                d.drawContext.canvas.nativeCanvas.drawText(text, midX, midY, paint)
            }
        }
        1 -> {
            val shape = captured as Shape
            val g = p as GraphicsLayerScope
            // The shape only clips the layer's content because clip is true; without this line the
            // shape would not cut the content.
            g.clip = true
            g.shape = shape
        }
        // Kinds 2, 3 and 12 only cast their inputs and hand them to a static helper, whose result
        // becomes the result of invoke.
        2 -> SnapshotStateObserver.c(captured as SnapshotStateObserver, p)
        3 -> PlatformFontVariationSettings_androidKt.a(captured as Density, p as FontVariation.Setting?)
        4 -> {
            val heightAnim = captured as AnimatedValue<*, *>
            val g = p as GraphicsLayerScope
            // The animated value is read as a Number, so it works for any numeric animation type.
            val progress = (heightAnim.value as Number).toFloat()
            val width = LayerScaling.targetSize(g, progress)
            val height = LayerScaling.baseSize(g, progress)
            // scaleY is targetSize divided by baseSize, for example 50 / 100 = 0.5. A zero base
            // gives 1 instead of dividing by zero.
            g.scaleY = if (height == 0f) 1f else width / height
            g.transformOrigin = LayerScaling.transformOrigin
        }
        5 -> {
            val state = captured as DialogHolder
            val scope = p as DisposableEffectScope
            // The dialog is shown as soon as the effect starts. The returned action keeps the
            // holder as its target for the dispose step.
            state.show()
            DisposeAction(1).also { it.target = state }
        }
        6 -> {
            val key = captured as KeyTarget
            val pair = p as KeyedValue
            // Compares with ==, so the key type's equals decides the match.
            pair.key == key
        }
        7 -> {
            val animatedLinkStyle = captured as TextLinkStyles
            val range = p as AnnotatedString.Range<AnnotatedString.Annotation>
            val link = range.item
            // Only Url and Clickable annotations that have no styles of their own take the
            // captured styles. A link that already has styles, and any other annotation, comes
            // back unchanged. copy builds a new range and leaves the original untouched.
            when {
                link is LinkAnnotation.Url && link.styles == null -> range.copy(
                    item = link.copy(styles = animatedLinkStyle)
                )
                link is LinkAnnotation.Clickable && link.styles == null -> range.copy(
                    item = link.copy(styles = animatedLinkStyle)
                )
                else -> range
            }
        }
        // Kinds 8, 14 and 19 are index lookups that pass the argument through as a nullable Int.
        8 -> (captured as IndexedProvider).valueAt(p as Int?)
        9 -> {
            val result = captured as MutableVector<MeasureResult>
            val p = p as Placeable.PlacementScope
            // The backing array can have more slots than the vector has elements, so the loop
            // stops at size. Results are placed in stored order.
            val es = result.content
            var i = 0
            val n = result.size
            while (i < n) {
                (es[i] as MeasureResult).placeChildren()
                i++
            }
        }
        10 -> {
            val paddingValues = captured as PaddingSpec
            val info = p as InspectorInfo
            // These name and property entries are what inspection tooling shows for this modifier.
            info.name = "padding"
            info.properties["paddingValues"] = paddingValues
        }
        11 -> {
            val holder = captured as ProxyHolder
            val sc = p as DisposableEffectScope
            // Unlike kind 5, nothing runs when the effect starts. Only the dispose action is
            // returned.
            DisposeAction(2).also { it.target = holder }
        }
        12 -> DiskLruCache.a(captured as DiskLruCache, p as IOException?)
        13 -> {
            val log = captured as CrashLog
            val it = p as ComposableHost
            // Adds exactly one item, whose composable body is a ComposeLambda carrying the crash
            // log.
            it.item(
                content = composableLambdaInstance(196519131, true, ComposeLambda(0).also { it.captured = log })
            )
        }
        14 -> (captured as ScrollProvider).let { provider -> provider.lookup(p as Int?, provider.source) }
        15 -> {
            val handler = captured as DragState
            val deltaPx = p as Float
            // The delta is negated into a scroll offset. A delta of 30 gives offset -30, which
            // needs canScrollForward. A direction that cannot scroll returns -0f, meaning nothing
            // was consumed.
            val offset = -deltaPx
            if (offset < 0f && !handler.canScrollForward() || offset > 0f && !handler.canScrollBackward()) -0f else {
                // Pending scroll must be under half a pixel on entry, because every earlier call
                // either used it up or cleared it.
                if (!(Math.abs(handler.pendingScroll) <= 0.5f)) {
                    AssertHelper.fail("entered drag with non-zero pending scroll")
                }
                handler.dragStarted = true
                // Sub-pixel offsets build up here, and layout is only attempted once more than 0.5
                // px has gathered.
                handler.pendingScroll += offset
                if (Math.abs(handler.pendingScroll) > 0.5f) {
                    val pending = handler.pendingScroll
                    // Rounds to whole pixels, so a pending 12.7 shifts by 13.
                    val pendingInt = Math.round(pending)
                    // Tries to shift the current layout without measuring again, flipping
                    // direction when reverse is set. If a secondary layout exists it must shift
                    // too; otherwise newPos is dropped and the full remeasure path runs instead.
                    var newPos = (handler.layoutInfoState.value as SnapPosition).shiftedBy(pendingInt, !handler.reverse)
                    val minResult = handler.secondaryLayoutInfo
                    if (newPos != null && minResult != null) {
                        val newMinResult = minResult.shiftedBy(pendingInt, true)
                        if (newMinResult != null) handler.secondaryLayoutInfo = newMinResult else newPos = null
                    }
                    if (newPos != null) {
                        // The fast path applies the shifted layout and invalidates. Both paths
                        // report the consumed amount, which is pending minus whatever is still
                        // left in pendingScroll.
                        handler.applyMeasureResult(newPos, handler.reverse, true)
                        PagerCallbacks.invalidate(handler.invalidator)
                        handler.notifyScrolled(pending - handler.pendingScroll, newPos)
                    } else {
                        handler.remeasurement?.forceRemeasure()
                        handler.notifyScrolled(pending - handler.pendingScroll, handler.currentLayoutInfo())
                    }
                }
                -(if (Math.abs(handler.pendingScroll) <= 0.5f) offset else offset - handler.pendingScroll.also { handler.pendingScroll = 0f })
            }
        }
        16 -> {
            val resultDeferred = captured as StreamHolder
            val throwable = p as Throwable?
            if (throwable != null) {
                // A failure is queued as a result that carries the throwable.
                resultDeferred.results.offer(ClearedResult(Integer.MAX_VALUE).also { it.error = throwable })
            }
            // The resource is closed only if the lazy value already exists, so cleanup never
            // creates it.
            if (resultDeferred.resource.isInitialized()) {
                (resultDeferred.resource.value as StreamResource).close()
            }
            Unit
        }
        17 -> {
            val connectionManager = captured as ConnectionManager
            val databaseHelper = p as DatabaseHelper
            connectionManager.database = databaseHelper
        }
        18 -> {
            val controller = captured as SoftwareKeyboardController?
            controller?.hide()
            Unit
        }
        19 -> (captured as LazyMeasureProvider).itemAt(p as Int?)
        20 -> {
            // Kind 20 follows the same steps as kind 15, but does not set dragStarted and rounds
            // with CoreUtils.roundToInt.
            val handler = captured as ScrollState
            val deltaPx = p as Float
            val offset = -deltaPx
            if (offset < 0f && !handler.canScrollForward() || offset > 0f && !handler.canScrollBackward()) -0f else {
                if (!(Math.abs(handler.pendingScroll) <= 0.5f)) {
                    AssertHelper.fail("entered drag with non-zero pending scroll")
                }
                handler.pendingScroll += offset
                if (Math.abs(handler.pendingScroll) > 0.5f) {
                    val pending = handler.pendingScroll
                    val pendingInt = CoreUtils.roundToInt(pending)
                    var newPos = (handler.layoutInfoState.value as ListItemInfo).shiftedBy(pendingInt, !handler.reverse)
                    val minResult = handler.secondaryLayoutInfo
                    if (newPos != null && minResult != null) {
                        val newMinResult = minResult.shiftedBy(pendingInt, true)
                        if (newMinResult != null) handler.secondaryLayoutInfo = newMinResult else newPos = null
                    }
                    if (newPos != null) {
                        handler.applyMeasureResult(newPos, handler.reverse, true)
                        PagerCallbacks.invalidate(handler.invalidator)
                        handler.notifyScrolled(pending - handler.pendingScroll, newPos)
                    } else {
                        handler.remeasurement?.forceRemeasure()
                        handler.notifyScrolled(pending - handler.pendingScroll, handler.currentLayoutInfo())
                    }
                }
                -(if (Math.abs(handler.pendingScroll) <= 0.5f) offset else offset - handler.pendingScroll.also { handler.pendingScroll = 0f })
            }
        }
        21 -> {
            val state = captured as ScopeHolder
            val scope = p as DisposableEffectScope
            DisposeAction(4).also { it.target = state }
        }
        22 -> {
            val registryHolder = captured as RegistryHolder
            val sc = p as DisposableEffectScope
            DisposeAction(6).also { it.target = registryHolder }
        }
        23 -> {
            val registry = captured as SaveableStateRegistry?
            registry?.canBeSaved(p as Any) ?: true
        }
        // The identity check stops endless recursion when a collection contains itself.
        24 -> if (p === captured as CollectionSelf) "(this Collection)" else p.toString()
        25 -> {
            val e = captured as MapSelf
            val it = p as Map.Entry<*, *>
            buildString {
                // Key and value are checked on their own. A map holding itself as a key with value
                // 1 renders as "(this Map)=1".
                append(if (it.key === e) "(this Map)" else it.key.toString())
                append('=')
                append(if (it.value === e) "(this Map)" else it.value.toString())
            }
        }
        26 -> {
            val state = captured as SliderState
            val newVelocity = p as Float
            val currentState = state.target
            // The velocity is turned into whole steps. For example, 240 with step size 100 gives
            // 2.4, which rounds to 2, moving index 5 to 7 before coercion keeps it in range. A
            // step size of 0 leaves the index where it is.
            val tempVelocity = if (currentState.stepSize() == 0) 0f else newVelocity / currentState.stepSize().toFloat()
            val currentValue = CoreUtils.roundToInt(tempVelocity)
            val newValue = currentState.coerceIndex(currentState.currentIndex() + currentValue)
            currentState.indexState.intValue = newValue
        }
        // The offset is passed on with the flag set to true.
        27 -> (captured as OffsetHolder).updateOffset(p as Offset, true)
        else -> {
            // Any kind above 27, or below 0, lands here. It scales both axes by the same animated
            // value and sets alpha from a second animation.
            val animProgress = captured as ComponentHolder
            val g = p as GraphicsLayerScope
            g.scaleX = ((animProgress.scaleAnim as AnimatedValue<*, *>).value as Number).toFloat()
            g.scaleY = ((animProgress.scaleAnim as AnimatedValue<*, *>).value as Number).toFloat()
            g.alpha = ((animProgress.alphaAnim as AnimatedValue<*, *>).value as Number).toFloat()
        }
    }

}
