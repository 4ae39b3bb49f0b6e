package app.library5

/** Where a stacks selection change came from: a step, a letter jump, or anywhere else. */
enum class Location {
    Step,
    Letter,
    Elsewhere,
}
