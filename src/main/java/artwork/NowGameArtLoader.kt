package artwork

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import app.launcher2.ArtKind
import app.library.GameRepository
import app.library5.JarnLibraryGame
import app.library5.NowGameArt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * A game's art for its Now page (app.library5.NowGameView, which calls it from no other file): its cover, marquee and
 * physical media as the library's art resolver finds them in the media folders the settings turn on; not loaded until
 * the lookup ends (a game the library no longer holds is loaded with no art).
 */
@Composable
fun rememberNowGameArt(game: JarnLibraryGame): NowGameArt {
    val context = LocalContext.current
    val art by produceState(NowGameArt(null, null, null, null, false), game.id) {
        val repository = GameRepository.getLibraryData(context)
        value = withContext(Dispatchers.IO) {
            val found = repository.fetchGame(game.id)
            val resolver = repository.apiClient.state.first()
            found?.let {
                NowGameArt(resolver.find(it, ArtKind.Marquee), resolver.find(it, ArtKind.Cover) ?: game.artPath,
                    resolver.find(it, ArtKind.PhysicalMedia), null, true)
            } ?: NowGameArt(null, game.artPath, null, null, true)
        }
    }
    return art
}
