/*
 * Draws the placeholder for an empty canvas page: a title, a message, an add button and an options
 * button, in a centered, scrollable column no wider than canvasWidth. When the page is the last
 * one and its screen is the current input screen, focus is requested on the add button after a
 * short delay. Bumping the focus trigger's version requests focus again. While the column has
 * focus on a page that is not last, an input layer gets the previous or next canvas among the
 * pages held in CanvasStateHolder2.
 */
package app.canvas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.focus.LocalFocusTrigger
import app.input.JarnInputLayer
import app.input.LocalJarnScreen
import app.input.LocalJarnState
import app.editor.ButtonStyle
import app.editor.JarnButton
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.navigation.findNextCanvas
import tokens.jarnColors
import app.style.jarnTypography
import brian.home.R
import kotlinx.coroutines.delay

val canvasWidth = 360.dp

@Composable
fun CanvasEmptySpace(
    page: JarnCanvasPage,
    last: Boolean,
    onAdd: () -> Unit,
    onOptions: () -> Unit,
) {
    val pageId = page.index
    val focusRequester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }
    // A null canvas state counts as having no pages, so both neighbour lookups search an empty
    // list.
    val allPages = CanvasStateHolder2.canvasState.value?.pages ?: emptyList()
    val prevCanvas = findNextCanvas(pageId, -1, allPages)
    val nextCanvas = findNextCanvas(pageId, 1, allPages)

    // Active only when this page is not last and the column reports focus; forward input yields
    // nextCanvas, any other input prevCanvas.
    JarnInputLayer(
        enabled = !last && isFocused,
        onInput = { forward: Boolean -> if (forward) nextCanvas else prevCanvas },
    )

    CanvasEmptySpaceFocus(focusRequester, pageId, last)

    // isFocused is set from the focus state reported at the head of this modifier chain, and it
    // gates the input layer above.
    Column(
        modifier = Modifier
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
            }
            .widthIn(max = canvasWidth)
            .verticalScroll(rememberScrollState())
            .padding(JarnTheme.space.large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.medium),
    ) {
        CanvasEmptySpaceText()
        // Only this button is attached to the focus requester, so the focus effect lands here.
        JarnButton(
            text = stringResource(R.string.calvivio_canvas_option_add),
            onClick = onAdd,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
        )
        JarnButton(
            text = stringResource(R.string.calvivio_canvas_options_title),
            onClick = onOptions,
            modifier = Modifier
                .fillMaxWidth(),
            style = ButtonStyle.Secondary
        )
    }
}

/**
 * Requests focus only for the last page, and only while its screen is the active one.
 */
@Composable
fun CanvasEmptySpaceFocus(
    focusRequester: FocusRequester,
    pageId: Int,
    last: Boolean
) {
    // True while the input state's current screen is the screen provided here
    val isActive = LocalJarnState.current.currentScreen() == LocalJarnScreen.current
    val focusTrigger = LocalFocusTrigger.current
    // A change to any key cancels a pending run and starts again, so raising the trigger's version
    // repeats the focus request.
    LaunchedEffect(
        pageId,
        last,
        isActive,
        focusTrigger.version.intValue
    ) {
        if (last && isActive) {
            // The wait can be cancelled by a key change before focus is requested.
            delay(100)
            // Any exception from requestFocus is swallowed and leaves focus as it was.
            try {
                focusRequester.requestFocus()
            } catch (ignored: Exception) {
            }
        }
    }
}

@Composable
fun CanvasEmptySpaceText() {
    // The title is capped at two lines. The message below has no line limit.
    JarnText(
        text = stringResource(R.string.calvivio_canvas_empty_title),
        style = jarnTypography().title,
        color = jarnColors().textPrimary,
        maxLines = 2,
        textAlign = TextAlign.Center,
    )
    JarnText(
        text = stringResource(R.string.calvivio_canvas_empty_message),
        style = jarnTypography().body,
        color = jarnColors().textSecondary,
        textAlign = TextAlign.Center,
    )
}
