package app.input

/**
 * The screen that input is routed for.
 */
enum class CompanionMode {
    Deck,
    Stage,
}
