package esde.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import app.pinned.PinnedRomInfo

/** File kinds ES-DE knows. */
object EsdeFileTypes {
    /** Extensions of game files (lower case) that ES-DE lists in a gamelist and can mark favourite. */
    val gameExtensions: Set<String> = setOf(
        "7z", "zip", "iso", "cue", "chd", "bin", "img", "cso", "pbp", "rvz", "gcm", "wbfs", "wua", "nsp", "xci",
        "nes", "sfc", "smc", "gb", "gbc", "gba", "nds", "3ds", "n64", "z64", "v64", "md", "gen", "sms", "gg",
        "pce", "a26", "lnx", "ngp", "ws", "wsc", "psp", "elf", "dol",
    )
}

/** The game whose details are shown (the canvas tab's details dialog reads it from here). */
class GameInfoState {
    var selectedGame: PinnedRomInfo? by mutableStateOf(null)
        private set

    fun show(game: PinnedRomInfo) {
        selectedGame = game
    }
}

val LocalGameInfoState = staticCompositionLocalOf<GameInfoState> { error("No GameInfoState provided") }
