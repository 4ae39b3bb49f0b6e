/*
 * A single function object serves as many unrelated callbacks: the integer kind fixed at
 * construction picks one branch of invoke, the mutable state field supplies the captured object
 * that branch works on, and the invoke argument carries the per-call input. The branches cover
 * option lookup, preference and progress updates, cursor-handle semantics, clamped scroll
 * dispatch, serializer descriptors, drawable and border drawing, context-menu building and
 * traversal, atomic view-model updates, request mapping and pointer drag forwarding. The caller
 * must assign state before the first invoke, and it must have the type that kind casts to, or the
 * cast throws ClassCastException. Branches with nothing to return yield Unit.
 */
package app.ui.compose3

import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

import builders.DescriptorFactory
import builtins.StringDescriptorHolder
import collections.EmptyCollections
import collections.MapEdits
import contextmenu.ContextMenuDataNode
import contextmenu.ContextMenuProviderNode
import descriptor.DescriptorBuilder
import descriptors.DescriptorKinds
import descriptors.TypeDescriptor
import drag.HorizontalDragAction
import app.core.DisposeAction
import errors.Failures
import foundation.BorderBitmapCache
import foundation.BorderMath
import foundation.BorderNode
import foundation.RectBorderDraw
import foundation.RoundedBorderDraw
import foundation.ScrollOffsetState
import groups.Group
import groups.GroupEntry
import home.FabSettings
import home.ProgressController
import home.ScreenController
import input.EditCommandSink
import jobs.CompletionHandle
import lambdas.BorderDrawAction
import lambdas.ContentOnlyAction
import lambdas.VerticalDragAction
import layout.CellPosition
import menus.MenuBuilder
import nodes.FlagNode
import options.Option
import options.OptionChoice
import pointer.PressSelectionHandler
import popups.PopupController
import prefs.PreferenceWriter
import requests.Request
import requests.RequestMapper
import selection.FieldSelectionManager
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleSemantics
import selection.OffsetSource
import selection.SelectionAdjustments
import serializers.FixedSerializer
import serializers.PolySerializer
import storage.OptionKeys
import strings.TextParts
import text.HandleKind
import text.ScrollPosition
import viewmodels.MapStateViewModel
import viewmodels.SoundPickerViewModel
import app.coroutines.ToggleViewModel
import kotlin.jvm.internal.ClassReference

/** Several small callbacks in one class; [kind] selects the behaviour and [state] holds its captured value. */
class ActionDispatcher(val kind: Int) : (Any?) -> Any? {
    /**
     * Set by the creator before use and read again on every call. Its required type depends on
     * kind, for example a Drawable for kind 7 or a BorderNode for kind 21.
     */
    var state: Any? = null

    /**
     * The casts of state and param to generic map and function types cannot be checked at runtime,
     * so a wrong element type only fails later, when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        // Any kind outside 0 to 28 falls through to the else branch and is handled as a vertical
        // drag.
        return when (kind) {
            0 -> {
                val savedValues = state as Map<*, *>
                val optionKey = param as Option
                // Looks up the stored string under this option's key, and a missing key gives
                // null.
                val rawKey = savedValues[OptionKeys.keyOf(optionKey)] as String?
                if (rawKey != null) {
                    // valueOf throws for a string that names no OptionChoice constant. runCatching
                    // turns that into null, so callers get the same result as for a missing key.
                    runCatching { OptionChoice.valueOf(rawKey) }.getOrNull()
                } else {
                    null
                }
            }
            1 -> {
                val settings = state as FabSettings
                val enabled = param as Boolean
                settings.enabledState.value = enabled
                // The observable state and the stored preference receive the same value, which
                // keeps the two in step.
                PreferenceWriter.putBoolean(settings.preferences, "fab_enabled", enabled)
                Unit
            }
            2 -> {
                val progress = param as Float
                (state as ProgressController).setProgress(progress.toInt())
                Unit
            }
            3 -> {
                val offsetSource = state as OffsetSource
                val semantics = param as SemanticsPropertyReceiver
                // Publishes cursor-handle info on the semantics node. The offset is read from
                // offsetSource at the moment this block runs.
                semantics.set(
                    HandleSemantics.INFO_KEY,
                    HandleInfo(HandleKind.Cursor, offsetSource.offset(), HandleAnchor.Middle, true)
                )
                Unit
            }
            4 -> {
                val position = state as ScrollPosition
                var dispatching = param as Float
                // cpos is the mutable float holder, and its value is read again below, so the
                // clamp always uses the current offset.
                val cpos = position.offset
                val npos = cpos.floatValue + dispatching
                val max = position.maxOffset.floatValue
                // Trims the requested delta so the offset stays within 0..max. For example, offset
                // 90, max 100 and delta 20 give npos 110, so the delta becomes 10 and the offset
                // ends at 100. Offset 10 with delta -30 gives -10 and ends at 0.
                dispatching = if (npos > max) {
                    max - cpos.floatValue
                } else if (npos < 0f) {
                    -cpos.floatValue
                } else {
                    dispatching
                }
                cpos.floatValue = cpos.floatValue + dispatching
                // Returns the amount actually applied, which is smaller than the request whenever
                // a bound was hit.
                dispatching
            }
            5 -> {
                (state as CompletionHandle).complete(null)
                Unit
            }
            6 -> {
                val serializer = state as PolySerializer
                val builder = param as DescriptorBuilder
                // Builds a two-element descriptor: "type" is described as a string and "value"
                // carries the polymorphic payload.
                DescriptorBuilder.element(builder, "type", StringDescriptorHolder.DESCRIPTOR)
                // The value element's serial name embeds the base class's simple name, so a base
                // class named Shape gives "kotlinx.serialization.Polymorphic<Shape>". Its kind is
                // contextual and it has no type arguments.
                DescriptorBuilder.element(
                    builder, "value", DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + (serializer.baseClass as ClassReference).simpleName + ">",
                        DescriptorKinds.CONTEXTUAL, emptyArray<TypeDescriptor>()
                    )
                )
                // Assigns the shared empty list, so the built descriptor carries no annotations.
                builder.annotations = EmptyCollections.LIST
                Unit
            }
            7 -> {
                val drawable = state as Drawable
                val scope = param as DrawScope
                val canvas = scope.drawContext.canvas
                // The drawable is stretched over the whole draw area, and fractional sizes are
                // truncated: a 100.7 by 48.2 area gives bounds 0,0,100,48.
                drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                // Draws on the platform canvas behind the Compose canvas, so the scope's current
                // transforms and clips apply.
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
            8 -> {
                val providerNode = state as ContextMenuProviderNode
                val menuBuilder = param as MenuBuilder
                // The provider's builder receives the menu builder plus the Context read from
                // LocalContext at the node's position, at call time.
                providerNode.builder.invoke(menuBuilder, providerNode.currentValueOf(LocalContext))
                Unit
            }
            9 -> {
                val menuBuilder = state as MenuBuilder
                (param as (Any?) -> Any?).invoke(menuBuilder)
                Unit
            }
            10 -> {
                // Here state is another dispatcher used as the visitor, and each
                // ContextMenuDataNode's collector is passed to it.
                val visitor = state as ActionDispatcher
                val nodeParam = param as TraversableNode
                if (nodeParam is ContextMenuDataNode) {
                    visitor.invoke(nodeParam.collector)
                    // true is returned after a data node is visited. Any other node type is
                    // reported through Failures.illegalState, and null is the result if that call
                    // returns.
                    true
                } else {
                    Failures.illegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    null
                }
            }
            11 -> {
                val controller = state as PopupController
                // Wraps the popup controller in a DisposeAction of kind 11 that keeps the
                // controller as its target, and returns the new action.
                val action = DisposeAction(11)
                action.target = controller
                action
            }
            12 -> {
                val viewModel = state as ToggleViewModel
                val uiState = viewModel.uiState
                // Flips the flag atomically on the state flow
                do {
                    // Reads the state, copies it with the flag negated, and writes back only if
                    // the flow still holds the value read. If another writer changed it in
                    // between, compareAndSet fails and the loop repeats with the fresh value, so
                    // no toggle is lost.
                    val current = uiState.value
                    val next = current.copy(isToggled = !current.isToggled)
                } while (!uiState.compareAndSet(current, next))
                Unit
            }
            13 -> {
                val controller = state as ScreenController
                // Follows the same pattern as kind 11, with DisposeAction kind 13 and the screen
                // controller as target.
                val action = DisposeAction(13)
                action.target = controller
                action
            }
            14 -> {
                val group = state as Group
                val entry = param as GroupEntry
                // Builds a combined key from both ids, so group "g1" with entry "e7" gives
                // "g1_e7".
                group.id + "_" + entry.id
            }
            15 -> {
                val cell = state as CellPosition
                // param is ignored, and the cell's x and y become the offset directly.
                IntOffset(cell.x, cell.y)
            }
            16 -> {
                val viewModel = state as MapStateViewModel
                val key = param as String
                val values = viewModel.values
                do {
                    val current = values.value
                    // MapEdits.update computes the map to store from the key and the value just
                    // read. After a failed compare-and-set it is recomputed from the newer map.
                    val updated = MapEdits.update(key, current)
                    val stored = values.compareAndSet(current, updated)
                    // This is called once, only for the map that the compare-and-set stored.
                    if (stored) viewModel.onValuesChanged(updated)
                } while (!stored)
                Unit
            }
            17 -> {
                val descriptor = state as TypeDescriptor
                val index = param as Int
                // Describes one element, for example a property id of type Int at index 0 gives
                // "id: kotlin.Int". The index must be within the descriptor's element count.
                descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName()
            }
            18 -> {
                val viewModel = state as SoundPickerViewModel
                val uri = param as Uri?
                if (uri != null) {
                    // Asks the content resolver only for the display-name column. query may return
                    // null, which the safe call below handles.
                    val cursor = viewModel.context.contentResolver
                        .query(uri, arrayOf("_display_name"), null, null, null)
                    // use closes the cursor even if reading throws. An empty cursor or an absent
                    // column gives null.
                    val displayName: String? = cursor?.use {
                        if (it.moveToFirst()) {
                            val columnIndex = it.getColumnIndex("_display_name")
                            // getColumnIndex returns -1 when the column is absent, and this check
                            // excludes that case.
                            if (columnIndex >= 0) {
                                val name: String = it.getString(columnIndex)
                                name
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // Falls back first to the last path segment and then to the fixed "audio.mp3",
                    // so fileName is never null.
                    val fileName = displayName ?: uri.lastPathSegment ?: "audio.mp3"
                    val soundState = viewModel.uiState
                    do {
                        val current = soundState.value
                        var title = current.title
                        // An empty title is filled from the file name without its extension
                        if (TextParts.isBlank(title)) {
                            // For example, "bell.ogg" gives the title "bell". A non-blank title is
                            // kept as it is.
                            title = TextParts.beforeLast(fileName, '.')
                        }
                        // Title, uri and name are set together in one compare-and-set, retried if
                        // the state changed meanwhile, so the three fields always come from the
                        // same update.
                        val next = current.copy(title = title, soundUri = uri, soundName = fileName)
                    } while (!soundState.compareAndSet(current, next))
                }
                Unit
            }
            19 -> {
                val sink = state as EditCommandSink
                val cmd = param as EditCommand
                // Forwards the edit command unchanged to the sink.
                sink.submit(cmd)
                Unit
            }
            20 -> {
                // Returns the captured serializer itself and ignores param. The cast throws
                // ClassCastException if state holds another type.
                state as FixedSerializer
            }
            21 -> {
                val border = state as BorderNode
                val scope = param as CacheDrawScope
                var result: Any? = null
                // When the width is negative or the area is empty, only the content is drawn,
                // through the else branch below.
                if (with(scope) { border.width.toPx() } >= 0f && scope.size.minDimension > 0f) {
                    // A hairline border is drawn as exactly one pixel, and other widths are
                    // rounded up to whole pixels, so 3.2px becomes 4.
                    val strokeWidthPx = if (border.width == Dp.Hairline) {
                        1f
                    } else {
                        ceil(with(scope) { border.width.toPx() })
                    }
                    val minDim = scope.size.minDimension
                    // Caps the stroke at half the smaller side, rounded up. For example, 100 by 40
                    // with a 4px stroke gives strokeWidth 4, halfStroke 2, topLeft (2,2) and
                    // borderSize 96 by 36.
                    val strokeWidth = min(strokeWidthPx, ceil(minDim / 2f))
                    val halfStroke = strokeWidth / 2f
                    val topLeft = Offset(halfStroke, halfStroke)
                    val borderSize = Size(scope.size.width - strokeWidth, scope.size.height - strokeWidth)
                    // doubleStroke is used both for the fill test and as the stroke width on the
                    // generic path. With minDimension 41 and a 30px width, strokeWidth is capped
                    // at ceil(20.5) = 21, doubleStroke 42 exceeds 41, and the border is filled.
                    val doubleStroke = strokeWidth * 2f
                    // The stroke covers the whole shape, so it is filled instead
                    val needsFill = doubleStroke > scope.size.minDimension
                    // The shape's outline for the current size and layout direction decides which
                    // of the three drawing paths is used.
                    val outline = border.shape.createOutline(scope.size, scope.layoutDirection, scope)
                    when (outline) {
                        is Outline.Generic -> {
                            val brush = border.brush
                            // When filled, the generic outline is drawn by BorderDrawAction kind
                            // 13, and no bitmap is involved.
                            if (needsFill) {
                                val draw = BorderDrawAction(13)
                                draw.source = outline
                                draw.brush = brush
                                result = scope.onDrawWithContent(draw as ContentDrawScope.() -> Unit)
                            } else {
                                val config: ImageBitmapConfig
                                val colorFilter: ColorFilter?
                                if (brush is SolidColor) {
                                    config = ImageBitmapConfig.Alpha8
                                    colorFilter = ColorFilter.tint(brush.value.copy(alpha = 1f))
                                } else {
                                    config = ImageBitmapConfig.Argb8888
                                    colorFilter = null
                                }
                                val pathBounds = outline.path.getBounds()
                                // The cache is created lazily on the node and kept across draws,
                                // so its path, bitmap, canvas and draw scope are reused.
                                if (border.cache == null) {
                                    border.cache = BorderBitmapCache()
                                }
                                val pathCache = border.cache!!
                                val maskPath = pathCache.path ?: Path().also { pathCache.path = it }
                                maskPath.reset()
                                maskPath.addRect(pathBounds)
                                // maskPath becomes the bounding rectangle minus the outline, which
                                // is the area inside the bounds but outside the shape.
                                maskPath.op(maskPath, outline.path, PathOperation.Difference)
                                val bitmapRef = Ref.ObjectRef<ImageBitmap>()
                                val widthI = ceil(pathBounds.right - pathBounds.left).toInt()
                                val bitmapSize = IntSize(widthI, ceil(pathBounds.bottom - pathBounds.top).toInt())
                                val bitmapCache = border.cache!!
                                var bitmap = bitmapCache.bitmap
                                var canvas = bitmapCache.canvas
                                val existingConfig = bitmap?.config
                                // An existing Argb8888 bitmap accepts either config. Any other
                                // existing config must equal the requested one, and with no bitmap
                                // the comparison is false.
                                val compatibleConfig = if (existingConfig == null || existingConfig != ImageBitmapConfig.Argb8888) {
                                    config == bitmap?.config
                                } else {
                                    true
                                }
                                // A new bitmap sized to the path bounds replaces the cached one
                                // when any piece is missing, the draw size exceeds it, or the
                                // config does not fit. The canvas is rebuilt on the new bitmap.
                                if (bitmap == null || canvas == null ||
                                    scope.size.width > bitmap.width ||
                                    scope.size.height > bitmap.height || !compatibleConfig
                                ) {
                                    bitmap = ImageBitmap(bitmapSize.width, bitmapSize.height, config)
                                    bitmapCache.bitmap = bitmap
                                    canvas = Canvas(bitmap)
                                    bitmapCache.canvas = canvas
                                }
                                val drawScope = bitmapCache.drawScope ?: CanvasDrawScope().also { bitmapCache.drawScope = it }
                                val drawSize = bitmapSize.toSize()
                                val layoutDirection = scope.layoutDirection
                                drawScope.draw(scope, layoutDirection, canvas, drawSize) {
                                    // Clears pixels left from a previous draw, since the bitmap
                                    // may be reused.
                                    drawRect(Color.Black, size = drawSize, blendMode = BlendMode.Clear)
                                    val negLeft = -pathBounds.left
                                    val negTop = -pathBounds.top
                                    // Shifts drawing so the top-left of the path bounds lands at
                                    // the bitmap origin. The outer finally undoes the shift even
                                    // if drawing throws.
                                    drawContext.transform.translate(negLeft, negTop)
                                    try {
                                        // The stroke is twice the border width and centred on the
                                        // outline, so half of it lies inside the shape. The mask
                                        // drawn below clears what lies outside.
                                        drawPath(outline.path, brush, style = Stroke(doubleStroke))
                                        // Scaling about the centre grows the mask by one pixel in
                                        // each dimension, so a width of 200 gives scaleX 1.005.
                                        val scaleX = (size.width + 1f) / size.width
                                        val scaleY = (size.height + 1f) / size.height
                                        val center = center
                                        val previousSize = drawContext.size
                                        // save and restore keep the scale from leaking into later
                                        // drawing, and the size is put back afterwards.
                                        drawContext.canvas.save()
                                        try {
                                            drawContext.transform.scale(scaleX, scaleY, center)
                                            drawPath(maskPath, brush, blendMode = BlendMode.Clear)
                                        } finally {
                                            drawContext.canvas.restore()
                                            drawContext.size = previousSize
                                        }
                                    } finally {
                                        drawContext.transform.translate(-negLeft, -negTop)
                                    }
                                }
                                // Asks the bitmap to prepare its drawing caches before it is
                                // drawn.
                                bitmap.prepareToDraw()
                                // The finished bitmap goes into a Ref holder, which is assigned
                                // onward together with the bounds, size and colour filter.
                                bitmapRef.element = bitmap
                                val t = androidx.compose.ui.text.b_2(1)
                                t.d = pathBounds
                                t.e = bitmapRef
                                t.c = bitmapSize
                                t.f = colorFilter
                                result = scope.onDrawWithContent(t as ContentDrawScope.() -> Unit)
                            }
                        }
                        is Outline.Rounded -> {
                            val brush = border.brush
                            val rr = outline.roundRect
                            // A simple round rect has the same radius at every corner, so the
                            // top-left radius describes all four and RoundedBorderDraw draws it
                            // directly.
                            if (rr.isSimple) {
                                val firstCorner = rr.topLeftCornerRadius
                                val borderStroke = Stroke(strokeWidth)
                                val roundedDraw = RoundedBorderDraw()
                                roundedDraw.fillArea = needsFill
                                roundedDraw.brush = brush
                                roundedDraw.cornerRadius = firstCorner
                                roundedDraw.halfStroke = halfStroke
                                roundedDraw.strokeWidth = strokeWidth
                                roundedDraw.topLeft = topLeft
                                roundedDraw.borderSize = borderSize
                                roundedDraw.stroke = borderStroke
                                result = scope.onDrawWithContent(roundedDraw as ContentDrawScope.() -> Unit)
                            } else {
                                // Other round rects become a path: the outer round rect, minus an
                                // inset round rect when the border is not filled.
                                if (border.cache == null) {
                                    border.cache = BorderBitmapCache()
                                }
                                val pe = border.cache!!
                                val rp = pe.path ?: Path().also { pe.path = it }
                                rp.reset()
                                rp.addRoundRect(rr)
                                if (!needsFill) {
                                    val hole = Path()
                                    val insetW = rr.width - strokeWidth
                                    val insetH = rr.height - strokeWidth
                                    // Inner corner radii come from the stroke width and each outer
                                    // radius through BorderMath.shrinkCornerRadius.
                                    val topLeftRadius = BorderMath.shrinkCornerRadius(strokeWidth, rr.topLeftCornerRadius)
                                    val topRightRadius = BorderMath.shrinkCornerRadius(strokeWidth, rr.topRightCornerRadius)
                                    val bottomLeftRadius = BorderMath.shrinkCornerRadius(strokeWidth, rr.bottomLeftCornerRadius)
                                    val bottomRightRadius = BorderMath.shrinkCornerRadius(strokeWidth, rr.bottomRightCornerRadius)
                                    // The hole spans from strokeWidth to the width and height
                                    // minus strokeWidth. A 100 by 40 rect with a 4px stroke gives
                                    // a hole from (4,4) to (96,36).
                                    hole.addRoundRect(
                                        RoundRect(
                                            strokeWidth, strokeWidth, insetW, insetH,
                                            topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                        )
                                    )
                                    // Subtracting the hole leaves a ring strokeWidth wide. When
                                    // filled, the full round rect is drawn instead.
                                    rp.op(rp, hole, PathOperation.Difference)
                                }
                                val u = BorderDrawAction(12)
                                u.source = rp
                                u.brush = brush
                                result = scope.onDrawWithContent(u as ContentDrawScope.() -> Unit)
                            }
                        }
                        is Outline.Rectangle -> {
                            val brush = border.brush
                            // A filled rectangle covers the whole area from the origin. A stroked
                            // one is inset by half the stroke so its outer edge meets the bounds,
                            // for example topLeft (2,2) and size 96 by 36 for a 4px stroke on 100
                            // by 40.
                            val rectTopLeft = if (needsFill) Offset.Zero else topLeft
                            val rectSize = if (needsFill) scope.size else borderSize
                            val style: DrawStyle = if (needsFill) Fill else Stroke(strokeWidth)
                            val rectDraw = RectBorderDraw()
                            rectDraw.brush = brush
                            rectDraw.topLeft = rectTopLeft
                            rectDraw.size = rectSize
                            rectDraw.style = style
                            result = scope.onDrawWithContent(rectDraw as ContentDrawScope.() -> Unit)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // Draws the content only, with no border.
                    result = scope.onDrawWithContent(ContentOnlyAction(26) as ContentDrawScope.() -> Unit)
                }
                // Holds the draw result from whichever onDrawWithContent call ran.
                result
            }
            22 -> {
                // The BooleanRef is shared across visits. Once a node has matched it stays true,
                // and later nodes are neither inspected nor cast.
                val found = state as Ref.BooleanRef
                val node = param as TraversableNode
                val matched = if (!found.element) {
                    (node as FlagNode).enabled
                } else {
                    true
                }
                found.element = matched
                // Returns the inverse, so the result is true until the first enabled FlagNode and
                // false from then on. For example, a disabled node gives true, the next enabled
                // node gives false, and every later visit gives false.
                !matched
            }
            23 -> {
                (state as ContentDrawScope).drawContent()
                Unit
            }
            24 -> {
                val scrollState = state as ScrollOffsetState
                val delta = param as Float
                val current = scrollState.value
                // Adds the fractional remainder left by earlier calls to the new delta before
                // clamping to 0..maxValue.
                val total = current.intValue + delta + scrollState.remainder
                val coerced = total.coerceIn(0f, scrollState.maxValue.intValue.toFloat())
                val coercionOverShoot = total != coerced
                val consumed = coerced - current.intValue
                // Only whole pixels reach the int value, and the fraction is kept in remainder.
                // Value 10, delta 2.7 and remainder 0.4 give total 13.1, consumed 3.1, value 13
                // and remainder about 0.1, and 2.7 is returned.
                val rounded = Math.round(consumed)
                current.intValue = current.intValue + rounded
                scrollState.remainder = consumed - rounded
                // When clamping changed the total, the consumed amount is returned instead. Value
                // 98, max 100, delta 5 and remainder 0 give coerced 100, value 100 and a result of
                // 2.
                if (coercionOverShoot) consumed else delta
            }
            25 -> {
                val handler = state as PressSelectionHandler
                val change = param as PointerInputChange
                val position = change.position
                val manager = handler.manager as FieldSelectionManager
                // The selection is updated only for an active manager with non-empty text and a
                // computed layout. Otherwise the change is left unconsumed.
                if (manager.isActive() && manager.currentValue().text.length != 0 &&
                    manager.layoutState?.layoutResult() != null
                ) {
                    // The press position updates the selection from the current value with the
                    // ON_PRESS adjustment, and consuming the change marks it as handled.
                    handler.updateSelection(manager.currentValue(), position, false, SelectionAdjustments.ON_PRESS)
                    change.consume()
                }
                Unit
            }
            26 -> {
                val mapper = state as RequestMapper
                val request = param as Request
                val params = request.params
                val source = request.source
                var result: Any? = null
                // A request without a source yields null, as does a source that the mapper maps to
                // null.
                if (source != null) {
                    // params.resolve() is called here before mapping, and again when a new request
                    // is built.
                    params.resolve()
                    val mapped = mapper.mapSource(source)
                    if (mapped != null) {
                        // If mapping returns the same source, the original request is returned
                        // unchanged. Otherwise the factory builds a new request for the mapped
                        // source, with parameters derived from the resolved ones.
                        result = if (mapped == source) {
                            request
                        } else {
                            mapper.factory().create(mapped, mapped.derive(params.resolve()))
                        }
                    }
                }
                result
            }
            27 -> {
                val callback = state as (PointerInputChange, Offset) -> Unit
                val change = param as PointerInputChange
                // Passes the pointer's movement since the previous event, then consumes the change
                // so other handlers treat it as used.
                callback.invoke(change, change.positionChange())
                change.consume()
                Unit
            }
            28 -> {
                val callback = state as HorizontalDragAction
                val change = param as PointerInputChange
                // Only the horizontal part of the movement is passed.
                callback.invoke(change, change.positionChange().x)
                change.consume()
                Unit
            }
            else -> {
                val callback = state as VerticalDragAction
                val change = param as PointerInputChange
                // Only the vertical part of the movement is passed. This branch also receives
                // every kind not listed above.
                callback.invoke(change, change.positionChange().y)
                change.consume()
                Unit
            }
        }
    }
}
