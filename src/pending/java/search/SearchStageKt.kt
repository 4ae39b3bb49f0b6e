/*
 * Compose UI for the search stage: a results panel, its tab strip and one grid per result kind.
 * The panel starts background effects that fill searchState, then picks a prompt, empty state,
 * typing message or grid. Both the tabs and the grid resolve the chosen tab through nextNonEmpty,
 * so the highlighted tab and the shown grid stay in step.
 */
@file:JvmName("SearchStageKt")

package search

import app.compose.lambdas.SwitchLambda
import app.bridge.AppHelpers
import app.editor.JarnEmptyState
import app.editor.JarnTabs
import app.library.ChainedSuspendTask
import app.library5.GameResume
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryGridGeometry
import app.library5.LibrarySystem
import app.library5.LibraryThemeListDefaults
import app.library5.SystemItem
import app.libraryui.libraryFocusGrid
import app.options.LayoutHelper
import app.stage.SearchStageState
import tasks.SuspendTask
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import brian.home.R

/**
 * Card width handed to LibraryGridGeometry for the game grid.
 */
val gameCardWidth = 112.dp

/**
 * Card width handed to LibraryGridGeometry for the system grid.
 */
val systemCardWidth = 148.dp

@Composable
fun JarnSearchResultsPanel(stageState: SearchStageState, searchState: SearchState = SearchAppStates.searchState) {
    val context = LocalContext.current
    // Remembered per context so recomposition reuses the same repository and apps data.
    val repository = remember(context) { AppHelpers.getLibraryData(context) }
    val appsData = remember(context) { LayoutHelper.getAppsData(context) }
    // Each effect block is remembered on its inputs, so the same task instance is reused until
    // those inputs change.
    LaunchedEffect(repository, block = remember(repository, searchState) { ChainedSuspendTask(repository, searchState, null) })
    LaunchedEffect(appsData, block = remember(appsData) { DateLayerInfo(appsData, null, 0) })
    // Relaunches whenever stageState.mode changes.
    LaunchedEffect(stageState.mode, block = remember(stageState, searchState) { SuspendTask(stageState, searchState, null, 7) })
    val value = searchState.results.value
    // Order matters: a non-blank query with no results shows the empty state even while typing,
    // because that check comes before stageState.typing.
    when {
        searchState.query.isBlank() -> {
            SearchMessage(R.string.calvivio_search_prompt_message)
        }
        value.games.isEmpty() && value.systems.isEmpty() && value.apps.isEmpty() -> {
            JarnEmptyState(
                androidx.compose.ui.res.stringResource(
                    R.string.calvivio_search_empty_title,
                    searchState.query.trim()
                ),
                androidx.compose.ui.res.stringResource(R.string.calvivio_search_empty_message)
            )
        }
        stageState.typing -> {
            SearchMessage(R.string.calvivio_search_typing_message)
        }
        else -> {
            // Keyed on the resolved tab, so the grid's state is rebuilt when the shown kind
            // changes, for example when the selected tab is empty and another is shown instead.
            key(value.nextNonEmpty(searchState.selectedTab.value)) {
                SearchResultGrid(value, searchState.selectedTab.value)
            }
        }
    }
}

@Composable
fun JarnSearchTabs(searchState: SearchState = SearchAppStates.searchState) {
    val value = searchState.results.value
    val entries = ComposeItemData.entries
    // Each label carries its list's count; the selected index comes from nextNonEmpty, not the raw
    // selected tab.
    JarnTabs(
        listOf(
            androidx.compose.ui.res.stringResource(
                R.string.calvivio_search_tab_games,
                value.games.size
            ),
            androidx.compose.ui.res.stringResource(
                R.string.calvivio_search_tab_systems,
                value.systems.size
            ),
            androidx.compose.ui.res.stringResource(
                R.string.calvivio_search_tab_apps,
                value.apps.size
            )
        ),
        entries.indexOf(value.nextNonEmpty(searchState.selectedTab.value)),
        remember(searchState, entries) {
            // Holds searchState and entries for tab switching and is rebuilt only when either
            // changes.
            SwitchLambda(17).apply {
                first = searchState
                second = entries
            }
        }
    )
}

@Composable
fun SearchGameGrid(games: List<LibraryGame>) {
    // Focus target is the marker's game id only when the marker is a GameResume; otherwise null.
    val id = (LibraryThemeListDefaults.defaults.marker as? GameResume)?.game?.id
    libraryFocusGrid(
        games,
        CanvasGridDefaults.defaultLambda,
        // keep focus on the marked game only while it is still among the results
        id?.takeIf { games.any { it.id == id } },
        remember(games) { CompanionPayload(1).apply { items = games } },
        LibraryGridGeometry(gameCardWidth),
        columns = LibraryThemeListDefaults.spanCount.intValue,
        content = ComposeLambdas.searchStageLambda
    )
}

@Composable
fun SearchMessage(messageRes: Int) {
    // All messages share the prompt title; only the body text varies.
    JarnEmptyState(
        androidx.compose.ui.res.stringResource(R.string.calvivio_search_prompt_title),
        androidx.compose.ui.res.stringResource(messageRes)
    )
}

@Composable
fun SearchResultGrid(results: SearchResults, tab: ComposeItemData) {
    // Resolves to a non-empty kind the same way as the panel's key.
    when (results.nextNonEmpty(tab)) {
        ComposeItemData.GAMES -> {
            SearchGameGrid(games = results.games)
        }
        ComposeItemData.SYSTEMS -> {
            SearchSystemGrid(results.systems)
        }
        ComposeItemData.APPS -> {
            SearchAppGrid(results.apps, null)
        }
    }
}

@Composable
fun SearchSystemGrid(systems: List<LibrarySystem>) {
    // Focus target is the marker's system id only when the marker is a SystemItem; otherwise null.
    val id = (LibraryThemeListDefaults.defaults.marker as? SystemItem)?.system?.id
    libraryFocusGrid(
        systems,
        ActionCallbackHolder.defaultLambda,
        // keep focus on the marked system only while it is still among the results
        id?.takeIf { systems.any { it.id == id } },
        remember(systems) { CompanionPayload(0).apply { items = systems } },
        LibraryGridGeometry(systemCardWidth),
        columns = LibraryThemeListDefaults.spanCount.intValue,
        content = ComposeLambdas.settingsPreviewLambda
    )
}
