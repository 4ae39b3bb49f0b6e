/*
 * Both functions run backup reads and writes under the backup's mutex, so a load never overlaps a
 * write-back.
 */
package favorites.backup

import kotlinx.coroutines.sync.withLock

suspend fun loadBackedUpFavorites(backup: FavoritesBackup): List<BackedUpFavorite> =
  backup.mutex.withLock {
    ReadBackedUpFavorites(backup).readFromStore()
  }

suspend fun ensureWroteBackUp(backup: FavoritesBackup) {
  backup.mutex.withLock {
    ReadBackedUpFavorites(backup).writeBackUp()
  }
}
