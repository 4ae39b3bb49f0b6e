/*
 * A collector stage that turns each upstream value into a shelf snapshot or a sort order and
 * forwards it downstream.
 */
package app.library5

import app.bridge.AppHelpers
import catalog.ShelfGroup
import app.library.SystemShelf
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 maps a [SystemShelf] to a loaded [JarnSystemNow] for [key];
 * any other kind looks up [key] in an emitted map, falling back to [SortOrder.Default].
 */
class ShelfSystemMapper(
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Both must be assigned before the first emit, or it throws.
     */
    lateinit var downstream: FlowCollector<Any?>
    lateinit var key: String

    override suspend fun emit(value: Any?) {
        val className = when (kind) {
            0 -> {
                val shelf = value as SystemShelf
                // Inside this lambda, key is each game entry, not the key field.
                val mappedGames = shelf.games.map { key ->
                    val game = AppHelpers.resolveGame(key.game)

                    val section = when (key.group) {
                        ShelfGroup.Recent -> GameSection.Recent
                        ShelfGroup.MostPlayed -> GameSection.MostPlayed
                        ShelfGroup.Scanned -> GameSection.InSystem
                    }
                    ShelfGameGroup(game, section)
                }
                JarnSystemNow(systemId = key, shelf = mappedGames, sceneArtPath = shelf.sceneArtPath, isLoaded = true)
            }

            else -> {
                val map = value as Map<*, *>
                // A missing or null entry gives Default; for example, key "nes" absent from the
                // map yields Default.
                map[key] as SortOrder? ?: SortOrder.Default
            }
        }
        // Forwards exactly one value per emission, in upstream order.
        downstream.emit(className)
    }
}
