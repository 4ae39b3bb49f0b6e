/*
 * Checks the bubble simulation's sync, wall bounce, bubble-to-bubble collision, obstacle push-out
 * and tap bursts against hand-worked numbers. Each case builds its simulation through
 * simulation(), which registers the bubbles with syncParticles on a 500 by 400 area and then
 * writes the given states over the particles, so position, velocity and size are exact. The
 * assertions read the particles back through bubble().
 */
package app.ui.compose

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import bubbles.BubbleBurst
import bubbles.FloatingAppInit
import bubbles.FloatingAppState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BubbleSimulationTest {

    /**
     * Fails on the cast if no particle has this id.
     */
    private fun BubbleSimulation.bubble(id: String) = particles[id] as FloatingAppState

    private fun simulation(vararg states: Pair<String, FloatingAppState>) = BubbleSimulation().apply {
        // The bubbles are made known through the same sync the app uses, and the next line then
        // overwrites their states.
        syncParticles(500f, 400f, states.map { (id, s) -> FloatingAppInit(id, s.x, s.y, s.width, s.height) })
        states.forEach { (id, s) -> particles[id] = s }
    }

    @Test
    fun syncKeepsAKnownBubblesPlaceTakesItsNewSizeAndDropsUnknownOnes() {
        val sim = simulation("a" to FloatingAppState(10f, 20f, 150f, 150f, 40f, 40f), "b" to FloatingAppState(300f, 20f, 150f, 150f, 40f, 40f))
        // "a" comes back at 99,99 sized 60x50 and "b" is left out. "a" should keep its old place
        // and speed and take only the new size, and "b" should be dropped.
        sim.syncParticles(500f, 400f, listOf(FloatingAppInit("a", 99f, 99f, 60f, 50f)))
        assertEquals(FloatingAppState(10f, 20f, 150f, 150f, 60f, 50f), sim.bubble("a"))
        assertNull(sim.particles["b"])
    }

    @Test
    fun aBubblePastAWallIsPutOnItAndTurnedInwardWithFivePercentLoss() {
        // The right edge is at 470 + 40 = 510, past the wall at 500. So x becomes 500 - 40 = 460,
        // and vx 200 turns to -200 * 0.95 = -190.
        val sim = simulation("a" to FloatingAppState(470f, 100f, 200f, 0f, 40f, 40f))
        sim.update(100)
        assertEquals(460f, sim.bubble("a").x, 0.001f)
        assertEquals(-190f, sim.bubble("a").vx, 0.001f)
    }

    @Test
    fun bubblesClosingOnEachOtherAreSeparatedAndBouncedThenBroughtBackToTheLeastSpeed() {
        val sim = simulation(
            "a" to FloatingAppState(100f, 100f, 100f, 0f, 40f, 40f),
            "b" to FloatingAppState(130f, 100f, -100f, 0f, 40f, 40f),
        )
        // A zero step moves nothing by velocity, so only the collision response shows. The bubbles
        // span 100..140 and 130..170, an overlap of 10, and each is moved back by 5.
        sim.stepSimulation(0f)
        assertEquals(95f, sim.bubble("a").x, 0.001f)
        assertEquals(135f, sim.bubble("b").x, 0.001f)
        assertEquals(-110f, sim.bubble("a").vx, 0.001f)
        assertEquals(110f, sim.bubble("b").vx, 0.001f)
    }

    @Test
    fun aBubbleInsideAnObstacleLeavesByItsSideOfLeastOverlap() {
        val sim = simulation("a" to FloatingAppState(190f, 150f, 200f, 0f, 40f, 40f))
        // The bubble spans x 190..230 and y 150..190 inside an obstacle spanning 200..300 and
        // 100..300. The overlaps are 30 on the left, 110 on the right, 90 on the top and 150 on
        // the bottom. The left side wins, so x = 200 - 40 = 160 and vx = -190, while y stays put.
        sim.obstacles = listOf(FloatingObstacle().apply { x = 200f; y = 100f; width = 100f; height = 200f })
        sim.stepSimulation(0f)
        assertEquals(160f, sim.bubble("a").x, 0.001f)
        assertEquals(-190f, sim.bubble("a").vx, 0.001f)
        assertEquals(150f, sim.bubble("a").y, 0.001f)
    }

    @Test
    fun aTapBurstsWhereItLandsInTheContainerAndIsGoneAfterItsTime() = runBlocking {
        val bursts = mutableStateOf(emptyList<BubbleBurst>())
        val counter = mutableIntStateOf(4)
        val party = Party(emitter = Emitter(100, TimeUnit.MILLISECONDS).max(10))
        coroutineScope {
            // The tap's x of 150 over a width of 300 gives the relative 0.5. The counter of 4
            // gives the burst the id 5.
            ObstaclePositionUpdater(100f, listOf(party), this, mutableStateOf(IntSize(300, 600)), counter, bursts).invoke(150f, 250f)
            val burst = bursts.value.single()
            assertEquals(5, burst.id)
            assertEquals(Position.Relative(0.5, 1.0), (burst.parties.single() as Party).position)
        }
        // coroutineScope returns only once the work launched in it has ended, including the
        // burst's removal after its time.
        assertEquals(emptyList<BubbleBurst>(), bursts.value)
    }
}
