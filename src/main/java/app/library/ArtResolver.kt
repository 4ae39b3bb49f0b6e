package app.library

import app.launcher2.ArtKind
import java.io.File

/**
 * Finds a game's art in media folders laid out as ES-DE's (`<folder>/<system>/<kind folder>/<file name>.<image>`),
 * the first folder that holds a kind winning.
 */
class ArtResolver(val folders: List<File>) {

    /** The file of [kind] for [game], or null. */
    fun find(game: LibraryGame, kind: ArtKind): String? {
        val base = File(game.relativePath).nameWithoutExtension
        for (folder in folders) {
            val dir = File(File(folder, game.systemId), kind.directoryName)
            val file = ImageFinder.imageExtensions.map { File(dir, "$base.$it") }.firstOrNull { it.isFile }
            if (file != null) return file.path
        }
        return null
    }

    fun art(game: LibraryGame) =
        GameArtPaths(boxArt = find(game, ArtKind.Cover), screenshot = find(game, ArtKind.Screenshot), logo = find(game, ArtKind.Marquee))

    fun background(game: LibraryGame) = GameArtPaths(background = find(game, ArtKind.Fanart))
}
