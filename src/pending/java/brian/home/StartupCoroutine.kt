package brian.home

import androidx.lifecycle.Lifecycle
import flow.SharedFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.lifecycle.repeatOnLifecycle

/**
 * Sammelklasse fuer mehrere Coroutine-Lambdas der MainActivity.
 * kind 0: beobachtet einen Wert aus den Einstellungen
 * kind 1: fuehrt kind 0 ab dem Zustand STARTED aus
 * kind 2: fuehrt die Bibliotheksmigration aus
 * kind 3: blendet bei jedem Ereignis das Overlay ein
 */
internal class StartupCoroutine(
    private val activity: MainActivity,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val manager = activity.esdePreferencesManager
                val state = manager.settings
                val listened = SharedFlowCollector(7).also { it.upstream = state }.distinctUntilChanged()
                // Every emitted value must be a Boolean, because ActivityStateCollector(0) casts
                // it.
                listened.collect(ActivityStateCollector(0).also { it.activity = activity })
            }
            1 -> {
                // A fresh kind-0 instance is handed over, bound to the same activity.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, StartupCoroutine(activity, 0))
            }
            2 -> {
                val migration = activity.libraryMigration
                migration.migrateIfNeeded()
            }
            else -> {
                // Any kind other than 0 to 2 ends up here, where each event only shows the
                // overlay.
                MainActivity.showOverlayEvents.collect(ActivityStateCollector(1).also { it.activity = activity })
            }
        }
    }
}
