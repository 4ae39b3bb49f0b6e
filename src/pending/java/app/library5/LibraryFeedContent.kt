/*
 * Renders the library feed area, choosing a layout from whether the feed has items and what its
 * load status is. LibraryFeedContent picks among items with an optional notice or progress line
 * above them, a progress line over a skeleton grid, a full unavailable view with retry, or the
 * caller's empty content. The retry callback and the LoadingState are passed down unchanged. The
 * unavailable view also moves keyboard focus onto its retry button.
 */
package app.library5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.editor.ButtonStyle
import app.editor.JarnText
import app.editor.JarnButton
import app.editor.JarnEmptyState
import app.refresh.indicator.FocusLocals
import brian.home.R
import theme.Colors
import theme.Space
import theme.Type

/**
 * A compact one-row notice shown above items that stay visible. The title's weight(1f) gives it
 * all the width the button leaves, and the title is cut to one line.
 */
@Composable
fun LibraryUnavailableBanner(onRetry: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Space.horizontalPadding, vertical = Space.verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(Space.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        JarnText(
            text = stringResource(R.string.calvivio_library_unavailable_title),
            style = Type.title,
            color = Colors.secondaryText,
            maxLines = 1,
            modifier = Modifier.weight(1f),
        )
        JarnButton(
            text = stringResource(R.string.calvivio_library_try_again),
            onClick = onRetry,
            style = ButtonStyle.Secondary,
        )
    }
}

@Composable
fun LibraryUnavailableState(onRetry: () -> Unit) {
    // remember keeps one FocusRequester across recompositions, so the effect and the button's
    // focusRequester modifier refer to the same object.
    val requester = remember { FocusRequester() }
    val screenSpacing = FocusLocals.spacingLocal.current
    // Reading intValue during composition makes this composable recompose when the counter
    // changes. Using the value as the effect key relaunches the request, so a change from 2 to 3
    // triggers exactly one more focus request.
    val focusKey = screenSpacing.focusRequests.intValue
    // Moves focus to the retry button again whenever the focus request counter changes.
    LaunchedEffect(focusKey) {
        requester.requestFocus()
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        JarnEmptyState(
            title = stringResource(R.string.calvivio_library_unavailable_title),
            body = stringResource(R.string.calvivio_library_unavailable_message),
        )
        JarnButton(
            text = stringResource(R.string.calvivio_library_try_again),
            onClick = onRetry,
            modifier = Modifier.focusRequester(requester),
            style = ButtonStyle.Secondary,
        )
    }
}

@Composable
fun LibraryEmptyMessage(
    state: LibraryEmptyCopy,
    content: @Composable () -> Unit = OverlayComposables.content,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        JarnEmptyState(
            title = stringResource(state.titleRes),
            body = stringResource(state.messageRes),
        )
        content()
    }
}

@Composable
fun LibraryFeedContent(
    feed: LibraryFeed,
    gridHPadding: Float,
    gridVPadding: Float,
    onRetryUnavailable: () -> Unit,
    emptyContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val loadState = feed.status

    val hasItems = feed.items.isNotEmpty()

    // Branch order matters because items take priority over any status. A reload with 10 items
    // keeps them on screen under a progress line, and only a load with 0 items shows the skeleton.
    when {

        hasItems ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // IdleFeedState while items exist is shown as the small banner rather than the
                // full unavailable view. This keeps the loaded items visible.
                if (loadState == IdleFeedState) {
                    LibraryUnavailableBanner(onRetryUnavailable)
                }

                if (loadState is LoadingState) {
                    LibraryProgressLine(loadState)
                }

                // weight(1f) gives the content whatever height remains after the optional banner
                // and progress line.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    content()
                }
            }

        loadState is LoadingState ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                LibraryProgressLine(loadState)

                // Placeholder grid shown while loading with no items. It uses the caller's grid
                // padding and fills the height left below the progress line.
                librarySkeletonGrid(
                    gridHPadding,
                    gridVPadding,
                    Modifier.weight(1f),
                )
            }

        loadState == IdleFeedState ->
            LibraryUnavailableState(onRetryUnavailable)

        else -> emptyContent()
    }
}

@Composable
fun LibraryProgressLine(loading: LoadingState) {

    // The counted text needs both values. For example, loaded 3 and total 10 fill the
    // scan-progress string with 3 and 10. If either value is null, the generic loading string is
    // used.
    val text = if (loading.loaded != null && loading.total != null) {
        stringResource(
            R.string.calvivio_library_scan_progress,
            loading.loaded,
            loading.total,
        )
    } else {
        stringResource(R.string.calvivio_library_loading)
    }
    JarnText(
        text = text,
        style = Type.label,
        color = Colors.secondaryText,
        maxLines = 1,
        modifier = Modifier.padding(horizontal = Space.horizontalPadding),
    )
}
