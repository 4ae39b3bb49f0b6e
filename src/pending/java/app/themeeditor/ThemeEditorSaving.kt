/*
 * Builds the theme editor's history panel: a heading, a save action, one row per saved version and
 * a comparison view for the version picked from those rows. The version list lives in
 * ThemeEditorState.pendingState. history_loadList refills it on the IO dispatcher, and
 * history_saveAndReload stores a spec, reloads the themes and then refills the list. Row clicks
 * share the local pendingVersion state with VersionCompare. ThemeEditorAutosave starts effects
 * keyed on the theme id and the spec.
 */
package app.themeeditor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.actions.LambdaAction
import app.canvas.BackgroundWorkTask
import app.editor.JarnText
import app.faq.MutableStateAction
import app.filecache.ThemeLoader
import app.filecache.ThemeVersion
import app.ixtelor.theme.JarnTheme
import app.route.SuspendTaskLambda
import app.theme4.FeedLoader
import app.theme5.JarnThemeSpec
import app.theme5.SyncStatus
import brian.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wallpaper.LambdaDispatcher

/**
 * Fixed square size of each row's thumbnail, so every history row has the same height.
 */
val DefaultRowSize = 96.dp

@Composable
fun ThemeEditorHistory() {
    // With no current editor state the panel renders nothing at all.
    val state = ThemeEditorState.getCurrent() ?: return
    val scope = rememberCoroutineScope()
    // Holds the version chosen for comparison; null means no version is chosen. VersionCompare
    // reads it, and the row actions and the dismiss action hold it.
    val pendingVersion = remember { mutableStateOf<ThemeVersion?>(null) }
    // Attached to the save row, so focus requests from HistoryFocusEffect land on the save action.
    val saveFocusRequester = remember { FocusRequester() }
    HistoryFocusEffect(focusRequester = saveFocusRequester)
    JarnText(
        text = stringResource(R.string.calvivio_editor_history),
        style = JarnTheme.type.heading,
        color = JarnTheme.colors.onSurface,
        maxLines = 1,
    )
    // Remembered per scope, so the click action keeps using this composition's coroutine scope.
    inspectActionRow(
        label = stringResource(R.string.calvivio_editor_save),
        hint = stringResource(R.string.calvivio_editor_history_save_hint),
        onClick = remember(scope) { LaunchScopeAction(0).apply { this.scope = scope } },
        modifier = Modifier.focusRequester(saveFocusRequester),
    )
    // Reading the state value subscribes the panel, so each refill by history_loadList recomposes
    // the rows.
    for (version in ThemeEditorState.pendingState.value) {
        HistoryRow(
            version = version,
            currentStatus = state.view,
            onClick = remember(version) {
                LambdaAction(7).apply {
                    first = version
                    second = pendingVersion
                }
            },
        )
    }
    VersionCompare(
        current = state.spec,
        currentStatus = state.view,
        pending = pendingVersion.value,
        apply = remember(scope) { LambdaDispatcher(6).apply { target = scope } },
        dismiss = remember { MutableStateAction(13).apply { this.state = pendingVersion } },
    )
}

// Runs the focus task again whenever the editor state asks for the history to take focus.
@Composable
fun HistoryFocusEffect(focusRequester: FocusRequester) {
    val focusKey = ThemeEditorState.historyFocusRequests.intValue
    // The effect and its remembered task use the same key, so a new task is built exactly when the
    // effect restarts.
    LaunchedEffect(
        key1 = focusKey,
        block = remember(focusKey, focusRequester) { HistoryFocusTask(focusKey, focusRequester, null) },
    )
}

@Composable
fun HistoryRow(
    version: ThemeVersion,
    currentStatus: SyncStatus,
    onClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.gap),
    ) {
        ThemeVersionThumbnail(
            spec = version.spec,
            status = currentStatus,
            modifier = Modifier.size(DefaultRowSize),
        )
        inspectActionRow(
            label = versionLabel(version),
            hint = stringResource(R.string.calvivio_editor_compare_hint),
            onClick = onClick,
        )
    }
}

@Composable
fun ThemeEditorAutosave(state: ThemeEditorState2) {
    // Restarts whenever the edited theme changes, because LaunchedEffect cancels and relaunches on
    // a new key.
    LaunchedEffect(key1 = state.themeId, block = remember { SuspendTaskLambda(2, 2, null) })
    // Every new spec cancels the running step task and starts another for the same state.
    LaunchedEffect(key1 = state.spec, block = remember(state) { SuspendStepTask(0, state, null) })
}

// Reloads the saved versions of the current theme on the IO dispatcher.
suspend fun ThemeEditorState.history_loadList() {
    val state = ThemeEditorState.getCurrent() ?: return
    val themeId = state.themeId
    // Without a feed factory, the list keeps its old contents.
    val feedFactory = ThemeEditorState.lastAction ?: return
    // The new list replaces the old one as a whole, and only after the IO work returns.
    ThemeEditorState.pendingState.value = withContext(
        Dispatchers.IO,
        FeedLoader(
            feedFactory = feedFactory,
            userId = themeId,
            null,
            16,
        ),
    )
}

// Stores the spec as a new version, reloads the theme files and then the version list.
suspend fun ThemeEditorState.history_saveAndReload(spec: JarnThemeSpec?) {
    val state = ThemeEditorState.getCurrent() ?: return
    val themeId = state.themeId
    val feedFactory = ThemeEditorState.lastAction
    // A missing factory or spec means nothing is saved and nothing is reloaded.
    if (feedFactory == null || spec == null) return
    withContext(
        Dispatchers.IO,
        BackgroundWorkTask(
            feedFactory = feedFactory,
            userId = themeId,
            spec = spec,
            null,
            5,
        ),
    )
    // Runs only after the save completes, so the reloaded themes and list include the new version.
    ThemeLoader.loadThemes(feedFactory.root)
    history_loadList()
}

suspend fun history_autosave() {
    // With no current state the spec is null, so history_saveAndReload returns without saving.
    ThemeEditorState.history_saveAndReload(spec = ThemeEditorState.getCurrent()?.spec)
}
