/*
 * Implements a single-argument callback whose branch is picked by kind, reading its inputs from
 * four fields that must be set before invoke runs. Kind 1 runs one SQL statement, kind 3 handles
 * focus changes, kind 4 fills a lazy list, and any other kind draws a bitmap over content. Each
 * branch casts the fields and p1 without checks, so a field or argument of the wrong type fails
 * with ClassCastException.
 */
package app.ui2

import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.sqlite.SQLiteConnection
import app.ui.ItemCallback
import app.ui.ListItemGetter
import app.feedback.HapticThrottle
import app.ui.dialog.GridItemContentLambda
import app.ui.search.SearchActionLambda

/**
 * Shared implementation of several single-argument lambdas. [kind] selects the behaviour;
 * [flag], [first], [second] and [third] hold the captured values.
 */
class MultiActionLambda(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Its role depends on kind: it is bound as 1 or 0 for kind 1, enables haptics for kind 3,
     * enables selection for kind 4, and mirrors the bitmap for any other kind.
     */
    var flag: Boolean = false
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val sql = first as String
                val text = second as String?
                val flagValue = if (flag) 1 else 0
                val ids = third as List<Long>
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    // Parameter 1 is the text or SQL NULL, parameter 2 is the flag, and the ids
                    // follow from parameter 3, so the SQL needs 2 + ids.size placeholders; for ids
                    // [7, 9] they bind at 3 and 4.
                    if (text == null) statement.bindNull(1) else statement.bindText(1, text)
                    statement.bindLong(2, flagValue.toLong())
                    var argIndex = 3
                    for (id in ids) {
                        statement.bindLong(argIndex, id)
                        argIndex++
                    }
                    statement.step()
                } finally {
                    // This runs even if binding or step throws, so the statement is closed on
                    // every path.
                    statement.close()
                }
                Unit
            }
            3 -> {
                val isEnabled = flag
                val view = second as View
                val onAction = first as () -> Unit
                val localHasFocus = third as MutableState<Boolean>
                val focusState = p1 as FocusState
                // Focus is tracked on every event, losses included; haptics and onAction only
                // follow a gain, and onAction runs even when haptics are disabled.
                localHasFocus.value = focusState.isFocused
                if (focusState.isFocused) {
                    if (isEnabled) {
                        // Haptic feedback at most once every 150 ms
                        val now = SystemClock.uptimeMillis()
                        // The timestamp lives in HapticThrottle, so the 150 ms window is shared by
                        // all instances: with the last tap at 1000, now at 1100 gives 100 and no
                        // tap, while now at 1150 taps and stores 1150.
                        if (now - HapticThrottle.lastFeedbackAt >= 150L) {
                            HapticThrottle.lastFeedbackAt = now
                            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        }
                    }
                    onAction()
                }
                Unit
            }
            4 -> {
                val items = first as List<Any?>
                val selectionEnabled = flag
                val selectedMap = second as SnapshotStateMap<Any?, Boolean>
                val onToggle = third as (Any?) -> Unit
                val scope = p1 as LazyListScope
                val itemProviderLambda = SearchActionLambda(23)
                val count = items.size
                val lazyGridItemsSource = ItemCallback(21)
                lazyGridItemsSource.itemRenderer = itemProviderLambda
                lazyGridItemsSource.items = items
                val itemIdentityLambda = ListItemGetter(25)
                itemIdentityLambda.items = items
                val itemContentLambda = GridItemContentLambda()
                itemContentLambda.items = items
                itemContentLambda.selectionEnabled = selectionEnabled
                itemContentLambda.selectedMap = selectedMap
                itemContentLambda.onToggle = onToggle
                // Positionally these fill the count, key, contentType and itemContent of
                // LazyListScope.items, so the callback in the key slot must yield a distinct value
                // for each index.
                scope.items(
                    count,
                    lazyGridItemsSource as (Int) -> Any,
                    itemIdentityLambda,
                    composableLambdaInstance(-1117249557, true, itemContentLambda) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            else -> {
                val shouldDraw = first as () -> Boolean
                val mirrored = flag
                val bitmap = second as ImageBitmap
                val colorFilter = third as ColorFilter?
                val ds = p1 as ContentDrawScope
                // Content is drawn first so the bitmap lands on top, and shouldDraw is evaluated
                // again on every draw pass.
                ds.drawContent()
                if (shouldDraw()) {
                    if (mirrored) {
                        // Scaling x by -1 around the center flips the bitmap horizontally in
                        // place.
                        ds.scale(-1f, 1f, ds.center) {
                            drawImage(bitmap, colorFilter = colorFilter)
                        }
                    } else {
                        ds.drawImage(bitmap, colorFilter = colorFilter)
                    }
                }
                Unit
            }
        }
    }
}
