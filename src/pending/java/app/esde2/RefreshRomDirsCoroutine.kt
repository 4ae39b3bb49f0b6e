package app.esde2

import kotlinx.coroutines.flow.first

/**
 * Waits on the emulator store's write gate, rescans gamelists and commits them, up to three times.
 * Stops once a scan finds nothing; a successful commit also requests a favorites save.
 */
internal suspend fun LibrarySetupInternal.refreshRomDirs() {
    repeat(3) {
        // Suspends until the gate reports no maintenance write in progress.
        emulators.maintenanceWriteGate.first { !it }
        val changed = refreshGamelists()
        if (changed.isEmpty()) return
        library.notifyLaunchFile()
        // A failed commit rescans from scratch on the next pass. After three failures the function
        // ends without saving.
        if (emulators.commitGamelists(changed)) {
            requestFavoritesSave(true)
            return
        }
    }
}
