/*
 * Outcome that carries an error message and an optional underlying throwable.
 */
package app.jingle.model

data class Failure(val message: String, val cause: Throwable? = null) : JingleOutcome()
