/*
 * A library game record; unless given, defaultArtPath takes the artPath value passed in.
 */
package app.library5

data class JarnLibraryGame(val id: String, val systemId: String, val title: String, val artPath: String? = null, val metadata: GameMetadata = GameMetadata(), val deckArtPath: String? = null, val defaultArtPath: String? = artPath)
