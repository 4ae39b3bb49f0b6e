package app.themeeditor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.dialog.startScraperSetup
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.stage.SearchStageState

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize

import calvivio.ui.util.themeEditorCanvasInput
import calvivio.ui.util.themeEditorToolsInput

import brian.home.R

import androidx.compose.foundation.background

/** The editor's tools, padded to fill the deck. Shows nothing without an open editor. */
@Composable
fun ThemeEditorDeck() {
    val state = ThemeEditorState.getCurrent() ?: return
    themeEditorToolsInput(state, null)
    ThemeEditorTools(state, Modifier.fillMaxSize(1f).padding(JarnTheme.space.extraLarge))
}

/** The tools panel on the theme's surface colour, passing the sheet's focus on to the tools. */
@Composable
fun ThemeEditorSheet(
    state: ThemeEditorState2,
    modifier: Modifier,
) {
    // Remembered so the input handler gets the same callback on each recomposition; it hands focus
    // back by clearing sheetFocused in the session.
    themeEditorToolsInput(state, remember { { ThemeEditorState.applyEdit { it.copy(sheetFocused = false) } } })
    Box(
        modifier.background(JarnTheme.colors.surface).padding(JarnTheme.space.small),
    ) {
        ThemeEditorTools(state, Modifier.fillMaxSize(1f), state.sheetFocused)
    }
}

/** The editing stage: the canvas, the tools panel beside it, and the theme's options and
 *  layer sheets. */
@Composable
fun ThemeEditorStage(stage: SearchStageState) {
    val state = ThemeEditorState.getCurrent() ?: run {
        // Without a session the stage draws nothing and starts scraper setup; the Unit key keeps
        // recomposition from starting it again.
        LaunchedEffect(Unit) { startScraperSetup() }
        return
    }
    val compact = stage.isCompact()
    // Whether the options sheet and the layer sheet are open.
    val sheet = remember { mutableStateOf(false) }
    val layerSheet = remember { mutableStateOf(false) }
    ThemeEditorAutosave(state)
    // True while either sheet is open, and passed to the canvas input.
    val expanded = sheet.value || layerSheet.value
    // Remembered toggles, so the canvas input keeps stable callbacks that open or close each
    // sheet.
    val blurMap = remember { { sheet.value = !sheet.value } }
    val blurMap2 = remember { { layerSheet.value = !layerSheet.value } }
    themeEditorCanvasInput(state, compact, expanded, blurMap, blurMap2)
    Row(Modifier.fillMaxSize(1f)) {
        // With the tools beside it, the canvas takes two thirds of the row. Alone, its weight
        // gives it the whole row.
        ThemeEditorCanvas(state, Modifier.weight(2f).fillMaxHeight(1f))
        // The tools panel sits beside the canvas unless the stage is compact or a cell is held.
        if (!compact && state.held == null) ThemeEditorSheet(state, Modifier.weight(1f).fillMaxHeight(1f))
    }

    // The dismiss callbacks close rather than toggle, so a late dismiss never reopens a sheet.
    ThemeOptionsSheet(state, sheet.value, remember { { sheet.value = false } })
    ThemeLayerSheet(state, layerSheet.value, remember { { layerSheet.value = false } })
}

/** The editor's title: the name of the theme being edited. */
@Composable
fun ThemeEditorTitle() {
    val state = ThemeEditorState.getCurrent()
    val name = state?.spec?.meta?.name
    // With no session the title is formatted with an empty name.
    JarnText(
        stringResource(R.string.calvivio_editor_title, name ?: ""),
        JarnHelpers.type.title,
        JarnHelpers.colors.onSurface,
        Modifier.padding(vertical = JarnHelpers.space.medium),
        maxLines = 1,
    )
}
