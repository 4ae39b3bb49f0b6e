/*
 * Supplies the Compose pieces for modal utility screens: title and note text, a check for whether
 * the screen is live, a scrollable reader and a confirm dialog. UtilityReader puts its content
 * inside UtilityLayer, which handles Back and Escape on key up and passes every other key to the
 * reader's handler. That handler offers each event to onDialogKey first, then scrolls a page on
 * PageUp or PageDown. The reader body holds the dialog focus requester, so arrow keys reach it and
 * scroll by a smaller step, and both handlers move the same ScrollState. Snippets appear as
 * monospace text in the body and as copy buttons below it.
 */
@file:JvmName("UtilityComponents")

package app.faq

import android.content.ClipData
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import focus.RequestInitialFocus
import app.input.DialogType
import app.input.JarnInputLayer
import app.editor.ButtonStyle
import app.editor.JarnButton
import app.editor.JarnIconButton
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import brian.home.R
import kotlinx.coroutines.launch

/** Scroll distance of one arrow key press in the reader body. */
private val CardMinSize = 72.dp
/** Scroll distance of one page key press in the reader. */
private val PanelMaxWidth = 320.dp

/**
 * Primary title surface.
 */
@Composable
fun UtilityTitle(text: String, modifier: Modifier = Modifier) {
    JarnText(
        text = text,
        style = JarnTheme.type.title,
        color = JarnTheme.colors.onSurface,
        modifier = modifier,
    )
}

/**
 * Note text in the secondary color.
 */
@Composable
fun UtilityNote(text: String, modifier: Modifier = Modifier) {
    JarnText(
        text = text,
        style = JarnTheme.type.caption,
        color = JarnTheme.colors.onSurfaceVariant,
        modifier = modifier,
    )
}

/** True while the window is focused and the lifecycle is at least resumed. */
@Composable
fun rememberUtilityLive(): Boolean {
    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    // collectAsState turns the lifecycle state flow into Compose state, so callers recompose when
    // the lifecycle crosses RESUMED in either direction.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    val windowFocused = androidx.compose.ui.platform.LocalWindowInfo.current.isWindowFocused
    // Both conditions must hold, so a resumed activity whose window has lost focus gives false.
    return windowFocused && lifecycleState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)
}

/** Modal reader with a title, scrollable text and optional snippets. */
@Composable
fun UtilityReader(
    title: String,
    text: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    usePanelLayout: Boolean = false,
    utilityEntries: List<JarnFaqSnippet> = emptyList(),
    dialogFocusRequester: FocusRequester = remember { FocusRequester() },
    onDialogKey: (KeyEvent) -> Boolean = { false },
) {
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // The page step is converted from dp at the current density; for example, 320dp at density 2.0
    // scrolls 640px per key press.
    val pageStepPx = with(LocalDensity.current) { PanelMaxWidth.toPx() }
    // Focus goes at once to the requester that ReaderBody attaches, so arrow keys scroll without
    // the user first selecting the body.
    RequestInitialFocus(dialogFocusRequester)
    UtilityLayer(
        onDismiss = onClose,
        onKey = { event ->
            when {
                // The caller's handler sees the event first, and returning true consumes it before
                // any page scrolling; Back or Escape on key up has already been taken by
                // UtilityLayer.
                onDialogKey(event) -> true
                // Only key down scrolls, so the matching key up returns false and stays
                // unconsumed.
                event.type != KeyEventType.KeyDown -> false
                event.key == Key.PageDown -> {
                    // animateScrollBy suspends, so it runs in the remembered scope instead of
                    // inside the synchronous key callback.
                    scope.launch { scrollState.animateScrollBy(pageStepPx) }
                    true
                }
                event.key == Key.PageUp -> {
                    scope.launch { scrollState.animateScrollBy(-pageStepPx) }
                    true
                }
                else -> false
            }
        },
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(JarnTheme.space.medium),
        ) {
            ReaderHeader(title = title, onClose = onClose)
            // weight with fill = false lets the body be shorter than its share but never take more
            // than the space left, so the copy row stays on screen under long text.
            ReaderBody(
                text = text,
                snippets = utilityEntries,
                monospace = usePanelLayout,
                scrollState = scrollState,
                focusRequester = dialogFocusRequester,
                modifier = Modifier.weight(1f, fill = false),
            )
            if (utilityEntries.isNotEmpty()) {
                SnippetCopyRow(utilityEntries)
            }
        }
    }
}

/** Title row with a close button. */
@Composable
private fun ReaderHeader(title: String, onClose: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title takes the remaining width, which keeps the close button at the row's end.
        UtilityTitle(title, Modifier.weight(1f))
        JarnIconButton(
            painterResource(R.drawable.ic_jarn_close),
            stringResource(R.string.calvivio_close),
            onClose,
            Modifier,
        )
    }
}

/** Focusable scrolling text; arrow keys scroll by a fixed step. */
@Composable
private fun ReaderBody(
    text: String,
    snippets: List<JarnFaqSnippet>,
    monospace: Boolean,
    scrollState: ScrollState,
    focusRequester: FocusRequester,
    modifier: Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val scope = rememberCoroutineScope()
    // For example, 72dp at density 2.0 gives 144px per arrow press.
    val stepPx = with(LocalDensity.current) { CardMinSize.toPx() }
    // The requester comes before focusable so requestFocus targets this node, and onKeyEvent sits
    // above it so it sees keys while the body or its children hold focus.
    Box(
        modifier = modifier
            .focusRequester(focusRequester)
            .onKeyEvent { event ->
                when {
                    // Only key down scrolls; key up and all other keys return false and pass on to
                    // the dialog handlers.
                    event.type != KeyEventType.KeyDown -> false
                    event.key == Key.DirectionDown -> {
                        scope.launch { scrollState.animateScrollBy(stepPx) }
                        true
                    }
                    event.key == Key.DirectionUp -> {
                        scope.launch { scrollState.animateScrollBy(-stepPx) }
                        true
                    }
                    else -> false
                }
            }
            .focusable(interactionSource = interactionSource),
    ) {
        // verticalScroll uses the ScrollState that the key handlers move, so key, page and touch
        // scrolling share one position.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(JarnTheme.space.medium),
            verticalArrangement = Arrangement.spacedBy(JarnTheme.space.large),
        ) {
            ReaderText(text, monospace)
            snippets.forEach { snippet ->
                Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small)) {
                    UtilityNote(snippet.label)
                    // Snippet text is always monospace, whatever the monospace flag is.
                    ReaderText(snippet.text, true)
                }
            }
        }
    }
}

/** Body text; monospace uses the caption style with a monospace font. */
@Composable
private fun ReaderText(text: String, monospace: Boolean) {
    // Monospace text uses the smaller caption style, which fits code lines better than the body
    // style.
    val baseStyle = if (monospace) JarnTheme.type.caption else JarnTheme.type.body
    val style = if (monospace) baseStyle.copy(fontFamily = FontFamily.Monospace) else baseStyle
    JarnText(text, style, JarnTheme.colors.onSurface)
}

/** Buttons that copy each snippet's text to the clipboard (no execution). */
@Composable
private fun SnippetCopyRow(snippets: List<JarnFaqSnippet>) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    // Holds the last snippet copied, so at most one button shows the copied label; it keeps that
    // label until another copy or until the row leaves composition.
    var copied by remember { mutableStateOf<JarnFaqSnippet?>(null) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
    ) {
        snippets.forEach { snippet ->
            val isCopied = copied == snippet
            // Because the labels come from string resources, the button text follows the app's
            // locale.
            val label = if (isCopied) {
                stringResource(R.string.calvivio_utilities_copied)
            } else {
                stringResource(R.string.calvivio_utilities_copy, snippet.label)
            }
            JarnButton(
                text = label,
                onClick = {
                    scope.launch {
                        // setClipEntry suspends, so it runs in a coroutine; copied is set only
                        // after it returns, so a failed write leaves every label unchanged.
                        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(snippet.label, snippet.text)))
                        copied = snippet
                    }
                },
                style = if (isCopied) ButtonStyle.Primary else ButtonStyle.Secondary,
            )
        }
    }
}

@Composable
fun UtilityConfirmDialog(
    visible: Boolean,
    title: String,
    text: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    JarnInputLayer(
        type = DialogType.Modal,
        visible = visible,
        // Back or Escape dismisses the dialog.
        onKey = { event ->
            if (event.type == KeyEventType.KeyUp && (event.key == Key.Back || event.key == Key.Escape)) {
                onDismiss()
                true
            } else {
                false
            }
        },
    ) {
        // Keyed on visible, the effect restarts each time visibility changes and requests focus
        // only when the dialog becomes visible; with a null requester it does nothing.
        LaunchedEffect(visible) {
            if (visible) focusRequester?.requestFocus()
        }
        Column(verticalArrangement = Arrangement.spacedBy(JarnTheme.space.medium)) {
            UtilityTitle(title)
            UtilityNote(text)
            Row(horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small)) {
                JarnButton(
                    text = confirmLabel,
                    onClick = onConfirm,
                    style = ButtonStyle.Secondary,
                    modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
                )
                JarnButton(
                    text = stringResource(R.string.calvivio_close),
                    onClick = onDismiss,
                    style = ButtonStyle.Secondary,
                )
            }
        }
    }
}

@Composable
fun UtilityLayer(
    onDismiss: () -> Unit,
    onKey: (KeyEvent) -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    JarnInputLayer(
        type = DialogType.Modal,
        // Back or Escape dismisses the layer; other keys go to onKey.
        onKey = { event ->
            if (event.type == KeyEventType.KeyUp && (event.key == Key.Back || event.key == Key.Escape)) {
                onDismiss()
                true
            } else {
                // The caller's result is passed on, so a false from onKey leaves the event
                // unconsumed.
                onKey(event)
            }
        },
        content = content,
    )
}
