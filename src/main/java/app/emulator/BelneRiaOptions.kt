/*
 * A data class of three launch settings, each defaulting to null or false.
 */
package app.emulator

data class BelneRiaOptions(
    val displayOverride: Int? = null,
    val strictAppStart: Boolean = false,
    val fallbackSafTreeUri: String? = null
)
