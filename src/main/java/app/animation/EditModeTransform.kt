package app.animation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** While [lifted], the page rises by 8 dp and shrinks to 95%; it settles back when released. */
@Composable
fun animateEditModeTransform(lifted: Boolean): Pair<Dp, Float> {
    val offsetY by animateDpAsState(if (lifted) (-8).dp else 0.dp, label = "editOffset")
    val scale by animateFloatAsState(if (lifted) 0.95f else 1f, label = "editScale")
    return offsetY to scale
}
