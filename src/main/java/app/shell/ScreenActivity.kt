package app.shell

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.input.CompanionMode

/**
 * The base of the stage's two screens (JarnStageActivity, the top screen, and JarnDeckActivity, the
 * bottom one): each names its [screenKind] and says whether it may run where it was started
 * ([canRun]); one that may not finishes at once. [ready] marks a close that the screen itself chose.
 * The screens' content (app.shell.ShellRootKt.ShellRoot) waits outside the build (README).
 */
abstract class ScreenActivity : ComponentActivity() {

    abstract val screenKind: CompanionMode

    @JvmField var ready = false

    open fun canRun(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!canRun()) finish()
    }
}
