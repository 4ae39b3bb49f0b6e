package app.library5

/** A library feed's load status; [LoadingState] carries the loaded and total counts. */
interface FeedStatus
