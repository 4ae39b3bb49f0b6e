/*
 * Runs one of four suspend tasks chosen by kind, casting the two arguments to what that kind needs
 * and returning Unit from every branch.
 */
package app.library5

import androidx.compose.runtime.withFrameMillis
import app.ixtelor.theme.MotionToken
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import kotlinx.coroutines.delay

class SuspendTaskLambda(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) {
    suspend operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val animatable = firstArg as AnimatedValueScope
                val motion = secondArg as MotionToken
                // Animates the value to 1 with the motion token's spec.
                AnimatedValueScope.animate(animatable, 1f, MotionToken.toAnimationSpec(motion))
                return Unit
            }
            1 -> {
                val onQuickRepeat = secondArg as (Boolean) -> Unit
                val lastFrame = firstArg as LongArray
                // Example: last frame 1000 ms, now 1150 ms, difference 150 < 200, so true is
                // reported; the time is then stored and false follows 200 ms later.
                val frameMs = withFrameMillis { it }
                // Two frames within 200 ms count as a quick repeat.
                if (frameMs - lastFrame[0] < 200L) {
                    onQuickRepeat(true)
                }
                lastFrame[0] = frameMs
                delay(200L)
                onQuickRepeat(false)
                return Unit
            }
            2 -> {
                // Kind 2 hands the entries list to the loader.
                val loader = firstArg as JarnSystemNowLoader
                val entries = secondArg as ArrayList<*>
                loader.store(entries)
                return Unit
            }
            else -> {
                // Any other kind opens a random game through the navigator.
                val navigator = firstArg as GameListNavigator
                val gameId = secondArg as String
                navigator.openRandomGame(gameId)
                return Unit
            }
        }
    }
}
