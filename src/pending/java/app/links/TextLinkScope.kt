/*
 * For each non-empty link annotation in annotatedText, LinksComposables emits a Box that
 * accessibility services ignore; its clip shape and reported bounds come from the text path of
 * that link's range in the layout held in focusState, cut off at the last laid-out line. Clicking
 * the box calls the link's listener, or opens a Url link through the URI handler. When a link has
 * any style, its focus, hover and press interactions are tracked as bit flags, and StyleAnnotation
 * keeps a block in linkStates that adds the merged style over the link range. focusState,
 * annotatedText and linkStates are lateinit and must be set before LinksComposables runs.
 */
package app.links

import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GenericShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import kotlin.math.min

class TextLinkScope {
    /**
     * Read inside the layer and bounds lambdas, so a null value means no clip shape and null
     * bounds until a layout result is stored.
     */
    lateinit var focusState: MutableState<TextLayoutResult?>
    lateinit var annotatedText: AnnotatedString
    /**
     * Blocks that each add a style to a builder; only StyleAnnotation adds or removes them, once
     * per effect.
     */
    lateinit var linkStates: SnapshotStateList<(AnnotatedString.Builder) -> Unit>

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun LinksComposables() {
        val uriHandler = LocalUriHandler.current
        // Querying from 0 to length returns every link range in the text.
        val links = annotatedText.getLinkAnnotations(0, annotatedText.length)
        for (index in links.indices) {
            val range = links[index]
            // An empty range has no text path to shape or hit, so it gets no box.
            if (range.start == range.end) {
                continue
            }
            // One source per link, shared by hoverable, clickable and the style tracking, so all
            // of them see the same interactions.
            val interactionSource = remember { MutableInteractionSource() }
            val modifier = Modifier
                .graphicsLayer {
                    // The state is read inside the layer block, so the shape is rebuilt when a new
                    // layout result is stored.
                    val layoutResult = focusState.value
                    val clipped = layoutResult?.let { clipRangeToLastLine(range, it) }
                    // With no layout, or a link that starts after the last line, the layer keeps
                    // its default unclipped shape.
                    if (layoutResult != null && clipped != null) {
                        val path = layoutResult.getPathForRange(clipped.start, clipped.end)
                        // Moving the path so its bounding box starts at the origin places the
                        // shape in the box's own coordinates.
                        path.translate(-path.getBounds().topLeft)
                        shape = GenericShape { _, _ -> addPath(path) }
                        clip = true
                    }
                }
                .semantics { invisibleToUser() }
                .then(
                    LinkBoundsElement {
                        val layoutResult = focusState.value
                        val clipped = layoutResult?.let { clipRangeToLastLine(range, it) }
                        // Null bounds here cover the same two cases as the layer block: no layout
                        // yet, or a link past the last line.
                        if (layoutResult == null || clipped == null) {
                            null
                        } else {
                            layoutResult.getPathForRange(clipped.start, clipped.end).getBounds()
                        }
                    }
                )
                .hoverable(interactionSource)
                .pointerHoverIcon(PointerIcon.Hand)
            Box(
                modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        val link = range.item
                        val listener = link.linkInteractionListener
                        if (listener != null) {
                            // A listener takes priority, so a Url link with a listener never opens
                            // its address here.
                            listener.onClick(link)
                        } else if (link is LinkAnnotation.Url) {
                            try {
                                uriHandler.openUri(link.url)
                            } catch (e: IllegalArgumentException) {
                                // The address could not be opened; the click is ignored.
                            }
                        }
                    },
                )
            )
            val styles = range.item.styles
            // Interaction tracking and style registration happen only when at least one of the
            // four styles is set.
            if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                        styles.hoveredStyle != null || styles.pressedStyle != null)
            ) {
                // The holder wraps the same source, so clicks and hovers on the box drive these
                // flags.
                val linkState = remember { LinkStateHolder(interactionSource) }
                // Interaction flags: 1 focused, 2 hovered, 4 pressed.
                LaunchedEffect(Unit) {
                    // Example: hover enter turns 0 into 2, a press makes it 6, release brings it
                    // back to 2, and exit gives 0.
                    linkState.interactionSource.interactions.collect { interaction ->
                        val flags = linkState.interactionState
                        flags.intValue = when (interaction) {
                            is FocusInteraction.Focus -> flags.intValue or 1
                            is FocusInteraction.Unfocus -> flags.intValue and 1.inv()
                            is HoverInteraction.Enter -> flags.intValue or 2
                            is HoverInteraction.Exit -> flags.intValue and 2.inv()
                            is PressInteraction.Press -> flags.intValue or 4
                            is PressInteraction.Release, is PressInteraction.Cancel -> flags.intValue and 4.inv()
                            else -> flags.intValue
                        }
                    }
                }
                // The three state booleans and the styles are effect keys, so a change in
                // interaction state disposes the old block and registers a new one.
                StyleAnnotation(
                    (linkState.interactionState.intValue and 2) != 0,
                    (linkState.interactionState.intValue and 1) != 0,
                    (linkState.interactionState.intValue and 4) != 0,
                    range.item.styles?.style,
                    range.item.styles?.focusedStyle,
                    range.item.styles?.hoveredStyle,
                    range.item.styles?.pressedStyle,
                ) { builder ->
                    val linkStyles = range.item.styles
                    val flags = linkState.interactionState.intValue
                    // Styles merge as base, focused, hovered, then pressed, so a later style wins
                    // on conflicting fields; with flags 5 the pressed style overrides the focused
                    // one.
                    val merged = (linkStyles?.style ?: SpanStyle())
                        .merge(if ((flags and 1) != 0) linkStyles?.focusedStyle else null)
                        .merge(if ((flags and 2) != 0) linkStyles?.hoveredStyle else null)
                        .merge(if ((flags and 4) != 0) linkStyles?.pressedStyle else null)
                    builder.addStyle(merged, range.start, range.end)
                }
            }
        }
    }

    // Registers the block for as long as the keys stay the same.
    @Composable
    fun StyleAnnotation(vararg keys: Any?, block: (AnnotatedString.Builder) -> Unit) {
        // Disposal removes the same block instance that was added, so each effect leaves at most
        // one entry in the list.
        DisposableEffect(block, *keys) {
            linkStates.add(block)
            onDispose { linkStates.remove(block) }
        }
    }

    companion object {
        // Cuts the range off at the end of the last laid-out line, or returns null if it starts after it.
        @JvmStatic
        fun clipRangeToLastLine(
            range: AnnotatedString.Range<LinkAnnotation>,
            result: TextLayoutResult,
        ): AnnotatedString.Range<LinkAnnotation>? {
            // getLineEnd on the last line gives the end offset of the visible text; with an end of
            // 40, range 35..50 becomes 35..40, and range 40..45 gives null.
            val lineEnd = result.getLineEnd(result.lineCount - 1)
            return if (range.start < lineEnd) {
                range.copy(end = min(range.end, lineEnd))
            } else {
                null
            }
        }
    }
}
