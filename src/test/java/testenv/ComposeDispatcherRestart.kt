package testenv

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric empties the main looper's queue and the choreographer's callbacks between tests. Compose's main
 * dispatcher (`AndroidUiDispatcher.Main`, one for the whole run) posts itself to both once, then only queues work
 * until that post runs: a test that ends with the post still pending (a state written outside a composition wakes
 * the global snapshot's applier, say) leaves it waiting for good, and the later tests' effects and recompositions
 * never run. Before each test this marks the dispatcher as posted nowhere, so the next work dispatched to it posts it
 * again, and what it still holds runs then.
 */
class ComposeDispatcherRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[kotlin.coroutines.ContinuationInterceptor]
        synchronized(field("lock").get(dispatcher)!!) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
