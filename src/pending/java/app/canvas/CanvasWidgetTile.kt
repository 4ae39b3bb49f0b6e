/*
 * Shows one placed app widget inside a Compose box. While the tile is visible, it leases a widget
 * host, builds the host view for the widget id and embeds it; if the widget is not live or its
 * view cannot be built, it shows a message instead. rememberCanvasWidgetLease keeps the lease in
 * state and releases it on dispose, and CanvasWidgetTile consumes that lease. Over the embedded
 * view, the tile adds the freeze call, a long-press layer when inert, and key-driven control
 * selection. In control mode, the clickable descendants of the hosted view become box-relative
 * bounds, and D-pad keys move an outline between them.
 */
package app.canvas

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.canvas2.LauncherRepository
import app.canvas2.WidgetHostHandle
import app.components.Text
import app.input.KeyInputHandler
import app.input.KeyInputPhase
import app.ixtelor.theme.JarnTheme
import brian.home.R
import kotlin.math.abs

// One placed widget, rendered through the actual AppWidgetHost view.

@Composable
fun rememberCanvasWidgetLease(repository: LauncherRepository, visible: Boolean): WidgetHostHandle? {
    val lifecycleOwner = LocalLifecycleOwner.current
    val holder = remember { mutableStateOf<WidgetHostHandle?>(null) }
    // The effect reruns whenever the owner, the repository or the visibility changes. onDispose
    // clears the state before releasing the lease, so the returned value stops referring to a
    // lease that has been released.
    DisposableEffect(lifecycleOwner, repository, visible) {
        val lease = if (visible) repository.leaseWidgetHost(lifecycleOwner) else null
        holder.value = lease
        onDispose {
            holder.value = null
            lease?.release()
        }
    }
    return holder.value
}

@Composable
fun BoxScope.CanvasWidgetTile(
    repository: LauncherRepository,
    appWidgetId: Int,
    lease: WidgetHostHandle?,
    slot: Int,
    inert: Boolean,
    showControls: Boolean,
    frozen: Boolean,
    sizing: CanvasWidgetSizing?,
    onLongTap: () -> Unit,
    onTap: () -> Unit,
) {
    // The state is read again only when the id, slot or lease changes, not on every recomposition.
    val state = remember(appWidgetId, slot, lease) { repository.widgets.widgetState(appWidgetId) }
    if (state != WidgetState.Live) {
        CanvasWidgetProblem(state)
        return
    }
    if (lease == null) return // no host yet: nothing to show
    // The view that the AndroidView below actually attached.
    val hostedView = remember { mutableStateOf<View?>(null) }
    // A new lease, widget id or slot recreates the hosted view.
    key(lease, appWidgetId, slot) {
        val context = LocalContext.current
        // The view is created once per key. Missing provider info and an exception from createView
        // both turn into null, and both show as Gone.
        val view = remember {
            lease.manager.getAppWidgetInfo(appWidgetId)?.let { resolved ->
                runCatching { lease.host.createView(context, appWidgetId, resolved) }.getOrNull()
            }
        }
        if (view == null) {
            CanvasWidgetProblem(WidgetState.Gone)
        } else {
            // The factory records the view in hostedView so the freeze and control code below can
            // reach it. The update block reapplies sizing only when sizing is non-null.
            AndroidView(
                factory = {
                    hostedView.value = view
                    view
                },
                modifier = Modifier.matchParentSize(),
                update = { sizing?.applyTo(it) },
            )
        }
    }
    CanvasWidgetFreeze(hostedView.value, frozen)
    // The Box is declared after the widget, so it sits on top, takes pointer input first and turns
    // a long press into onLongTap.
    if (inert) Box(Modifier.matchParentSize().pointerInput(Unit) { detectTapGestures(onLongPress = { onLongTap() }) })
    val attachedView = hostedView.value
    if (showControls && attachedView != null) CanvasWidgetControls(attachedView, onTap)
}

@Composable
private fun BoxScope.CanvasWidgetProblem(state: WidgetState) {
    // Only Unbound has its own strings; every other state that is not Live uses the gone strings.
    val titleRes = when (state) {
        WidgetState.Unbound -> R.string.calvivio_canvas_widget_unbound
        else -> R.string.calvivio_canvas_widget_gone
    }
    val detailRes = when (state) {
        WidgetState.Unbound -> R.string.calvivio_canvas_widget_unbound_detail
        else -> R.string.calvivio_canvas_widget_gone_detail
    }
    Column(
        modifier = Modifier.align(Alignment.Center).fillMaxSize().padding(JarnTheme.space.large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small, Alignment.CenterVertically),
    ) {
        Text(stringResource(titleRes), style = JarnTheme.type.title, color = JarnTheme.colors.textPrimary, maxLines = 2, textAlign = TextAlign.Center)
        Text(stringResource(detailRes), style = JarnTheme.type.body, color = JarnTheme.colors.textSecondary, maxLines = 3, textAlign = TextAlign.Center)
    }
}

private val OutlineWidth = 3.dp

// Shown, clickable views under [view], depth first; a clickable view stands for its whole subtree.
private fun collectClickableViews(view: View): List<View> {
    // A view that is not shown contributes nothing, even if its children are visible. A shown view
    // that is neither clickable nor a group also yields an empty list.
    if (view.isShown) {
        if (view.isClickable) return listOf(view)
        if (view is ViewGroup) return (0 until view.childCount).flatMap { index -> collectClickableViews(view.getChildAt(index)) }
    }
    return emptyList()
}

@Composable
private fun BoxScope.CanvasWidgetControls(view: View, onTap: () -> Unit) {
    val clickables = remember(view) { collectClickableViews(view) }
    // Bounds are computed once per clickables list, relative to the hosted view. For example, a
    // child at (120, 340) in the window with the view at (100, 300) gets left 20 and top 40. These
    // bounds are not recomputed if the views move later.
    val bounds = remember(clickables) {
        clickables.map { child ->
            val childLocation = IntArray(2).also { child.getLocationInWindow(it) }
            val viewLocation = IntArray(2).also { view.getLocationInWindow(it) }
            val left = childLocation[0] - viewLocation[0]
            val top = childLocation[1] - viewLocation[1]
            CanvasBounds().apply { this.left = left; this.top = top; right = left + child.width; bottom = top + child.height }
        }
    }
    // The selection goes back to the first control whenever the hosted view changes.
    val index = remember(view) { mutableIntStateOf(0) }
    // With no clickable controls there is nothing to select.
    LaunchedEffect(clickables) { if (clickables.isEmpty()) onTap() }
    // Moves the selection to the nearest control in the given direction.
    val moveFocus: (Int, Int) -> Unit = { dx, dy ->
        val current = bounds.getOrNull(index.intValue)
        if (current != null) {
            // A candidate must lie ahead in the pressed direction, meaning the dot product of its
            // offset with (dx, dy) is positive. The nearest candidate by Manhattan distance
            // between top-left corners wins. Pressing right from left 20, top 40 accepts a control
            // at left 80, top 100, at distance 60 + 60 = 120. If no candidate qualifies, the
            // selection stays where it is.
            val next = bounds.indices
                .filter { candidate ->
                    val target = bounds[candidate]
                    (target.left - current.left) * dx + (target.top - current.top) * dy > 0
                }
                .minByOrNull { candidate ->
                    val target = bounds[candidate]
                    abs(target.left - current.left) + abs(target.top - current.top)
                }
            if (next != null) index.intValue = next
        }
    }
    // The handler listens only while controls exist. It acts on key-down events, and any key it
    // does not handle returns false so the event passes on. Back and Escape call onTap, just as an
    // empty control list does.
    KeyInputHandler(KeyInputPhase.Capture, clickables.isNotEmpty(), onKeyEvent = { event: KeyEvent ->
        if (event.action != KeyEvent.ACTION_DOWN) {
            false
        } else {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> { moveFocus(-1, 0); true }
                KeyEvent.KEYCODE_DPAD_RIGHT -> { moveFocus(1, 0); true }
                KeyEvent.KEYCODE_DPAD_UP -> { moveFocus(0, -1); true }
                KeyEvent.KEYCODE_DPAD_DOWN -> { moveFocus(0, 1); true }
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    clickables.getOrNull(index.intValue)?.performClick()
                    true
                }
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> { onTap(); true }
                else -> false
            }
        }
    })
    // The outline is drawn only when the index points at an existing bound.
    bounds.getOrNull(index.intValue)?.let { CanvasControlOutline(it) }
}

@Composable
private fun CanvasControlOutline(bounds: CanvasBounds) {
    val density = LocalDensity.current
    // Bounds are in pixels. The size is converted to dp, while the offset uses the pixel values
    // directly.
    val width = with(density) { (bounds.right - bounds.left).toDp() }
    val height = with(density) { (bounds.bottom - bounds.top).toDp() }
    Box(
        Modifier.offset { IntOffset(bounds.left, bounds.top) }.size(width, height)
            .border(OutlineWidth, JarnTheme.colors.outline, JarnTheme.radius.small)
    )
}
