package app.library5

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import app.esde.AppUtils
import app.themeeditor.SuspendStepTask
import kotlinx.coroutines.launch

object ActivityBridge {
    @JvmField
    val currentState: MutableState<Any?> = mutableStateOf(null)
    @JvmField
    var isReady: Boolean = false

    /**
     * Looks up the ROM folder for [activity] and, when the activity has a lifecycle scope,
     * launches the follow-up task in that scope; otherwise the registered callback receives null.
     * @param activity The activity to work with
     */
    fun onActivityReady(activity: Activity) {
        val romFolder = AppUtils.getRomsFolder(activity)
        val component = activity as? ComponentActivity

        // Needs both a ROM folder and a ComponentActivity; lifecycleScope cancels the task when
        // the activity is destroyed.
        if (romFolder != null && component != null) {
            // Launch the task in the activity's lifecycle scope
            val scope = component.lifecycleScope
            scope.launch(block = SuspendStepTask(19, romFolder, null))
        } else {
            // No ROM folder or no lifecycle scope: report null to the callback
            val callback = CallbackHolder.callback
            // With no registered callback, the failure is not reported at all.
            callback?.invoke(null)
        }
    }
}
