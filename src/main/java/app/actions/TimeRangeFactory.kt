/*
 * Exposes the PlaybackProgress constructor as a suspend function of two Long values.
 */
package app.actions

import app.ui.compose2.PlaybackProgress

object TimeRangeFactory {
    val FACTORY: suspend (Long, Long) -> PlaybackProgress = ::PlaybackProgress
}
