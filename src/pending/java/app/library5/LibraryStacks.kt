/*
 * Renders a focusable shelf of game stacks and keeps its selection, focus and pager animation in
 * step with the caller. The selected name lives in local state seeded from selectedName, and key
 * presses, taps and jumps change it through updateSelection. Helper effects adopt outside
 * selection changes, report the current name through onSelect and restore focus. One shared pager
 * state drives the follow-center, float, rapid-navigation and jump animations. requesterFor keeps
 * one focus requester per item name, so focus restoration and group entry land on the same
 * requester.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import app.util3.AppUtils
import app.ixtelor.theme.JarnTheme
import java.util.HashMap
import androidx.compose.foundation.layout.fillMaxSize
import app.library5.CardFileCardSize as CardSize

@Composable
internal fun renderLibraryStacks(
    stacks: List<Game>,
    config: LibraryListConfig,
    selectedName: String,
    onSelect: (String) -> Unit,
    modifier: Modifier,
    source: StateHolderBundle,
    animationsEnabled: Boolean,
    focusRequestKey: Int,
    stack: LibraryJump?,
    onStackClick: (Int) -> Unit,
    keyboardEnabled: Boolean,
    onLongPress: (String) -> Unit,
    titleProvider: CardSize,
    expanded: Boolean,
    showHeader: Boolean,
    style: ShelfStyle,
) {
    val labels = config.keyProperty
    // Returning before any state is remembered means an empty list composes nothing, and it keeps
    // stacks[index] below from reading an empty list.
    if (stacks.isEmpty()) return

    // Seeded only once; later changes to selectedName arrive through adoptSelection.
    val selectionState = remember { mutableStateOf(selectedName) }
    val focusedState = remember { mutableStateOf(Location.Elsewhere) }
    var focused by remember { mutableStateOf(false) }
    var requestFocus by remember { mutableStateOf(false) }
    var hiddenState by remember { mutableIntStateOf(0) }
    var expandedState by remember { mutableStateOf(false) }
    val scrollState = remember { ListScrollState() }
    val keyClassifier = remember { KeyPressClassifier() }

    val index = LibraryShelf.indexOfSelected(stacks, labels, selectionState.value, selectedName)
    val currentName = labels.get(stacks[index])
    // Built once, so progress starts at the first composition's index and the animations move it
    // after that.
    val pagerState = remember {
        TransitionAlphaState().apply {
            target = Animatable(0f)
            progress = Animatable(index.toFloat())
            opacity = Animatable(1f)
            lastFrame = mutableLongStateOf(0L)
        }
    }

    // Holds one requester per item name, created on demand by requesterFor.
    val focusRequesters = remember { HashMap<String, FocusRequester>() }

    // Opens the stack at the given position.
    val updateState = remember(config, stacks, onLongPress) {
        { target: Int -> onLongPress(config.keyProperty.get(stacks[target])) }
    }

    // Adopts a selection pushed in from outside.
    val adoptSelection = remember {
        { name: String ->
            selectionState.value = name
            focusedState.value = Location.Elsewhere
        }
    }
    // The flag tells the helper whether the shelf has or is taking focus while it decides on
    // adopting an outside name.
    LibraryShelf.FollowExternalSelection(
        selectedName,
        stacks,
        config.keyProperty,
        focused || requestFocus,
        adoptSelection,
    )
    LibraryShelf.ReportSelection(currentName, focused, requestFocus, onSelect)
    val requesterProvider = remember(focusRequesters, currentName) {
        { requesterFor(focusRequesters, currentName) }
    }
    LibraryShelf.RestoreFocus(currentName, focusRequestKey, requestFocus, requesterProvider)

    AppUtils.stacksFollowsCenter(pagerState, index, focusedState.value, requestFocus)
    // Floating animation runs only when the caller allows it and the theme does not ask for
    // reduced motion.
    AppUtils.stacksFloat(pagerState, animationsEnabled && !JarnTheme.motion.reduced)
    val rapidNavigation = expandedState
    AppUtils.stacksRapid(
        index,
        pagerState,
        rapidNavigation,
        remember { { active: Boolean -> expandedState = active } },
    )

    // The name that was current before rapid navigation started.
    val lastSeenSelection = remember { mutableStateOf(currentName) }

    // Runs after each committed composition, but records the name only while rapid navigation is
    // off, so the value stays fixed at the name from before the burst.
    SideEffect {
        if (!expandedState) {
            lastSeenSelection.value = currentName
        }
    }

    // During rapid navigation the highlight stays on the frozen name. For example, with stacks A,
    // B, C, a burst starting at B and index moving to 2, selectedIndex stays 1. If that name is
    // gone, it falls back to index.
    val selectedIndex = if (expandedState) {
        stacks
            .indexOfFirst { labels.get(it) == lastSeenSelection.value }
            .takeIf { it >= 0 }
            ?: index
    } else index

    // Is -1 when there is no jump target or no stack carries its name.
    val jumpIndex = stacks.indexOfFirst { labels.get(it) == stack?.name }

    val itemCount = stacks.size

    val jumpTo = remember(config, stacks) {
        { target: Int ->
            updateSelection(config, stacks, focusedState, selectionState, target, Location.Elsewhere)
        }
    }
    AppUtils.stacksJump(
        stack,
        pagerState,
        jumpIndex,
        itemCount,
        scrollState,
        jumpTo,
        remember { { value: Boolean -> requestFocus = value } },
        onStackClick,
    )

    // Taps on the item that is already current change nothing. Wrapping in rememberUpdatedState
    // hands the content the newest lambda after index changes.
    val latestSelect = rememberUpdatedState(
        remember(config, stacks, index) {
            { target: Int ->
                if (target != index) {
                    updateSelection(config, stacks, focusedState, selectionState, target, Location.Elsewhere)
                }
            }
        }
    )

    val keyHandler = remember(keyboardEnabled, keyClassifier, config, stacks, index, updateState) {
        { event: KeyEvent ->
            focused = true
            // classify yields an offset from the current index. With index 0 and an offset of -1,
            // the target is -1 and the third branch applies.
            val target = index + keyClassifier.classify(event)
            when {
                // An offset of 0 opens the current stack, and the event is consumed only when the
                // keyboard is enabled.
                target == index -> {
                    if (keyboardEnabled) updateState(index)
                    keyboardEnabled
                }
                target in stacks.indices -> {
                    // The counter is bumped on each in-range key move before the selection
                    // changes, and the content receives it as hiddenState.
                    hiddenState += 1
                    updateSelection(config, stacks, focusedState, selectionState, target, Location.Elsewhere)
                    true
                }
                else -> false
            }
        }
    }

    // Entering the group lands on the current item's requester.
    val focusEntry: FocusProperties.() -> Unit = remember(focusRequesters, currentName) {
        { enter = { requesterFor(focusRequesters, currentName) } }
    }

    // onPreviewKeyEvent sees keys before any child. focusProperties sits before focusGroup, so its
    // enter rule applies to the group.
    val boxModifier = android.support.v4.media.session.b_2.G(modifier.fillMaxSize(1.0f), scrollState)
        .onPreviewKeyEvent(keyHandler)
        .focusProperties(focusEntry)
        .focusGroup()

    Box(boxModifier) {
        LibraryStacksContent(
            showHeader = showHeader,
            titleProvider = titleProvider,
            expanded = expanded,
            style = style,
            items = stacks,
            selectedIndex = selectedIndex,
            config = config,
            source = source,
            state = pagerState,
            currentIndex = index,
            keyboardEnabled = keyboardEnabled,
            onOpen = updateState,
            focusRequesters = focusRequesters,
            tapState = latestSelect.value,
            onLongPress = onLongPress,
            selectionState = focusedState,
            focusState = selectionState,
            expandedState = expandedState,
            hiddenState = hiddenState,
            focused = focused,
        )
    }
}

/**
 * Sets the location before the name. nextIndex must be inside names, because names[nextIndex]
 * throws otherwise. The key handler checks the range, while the tap and jump callers pass their
 * index unchecked.
 */
internal fun updateSelection(
    config: LibraryListConfig,
    names: List<Game>,
    selectionState: MutableState<Location>,
    selectedState: MutableState<String>,
    nextIndex: Int,
    nextSelection: Location,
): Unit {
    selectionState.value = nextSelection
    selectedState.value = config.keyProperty.get(names[nextIndex])
}

/**
 * Get-or-create, so every call with the same key returns the same requester, and the map grows by
 * one entry per new key.
 */
fun requesterFor(focusRequesters: HashMap<String, FocusRequester>, key: String): FocusRequester {
    var result = focusRequesters[key]
    if (result == null) {
        result = FocusRequester()

        focusRequesters.put(key, result)
    }
    return result
}
