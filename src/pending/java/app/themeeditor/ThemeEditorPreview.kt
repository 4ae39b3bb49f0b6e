/*
 * Builds the settings rows for the theme editor's preview section. `themeEditorPreview` lays out
 * the view and shape rows, then the system and game pick rows, then the case and reduced-motion
 * rows, then a try row, and ends with `ThemeEditorHistory`. Labels come from `ThemeState.theme`,
 * the editor state and the current library feed. Click handlers are action objects held in
 * `remember`, so each row keeps the same handler across recompositions.
 */
package app.themeeditor

import app.actions.LambdaAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import brian.home.R
import app.library5.LibraryThemeListDefaults
import app.editor.toggleRow
import app.editor.valueRow
import app.tasks.ActionTask

@Composable
fun previewCaseRows() {
    val theme        = ThemeState.theme
    val cases        = ThemeCase.entries
    val sample       = stringResource(R.string.calvivio_editor_preview_case)
    val currentCase  = stringResource(theme.caseType.labelRes)
    // Keyed on the entries list, which does not change, so the handler is built once and holds
    // every case.
    val onCaseClick  = remember(cases) { ActionTask(15).also { it.first = cases } }
    valueRow(sample, currentCase, onCaseClick, Modifier.fillMaxWidth(1f), stringResource(R.string.calvivio_editor_preview_case_hint))
    val motionLabel  = stringResource(R.string.calvivio_editor_preview_reduced_motion)
    toggleRow(motionLabel, theme.reducedMotion, remember { EditorMappingLambda(9) }, Modifier.fillMaxWidth(1f))
}

@Composable
fun previewPickRows() {
    val theme        = ThemeState.theme
    val feed         = LibraryThemeListDefaults.defaults.currentState()
    val emDash       = stringResource(R.string.calvivio_editor_preview_pick_none)
    // This uses the same chosen-then-focused lookup as the preview but has no placeholder. When
    // nothing matches, the row shows the pick-none string.
    val picked       = feed.systems.items.firstOrNull { it.id == theme.systemId }
        ?: feed.findFocusedSystem()
    val pickedGame   = feed.allGames.items.firstOrNull { it.id == theme.gameId }
        ?: feed.findFocusedAllGame()
    val systemTitle  = stringResource(R.string.calvivio_settings_preview_system)
    val systemLabel  = picked?.name ?: emDash
    // The handler is rebuilt whenever the feed or the picked system changes, so it always carries
    // the current pair.
    valueRow(systemTitle, systemLabel, remember(feed, picked) { LambdaAction(5).also { it.first = feed; it.second = picked } }, Modifier.fillMaxWidth(1f))
    val gameTitle    = stringResource(R.string.calvivio_settings_preview_game)
    val gameLabel    = pickedGame?.title ?: emDash
    // The game row mirrors the system row, holding the feed and the picked game.
    valueRow(gameTitle, gameLabel, remember(feed, pickedGame) { LambdaAction(6).also { it.first = feed; it.second = pickedGame } }, Modifier.fillMaxWidth(1f))
    inspectActionRow(
        title   = stringResource(R.string.calvivio_editor_preview_shuffle),
        summary = stringResource(R.string.calvivio_editor_preview_shuffle_hint),
        action  = remember { ActionInvoker(14) },
    )
}

@Composable
fun themeEditorPreview(editor: ThemeEditorState2) {
    val viewTitle = stringResource(R.string.calvivio_editor_view)
    // View ordinals: 0 shows systems, 1 shows all games
    val viewLabel = when (editor.view.ordinal) {
        0 -> stringResource(R.string.calvivio_section_systems)
        1 -> stringResource(R.string.calvivio_theme_games_override)
        else -> throw NoWhenBranchMatchedException()
    }
    valueRow(viewTitle, viewLabel, remember { ActionInvoker(11) }, Modifier.fillMaxWidth(1f))
    // The shape label follows `editor.narrow`, the same flag that switches the preview frame to
    // its fixed-ratio shape.
    val shapeLabel = if (editor.narrow) R.string.calvivio_editor_preview_shape_narrow else R.string.calvivio_editor_preview_shape_wide
    valueRow(stringResource(R.string.calvivio_editor_preview_shape), stringResource(shapeLabel), remember { ActionInvoker(12) }, Modifier.fillMaxWidth(1f), stringResource(R.string.calvivio_editor_preview_shape_hint))
    // The pick rows come before the case rows, and the history list is drawn last.
    previewPickRows()
    previewCaseRows()
    inspectActionRow(stringResource(R.string.calvivio_editor_try), stringResource(R.string.calvivio_editor_try_hint), action = remember { ActionInvoker(13) })
    ThemeEditorHistory()
}
