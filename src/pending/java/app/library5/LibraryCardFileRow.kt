/*
 * Builds the content lambda for a BoxWithConstraints that draws a card file. It derives card and
 * stack geometry from the available size and size step, then splits the width right of the stack
 * into a section rail and an optional away rail. It emits a focusable box of card slots driven by
 * keys, clicks and step scrolling; one scroll step is a card height divided by the peek count plus
 * one. Shared state arrives as State holders and is read inside lambdas, so cards and rails see
 * current values when they run. Touching the rail sets railTouched, which every card reads; with
 * no rail and the file expanded, a title and stack count label is shown instead.
 */
package app.library5

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ixtelor.theme.JarnMotion
import app.ixtelor.theme.LocalJarnMotion
import app.ixtelor.theme.motionSpec
import androidx.compose.animation.core.Animatable

/** Content of the card file: the stacked cards, the section rails beside them and the title label. */
internal fun libraryCardFileRow(
    sizeStep: Int,
    expanded: Boolean,
    dragTarget: MutableStateHolder,
    onKeyEvent: (KeyEvent) -> Boolean,
    onStep: State<(Int) -> Unit>,
    focusRequester: FocusRequester,
    binding: RowBinding,
    items: List<String>,
    selectedIndex: Int,
    interactionSource: MutableInteractionSource,
    onClick: State<() -> Unit>,
    titleOf: (KeyedTitle?) -> String,
    hasFocus: MutableState<Boolean>,
    sectionIndex: SectionIndex,
    selectedKey: State<String>,
    dragAnimation: Animatable<Float, *>,
    motion: JarnMotion,
    shelf: ShelfState,
    onCardEvent: State<(Int) -> Unit>,
    showSections: Boolean,
    railTouched: MutableState<Boolean>,
    railAway: Boolean,
    railLabel: (@Composable (String, Int) -> Unit)?,
    stackCount: MutableIntState,
    showTitle: MutableState<Boolean>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val layout = computeCardFileLayout(maxWidth.value, maxHeight.value, sizeStep)
    val stackHeight = layout.stackHeight
    val cardHeight = layout.cardHeight
    val cardWidthDp = layout.cardWidth.dp
    val cardHeightDp = cardHeight.dp
    val cardSize = CardFileCardSize(cardWidthDp, cardHeightDp)
    val cardHeightPx = with(LocalDensity.current) { cardHeightDp.toPx() }
    val width = maxWidth.value
    val railHeight = stackHeight + cardHeight - 22f
    val stackWidth = layout.stackWidth
    val freeWidth = width - stackWidth
    // The section rail fills the space right of the stack; the narrow away rail only appears
    // at the far right when expanded and there is enough room.
    val rails = if (freeWidth <= 0f) {
        // No room right of the stack, so neither rail is drawn and the title label may appear
        // instead.
        ComposeItemHolder(null, null)
    } else {
        // The away rail is 28 wide and flush with the right edge; railHeight is the stack box
        // height less the 22 top offset both rails use.
        var awayRail: CardFileSideBox? = CardFileSideBox(width - 28f, 28f, railHeight)
        if (!expanded || !(freeWidth >= 150f)) {
            awayRail = null
        }
        // Example: width 600, stackWidth 300 and expanded gives an away rail at x 572 and a
        // section rail at x 300 that is 256 wide, leaving a 16 gap; when collapsed, the section
        // rail is 300 wide.
        val railEnd = if (awayRail != null) awayRail.x - 16f else width
        ComposeItemHolder(CardFileSideBox(stackWidth, railEnd - stackWidth, railHeight), awayRail)
    }

    val cardFileModifier = android.support.v4.media.session.b_2.G(
        Modifier.size(cardWidthDp, (stackHeight + cardHeight).dp),
        dragTarget,
    )
        .onPreviewKeyEvent(onKeyEvent)
        .stepScrollable(
            true,
            { cardHeightPx / (layout.peekCount + 1) },
            { steps: Int -> onStep.value(steps) },
        )
        .focusRequester(focusRequester)
        .onFocusChanged { hasFocus.value = it.isFocused }
        .semantics {
            // Needs selectedIndex inside items; an id with no bound item gives an empty
            // description.
            contentDescription = binding.itemsById[items[selectedIndex]]?.title ?: ""
        }
        .clickable(interactionSource = interactionSource, indication = null) { onClick.value() }

    Box(cardFileModifier) {
        // Fixed number of card slots in the stack.
        for (index in 0 until 14) {
            // Sections are handed to the cards only while expanded with sections shown, otherwise
            // null.
            LibraryCardFileCard(
                index,
                items,
                binding,
                if (expanded && showSections) sectionIndex else null,
                { selectedKey.value },
                { railTouched.value },
                dragAnimation,
                LayoutItem(
                    cardSize,
                    stackHeight.dp,
                    cardHeightPx,
                    motion.reduceMotion,
                    shelf,
                    layout.peekCount + 1,
                ),
                { hasFocus.value },
                { event: Int -> onCardEvent.value(event) },
            )
        }
    }

    val awayRail = rails.awayRail
    if (awayRail != null) {
        val selected = selectedKey.value
        val awayRailModifier = Modifier
            .offset(awayRail.x.dp, 22.dp)
            .size(awayRail.width.dp, awayRail.height.dp)
        val currentMotion = LocalJarnMotion.current
        // Fades to 0 when the rail is away and to 1 otherwise, using the exit spec for leaving and
        // the enter spec for returning.
        val railVisibility = animateFloatAsState(
            if (!railAway) 1f else 0f,
            motionSpec(if (railAway) currentMotion.exit else currentMotion.enter),
            label = "cardFileRail",
        )
        val railSlidePx = with(LocalDensity.current) { CardFileRailSlide.toPx() }
        CardFileAwayRail(
            sectionIndex,
            selected,
            awayRailModifier.graphicsLayer {
                alpha = railVisibility.value
                // Hidden means shifted right by the full slide distance, half visible means half
                // of it; reading the animation here updates only the layer.
                translationX = (1f - railVisibility.value) * railSlidePx
            },
        )
    }

    val rail = rails.rail
    if (rail != null) {
        val selected = selectedKey.value
        // A collapsed file gives the rail no selected key.
        val railKey = if (expanded) selected else null
        // A key missing from the section index puts the rail at position 0.
        val position = sectionIndex.firstIndexByKey[selectedKey.value] ?: 0
        val total = items.size
        val railModifier = Modifier
            .offset(rail.x.dp, 22.dp)
            .size(rail.width.dp, rail.height.dp)
        // Maps a rail index to its item, so indices must stay within items.
        val railContent: (@Composable (Int) -> Unit)? = if (railLabel != null) {
            { labelIndex -> railLabel(items[labelIndex], labelIndex) }
        } else {
            null
        }
        CardFileRail(
            railKey,
            position,
            total,
            { railTouched.value = true },
            { dragAnimation },
            railModifier,
            railContent,
        )
    }

    if (rail == null && expanded) {
        // Reached only when there was no free width for a rail.
        StackCountLabel(
            titleOf(binding.itemsById[items[selectedIndex]]),
            stackCount.intValue,
            showTitle.value,
        )
    }
}
