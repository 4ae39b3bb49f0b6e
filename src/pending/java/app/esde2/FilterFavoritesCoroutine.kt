package app.esde2

import kotlinx.coroutines.flow.first

/**
 * Like [refreshRomDirs], but only for gamelists whose source is in [ids], and without requesting
 * a favorites save.
 */
internal suspend fun LibrarySetupInternal.filterFavorites(ids: Set<Long>) {
    repeat(3) {
        emulators.maintenanceWriteGate.first { !it }
        // All gamelists are rescanned, then narrowed to [ids]. An empty [ids] always returns after
        // the first scan.
        val r = refreshGamelists().filter { it.source.id in ids }
        if (r.isEmpty()) return
        library.notifyLaunchFile()
        // A failed commit retries after waiting on the gate again.
        if (emulators.commitGamelists(r)) return
    }
}
