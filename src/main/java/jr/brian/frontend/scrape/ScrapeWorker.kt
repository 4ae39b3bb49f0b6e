/*
 * Runs art scraping as a WorkManager foreground worker. It first makes sure a low-importance
 * notification channel exists and promotes itself to the foreground with an ongoing notification.
 * It then picks a path from its input data: with the "missing_art" flag set, it hands one system
 * id to GameArtFetcher; otherwise it takes the current games snapshot and asks MediaScraper for
 * every ArtKind. The ScrapeSummary from either path decides the Result returned to WorkManager.
 */
package jr.brian.frontend.scrape

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.library.GameArtFetcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import app.library2.GameDao
import app.library3.ArtKind
import app.library3.MediaScraper
import app.library3.ScrapeRequest
import app.library3.ScrapeSummary

/**
 * Scrapes library art in the background as a foreground job with a progress notification:
 * either one system's missing art or the whole library.
 */
@HiltWorker
class ScrapeWorker @AssistedInject internal constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val scrapeSource: MediaScraper,
    private val sourceProvider: GameDao,
    private val artFetcher: GameArtFetcher,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // The channel must exist before the notification is built and posted, because on Android 8
        // and later a notification posted to a missing channel is not shown.
        createChannel()
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle("Scraping library")
            .setContentText("Fetching art…")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOngoing(true)
            .build()
        // On API 34 and later the foreground service type is passed explicitly, here data sync;
        // earlier releases use the two-argument constructor.
        setForeground(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundInfo(NOTIF_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                ForegroundInfo(NOTIF_ID, notification)
            },
        )

        val summary: ScrapeSummary
        // ── Targeted single-system art download ──
        val missingArtOnly = inputData.getBoolean("missing_art", false)
        if (missingArtOnly) {
            // If "system_id" is absent, getString returns null and that null is passed straight to
            // downloadArt.
            val systemId = inputData.getString("system_id")
            summary = artFetcher.downloadArt(systemId)
        } else {
            // ── Full library scrape ──
            val games = sourceProvider.observeAllGames().first()
            // Both set-valued arguments request every ArtKind entry.
            val scrapeRequest = ScrapeRequest(
                true,
                ArtKind.entries.toSet(),
                true,
                ArtKind.entries.toSet(),
                null,
                null,
            )
            // coroutineScope returns only after every coroutine started inside it has finished, so
            // the summary is assigned only once all work in that block completes.
            summary = coroutineScope { scrapeSource.scrapeMedia(games, scrapeRequest) }
        }
        return if (summary.errors > 0) {
            Result.retry()
        } else {
            Result.success()
        }
    }

    private fun createChannel() {
        val nm = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The lookup skips creation when the channel already exists, so repeated runs of the
        // worker leave the existing channel untouched.
        if (nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Library scrape",
                    NotificationManager.IMPORTANCE_LOW),
            )
        }
    }

    companion object {
        private const val CHANNEL_ID = "frontend_scrape"
        /**
         * A fixed id makes each run reuse and replace the same notification instead of stacking
         * new ones.
         */
        private const val NOTIF_ID = 1942
    }
}
