package app.theme4

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import java.io.File

/**
 * Keeps the pending ES-DE restore offer in a file next to the app's themes folder.
 */
class EsdeRestoreManager(appContext: Context, val scanner: EsdeThemeScanner) {
    private val themesFolder = File(appContext.filesDir, "themes")
    private val stampReader = ThemeStampReader
    /**
     * The offer sits beside the themes folder, in its parent, so it is kept apart from the theme
     * folders. It falls back to themesFolder only if that has no parent.
     */
    private val offerFile = File(themesFolder.parentFile ?: themesFolder, "jarn_esde_restore_offer.json")

    /** Reads the saved restore offer on the IO dispatcher; an unparseable one is deleted. */
    suspend fun loadOffer(): Result<EsdeRestoreOffer?> = withContext(Dispatchers.IO) {
        runCatching {
            // A missing offer file gives a successful null and deletes nothing.
            val raw = offerFile.takeIf { it.isFile }?.readText() ?: return@runCatching null
            val offer = try {
                kotlinx.serialization.json.Json.decodeFromString(EsdeRestoreOffer.serializer(), raw)
            } catch (e: SerializationException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
            // Only a parse failure deletes the file. Read errors become a failed Result instead.
            if (offer == null) {
                // Unparseable: clearing the file drops the offer.
                offerFile.delete()
            }
            offer
        }
    }

    /** The folder of [themeId] under [themesFolder], unless the id is unsafe or contains '/'. */
    private fun findThemeDirectory(themeId: String): File? =
        themeId.takeUnless { !isSafePath(it) || it.contains('/') }
            ?.let { File(themesFolder, it) }
            ?.takeIf { it.isDirectory }
}
