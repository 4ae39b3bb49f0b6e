/*
 * One Function1 class stands in for many different callbacks. The constructor picks a case, the
 * caller fills first and second with the values that case needs, and invoke casts those and its
 * argument to the types the case expects. Cases 0, 1, 16, 22 and 23 register something on a host
 * and return an EffectDisposer holding the host and the registered object. The other cases forward
 * to library helpers, draw or place Compose content, write rows through a SQLiteConnection, or
 * fill lazy list and grid scopes. Case 19 creates a second instance with case 20 as its draw
 * block, and the file-level suppression lets the code reach library members that are not normally
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import androidx.collection.MutableScatterSet
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcel
import android.view.View
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.data.schema.Feed
import app.data.schema.FeedDaoImpl
import app.data.schema.RssItem
import app.data.schema.RssItemDaoImpl
import app.home.AppsSortOrder
import app.home.ContentConfig
import app.settings.SelectableOption
import app.ui.compose.ActionWrapper
import app.ui.compose.IndexedMapLambda
import app.ui.compose2.LongClickLambda
import ui.components.dialog.ClickAction
import app.ui.lists.ItemKeyLambda
import app.ui.compose.ListItemFunction
import app.util.KeySelector
import ui.components.dialog.FolderBackgroundDialog
import ui.components.dialog.LazyItemContent
import ui.components.dialog.ListItemGetter
import androidx.sqlite.SQLiteConnection
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.animation.core.Animatable

/**
 * Function object whose behaviour is chosen by [caseId]; [first] and [second] hold the captured values.
 */
class DispatchLambda(
    val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Must be set before invoke. Each case casts it to its own type, so a value of the wrong type,
     * or null where the cast is non-null, makes invoke throw instead of returning.
     */
    var first: Any? = null
    var second: Any? = null

    /**
     * Any caseId from 29 upward, and any negative one, falls into the else branch. The
     * registration cases ignore input; elsewhere it is a scope, a connection or a value supplied
     * by whoever calls the function.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            // Adds a LifecycleEventHandler that carries the sort-order value to the owner's
            // lifecycle, and hands back a disposer that keeps both the owner and that same
            // observer instance.
            0 -> {
                val owner = first as LifecycleOwner
                val prefs = second as AppsSortOrder?
                val observer = LifecycleEventHandler(0)
                observer.target = prefs
                owner.lifecycle.addObserver(observer)
                val disposer = EffectDisposer(0)
                disposer.host = owner
                disposer.subject = observer
                disposer
            }
            // Registers a receiver for package install, removal and change broadcasts.
            1 -> {
                val context = first as Context
                val cfg = second as ContentConfig?
                val receiver = BroadcastHandler(cfg, 0)
                val filter = IntentFilter().apply {
                    addAction(Intent.ACTION_PACKAGE_ADDED)
                    addAction(Intent.ACTION_PACKAGE_REMOVED)
                    addAction(Intent.ACTION_PACKAGE_CHANGED)
                    // These broadcasts carry a data URI with the package scheme, and an
                    // IntentFilter with no data scheme does not match intents that have data, so
                    // without this line the receiver would get none of them.
                    addDataScheme("package")
                }
                context.registerReceiver(receiver, filter)
                // The disposer keeps the context and the exact receiver instance that was
                // registered.
                val disposer = EffectDisposer(1)
                disposer.host = context
                disposer.subject = receiver
                disposer
            }
            // Cases 2 to 8 only cast their values and pass them, together with input, to static
            // helpers of the named library classes. Each returns whatever that helper returns.
            2 -> {
                val self = first as Recomposer
                val cause = second as Throwable?
                val error = input as Throwable?
                Recomposer.g(self, cause, error)
            }
            3 -> {
                val self2 = first as ControlledComposition
                val modifiedValues = second as MutableScatterSet<*>?
                Recomposer.b(self2, modifiedValues, input)
            }
            4 -> {
                val ops = first as Operations
                val label = second as String?
                Operations.a(ops, label, input)
            }
            5 -> {
                val parcel = first as Parcel
                val loader = second as ClassLoader?
                val size = input as Int?
                `SnapshotStateList$Companion$CREATOR$1`.a(parcel, loader, size)
            }
            6 -> {
                val frr = first as FontFamilyResolverImpl
                val rq = second as TypefaceRequest?
                val updateCache = input as Function1<*, *>?
                FontFamilyResolverImpl.c(frr, rq, updateCache)
            }
            7 -> {
                val tc = first as TypefaceRequestCache
                val rq = second as TypefaceRequest?
                val res = input as TypefaceResult?
                TypefaceRequestCache.a(tc, rq, res)
            }
            8 -> {
                val prev = first as EditCommand?
                val previousEditOp = second as EditProcessor?
                val appliedEditCmd = input as EditCommand?
                EditProcessor.a(prev, previousEditOp, appliedEditCmd)
            }
            // Runs as a graphics-layer block, so it is evaluated during drawing and applies the
            // current animated scale and pivot.
            9 -> {
                val host = first as SheetState
                val scaleAnim = second as Animatable<*, *>
                val scope = input as GraphicsLayerScope
                val offset = host.d.j.floatValue
                val height = scope.size.height
                // Skips the update when the offset or height is NaN, or when the height is zero,
                // because the pivot below divides by the height. The layer then keeps its previous
                // scale and origin.
                if (!offset.isNaN() && !height.isNaN() && height != 0f) {
                    val scale = (scaleAnim.d() as Number).toFloat()
                    scope.scaleX = b1.i4_2.d(scope, scale)
                    scope.scaleY = b1.i4_2.e(scope, scale)
                    // The vertical pivot is measured from the layer top as a fraction of its
                    // height. With an offset of 100 and a height of 400 it is (100 + 400) / 400 =
                    // 1.25, a quarter of the height below the bottom edge.
                    scope.transformOrigin = TransformOrigin(0.5f, (offset + height) / height)
                }
                Unit
            }
            10 -> {
                val text = first as String
                val done = second as Function0<*>?
                val sem = input as SemanticsPropertyReceiver
                // A traversal index of 1 puts this node after siblings left at the default 0 when
                // accessibility services move through the screen.
                sem.traversalIndex = 1f
                sem.contentDescription = text
                // The click action wraps the done callback, so activating the node through
                // accessibility runs it.
                val action = ClickAction(12)
                action.callback = done
                sem.onClick(action = action)
                Unit
            }
            // Draws a radio-button style ring and, when the dot radius is above zero, a filled dot
            // in the same colour.
            11 -> {
                val sColor = first as State<Color>
                val sDotRadius = second as State<Dp>
                val dsr = input as DrawScope
                val strokePx = with(dsr) { b1.m5_2.c.toPx() }
                val radioColor = sColor.value
                val outerRadius = with(dsr) { (d1.i0_2.c / 2).toPx() }
                val halfStroke = strokePx / 2
                // A stroke is centred on its path, so the radius is reduced by half the stroke
                // width to keep the outer edge at outerRadius. With outerRadius 10 px and a 2 px
                // stroke the circle has radius 9 and the ring covers 8 to 10 px.
                dsr.drawCircle(radioColor, outerRadius - halfStroke, style = Stroke(strokePx))
                // The dot radius is also reduced by half the stroke width.
                if (sDotRadius.value > 0.dp) {
                    dsr.drawCircle(
                        sColor.value,
                        with(dsr) { sDotRadius.value.toPx() } - halfStroke,
                        style = Fill,
                    )
                }
                Unit
            }
            // Each call stores a new c0.m0_2 built from the captured second value and the incoming
            // input, rather than changing the object that is already there.
            12 -> {
                val holder = first as c1.s0_2
                val layoutState = second as c0.d3_2?
                val layoutState1 = input as c0.d3_2?
                val layoutState2 = c0.m0_2()
                layoutState2.a = layoutState
                layoutState2.b = layoutState1
                holder.a.value = layoutState2
                Unit
            }
            13 -> {
                val offsetState = first as c0.y1
                val placeable = second as Placeable
                val scope = input as Placeable.PlacementScope
                // placeRelative mirrors the x position in right-to-left layouts and place does
                // not, so the flag decides whether the offset follows layout direction. Dp offsets
                // are rounded to whole pixels.
                with(scope) {
                    if (offsetState.d) {
                        placeable.placeRelative(offsetState.b.roundToPx(), offsetState.c.roundToPx())
                    } else {
                        placeable.place(offsetState.b.roundToPx(), offsetState.c.roundToPx())
                    }
                }
                Unit
            }
            14 -> {
                val offsetState = first as c0.a2
                val placeable = second as Placeable
                val scope = input as Placeable.PlacementScope
                // Here the offset is computed by invoking the stored function with the placement
                // scope, so it is read at placement time. The placement uses layer variants.
                val offset = offsetState.b.invoke(scope) as IntOffset
                with(scope) {
                    if (offsetState.c) {
                        placeable.placeRelativeWithLayer(offset.x, offset.y)
                    } else {
                        placeable.placeWithLayer(offset.x, offset.y)
                    }
                }
                Unit
            }
            15 -> {
                val offsetState = first as c0.e2_2
                val placeable = second as Placeable
                val scope = input as Placeable.PlacementScope
                // Same placement rule as case 13, with the direction flag read from f.
                with(scope) {
                    if (offsetState.f) {
                        placeable.placeRelative(offsetState.b.roundToPx(), offsetState.c.roundToPx())
                    } else {
                        placeable.place(offsetState.b.roundToPx(), offsetState.c.roundToPx())
                    }
                }
                Unit
            }
            16 -> {
                val host = first as c0.e3_2
                // Hands the view to the host before the disposer is built, and the disposer keeps
                // that same view.
                val view = second as View?
                host.a(view)
                val disposer = EffectDisposer(3)
                disposer.host = host
                disposer.subject = view
                disposer
            }
            17 -> {
                val coroutineScope = first as CoroutineScope
                val node = second as TooltipState?
                val focusState = input as FocusState?
                coroutineScope.launch(block = LongClickLambda(focusState, node, null, 11))
                Unit
            }
            18 -> {
                val sFactor = first as State<*>
                val examplesScaled = second as MutableState<Size>
                val example = input as Size
                // Multiplies the measured size by the current factor. A factor of 1.5 turns 200 x
                // 100 into 300 x 150.
                val scale = (sFactor.value as Number).toFloat()
                val w = example.width * scale
                val h = example.height * scale
                // Writes the state only when a dimension changed, so an equal result does not
                // trigger a state write that readers would react to.
                if (examplesScaled.value.width != w || examplesScaled.value.height != h) {
                    examplesScaled.value = Size(w, h)
                }
                Unit
            }
            19 -> {
                val shape = first as Shape
                val colorProducer = second as ColorProducer?
                val dsr = input as CacheDrawScope
                // The outline is created in the cache scope, so it is computed again only when the
                // cache is invalidated, for example after a size change, and not on every frame.
                val outline = shape.createOutline(dsr.size, dsr.layoutDirection, dsr)
                val drawer = DispatchLambda(20)
                drawer.first = outline
                drawer.second = colorProducer
                // The DrawResult from onDrawBehind is the value this case returns. The case-20
                // instance draws the cached outline each frame.
                dsr.onDrawBehind(drawer)
            }
            20 -> {
                val outline = first as Outline
                val colorProducer = second as ColorProducer
                val dsr = input as DrawScope
                // The colour producer is called on every draw, so colour changes show up without
                // rebuilding the cached outline.
                dsr.drawOutline(outline, colorProducer.invoke())
                Unit
            }
            21 -> {
                val selected = first as SelectableOption?
                val onSelect = second as Function1<*, *>?
                val scope = input as LazyListScope
                // One list item per option. The key is null, so items are identified by position,
                // and the content lambda receives the current selection and callback.
                val options = SelectableOption.all
                val size = options.size
                val contentType = IndexedMapLambda(0)
                contentType.items = options
                val content = ActionWrapper(0)
                content.items = options
                content.selection = selected
                content.onSelect = onSelect
                // The fixed key and the tracked flag let composition identify this lambda instance
                // across recompositions.
                scope.items(size, null, contentType, composableLambdaInstance(802480018, true, content))
                Unit
            }
            22 -> {
                val host = first as e.c_2
                val callback = second as d.g_2?
                host.a(callback)
                val disposer = EffectDisposer(4)
                disposer.host = host
                disposer.subject = callback
                disposer
            }
            23 -> {
                val host = first as e.c_2
                val callback = second as d.h_2?
                host.a(callback)
                val disposer = EffectDisposer(5)
                disposer.host = host
                disposer.subject = callback
                disposer
            }
            24 -> {
                val dao = first as FeedDaoImpl
                val feed = second as Feed?
                val connection = input as SQLiteConnection
                // Inserts one feed through the DAO's insert adapter on the given connection.
                // Conflict handling is up to that adapter.
                dao.insertAdapter.y(connection, feed)
                Unit
            }
            25 -> {
                val sql = first as String
                val value = second as String
                val connection = input as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameter indexes start at 1, so this binds the first placeholder.
                    // The statement is stepped once, whether or not it matches rows.
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
                Unit
            }
            26 -> {
                val dao = first as RssItemDaoImpl
                val item = second as RssItem?
                val connection = input as SQLiteConnection
                // Inserts a single RSS item through the same kind of insert adapter as case 24.
                dao.insertAdapter.y(connection, item)
                Unit
            }
            27 -> {
                val dao = first as RssItemDaoImpl
                val items = second as List<*>?
                val connection = input as SQLiteConnection
                val adapter = dao.replaceAdapter
                // A null list writes nothing. Otherwise a single prepared statement is reused for
                // every element and closed by use when the loop ends or throws.
                if (items != null) {
                    // INSERT OR REPLACE overwrites an existing row whose unique key matches, so
                    // writing the same item twice leaves one row with the latest values.
                    connection.prepare("INSERT OR REPLACE INTO `rss_items` (`id`,`feedUrl`,`title`,`link`,`description`,`pubDate`,`pubDateTimestamp`,`imageUrl`,`videoUrl`,`audioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?)")
                        .use { statement ->
                            for (item in items) {
                                // Null elements are skipped without touching the statement.
                                if (item != null) {
                                    adapter.h(statement, item)
                                    statement.step()
                                    // reset lets the same statement run again with the next item's
                                    // bindings. Without it, the next step would not run the insert
                                    // again.
                                    statement.reset()
                                }
                            }
                        }
                }
                Unit
            }
            28 -> {
                val entries = first as ArrayList<*>
                val onSelect = second as Function1<*, *>?
                val scope = input as LazyGridScope
                // Keys come from the selector applied to each entry. Compose lazy grids need keys
                // that are unique among the items and throw on duplicates.
                val keySelector = KeySelector(17)
                val size = entries.size
                val key = ItemKeyLambda(4)
                key.keyOf = keySelector
                key.items = entries
                val contentType = ListItemGetter(0)
                contentType.items = entries
                val content = LazyItemContent(6)
                content.items = entries
                content.onSelect = onSelect
                // Grid items are added through the scope's q helper with the key, content-type and
                // content lambdas all reading the same entries list.
                scope.q(size, key, contentType, composableLambdaInstance(-1117249557, true, content))
                Unit
            }
            else -> {
                // Fallback case: builds a grid of folder background swatches. The selected value
                // is a nullable Int passed to the content so it can mark the current choice.
                val selected = first as Int?
                val onSelect = second as Function1<*, *>?
                val scope = input as LazyGridScope
                val swatches = FolderBackgroundDialog.swatchColors
                val size = swatches.size
                val contentType = ListItemFunction(4)
                contentType.items = swatches
                val content = ActionWrapper(3)
                content.items = swatches
                content.selection = selected
                content.onSelect = onSelect
                // No key is given, so swatches are identified by position.
                scope.q(size, null, contentType, composableLambdaInstance(-1117249557, true, content))
                Unit
            }
        }
    }
}
