package grid2

/**
 * The direction a grid grows and scrolls in.
 */
enum class Direction {
    DOWN,
    RIGHT,
}
