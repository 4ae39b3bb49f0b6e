package app.theme

import app.pinned.PinnedRomInfo

/** Helpers that read a pinned ROM's media for the canvas. */
object ViewModelStoreHelper {
    /** The image a ROM snapshot shows: the ROM's artwork path, or null when it has none. */
    @JvmStatic
    fun artPathOf(rom: PinnedRomInfo): String? = rom.artworkPath
}
