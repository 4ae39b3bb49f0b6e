package favorites.backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReadBackedUpFavorites(
  private val backup: FavoritesBackup
) {

  suspend fun readFromStore() = withContext(Dispatchers.IO) {

    val favorites = backup.store
      .getFavorites()
      .map { BackedUpFavorite(systemId = it.systemId, relativePath = it.relativePath) }

    val decodedFavorites = backup.readEntries()

    (favorites + decodedFavorites).distinct()

  }

  // Writes the stored favorites, and the backed-up ones not restored yet, to the backup, if there are any.
  suspend fun writeBackUp() = withContext(Dispatchers.IO) {
    val entries = readFromStore()
    if (entries.isNotEmpty()) {
      backup.writeEntries(entries)
    }
  }
}
