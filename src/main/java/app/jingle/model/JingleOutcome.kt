package app.jingle.model

/**
 * Result of a jingle operation: [Success] with its data, or [Failure].
 */
sealed class JingleOutcome {
    data class Success<T>(val data: T) : JingleOutcome()
}
