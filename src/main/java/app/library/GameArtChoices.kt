/*
 * Holds art choices keyed by system and by game for the top and bottom holders, and resolves which
 * one applies to a given game.
 */
package app.library

internal data class GameArtChoices(
    val topBySystem: Map<String, AppDrawerFabContentLambda> = emptyMap(),
    val bottomBySystem: Map<String, AppDrawerFabContentLambda> = emptyMap(),
    val topByGame: Map<String, AppDrawerFabContentLambda> = emptyMap(),
    val bottomByGame: Map<String, AppDrawerFabContentLambda> = emptyMap()
) {
    /**
     * A game entry always beats a system entry, and any holder other than Top reads the bottom
     * maps. Example: with only topBySystem["x"] set, choiceFor(Top, "x", "g") returns it, while
     * choiceFor(Bottom, "x", "g") returns Default.
     */
    fun choiceFor(holder: ComposeItemHolder, system: String, game: String): AppDrawerFabContentLambda {
        // Try the game-specific choice first
        val gameChoice = if (holder == ComposeItemHolder.Top) topByGame[game] else bottomByGame[game]
        if (gameChoice != null){
            return gameChoice
        }
        // Fall back to system-level choice
        val systemChoice = if (holder == ComposeItemHolder.Top) topBySystem[system] else bottomBySystem[system]
        if (systemChoice != null){
            return systemChoice
        }
        // Reached when neither map has a match, which includes the all-empty default instance.
        return AppDrawerFabContentLambda.Default
    }
}
