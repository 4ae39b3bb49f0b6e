/*
 * Draws the editor's controller-driven navigation widgets: chips, key-cap hint bars, a step
 * indicator and a row or column of tabs. JarnTabs is the hub. It handles L1/R1 paging and builds
 * one FocusRequester and one BringIntoViewRequester per tab. It packs these into an ItemHolder for
 * JarnTabItems, which emits the tabs in natural or reordered sequence. When a SelectionState is
 * given, every tab also gets drag, A-button hold and slide animation modifiers, and key events
 * reach the selection first. A one-slot switchedLabel array is shared between the tabs and
 * JarnTabSwitchEffect, so a switch caused by focus landing on a tab is not announced or refocused
 * a second time.
 */
@file:JvmName("JarnNavigationKt")

package app.editor

import android.view.ViewConfiguration
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import app.focus.FocusZones
import app.focus.LocalFocusFeedback
import app.focus.LocalFocusZones
import app.editor.jarnClickable
import app.ixtelor.theme.JarnTheme
import app.theme.LocalJarnSounds
import app.theme.LocalSwitchMark
import brian.home.R
import kotlinx.coroutines.launch

/**
 * Shows a check glyph and an accent border when selected. It becomes clickable, and is announced
 * as a checkbox with a selected or not selected state, only when onClick is non-null. A null
 * onClick gives a purely visual chip.
 */
@Composable
fun JarnChip(
    label: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val t = JarnTheme.colors
    val shape = JarnTheme.radius.smShape
    val description = stringResource(
        if (selected) R.string.jarn_state_selected else R.string.jarn_state_not_selected,
    )
    Row(
        modifier = modifier
            .then(
                if (onClick != null) {
                    // This is remembered inside the branch, so a new source is created each time
                    // onClick goes from null to non-null.
                    val interactionSource = remember { MutableInteractionSource() }
                    Modifier
                        .semantics { stateDescription = description }
                        .jarnClickable(
                            shape = shape,
                            interactionSource = interactionSource,
                            role = Role.Checkbox,
                            onClick = onClick,
                        )
                } else {
                    Modifier
                },
            )
            .heightIn(min = 30.dp)
            .background(color = t.surfaceVariant, shape = shape)
            .then(
                if (selected) {
                    // The border is applied before the padding, so it follows the outer edge while
                    // the label keeps its 10dp horizontal inset.
                    Modifier.border(width = 2.dp, color = t.accent, shape = shape)
                } else {
                    Modifier
                },
            )
            .padding(horizontal = 10.dp, vertical = JarnTheme.space.small),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only selected chips get the glyph, so a chip widens when it is toggled on.
        if (selected) {
            JarnCheckGlyph(
                color = t.accent,
                size = 14.dp,
            )
        }
        JarnText(
            text = label,
            style = JarnTheme.type.label,
            color = if (selected) t.content else t.contentVariant,
            maxLines = 1,
        )
    }
}

/**
 * Fills the width at the theme's hint-bar height, with the leading hints at the start and the
 * trailing hints at the end. The single selectedHint flag brightens or mutes every item together.
 */
@Composable
fun JarnHintBar(
    hints: List<HintItem>,
    modifier: Modifier,
    selectedHint: Boolean,
    trailingHints: List<HintItem>,
) {
    JarnHintRow(
        start = hints,
        end = trailingHints,
        spacing = JarnTheme.space.large,
        modifier = modifier
            .fillMaxWidth()
            .height(JarnTheme.space.hintBarHeight)
            .background(color = JarnTheme.colors.surface)
            .padding(horizontal = JarnTheme.space.large),
    ) { hint ->
        JarnHintItem(hint, selectedHint)
    }
}

@Composable
fun JarnHintItem(
    hint: HintItem,
    selectedHint: Boolean,
) {
    val t = JarnTheme.colors
    Row(
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        JarnKeyCap(hint.key, selectedHint = selectedHint)
        JarnText(
            text = hint.label,
            style = JarnTheme.type.caption,
            color = if (selectedHint) t.contentVariant else t.contentMuted,
            maxLines = 1,
        )
    }
}

/**
 * Face buttons get a fixed 24dp circle with no side padding. Other keys are at least 24dp tall and
 * 28dp wide with small side padding, so longer labels widen the cap instead of clipping.
 */
@Composable
fun JarnKeyCap(
    key: DrawerState,
    modifier: Modifier = Modifier,
    selectedHint: Boolean = true,
) {
    val t = JarnTheme.colors
    val isFace = key.kind == KeyKind.Face
    Box(
        modifier = modifier
            .then(
                if (isFace) {
                    Modifier.size(24.dp)
                } else {
                    Modifier.heightIn(min = 24.dp).widthIn(min = 28.dp)
                },
            )
            .background(color = t.surfaceVariant, shape = key.kind.toShape())
            .padding(horizontal = if (isFace) 0.dp else JarnTheme.space.small),
        contentAlignment = Alignment.Center,
    ) {
        JarnText(
            text = stringResource(key.labelRes),
            style = JarnTheme.type.label,
            color = if (selectedHint) t.content else t.contentMuted,
            maxLines = 1,
        )
    }
}

// Face buttons are drawn round, all other keys use the theme's control shape.
@Composable
private fun KeyKind.toShape(): Shape =
    if (this == KeyKind.Face) CircleShape else JarnTheme.radius.smShape

/**
 * Every mark is a 6dp tall capsule. The current step is 32dp wide, twice the width of the others,
 * so the position can be read without relying on colour alone.
 */
@Composable
fun JarnStepMark(step: StepKind) {
    val t = JarnTheme.colors
    val color = when (step) {
        StepKind.Done -> t.contentVariant
        StepKind.Current -> t.accent
        StepKind.Upcoming -> t.outline
    }
    Box(
        modifier = Modifier
            .size(
                width = if (step == StepKind.Current) 32.dp else 16.dp,
                height = 6.dp,
            )
            .background(color = color, shape = CircleShape),
    )
}

/**
 * current is zero-based and total is the number of marks. For example, current = 1 and total = 4
 * draws Done, Current, Upcoming, Upcoming, and the description is formatted with 2 and 4.
 */
@Composable
fun JarnStepper(
    current: Int,
    total: Int,
    modifier: Modifier = Modifier,
) {
    // clearAndSetSemantics below replaces the marks' semantics, so accessibility reads this one
    // progress string instead of each mark.
    val progress = stringResource(R.string.jarn_stepper_progress, current + 1, total)
    Row(
        modifier = modifier.clearAndSetSemantics { contentDescription = progress },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // If current is at least total, every mark is Done and none is Current. If total is 0,
        // nothing is drawn.
        for (step in 0 until total) {
            JarnStepMark(
                when {
                    step < current -> StepKind.Done
                    step == current -> StepKind.Current
                    else -> StepKind.Upcoming
                },
            )
        }
    }
}

/**
 * Draws a 2dp accent line along the bottom of the enclosing box, inset by medium padding, and only
 * while the switch mark is visible. matchParentSize lets it overlay the parent without affecting
 * the parent's measured size.
 */
@Composable
fun BoxScope.JarnSwitchMarkLine() {
    val switchMark = LocalSwitchMark.current
    if (!switchMark.visible.value) return
    val t = JarnTheme.colors
    Box(
        modifier = Modifier
            .matchParentSize()
            .padding(horizontal = JarnTheme.space.medium),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .graphicsLayer { alpha = if (switchMark.visible.value) 1f else 0f }
                .background(color = t.accent, shape = CircleShape),
        )
    }
}

/**
 * Tabs are focusable and clickable, and the selected one fades in a 14% content-alpha tint.
 * Focusing an unselected tab calls onFocused, so moving focus with the D-pad also selects it.
 * Focusing the tab that is already selected triggers nothing extra.
 */
@Composable
fun JarnTab(
    label: String,
    selected: Boolean,
    focusRequester: FocusRequester,
    onClick: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier,
    useSwitches: Boolean,
    pressed: Boolean,
) {
    val t = JarnTheme.colors
    val interaction = remember { MutableInteractionSource() }
    val shape = JarnTheme.radius.smShape
    val tint by animateColorAsState(
        targetValue = t.content.copy(alpha = if (selected) 0.14f else 0f),
        animationSpec = JarnTheme.motion.quick.toAnimationSpec(),
    )
    // The lift modifier comes first, so its scale and border cover the tab's click area,
    // background and label together.
    Box(
        modifier = modifier
            .jarnTabLift(pressed, shape)
            .focusRequester(focusRequester)
            .onFocusChanged {
                if (it.isFocused && !selected) {
                    onFocused()
                }
            }
            .semantics {
                this.selected = selected
            }
            .jarnClickable(
                shape = shape,
                interactionSource = interaction,
                role = Role.Tab,
                onClick = onClick,
            )
            .heightIn(min = 36.dp)
            .background(color = tint, shape = shape),
        contentAlignment = Alignment.CenterStart,
    ) {
        JarnText(
            text = label,
            style = if (selected) JarnTheme.type.bodyStrong else JarnTheme.type.body,
            color = if (selected) t.content else t.contentVariant,
            modifier = Modifier.padding(horizontal = JarnTheme.space.medium, vertical = JarnTheme.space.small),
            maxLines = 1,
        )
        // JarnTabItems passes useSwitches && selected, so at most the selected tab draws the
        // switch line.
        if (useSwitches) {
            JarnSwitchMarkLine()
        }
    }
}

// Slightly enlarges and outlines a tab while it is lifted for reordering.
@Composable
private fun Modifier.jarnTabLift(lifted: Boolean, shape: Shape): Modifier {
    val scale by animateFloatAsState(
        targetValue = if (lifted) 1.06f else 1f,
        animationSpec = JarnTheme.motion.quick.toAnimationSpec(),
    )
    val border = if (lifted) {
        Modifier.border(width = 2.dp, color = JarnTheme.colors.accent, shape = shape)
    } else {
        Modifier
    }
    // Scaling is done in the graphics layer, so a lifted tab looks larger without changing its
    // measured size or pushing its neighbours. The border is chained after the layer and scales
    // with it.
    return graphicsLayer {
        scaleX = scale
        scaleY = scale
    }.then(border)
}

/**
 * The index always refers to a tab's position in items, even when the tabs are emitted in
 * reordered sequence. Selection, focus requesters, bring-into-view requesters and callbacks
 * therefore all use original positions. key(label) keeps each tab's remembered state attached to
 * its label when the order changes.
 */
@Composable
fun JarnTabItems(
    state: ItemHolder,
    modifier: Modifier,
    useSwitches: Boolean,
) {
    val items = state.items
    // This is the drag threshold: the theme's small spacing converted to pixels at the current
    // density.
    val dragSlopPx = with(LocalDensity.current) { JarnTheme.space.small.toPx() }
    val selection = state.selection
    // A custom order is only used while it is active and still covers every tab.
    val order = selection?.reordered()?.takeIf { selection.hasSelection() && it.size == items.size }
        ?: items.indices.toList()
    // For example, with three items and an active selection whose reordered list is [2, 0, 1], the
    // tabs are emitted in that order. If that list held only two entries, the natural order [0, 1,
    // 2] would be used instead.
    for (index in order) {
        val label = items[index]
        val selected = index == state.selectedIndex
        key(label) {
            val focusRequester = state.focusRequesters[index]
            val onClick = remember(state, index) {
                { state.onSelected(index) }
            }
            val onFocused = remember(state, label, index) {
                {
                    // The label is recorded before selecting. JarnTabSwitchEffect then finds it
                    // already stored and skips both the feedback and the refocus for switches
                    // caused by focus.
                    state.switchedLabel[0] = label
                    state.onSelected(index)
                }
            }
            val tabModifier = modifier
                .bringIntoViewRequester(state.bringIntoViewRequesters[index])
                .jarnTabReorderable(selection, index, state, dragSlopPx)
            JarnTab(
                label = label,
                selected = selected,
                focusRequester = focusRequester,
                onClick = onClick,
                onFocused = onFocused,
                modifier = tabModifier,
                useSwitches = useSwitches && selected,
                pressed = selection?.selectedIndex?.value == index,
            )
        }
    }
}

/**
 * Without a selection the receiver is returned unchanged. Otherwise it chains a drag translation,
 * a slide-to-place animation, width reporting, pointer drag tracking and A-button handling. A
 * short A press focuses this tab, and a long hold toggles the hold through toggleHold with the
 * current item count.
 */
@Composable
private fun Modifier.jarnTabReorderable(
    selection: SelectionState?,
    index: Int,
    state: ItemHolder,
    dragSlopPx: Float,
): Modifier {
    if (selection == null) return this
    val held = selection.selectedIndex.value == index
    // The count is read through updated state. The lambda captured by pointerInput, which restarts
    // only when selection or index change, therefore still sees the latest number of items.
    val currentState = rememberUpdatedState(state)
    val tabCount = remember(currentState) {
        { currentState.value.items.size }
    }
    val onPress: () -> Unit = remember(state, index) {
        { state.focusRequesters[index].requestFocus() }
    }
    val onHold = remember(selection, index, state) {
        { selection.toggleHold(index, state.items.size) }
    }
    // translationX only shifts drawing, so while a tab is dragged its layout slot stays put and
    // its neighbours do not move until the order itself changes.
    return graphicsLayer { translationX = if (held) selection.progress.value else 0f }
        .jarnSlideToPlace(held && selection.pending.value)
        .onSizeChanged { selection.onItemSized(index, it.width) }
        .pointerInput(selection, index) {
            selection.trackDrag(this, index, tabCount, dragSlopPx)
        }
        .jarnHoldA(onPress, onHold)
}

// Animates the tab from its previous placement to the new one.
@Composable
private fun Modifier.jarnSlideToPlace(animate: Boolean): Modifier {
    val scope = rememberCoroutineScope()
    val settle = JarnTheme.motion.settle
    val offset = remember { Animatable(IntOffset.Zero, IntOffset.VectorConverter) }
    // This is a plain array rather than state, so recording a position during placement does not
    // trigger recomposition.
    val lastPosition = remember { arrayOfNulls<IntOffset>(1) }
    val currentOffset = remember(offset) {
        { offset.value }
    }
    return onPlaced { coordinates ->
        val position = coordinates.positionInParent().round()
        val previous = lastPosition[0]
        lastPosition[0] = position
        if (animate && previous != null && previous != position) {
            scope.launch {
                // Adding to the current offset keeps a slide continuous if the tab moves again
                // before the previous animation finishes.
                offset.snapTo(offset.value + (previous - position))
                offset.animateTo(IntOffset.Zero, settle.toAnimationSpec())
            }
        }
    }.then(
        Modifier.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                // The offset is read during placement, so each animation frame only re-places the
                // tab without remeasuring it.
                placeable.place(currentOffset())
            }
        },
    )
}

// Tells a short press of the A button apart from holding it down.
@Composable
private fun Modifier.jarnHoldA(onPress: () -> Unit, onHold: () -> Unit): Modifier {
    // A value of -1 means no press is in progress. Auto-repeated KeyDown events keep the first
    // timestamp, so the hold is measured from the first press.
    val hold = remember { HoldState().apply { pressedAt = -1L } }
    val currentOnPress by rememberUpdatedState(onPress)
    val currentOnHold by rememberUpdatedState(onHold)
    return onPreviewKeyEvent { event ->
        if (event.key != Key.ButtonA) return@onPreviewKeyEvent false
        when (event.type) {
            KeyEventType.KeyDown -> {
                if (hold.pressedAt == -1L) {
                    hold.pressedAt = event.nativeKeyEvent.eventTime
                }
                true
            }
            KeyEventType.KeyUp -> {
                // A KeyUp with no recorded press is not consumed, leaving it for other handlers.
                if (hold.pressedAt == -1L) return@onPreviewKeyEvent false
                val heldFor = event.nativeKeyEvent.eventTime - hold.pressedAt
                hold.pressedAt = -1L
                // The comparison uses the system long-press timeout. If that timeout were 400 ms,
                // a 650 ms hold would call onHold and a 200 ms tap would call onPress.
                if (heldFor >= ViewConfiguration.getLongPressTimeout()) {
                    currentOnHold()
                } else {
                    currentOnPress()
                }
                true
            }
            else -> false
        }
    }
}

/**
 * Runs each time the selected label changes. The first run only records the starting label, so
 * opening the tabs plays no switch feedback. A label that is already recorded, as when focus
 * caused the switch, is skipped. Otherwise the label is recorded and the selected tab is refocused
 * if the group had focus and its zone is active. Then tab-switch feedback plays with the latest
 * sounds.
 */
@Composable
fun JarnTabSwitchEffect(
    label: String?,
    hasFocus: () -> Boolean,
    switchedLabel: Array<String?>,
    zones: FocusZones,
    owner: Any,
    focusSelected: () -> Unit,
) {
    val feedback = LocalFocusFeedback.current
    val sounds = rememberUpdatedState(LocalJarnSounds.current)
    val initialLabel = remember { label }
    val started = remember { booleanArrayOf(false) }
    // Focus is captured when this label is composed, before focus can move in response to the
    // switch.
    val wasFocused = remember(label) { hasFocus() }

    LaunchedEffect(label) {
        if (!started[0]) {
            started[0] = true
            if (label == initialLabel) {
                switchedLabel[0] = label
                return@LaunchedEffect
            }
        }
        // This also absorbs repeated runs for a label that onFocused already stored.
        if (label == switchedLabel[0]) return@LaunchedEffect
        switchedLabel[0] = label
        if (wasFocused && zones.isActive(owner)) {
            focusSelected()
        }
        feedback.onTabSwitched(sounds.value)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JarnTabs(
    tabs: List<String>,
    selectedIndex: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    style: GroupKind = GroupKind.Top,
    useSwitches: Boolean = false,
    selection: SelectionState? = null,
) {
    // L1 and R1 move the selection by one tab and stop at either end. They are still consumed at
    // the edges, so the shoulder press does nothing else. Events are ignored and not consumed when
    // they are not KeyDown or while a tab is held for reordering.
    val keyModifier = modifier.onKeyEvent { event ->
        if (event.type != KeyEventType.KeyDown || selection?.selectedIndex?.value != null) {
            return@onKeyEvent false
        }
        when (event.key) {
            Key.ButtonL1 -> {
                if (selectedIndex > 0) onSelected(selectedIndex - 1)
                true
            }
            Key.ButtonR1 -> {
                if (selectedIndex < tabs.lastIndex) onSelected(selectedIndex + 1)
                true
            }
            else -> false
        }
    }
    // Requesters are rebuilt only when the tab count changes, so renaming tabs keeps their focus
    // and scroll handles.
    val focusRequesters = remember(tabs.size) {
        List(tabs.size) { FocusRequester() }
    }
    val bringIntoViewRequesters = remember(tabs.size) {
        List(tabs.size) { BringIntoViewRequester() }
    }
    // This scrolls the selected tab into view whenever the selection changes or the requesters are
    // rebuilt. An out-of-range index does nothing.
    LaunchedEffect(selectedIndex, bringIntoViewRequesters) {
        bringIntoViewRequesters.getOrNull(selectedIndex)?.bringIntoView()
    }
    val zones = LocalFocusZones.current
    // A stable identity object serves as this group's key in FocusZones. It is registered while
    // composed and unregistered on disposal.
    val owner = remember { Any() }
    val hasFocus = remember { mutableStateOf(false) }
    val switchedLabel = remember { arrayOfNulls<String>(1) }
    val currentIndex = rememberUpdatedState(selectedIndex)
    JarnTabSwitchEffect(
        label = tabs.getOrNull(selectedIndex),
        hasFocus = remember { { hasFocus.value } },
        switchedLabel = switchedLabel,
        zones = zones,
        owner = owner,
        focusSelected = { focusRequesters.getOrNull(currentIndex.value)?.requestFocus() },
    )
    DisposableEffect(zones, owner) {
        zones.register(owner)
        onDispose { zones.unregister(owner) }
    }
    val reorderKeys = if (selection != null) {
        // As a preview handler on the parent, the selection sees key events before the tabs and
        // before the L1/R1 handler. Its return value decides whether the event is consumed.
        Modifier.onPreviewKeyEvent { selection.onKeyEvent(it) }
    } else {
        Modifier
    }
    val tabsModifier = keyModifier
        .then(reorderKeys)
        .onFocusChanged {
            // This is true while any tab in the group has focus. Gaining focus also activates this
            // owner, which JarnTabSwitchEffect checks before refocusing.
            hasFocus.value = it.hasFocus
            if (it.hasFocus) {
                zones.activate(owner)
            }
        }
        .focusProperties {
            // When focus enters the group from outside, it lands on the selected tab. If the index
            // is out of range, it falls back to the default.
            enter = { focusRequesters.getOrNull(selectedIndex) ?: FocusRequester.Default }
        }
        .focusGroup()
    val state = ItemHolder(
        items = tabs,
        selectedIndex = selectedIndex,
        focusRequesters = focusRequesters,
        bringIntoViewRequesters = bringIntoViewRequesters,
        onSelected = onSelected,
        switchedLabel = switchedLabel,
        selection = selection,
    )
    val spacing = JarnTheme.space.small
    val contentPadding = PaddingValues(JarnTheme.space.large)
    // Top lays out a horizontally scrolling row. Any other GroupKind gives a vertically scrolling
    // column with full-width tabs. The padding comes after the scroll modifier, so it pads the
    // scrolling content rather than the viewport.
    when (style) {
        GroupKind.Top -> Row(
            modifier = tabsModifier
                .semantics { isTraversalGroup = true }
                .horizontalScroll(rememberScrollState())
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            JarnTabItems(state, Modifier, useSwitches)
        }
        else -> Column(
            modifier = tabsModifier
                .semantics { isTraversalGroup = true }
                .verticalScroll(rememberScrollState())
                .padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            JarnTabItems(state, Modifier.fillMaxWidth(), useSwitches)
        }
    }
}
