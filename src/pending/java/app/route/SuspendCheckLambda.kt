package app.route

import brirevan.helpers.HomeUtils

/** Passes [label] on to [HomeUtils]. */
class SuspendCheckLambda(
    private val label: Boolean
) {
    suspend fun run(): Any {
        // The label is passed on unchanged, and the result is always Unit.
        HomeUtils.update(label)
        return Unit
    }
}
