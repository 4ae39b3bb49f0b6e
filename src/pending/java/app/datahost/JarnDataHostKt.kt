/*
 * Shows a modal sheet whenever the update controller holds a non-null state. JarnDataHost builds a
 * provider holder, wraps the content in a modal input layer, and hands the state to
 * DataSheetContent. DataSheetContent picks a sheet by the state's type. Each sheet is built on
 * JarnDataSheetFrame, which closes by calling the controller's dismiss. The shared pieces are a
 * progress bar, an action row, and a read pane that scrolls with the arrow keys.
 */
@file:JvmName("JarnDataHostKt")

package app.datahost

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import app.editor.JarnSheet
import app.focus.focusModifierWithDefaults
import app.input.JarnInputLayer
import app.input.DialogType
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.providers.buildProviderHolder

/**
 * JarnReadPane scrolls by this distance for each arrow-key press, after converting it to pixels
 * with the current density; at density 2.0 that is 192 px.
 */
val defaultWidth: Dp = 96.dp

@Composable
fun DataFocusReturn() {
    // The sheet counts as showing while the controller's state is non-null. The effect reruns each
    // time this flag flips: it sets wasShowing on open and clears it on the first close after
    // that.
    val isShowing = UpdateControllerKt.controller().state != null
    val wasShowing = remember { mutableStateOf(false) }
    LaunchedEffect(isShowing) {
        // Track whether a sheet was open so its closing can be noticed.
        if (isShowing) {
            wasShowing.value = true
        } else if (wasShowing.value) {
            wasShowing.value = false
        }
    }
}

@Composable
fun DataSheetContent(
    data: DataSheetData,
    callbacks: FluentThemeSettings,
) {
    // The three named types are checked first, and any other state falls through to
    // UpdateSheetContent with the update actions.
    when (data) {
        is WorkingMessage -> WorkingSheet(data)

        is UserMessage -> MessageSheet(data)

        is DownloadState -> {
            // This branch expects the request payload to be a JarnBackupPreview; any other payload
            // makes the cast throw.
            val preview = (data as DownloadState).request.payload as JarnBackupPreview
            // Keying on the controller keeps the same bound dismiss reference across
            // recompositions, so it only changes if a different controller is returned.
            val resetSheet = remember(UpdateControllerKt.controller()) { UpdateControllerKt.controller()::dismiss }
            // Keying on callbacks keeps the same lambda until a new callbacks object arrives.
            val actionDispatcher = remember(callbacks) { { callbacks.onRestore() } }
            RestorePreviewSheet(
                preview = preview,
                onDismiss = resetSheet,
                actionDispatcher = actionDispatcher,
            )
        }

        else -> UpdateSheetContent(data, callbacks.updateActions)
    }
}

@Composable
fun JarnDataActions(content: @Composable RowScope.() -> Unit) {
    // The row spaces its children by the theme's medium gap and aligns them to the top.
    val dimens = JarnTheme.space
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimens.medium),
        verticalAlignment = Alignment.Top,
    ) {
        content()
    }
}

@Composable
fun JarnDataHost() {
    DataFocusReturn()
    val context = LocalContext.current
    // If the holder is null or the controller has no state, the host emits nothing, so the modal
    // exists only while both are present.
    val providerHolder = remember(context) { buildProviderHolder(context) } ?: return
    val currentState = UpdateControllerKt.controller().state ?: return

    // Dismissing through the input layer does nothing; closing only happens through
    // JarnDataSheetFrame's onDismiss.
    JarnInputLayer(
        container = DialogType.Modal,
        onDismiss = { },
        content = {
            DataSheetContent(currentState, providerHolder)
        },
    )
}

@Composable
fun JarnDataProgressBar(progress: Float?) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(4.dp)
                .background(JarnHelpers.colors.surfaceVariant, JarnHelpers.radius.medium),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null progress draws only the track. Other values are clamped before being used as a
        // width fraction, so 1.5 fills the track and -0.2 draws no fill.
        if (progress != null) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(progress.coerceIn(0.0f, 1.0f))
                        .height(4.dp)
                        .background(JarnHelpers.colors.primary, JarnHelpers.radius.medium),
            )
        }
    }
}

@Composable
fun JarnDataSheetFrame(
    title: String,
    focusRequester: FocusRequester?,
    content: @Composable ColumnScope.() -> Unit,
) {
    // This is the single close path for every sheet: it clears the controller's state, and the
    // host then stops composing.
    val resetSheet = remember(UpdateControllerKt.controller()) { UpdateControllerKt.controller()::dismiss }
    JarnSheet(
        open = true,
        focusRequester = focusRequester,
        onDismiss = resetSheet,
        title = title,
        content = content,
    )
}

@Composable
fun JarnReadPane(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    // scrollState.maxValue stays 0 until the content is taller than the pane, so focus and
    // arrow-key scrolling switch on only after a layout shows that there is overflow.
    val paneWidthPx = LocalDensity.current.run { defaultWidth.toPx() }
    // The pane only takes focus when there is something to scroll.
    val isScrollable = scrollState.maxValue > 0
    val paneModifier =
        modifier
            .fillMaxWidth()
            .focusModifierWithDefaults(
                shape = JarnHelpers.radius.medium,
                interactionSource = interactionSource,
            ).focusProperties { canFocus = isScrollable }
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // Key-ups and all other keys return false, so they pass on to other handlers. Only
                // Down and Up key-downs are consumed.
                val delta =
                    when (event.key) {
                        Key.DirectionDown -> paneWidthPx
                        Key.DirectionUp -> -paneWidthPx
                        else -> return@onKeyEvent false
                    }
                // The animated scroll runs in the composition's scope; the handler returns true at
                // once, without waiting for the animation to finish.
                coroutineScope.launch { scrollState.animateScrollBy(delta) }
                true
            }
            .focusable(enabled = isScrollable, interactionSource = interactionSource)
            .verticalScroll(scrollState)
            .padding(JarnHelpers.space.large)

    Column(
        modifier = paneModifier,
        verticalArrangement = Arrangement.spacedBy(JarnHelpers.space.small),
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

@Composable
fun MessageSheet(message: UserMessage) {
    val focusRequester = remember { FocusRequester() }
    JarnDataSheetFrame(
        title = stringResource(message.titleRes),
        focusRequester = focusRequester,
    ) {
        // Keying the effect on the message sends focus to the sheet each time a different message
        // is shown.
        LaunchedEffect(message) { focusRequester.requestFocus() }
    }
}

@Composable
fun WorkingSheet(message: WorkingMessage) {
    // A working sheet passes no focus requester and has an empty body, so it shows only its title.
    JarnDataSheetFrame(
        title = stringResource(message.messageRes),
        focusRequester = null,
    ) {
    }
}
