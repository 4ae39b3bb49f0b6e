package app.jingle.state

/**
 * Result of a jingle state operation: [Success] with its value, or a failure.
 */
sealed class Result {
    data class Success<T>(val value: T) : Result()
}
