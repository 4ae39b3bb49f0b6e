/*
 * Choice state that holds a system id and an allApps flag.
 */
package app.systems2

data class Emulators(

    val systemId: String,
    val allApps: Boolean,

    ) : ChoiceState
