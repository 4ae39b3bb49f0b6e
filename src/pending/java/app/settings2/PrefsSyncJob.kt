package app.settings2

import app.store.SettingsStore
import kotlinx.coroutines.CoroutineScope

/** Hands every state of the store's prefs to [job]; the collection never completes. */
fun prefsWatcher(job: PrefsSyncJob): suspend CoroutineScope.() -> Unit = {
    (job.owner.source as SettingsStore).prefs.state.collect { value ->
        job.update(value)
    }
}

/**
 * Runs a single reload and then completes, unlike prefsWatcher, which keeps collecting.
 */
fun prefsReloader(job: PrefsSyncJob): suspend CoroutineScope.() -> Unit = {
    job.reload()
}
