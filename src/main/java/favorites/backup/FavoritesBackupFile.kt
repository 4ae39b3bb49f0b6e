package favorites.backup

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The file the favourites backup keeps its entries in: a JSON list in the app's files folder,
 * kept apart from the library database so favourites outlive a rebuilt library.
 */
class FavoritesBackupFile(context: Context) {
    private val file = File(context.filesDir, "favorites_backup.json")
    private val serializer = ListSerializer(BackedUpFavorite.serializer())

    /** The stored entries; none when the file is missing or cannot be read. */
    fun read(): List<BackedUpFavorite> {
        if (!file.isFile) return emptyList()
        return try {
            Json.decodeFromString(serializer, file.readText())
        } catch (e: Exception) {
            Log.w("FavoritesBackup", "Unreadable favorites backup", e)
            emptyList()
        }
    }

    /** Replaces the stored entries; written to a temporary file first so a crash leaves the old list. */
    fun write(entries: List<BackedUpFavorite>) {
        val temp = File(file.parentFile, file.name + ".tmp")
        temp.writeText(Json.encodeToString(serializer, entries))
        if (!temp.renameTo(file)) {
            file.writeText(temp.readText())
            temp.delete()
        }
    }
}
