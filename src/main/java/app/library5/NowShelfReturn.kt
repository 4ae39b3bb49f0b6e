/*
 * Groups a mutable system id, game id and navigation screen.
 */
package app.library5

import app.navigation.Screen

data class NowShelfReturn(
    var systemId: String,
    var gameId: String,
    var route: Screen,
)
