/*
 * Packs up to three captured values and a [kind] into one no-argument suspend function, and casts
 * the captures to the types the chosen branch needs. Kind 0 waits under a timeout and then resets
 * a dismiss holder. Kind 1 updates an input node and runs a scoped handler. Kind 2 deletes game
 * media, kind 3 updates a config entry and kind 4 writes an export to a content URI. Any other
 * kind rescans library sources for the single string in [third].
 */
package app.ui2

import android.net.Uri
import app.actions.SafeCall
import brirevan.helpers.HomeUtils
import app.input.InputLambda
import app.input.InputNode
import app.input.InputScopes
import app.keys.ConfigKey
import app.library2.GameMediaDeleter
import app.library4.GameLibraryRepository
import app.datahost.SaveResult
import app.state.InputMode
import config.ConfigStore
import app.tasks.InputHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withTimeout

// One class serves several suspend lambdas; [kind] picks which body runs.
class MultiStepCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : suspend () -> Any? {

    /**
     * Convenience form that fixes kind to 3, the config-update branch.
     */
    constructor(exportConfig: ConfigStore, themes: ConfigKey, choice: suspend (Any?) -> Any?) :
        this(exportConfig, themes, choice, 3)

    /**
     * Leaves [first] null, so only kind 4 and the default branch work with this form; the other
     * kinds read [first].
     */
    constructor(second: Any?, third: Comparable<*>?, kind: Int) : this(null, second, third, kind)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val mode = third as InputMode
                val message = second as DelayedAction
                val reject = first as DismissStateHolder
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        withTimeout(1500L, TimeoutBlock(2, message, null), continuation)
                    }
                } finally {
                    // Runs in finally, so the holder is reset whether the wait finishes or throws,
                    // unless input is being blocked.
                    if (mode != InputMode.PreventUserInput) reject.reset()
                }
                Unit
            }
            1 -> {
                val node = first as InputNode
                node.update(second)
                val lambda = InputLambda(4)
                lambda.node = node
                val handler = InputHandler(third as Function<*>, node, null, 14)
                InputScopes.runScoped(lambda, handler)
                Unit
            }
            2 -> {
                val dao = first as GameMediaDeleter
                val games = second as ArrayList<*>
                val covers = third as ArrayList<*>
                GameMediaDeleter.deleteMediaForGames(dao, games, covers)
                Unit
            }
            3 -> {
                val exportConfig = first as ConfigStore
                val themes = second as ConfigKey
                @Suppress("UNCHECKED_CAST")
                val choice = third as suspend (Any?) -> Any?
                exportConfig.update(themes, choice)
            }
            4 -> {
                val call = second as SafeCall
                val result = third as Uri
                // Mode "wt" opens the stream for writing and truncates it; if the resolver returns
                // null, the result is SaveResult.Failed instead of an exception.
                val target = call.context.contentResolver.openOutputStream(result, "wt")
                    ?: return SaveResult.Failed
                target.use {
                    // A positive count from export reports a partial save, and zero or less a full
                    // save; use closes the stream either way.
                    if (call.exporter.export(it) > 0) SaveResult.SavedWithoutSomeFolders else SaveResult.Saved
                }
            }
            else -> {
                val repo = second as GameLibraryRepository
                val sources = repo.sourceDao.loadSources()
                GameLibraryRepository.scanSources(repo, sources, HomeUtils.singletonSet(third as String))
                Unit
            }
        }
    }
}
