package app.shell

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.input.CompanionMode
import app.input.ModeScope
import app.route.StageScreen
import deck.DeckTabsScreen
import deck.ShellFrame
import flags.FeatureFlags
import nowplaying.NowPlayingHost

/**
 * The base of the stage's two screens (JarnStageActivity, the top screen, and JarnDeckActivity, the
 * bottom one): each names its [screenKind] and says whether it may run where it was started
 * ([canRun]); one that may not finishes at once. [ready] marks a close that the screen itself chose.
 * Its content is the shell's main frame over the screen's route, the stage's [StageScreen] (the deck's [DeckTabsScreen]) over the
 * shared stage state, with the screens' shared input (as app.shell.ShellContentLambda composes them); the main frame shows
 * the stage's notices (app.shell.NoticeHostKt). The shell root around it (app.shell.ShellRootKt.ShellRoot: the look, fonts,
 * first run, the ES-DE and theme notice hosts) is not yet compiled (see the README).
 */
abstract class ScreenActivity : ComponentActivity() {

    abstract val screenKind: CompanionMode

    @JvmField var ready = false

    open fun canRun(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!canRun()) {
            finish()
            return
        }
        lifecycle.addObserver(NowPlayingHost(screenKind))
        setContent {
            val stage = FeatureFlags.current.snapshot()
            ModeScope.ProvideMode(FeatureFlags.modeConfig, screenKind) {
                ShellFrame.MainFrame(screenKind, stage) {
                    if (screenKind == CompanionMode.Stage) StageScreen(stage) else DeckTabsScreen(stage)
                }
            }
        }
    }
}
