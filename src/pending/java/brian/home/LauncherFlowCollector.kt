/*
 * Handles flow events in two modes chosen by stage. Stage 0 takes GameKonfettiEvent and, only when
 * the current confetti config is enabled and its trigger matches, clears both outputs, bumps a
 * counter and publishes either a letter animation spec or a set of parties. Any other stage takes
 * ShelfSlotTarget, decides whether to snap or animate by comparing with the previous distance, and
 * launches three slot animations. The untyped fields mean different things per stage and must be
 * filled, along with state, before collection starts, since every read casts them.
 */
package brian.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.confetti.LetterStyle
import app.prefs.GameKonfettiEvent
import app.launcher.ConfettiConfigHolder
import app.motion.MotionSettings
import app.overlay.LetterAnimationSpec
import app.library5.ShelfSlotTarget
import app.shelf.animateShelfSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.text.substringAfterLast

class LauncherFlowCollector(private val stage: Int) : FlowCollector<Any?> {
    /**
     * Stage 0 reads holder as ConfettiConfigHolder, host as Context and counter as
     * MutableIntState; other stages read holder as Ref.ObjectRef<Int?> and host as CoroutineScope.
     */
    var holder: Any? = null
    var host: Any? = null
    var counter: Any? = null
    var listState: Any? = null
    var textState: Any? = null
    /**
     * Stage 0 reads the game list from it; other stages read MotionSettings and also hand it to
     * animateShelfSlot.
     */
    lateinit var state: State<Any?>

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val event = value
        when (stage) {
            0 -> {
                event as GameKonfettiEvent
                val idState = counter as MutableIntState
                val i = textState as MutableState<Any?>
                val h = listState as MutableState<Any?>
                val d = holder as ConfettiConfigHolder
                val c = d.currentConfig()
                if (c.enabled && event.trigger == c.trigger) {
                    val str = event.gameFilename
                    val games = state.value as List<*>
                    // Both outputs are cleared first so at most one of letter animation or parties
                    // is set afterward, and the counter changes on every accepted event.
                    h.value = null
                    i.value = null
                    idState.intValue++
                    if (c.usesLetterAnimation()) {
                        val config = d.currentConfig()
                        // A custom letter wins when it is a letter or digit; otherwise fall back to the game's file name.
                        val custom = if (config.customLetter.isNotEmpty()) config.customLetter.first().uppercaseChar() else null
                        // Example: customLetter "#a" gives '#', which is not a letter or digit, so
                        // the path "dir/game.zip" is cut to "game.zip" and passed on; with no '/'
                        // the whole string is used, and a null filename yields 'A'.
                        val letter = if (custom != null && custom.isLetterOrDigit()) custom
                        else if (str != null) rc.m_2
                            .Q0(str.substringAfterLast("/", str))
                            .firstOrNull { it.isLetterOrDigit() }
                            ?.uppercaseChar() ?: 'A' else 'A'
                        val style = LetterStyle.fromName(d.currentConfig().styleName)
                        i.value = LetterAnimationSpec(letter, games, style, c.letterCount, c.letterDuration, c.letterSize)
                    } else {
                        val shape = if (d.currentConfig().useLetterShapes) {
                            // Unlike the letter path, this takes the first character without a
                            // letter-or-digit filter and falls back to 'G' when the result is
                            // empty.
                            val initial = rc.m_2
                                .Q0(str.substringAfterLast("/", str))
                                .firstOrNull()
                                ?.uppercaseChar() ?: 'G'
                            LetterStyle.letterShape(host as Context, initial)
                        } else null
                        h.value = d.buildParties(games, shape)
                    }
                }
            }
            else -> {
                val scope = host as CoroutineScope
                val tj1 = event as ShelfSlotTarget

                val stateHolder = holder as Ref.ObjectRef<Int?>

                // Snap instead of animating when motion is reduced or the slot jumps by more than one.
                val mi = state.value as MotionSettings
                val snapMg = mi.reduced || run {
                    val prev = stateHolder.element
                    prev != null && abs(prev - tj1.distance) > 1
                }
                // Stored after the decision so the next event compares against this one.
                stateHolder.element = tj1.distance
                val first = listState
                // The three launches run concurrently in the given scope, passing listState,
                // textState and counter with indexes 0, 1 and 2.
                scope.launch { animateShelfSlot(first, tj1, snapMg, state, 0) }
                val second = textState
                scope.launch { animateShelfSlot(second, tj1, snapMg, state, 1) }
                val third = counter
                scope.launch { animateShelfSlot(third, tj1, snapMg, state, 2) }
            }
        }
    }
}
