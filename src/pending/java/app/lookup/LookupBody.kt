package app.lookup

import kotlinx.coroutines.CoroutineScope

// Runs [request] through the source's request queue, caches a result that came back and passes it
// (or null on failure) to [onResult].
internal fun lookupBody(
  cache: LookupCache,
  source: LookupSource,
  flag: Boolean,
  onResult: (LookupResult?) -> Unit,
  request: LookupRequest
): suspend CoroutineScope.() -> Unit = {
  val result = runCatching {
    val requests = source.service.requests
    // A failure in either step yields null rather than throwing.
    requests.submit { requests.execute(request) }
  }.getOrNull()
  if (result != null) {
    // Only successful results are cached, so a failed lookup is tried again next time.
    cache.put(source, CachedResult(result, flag))
  }
  onResult(result)
}
