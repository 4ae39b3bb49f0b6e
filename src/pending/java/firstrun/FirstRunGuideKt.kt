/*
 * Renders the first-run guide as a progress row above a row of action buttons, driven by a
 * FirstRunState and sending clicks to a FirstRunController. FirstRunGuide remembers the focus
 * requesters and picks which one gets focus for the current step. It provides the focus state
 * through a composition local, then FirstRunGuideContent lays out progress and buttons in a scroll
 * column. Which buttons appear and the primary label depend on isUpdate, stepKind and artworkType.
 */
@file:JvmName("FirstRunGuideKt")

package firstrun

import firstrun.FirstRunStep as FirstRunStepKind
import androidx.annotation.StringRes
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.editor.JarnButton
import app.editor.ButtonStyle as JarnButtonStyle
import app.editor.JarnStepper
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.scroll.ScrollColumn
import app.settings2.StoragePermissionModel
import brian.home.R

/**
 * Shows the secondary buttons that apply to the state, then one primary button weighted to take
 * the remaining width of the row.
 */
@Composable
fun FirstRunButtons(
    state: FirstRunState,
    controller: FirstRunController,
    primaryFocusRequester: FocusRequester,
) {
    // focusGroup treats the whole button row as one group for directional focus movement.
    Row(
        modifier = Modifier.fillMaxWidth().focusGroup(),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.cardPadding),
        verticalAlignment = Alignment.Top
    ) {
        // Back is hidden in update mode.
        if (!state.isUpdate) {
            FirstRunSecondaryButton(
                textResId = R.string.calvivio_hint_back,
                onClick = controller::back
            )
        }

        // Skip appears on every step except Done.
        if (state.stepKind != FirstRunStepKind.Done) {
            FirstRunSecondaryButton(
                textResId = R.string.calvivio_first_run_skip,
                onClick = controller::skip
            )
        }

        // This extra button appears only on the Done step with Arrival artwork outside update
        // mode.
        if (
            state.artworkType == ArtworkType.Arrival &&
            state.stepKind == FirstRunStepKind.Done &&
            !state.isUpdate
        ) {
            FirstRunSecondaryButton(
                textResId = R.string.calvivio_ready_show_buttons,
                onClick = controller::showLessons
            )
        }

        // On the Esde step outside update mode, esdePrimaryButton gets the weight and the primary
        // requester, so it must attach that requester or the focus effect has nothing to focus.
        if (state.stepKind == FirstRunStepKind.Esde && !state.isUpdate) {
            esdePrimaryButton(
                controller,
                primaryFocusRequester,
                Modifier.weight(1f),
            )
        } else {
            // In update mode on Esde this branch runs, and buttonTextRes checks isUpdate first, so
            // the label is the keep-going string.
            val buttonText = stringResource(buttonTextRes(state))
            JarnButton(
                text = buttonText,
                onClick = controller::primary,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(primaryFocusRequester)
            )
        }
    }
}

@Composable
fun FirstRunGuide(
    state: FirstRunState,
    shouldSkipRecentSetup: Boolean,
    controller: FirstRunController,
    modifier: Modifier
) {
    // Remembered so the same requester survives recomposition and stays attached to the primary
    // button.
    val primaryFocusRequester = remember { FocusRequester() }
    // Holds a separate requester for the lead row and the flag saying whether lead text is shown.
    val focusState = remember {
        FirstRunFocusState(
            focusRequester = FocusRequester(),
            showLeadTextState = mutableStateOf(false),
        )
    }
    // Update mode always targets Primary; LeadRow is chosen only on the Ready step while lead text
    // is shown.
    val primaryFocusTarget = when {
        state.isUpdate -> FirstRunFocusTarget.Primary
        focusState.showLeadText && state.stepKind == FirstRunStepKind.Ready -> {
            FirstRunFocusTarget.LeadRow
        }
        else -> FirstRunFocusTarget.Primary
    }
    // Moves focus to the target chosen for the current step.
    LaunchedEffect(state.stepKind, state.isUpdate, primaryFocusTarget) {
        // The effect is keyed on the target, so toggling showLeadText on Ready re-runs it and
        // moves focus again.
        if (primaryFocusTarget == FirstRunFocusTarget.LeadRow) {
            focusState.focusRequester.requestFocus()
        } else {
            primaryFocusRequester.requestFocus()
        }
    }

    // Composables below can read the same focus state without taking it as a parameter.
    CompositionLocalProvider(localFirstRunFocusState provides focusState) {
        FirstRunGuideContent(
            state = state,
            shouldSkipRecentSetup = shouldSkipRecentSetup,
            controller = controller,
            modifier = modifier,
            primaryFocusRequester = primaryFocusRequester,
        )
    }
}

@Composable
private fun FirstRunGuideContent(
    state: FirstRunState,
    shouldSkipRecentSetup: Boolean,
    controller: FirstRunController,
    modifier: Modifier,
    primaryFocusRequester: FocusRequester,
) {
    // Remembered here so the scroll position survives recomposition of the content.
    val scrollState = rememberScrollState()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Progress is laid out above the buttons inside one scrolling column.
        ScrollColumn(scrollState = scrollState) {
            FirstRunProgress(
                state = state,
                shouldSkipRecentSetup = shouldSkipRecentSetup,
            )
            FirstRunButtons(
                state = state,
                controller = controller,
                primaryFocusRequester = primaryFocusRequester,
            )
        }
    }
}

/**
 * The title is capped at two lines; the body has no line limit and uses the muted color.
 */
@Composable
internal fun FirstRunHeading(
    titleResId: Int,
    bodyResId: Int,
) {
    JarnText(
        text = stringResource(titleResId),
        style = JarnTheme.type.headline,
        color = JarnTheme.colors.text,
        maxLines = 2
    )
    JarnText(
        text = stringResource(bodyResId),
        style = JarnTheme.type.body,
        color = JarnTheme.colors.textMuted
    )
}

@Composable
internal fun FirstRunProgress(
    state: FirstRunState,
    shouldSkipRecentSetup: Boolean,
) {
    // Which steps count depends on the skip flag, the artwork type and whether optional steps are
    // shown.
    val visibleSteps = FirstRunSteps.visibleSteps(
        shouldSkipRecentSetup,
        state.artworkType,
        state.showOptionalSteps,
    )
    // The index comes from the state after withNextStep, not from state.stepKind; if that step is
    // not visible, indexOf gives -1 and the counter shows 0.
    val currentIndex = visibleSteps.indexOf(state.withNextStep(shouldSkipRecentSetup).stepKind)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        JarnStepper(
            current = currentIndex,
            total = visibleSteps.size
        )
        // The counter gets a 1-based position, e.g. index 2 of 4 visible steps passes 3 and 4.
        JarnText(
            text = stringResource(
                R.string.calvivio_first_run_counter,
                currentIndex + 1,
                visibleSteps.size,
            ),
            style = JarnTheme.type.caption,
            color = JarnTheme.colors.textMuted,
            maxLines = 1
        )
    }
}

/**
 * Shared by Back, Skip and the extra Done button, all in the secondary style.
 */
@Composable
private fun FirstRunSecondaryButton(
    textResId: Int,
    onClick: () -> Unit
) {
    JarnButton(
        text = stringResource(textResId),
        onClick = onClick,
        style = JarnButtonStyle.Secondary,
    )
}

/**
 * Branch order matters: update mode wins over every step, then Welcome, Done and Esde, and only
 * after those the action-slug rule.
 */
@StringRes
private fun buttonTextRes(state: FirstRunState): Int {
    return when {
        state.isUpdate -> R.string.calvivio_first_run_keep_going
        state.stepKind == FirstRunStepKind.Welcome -> R.string.calvivio_first_run_start
        state.stepKind == FirstRunStepKind.Done -> R.string.calvivio_first_run_finish
        state.stepKind == FirstRunStepKind.Esde -> {
            // The permission value may be null, and the safe call passes null on to
            // esdePrimaryTextRes.
            esdePrimaryTextRes(StoragePermissionModel.storagePermissionState.value?.getState())
        }

        // A step with an action slug that is not yet complete gets the do-it label; everything
        // else gets next.
        state.stepKind.actionSlug != null && !state.isComplete -> R.string.calvivio_first_run_do_it
        else -> R.string.calvivio_first_run_next
    }
}
