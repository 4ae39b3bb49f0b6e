package app.filecache

import app.jingle.model.GitHubRepoResult
import app.jingle.model.JingleOutcome
import app.launcher.LandatroManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * A suspend step over [first] and [second], picked by [kind]. Kind 28 (RepoSearchTask's, run in its own scope): of
 * the repositories a search found ([first]), those that hold jingles, a landatro folder on their main branch,
 * each looked up through [second] (the LandatroManager) at the same time, in the search's order.
 */
class MultiStateCoroutine(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        28 -> {
            val repos = first as List<GitHubRepoResult>
            val manager = second as LandatroManager
            repos.map { repo -> scope.async { repo.takeIf { manager.preview(it.fullName) is JingleOutcome.Success<*> } } }
                .awaitAll().filterNotNull()
        }
        else -> throw IllegalArgumentException("MultiStateCoroutine kind $kind")
    }
}
