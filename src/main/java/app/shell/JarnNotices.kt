@file:JvmName("JarnNotices")

package app.shell

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import kotlinx.coroutines.delay

/**
 * The notice host's text ([NoticeText], its surface content): the notice's message, with its quantity or arguments.
 * Its compiled form is the merged class `app.ui.ComposeLambda8`'s kind 9 (not yet in the build), whose body this is.
 */
@Composable
internal fun NoticeContent(state: JarnNotice) {
    Box(
        modifier = Modifier.padding(horizontal = JarnTheme.space.lg, vertical = JarnTheme.space.md),
    ) {
        val quantity = state.quantity
        val arg2 = state.arg2
        val arg = state.arg
        val text =
            when {
                quantity != null ->
                    pluralStringResource(state.messageRes, quantity, quantity)
                arg != null && arg2 != null ->
                    stringResource(state.messageRes, arg, arg2)
                arg != null -> stringResource(state.messageRes, arg)
                else -> stringResource(state.messageRes)
            }
        JarnText(text, JarnTheme.type.body, JarnTheme.colors.text, maxLines = 2)
    }
}

/**
 * How long a notice shows; no file tells, so it is the shell's corner toast's default time
 * ([CornerToast.durationMillis]).
 */
private const val NOTICE_MILLIS = 2500L

/**
 * The notice host's effect, keyed on the notice: after the notice has shown for a while it is cleared, unless a
 * newer one has replaced it (a new notice cancels this task and starts its own). Other code names it as
 * `tasks.SuspendTask` 15, whose body in `SuspendTask.kt` is another one.
 */
internal class NoticeDismissTask(private val notice: JarnNotice) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs as the effect's suspend block: p1 is its scope, p2 the continuation
        val body: suspend () -> Unit = {
            delay(NOTICE_MILLIS)
            if (NoticePoster.current.value == notice) NoticePoster.current.value = null
        }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Any?, Any?>).invoke(p2)
    }
}
