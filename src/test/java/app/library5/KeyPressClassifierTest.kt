/*
 * Feeds one KeyPressClassifier a sequence of DPAD_DOWN key-down events built by press and checks
 * the Step, Jump or Wait kind it returns for each.
 */
package app.library5

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyPressClassifierTest {

    /**
     * The event time is the down time plus heldMillis, so the held duration is their difference;
     * repeat is the event's repeat count.
     */
    private fun press(heldMillis: Long, repeat: Int, downTime: Long = 1000L) =
        KeyEvent(downTime, downTime + heldMillis, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, repeat)

    @Test
    fun aHeldKeyStepsForItsFirstSecondsThenJumpsAtMostEvery350MillisAndANewPressStartsOver() {
        val classifier = KeyPressClassifier()
        val kinds = listOf(
            press(0, 0), press(600, 5), press(1200, 10), press(1500, 11), press(1549, 12), press(1550, 13),
            press(0, 0, 5000L), press(500, 1, 5000L),
        ).map { classifier.classify(it) }
        val (step, jump, wait) = Triple(ComposeLambdaFactory2.Step, ComposeLambdaFactory2.Jump, ComposeLambdaFactory2.Wait)
        // Held for 0 and 600 ms gives steps. At 1200 ms it jumps. At 1500 and 1549 ms it waits,
        // less than 350 ms after that jump. At 1550 ms, exactly 350 ms later, it jumps. The new
        // down time of 5000 starts over with steps.
        assertEquals(listOf(step, step, jump, wait, wait, jump, step, step), kinds)
    }
}
