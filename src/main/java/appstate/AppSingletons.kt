package appstate

import android.content.Context
import app.launcher2.ScreenAssignment

/** Process-wide values set once by the Application at the end of its onCreate. */
object AppSingletons {
    lateinit var appContext: Context
        private set

    lateinit var screenAssignment: ScreenAssignment
        private set

    fun init(context: Context, assignment: ScreenAssignment) {
        appContext = context.applicationContext
        screenAssignment = assignment
    }
}
