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
}
