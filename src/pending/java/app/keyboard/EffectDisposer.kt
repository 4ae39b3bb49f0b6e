/*
 * Tears down one of several kinds of registration, chosen by the constructor's kind, using three
 * untyped slots that the creator must fill before dispose runs. Kinds 0 to 4 each cast owner,
 * listener and target to the types that branch expects. Kind 0 unregisters two content observers,
 * kinds 1, 2 and 4 detach a lifecycle observer and then run a cleanup, and kind 3 removes an item
 * from two lists.
 */
package app.keyboard

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.canvas.PageLoader
import app.dialogs.DialogScreenNavigator
import app.effects.EffectLifecycleObserver
import app.navigation.ScreenEntry
import app.navigation.ScreenNavigator
import app.belneria.CleanupHandle

class EffectDisposer(private val kind: Int) : DisposableEffectResult {
	/**
	 * Each slot's required type depends on kind; an unset or wrong-typed slot makes the matching
	 * cast in dispose throw.
	 */
	var owner: Any? = null
	var listener: Any? = null
	var target: Any? = null

	override fun dispose() {
		when(kind) {
			0->{
				// This cast sits outside the try, so a bad owner propagates, while bad listener or
				// target casts are caught and logged.
				val context=owner as android.content.Context
				try{
					context.contentResolver.unregisterContentObserver(listener as VolumeObserver)
					context.contentResolver.unregisterContentObserver(target as VolumeObserver)
				}catch(e:Exception){
					android.util.Log.e("DualVolumeControls","Failed to unregister volume observer",e)
				}
			}
			1->{
				(owner as LifecycleOwner).lifecycle.removeObserver(listener as LifecycleObserver)
				(target as PageLoader).dismissPage()
			}
			2->{
				(owner as LifecycleOwner).lifecycle.removeObserver(listener as app.canvas.WidgetHostLifecycleObserver)
				(target as app.canvas.StateResetAction).invoke()
			}
			3->{
				val list=owner as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
				list.remove(listener)
				(target as app.ui.SelectionBounds).trackedItems.remove(listener)
			}
			4->{
				(owner as LifecycleOwner).lifecycle.removeObserver(listener as EffectLifecycleObserver)
				// A null element skips release; the observer is still removed first.
				val ref=target as kotlin.jvm.internal.Ref.ObjectRef<CleanupHandle?>
				ref.element?.release()
			}
			else->{
				// Every kind outside 0 to 4, negatives included, lands here.
				val navigator: ScreenNavigator=owner as DialogScreenNavigator
				val entry=listener as ScreenEntry
				navigator.entryState().markComplete(entry)
				(target as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>).remove(entry)
			}
		}
	}
}
