/*
 * Runs one of many unrelated one-argument operations chosen by tag, each using the string held in
 * value. The operations set Compose accessibility semantics, edit theme-editor state, read or
 * delete rows over a SQLite connection, move focus in library state, and, by default, start a game
 * audio preview. Callers set value before invoking. The argument is cast to the type its branch
 * expects, so passing the wrong type throws ClassCastException. Tag 4 builds a tag-5 instance with
 * the same value and uses it as its per-view transform.
 */
package app.editor

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.audio.AudioGateStore
import editor.mapSelectedView
import editor.withBounds
import app.entity.CustomIconEntity
import kotlinx.coroutines.flow.update
import app.library5.LibraryFeed
import app.library5.LibraryState
import app.library5.collectionKey
import app.settings2.WallpaperEffectDisposer
import app.theme5.ViewSpec
import themeeditor.ThemeEditorSelection
import app.themeeditor.ThemeEditorState2
import app.themeeditor.newUniqueName
import themeeditor.withIdAndVersion
import util.getNextListItem

/** One-argument callbacks chosen by [tag]; each works on its argument with the captured [value]. */
class StateUpdater(@JvmField val tag: Int) : (Any?) -> Any? {

	/**
	 * Read by every branch; most force it with !!, so invoking before it is set throws
	 * NullPointerException.
	 */
	@JvmField
	var value: String? = null

	/**
	 * The return type depends on the tag: Unit, a new state, a String, a nullable entity, a feed,
	 * or a disposer.
	 */
	override operator fun invoke(p1: Any?): Any? = when (tag) {
		0 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.contentDescription = value!!
			Unit
		}
		1 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.stateDescription = value!!
			Unit
		}
		2 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.stateDescription = value!!
			Unit
		}
		3 -> {
			var state = p1 as ThemeEditorState2
			val layerId = value!!
			val source = state.layer(layerId)
			if (source != null) {
				val newId = newUniqueName(state, layerId)

				// One above the highest schema version in the selected view
				val newVersion = (state.viewSpec()?.layers?.maxOfOrNull { it.schemaVersion } ?: 0) + 1
				// The copy is shifted by 0.02 on both axes so it does not sit exactly over its
				// source, e.g. (0.5, 0.3) becomes (0.52, 0.32); with no view or no layers the
				// version is 1.
				val placed = withIdAndVersion(
					withBounds(
						source,
						source.bounds.copy(
							x = source.bounds.x + 0.02f,
							y = source.bounds.y + 0.02f
						)
					),
					newId,
					newVersion
				)
				// The copy is appended at the end of the layer list and becomes the selection; if
				// the source layer is missing, the state is returned unchanged.
				state = mapSelectedView(state) { spec: ViewSpec ->
					spec.copy(layers = spec.layers + placed)
				}.copy(selected = ThemeEditorSelection.Layer(newId))
			}
			state
		}
		4 -> {
			val state = p1 as ThemeEditorState2
			val layerId = value!!
			@Suppress("UNCHECKED_CAST")
			val removeLayer = StateUpdater(5).also { it.value = layerId } as (ViewSpec) -> ViewSpec
			// The selection is cleared even when no layer with that id existed.
			mapSelectedView(state, removeLayer).copy(selected = ThemeEditorSelection.None)
		}
		5 -> {
			val spec = p1 as ViewSpec
			// Every layer with a matching id is dropped; with no match the list keeps the same
			// contents.
			spec.copy(layers = spec.layers.filter { it.id != value })
		}
		// For example, value "grid" and 3 give "grid-3"; a null value gives "null-3".
		6 -> "$value-${p1 as Int}"
		7 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.heading()
			receiver.contentDescription = value!!
			Unit
		}
		8 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			val label = value
			// Unlike the other semantics branches, a null label leaves the description unset
			// instead of throwing.
			if (label != null) receiver.contentDescription = label
			Unit
		}
		9 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.contentDescription = value!!
			receiver.role = Role.Image
			Unit
		}
		10 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.contentDescription = value!!
			Unit
		}
		11 -> {
			val conn = p1 as SQLiteConnection
			val stmt = conn.prepare("SELECT * FROM custom_icons WHERE packageName = ?")
			var result: CustomIconEntity? = null
			try {
				stmt.bindText(1, value!!)
				val idxPackageName = getColumnIndexOrThrow(stmt, "packageName")
				val idxCustomIconPath = getColumnIndexOrThrow(stmt, "customIconPath")
				// Only the first matching row is read; no match returns null.
				if (stmt.step()) {
					result = CustomIconEntity(
						packageName = stmt.getText(idxPackageName),
						customIconPath = stmt.getText(idxCustomIconPath)
					)
				}
				result
			} finally {
				// Closing in finally frees the statement even when binding or a column lookup
				// throws.
				stmt.close()
			}
		}
		12 -> {
			val conn = p1 as SQLiteConnection
			val stmt = conn.prepare("DELETE FROM rss_feeds WHERE url = ?")
			try {
				stmt.bindText(1, value!!)
				// One step is enough to run the delete; its result is ignored.
				stmt.step()
				Unit
			} finally {
				stmt.close()
			}
		}
		13 -> {
			val conn = p1 as SQLiteConnection
			val stmt = conn.prepare("DELETE FROM rss_items WHERE feedUrl = ?")
			try {
				stmt.bindText(1, value!!)
				stmt.step()
				Unit
			} finally {
				stmt.close()
			}
		}
		14 -> {
			val state = p1 as LibraryState
			val itemKey = "app:" + value!!
			val nextKey = getNextListItem(itemKey, state.itemsOfOpenCollection().items.map { it.key })
			// Focus moves to the item after "app:" plus value; a null next key keeps the state as
			// is.
			if (nextKey != null) state.withFocusedItem(nextKey) else state
		}
		15 -> {
			val state = p1 as LibraryState
			// A null value or an unknown system yields an empty feed.
			state.gamesBySystem[value] ?: LibraryFeed()
		}
		16 -> {
			val state = p1 as LibraryState
			state.copy(openSystemId = value!!)
		}
		17 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.contentDescription = value!!
			Unit
		}
		18 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.contentDescription = value!!
			Unit
		}
		19 -> {
			val state = p1 as LibraryState
			state.copy(focusedRecentId = value!!)
		}
		20 -> {
			val state = p1 as LibraryState
			state.copy(focusedFavoriteId = value!!)
		}
		21 -> {
			val state = p1 as LibraryState
			val key = value!!
			// A key is a collection only if it round-trips through collectionKey
			val id = key.substringAfter(':', "").toLongOrNull()
			// For example, with "x:42" the id is 42, and the key counts as a collection only if
			// collectionKey(42) equals "x:42"; a key with no colon gives no id and is treated as a
			// game.
			val isCollection = id != null && collectionKey(id) == key
			when {
				isCollection -> state.copy(focusedCollectionId = id, collectionFocused = true)
				else -> state.copy(focusedGameId = key, collectionFocused = false)
			}
		}
		22 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.contentDescription = value!!
			Unit
		}
		23 -> {
			val receiver = p1 as SemanticsPropertyReceiver
			receiver.contentDescription = value!!
			Unit
		}
		else -> {
			// Reached for any tag outside 0 to 23.
			p1 as DisposableEffectScope
			val gameId = value!!
			// Any running preview job is cancelled before the new game id is recorded.
			AudioGateStore.job?.cancel(null)
			AudioGateStore.gateState.update { it.copy(previewGameId = gameId) }
			val effectDisposer = WallpaperEffectDisposer(1)
			effectDisposer.target = gameId
			// The returned disposer targets the same game id.
			effectDisposer
		}
	}
}
