/*
 * Each untyped field is cast to whatever its case needs, so a caller must place matching objects
 * in each slot or the cast throws. The secondary constructor fixes index 0 and case 1 and puts
 * query, state, context and folder type into the payload, target, callback and holder slots.
 */
package app.ui.compose3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyListState
import app.launcher.AppsViewModel
import app.launcher.ComposeFocus
import app.search.PriteNexLoader
import app.setup.GameEntry
import app.setup.FolderTypeState
import app.util.CoreUtils
import app.viewmodel.UpdateDialogViewModel

/**
 * Runs one of three tasks chosen by [caseIndex]:
 * 0 scrolls to the item at [index] and reports it, 1 loads search results,
 * 2 applies the pending item for [index].
 */
class SearchResultsLoader(
    private val index: Int,
    private val payload: Any?,
    private val target: Any?,
    private val flag: Boolean,
    private val callback: Any?,
    private val holder: Any?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        flag: Boolean,
        query: String?,
        state: MutableState<Map<String, Any?>>,
        context: Context,
        folderType: FolderTypeState,
    ) : this(0, query, state, flag, context, folderType, 1)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val romItems = payload as List<*>
                // Out-of-range indices, including negatives and any index on an empty list, do
                // nothing.
                if (index >= 0 && index < romItems.size) {
                    (target as CoroutineScope).launch { ReloadRomJob(0, holder as LazyListState, index)(this) }
                    // The scroll is launched, not awaited, so the callback can run before the list
                    // has moved.
                    if (flag) (callback as (Any?) -> Unit)(romItems[index])
                }
            }
            1 -> {
                val state = target as MutableState<Map<String, Any?>>
                val query = payload as String?
                if (!flag || query == null) {
                    // A disabled flag or a null query clears any earlier results.
                    state.value = emptyMap()
                    return
                }
                // Loading runs on the IO dispatcher, and the result is assigned back on the
                // caller's context.
                val result = withContext(Dispatchers.IO) {
                    PriteNexLoader(query, callback as Context, holder as FolderTypeState)(this)
                }
                state.value = result
            }
            else -> {
                val value = (holder as State<Pair<Int, GameEntry>?>).value
                // Any case index other than 0 and 1 lands here; nothing happens unless the pending
                // pair's position equals index.
                if (value != null && value.first == index) {
                    (payload as UpdateDialogViewModel).repository.stateHolder.update(null)
                    (target as AppsViewModel)
                        .setItem(index, CoreUtils.toItemInfo(value.second), "apps")
                    if (!flag) (callback as ComposeFocus).setFocus(index, true)
                }
            }
        }
    }
}
