/*
 * Draws the pieces of a game-pad style control screen with Jetpack Compose: a column of
 * press-animated cards for a slice of items, a focus-scaled action button, a bottom button pair
 * that toggles edit mode, and a status chip with a help chip and a delayed hint.
 * GamePadButtonColumn builds one tap handler and one long-press handler per index and hands them
 * to GamePadCard. BottomActionButtons places GamePadActionButton under an animated extra area.
 * Every function follows one protocol: it builds a dirty bitmask from `changed`, skips when
 * nothing differs, and reads remembered slots in a fixed order. It then opens layout nodes, closes
 * them, and registers a restart lambda that carries its arguments.
 */
@file:JvmName("TalviVoComponentsKt")

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.gesture2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import app.feed.ThemeColors
import app.jingle.model.TalviVoItem
import app.keyboard.CounterAction
import app.keyboard.NullableActionCallback
import app.launcher.JarnHelpers
import app.nodes.endGroupAndCheckTrace
import app.nodes.modifierSetter
import app.nodes.setBoxPolicy
import app.parcel.ArgHolder
import app.providers.ErrorKind
import app.settings2.StateUpdater
import app.landatro.ComposableInvokerWide
import app.ui.ComposeLambdaSwitch
import app.ui.ComposeScreenLambda
import app.ui.DetailRow
import app.ui2.EffectCoroutine
import app.ui2.FocusRequesterFactory
import app.ui2.StatusLambdaHolder
import app.update.UiCallbacks

import brian.home.R

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import ui.components.apps.ObstaclePointerHandler
import ui.gradient.BorderBrushFactory
import ui.gradient.CardGradients
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.RestartAlt

/**
 * Lays out a centred column with 12 dp gaps. While `isEditMode` is true, an animated area built
 * from `onExtraAction` is visible. Below it sits one action button that shows the Close icon with
 * the "done" string in edit mode, and the Edit icon with the "edit" string otherwise.
 */
fun BottomActionButtons(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    onExtraAction: () -> Unit,
    onToggleEdit: () -> Unit,
    isEditMode: Boolean
) {
    // Opens this function's restart group under a fixed key. Every later rememberedValue call
    // reads the slots inside this group, in call order.
    val composer1 = ErrorKind.startRestartGroupChecked(onExtraAction, onToggleEdit, composer, 1309058840)
    // Each parameter owns a 3-bit slot in `changed`. Here `isEditMode` uses mask 6,
    // `onExtraAction` uses 0x30, `onToggleEdit` uses 0x180, and `modifier` uses 0xc00. If the
    // caller left a slot at zero, the composer is asked directly: 4 (or its shifted form) marks
    // "different" and 2 marks "same".
    var dirty = if ((changed and 6) == 0) (if (composer1.changed(isEditMode)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        // Lambdas are compared with changedInstance, so a new lambda object with the same
        // behaviour still counts as changed.
        dirty = dirty or if (composer1.changedInstance(onExtraAction)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer1.changedInstance(onToggleEdit)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer1.changed(modifier)) 2048 else 1024
    }
    // Mask 0x493 keeps bit 0 (the force flag) and the "same" bit of each of the four slots. The
    // sum 2+16+128+1024 = 1170 is reached only when all four report "same" and no force is set.
    // Any "different" slot clears its bit, so the body runs.
    if (composer1.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                1309058840, dirty, -1,
                "com.example.home.ui.components.talvivo.BottomActionButtons (TalviVoComponents.kt:380)"
            )
        }
        // The column uses 12 dp vertical spacing and centres its children horizontally.
        val columnPolicy = FocusRequesterFactory.spacedColumnPolicy(12f, Alignment.CenterHorizontally, composer1, 54)
        val hashCode = composer1.compositeKeyHashCode.hashCode()
        val localMap = composer1.currentCompositionLocalMap
        val materialized = composer1.materialize(modifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = ComposeUiNode.Constructor
        // Node creation needs an applier; without one, invalidApplier aborts composition here.
        if (composer1.applier == null) {
            invalidApplier()
        }
        // On first composition a new layout node is created; on recomposition the existing node at
        // this position is reused. The endNode call below must match this start.
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer1)
        // The measure policy and the composition locals are installed on the node before its
        // modifier, so the materialized modifier applies to a node that is already set up.
        ErrorKind.setColumnPolicy(nodeCompanion, composer1, columnPolicy, composer1, localMap)
        updater.set(materialized, modifierSetter(nodeCompanion, composer1, hashCode, composer1))
        val fadeIn = fadeIn()
        // Composer.Empty means this slot has never been written, so the offset lambda is built
        // once and kept. Remembered slots are positional, so these reads must happen in the same
        // order on every pass.
        var enterOffset = composer1.rememberedValue()
        if (enterOffset === Composer.Empty) {
            enterOffset = UiCallbacks(21)
            composer1.updateRememberedValue(enterOffset)
        }
        // The enter transition fades in while sliding vertically from the remembered offset
        // function; the exit transition below mirrors it.
        val enter = fadeIn.plus(slideInVertically(initialOffsetY = enterOffset as (Int) -> Int))
        val fadeOut = fadeOut()
        var exitOffset = composer1.rememberedValue()
        if (exitOffset === Composer.Empty) {
            exitOffset = UiCallbacks(21)
            composer1.updateRememberedValue(exitOffset)
        }
        val exit = fadeOut.plus(slideOutVertically(targetOffsetY = exitOffset as (Int) -> Int))
        // The extra area's content holds `onExtraAction`. rememberComposableLambda with a fixed
        // key keeps one lambda instance across recompositions and updates what it captures.
        val extraContent = ComposeLambdaSwitch(8)
        extraContent.action = onExtraAction
        // The extra area animates in and out only as `isEditMode` flips; it is not torn down
        // through a plain if-branch.
        ColumnScopeInstance.AnimatedVisibility(visible = isEditMode, enter = enter, exit = exit, content = rememberComposableLambda(-1667646106, true, extraContent, composer1, 54))
        // Each branch reads its string inside its own group key, so switching between "done" and
        // "edit" keeps the slot tables apart.
        val label = if (isEditMode) {
            ErrorKind.groupedString(composer1, -843937225, R.string.control_pad_done, composer1, 0)
        } else {
            ErrorKind.groupedString(composer1, -843935721, R.string.control_pad_edit, composer1, 0)
        }
        // The flags remap this function's dirty slots onto the callee's slots. `dirty shl 6` moves
        // the `onToggleEdit` bits (0x380) to 0xe000, the callee's `onClick` slot. `dirty shl 9`
        // moves the `isEditMode` bits (0xe) to 0x1c00, the callee's `isHighlighted` slot. The icon
        // and strings go without known bits, so the callee compares them itself.
        GamePadActionButton(
            ((dirty shl 6) and 0xe000) or ((dirty shl 9) and 0x1c00), composer1,
            if (isEditMode) Icons.Filled.Close else Icons.Filled.Edit, label,
            if (isEditMode) {
                ErrorKind.groupedString(composer1, -843930217, R.string.control_pad_done, composer1, 0)
            } else {
                ErrorKind.groupedString(composer1, -843928683, R.string.control_pad_edit, composer1, 0)
            },
            onToggleEdit, isEditMode
        )
        // Closes the column node opened above.
        composer1.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // Nothing changed and no force is set, so the previous output of this group is kept as is.
        composer1.skipToGroupEnd()
    }
    // endRestartGroup yields null when the body read no state that could invalidate it. Otherwise
    // the restart lambda stores every argument plus `changed`, so the scope can recompose this
    // function alone.
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        val restart = BottomButtonsRestartLambda(0)
        restart.flag = isEditMode
        restart.firstAction = onExtraAction
        restart.secondAction = onToggleEdit
        restart.modifier = modifier
        restart.changed = changed
        scope.updateScope(restart)
    }
}

/**
 * Draws a rounded, clickable and focusable button with a 20 dp white icon and bold 14 sp white
 * text in a row. It grows by a focus-dependent scale and gets a stronger border while focused or
 * while `isHighlighted` is true.
 */
fun GamePadActionButton(
    changed: Int,
    composer: Composer,
    icon: ImageVector,
    text: String,
    contentDescription: String,
    onClick: () -> Unit,
    isHighlighted: Boolean
) {
    val composer1 = composer.startRestartGroup(284633244)
    // The slots are `text` 6, `icon` 0x30, `contentDescription` 0x180, `isHighlighted` 0xc00 and
    // `onClick` 0x6000.
    var dirty = if ((changed and 6) == 0) (if (composer1.changed(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer1.changed(icon)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer1.changed(contentDescription)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer1.changed(isHighlighted)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer1.changedInstance(onClick)) 16384 else 8192
    }
    // The body is skipped only when all five slots read "same" (2+16+128+1024+8192 = 9362) and the
    // force bit is clear.
    if (composer1.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                284633244, dirty, -1,
                "com.example.home.ui.components.talvivo.GamePadActionButton (TalviVoComponents.kt:152)"
            )
        }
        // Focus state is kept across recompositions. The scale, brush, border width and border
        // paint all read it, so a focus change recomposes this button.
        var focusedValue = composer1.rememberedValue()
        if (focusedValue === Composer.Empty) {
            focusedValue = mutableStateOf(false)
            composer1.updateRememberedValue(focusedValue)
        }
        val focused = focusedValue as MutableState<Boolean>
        // The scale factor comes from the focus flag alone; it is applied before the focus
        // listener and the border, so the whole framed button scales.
        val scaled = Modifier.scale(JarnHelpers.focusScale(focused.value, composer1, 0))
        var focusHandler = composer1.rememberedValue()
        // The focus listener is built once and holds the state object itself. Because that object
        // never changes, no rebuild is needed when other arguments change.
        if (focusHandler === Composer.Empty) {
            val stateUpdater = StateUpdater(3)
            focusHandler = stateUpdater
            stateUpdater.state = focused
            composer1.updateRememberedValue(focusHandler)
        }
        val focusModifier = scaled.onFocusChanged(focusHandler as (FocusState) -> Unit)
        // Highlight is true while the button is focused or the caller marks it. For example, an
        // unfocused button with `isHighlighted` true still gets the 3 dp border, not the 2 dp one.
        val highlighted = focused.value || isHighlighted
        val brush = BorderBrushFactory.cardBrush(highlighted, false, false, false, composer1, 0, 14)
        val radius = 16f
        val framed = ErrorKind.clipRounded(
            ErrorKind.roundedBorder(
                radius, ErrorKind.roundedBackground(radius, focusModifier, brush, 4),
                if (!focused.value && !isHighlighted) Dp(2f) else Dp(3f),
                CardGradients.borderPaint(focused.value || isHighlighted, null, composer1, 0, 2)
            ),
            radius
        )
        // The `onClick` slot equal to 16384 means the caller reported a different lambda. Only
        // then, or on first composition, is the click wrapper rebuilt with the new lambda.
        val onClickChanged = (dirty and 0xe000) == 16384
        var clickHandler = composer1.rememberedValue()
        if (onClickChanged || clickHandler === Composer.Empty) {
            val callback = NullableActionCallback(17)
            clickHandler = callback
            callback.action = onClick
            composer1.updateRememberedValue(clickHandler)
        }
        // Order matters. Clicks and focus attach to the clipped, bordered area, and the 24 dp
        // horizontal by 12 dp vertical padding goes inside that area around the content.
        val buttonModifier = framed.clickable(onClick = clickHandler as () -> Unit).focusable().padding(
            Dp(24f), Dp(12f)
        )
        // The outer node is a Box that centres its single Row child. The Row lays out icon and
        // text with 8 dp gaps, centred vertically.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val hashCode = composer1.compositeKeyHashCode.hashCode()
        val localMap = composer1.currentCompositionLocalMap
        val materialized = composer1.materialize(buttonModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer1)
        setBoxPolicy(nodeCompanion, composer1, boxPolicy, composer1, localMap)
        updater.set(materialized, modifierSetter(nodeCompanion, composer1, hashCode, composer1))
        val rowPolicy = ErrorKind.spacedRowPolicy(8f, Alignment.CenterVertically, composer1, 54)
        val rowHashCode = composer1.compositeKeyHashCode.hashCode()
        val rowLocalMap = composer1.currentCompositionLocalMap
        val rowMaterialized = composer1.materialize(Modifier)
        val rowConstructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(rowConstructor)
        } else {
            composer1.useNode()
        }
        val rowUpdater = Updater<ComposeUiNode>(composer1)
        ErrorKind.setRowPolicy(nodeCompanion, composer1, rowPolicy, composer1, rowLocalMap)
        rowUpdater.set(rowMaterialized, modifierSetter(nodeCompanion, composer1, rowHashCode, composer1))
        val shifted = dirty shr 3
        Icon(icon, contentDescription, modifier = Modifier.size(Dp(20f)), tint = Color.White)
        Text(text, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // The trace end is emitted only when the helper reports true, pairing the traceEventStart
        // above.
        if (FocusRequesterFactory.endGroupAndCheckTrace(composer1)) {
            traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    // The restart lambda keeps all five arguments and `changed`, so a re-invocation passes the
    // same values back in.
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        val restart = ActionButtonRestartLambda(0)
        restart.text = text
        restart.icon = icon
        restart.description = contentDescription
        restart.flag = isHighlighted
        restart.action = onClick
        restart.changed = changed
        scope.updateScope(restart)
    }
}

/**
 * Renders one GamePadCard for each index from `range.first` to `range.last` inclusive, spread with
 * SpaceBetween over the full height. Every index in the range must be valid for `buttons`, or the
 * list access throws. An empty range (first greater than last) renders no cards. For example, 0..3
 * renders cards for items 0, 1, 2 and 3.
 */
fun GamePadButtonColumn(
    buttons: List<TalviVoItem>,
    range: IntRange,
    isEditMode: Boolean,
    selectedIndex: Int,
    onButtonClick: (Int) -> Unit,
    onButtonLongPress: (Int) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composer1 = composer.startRestartGroup(298307318)
    // `buttons` and `range` go through changedInstance, so they count as changed whenever a
    // different object is passed, even if its contents are equal.
    var dirty = if ((changed and 6) == 0) (if (composer1.changedInstance(buttons)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer1.changedInstance(range)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer1.changed(isEditMode)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer1.changed(selectedIndex)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer1.changedInstance(onButtonClick)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composer1.changedInstance(onButtonLongPress)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer1.changed(modifier)) 1048576 else 524288
    }
    // Mask 0x92493 holds the force bit and the "same" bit of all seven slots. 599186 is the total
    // when every slot reads "same", so any changed argument runs the body.
    if (composer1.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                298307318, dirty, -1,
                "com.example.home.ui.components.talvivo.GamePadButtonColumn (TalviVoComponents.kt:421)"
            )
        }
        // fillMaxHeight(1.0f) gives SpaceBetween the full available height to spread the cards
        // over.
        val columnModifier = modifier.fillMaxHeight(1.0f)
        val columnPolicy = columnMeasurePolicy(Arrangement.SpaceBetween, Alignment.Start)
        val hashCode = composer1.compositeKeyHashCode.hashCode()
        val localMap = composer1.currentCompositionLocalMap
        val materialized = composer1.materialize(columnModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer1)
        ErrorKind.setColumnPolicy(nodeCompanion, composer1, columnPolicy, composer1, localMap)
        updater.set(materialized, modifierSetter(nodeCompanion, composer1, hashCode, composer1))
        // The loop sits in a replace group, so changing the number of cards replaces this group's
        // contents instead of misaligning the slots that follow.
        composer1.startReplaceGroup(-1058989482)
        var index = range.first
        val last = range.last
        // The loop checks `index == last` before incrementing. This avoids ever computing `last +
        // 1`, so a range ending at Int.MAX_VALUE cannot overflow into an endless loop.
        if (index <= last) {
            while (true) {
                val item = buttons[index]
                // Selection compares against the absolute list index, not the position inside the
                // range.
                val isSelected = selectedIndex == index
                // The non-short-circuit `or` always calls changed(index). That call stores the
                // index in its slot every pass, keeping the slot order fixed. The handler is
                // rebuilt when `onButtonClick` is reported different or this position now holds
                // another index.
                val clickChanged = ((0xe000 and dirty) == 16384) or composer1.changed(index)
                var clickHandler = composer1.rememberedValue()
                if (clickChanged || clickHandler === Composer.Empty) {
                    // Each card gets its own handler object storing `onButtonClick` and this
                    // card's index.
                    val action = CounterAction(14)
                    clickHandler = action
                    action.callback = onButtonClick
                    action.index = index
                    composer1.updateRememberedValue(clickHandler)
                }
                val onTap = clickHandler as () -> Unit
                // Same rule as the tap handler. The `onButtonLongPress` slot (0x70000) reading
                // 131072 means "different", and changed(index) is again always evaluated.
                val longPressChanged = ((0x70000 and dirty) == 131072) or composer1.changed(index)
                var longPressHandler = composer1.rememberedValue()
                if (longPressChanged || longPressHandler === Composer.Empty) {
                    val action = CounterAction(15)
                    longPressHandler = action
                    action.callback = onButtonLongPress
                    action.index = index
                    composer1.updateRememberedValue(longPressHandler)
                }
                // Flag example: `dirty shr 3` moves the `isEditMode` bits from 0x380 down to 0x70,
                // which is GamePadCard's `isEditMode` slot. The other arguments arrive with no
                // bits, so GamePadCard checks them itself.
                GamePadCard(
                    item, isEditMode, isSelected, onTap, longPressHandler as () -> Unit, composer1,
                    (dirty shr 3) and 0x70
                )
                if (index == last) {
                    break
                }
                index++
            }
        }
        // The trace end fires only when the helper returns true, matching the traceEventStart
        // above.
        if (endGroupAndCheckTrace(composer1)) {
            traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    // The restart lambda stores all seven arguments and `changed` for re-invocation.
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        val restart = ComposableInvokerWide(3)
        restart.items = buttons
        restart.range = range
        restart.editMode = isEditMode
        restart.selectedIndex = selectedIndex
        restart.clickCallback = onButtonClick
        restart.longPressCallback = onButtonLongPress
        restart.modifier = modifier
        restart.changed = changed
        scope.updateScope(restart)
    }
}

/**
 * Draws a 100 dp square card that scales and shifts vertically while pressed. It shows the item's
 * label in bold 24 sp, plus a spacer and a faded 10 sp hint in edit mode. Taps and long presses
 * come from a pointer handler that also writes the shared pressed state.
 */
fun GamePadCard(
    item: TalviVoItem,
    isEditMode: Boolean,
    isSelected: Boolean,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer1 = composer.startRestartGroup(-48418381)
    // `item` uses changed (equality), while the two lambdas below use changedInstance (identity).
    var dirty = if ((changed and 6) == 0) (if (composer1.changed(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer1.changed(isEditMode)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer1.changed(isSelected)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer1.changedInstance(onTap)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer1.changedInstance(onLongPress)) 16384 else 8192
    }
    // The body is skipped only when all five slots read "same" (2+16+128+1024+8192 = 9362) and no
    // force bit is set.
    if (composer1.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                -48418381, dirty, -1,
                "com.example.home.ui.components.talvivo.GamePadCard (TalviVoComponents.kt:77)"
            )
        }
        // The pressed flag is written by the pointer handler and read by the animation values, the
        // brush and the border, so a press recomposes only this card.
        var pressedValue = composer1.rememberedValue()
        if (pressedValue === Composer.Empty) {
            pressedValue = mutableStateOf(false)
            composer1.updateRememberedValue(pressedValue)
        }
        val pressed = pressedValue as MutableState<Boolean>
        // First: scale factor, second: vertical offset of the pressed card.
        val animation = ArgHolder.pressAnimationValues(pressed.value, composer1)
        // The pair's contents are cast back to a Float scale and a Dp offset; any other types here
        // would throw.
        val scale = (animation.first as Number).toFloat()
        val offsetY = animation.second as Dp
        // Size is fixed before the offset and the scale, so the animation moves and scales a card
        // whose layout footprint stays at 100 dp.
        val cardModifier = Modifier.size(Dp(100f)).offset(y = offsetY).scale(scale)
        // `(dirty shr 3) and 0x70` moves the `isSelected` slot (0x380) into the brush call's
        // second-argument slot, matching the argument order, where `isSelected` is second.
        val brush = BorderBrushFactory.cardBrush(false, isSelected, pressed.value, false, composer1, (dirty shr 3) and 0x70, 9)
        val radius = 16f
        val framed = ErrorKind.clipRounded(
            ErrorKind.roundedBorder(
                radius, ErrorKind.roundedBackground(radius, cardModifier, brush, 4),
                if (!isSelected && !pressed.value) Dp(2f) else Dp(3f),
                CardGradients.borderPaint(isSelected || pressed.value, null, composer1, 0, 2)
            ),
            radius
        )
        // The handler is rebuilt when `onTap` (slot 0x1c00 equal to 2048) or `onLongPress` (slot
        // 0xe000 equal to 16384) is reported different. Otherwise the remembered handler and its
        // captured lambdas are kept.
        val handlerChanged = ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384)
        var pointerHandler = composer1.rememberedValue()
        if (handlerChanged || pointerHandler === Composer.Empty) {
            val handler = ObstaclePointerHandler(1)
            pointerHandler = handler
            handler.firstAction = onTap
            handler.secondAction = onLongPress
            // The handler gets the same state object that drives the press animation, so its
            // writes reach the visuals.
            handler.state = pressed
            composer1.updateRememberedValue(pointerHandler)
        }
        // Pointer input is attached to the framed card, and the 12 dp padding lies inside it
        // around the content.
        val pointerModifier = framed.pointerInput(Unit, pointerHandler as PointerInputEventHandler).padding(
            Dp(12f)
        )
        // The Box centres a Column that stacks label and hint, both centred horizontally.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val hashCode = composer1.compositeKeyHashCode.hashCode()
        val localMap = composer1.currentCompositionLocalMap
        val materialized = composer1.materialize(pointerModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer1)
        setBoxPolicy(nodeCompanion, composer1, boxPolicy, composer1, localMap)
        updater.set(materialized, modifierSetter(nodeCompanion, composer1, hashCode, composer1))
        val columnPolicy = columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally)
        val columnHashCode = composer1.compositeKeyHashCode.hashCode()
        val columnLocalMap = composer1.currentCompositionLocalMap
        val columnMaterialized = composer1.materialize(Modifier)
        val columnConstructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(columnConstructor)
        } else {
            composer1.useNode()
        }
        val columnUpdater = Updater<ComposeUiNode>(composer1)
        ErrorKind.setColumnPolicy(nodeCompanion, composer1, columnPolicy, composer1, columnLocalMap)
        columnUpdater.set(
            columnMaterialized,
            modifierSetter(nodeCompanion, composer1, columnHashCode, composer1)
        )
        Text(item.label, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // The two branches use distinct replace-group keys, so toggling edit mode swaps the spacer
        // and hint in and out cleanly. The else branch opens an empty group to keep the structure
        // symmetric.
        if (isEditMode) {
            composer1.startReplaceGroup(2070765828)
            ErrorKind.spacer(4f, Modifier, composer1, 6)
            Text(stringResource(R.string.control_pad_tap_to_map, composer1, 0), color = Color.White.copy(alpha = 0.6f), fontSize = 10.sp, textAlign = TextAlign.Center)
            composer1.endReplaceGroup()
        } else {
            composer1.startReplaceGroup(2071087763)
            composer1.endReplaceGroup()
        }
        if (FocusRequesterFactory.endGroupAndCheckTrace(composer1)) {
            traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    // The restart lambda stores the item, both flags, both lambdas and `changed`.
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        val restart = StatusLambdaHolder(3)
        restart.item = item
        restart.flag = isEditMode
        restart.selected = isSelected
        restart.firstAction = onTap
        restart.secondAction = onLongPress
        restart.changed = changed
        scope.updateScope(restart)
    }
}

/**
 * Shows a status chip with a coloured dot, a status string and, when relevant, an icon. Next to it
 * is a help chip that calls `onHelpClick`. While connecting but not yet ready, it counts elapsed
 * seconds and slides in a hint once 30 have passed. `defaults` bit 0x10 marks `modifier` as
 * omitted.
 */
fun ShizukuStatusIndicator(
    isRunning: Boolean,
    isConnecting: Boolean,
    isReady: Boolean,
    onHelpClick: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composer1 = composer.startRestartGroup(340544452)
    var dirty = if ((changed and 6) == 0) (if (composer1.changed(isRunning)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer1.changed(isConnecting)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer1.changed(isReady)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer1.changedInstance(onHelpClick)) 2048 else 1024
    }
    // When `modifier` is defaulted, its slot is forced to 0x6000. Its bit inside mask 0x2493 is
    // then set, so it counts as "same" and does not block skipping. The real default, Modifier, is
    // substituted only once the body runs.
    val modifierDefaulted = (defaults and 0x10) != 0
    var modifier1 = modifier
    if (modifierDefaulted) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer1.changed(modifier)) 16384 else 8192
    }
    if (composer1.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        if (modifierDefaulted) {
            modifier1 = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(
                340544452, dirty, -1,
                "com.example.home.ui.components.talvivo.ShizukuStatusIndicator (TalviVoComponents.kt:203)"
            )
        }
        // The coroutine scope is created once and tied to the composition, then handed to the hint
        // content below.
        var scopeValue = composer1.rememberedValue()
        if (scopeValue === Composer.Empty) {
            scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer1)
            composer1.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        // The timer runs only while connecting but not yet ready. Once `isReady` turns true, this
        // key flips and the seconds count drops to 0.
        val connectingOnly = isConnecting && !isReady
        // Start and current times are kept as long states that begin at 0. A start of 0 is treated
        // as "not started", so the count stays 0 until it is set.
        var startValue = composer1.rememberedValue()
        if (startValue === Composer.Empty) {
            startValue = mutableLongStateOf(0L)
            composer1.updateRememberedValue(startValue)
        }
        val startState = startValue as MutableLongState
        var nowValue = composer1.rememberedValue()
        if (nowValue === Composer.Empty) {
            nowValue = mutableLongStateOf(0L)
            composer1.updateRememberedValue(nowValue)
        }
        val nowState = nowValue as MutableLongState
        // changed(connectingOnly) also records the key. The effect object is rebuilt with the two
        // time states when the key flips, and LaunchedEffect, keyed on the same value, restarts
        // its coroutine.
        val keyChanged = composer1.changed(connectingOnly)
        var effect = composer1.rememberedValue()
        if (keyChanged || effect === Composer.Empty) {
            effect = EffectCoroutine(connectingOnly, startState, nowState, null, 2)
            composer1.updateRememberedValue(effect)
        }
        LaunchedEffect(connectingOnly, effect as suspend CoroutineScope.() -> Unit, composer1, 0)
        // Seconds spent connecting; a hint is shown once it reaches 30.
        val elapsed = Ref.IntRef()
        // Whole seconds come from integer division of the time difference. For example, a start of
        // 10000 and now of 41500 give 31500 / 1000 = 31, so the hint shows; 29999 ms gives 29, so
        // it does not.
        val seconds = if (connectingOnly && startState.longValue > 0L) {
            ((nowState.longValue - startState.longValue) / 1000).toInt()
        } else {
            0
        }
        // The elapsed holder is a fresh object each composition, carrying this pass's seconds to
        // the hint content.
        elapsed.element = seconds
        val showSlowHint = seconds >= 30
        // Priority runs ready, then connecting, then running, then not running. For example,
        // `isRunning` and `isConnecting` both true give the connecting colour. The status text
        // below follows the same order.
        val statusColor = if (isReady) {
            ThemeColors.statusReady
        } else if (isConnecting) {
            ThemeColors.statusConnecting
        } else if (isRunning) {
            ThemeColors.statusPermissionRequired
        } else {
            ThemeColors.statusNotRunning
        }
        val statusText = if (isReady) {
            ErrorKind.groupedString(composer1, 845745398, R.string.control_pad_shizuku_ready, composer1, 0)
        } else if (isConnecting) {
            ErrorKind.groupedString(composer1, 845748027, R.string.control_pad_shizuku_connecting, composer1, 0)
        } else if (isRunning) {
            ErrorKind.groupedString(
                composer1, 845750788, R.string.control_pad_shizuku_permission_required, composer1, 0
            )
        } else {
            ErrorKind.groupedString(composer1, 845753372, R.string.control_pad_shizuku_not_running, composer1, 0)
        }
        // The icon follows the same priority: Check when ready, RestartAlt when connecting, and
        // otherwise the value from the remaining call.
        val statusIcon = if (isReady) Icons.Filled.Check else if (isConnecting) Icons.Filled.RestartAlt else y0.f1.a()
        // The outer column centres its children with 8 dp gaps: first a row holding both chips,
        // then the animated hint.
        val columnPolicy = FocusRequesterFactory.spacedColumnPolicy(8f, Alignment.CenterHorizontally, composer1, 54)
        val hashCode = composer1.compositeKeyHashCode.hashCode()
        val localMap = composer1.currentCompositionLocalMap
        val materialized = composer1.materialize(modifier1)
        val nodeCompanion = ComposeUiNode.Companion
        val constructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(constructor)
        } else {
            composer1.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer1)
        ErrorKind.setColumnPolicy(nodeCompanion, composer1, columnPolicy, composer1, localMap)
        updater.set(materialized, modifierSetter(nodeCompanion, composer1, hashCode, composer1))
        // The row places the status chip and the help chip 8 dp apart, centred vertically.
        val rowArrangement = Arrangement.spacedBy(Dp(8f))
        val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.CenterVertically)
        val rowHashCode = composer1.compositeKeyHashCode.hashCode()
        val rowLocalMap = composer1.currentCompositionLocalMap
        val rowMaterialized = composer1.materialize(Modifier)
        val rowConstructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(rowConstructor)
        } else {
            composer1.useNode()
        }
        val rowUpdater = Updater<ComposeUiNode>(composer1)
        ErrorKind.setRowPolicy(nodeCompanion, composer1, rowPolicy, composer1, rowLocalMap)
        rowUpdater.set(rowMaterialized, modifierSetter(nodeCompanion, composer1, rowHashCode, composer1))
        // The chip background is the theme card colour at 90% alpha with 20 dp rounded corners.
        // Its 1 dp border uses the status colour at 50% alpha.
        val chipBackground = ThemeColors.cardBackground(composer1).copy(alpha = 0.9f)
        val chipRadius = 20f
        val backgroundModifier = Modifier.background(chipBackground, RoundedCornerShape(Dp(chipRadius)))
        val borderWidth = 1f
        val chipModifier = ErrorKind.clipRounded(
            ErrorKind.roundedColorBorder(
                chipRadius, backgroundModifier, Dp(borderWidth),
                statusColor.copy(alpha = 0.5f)
            ),
            chipRadius
        )
        // The status chip is only clickable while the permission is still missing.
        val permissionClickable = isRunning && !isConnecting && !isReady
        // This click handler captures no arguments, so it is built once. The `permissionClickable`
        // flag enables or disables it on each pass.
        var permissionHandler = composer1.rememberedValue()
        if (permissionHandler === Composer.Empty) {
            permissionHandler = DetailRow(19)
            composer1.updateRememberedValue(permissionHandler)
        }
        val clickableChip = chipModifier.clickable(permissionClickable, onClick = permissionHandler as () -> Unit)
        val horizontalPadding = 12f
        val verticalPadding = 6f
        val paddedChip = clickableChip.padding(Dp(horizontalPadding), Dp(verticalPadding))
        // The chip's inner row reuses the 6 dp value as the gap between the dot, the text and the
        // icon.
        val chipRowPolicy = ErrorKind.spacedRowPolicy(verticalPadding, Alignment.CenterVertically, composer1, 54)
        val chipHashCode = composer1.compositeKeyHashCode.hashCode()
        val chipLocalMap = composer1.currentCompositionLocalMap
        val chipMaterialized = composer1.materialize(paddedChip)
        val chipConstructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(chipConstructor)
        } else {
            composer1.useNode()
        }
        val chipUpdater = Updater<ComposeUiNode>(composer1)
        ErrorKind.setRowPolicy(nodeCompanion, composer1, chipRowPolicy, composer1, chipLocalMap)
        chipUpdater.set(chipMaterialized, modifierSetter(nodeCompanion, composer1, chipHashCode, composer1))
        Box(Modifier.size(Dp(8f)).background(statusColor, CircleShape))
        Text(statusText, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        // The icon appears only while the service is running and not connecting, so it never
        // appears in the "not running" state. The two distinct group keys keep the branches' slots
        // apart.
        if (isRunning && !isConnecting) {
            composer1.startReplaceGroup(2096845848)
            Icon(statusIcon, null, modifier = Modifier.size(Dp(14f)), tint = statusColor)
            composer1.endReplaceGroup()
        } else {
            composer1.startReplaceGroup(2097082812)
            composer1.endReplaceGroup()
        }
        // Closes the status chip row; the nodes close innermost first, in the reverse order they
        // were opened.
        composer1.endNode()
        // The help chip mirrors the status chip's shape and alpha but uses the theme border colour
        // instead of the status colour.
        val helpModifier = ErrorKind.clipRounded(
            ErrorKind.roundedColorBorder(
                chipRadius,
                Modifier.background(ThemeColors.cardBackground(composer1).copy(alpha = 0.9f), RoundedCornerShape(Dp(chipRadius))),
                Dp(borderWidth),
                ThemeColors.cardBorder(composer1).copy(alpha = 0.5f)
            ),
            chipRadius
        )
        // The help wrapper is rebuilt only when the `onHelpClick` slot reports "different" (2048)
        // or on first composition.
        val helpChanged = (dirty and 0x1c00) == 2048
        var helpHandler = composer1.rememberedValue()
        if (helpChanged || helpHandler === Composer.Empty) {
            val callback = NullableActionCallback(18)
            helpHandler = callback
            callback.action = onHelpClick
            composer1.updateRememberedValue(helpHandler)
        }
        val paddedHelp = helpModifier.clickable(onClick = helpHandler as () -> Unit).padding(
            Dp(horizontalPadding), Dp(verticalPadding)
        )
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val helpHashCode = composer1.compositeKeyHashCode.hashCode()
        val helpLocalMap = composer1.currentCompositionLocalMap
        val helpMaterialized = composer1.materialize(paddedHelp)
        val helpConstructor = ComposeUiNode.Constructor
        if (composer1.applier == null) {
            invalidApplier()
        }
        composer1.startReusableNode()
        if (composer1.inserting) {
            composer1.createNode(helpConstructor)
        } else {
            composer1.useNode()
        }
        val helpUpdater = Updater<ComposeUiNode>(composer1)
        setBoxPolicy(nodeCompanion, composer1, boxPolicy, composer1, helpLocalMap)
        helpUpdater.set(helpMaterialized, modifierSetter(nodeCompanion, composer1, helpHashCode, composer1))
        Text(stringResource(R.string.control_pad_help, composer1, 0), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        // The first call closes the help Box, and the second closes the row holding both chips, so
        // the hint below is placed in the outer column.
        composer1.endNode()
        composer1.endNode()
        // The hint's enter and exit transitions each combine a fade with a vertical slide from a
        // remembered offset function that is built once.
        val fadeIn = fadeIn()
        var enterOffset = composer1.rememberedValue()
        if (enterOffset === Composer.Empty) {
            enterOffset = UiCallbacks(8)
            composer1.updateRememberedValue(enterOffset)
        }
        val enter = fadeIn.plus(slideInVertically(initialOffsetY = enterOffset as (Int) -> Int))
        val fadeOut = fadeOut()
        var exitOffset = composer1.rememberedValue()
        if (exitOffset === Composer.Empty) {
            exitOffset = UiCallbacks(9)
            composer1.updateRememberedValue(exitOffset)
        }
        val exit = fadeOut.plus(slideOutVertically(targetOffsetY = exitOffset as (Int) -> Int))
        // The hint content receives the coroutine scope and the elapsed-seconds holder; its
        // visibility follows `showSlowHint`.
        val hintContent = ComposeScreenLambda(12)
        hintContent.scope = coroutineScope
        hintContent.elapsed = elapsed
        ColumnScopeInstance.AnimatedVisibility(visible = showSlowHint, enter = enter, exit = exit, content = rememberComposableLambda(959606070, true, hintContent, composer1, 54))
        // Closes the outer column opened at the start of the body.
        composer1.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer1.skipToGroupEnd()
    }
    val scope = composer1.endRestartGroup()
    if (scope != null) {
        // The restart lambda stores `modifier1`, which is Modifier when defaulted, together with
        // `defaults` and `changed`, so a re-invocation repeats the same defaulting.
        val restart = ActionLambda()
        restart.running = isRunning
        restart.connecting = isConnecting
        restart.ready = isReady
        restart.action = onHelpClick
        restart.modifier = modifier1
        restart.changed = changed
        restart.defaults = defaults
        scope.updateScope(restart)
    }
}
