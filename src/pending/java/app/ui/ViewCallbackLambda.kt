/*
 * Implements one function object whose behavior is chosen by kind, reading an untyped holder, an
 * Int index and an untyped payload that are set before invocation. The branches remove an app from
 * a home page, call a recompose scope helper, place a scrolled text field and a scrolled
 * container, register a focus requester, expand a template variable, update drag progress, create
 * an app widget view, track card focus and set a card content description. Kinds 1, 3, 4 and 6
 * return a value; the rest return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.collection.MutableObjectIntMap
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composition
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.launcher.model.AppItem
import cards.CardDescriptions
import cards.CardFocusState
import cards.FocusedCard
import diagnostics.DiagnosticFactory
import diagnostics.DiagnosticKind
import diagnostics.Diagnostics
import diagnostics.SourceContext
import app.editor.DragState
import focus.FocusRequesterDisposer
import home.HomeStore
import home.PageItems
import templates.VariableExpander
import java.io.File

class ViewCallbackLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField var holder: Any? = null
    @JvmField var index: Int = 0
    @JvmField var payload: Any? = null

    /**
     * Sets up only the app-removal branch, kind 0.
     */
    constructor(store: HomeStore, index: Int, pageItems: PageItems) : this(0) {
        this.holder = store
        this.index = index
        this.payload = pageItems
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val store = holder as HomeStore
                val page = index
                val pageItems = payload as PageItems
                val app = p1 as AppItem
                val id = app.id
                // The app is removed from the store first, then from the page's snapshot map if
                // that page has one, and the page is refreshed last.
                store.removeItem(page, id, "apps")
                val map = pageItems.itemsByPage[page] as SnapshotStateMap<String, *>?
                map?.remove(id)
                pageItems.refresh(page)
            }
            1 -> {
                return RecomposeScopeImpl.a(holder as RecomposeScopeImpl, index, payload as MutableObjectIntMap<Any>, p1 as Composition)
            }
            2 -> {
                val modifier = holder as l0.f2_2
                val placeable = payload as Placeable
                val containerHeight = index
                val scope = p1 as Placeable.PlacementScope
                val cursorOffset = modifier.b
                val scrollerPosition = modifier.a
                val transformedText = modifier.c
                val layoutResult = modifier.d.invoke() as TextLayoutResultProxy?
                val cursorRect = l0.u1_2.a(scope, cursorOffset, transformedText, layoutResult?.a, false, placeable.width)
                // The scroller position is given the cursor rectangle, the container height and
                // the content height before the content is placed.
                scrollerPosition.a(Orientation.Vertical, cursorRect, containerHeight, placeable.height)
                with(scope) {
                    // Content is shifted up by the rounded scroll value; for example, 12.6 gives a
                    // y of -13.
                    placeable.placeRelative(0, Math.round(-scrollerPosition.a.floatValue))
                }
            }
            3 -> {
                val requesters = holder as MutableMap<Any?, Any?>
                val key = index
                val requester = payload as FocusRequester
                // The requester is stored under the index key, and the returned disposer holds the
                // same map and key.
                requesters[key] = requester
                val disposer = FocusRequesterDisposer()
                disposer.requesters = requesters
                disposer.key = key
                return disposer
            }
            4 -> {
                val line = index
                val file = payload as File
                val match = p1 as MatchResult
                // Group 1 of the match is the variable name, which is looked up in the expander's
                // variables.
                val name = match.groupValues[1]
                val expander = holder as VariableExpander
                var value = (expander.variables as LinkedHashMap<*, *>)[name] as String?
                if (value == null) {
                    (expander.issues as ArrayList<Any?>).add(
                        Diagnostics.located(
                            (expander.reporter as DiagnosticFactory)
                                .create(DiagnosticKind.UnknownVariable, file, "Unknown variable $name", line),
                            (expander.source as SourceContext).location,
                        ),
                    )
                    // An unknown variable adds an UnknownVariable diagnostic with its file, line
                    // and source location, and the branch still returns a string, so expansion
                    // continues.
                    value = ""
                }
                return value
            }
            5 -> {
                val progress = index
                val listener = holder as DragState
                val currentTarget = payload as () -> Any?
                listener.move(progress, (currentTarget() as Number).toInt())
                // The changed flag is read after the move, so it reflects the new progress before
                // it is published to the changed state.
                val changed = listener.hasChanged()
                listener.changed.value = changed
            }
            6 -> {
                val widgetId = index
                val host = holder as AppWidgetHost
                val info = payload as AppWidgetProviderInfo
                val context = p1 as Context
                return host.createView(context, widgetId, info)
            }
            7 -> {
                val node = holder as w.c2_2
                val maxScroll = index
                val placeable = payload as Placeable
                val scope = p1 as Placeable.PlacementScope
                var scroll = node.b.value
                // Scroll is clamped to the range 0 to maxScroll: -5 becomes 0, and 150 with
                // maxScroll 100 becomes 100, giving an offset of -100.
                if (scroll < 0) {
                    scroll = 0
                }
                val offset = -(if (scroll <= maxScroll) scroll else maxScroll)
                val vertical = node.c
                // When vertical is true the offset goes on y; otherwise it goes on x.
                val x = if (vertical) 0 else offset
                val y = if (vertical) offset else 0
                val placement = c0.n1(4)
                placement.c = placeable
                placement.d = x
                placement.e = y
                scope.withMotionFrameOfReferencePlacement(placement as Placeable.PlacementScope.() -> Unit)
            }
            8 -> {
                val cardIndex = index
                val state = holder as CardFocusState
                val text = payload as String?
                val focus = p1 as FocusState
                // Only gaining focus updates the state, so losing focus leaves the last index and
                // entry in place; a null text stores a null entry.
                if (focus.isFocused) {
                    state.focusedIndex.intValue = cardIndex
                    var entry: FocusedCard? = null
                    if (text != null) {
                        entry = FocusedCard()
                        entry.index = cardIndex
                        entry.label = text
                    }
                    state.focusedEntry = entry
                }
            }
            else -> {
                val position = index
                val descriptions = holder as CardDescriptions
                val items = payload as List<Any?>
                val receiver = p1 as SemanticsPropertyReceiver
                // The description is looked up by the item at position, not by the index itself.
                receiver.contentDescription = (descriptions.descriptions as Map<*, *>)[items[position]] as String
            }
        }
        return Unit
    }
}
