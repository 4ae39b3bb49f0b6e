package app.esde2

import app.library2.SourceEntity

/**
 * The sources split by AppUtils.groupGamesByPath, each list in the order of its input.
 */
data class SourceGroups(
    val renderableGames: List<SourceEntity>,
    val conflictingGames: List<SourceEntity>,
    val pathlessGames: List<SourceEntity>,
)
