package app.theme4

import android.util.Log

/** Reports a failure that the caller recovers from, such as a theme file it could not save. */
object ErrorReporter {
    fun report(message: String) {
        Log.w("ErrorReporter", message)
    }
}
