/*
 * Draws whatever composable is stored in slotContent inside its own restart group, so assigning a
 * new lambda to slotContent recomposes this host. render works out from the changed bits whether
 * it may skip, runs the stored content when there is one, and then registers itself so the group
 * can be recomposed on its own.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.ui2.ContentLambda

class SheetSlotHost {
    /**
     * Null means nothing is drawn; render reads .value inside its group, which makes the group
     * depend on this state.
     */
    val slotContent: MutableState<((Composer, Int) -> Unit)?> = mutableStateOf(null)

    fun render(parent: Composer, changed: Int) {
        val composer = parent.startRestartGroup(362481048)
        // For example, changed = 0 and composer.changed(this) false gives dirty = 2, and 2 and 3
        // is 2, so the body may be skipped; if the check is true, dirty is 4 and the body runs.
        val dirty = if ((changed and 6) == 0) {
            changed or if (composer.changed(this)) 4 else 2
        } else {
            changed
        }
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(362481048, dirty, -1, "com.example.calvivio.rss.JarnRssSheetSlot.Host (JarnRssStore.kt:28)")
            }
            val content = slotContent.value
            if (content == null) {
                // Different group keys keep the empty shape and the filled shape apart in the slot
                // table.
                composer.startReplaceGroup(1125148833)
            } else {
                composer.startReplaceGroup(451937120)
                content.invoke(composer, 0)
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            val contentLambda = ContentLambda(3)
            contentLambda.target = this
            contentLambda.changedFlags = changed
            scope.updateScope(contentLambda)
        }
    }
}
