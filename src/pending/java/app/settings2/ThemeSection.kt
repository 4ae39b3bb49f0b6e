/*
 * Renders the theme settings as two card grids, each option pairing a theme entry with the current
 * theme copied onto it. A tap stores the entry's id as the selection, which drives the live
 * preview and the selected-theme actions. A long press applies that theme through the store and
 * then calls onMore. Deletion first marks an entry pending, then the confirm dialog passes it,
 * with the full option list, to the delete state. Feedback reads that state with the card registry
 * shared by both grids.
 */
package app.settings2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme5.SyncStatus as BrowseLevel
import app.delete.ThemeDeleter
import app.editor.JarnChoiceCard
import app.editor.valueRow
import app.ixtelor.theme.JarnTheme
import app.filecache.JarnThemeEntry
import app.filecache.ThemeFileNaming
import app.filecache.ThemeFolder
import app.filecache.ThemeGroups
import app.filecache.ThemeOption
import app.filecache.FetchTask as ThemeOrigin
import app.filecache.allThemeEntries
import app.ixtelor.theme.ThemePreviewHost
import app.ixtelor.theme.currentJarnTheme
import app.settings3.SystemView as BrowseViewMode
import app.settings3.SettingsStore
import app.storage.themesDir
import app.ui.LocalThemePreviewEnabled
import brian.home.R

/** Height of a theme card. */
public val CardHeight: Dp = 224.dp

/** One theme card: its name, a blurb on how it colors itself and its look. */
@Composable
public fun ThemeCard(
    option: ThemeOption,
    sheets: EsdeCardLook,
    onChoose: () -> Unit,
    modifier: Modifier,
) {
    val entry = option.entry
    val name = displayName(entry)
    val headerSaysOwnColors = sheets.headerSaysOwnColors
    // Order matters here. An ESDE entry with its own colors gets the short own-colors text unless
    // the header already says so. Any other own-colors entry gets the longer blurb, and the rest
    // use their own blurb resource or fall back to the follows-look text.
    val blurb = when {
        // When the sheets already say the theme has its own colors, no blurb is shown.
        entry.fromEsde && entry.ownColors && headerSaysOwnColors -> null
        entry.fromEsde && entry.ownColors -> R.string.calvivio_theme_own_colors_short
        entry.ownColors -> R.string.calvivio_theme_own_colors_blurb
        else -> entry.blurbRes ?: R.string.calvivio_theme_follows_look_blurb
    }
    // ESDE entries get two supporting lines and others get one; the look is passed as a lambda
    // rather than computed here.
    JarnChoiceCard(
        name = name,
        selected = option.chosen,
        onClick = onChoose,
        modifier = modifier,
        supporting = blurb?.let { stringResource(it) },
        nameLines = 3,
        supportingLines = if (entry.fromEsde) 2 else 1,
        height = CardHeight,
        look = { sheets.forEntry(entry) },
    )
}

/** The theme grid; picking a card selects it through [onSelect]. */
@Composable
public fun ThemeCardGrid(
    options: List<ThemeOption>,
    registry: CardRegistry,
    onSelect: (JarnThemeEntry) -> Unit,
    onOpen: (JarnThemeEntry, CardRegistry) -> Unit,
    sheets: EsdeCardLook = EsdeCardLook(false, emptyMap()),
) = choiceGrid(options) { option ->
    val openCard = rememberUpdatedState { onOpen(option.entry, registry) }
    ThemeCard(
        option = option,
        sheets = sheets,
        onChoose = { onSelect(option.entry) },
        modifier = Modifier.pointerInput(option.entry.id) {
            // The gesture block restarts only when the entry id changes, so it calls through
            // openCard, which holds the latest onOpen and registry.
            detectTapGestures(onLongPress = { openCard.value() })
        },
    )
}

/** The theme section: both card grids, the live preview and theme deletion. */
@Composable
public fun ThemeSection(store: SettingsStore, onMore: () -> Unit) {
    val current = currentJarnTheme()
    val entries = allThemeEntries()
    // Recomputed only when the current theme or the entry list changes; chosen marks the option
    // whose entry equals the current one.
    val groups = remember(current, entries) {
        val options = entries.map { entry ->
            ThemeOption(
                entry = entry,
                theme = current.copy(entry = entry),
                chosen = entry == current.entry,
            )
        }
        // Imported ESDE themes are grouped after the rest.
        val (imported, rest) = options.partition {
            // Both conditions are needed: imported themes that are not from ESDE stay in the main
            // grid.
            it.entry.kind == ThemeOrigin.Imported && it.entry.fromEsde
        }
        ThemeGroups(themes = rest, imported = imported)
    }
    // Main themes come first, then imported ones; this list resolves the selection and is passed
    // whole to deletion.
    val options = groups.themes + groups.imported
    // The selection is held as an id rather than an option, so it survives regrouping. If that
    // entry disappears, selected becomes null and the preview and actions clear.
    val selectedId = remember { mutableStateOf<String?>(null) }
    val pendingDelete = remember { mutableStateOf<JarnThemeEntry?>(null) }
    val selected = options.firstOrNull { it.entry.id == selectedId.value }
    // One registry is shared by both grids and the delete feedback.
    val registry = remember { CardRegistry() }

    // Theme deletion state, rebuilt when the context, store or scope changes.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val deleteState = remember(context, store, scope) {
        val folder = ThemeFolder(themesDir(context), ThemeFileNaming)
        ThemeDeleteState(scope, ThemeDeleter(folder, store))
    }

    LiveThemePreview(selected?.theme)
    // Requesting a delete only marks the entry pending; nothing is removed until the dialog's
    // confirm callback runs.
    SelectedThemeActions(selected?.entry) { pendingDelete.value = it }
    DeleteThemeDialog(
        pendingDelete.value,
        { pendingDelete.value = null },
        { entry -> deleteState.delete(entry, options) },
    )
    ThemeDeleteFeedback(deleteState, registry)
    SettingsSection(
        {
            // Ignores its registry argument and applies the long-pressed entry on top of the
            // current theme before handing off to onMore.
            val onOpen: (JarnThemeEntry, CardRegistry) -> Unit = { entry, _ ->
                store.applyTheme(current.copy(entry = entry))
                onMore()
            }
            // Both grids share the selection and long-press handlers and use the default
            // EsdeCardLook.
            ThemeCardGrid(groups.themes, registry, { selectedId.value = it.id }, onOpen)
            ThemeCardGrid(groups.imported, registry, { selectedId.value = it.id }, onOpen)
        },
        R.string.calvivio_look_theme_title,
    )
}

/** Previews the selected theme live, when previews are enabled. */
@Composable
public fun LiveThemePreview(theme: JarnTheme?) {
    // With previews disabled, the host receives null instead of the selected theme.
    ThemePreviewHost(if (LocalThemePreviewEnabled.current) theme else null) {}
}

/** A row showing which browse view a level uses instead of the layout's. */
@Composable
public fun ViewOverrideRow(level: BrowseLevel, view: BrowseViewMode?, onClick: () -> Unit) {
    val title = stringResource(
        when (level) {
            // The systems level reuses the systems section title, while the games level uses its
            // own override title.
            BrowseLevel.Systems -> R.string.calvivio_section_systems
            BrowseLevel.Games -> R.string.calvivio_theme_games_override
        }
    )
    val value = when (view) {
        null -> R.string.calvivio_theme_same_as_layout
        BrowseViewMode.Grid -> R.string.calvivio_browse_view_grid
        BrowseViewMode.Carousel -> R.string.calvivio_browse_view_carousel
        // SameAsLayout reads the same as having no override.
        BrowseViewMode.SameAsLayout -> R.string.calvivio_theme_same_as_layout
    }
    valueRow(
        title,
        stringResource(value),
        onClick,
        Modifier.fillMaxWidth(),
        stringResource(R.string.calvivio_theme_override_hint),
    )
}

/** The theme's name: its string resource if it has one, else the kit's own title. */
@Composable
public fun displayName(entry: JarnThemeEntry): String =
    entry.nameRes?.let { stringResource(it) } ?: entry.kit.info.title.value
