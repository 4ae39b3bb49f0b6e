package search

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import brian.home.R
import state.SearchStageState

/** The stage's Search route's title. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SearchRouteTitle(searchState: SearchState?) {
    JarnText(stringResource(R.string.calvivio_search_prompt_title), JarnTheme.type.title, JarnTheme.colors.textHigh, maxLines = 1)
}

/**
 * The stage's Search route over [searchState] (the shared one when null): before a query, the search's prompt. Its
 * results panel (search/SearchStageKt's JarnSearchResultsPanel) waits outside the build.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SearchRoute(stage: SearchStageState, searchState: SearchState?) {
    JarnText(stringResource(R.string.calvivio_search_prompt_message), JarnTheme.type.body, JarnTheme.colors.textMid)
}
