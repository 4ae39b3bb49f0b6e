/*
 * Forwards flow values to MainActivity by kind. Kind 0 stores a Boolean in permissionGranted and
 * may call launchFrontEndOnDisplay(0). Any other kind sets overlayVisible to true. activity must
 * be assigned before the first emit, because both branches dereference it with !!.
 */
package brian.home

import jr.brian.home.esde.ui.FrontEndActivity
import kotlinx.coroutines.flow.FlowCollector
import util.findSecondaryDisplayId
import util.launchFrontEndOnDisplay

/**
 * Sammelklasse fuer mehrere Flow-Collectoren der MainActivity.
 * kind 0: merkt sich den empfangenen Wert und startet bei Bedarf das Frontend
 * kind 1: blendet das Overlay ein
 */
internal class ActivityStateCollector(private val kind: Int) : FlowCollector<Any?> {
    var activity: MainActivity? = null

    override suspend fun emit(value: Any?): Unit {
        when (kind) {
            0 -> {
                val activity = activity!!
                val success = value as Boolean
                val wasReady = activity.permissionGranted
                activity.permissionGranted = success
                // Launch is considered only when the value changes into true. A change from null
                // or false to true qualifies, while a repeated true does nothing.
                if (success && wasReady != true) {
                    if (activity.esdePreferencesManager.settings.value.frontendEnabled
                        && !FrontEndActivity.isRunning
                        && activity.findSecondaryDisplayId() != null
                    ) {
                        activity.launchFrontEndOnDisplay(0)
                    }
                }
            }
            else -> {
                val activity = activity!!
                activity.overlayVisible.value = true
            }
        }
    }
}
