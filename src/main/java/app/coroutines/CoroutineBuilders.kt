package app.coroutines

object CoroutineBuilders {
    /** A step's result that nothing has completed yet. */
    @JvmStatic
    fun completable(): PendingResult = PendingResult()
}
