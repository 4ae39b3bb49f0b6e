/*
 * Publishes the result of repository.countByGenre() as the produced state's value.
 */
package app.settings2

import androidx.compose.runtime.ProduceStateScope
import app.library.GameRepository

suspend fun ProduceStateScope<Any?>.StateProducer(repository: GameRepository) {
    value = repository.countByGenre()
}
