/*
 * Compose screens for choosing which collections a game belongs to. GameCollectionsRow shows how
 * many collections hold the game, and GameCollectionsPage wraps CollectionPickerPage with a
 * heading. The picker switches between the toggle rows and the name-entry screen using two pieces
 * of state it owns. Each toggle bumps a counter that makes the membership set load again. Focus
 * goes to the first row when the list appears, and ReturnFocusEffect puts it back on the summary
 * row when the app returns to it.
 */
package app.game.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.backup.CollectionResult
import app.editor.JarnText
import app.editor.choiceRow
import app.editor.navigateRow
import app.editor.valueRow
import app.ixtelor.theme.JarnTheme
import app.keyboard2.KeyboardEntry
import app.library5.Game
import app.game.flow.GameRef
import app.library5.JarnCollection
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryLocator
import app.library5.LibraryRepository
import brian.home.R
import kotlinx.coroutines.launch

/**
 * Collection picker for [game]. Shows [topBar] above the collection rows;
 * choosing "New collection" switches to the name-entry screen until it is
 * submitted successfully or cancelled.
 */
@Composable
fun CollectionPickerPage(
    game: GameRef,
    focusRequester: FocusRequester,
    repository: LibraryRepository,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit)
 {
    // Both flags are keyed on game, so showing another game starts on the list again with no
    // leftover error.
    var newName by remember(game) { mutableStateOf(false) }
    var nameResult by remember(game) { mutableStateOf<CollectionResult?>(null) }
    val cs = rememberCoroutineScope()

    if (newName) {
        CollectionNameEntry(
            result = nameResult,
            onSubmit = { name ->
                cs.launch {
                    // The result is stored so the entry screen shows the matching error, and only
                    // Ok leaves it. After Ok the stored value stays Ok, which shows no message on
                    // the next entry.
                    val result = repository.createCollection(name, game)
                    nameResult = result
                    if (result is CollectionResult.Ok) newName = false
                }
            },
            onCancel = { nameResult = null; newName = false })
    } else {
        // The heading appears only on the list, not while a name is being typed.
        topBar()
        CollectionChoiceRows(
            game = game,
            repository = repository,
            focusRequester = focusRequester,
            modifier = modifier,
            onNewCollection = { newName = true })
    }
}

/**
 * This leaves composition while the name entry is shown, so coming back reloads the collection
 * list and a newly created collection appears.
 */
@Composable
fun CollectionChoiceRows(
    game: GameRef,
    repository: LibraryRepository,
    focusRequester: FocusRequester,
    modifier: Modifier,
    onNewCollection: () -> Unit) {
    val collections = rememberCollections(repository)
    // Each change of reload makes key discard the remembered produceState, which fetches the
    // membership set again after a toggle.
    var reload by remember { mutableStateOf(0) }
    val memberIds = key(reload) { rememberMemberCollections(repository, game) }

    val cs = rememberCoroutineScope()
    // Keyed on Unit, so this runs once each time the rows enter composition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.itemGap),
        horizontalAlignment = Alignment.Start) {
        navigateRow(
            stringResource(R.string.calvivio_collection_new),
            onNewCollection,
            Modifier.fillMaxWidth().focusRequester(focusRequester))
        // While either load is still pending there are no rows, or every row shows as unselected,
        // because a null memberIds counts as not selected.
        collections.orEmpty().forEach { col ->
            val selected = memberIds?.contains(col.id) == true
            // selected is part of the remember keys, so after a reload the click handler is
            // rebuilt with the current state. A selected row removes the game and an unselected
            // row adds it.
            choiceRow(
                label = col.name,
                selected = selected,
                onClick = remember<() -> Unit>(cs, repository, col, game, selected) {
                    {
                        // Toggles the game's membership in this collection.
                        cs.launch {
                            if (selected) repository.removeFromCollection(col, game)
                            else repository.addToCollection(col, game)
                            reload++
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun rememberCollections(repository: LibraryRepository): List<JarnCollection>? {
    // Starts as null and fetches once per repository instance.
    return produceState<List<JarnCollection>?>(null, repository) {
        value = repository.collections()
    }.value
}

/**
 * IDs of the collections that contain [game], or null while they are loading.
 */
@Composable
fun rememberMemberCollections(
    repository: LibraryRepository,
    game: GameRef): Set<Long>? {
    // The fetch runs again when either the repository or the game changes.
    return produceState<Set<Long>?>(null, repository, game) {
        value = repository.collectionIdsFor(game)
    }.value
}

/**
 * Single-line name entry for a new collection, with the error text for
 * the last [result] shown above the field.
 */
@Composable
internal fun CollectionNameEntry(
    result: CollectionResult?,
    onSubmit: (String) -> Unit,
    onCancel: () -> Unit,
    initialName: String? = "") {
    // Ok and null both map to no message. Each failure case picks its own string.
    val label = when (result) {
        is CollectionResult.Ok -> null
        CollectionResult.BlankName -> R.string.calvivio_collection_name_blank
        CollectionResult.TooLong -> R.string.calvivio_collection_name_too_long
        CollectionResult.Duplicate -> R.string.calvivio_collection_name_duplicate
        CollectionResult.SaveFailed -> R.string.calvivio_collection_save_failed
        null -> null
    }
    label?.let { resId ->
        // 40 is the maximum collection name length.
        JarnText(
            stringResource(resId, 40),
            JarnTheme.type.body,
            JarnTheme.colors.error,
            maxLines = 2)
    }
    // The 40 passed here matches the limit given in the too-long message above.
    KeyboardEntry(
        stringResource(R.string.calvivio_collection_name_label),
        false,
        onSubmit,
        onCancel,
        Modifier.fillMaxWidth(),
        initialName,
        40,
        true)
}

@Composable
fun CollectionPickerHeading() {
    val colors = JarnTheme.colors
    JarnText(
        stringResource(R.string.calvivio_section_collections),
        JarnTheme.type.title,
        colors.textPrimary,
        maxLines = 2)
    JarnText(
        stringResource(R.string.calvivio_game_collections_supporting),
        JarnTheme.type.body,
        colors.textSecondary,
        maxLines = 3)
}

/**
 * Page for editing which collections a game belongs to.
 */
@Composable
fun GameCollectionsPage(
    item: LibraryGame,
    focusRequester: FocusRequester,
    repository: LibraryRepository = LibraryLocator.instance.graph().repository()) {
    // Builds a game reference from the library item's rowId, with the collections heading as the
    // top bar.
    CollectionPickerPage(
        Game(item.rowId),
        focusRequester,
        repository,
        topBar = { CollectionPickerHeading() })
}

/**
 * Row showing how many collections the game belongs to; opens the
 * collections page through [onClick].
 */
@Composable
fun GameCollectionsRow(
    item: LibraryGame,
    onClick: () -> Unit,
    repository: LibraryRepository = LibraryLocator.instance.graph().repository()) {
    val memberCollections = rememberMemberCollections(repository, Game(item.rowId))
    // While the count is loading it is null, so the row shows empty text rather than zero.
    val count = memberCollections?.size
    val requester = remember { FocusRequester() }
    // Ties this row to the Collections mode, so returning from the collections page focuses it.
    ReturnFocusEffect(CompanionMode.Collections, requester)
    valueRow(
        stringResource(R.string.calvivio_section_collections),
        count?.toString() ?: "",
        onClick,
        Modifier.focusRequester(requester))
}

@Composable
internal fun ReturnFocusEffect(scope: CompanionMode, requester: FocusRequester) {
    // Reading the state here makes the effect restart whenever the return target changes. Focus
    // moves only when the target equals this row's mode. For example, a Collections target focuses
    // this row and any other target leaves focus alone.
    val target = LaunchState.returnTarget.value
    LaunchedEffect(target) {
        // Puts focus back on the row when returning from its page.
        if (LaunchState.returnTarget.value == scope) requester.requestFocus()
    }
}
