package deck

/** How awake the now-playing page is: awake, dimmed, or dimmed for half an hour or more. */
enum class WakeState { Awake, Dimmed, LongDimmed }
