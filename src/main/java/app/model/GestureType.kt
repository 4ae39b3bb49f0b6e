package app.model

/** The gesture that wakes the powered-off screen; stored by constant name under "wake_method". */
enum class GestureType {
    NONE,
    DOUBLE_TAP,
    LONG_PRESS,
}
