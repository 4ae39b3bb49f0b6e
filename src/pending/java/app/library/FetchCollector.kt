/*
 * Looks up a game by key and streams data about it into the given collector, with the variant
 * choosing the stream. When fetchGame finds nothing, variant 0 emits null while every other
 * variant emits ArtChoiceLoadContinuation(0). Otherwise variant 0 combines three settings flows
 * with the game's media flow and maps each combination through GameMediaMapper, while all other
 * variants forward observeGame as is.
 */
package app.library

import app.common.RoomFlows
import app.db.MediaQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

class FetchCollector(
    private val source: GameRepository,
    private val key: String,
    private val variant: Int,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                val game = source.fetchGame(key)
                if (game == null) {
                    collector.emit(null)
                } else {
                    // The query is bound to the fetched game's id before the flow is created on
                    // the "media" name.
                    val query = MediaQuery(2)
                    query.gameId = game.id
                    val media = RoomFlows.createFlow(source.mediaDao.database, arrayOf("media"), query)
                    val entries = combine(
                        source.displaySettings.state,
                        source.artSettings.selection,
                        source.scraperSettings.state,
                        media,
                        StateCombiner(5, null),
                    ).mapLatest(GameMediaMapper(source, game, null, 0))
                    collector.emitAll(entries)
                }
            }

            1 -> {
                val game = source.fetchGame(key)
                if (game == null) {
                    collector.emit(ArtChoiceLoadContinuation(0))
                } else {
                    val state = source.observeGame(game)
                    collector.emitAll(state)
                }
            }

            else -> {
                val game = source.fetchGame(key)
                if (game == null) {
                    collector.emit(ArtChoiceLoadContinuation(0))
                } else {
                    val status = source.observeGame(game)
                    collector.emitAll(status)
                }
            }
        }
    }
}
