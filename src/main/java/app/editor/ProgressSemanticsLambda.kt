/*
 * Exposes an adjustable progress value to accessibility services, with the adjust action added
 * only when positions is true.
 */
package app.editor

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription

internal class ProgressSemanticsLambda(
    val positions: Boolean,
    val rowKeys: String,
    val side: Float,
    val iso: ClosedFloatingPointRange<Float>,
    val parts: Int,
    val result: State<(Float) -> Unit>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(receiver) {
            if (!positions) disabled()
            stateDescription = rowKeys
            // The step count is parts - 1, floored at zero: parts 5 gives 4 steps, while 0 or 1
            // gives a continuous range.
            progressBarRangeInfo = ProgressBarRangeInfo(side, iso, (parts - 1).coerceAtLeast(0))
            if (positions) {
                setProgress { targetValue ->
                    result.value(targetValue.coerceIn(iso))
                    true
                }
            }
        }
    }
}
