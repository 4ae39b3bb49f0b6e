package deck

import androidx.compose.runtime.mutableStateOf

object NowPlayingStore {
    /**
     * Compose-observable; null means no current session.
     */
    val sessionState = mutableStateOf<NowPlayingSession?>(null)

    fun getSession(): NowPlayingSession? = sessionState.value

    fun setSession(session: NowPlayingSession?) {
        sessionState.value = session
    }

    /** The session, as the stage's controller reads it. */
    fun current(): NowPlayingSession? = getSession()

    /** Replaces the session, as the stage's controller writes it. */
    fun update(session: NowPlayingSession?) = setSession(session)
}
