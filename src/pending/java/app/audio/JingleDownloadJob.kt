package app.audio

import app.actions.PlaybackController
import app.filecache.MultiStateCoroutine
import app.library5.FocusRequesterMap
import app.library5.LetterKey
import kotlinx.coroutines.launch

/**
 * Deferred action selected by stateId: 0 starts or cancels a jingle repo download and then runs
 * onDone; any other id updates the focus map's name when its owner matches.
 */
class JingleDownloadJob(val stateId: Int) : Function0<Unit> {
    var cancelled: Boolean = false
    var session: Any? = null
    var repo: Any? = null
    var onDone: Any? = null

    /**
     * Fields are cast per stateId; a value of the wrong type throws ClassCastException.
     */
    override operator fun invoke() {
        when (stateId) {
            0 -> {
                val cancelled = cancelled
                val session = session as PlaybackController
                val repo = repo as JingleRepo
                val onDone = onDone as Function0<Unit>
                // Cancelling only stops the running job; no new download starts.
                if (cancelled) session.job?.cancel()
                else {
                    val slug = repo.slug
                    val st = session.state
                    // Only start when no download is in progress.
                    if (st.value == null) {
                        val dir = RepoNames.normalizeRepoPath(slug)
                        // An invalid slug posts Rejected and starts nothing.
                        if (dir == null) {
                            DownloadNotifier(DownloadResult.Rejected)
                        } else {
                            st.compareAndSet(null, JingleDownload(dir, 0f))
                            session.job = session.scope.launch(block = MultiStateCoroutine(session, dir, null))
                        }
                    }
                }
                // Runs on every path, including cancel, rejection and an already busy download.
                onDone()
            }
            else -> {
                val cancelled = cancelled
                val session = session as FocusRequesterMap
                val repo = repo as LetterKey
                val onDone = onDone as String
                // Only a cancelled job whose key still owns the map sets its name.
                if (cancelled && session.owner == repo) session.name = onDone
            }
        }
    }
}
