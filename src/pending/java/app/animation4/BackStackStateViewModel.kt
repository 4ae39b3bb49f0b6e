/*
 * Gives each back-stack entry a string id that survives through its SavedStateHandle, and when the
 * ViewModel is cleared it removes that id's saved state from a SaveableStateHolder. The holder is
 * reached through a WeakReference.
 */
package app.animation4

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.w0_2
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import compose.lambda.ImportJob

class BackStackStateViewModel(handle: SavedStateHandle) : ViewModel() {

    val stateId: String
    val backStackEntryKey = "SaveableStateHolder_BackStackEntryKey"

    /**
     * Must be assigned before onCleared runs, because onCleared reads its holder field as a
     * WeakReference to a SaveableStateHolder without checking it.
     */
    lateinit var saveableStateHolderRef: ImportJob

    init {
        val stateStore: w0_2 = handle.b
        val savedValues = stateStore.b as LinkedHashMap<String, Any?>
        val pendingSubscriptions = stateStore.e as LinkedHashMap<String, Any?>

        // The live flow's value wins when it is non-null. A null flow value or a missing flow
        // falls back to the stored value. If that is also null, or the cast fails, a new UUID is
        // generated, so the id is never null.
        stateId = try {
            val flow = pendingSubscriptions[backStackEntryKey] as MutableStateFlow<*>?

            if (flow != null) {
                flow.value ?: savedValues[backStackEntryKey]
            } else {
                savedValues[backStackEntryKey]
            }
        } catch (ex: ClassCastException) {
            // A value of an unexpected type is dropped from every store
            savedValues.remove(backStackEntryKey)
            (stateStore.d as LinkedHashMap<String, Any?>).remove(backStackEntryKey)
            pendingSubscriptions.remove(backStackEntryKey)

            null
        } as String? ?: UUID.randomUUID().toString().also {
            // A newly generated id is stored in the handle
            handle.a(backStackEntryKey, it)
        }
    }

    public override fun onCleared() {
        // Drop this entry's saved state and release the weak reference to the holder
        ((saveableStateHolderRef.holder as WeakReference<*>).get() as SaveableStateHolder?)?.removeState(stateId)
        (saveableStateHolderRef.holder as WeakReference<*>).clear()
    }
}
