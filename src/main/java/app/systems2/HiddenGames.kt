/*
 * Choice state that names a system by a mutable systemId.
 */
package app.systems2

data class HiddenGames(

    var systemId: String,

    ) : ChoiceState
