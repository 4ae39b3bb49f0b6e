package testenv

import androidx.lifecycle.ViewModelProvider
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * androidx's `ViewModelProvider.AndroidViewModelFactory.getInstance` keeps the first Application it is handed for the
 * whole process, so the view models that the default factory makes would get an earlier test's Application. Before each
 * test this drops that instance, and the test's own Application is kept from its first view model on.
 */
class ViewModelFactoryReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }
}
