/*
 * Animates a letter as colored dots that slide from random points onto the letter's shape, pause,
 * then turn into confetti bursts placed over the letter. Positions come from letterPositions;
 * until they arrive nothing is drawn and the timeline does not start. A LaunchedEffect moves the
 * phase from FORMING to BURST after the slide and hold. The Konfetti listener then sets DONE and
 * calls onComplete once no party system is left active.
 */
@file:JvmName("LetterFormationBurstKt")

package app.glyph

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import kotlinx.coroutines.delay

import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.PartySystem
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter

val cache = GlyphLruCache(16, 0.75f, true)

@Composable
fun LetterFormationBurst(
    letter: Char,
    colors: List<Int>,
    style: KonfettiType,
    formDurationMillis: Int,
    holdMillis: Long,
    size: Int,
    onComplete: () -> Unit
) {
    val phase = remember { mutableStateOf(AnimationStyle.FORMING) }
    val formProgress = remember { Animatable(0f) }
    // Starts empty and is recomputed whenever letter or size changes; the values are treated as
    // fractions of the canvas, since drawing multiplies them by its width and height.
    val positions by produceState(initialValue = emptyList<Offset>(), letter, size) {
        value = letterPositions(letter, size)
    }
    // Random start point for each letter position
    val startOffsets = remember(positions) {
        // Keyed on positions so this list always has the same length as positions and pairs with
        // it by index.
        positions.map {
            Offset(Random.nextFloat(), Random.nextFloat())
        }
    }

    // Random color for each letter position
    val particleColors = remember(positions, colors) {
        positions.map {
            // Picks an index in the range 0 until colors.size for each position.
            colors[Random.nextInt(colors.size)]
        }
    }

    // Particles gather into the letter, wait, then switch to the burst
    LaunchedEffect(positions) {
        // Keyed on positions, so the timeline restarts when new positions arrive and waits while
        // the list is still empty.
        if (positions.isEmpty()) return@LaunchedEffect
        formProgress.animateTo(1f, tween(formDurationMillis))
        delay(holdMillis)
        phase.value = AnimationStyle.BURST
    }

    if (positions.isEmpty()) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when (phase.value) {
            AnimationStyle.BURST -> {
                val parties = remember(positions, colors) {
                    // The number of groups can exceed 8. For example, 20 positions give
                    // targetCount 8 and 2 positions per group, so chunked yields 10 groups. With 5
                    // positions, each position becomes its own group.
                    val targetCount = 8.coerceAtMost(positions.size)
                    val positionsInGroup = (positions.size / targetCount).coerceAtLeast(1)
                    val groupedPositions = positions.chunked(positionsInGroup)
                    // Reuses the last party of the chosen preset as a template. Without one, it
                    // falls back to a centered party that emits in all directions.
                    val base = KonfettiPresets.fromStyle(style, colors, null).lastOrNull() ?: Party(
                        spread = 360,
                        speed = 0f,
                        maxSpeed = 30f,
                        damping = 0.9f,
                        colors = colors,
                        position = Position.Relative(0.5, 0.5),
                        emitter = Emitter(100L, TimeUnit.MILLISECONDS).max(30)
                    )
                    groupedPositions.map { group ->
                        val centerX = group.map { it.x }.average()
                        val centerY = group.map { it.y }.average()
                        // Squeezes the group center from 0..1 into 0.15..0.85 horizontally and
                        // 0.1..0.9 vertically. For example, centerX 0 maps to 0.15 and centerX 0.5
                        // stays 0.5.
                        val normX = (0.15 + (centerX * 0.7)).toDouble()
                        val normY = (0.1 + (centerY * 0.8)).toDouble()
                        // Each group emits particles for 100 ms, capped at the group's size but
                        // never below 5.
                        base.copy(
                            colors = colors,
                            position = Position.Relative(
                                normX,
                                normY
                            ),
                            emitter = Emitter(100L, TimeUnit.MILLISECONDS).max(group.size.coerceAtLeast(5))
                        )
                    }
                }
                KonfettiView(
                    modifier = Modifier.fillMaxSize(),
                    parties = parties,
                    updateListener = object : OnParticleSystemUpdateListener {
                        override fun onParticleSystemEnded(system: PartySystem, activeSystems: Int) {
                            // The callback fires for every ended system, so completion is
                            // signalled only when the last one finishes.
                            if (activeSystems == 0) {
                                phase.value = AnimationStyle.DONE
                                onComplete()
                            }
                        }
                    }
                )
            }
            AnimationStyle.FORMING -> {
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // Reading the animatable inside the draw scope redraws the canvas on every
                    // animation frame.
                    val progress = formProgress.value
                    positions.forEachIndexed { idx, pos ->
                        val start = startOffsets[idx]
                        // Linear interpolation. With start 0.2, target 0.6 and progress 0.5, x is
                        // 0.4.
                        val x = start.x + (pos.x - start.x) * progress
                        val y = start.y + (pos.y - start.y) * progress
                        drawCircle(
                            color = Color(particleColors[idx]),
                            radius = 6f,
                            center = Offset(x * this.size.width, y * this.size.height)
                        )
                    }
                }
            }
            // After the bursts end nothing is drawn, leaving the Box empty.
            AnimationStyle.DONE -> {}
        }
    }
}
