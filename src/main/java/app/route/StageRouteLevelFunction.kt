package app.route

import app.navigation.Screen

/** Depth of a stage route: 0 for the top level, 1 for nested lists, null otherwise. */
object StageRouteLevelFunction : Function1<Screen, Int?> {
    /**
     * Ordinal 0 maps to 0 and ordinals 1 and 5 map to 1, so reordering Screen changes the result.
     */
    override fun invoke(screen: Screen): Int? = when (screen.ordinal) {
        0 -> Integer.valueOf(0)
        1, 5 -> Integer.valueOf(1)
        else -> null
    }
}
