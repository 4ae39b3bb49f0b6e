/*
 * Draws a stacked card file over a list of items, driven by one Animatable scroll position
 * measured in item indices and a QueryState target that holds the wanted index and an optional
 * motion token. Key presses, taps, section jumps, drawer picks and outside jump requests all go
 * through setSelection, which stores the selected key and the new target. CardFileTurns then moves
 * the Animatable toward that target, and a fixed pool of cards reads it to choose and place their
 * items. Helper effects snap the position when the list changes, follow an outside key, report the
 * settled item and request focus.
 */
package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.zIndex
import app.ixtelor.theme.JarnMotion
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.MotionToken
import app.launcher.LauncherUtils
import focus.LocalFocusSignal
import input.LocalNavigationInput
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Emits nothing for an empty list. The selected key lives in initialSelection, and selectedIndex
 * is recomputed from it on every recomposition. The scroll position (spacing) can lag behind it
 * while an animation runs, so code that must match the screen reads spacing, while code that acts
 * on the choice reads query or selectedIndex.
 */
@Composable
fun <T> LibraryCardFile(
    items: List<T>,
    binding: RowBinding<T>,
    initialItem: String?,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    playTransitions: Int = 0,
    entry: StackEntry? = null,
    onSort: (String) -> Unit = {},
    takeFocus: Boolean,
    sectionLabel: (String) -> String = { it },
    idleMotion: Boolean,
    visibleCards: Int,
    compact: Boolean,
    cardOverlay: (@Composable (Int, T) -> Unit)? = null,
    drawerLinked: Boolean = false,
) {
    if (items.isEmpty()) return
    // Keys are item ids, so the selection follows an item through a reorder as long as its id is
    // still present.
    val titles = remember(items) { items.map { binding.idGetter.get(it) } }
    val sections = remember(items, sectionLabel) {
        // One label per item, built from its normalized title, so sections.labels is indexed like
        // items.
        SectionIndex(items.map { LauncherUtils.transformAndNormalize(binding.titleGetter.get(it), sectionLabel) })
    }
    val initialSelection = remember { mutableStateOf(initialItem) }
    val selectedItem = initialSelection.value
    var selectedIndex = if (selectedItem != null) titles.indexOf(selectedItem) else -1
    // Falls back to initialItem and then to 0 when neither key is in the list, for example after
    // the selected item is removed, so titles[selectedIndex] is always in range.
    if (selectedIndex < 0) { selectedIndex = titles.indexOf(initialItem); if (selectedIndex < 0) selectedIndex = 0 }
    val currentItem = titles[selectedIndex]
    // Position in item units: 3.0 puts item 3 at the top, and 3.5 is half way to item 4.
    val spacing = remember { Animatable(selectedIndex.toFloat()) }
    val query = remember { mutableStateOf(QueryState(selectedIndex, null)) }
    val scrolling = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    val overlayOpen = remember { mutableStateOf(false) }
    val lastSelectedIndex = remember { mutableIntStateOf(0) }
    val keyRepeat = remember { KeyRepeatTracker() }
    val jumpTracker = remember { JumpTracker() }
    val focusRequester = remember { FocusRequester() }
    val displayStyle = JarnTheme.motion
    CardFileTurns(spacing, target = { query.value }, motion = displayStyle)
    CardFileKeepsPlace(items = items, index = selectedIndex, anim = spacing)
    // After a list change the target can still hold an old index; a null motion makes
    // CardFileTurns snap to the new one instead of animating.
    LaunchedEffect(items) { if (query.value.index != selectedIndex) query.value = QueryState(selectedIndex, null) }
    // Follows an outside change of initialItem only while the user is neither scrolling nor inside
    // a jump.
    CardFileFollowsLibrary(initialItem, titles, scrolling.value || isFocused.value) { key ->
        val target = titles.indexOf(key)
        if (target >= 0 && target != selectedIndex) setSelection(titles, initialSelection, query, target, displayStyle.shortScroll)
    }
    CardFileReportsFocus(
        currentItem,
        scrolling.value,
        { !spacing.isRunning && !isFocused.value && spacing.value.roundToInt() == query.value.index },
        onSelect,
    )
    CardFileTakesFocus(currentItem, initialIndex, playTransitions, isFocused.value, focusRequester)
    // isFocused is set to true for the length of a jump request and back to false when the jump
    // ends, whether it completes or is cancelled.
    CardFileJump(entry, titles, spacing, jumpTracker, displayStyle, { isFocused.value = it }) { target, animate ->
        setSelection(titles, initialSelection, query, target, if (animate) displayStyle.longScroll else null)
        onSort(titles[target])
    }
    val onKeyEvent: (KeyEvent) -> Boolean = { event ->
        when {
            // When this file does not take focus, every key passes through unconsumed.
            !takeFocus -> false
            // Returns false so the key-up still reaches other handlers.
            event.type == KeyEventType.KeyUp -> {
                keyRepeat.release()
                scrolling.value = false
                false
            }
            event.type != KeyEventType.KeyDown -> false
            event.key == Key.DirectionDown || event.key == Key.DirectionUp -> {
                val step = if (event.key == Key.DirectionDown) 1 else -1
                // scrolling keeps the value press returns until key-up; while true it holds back
                // CardFileFollowsLibrary and CardFileReportsFocus.
                scrolling.value = keyRepeat.press(event)
                // Clamped at both ends, so Up on item 0 stays at 0.
                val target = (selectedIndex + step).coerceIn(0, items.size - 1)
                lastSelectedIndex.intValue = target
                setSelection(titles, initialSelection, query, target, displayStyle.shortScroll)
                true
            }
            // The key is consumed only when jumpToMatch finds a section boundary.
            event.key == Key.PageDown || event.key == Key.PageUp ->
                jumpToMatch(items, selectedIndex, displayStyle, sections, titles, initialSelection, query, event.key == Key.PageDown)
            else -> false
        }
    }
    val currentSection = remember(sections) {
        derivedStateOf {
            // During a jump the label follows the destination rather than the cards passing by, so
            // the highlighted tab does not step through the sections in between.
            val index = if (isFocused.value) query.value.index else spacing.value.roundToInt().coerceIn(0, items.size - 1)
            sections.labels[index]
        }
    }
    val idle = rememberCardFileIdle(idleMotion && !displayStyle.reduceMotion) {
        !spacing.isRunning && !isFocused.value && !scrolling.value
    }
    // The drawer is composed only when it is linked and this file takes focus; while it reports
    // showing, the cards stop being focusable.
    val drawerShowing = if (drawerLinked && takeFocus) {
        CardFileDrawerHost(sections, items.size, { query.value.index }) { target ->
            setSelection(titles, initialSelection, query, target, displayStyle.longScroll)
        }
    } else {
        false
    }
    val cardsActive = takeFocus && !drawerShowing
    val interactionSource = remember { MutableInteractionSource() }
    val currentTitle = rememberUpdatedState({ binding.titleGetter.get(items[selectedIndex]) })
    val onSearch = rememberUpdatedState({ title: String ->
        val target = items.indexOfFirst { binding.titleGetter.get(it) == title }
        if (target >= 0 && target != selectedIndex) setSelection(titles, initialSelection, query, target, null)
    })
    // A tap passes null motion, so the position snaps to the tapped card.
    val onTap = rememberUpdatedState({ target: Int ->
        if (target != selectedIndex) setSelection(titles, initialSelection, query, target, null)
    })
    BoxWithConstraints(modifier.fillMaxSize()) {
        val layout = remember(maxWidth, maxHeight, visibleCards) { CardFileLayout(maxWidth, maxHeight, visibleCards) }
        Box(
            Modifier
                .fillMaxSize()
                .focusRequester(focusRequester)
                .onPreviewKeyEvent(onKeyEvent)
                .focusable(enabled = cardsActive, interactionSource = interactionSource)
                .semantics { contentDescription = currentTitle.value() }
        ) {
            // A fixed pool of layout.visibleCount cards; each slot picks its own item from the
            // scroll position, so cards are reused as the file turns instead of composing one per
            // item.
            for (slot in 0 until layout.visibleCount) {
                CardFilePoolCard(
                    slot,
                    items,
                    binding,
                    if (compact) null else sections,
                    { currentSection.value },
                    { query.value.index },
                    spacing,
                    layout,
                    { overlayOpen.value = !overlayOpen.value },
                    { onTap.value(it) },
                )
            }
            // The overlay shows the selected item, which can differ from the card at the top while
            // the position is still moving.
            if (overlayOpen.value && cardOverlay != null) {
                cardOverlay(selectedIndex, items[selectedIndex])
            }
        }
    }
}

@Composable
fun CardFileKeepsPlace(
    items: List<*>,
    index: Int,
    anim: Animatable<Float, AnimationVector1D>,
) {
    val currentIndex by rememberUpdatedState(index)
    // A new item list resets the scroll position to the current selection.
    LaunchedEffect(items) {
        anim.snapTo(currentIndex.toFloat())
    }
}

/**
 * Keyed on the Animatable only, so one collector lives as long as the file. New targets arrive
 * through snapshotFlow, and collectLatest cancels a running move as soon as a newer target comes
 * in.
 */
@Composable
fun CardFileTurns(anim: Animatable<Float, AnimationVector1D>, target: () -> QueryState, motion: JarnMotion) {
    val currentMotion by rememberUpdatedState(motion)
    LaunchedEffect(anim) {
        // This is read from the current position before each move, so a move that collectLatest
        // cancels continues from where it stopped.
        var from = anim.value.roundToInt()
        snapshotFlow { target() }.collectLatest { next ->
            from = anim.value.roundToInt()
            val token = next.motion
            // A target without motion (or reduced motion) moves without animation.
            if (token == null || currentMotion.reduceMotion) anim.snapTo(next.index.toFloat())
            else animateScrollTo(anim, next.index, token, from)
            from = next.index
        }
    }
}

/**
 * Keyed on the key and the list only. busy is read through rememberUpdatedState, so a key change
 * that arrives while busy is dropped, not retried when busy ends.
 */
@Composable
fun CardFileFollowsLibrary(libraryKey: String?, keys: List<String>, busy: Boolean, onFollow: (String?) -> Unit) {
    val currentBusy by rememberUpdatedState(busy)
    val currentOnFollow by rememberUpdatedState(onFollow)
    LaunchedEffect(libraryKey, keys) {
        if (!currentBusy) currentOnFollow(libraryKey)
    }
}

/**
 * Restarts on every key or busy change, so a key reached while scrolling is reported once
 * scrolling ends. If the key changes before the file settles, the wait is cancelled and the older
 * key is never reported.
 */
@Composable
fun CardFileReportsFocus(key: String, busy: Boolean, isSettled: () -> Boolean, onFocused: (String) -> Unit) {
    val currentOnFocused by rememberUpdatedState(onFocused)
    val currentIsSettled by rememberUpdatedState(isSettled)
    LaunchedEffect(key, busy) {
        if (busy) return@LaunchedEffect
        snapshotFlow { currentIsSettled() }.first { it }
        currentOnFocused(key)
    }
}

/**
 * Requests focus when the key, index, flag or the focus signal's version changes, unless flag is
 * set or navigation does not use focus.
 */
@Composable
fun CardFileTakesFocus(key: String, index: Int, trailPointerId: Int, flag: Boolean, requester: FocusRequester) {
    val focusSignal = LocalFocusSignal.current
    val navigationInput = LocalNavigationInput.current
    LaunchedEffect(key, index, flag, focusSignal.version.intValue) {
        if (flag || !navigationInput.usesFocus) return@LaunchedEffect
        requester.requestFocus()
    }
    // The first trailPointerId is kept, so the second effect requests focus only when a later
    // value differs from it, never on first composition.
    val initialTrail = remember { trailPointerId }
    LaunchedEffect(trailPointerId) {
        if (trailPointerId != initialTrail) requester.requestFocus()
    }
}

@Composable
fun CardFileJump(
    request: StackEntry?,
    keys: List<String>,
    anim: Animatable<Float, AnimationVector1D>,
    tracker: JumpTracker,
    motion: JarnMotion,
    onJumping: (Boolean) -> Unit,
    onJump: (Int, Boolean) -> Unit,
) {
    val currentOnJump by rememberUpdatedState(onJump)
    val currentKeys by rememberUpdatedState(keys)
    // Keyed on the request id, so only a new id restarts it, and tracker.accept decides whether
    // that id is acted on. A key missing from the list is ignored.
    LaunchedEffect(request?.id) {
        val jump = request ?: return@LaunchedEffect
        if (!tracker.accept(jump.id)) return@LaunchedEffect
        val target = currentKeys.indexOf(jump.key)
        if (target < 0) return@LaunchedEffect
        onJumping(true)
        try {
            currentOnJump(target, !motion.reduceMotion)
            // Waits until the animation stops with the rounded position on the target, for example
            // 12.0 for target 12. The finally block clears the flag even when the effect is
            // cancelled.
            snapshotFlow { !anim.isRunning && anim.value.roundToInt() == target }.first { it }
        } finally {
            onJumping(false)
        }
    }
}

@Composable
fun <T> CardFilePoolCard(
    slot: Int,
    items: List<T>,
    binding: RowBinding<T>,
    sections: SectionIndex?,
    currentSection: () -> String?,
    selected: () -> Int,
    anim: Animatable<Float, AnimationVector1D>,
    layout: CardFileLayout,
    onActivate: () -> Unit,
    onTap: (Int) -> Unit,
) {
    val cardStyle = layout.cardStyle
    // Each slot shows the whole part of the position plus its slot number: at 4.6, slot 2 shows
    // item 6. The derived value changes only when that integer changes, so the card recomposes
    // once per item rather than once per frame. An index past the end emits nothing.
    val stableIndex by remember(items, layout.visibleCount) {
        derivedStateOf { (anim.value.toInt() + slot).takeIf { it in items.indices } }
    }
    val idx = stableIndex ?: return

    val item = items[idx]
    val step = cardStyle.stepHeight
    // Item 6 at position 4.6 with a step of 40 gives an offset of 56.
    val offset = { (idx - anim.value) * step }
    val tab = if (sections != null && sections.isSectionStart(idx)) {
        val sectionName = sections.labels[idx]
        SectionTab(sectionName, sectionName == currentSection())
    } else {
        null
    }
    val label = binding.titleGetter.get(item)
    val isSelected = idx == selected()
    val depth = { abs(offset()) }
    // Only a card resting exactly at the top (offset 0f) can activate; during any motion the
    // offset is nonzero and the click is ignored.
    val onClick: () -> Unit = { if (offset() == 0f) onActivate() }
    val cardModifier = Modifier
        .padding(vertical = layout.cardPadding)
        .zIndex(-idx.toFloat())
        .graphicsLayer { rotationX = offset() * layout.tilt }
        .pointerInput(idx) { detectTapGestures { onTap(idx) } }
    val subtitleGetter = binding.subtitleGetter
    val subtitle = if (subtitleGetter == null) null else subtitleGetter(item)
    CardFileCard(label, isSelected, tab, cardStyle, depth, onClick, cardModifier, subtitle) {
        CardFileArtwork(binding, item, layout)
    }
}

/**
 * Two effects keyed on enabled: one animates progress toward 1 while canIdle is true and back
 * toward 0 when it is not, and the other counts seconds on the frame clock. Turning enabled off
 * resets both to 0.
 */
@Composable
fun rememberCardFileIdle(enabled: Boolean, canIdle: () -> Boolean): CardFileIdle {
    val progress = remember { Animatable(0f) }
    val elapsed = remember { mutableFloatStateOf(0f) }
    val currentCanIdle by rememberUpdatedState(canIdle)
    LaunchedEffect(enabled) {
        if (!enabled) {
            progress.snapTo(0f)
            return@LaunchedEffect
        }
        snapshotFlow { currentCanIdle() }.collectLatest { idleNow -> progress.animateTo(if (idleNow) 1f else 0f) }
    }
    LaunchedEffect(enabled) {
        if (!enabled) {
            elapsed.floatValue = 0f
            return@LaunchedEffect
        }
        val start = withFrameNanos { it }
        while (true) {
            // Frame times are in nanoseconds, so a frame 1,500,000,000 ns after the start gives
            // 1.5.
            withFrameNanos { elapsed.floatValue = (it - start) / 1_000_000_000f }
        }
    }
    // The holder reads both values through lambdas, so callers see live values without the holder
    // being rebuilt.
    return remember(progress) { CardFileIdle({ progress.value }, { elapsed.floatValue }) }
}

/**
 * Finds the next or previous section boundary from currentIndex. It returns false, leaving the key
 * unconsumed, when there is none. Jumps of more than 10 items use longScroll (3 to 20 is 17) and
 * shorter ones use shortScroll.
 */
fun jumpToMatch(titles: List<*>, currentIndex: Int, displayStyle: JarnMotion, sections: SectionIndex, keys: List<String>, query: MutableState<String?>, position: MutableState<QueryState>, forward: Boolean): Boolean { val boundary = LauncherUtils.findRunBoundary(titles.size, currentIndex, forward) { sections.labels[it] } ?: return false; setSelection(keys, query, position, boundary, if (abs(boundary - currentIndex) > 10) displayStyle.longScroll else displayStyle.shortScroll); return true }

/**
 * Writes the key, from which LibraryCardFile derives selectedIndex, and then the target that
 * CardFileTurns follows. idx must be within titles, and a null token makes the move a snap.
 */
fun setSelection(titles: List<String>, query: MutableState<String?>, position: MutableState<QueryState>, idx: Int, displayStyle: MotionToken?) { query.value = titles[idx]; position.value = QueryState(idx, displayStyle) }

/**
 * A zero duration snaps. Otherwise the Animatable first snaps to currentVal if its rounded value
 * differs, then animates with the token's duration and easing.
 */
suspend fun animateScrollTo(anim: Animatable<Float, AnimationVector1D>, target: Int, motion: MotionToken, currentVal: Int) { if (motion.durationMillis == 0) { anim.snapTo(target.toFloat()); return }; if (currentVal != anim.value.roundToInt()) anim.snapTo(currentVal.toFloat()); anim.animateTo(target.toFloat(), tween(durationMillis = motion.durationMillis, easing = motion.easing)) }
