/*
 * A failure result with a mutable message and optional cause.
 */
package app.jingle.state

data class Failure2(var message: String = "", var cause: Throwable? = null) : Result() {
    override fun toString(): String = "Failure(message=$message, cause=$cause)"
}
