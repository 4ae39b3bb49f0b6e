package app.launcher4

/**
 * Which sides an event is sent for.
 */
enum class ChangeEvent {
    LEFT_ONLY,
    RIGHT_ONLY,
    LEFT_RIGHT,
}
