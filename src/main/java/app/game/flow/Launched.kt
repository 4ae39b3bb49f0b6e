/*
 * Success outcome of a launch: started package, companion choices, optional display.
 */
package app.game.flow

data class Launched(
    val packageName: String,
    val companionChoices: ArrayList<Any?>,
    val displayId: Int?,
) : LaunchChoice
