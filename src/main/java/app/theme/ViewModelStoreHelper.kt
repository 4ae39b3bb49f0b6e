package app.theme

import android.content.Context
import app.pinned.PinnedRomInfo
import java.io.File

/** Helpers that read a pinned ROM's media for the canvas, and where scraped media lands. */
object ViewModelStoreHelper {
    /** The image a ROM snapshot shows: the ROM's artwork path, or null when it has none. */
    @JvmStatic
    fun artPathOf(rom: PinnedRomInfo): String? = rom.artworkPath

    /**
     * The scraped media's root (MediaScraper writes SYSTEM/KIND/ROM.EXT under it): the library's
     * artwork cache directory that MediaStorage lists, on shared storage or else internal storage.
     */
    @JvmStatic
    fun mediaRoot(context: Context): File = File(context.getExternalFilesDir(null) ?: context.filesDir, "Jarn FE Media")
}
