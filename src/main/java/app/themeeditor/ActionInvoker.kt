/*
 * Implements a zero-argument function whose invoke result depends on the action code fixed at
 * construction. Editing codes read ThemeEditorState.getCurrent(), derive a new state and pass it
 * to setCurrent, so each runs as one read-modify-write. Codes 8 and 9 also push the prior spec to
 * undo when it changed. Other codes start the editor-to-library flow, pick random preview ids,
 * post a toast or return a fixed value, and unlisted codes throw.
 */
package app.themeeditor

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import editing.updateSelected
import app.refresh.indicator.ColorTheme
import app.refresh.indicator.TabSwitchFocus
import brian.home.R
import kotlinx.serialization.InternalSerializationApi
import library.AppLibraryState56
import app.theme5.SyncStatus
import app.themeeditor.EditorAxis as Axis

// Shared action callbacks; [action] selects which one runs.
class ActionInvoker(val action: Int) : () -> Any? {
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): Any? {
    return when (action) {
      0 -> { ThemeEditorState.setCurrent(ThemeEditorState.getCurrent()?.cycleSelected(-1)); Unit }
      1 -> { ThemeEditorState.setCurrent(ThemeEditorState.getCurrent()?.cycleSelected(1)); Unit }
      2 -> {
        // Only Width becomes Height; Height and any other value become Width.
        ThemeEditorState.setCurrent(
          ThemeEditorState.getCurrent()?.let { it.copy(axis = if (it.axis == Axis.Width) Axis.Height else Axis.Width) })
        Unit
      }
      3 -> { ThemeEditorState.setCurrent(ThemeEditorState.getCurrent()?.cycleTab(-1)); Unit }
      4 -> { ThemeEditorState.setCurrent(ThemeEditorState.getCurrent()?.cycleTab(1)); Unit }
      8 -> {
        // The spec is captured first so that undo gets an entry only when clearing actually
        // changed the spec. The selection falls back to NoSelection if selections() no longer
        // offers it.
        val start = ThemeEditorState.getCurrent()
        if (start != null) {
          val startSpec = start.spec
          var s = start.updateSelected { null }
          if (s.selected !in s.selections()) s = s.copy(selected = NoSelection)
          if (s.spec != startSpec) ThemeEditorState.pushUndo(startSpec)
          ThemeEditorState.setCurrent(s)
        }
        Unit
      }
      9 -> {
        val start = ThemeEditorState.getCurrent()
        if (start != null) {
          val startSpec = start.spec
          // Keeps every layer id and sets each z-order to 0.
          val s = updateAll(start) { it.withId(it.id, 0) }
          if (s.spec != startSpec) ThemeEditorState.pushUndo(startSpec)
          ThemeEditorState.setCurrent(s)
        }
        Unit
      }
      10 -> {
        Unit
      }
      11 -> {
        ThemeEditorState.setCurrent(ThemeEditorState.getCurrent()?.let { start ->
          val entries = SyncStatus.entries
          // Wraps to the first entry: with three entries, ordinal 2 gives (2 + 1) % 3 = 0. The
          // selection is cleared on every view change.
          val nextView = entries[(start.view.ordinal + 1) % entries.size]
          start.copy(view = nextView, selected = NoSelection)
        })
        Unit
      }
      12 -> {
        ThemeEditorState.setCurrent(ThemeEditorState.getCurrent()?.let { start ->
          val s = start.copy(narrow = !start.narrow)
          // Toggling the narrow layout can remove the selected item from selections(), so the
          // selection is dropped in that case.
          if (s.selected !in s.selections()) s.copy(selected = NoSelection) else s
        })
        Unit
      }
      13 -> {
        ThemeEditorState3.applyThemeEditor()
        Unit
      }
      14 -> {
        val library = AppLibraryState56.snapshot()
        val settings = ThemeState.currentThemeState()
        // randomOrNull yields null for an empty list, so systemId or gameId can become null.
        val selectedSystemId: String? = library.systems.items.randomOrNull()?.id
        val game = library.allGames.items.randomOrNull()
        ThemeState.themeState.value = settings.copy(systemId = selectedSystemId, gameId = game?.id)
        Unit
      }
      15 -> {
        ThemeEditorState.setCurrent(ThemeEditorState.getCurrent()?.copy(sheetFocused = false))
        Unit
      }
      16 -> {
        // The count is bumped before the notice is built, so each notice gets a new sequence
        // number.
        ThemeEditorState3.editCount++

        ThemeEditorState3.toast.value = TryItNotice().apply {
          messageRes = R.string.calvivio_editor_try_no_games
          sequence = ThemeEditorState3.editCount
        }
        Unit
      }
      19 -> {
        // The observer is returned already started, and its commands run directly rather than
        // being posted elsewhere.
        val observer = SnapshotStateObserver { command -> command() }
        observer.start()
        observer
      }
      20 -> {
        true
      }
      21 -> {
        TabSwitchFocus.DEFAULT
      }
      22 -> {
        ColorTheme()
      }
      23 -> {
        Unit
      }
      27 -> {
        null
      }
      else -> throw IllegalArgumentException("ActionInvoker has no action $action")
    }
  }
}
