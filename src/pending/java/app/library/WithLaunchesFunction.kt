/*
 * Wraps withLaunches as a Function3 over the library and EsDe title lists; it ignores the
 * continuation and returns the result directly.
 */
package app.library

import kotlin.coroutines.Continuation

object WithLaunchesFunction : Function3<List<TitleMetaEntry>,
    List<TitleMetaEntry>,
    Continuation<Unit>,
    Any?> {
    override fun invoke(
        libraryTitles: List<TitleMetaEntry>,
        esdeTitles: List<TitleMetaEntry>,
        continuation: Continuation<Unit>,
    ): Any = withLaunches(libraryTitles, esdeTitles)
}
