package app.ui

import android.hardware.input.InputManager
import android.os.Looper
import android.view.InputEvent
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.launcher4.ChangeEvent
import brian.home.BrirevanApplication
import input.shizuku.InputHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputManager
import rikka.shizuku.Shizuku
import shizuku.ShizukuServerStandIn

/** The input manager's injections, as the device would receive them. */
@Implements(InputManager::class)
class RecordingInputManager : ShadowInputManager() {
    @Implementation
    override fun injectInputEvent(event: InputEvent, mode: Int): Boolean {
        // MotionEvent.obtain makes a copy, so the record stays whole even if the sender recycles
        // its event; any other event type fails the cast.
        injected += MotionEvent.obtain(event as MotionEvent)
        return true
    }

    companion object {
        val injected = mutableListOf<MotionEvent>()
    }
}

/** A control-pad drag reaching the input service that Shizuku runs, bound through the input holder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrirevanApplication::class, shadows = [RecordingInputManager::class])
class DragInputCoroutineTest {
    @Test
    fun aLeftStickDragIsInjectedAsTheJoysticksAxes() {
        val app = RuntimeEnvironment.getApplication()
        // The read itself is the step: it touches InputHolder before Shizuku's binder arrives.
        InputHolder.enabled.value
        Shizuku.onBinderReceived(ShizukuServerStandIn(app, true), app.packageName)
        // Runs the work that the binder's arrival posted, after which the holder should report
        // itself initialized.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(InputHolder.initialized.value as Boolean)

        // Dragged from (300, 300) to (250, 320): half left, a fifth down.
        DragInputCoroutine(mutableStateOf(ChangeEvent.LEFT_ONLY), mutableStateOf<Any?>(Offset(250f, 320f)), Offset(300f, 300f).packedValue, mutableStateOf(false), null)
            .invokeSuspend(Unit)

        // Only the last event is read, since the shared list may hold events from earlier steps.
        // The drag's offsets are -50 px across and +20 px down; the axes expected are 0.5 and
        // -0.2, within 1e-4 for float rounding.
        val event = RecordingInputManager.injected.last()
        assertEquals(0.5f, event.getAxisValue(MotionEvent.AXIS_X), 1e-4f)
        assertEquals(-0.2f, event.getAxisValue(MotionEvent.AXIS_Y), 1e-4f)
    }
}
