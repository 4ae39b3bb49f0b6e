package app.launcher4

import app.launcher.LandatroManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A step of [owner]'s that runs on the main thread, picked by [kind] (the only kind a file creates, 2, is
 * RepoSearchTask's first step): 2 stops the jingle playing before another is looked up.
 */
class MainThreadTask(
    private val owner: LandatroManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> {
                owner.playbackJob?.cancel()
                owner.player?.stop()
            }
        }
    }
}
