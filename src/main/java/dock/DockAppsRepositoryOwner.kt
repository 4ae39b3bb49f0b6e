package dock

import android.app.Activity
import app.actions.AppsRepository
import app.launcher4.AppRepository
import display.startActivityOnDisplay
import kotlinx.coroutines.flow.Flow

/** An application that hands the deck's dock row its dock apps (JarnDockRow draws nothing for any other). */
interface DockAppsRepositoryOwner {
    fun appsRepository(): AppsRepository
}

/** The dock's apps, in slot order, while the dock is shown (the repository's state), as the dock row's tiles. */
@Suppress("UNCHECKED_CAST")
val AppsRepository.docks: Flow<List<JarnDockApp>>
    get() = stateFlow as Flow<List<JarnDockApp>>

/** Starts the app on the display its options keep for it (the per-app display settings the source provider gives). */
fun AppsRepository.launchApp(packageName: String, activity: Activity?) {
    val displays = sourceProvider.get() as AppRepository
    startActivityOnDisplay(activity ?: context, packageName, displays.getDisplayTarget(packageName))
}
