/*
 * Maps an integer kind to one of about thirty small callbacks, so that one class can serve Compose
 * effects, graphics-layer and draw-cache blocks, key-binding setup, theme-editor edits, drag and
 * scroll handlers, focus listeners and string formatting. A caller creates the dispatcher with a
 * kind, stores the captured object in target, and then passes the dispatcher wherever a
 * one-argument function is expected. On each call, invoke casts target and the argument to the
 * types that branch expects, and then either returns a new value or performs a side effect and
 * returns Unit. Several branches build other dispatcher-style objects, fill in their fields, fence
 * the stores and hand those objects on.
 */
package wallpaper

import android.graphics.Paint
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import bindings.KeyHints
import collections.BaseCollection
import collections.BaseMap
import app.ui2.DispatchLambda
import editor.EditorAction
import app.themeeditor.EditorSelection
import app.themeeditor.newUniqueName
import app.themeeditor.Layer
import editor.SwitchThemeJob
import editor.ThemeEditor
import app.themeeditor.ThemeEditorState
import app.ui.DisposeDispatcher
import foundation.BorderUtils
import foundation.ComposeAlpha
import foundation.FractionDragger
import foundation.RectBorderDraw
import foundation.RoundedBorderDraw
import wallpaper.ShaderCache
import gestures.SelectionGestureHandler
import home.HomeSpecs
import app.input.ActionType
import app.input.KeyBindingTable
import brian.home.R
import canvas.ui.SwitchingLambda
import lanes.LaneUtils
import library.LibraryRepository
import library.ScanIdle
import library.ScanResult
import media.ImageScale
import app.animation3.ValueMapper
import preview.ThemePreviewGroup
import routing.BackStackItem
import routing.RouteNavigator
import screens.AlphaWrapper
import app.library5.AppState
import app.library5.JarnSystemCase
import screens.Lane
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryState
import app.library5.LibraryThemeListViewState
import app.library5.NameSortKeyFunction
import screens.Palette
import app.library5.SectionIndex
import app.library5.StateHolder2
import app.library5.ValueState
import scrolling.ScrollDispatcher
import app.obsanix.ScrollSource
import selection.FocusedKind
import selection.SelectionManager
import sorting.SortKeys
import androidx.compose.runtime.State
import tasks.TaskScope
import tasks.launch
import textinput.EditCommandSink
import app.theme5.DateField
import app.theme5.DateItem
import theme.FieldBinding
import theme.FieldType
import app.theme5.GameMedia
import app.theme5.GameMode
import theme.ImageStyle
import theme.InputAttributesHook
import app.theme5.Labeled
import app.theme5.Rating
import app.theme5.Text
import app.theme5.ThemeRect
import app.theme5.ThemeSource
import app.theme5.ThemeVisibleWhen
import transforms.NodeTransform
import utils.JarnUtils
import app.filecache.ThemeVersion
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt
import java.lang.invoke.VarHandle
import java.util.Locale
import java.util.concurrent.CancellationException

/** Runs one of several small callbacks, chosen by [kind], against the captured value in [target]. */
class LambdaDispatcher(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Captured state for the selected branch. It must be assigned before the first invoke. Each
     * branch casts it to a different type, so pairing a kind with the wrong target fails with
     * ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * The argument is cast per branch in the same way. Branches that only cause side effects
     * return Unit, so callers that use this as a (T) -> Unit still type-check.
     */
    override fun invoke(p: Any?): Any? =
        when (kind) {
            0 -> {
                // Kinds 0 and 1 ignore the effect scope apart from the cast. They return a
                // DisposeDispatcher that carries the same header, which makes the returned object
                // the effect's result.
                val h = target as HomeHeader1
                p as DisposableEffectScope
                val o = DisposeDispatcher(21)
                o.target = h
                // The fence keeps the target store from being reordered after later stores, so the
                // DisposeDispatcher is fully set up before it is published.
                VarHandle.storeStoreFence()
                o
            }
            1 -> {
                val h = target as HomeHeader2
                p as DisposableEffectScope
                val o = DisposeDispatcher(22)
                o.target = h
                VarHandle.storeStoreFence()
                o
            }
            2 -> {
                val h = target as HomeSpecs
                val scope = p as GraphicsLayerScope
                // The same scale value drives both axes, so the layer grows and shrinks uniformly.
                // Alpha is read from the current value of an animated holder and converted through
                // Number, because its static type is not Float.
                scope.scaleX = h.scale.floatValue
                scope.scaleY = h.scale.floatValue
                val f = (h.alpha.current() as Number).toFloat()
                scope.alpha = f
                Unit
            }
            3 -> {
                val h = target as InputAttributesHook
                val label = p as Boolean
                // Packs the boolean and the hook into an edit object and routes it through
                // ThemeEditor.applyEdit instead of mutating the hook directly.
                val o = DispatchLambda(11)
                o.flag = label
                o.subject = h
                VarHandle.storeStoreFence()
                ThemeEditor.applyEdit(o)
                Unit
            }
            4 -> {
                val interaction = target as ThemeEditorState
                val bindings = p as KeyBindingTable
                // The axis is read once, before any binding, and it selects only the Context hint
                // text.
                val axis = interaction.resizeAxis
                // The four direction keys move by one step on one axis, for example (0, -1) for
                // up. Only MoveUp carries a hint string, so the hint bar shows a single move label
                // for all four keys.
                KeyHints.bindMove(bindings, ActionType.MoveUp, 0, -1, R.string.calvivio_hint_move)
                KeyHints.bindMove(bindings, ActionType.MoveDown, 0, 1, null)
                KeyHints.bindMove(bindings, ActionType.MoveLeft, -1, 0, null)
                KeyHints.bindMove(bindings, ActionType.MoveRight, 1, 0, null)
                // TabPrevious and TabNext resize by -1 and +1 along the current resize axis.
                KeyHints.bindResize(bindings, ActionType.TabPrevious, -1, R.string.calvivio_canvas_hint_shrink)
                KeyHints.bindResize(bindings, ActionType.TabNext, 1, R.string.calvivio_canvas_hint_grow)
                // Ordinal 0 means width and 1 means height. Any further axis value throws instead
                // of showing a wrong hint.
                val contextHint =
                    when (axis.ordinal) {
                        0 -> R.string.calvivio_canvas_hint_axis_width
                        1 -> R.string.calvivio_canvas_hint_axis_height
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                bindings.bind(ActionType.Context, contextHint, onPress = EditorAction(2))
                // Confirm drops the held item and Back cancels the move, both through
                // ThemeEditor's own handlers.
                bindings.bind(ActionType.Confirm, R.string.calvivio_canvas_hint_drop, onPress = ThemeEditor::drop)
                bindings.bind(ActionType.Back, R.string.calvivio_editor_hint_put_back, onPress = ThemeEditor::cancel)
                Unit
            }
            5 -> {
                val newVisibleWhen = target as ThemeVisibleWhen
                val src = p as ThemeSource
                // A visibility rule equal to a default-constructed ThemeVisibleWhen is stored as
                // null, so "no condition" has a single representation in the theme.
                val finalVisibleWhen = if (newVisibleWhen == ThemeVisibleWhen()) null else newVisibleWhen
                // Every supported ThemeSource subtype is copied with only visibleWhen replaced.
                // Any other subtype throws.
                when (src) {
                    is Text -> src.copy(visibleWhen = finalVisibleWhen)
                    is DateField -> src.copy(visibleWhen = finalVisibleWhen)
                    is Rating -> src.copy(visibleWhen = finalVisibleWhen)
                    is DateItem -> src.copy(visibleWhen = finalVisibleWhen)
                    is Labeled -> src.copy(visibleWhen = finalVisibleWhen)
                    is GameMedia -> src.copy(visibleWhen = finalVisibleWhen)
                    else -> {
                        throw NoWhenBranchMatchedException()
                        null
                    }
                }
            }
            6 -> {
                val loadedScope = target as TaskScope
                val restoredTheme = p as ThemeVersion
                // The live editor state is updated only when one exists. When it is absent, only
                // the theme-switch job runs.
                val pre = ThemeEditor.current()
                if (pre != null) {
                    val prevSpec = pre.spec
                    val cleared = pre.copy(spec = restoredTheme.spec)
                    // onSpecReplaced receives the old spec, and only when the restored spec really
                    // differs, so restoring an identical version does not report a change.
                    if (cleared.spec != prevSpec) {
                        ThemeEditor.onSpecReplaced(prevSpec)
                    }
                    ThemeEditor.setCurrent(cleared)
                }
                // The switch job is launched in the loaded scope after the editor state has been
                // replaced, so it starts from the restored spec.
                loadedScope.launch(block = SwitchThemeJob(1, restoredTheme, null))
                Unit
            }
            7 -> {
                val h = target as Layer
                val state = p as ThemeEditorState
                // The default name is the layer name in lower case, made unique against the
                // existing nodes by newUniqueName.
                val newName = h.name.lowercase(Locale.ROOT)
                val uniqueName = newUniqueName(state, newName)
                // The new node gets a z-key one above the highest existing key, which places it on
                // top. With no panel or no nodes the maximum defaults to 0, so the first node gets
                // key 1.
                val maxKey = state.panel()?.nodes?.maxOfOrNull { it.zKey() } ?: 0
                val nextZKey = maxKey + 1
                // Text and Date layers start 0.08 high; every other layer starts 0.2 high. All
                // layers start 0.2 wide, centred at (0.5, 0.5), with a centre anchor.
                val defaultHeight = if (h != Layer.Text && h != Layer.Date) 0.2f else 0.08f
                val node =
                    ThemeRect(
                        x = 0.5f,
                        y = 0.5f,
                        w = 0.2f,
                        h = defaultHeight,
                        anchorX = 0.5f,
                        anchorY = 0.5f,
                    )
                val newNode: ThemeSource =
                    when (h.ordinal) {
                        // Ordinal 0 builds a Text carrying an ImageStyle scaled to Cover. Ordinal
                        // 1 builds a DateField bound to the game title.
                        0 -> {
                            val style = ImageStyle()
                            style.scale = ImageScale.Cover
                            Text(uniqueName, node, nextZKey, style = style)
                        }
                        1 -> {
                            val binding = FieldBinding()
                            binding.source = GameMode.Title
                            DateField(uniqueName, node, nextZKey, binding = binding)
                        }
                        2 -> Rating(uniqueName, node, nextZKey)
                        3 -> DateItem(uniqueName, node, nextZKey, field = FieldType.ReleaseDate)
                        4 -> Labeled(uniqueName, node, nextZKey)
                        5 -> GameMedia(uniqueName, node, nextZKey)
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                // The node is added through a NodeTransform applied by JarnUtils.mutateTheme. The
                // resulting state is then copied so the new node, identified by its unique name,
                // becomes the selection.
                val addNode = NodeTransform(4)
                addNode.node = newNode
                VarHandle.storeStoreFence()
                JarnUtils.mutateTheme(state, addNode).copy(selection = EditorSelection(uniqueName))
            }
            8 -> {
                val h = target as EditCommandSink
                val command = p as EditCommand
                // Forwards each edit command unchanged to the sink.
                h.accept(command)
                Unit
            }
            9 -> {
                val remainingPx = target as ScrollSource
                // Returns whatever consume reports for the float delta, so the caller learns how
                // much of the scroll was used.
                remainingPx.consume(p as Float)
            }
            10 -> {
                val h = target as State<*>
                val scope = p as GraphicsLayerScope
                // The state value is read while the layer block runs, so the rotation follows the
                // state. It goes through Number because the State is untyped.
                scope.rotationZ = (h.value as Number).toFloat()
                Unit
            }
            11 -> {
                val h = target as ComposeAlpha
                val drawScope = p as CacheDrawScope
                val result: DrawResult?
                if (with(drawScope) { h.width.toPx() } >= 0.0f && drawScope.size.minDimension > 0.0f) {
                    val strokeWidthPx =
                        if (h.width == Dp.Hairline) 1.0f else ceil(with(drawScope) { h.width.toPx() })
                    val minDimension = drawScope.size.minDimension
                    val borderStrokeWidthPx = min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStroke = borderStrokeWidthPx / 2f
                    val strokeOffset = Offset(halfStroke, halfStroke)
                    val innerSize =
                        Size(
                            drawScope.size.width - borderStrokeWidthPx,
                            drawScope.size.height - borderStrokeWidthPx,
                        )
                    // fullyClip is true when two strokes do not fit across the smaller side. In
                    // that case the border would cover the whole shape, so it is filled. With a
                    // 5px stroke on a 10px side, 10 is not greater than 10, so the shape is still
                    // stroked.
                    val doubleStroke = borderStrokeWidthPx * 2f
                    val fullyClip = doubleStroke > drawScope.size.minDimension
                    val outline = h.shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
                    when (outline) {
                        is Outline.Generic -> {
                            val brush = h.brush
                            if (fullyClip) {
                                // When the stroke covers everything, the generic outline path is
                                // simply drawn with the brush, and no offscreen bitmap is needed.
                                val drawOutline = SwitchingLambda(6)
                                drawOutline.subject = outline
                                drawOutline.brush = brush
                                VarHandle.storeStoreFence()
                                result = drawScope.onDrawWithContent(drawOutline)
                            } else {
                                val config: ImageBitmapConfig
                                val filter: ColorFilter?
                                if (brush is SolidColor) {
                                    config = ImageBitmapConfig.Alpha8
                                    filter = ColorFilter.tint(brush.value.copy(alpha = 1.0f))
                                } else {
                                    config = ImageBitmapConfig.Argb8888
                                    filter = null
                                }
                                // The scratch path and bitmap live in the ShaderCache on the
                                // target object, so they are reused across cache rebuilds instead
                                // of being allocated on every draw.
                                val outlineBounds = outline.path.getBounds()
                                if (h.cache == null) {
                                    h.cache = ShaderCache()
                                }
                                val myScratch = h.cache!!
                                var erasePath = myScratch.path
                                if (erasePath == null) {
                                    erasePath = Path()
                                    myScratch.path = erasePath
                                }
                                erasePath.reset()
                                // The erase path becomes the outline's bounding box minus the
                                // outline, which is the area just outside the shape.
                                erasePath.addRect(outlineBounds)
                                erasePath.op(erasePath, outline.path, PathOperation.Difference)
                                val bitmapRef = Ref.ObjectRef<ImageBitmap>()
                                // The bitmap covers only the outline's bounds, rounded up to whole
                                // pixels.
                                val bitmapWidth = ceil(outlineBounds.right - outlineBounds.left).toInt()
                                val bitmapSize =
                                    IntSize(bitmapWidth, ceil(outlineBounds.bottom - outlineBounds.top).toInt())
                                val bitmapCache = h.cache!!
                                var bitmap = bitmapCache.bitmap
                                var canvas = bitmapCache.canvas
                                val previousConfig = bitmap?.config
                                // An existing Argb8888 bitmap can serve either config. An Alpha8
                                // bitmap is reused only when Alpha8 is still requested.
                                val compatibleConfig =
                                    previousConfig == ImageBitmapConfig.Argb8888 || config == bitmap?.config
                                // A new bitmap and canvas are allocated when either is missing,
                                // when the draw area has grown beyond the cached bitmap, or when
                                // the configs are not compatible.
                                if (bitmap == null ||
                                    canvas == null ||
                                    drawScope.size.width > bitmap.width ||
                                    drawScope.size.height > bitmap.height ||
                                    !compatibleConfig
                                ) {
                                    bitmap = ImageBitmap(bitmapSize.width, bitmapSize.height, config)
                                    bitmapCache.bitmap = bitmap
                                    canvas = Canvas(bitmap)
                                    bitmapCache.canvas = canvas
                                }
                                var canvasScope = bitmapCache.drawScope
                                if (canvasScope == null) {
                                    canvasScope = CanvasDrawScope()
                                    bitmapCache.drawScope = canvasScope
                                }
                                val drawSize = bitmapSize.toSize()
                                val direction = drawScope.layoutDirection
                                canvasScope.draw(drawScope, direction, canvas, drawSize) {
                                    // Clearing with BlendMode.Clear wipes any pixels left over
                                    // from the previous use of the reused bitmap.
                                    drawRect(color = Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                                    // Translating by the bounds' top-left maps the outline into
                                    // bitmap coordinates, which start at 0.
                                    translate(-outlineBounds.left, -outlineBounds.top) {
                                        // A stroke of twice the border width is centred on the
                                        // outline, so half of it lies inside the shape. Erasing
                                        // the outside area then leaves exactly one border width
                                        // inside.
                                        drawPath(path = outline.path, brush = brush, style = Stroke(doubleStroke))
                                        // Scale the erase mask up by one pixel so it covers anti-aliased edges.
                                        val scaleX = (size.width + 1) / size.width
                                        val scaleY = (size.height + 1) / size.height
                                        scale(scaleX, scaleY) {
                                            drawPath(path = erasePath, brush = brush, blendMode = BlendMode.Clear)
                                        }
                                    }
                                }
                                // The finished bitmap and its placement data are handed to the
                                // draw callback through a Ref, so the callback reads the bitmap
                                // produced by this rebuild.
                                bitmap.prepareToDraw()
                                bitmapRef.element = bitmap
                                val drawBitmap = androidx.compose.ui.text.b_2(2)
                                drawBitmap.d = outlineBounds
                                drawBitmap.e = bitmapRef
                                drawBitmap.c = bitmapSize
                                drawBitmap.f = filter
                                VarHandle.storeStoreFence()
                                result = drawScope.onDrawWithContent(drawBitmap)
                            }
                        }
                        is Outline.Rounded -> {
                            val brush = h.brush
                            // When all four corners share one radius, the rounded border can be
                            // stroked directly with the inset offset and size. This path needs no
                            // bitmap or path work.
                            if (outline.roundRect.isSimple) {
                                val cornerRadius = outline.roundRect.topLeftCornerRadius
                                val stroke = Stroke(borderStrokeWidthPx)
                                val drawRounded = RoundedBorderDraw()
                                drawRounded.fillArea = fullyClip
                                drawRounded.brush = brush
                                drawRounded.cornerRadius = cornerRadius
                                drawRounded.halfStroke = halfStroke
                                drawRounded.strokeWidth = borderStrokeWidthPx
                                drawRounded.topLeft = strokeOffset
                                drawRounded.borderSize = innerSize
                                drawRounded.stroke = stroke
                                VarHandle.storeStoreFence()
                                result = drawScope.onDrawWithContent(drawRounded)
                            } else {
                                if (h.cache == null) {
                                    h.cache = ShaderCache()
                                }
                                val myScratch = h.cache!!
                                var erasePath = myScratch.path
                                if (erasePath == null) {
                                    erasePath = Path()
                                    myScratch.path = erasePath
                                }
                                // For unequal corner radii, the border is built as a path: the
                                // outer rounded rectangle, minus an inner rounded rectangle when
                                // fullyClip is false.
                                val outlinePath = outline.roundRect
                                erasePath.reset()
                                erasePath.addRoundRect(outlinePath)
                                // The inner rectangle is inset by the stroke on every side. For
                                // example, a 100x40 outline with a 4px stroke gives an inner
                                // rectangle from (4,4) to (96,36), with each corner radius shrunk
                                // by BorderUtils.innerRadius.
                                if (!fullyClip) {
                                    val innerPath = Path()
                                    val width = outlinePath.width - borderStrokeWidthPx
                                    val height = outlinePath.height - borderStrokeWidthPx
                                    val innerTopLeft =
                                        BorderUtils.innerRadius(borderStrokeWidthPx, outlinePath.topLeftCornerRadius)
                                    val innerTopRight =
                                        BorderUtils.innerRadius(borderStrokeWidthPx, outlinePath.topRightCornerRadius)
                                    val innerBottomLeft =
                                        BorderUtils.innerRadius(borderStrokeWidthPx, outlinePath.bottomLeftCornerRadius)
                                    val innerBottomRight =
                                        BorderUtils.innerRadius(borderStrokeWidthPx, outlinePath.bottomRightCornerRadius)
                                    innerPath.addRoundRect(
                                        RoundRect(
                                            borderStrokeWidthPx,
                                            borderStrokeWidthPx,
                                            width,
                                            height,
                                            innerTopLeft,
                                            innerTopRight,
                                            innerBottomRight,
                                            innerBottomLeft,
                                        ),
                                    )
                                    erasePath.op(erasePath, innerPath, PathOperation.Difference)
                                }
                                // The resulting ring, or the full shape when fullyClip is true, is
                                // drawn by a callback that holds the scratch path and the brush.
                                val drawBorder = SwitchingLambda(5)
                                drawBorder.subject = erasePath
                                drawBorder.brush = brush
                                VarHandle.storeStoreFence()
                                result = drawScope.onDrawWithContent(drawBorder)
                            }
                        }
                        is Outline.Rectangle -> {
                            val brush = h.brush
                            // When the stroke fits, the rectangle is stroked at half-stroke inset
                            // with the reduced size, so the stroke stays inside the bounds. For
                            // example, a 100x40 box with a 4px stroke is stroked at (2,2) with
                            // size 96x36, covering 0 to 100. Otherwise the whole area is filled.
                            val rectTopLeft = if (fullyClip) Offset.Zero else strokeOffset
                            val rectSize = if (fullyClip) drawScope.size else innerSize
                            val style: DrawStyle = if (fullyClip) Fill else Stroke(borderStrokeWidthPx)
                            val drawRectBorder = RectBorderDraw()
                            drawRectBorder.brush = brush
                            drawRectBorder.topLeft = rectTopLeft
                            drawRectBorder.rectSize = rectSize
                            drawRectBorder.style = style
                            VarHandle.storeStoreFence()
                            result = drawScope.onDrawWithContent(drawRectBorder)
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                            result = null
                        }
                    }
                } else {
                    result = drawScope.onDrawWithContent(ValueMapper(23))
                }
                result
            }
            12 -> {
                val drag = target as FractionDragger
                val delta = p as Float
                val position = drag.position
                // The remainder keeps the sub-pixel part left over from earlier drags, so slow
                // drags still add up. For example, position 100, delta 3.7 and remainder 0.4 give
                // 104.1.
                val targetPxUnclamped = position.intValue + delta + drag.remainder
                val clampedPx =
                    targetPxUnclamped.coerceIn(
                        0.0f,
                        drag.maxPosition.intValue.toFloat(),
                    )
                // Clamping is detected by comparing the clamped and unclamped targets, which tells
                // the caller whether the drag hit 0 or the maximum.
                val clamped = clampedPx != targetPxUnclamped
                val deltaPxInt = clampedPx - position.intValue
                // Only the rounded pixel step is applied to the integer position, and the fraction
                // is stored. Continuing the example, 4.1 moves the position by 4 and leaves 0.1 as
                // the remainder.
                val dp = deltaPxInt.roundToInt()
                position.intValue = position.intValue + dp
                drag.remainder = deltaPxInt - dp
                // Unclamped drags report the full delta as consumed. A clamped drag reports only
                // the movement that fit; for example, with a maximum of 102 the result is 2.0.
                if (clamped) deltaPxInt else delta
            }
            13 -> {
                val h = target as SelectionGestureHandler
                val change = p as PointerInputChange
                val pos = change.position
                val fc = h.manager as SelectionManager
                var consumed = false
                // A selection update happens only when the field is enabled, has text, has state
                // and has a text layout. Only then is the pointer change consumed, so other
                // handlers still see pointers that were not used.
                if (fc.isEnabled() && fc.value().text.isNotEmpty()) {
                    val fieldState = fc.state
                    if (fieldState != null && fieldState.layoutResult() != null) {
                        h.updateSelection(fc.value(), pos, false, FocusedKind.none)
                        consumed = true
                    }
                }
                if (consumed) change.consume()
                Unit
            }
            14 -> {
                val picker = target as ThemePreviewGroup
                val backdropPos = p as Offset
                // Forwards each backdrop position to the picker with the flag set to true.
                picker.onPosition(backdropPos, true)
                Unit
            }
            15 -> {
                val thisCollection = target as BaseCollection<*>?
                val it = p
                // A collection that contains itself prints a marker instead of formatting itself
                // again, which avoids endless recursion in toString.
                if (it === thisCollection) "(this Collection)" else it.toString()
            }
            16 -> {
                val thisMap = target as BaseMap<*, *>?
                val it = p as Map.Entry<*, *>
                // Both the key and the value are checked against the map itself, and each entry is
                // formatted as key=value.
                val key = it.key.let { if (it === thisMap) "(this Map)" else it.toString() }
                val value = it.value.let { if (it === thisMap) "(this Map)" else it.toString() }
                "$key=$value"
            }
            17 -> {
                val paint = target as Paint
                val emoji = p as Int
                // The int is a Unicode code point. Character.toChars turns it into one or two
                // UTF-16 chars, so characters outside the basic plane are checked as a surrogate
                // pair.
                paint.hasGlyph(String(Character.toChars(emoji)))
            }
            18 -> {
                val h = target as ScrollDispatcher
                val position = p as Offset
                // Passes the offset to dispatch together with the dispatcher's own scroll scope
                // and source.
                h.dispatch(h.scrollScope, position, h.source)
            }
            19 -> {
                val h = target as RouteNavigator
                val reusedNode = p as BackStackItem
                val args = reusedNode.arguments
                val destination = reusedNode.destination
                var reused: Any? = null
                // An entry without a destination yields null. Otherwise navigate decides the
                // target id: null means nothing to navigate to, the same id reuses the existing
                // entry, and a different id gets a new entry whose arguments are merged with that
                // destination's defaults.
                if (destination != null) {
                    args.bundle()
                    val newId = h.navigate(destination)
                    if (newId != null) {
                        reused =
                            if (newId == destination) {
                                reusedNode
                            } else {
                                h.state().createEntry(newId, newId.withDefaults(args.bundle()))
                            }
                    }
                }
                reused
            }
            20 -> {
                val repo = target as LibraryRepository
                val t = p as Throwable?
                val scanState = repo.scanState
                // A scan that finished with a ScanResult keeps it. Any other state, such as one
                // still showing progress, is reset to idle when the job completes.
                if (scanState.value !is ScanResult) {
                    scanState.value = ScanIdle.INSTANCE
                }
                // Cancellation is the normal way a scan stops, so only other failures are logged.
                if (t != null && t !is CancellationException) {
                    Log.w("LibraryRepository", "Scan ended with $t")
                }
                Unit
            }
            21 -> {
                val h = target as AlphaWrapper
                p as DisposableEffectScope
                // Removing before adding moves the wrapper to the end of the stack without
                // duplicating it, and the wrapper becomes the current one. The returned
                // DisposeDispatcher carries the same wrapper.
                AppState.stack.remove(h)
                AppState.stack.add(h)
                AppState.current.value = h
                val o = DisposeDispatcher(24)
                o.target = h
                VarHandle.storeStoreFence()
                o
            }
            22 -> {
                val h = target as StateHolder2
                val bindings = p as KeyBindingTable
                // The Confirm label is bound only when a hint resource id is present. With null,
                // Confirm keeps its existing label.
                val it = h.hint.value as Int?
                if (it != null) {
                    bindings.bindLabel(ActionType.Confirm, it)
                }
                Unit
            }
            23 -> {
                val h = target as SectionIndex
                val index = p as Int
                // Returns the label string stored at the given section index.
                h.labels[index] as String
            }
            24 -> {
                val h = target as ValueState
                val button = p as KeyBindingTable
                val it = h.hint.value as Int?
                if (it != null) {
                    button.bindLabel(ActionType.Confirm, it)
                }
                Unit
            }
            25 -> {
                val repo = target as LibraryState
                val axis = p as Lane
                // A default lane looks up the repository's default key. Other lanes look up the
                // selection stored under their own key. Either way, the result is the index of
                // that id in the lane.
                val reset = axis.isDefault()
                val knownValue = if (reset) repo.defaultKey else repo.selections[axis.key] as String
                LaneUtils.indexOfItemById(axis, knownValue)
            }
            26 -> {
                val state = target as LibraryThemeListViewState
                val h = p as FocusState
                val focused = h.hasFocus
                state.focused.value = focused
                Unit
            }
            27 -> {
                val lane = target as Lane
                val key = NameSortKeyFunction.INSTANCE
                val index = p as Int
                // Builds the sort key for the game at the given index from its name, using the
                // name-based key function.
                val game = lane.games[index] as LibraryGame
                SortKeys.sortKey(game.name, key)
            }
            28 -> {
                val ref = target as BooleanArray
                val state = p as FocusState
                // Writes the focus flag into slot 0 of a one-element array, so the owner can read
                // the latest value outside this callback.
                ref[0] = state.hasFocus
                Unit
            }
            else -> {
                val theme = target as JarnSystemCase
                val drawScope = p as ContentDrawScope
                // The content is drawn first, so every decoration below is painted on top of it. d
                // is 1dp in pixels.
                drawScope.drawContent()
                val d = with(drawScope) { Dp(1f).toPx() }
                // Style 0 adds nothing. Style 1 adds a faint white 1dp strip along the left edge.
                // Style 2 adds a 3dp white wash on the left plus a 1dp highlight outline. Style 3
                // adds dark 1dp strips on both the left and right edges.
                when (theme.style.ordinal) {
                    0 -> Unit
                    1 -> {
                        val topTint = Color.White.copy(alpha = 0.12f)
                        val strip = Size(d, drawScope.size.height)
                        drawScope.drawRect(topTint, size = strip)
                    }
                    2 -> {
                        val paperWash = Color.White.copy(alpha = 0.1f)
                        val gutterWidth = with(drawScope) { Dp(3.0f).toPx() }
                        val leftGutter = Size(gutterWidth, drawScope.size.height)
                        drawScope.drawRect(paperWash, size = leftGutter)
                        val edge = Palette.highlight.copy(alpha = 0.4f)
                        drawScope.drawRect(edge, style = Stroke(d))
                    }
                    3 -> {
                        val scan = Color.Black.copy(alpha = 0.18f)
                        val scanSize = Size(d, drawScope.size.height)
                        drawScope.drawRect(scan, size = scanSize)
                        val rightEdge = Offset(drawScope.size.width - d, 0.0f)
                        drawScope.drawRect(scan, topLeft = rightEdge, size = Size(d, drawScope.size.height))
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // An optional accent adds a 2dp strip on the right edge. It is drawn after the
                // style decorations, so it covers them where they overlap.
                val accent = theme.accent
                if (accent != null) {
                    val stripWidth = with(drawScope) { Dp(2.0f).toPx() }
                    val stripOffset = Offset(drawScope.size.width - stripWidth, 0.0f)
                    drawScope.drawRect(
                        accent,
                        topLeft = stripOffset,
                        size = Size(stripWidth, drawScope.size.height),
                    )
                }
                Unit
            }
        }
}
