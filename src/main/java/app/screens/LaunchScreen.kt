package app.screens

/** The screen an app was launched on: the main display (Stage) or the deck display. */
enum class LaunchScreen { Stage, Deck }
