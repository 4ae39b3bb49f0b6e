/*
 * Wraps two zero-argument callbacks as function-reference objects. Kinds 0 and 1 pass four
 * captured values to ScraperSheetActions.onBack, and kind 2 adds typed text to a sorted list saved
 * in preferences. The constructor used decides what the four shared fields hold.
 */
package calvivio.scraper

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import scraper.JarnScraperSetup
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function references to ScraperSheet's onBack (kinds 0 and 1) and LandatroScreen's addRepo.
class ScreenCallbackRef : FunctionReferenceImpl, Function0<Unit> {
    /**
     * Kinds 0 and 1 act the same; kind 2 is set only by the preferences constructor.
     */
    @JvmField val kind: Int
    /**
     * Holds the third state for onBack, or the SharedPreferences for kind 2.
     */
    @JvmField val s3: Any?
    @JvmField val target: Any?
    @JvmField val ctx: MutableState<Any?>
    /**
     * Holds the second state for onBack, or the saved repository list for kind 2.
     */
    @JvmField val s2: MutableState<Any?>

    constructor(
        state: MutableState<Any?>,
        state1: MutableState<Any?>,
        state2: MutableState<Any?>,
        setup: JarnScraperSetup,
        kind: Int
    ) : super(
        0,
        Intrinsics.Kotlin::class.java,
        "onBack",
        "ScraperSheet\$onBack(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/example/calvivio/scraper/JarnScraperSetup;)V",
        0
    ) {
        this.kind = kind
        ctx = state
        s2 = state1
        s3 = state2
        target = setup
    }

    constructor(
        preferences: SharedPreferences,
        manager: FocusManager,
        state: MutableState<Any?>,
        state1: MutableState<Any?>
    ) : super(
        0,
        Intrinsics.Kotlin::class.java,
        "addRepo",
        "LandatroScreen\$addRepo(Landroid/content/SharedPreferences;Landroidx/compose/ui/focus/FocusManager;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V",
        0
    ) {
        kind = 2
        s3 = preferences
        target = manager
        ctx = state
        s2 = state1
    }

    override fun invoke(): Unit =
        when (kind) {
            // Both scraper kinds make the same call, forwarding the captured states and the setup
            // unchanged.
            0, 1 -> ScraperSheetActions.onBack(ctx, s2, s3 as MutableState<Any?>, target as JarnScraperSetup)
            else ->
                // Adds the entered repository to the saved list and clears the input
                run {
                    val preferences = s3 as SharedPreferences
                    val focusManager = target as FocusManager
                    // The text is trimmed first, so "  ab " becomes "ab". Empty or already-listed
                    // text changes nothing and leaves the input as typed.
                    val text = (ctx.value as String).trim()
                    if (text.isNotEmpty()) {
                        if (!(s2.value as List<*>).contains(text)) {
                            // Appends the text and sorts: [b, d] plus c gives [b, c, d]. The whole
                            // set is then written under jingle_repos with apply, and the input and
                            // focus are cleared.
                            val list = ((s2.value as List<*>) + text).sorted()
                            s2.value = list
                            val editor = preferences.edit()
                            editor.putStringSet("jingle_repos", list.toSet())
                            editor.apply()
                            ctx.value = ""
                            focusManager.clearFocus()
                        }
                    }
                }
        }
}
