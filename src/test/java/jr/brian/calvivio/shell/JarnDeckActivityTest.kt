package jr.brian.calvivio.shell

import android.app.ActivityOptions
import android.content.Intent
import app.shell.ToastState
import flags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDisplayManager

/** The deck: it runs on the second display only, and its end is told apart for the stage. */
@RunWith(RobolectricTestRunner::class)
class JarnDeckActivityTest {
    private fun deckOn(displayId: Int) = Robolectric.buildActivity(
        JarnDeckActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), JarnDeckActivity::class.java),
        ActivityOptions.makeBasic().setLaunchDisplayId(displayId).toBundle(),
    )

    @Test
    fun theDeckRefusesTheDefaultDisplayAndComesUpOnTheSecond() {
        assertTrue(deckOn(0).setup().get().isFinishing)

        val second = ShadowDisplayManager.addDisplay("")
        val deck = deckOn(second).setup()
        assertEquals(second, deck.get().displayId)
        assertFalse(deck.get().isFinishing)
        assertTrue(FeatureFlags.editor.current().enabled)
        deck.destroy()
        assertFalse(FeatureFlags.editor.current().enabled)
    }

    @Test
    fun anEndItDidNotChooseKeepsTheRetriesAndClosesTheSearchStageADeliberateOneResetsThem() {
        val second = ShadowDisplayManager.addDisplay("")
        ToastState.playState = flags.PlayState(false, 2, null, 63)
        FeatureFlags.editor.update { it.copy(active = true) }
        deckOn(second).setup().destroy()
        assertEquals(2, ToastState.playState.retryCount)
        assertFalse(FeatureFlags.editor.current().active)

        val deck = deckOn(second).setup()
        deck.get().ready = true
        deck.destroy()
        assertEquals(0, ToastState.playState.retryCount)
    }
}
