package download

/** How a jingle repository's download (app.ui.CoroutineTask 8) or one of its files ended. */
sealed class DownloadResult {
    data class Success(val value: Any?) : DownloadResult()

    data class Failure(val message: String, val cause: Throwable?) : DownloadResult()
}
