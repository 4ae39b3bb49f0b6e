package app.confetti

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import canvas.ConfettiCanvas
import canvas.drawParticles
import core.Size2
import images.BitmapCache
import kotlin.jvm.internal.Ref
import app.party.Party
import app.party.Party2
import app.party.Particle

/**
 * A KonfettiView that can be used in Composable functions.
 *
 * @param parties The list of Party configurations that define emitters
 * @param listener Optional listener notified when a party system is done emitting
 */
@Composable
fun KonfettiView(
    modifier: Modifier,
    parties: List<Party>,
    listener: WidgetUpdater? = null
) {
    // Holds the party systems once the effect has started
    val partySystemsRef = Ref.ObjectRef<List<Party2>>()

    // Store particles that should be drawn
    val particlesState = remember { mutableStateOf<List<Particle>>(emptyList()) }
    // 0 means no frame has been seen yet.
    val lastFrameTime = remember { mutableStateOf(0L) }

    // Until the first layout reports a size, the draw area is 0 by 0.
    val viewSize = remember { mutableStateOf(Size2(width = 0f, height = 0f)) }

    val shapeBitmaps = remember { BitmapCache() }

    // Keyed on Unit, so the effect starts once; later changes to parties are not picked up.
    LaunchedEffect(Unit) {
        partySystemsRef.element = parties.map { party -> Party2(party) }
        // One update per frame until the effect is cancelled when the view leaves the composition.
        while (true) {
            withFrameNanos(
                ConfettiFrameUpdate(
                    viewSize = viewSize,
                    partySystemsRef = partySystemsRef,
                    lastFrameTime = lastFrameTime,
                    particlesState = particlesState,
                    particleCountListener = listener
                )
            )
        }
    }

    // Each layout pass stores the size, so the frame update follows resizes.
    ConfettiCanvas(
        modifier = modifier.onGloballyPositioned { coordinates ->
            viewSize.value = Size2(
                width = coordinates.size.width.toFloat(),
                height = coordinates.size.height.toFloat()
            )
        },
        onDraw = { drawParticles(particlesState.value, shapeBitmaps) }
    )
}
