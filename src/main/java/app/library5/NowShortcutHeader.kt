/*
 * Publishes the current card's shortcut actions and focus controller into the shared
 * PendingSelectionState, and renders them as an animated row of round icon buttons. A screen calls
 * PublishNowShortcuts, whose effects write and later clear the shared value. NowShortcutControls
 * reads that value, animates the row in or out, and keeps the last status so the row stays filled
 * while it fades away. Each icon reports its marker to the FocusController when focused, and can
 * take focus only while a status is still published.
 */
package app.library5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.editor.jarnFocusClickable
import indication.FocusStyle
import indication.focusOutline
import brian.home.R
import kotlin.math.max
import app.ixtelor.theme.JarnTheme

@Composable
fun PublishNowShortcuts(
    actions: CardActions,
    focus: FocusController,
) {
    // Runs after every successful composition, so the shared value holds the latest actions and
    // focus passed in, replacing any status another caller published.
    SideEffect {
        PendingSelectionState.selectedItem.value = NowShortcutStatus(actions, focus)
    }
    // Keyed on focus, so disposal runs when the controller changes as well as when this leaves
    // composition.
    DisposableEffect(focus) {
        onDispose {
            // Clears only if the stored status still holds this exact controller instance, so a
            // newer publisher's status is not wiped when an older one goes away.
            if ((PendingSelectionState.selectedItem.value as NowShortcutStatus?)?.focus === focus) {
                PendingSelectionState.selectedItem.value = null
            }
        }
    }
}

/**
 * Also used as the icon image size in NowShortcutIcon.
 */
internal val shortcutSpacing = 24.dp

@Composable
internal fun NowShortcutRow(
    status: NowShortcutStatus,
    focusRestoreEnabled: Boolean,
) {
    val actions = status.actions
    val focus = status.focus
    val space = JarnTheme.space
    // The gap is the larger of the theme's small space and twice the ring stroke plus 2; for
    // example, a stroke of 3 gives 8, so a small space of 4 is raised to 8.
    Row(
        modifier = Modifier.testTag("now_shortcuts"),
        // Leave room for the focus rings of neighbouring icons.
        horizontalArrangement = Arrangement.spacedBy(
            max(space.small.value, 2 * focusOutline(44f, 44f, FocusStyle.Ring).strokeWidth + 2f).dp,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each shortcut appears only when its action is non-null, so with neither action the row
        // is empty.
        actions.primaryAction?.let { primary ->
            NowShortcutIcon(
                iconRes = R.drawable.ic_jarn_dice,
                labelRes = R.string.calvivio_now_random,
                onClick = { primary.invoke() },
                focusRequester = focus.primaryRequester,
                cardActions = PrimaryMarker,
                focus = focus,
                focusRestoreEnabled = focusRestoreEnabled,
            )
        }
        actions.secondaryAction?.let { secondary ->
            NowShortcutIcon(
                iconRes = R.drawable.ic_jarn_replay,
                labelRes = R.string.calvivio_now_last_played,
                onClick = { secondary.invoke() },
                focusRequester = focus.secondaryRequester,
                cardActions = SecondaryMarker,
                focus = focus,
                focusRestoreEnabled = focusRestoreEnabled,
            )
        }
    }
}

@Composable
fun NowShortcutControls(modifier: Modifier) {
    val selectedItem = PendingSelectionState.selectedItem.value as NowShortcutStatus?
    // Keeps the last shown status so the exit animation still has content.
    val lastCard = remember { mutableStateOf(selectedItem) }
    // Updates only for non-null values, so after the status is cleared lastCard keeps the old one
    // for the exit animation.
    if (selectedItem != null) SideEffect { lastCard.value = selectedItem }
    val focus = LocalFocusManager.current
    // Keyed on null-ness, so it reruns only when a status appears or disappears; focus is cleared
    // when a row that had content goes away, not on a first composition that starts empty.
    LaunchedEffect(selectedItem == null) {
        if (selectedItem == null && lastCard.value != null) {
            focus.clearFocus(false)
        }
    }
    val motion = JarnTheme.motion
    AnimatedVisibility(
        visible = selectedItem != null,
        modifier = modifier,
        enter = fadeIn(motion.enterExit.spec()) + scaleIn(motion.enterExit.spec()),
        exit = fadeOut(motion.enterExit.spec()) + scaleOut(motion.enterExit.spec()),
    ) {
        val lastCardRef = lastCard.value
        // Passes whether a status is still published, so the icons stop accepting focus while the
        // row fades out.
        if (lastCardRef != null) NowShortcutRow(lastCardRef, selectedItem != null)
    }
}

@Composable
fun NowShortcutIcon(
    iconRes: Int,
    labelRes: Int,
    onClick: () -> Unit,
    focusRequester: FocusRequester,
    cardActions: ItemMarker,
    focus: FocusController,
    focusRestoreEnabled: Boolean,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The 44dp box matches the size used for the focus ring in the row spacing. Focus is refused
    // when focusRestoreEnabled is false, and gaining focus tells the controller that this marker
    // is selected.
    Box(
        modifier = Modifier
            .size(44.dp)
            .focusProperties { canFocus = focusRestoreEnabled }
            .focusRequester(focusRequester)
            .focusProperties { focus.applyTo(this) }
            .onFocusChanged { state ->
                if (state.isFocused) focus.updateSelection(cardActions, true)
            }
            .jarnFocusClickable(CircleShape, interactionSource, onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(labelRes),
            modifier = Modifier.size(shortcutSpacing),
            colorFilter = ColorFilter.tint(JarnTheme.colors.icon),
        )
    }
}
