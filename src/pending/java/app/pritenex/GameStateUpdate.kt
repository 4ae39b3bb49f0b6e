/*
 * Runs one action for a game id, chosen by variant. Variants 0 and 2 emit start and select
 * commands, and 1 emits the current music settings. Variant 3 loads the selection's media off the
 * main thread and shows it, and any other value adds the game to the recent games store.
 */
package app.pritenex

import app.audio.AudioModeContent
import app.prefs.GameKonfettiEvent
import app.settings.updateStore
import app.glyph.GameCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine steps for one game id, chosen by variant: game events, audio mode,
// media of the selection and the stored game history.
class GameStateUpdate(
    private val owner: ChooserViewModel,
    private val gameId: String,
    private val variant: Int,
) {
    suspend fun run(): Unit {
        when (variant) {
            0 -> owner.receiver.emit(GameKonfettiEvent(gameId, GameCommand.GAME_START))
            1 -> {
                // All three music values are read from the current prefs state when this runs.
                val loop = owner.settingsRepository.holder.prefs.value.musicLoopEnabled
                val volume = owner.settingsRepository.holder.prefs.value.musicVolume
                val audio = owner.settingsRepository.holder.prefs.value.musicIgnoreAudioFocus
                owner.audioEvents.emit(AudioModeContent(gameId, loop, volume, audio))
            }
            2 -> owner.receiver.emit(GameKonfettiEvent(gameId, GameCommand.GAME_SELECT))
            3 -> {
                val info = withContext(Dispatchers.IO) {
                    owner.loadSystemMedia(gameId)
                }
                // The media is dropped if the selection changed while the load was running.
                if (owner.selected == gameId) {
                    // The first value of the result is used as the image or video, and the second
                    // as the logo.
                    val image = info.first
                    val logo = info.second
                    // A video file goes to the video slot instead of the image slot.
                    val isVideo = image != null && owner.isVideoFile(image)
                    owner.state.value = owner.state.value.copy(
                        imagePath = if (isVideo) null else image,
                        logoPath = logo,
                        videoPath = if (isVideo) image else null,
                    )
                }
            }
            else -> updateStore(owner.recentGames.dataStore) { it.addRecentGame(gameId) }
        }
        return Unit
    }

}
