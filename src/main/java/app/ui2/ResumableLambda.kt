/*
 * Runs one of several small suspend bodies chosen by [kind]: 0 fires the captured slider's finish
 * callback if one is set, 1 sets a captured boolean flag, 2 returns the second argument, and any
 * other value returns the first.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import kotlin.jvm.internal.Ref

// One class serves several suspend lambdas; [kind] picks which body runs.
@OptIn(ExperimentalMaterial3Api::class)
class ResumableLambda(
    val kind: Int,
    var captured: Any?,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            (captured as SliderState).onValueChangeFinished?.invoke()
            Unit
        }
        1 -> {
            (captured as Ref.BooleanRef).element = true
            Unit
        }
        2 -> p2
        3 -> p1
        else -> p1
    }
}
