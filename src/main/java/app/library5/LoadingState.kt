/*
 * Reports loading progress as a FeedStatus; either count may be unknown (null).
 */
package app.library5

data class LoadingState(
    val loaded: Int?,
    val total: Int?,
) : FeedStatus
