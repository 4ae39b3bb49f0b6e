@file:JvmName("EditorUtils")

package app.themeeditor

import editing.applyTransform
import app.theme5.Bounds
import app.theme5.Shelf as Carousel
import app.theme5.DateItem
import app.theme5.Drum
import app.theme5.Grid
import app.theme5.Lanes
import app.theme5.Picture2
import app.theme5.Rating
import app.theme5.ThemePrimary as Shelf
import app.themeeditor.ThemeEditorState2 as ThemeEditorState
import app.theme5.Text
import app.theme5.ThemeList
import app.theme5.ThemePanel
import app.theme5.ThemeSource
import app.theme5.Video

// Seed entries for each kind, each covering the full area.
val seedShelves: List<Shelf> = listOf(
  Grid(Bounds(0.0f, 0.0f, 1.0f, 1.0f)),
  ThemeList(Bounds(0.0f, 0.0f, 1.0f, 1.0f)),
  Drum(Bounds(0.0f, 0.0f, 1.0f, 1.0f), itemAspect = 0.75f),
)

// ---------------------------------------------------------------------------
// Mutations
// ---------------------------------------------------------------------------

/**
 * Apply [update] to the layer whose id matches. No-op if no matching layer exists.
 */
fun updateItem(
  state: ThemeEditorState,
  id: String,
  update: (ThemeSource) -> ThemeSource,
): ThemeEditorState {
  // Every layer carrying this id is updated, not just the first.
  return state.applyTransform { layers -> layers.map { if (it.id == id) update(it) else it } }
}

/** Move the layer with [id] by [step] in its current z-order. */
fun moveItem(state: ThemeEditorState, id: String, step: Int): ThemeEditorState {
  // With no current view, or no layer with this id, the state is returned unchanged.
  val layers = state.viewSpec()?.layers ?: return state
  val sorted = layers.sortedBy { it.z }
  val idx = sorted.indexOfFirst { it.id == id }
  val item = sorted.getOrNull(idx) ?: return state
  val target = sorted.getOrNull(idx + step)
    ?: return updateItem(state, id) { it.withId(it.id, item.z + step) }
  // Equal z values would make a swap a no-op, so the item moves past it: both at 2 with step 1
  // gives item 3, neighbour 2.
  val targetZ = if (target.z == item.z) {
    item.z + step
  } else {
    target.z
  }
  // Swaps z-orders: the item takes targetZ and the neighbour takes the item's old z.
  return updateItem(updateItem(state, id) { it.withId(it.id, targetZ) }, target.id) { it.withId(it.id, item.z) }
}

/** First id of the form [prefix] + n (n = 1, 2, ...) not used by any layer of the current view. */
fun newUniqueName(state: ThemeEditorState, prefix: String): String {
  val stored = state.spec.views.viewFor(state.view)
  val current = state.viewSpec()
  val layers = current?.layers.orEmpty() + stored?.layers.orEmpty()
  // Collects ids from the current view, the stored view and its narrow layers. With Text1 and
  // Text2 taken, prefix Text yields Text3.
  val existing = (layers.map { it.id } + stored?.narrow?.layers.orEmpty()).toHashSet()
  return generateSequence(1) { it + 1 }.map { prefix + it }.first { it !in existing }
}

/** Whether [shelf] has free bounds. */
fun isFreeform(shelf: Shelf): Boolean = when (shelf) {
  is Grid -> true // this Grid has no anchor: its box alone places it
  is ThemeList, is Drum -> true
  is Lanes, is Carousel -> false
}

/** Apply [update] to every layer. */
fun updateAll(state: ThemeEditorState, update: (ThemeSource) -> ThemeSource): ThemeEditorState =
  state.applyTransform { layers -> layers.map(update) }

/** Returns a copy of this layer with the given [id] and z-order [z]. */
fun ThemeSource.withId(id: String, z: Int): ThemeSource = when (this) {
  is Picture2 -> copy(id = id, z = z)
  is Text -> copy(id = id, z = z)
  is Rating -> copy(id = id, z = z)
  is DateItem -> copy(id = id, z = z)
  is ThemePanel -> copy(id = id, z = z)
  is Video -> copy(id = id, z = z)
}
