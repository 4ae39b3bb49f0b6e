/*
 * Draws a centred strip of library items around a current key, and moves that key from arrow keys,
 * drags and clicks. libraryShelf keeps the current key in local state and derives the centre index
 * from it. It composes a shelfSlot for each visible offset that falls inside the list, keyed by
 * item key so a slot keeps its animations while its item moves. handleArrowKey and Мышь turn input
 * into steps, and clicks set the key directly. Separate effects sync the key with the library's
 * selection, report it through onFocus and ask the focus restorer to focus the centre.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmName("LibraryShelf")
package app.library5

import app.ixtelor.theme.JarnTheme
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KProperty1
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

val shelfMaxWidth = 600.dp

/**
 * Shelf of library items centred on the current key; arrow keys, swipes and clicks move along it.
 */
@Composable
fun libraryShelf(
    items: List<Any>,
    screen: ScreenView,
    data: LibraryData,
    selectedKey: String,
    onFocus: (String) -> Unit,
    modifier: Modifier = Modifier,
    focusIndex: Int,
    selection: StackEntry? = null,
    onEdge: (Boolean) -> Unit = {},
    enabled: Boolean,
    onMove: (Int) -> Unit = {},
    geometry: LibraryShelfGeometry,
) {
    // Later steps read items[selectedIndex], which needs at least one item.
    if (items.isEmpty()) return
    val variant = geometry.variant
    val vertical = geometry.vertical
    // A shelf with its own variant is laid out by that variant instead.
    if (variant != null) {
        variantLibraryShelf(
            items, data, selectedKey, onFocus, modifier, focusIndex, selection, onEdge, enabled, onMove,
            geometry, variant,
        )
        return
    }
    // Seeded once from selectedKey; later changes of selectedKey reach it only through
    // observeFollowsLibrary.
    var currentKey by remember { mutableStateOf(selectedKey) }
    var hasFocus by remember { mutableStateOf(false) }
    // True while the shelf scrolls itself towards the selection.
    var scrolling by remember { mutableStateOf(false) }
    val scrollState = remember { ListScrollState() }
    val keyPress = remember { KeyPressClassifier() }
    val navEpoch = remember { mutableIntStateOf(0) }
    // Falls back to selectedKey and then to 0 when currentKey has left the list, so shownKey is
    // the key actually at the centre and may differ from currentKey.
    val selectedIndex = items.indexOfSelected(data.keyProperty, currentKey, selectedKey)
    val shownKey = data.keyProperty.get(items[selectedIndex])
    // One focus requester per item key.
    val focusRequesters = remember { HashMap<String, FocusRequester>() }
    // Passing hasFocus || scrolling stops an outside change of selectedKey from moving the shelf
    // while the user or the shelf itself is navigating.
    observeFollowsLibrary(selectedKey, items, data.keyProperty, hasFocus || scrolling) { currentKey = it }
    reportFocus(shownKey, hasFocus, scrolling, onFocus)
    takeFocus(shownKey, focusIndex, scrolling) {
        getOrCreateFocusRequester(focusRequesters, shownKey).requestFocus()
    }
    // Gives -1 when selection is null or its key is not in items.
    val selectionIndex = items.indexOfFirst { data.keyProperty.get(it) == selection?.key }
    followSelection(
        selection,
        selectedIndex,
        selectionIndex,
        items.size,
        scrollState,
        { currentKey = data.keyProperty.get(items[it]) },
        { scrolling = it },
        onEdge,
    )
    val dragOffset = remember { mutableFloatStateOf(0f) }

    // Used by the drag path; targets outside the list are ignored, so swiping past either end does
    // nothing.
    fun step(delta: Int) {
        val target = selectedIndex + delta
        if (target in items.indices) currentKey = data.keyProperty.get(items[target])
    }

    // Мышь's pointerInput is keyed only on the axis, so its gesture coroutine keeps the first
    // lambda it saw; reading step through this state lets a swipe use the current selectedIndex.
    val swipe by rememberUpdatedState(::step)
    val keyModifier = modifier
        .fillMaxSize()
        .shelfScroll(scrollState)
        .onPreviewKeyEvent { event ->
            enabled && hasFocus && handleArrowKey(event, geometry.vertical, { keyPress.update(it) }) { delta ->
                val target = selectedIndex + delta
                // A step past either end is still consumed by handleArrowKey, so the arrow key
                // changes nothing and does not move focus out of the shelf.
                if (target in items.indices) {
                    navEpoch.intValue++
                    currentKey = data.keyProperty.get(items[target])
                    onMove(target)
                }
            }
        }
    // The axis flag fills Мышь's second parameter and picks which drag component is summed;
    // dragOffset is reset at each drag end before the step.
    val shelfModifier = Мышь(keyModifier, vertical, { dragOffset.floatValue = 0f }) { swipe(it) }
        .focusProperties { enter = { getOrCreateFocusRequester(focusRequesters, shownKey) } }
        .focusGroup()
        .then(
            if (vertical) Modifier.drawWithContent { clipRect { this@drawWithContent.drawContent() } }
            else Modifier
        )
        .then(
            if (drawsEdges(geometry)) Modifier.drawWithContent { clipRect { this@drawWithContent.drawContent() } }
            else Modifier
        )
    BoxWithConstraints(shelfModifier) {
        val metrics = ShelfSlotMetrics(geometry, maxWidth, maxHeight)
        for (offset in -geometry.visibleBefore..geometry.visibleAfter) {
            val index = selectedIndex + offset
            // Near the ends the window is cut short: with visibleBefore = 2 and selectedIndex = 0,
            // offsets -2 and -1 are skipped.
            if (index !in items.indices) continue
            val itemKey = data.keyProperty.get(items[index])
            // Keying by item key keeps a slot's animations with its item, so when the centre moves
            // by one the slot slides to its new offset instead of being rebuilt.
            key(itemKey) {
            shelfSlot(
                offset,
                metrics,
                Modifier
                    .focusRequester(getOrCreateFocusRequester(focusRequesters, itemKey))
                    .onFocusChanged { if (offset == 0) hasFocus = it.isFocused },
                {
                    // A click centres the clicked item and reports its index through onMove, as an
                    // arrow key does.
                    currentKey = itemKey
                    onMove(index)
                },
                itemKey,
            ) {
                data.content(items[index], itemKey == shownKey)
            }
            }
        }
    }
}

/**
 * The same map and key give the same requester, so a slot's focusRequester, takeFocus and the
 * focus-group entry all refer to one object; entries are never removed here.
 */
fun getOrCreateFocusRequester(map: HashMap<String, FocusRequester>, key: String): FocusRequester =
    map.getOrPut(key) { FocusRequester() }

/** Follows the library's selected key while the shelf neither has focus nor scrolls itself. */
@Composable
fun observeFollowsLibrary(
    key: String,
    items: List<Any>,
    convertQueue: (Any) -> String,
    follow_context_current: Boolean,
    book: (String) -> Unit,
) {
    // Held as updated state so the effect, which restarts only on key or items, reads the flag as
    // it is when it runs.
    val bookState = rememberUpdatedState(follow_context_current)
    LaunchedEffect(key, items) {
        if (!bookState.value && items.any { convertQueue(it) == key }) book(key)
    }
}

/** Reports the key under the cursor while the shelf is focused and not scrolling itself. */
@Composable
fun reportFocus(key: String, hasFocus: Boolean, keyState: Boolean, registers: (String) -> Unit) {
    // Wrapping the callback keeps a new lambda from restarting the effect and reporting the same
    // key again.
    val currentRegisters = rememberUpdatedState(registers)
    LaunchedEffect(key, hasFocus, keyState) {
        if (hasFocus && !keyState) currentRegisters.value(key)
    }
}

/**
 * Places one tile at its offset from the centre and animates position, scale and alpha whenever
 * that offset's targets change.
 */
@Composable
fun BoxScope.shelfSlot(
    offset: Int,
    metrics: ShelfSlotMetrics,
    modifier: Modifier,
    onClick: () -> Unit,
    key: String,
    content: @Composable BoxScope.() -> Unit,
) {
    val density = LocalDensity.current
    val stepPx = with(density) { metrics.step.toPx() }
    val tileSizePx = with(density) { metrics.tileSize.toPx() }
    val gapPx = with(density) { metrics.gap.toPx() }
    val geometry = metrics.geometry
    val vertical = geometry.vertical
    val targetOffset = slotOffset(
        offset,
        if (vertical) with(density) { metrics.verticalStep.toPx() } else stepPx,
        geometry,
        if (vertical) with(density) { metrics.verticalTileSize.toPx() } else tileSizePx,
        gapPx,
    )
    val targetScale = if (offset == 0) 1f else geometry.sideScale
    // The centre slot is opaque, visible neighbours are dimmed, the rest are hidden.
    val targetAlpha = when {
        offset == 0 -> 1f
        // With visibleBefore = visibleAfter = 2, offsets ±1 and ±2 get 0.55.
        offset in -geometry.visibleBefore..geometry.visibleAfter -> 0.55f
        else -> 0f
    }
    // Animatables start at the current target, so a slot entering the window appears in place
    // without animating.
    val offsetAnim = remember { Animatable(targetOffset) }
    val scaleAnim = remember { Animatable(targetScale) }
    val alphaAnim = remember { Animatable(targetAlpha) }
    val motion = rememberUpdatedState(JarnTheme.motion)
    val target = rememberUpdatedState(SlotTarget(offset, targetOffset, targetScale, targetAlpha))
    LaunchedEffect(offsetAnim, scaleAnim, alphaAnim) {
        // collectLatest cancels running animations when a new target arrives, so quick presses
        // restart motion from the current values instead of queueing.
        snapshotFlow { target.value }.collectLatest { next ->
            val spec = motion.value.shelf
            val snap = motion.value.reduced
            coroutineScope {
                launch { animateOrSnap(offsetAnim, next.offset, snap, spec) }
                launch { animateOrSnap(scaleAnim, next.scale, snap, spec) }
                launch { animateOrSnap(alphaAnim, next.alpha, snap, spec) }
            }
        }
    }
    // Cross-axis position: on a vertical shelf the tile is centred on centerX, on a horizontal one
    // it sits half a step above centerY.
    val crossOffsetPx = with(density) { (metrics.centerX - metrics.verticalTileSize / 2f).roundToPx() }
    val mainOffsetPx = with(density) { (metrics.centerY - metrics.step / 2f).toPx() }
    // zIndex is 3 at offset 0, 2 at ±1 and 1 at ±2, so the centre tile draws over its neighbours.
    // Reading the Animatables inside the offset and graphicsLayer lambdas moves and fades the tile
    // each frame without recomposing the slot.
    Box(
        Modifier
            .align(Alignment.TopCenter)
            .offset {
                if (geometry.vertical) IntOffset(crossOffsetPx, offsetAnim.value.roundToInt())
                else IntOffset(offsetAnim.value.roundToInt(), mainOffsetPx.roundToInt())
            }
            .zIndex((3 - abs(offset)).toFloat())
            .graphicsLayer {
                scaleX = scaleAnim.value
                scaleY = scaleAnim.value
                alpha = alphaAnim.value
            }
            .size(metrics.tileSize)
    ) {
        CompositionLocalProvider(LocalSlotAlpha provides { alphaAnim.value }) {
            Box(modifier.clickable(onClick = onClick)) {
                content()
            }
        }
    }
}

/** Moves focus to the shelf when asked, unless the shelf is scrolling itself. */
@Composable
fun takeFocus(key: String, selectorIndex: Int, selectorFocused: Boolean, arch: () -> Unit) {
    val restorer = LocalFocusRestorer.current
    val inputMode = LocalInputMode.current
    LaunchedEffect(key, selectorIndex, selectorFocused, restorer.requests.intValue) {
        // Focus is restored only in key-driven input and never while the shelf scrolls itself;
        // every new restorer request reruns this effect.
        if (!selectorFocused && inputMode.usesKeys) restorer.restore(arch)
    }
}

suspend fun animateOrSnap(
    animatable: Animatable<Float, AnimationVector1D>,
    target: Float,
    snap: Boolean,
    spec: AnimationSpec<Float>,
) {
    if (snap) animatable.snapTo(target) else animatable.animateTo(target, spec)
}

/**
 * Maps arrow keys to a step along the shelf. Down on a horizontal shelf is consumed without a step.
 */
fun handleArrowKey(event: KeyEvent, arrowUpDown: Boolean, animateFall: (Boolean) -> Unit, sel_t: (Int) -> Unit): Boolean {
    // Horizontal: Left -1, Right +1, Down 0, Up null. Vertical: Up -1, Down +1, Left and Right
    // null. Null returns false and leaves the key to others.
    val id = when (event.key) {
        Key.DirectionLeft -> if (arrowUpDown) null else -1
        Key.DirectionRight -> if (!arrowUpDown) 1 else null
        Key.DirectionUp -> if (!arrowUpDown) null else -1
        Key.DirectionDown -> if (arrowUpDown) 1 else 0
        else -> null
    } ?: return false
    return when (event.type) {
        KeyEventType.KeyDown -> {
            if (id != 0) {
                // True for auto-repeated presses (repeatCount > 0 on the Android event); KeyUp
                // sets it back to false.
                animateFall(event.nativeKeyEvent.repeatCount > 0)
                sel_t(id)
            }
            true
        }
        KeyEventType.KeyUp -> {
            if (id != 0) animateFall(false)
            true
        }
        else -> false
    }
}

/** Index of the current key, else of the fallback key, else 0. */
fun <T> List<T>.indexOfSelected(keyOf: KProperty1<T, String>, drag: String?, fall: String?): Int {
    // Example: keys [a, b, c] with drag = x and fall = c give 2; if neither matches, 0.
    val tween = indexOfFirst { keyOf.get(it) == drag }
    if (tween >= 0) return tween
    return indexOfFirst { keyOf.get(it) == fall }.takeIf { it >= 0 } ?: 0
}

/** Turns a drag along the shelf's axis into a single step. */
fun Мышь(des: Modifier, enabled: Boolean, device: () -> Unit, onSwipe: (Int) -> Unit): Modifier =
    des.pointerInput(enabled) {
        var travel = 0f
        // Travel resets at each drag start, so a gesture gives at most one step. Negative travel
        // (left or up) steps forward: a drag of -40 px gives onSwipe(1). Any nonzero travel
        // counts.
        detectDragGestures(
            onDragStart = { travel = 0f },
            onDragEnd = {
                device()
                if (travel != 0f) onSwipe(if (travel < 0f) 1 else -1)
            },
        ) { change, dragAmount ->
            change.consume()
            // enabled selects the axis here: true sums vertical movement, false horizontal.
            // Consuming the change keeps enclosing scrollables from reacting as well.
            travel += if (enabled) dragAmount.y else dragAmount.x
        }
    }
