package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/**
 * What the Now panel shows while its selection changes: the item on screen, the alpha its art
 * fades by, and the registry of reveals that wait for the fade to settle ([LocalRevealState]).
 */
class NowReveal(
    val item: MutableState<Marker4>,
    val art: Animatable<Float, AnimationVector1D>,
    val pending: FrameDelayAnimator,
)
