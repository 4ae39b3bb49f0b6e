/*
 * Routes one value to a MainActivity target chosen by the constructor's stage: stage 0 launches
 * storageLauncher with a Uri, stage 1 sets soundToggleFlow, and every other stage sets
 * isSoundOnFlow.
 */
package brian.home

import android.net.Uri

class MainActivityCallbacks(private val stage: Int) : (Any?) -> Unit {
    /**
     * Must be assigned before invoke runs, or the lateinit read throws.
     */
    lateinit var activity: MainActivity

    override fun invoke(value: Any?) {
        when (stage) {
            0 -> {
                val uri = value as Uri
                activity.storageLauncher.launch(uri)
            }
            1 -> {
                val b = value as Boolean
                activity.launcherUiStateHolder.soundToggleFlow.value = b
            }
            else -> {
                val b = value as Boolean
                activity.launcherUiStateHolder.isSoundOnFlow.value = b
            }
        }
    }
}
