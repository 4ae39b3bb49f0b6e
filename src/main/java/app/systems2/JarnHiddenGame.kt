/*
 * Holds a game key with its title; data-class equality compares both fields.
 */
package app.systems2

data class JarnHiddenGame(
    var key: String,
    var title: String,

    )
