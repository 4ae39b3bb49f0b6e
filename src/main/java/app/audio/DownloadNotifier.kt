package app.audio

import app.shell.NoticePoster
import brian.home.R

/** Shows a notice for the outcome of a jingle repo download. */
object DownloadNotifier : Function1<DownloadResult, Unit> {
    override operator fun invoke(result: DownloadResult) {
        // Exhaustive over DownloadResult, so each outcome maps to exactly one string resource.
        val textRes = when (result) {
            DownloadResult.Done -> R.string.calvivio_audio_repo_download_done
            DownloadResult.Rejected -> R.string.calvivio_audio_repo_download_rejected
            DownloadResult.Failed -> R.string.calvivio_audio_repo_download_failed
        }
        NoticePoster.postNotice(textRes)
    }
}
