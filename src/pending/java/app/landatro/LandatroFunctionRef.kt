/*
 * Wraps three one-argument callbacks in one class. Each companion factory fixes a kind and up to
 * three captured objects, and invoke casts its argument and those objects to the types that kind
 * expects. Kind 0 appends a repo URL to a list and persists it. Kind 1 applies a pending scraper
 * wizard's settings, then either enqueues a scrape or hides the dialog. Any other kind opens a
 * library lane at the index passed in. The constructor is private, so only the factories create
 * instances, each pairing a kind with matching captured types.
 */
package app.landatro

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.accounts.JarnScraperSetup
import app.launcher.JarnHelpers
import app.library.EnqueueScrapeResult
import app.library.JarnLibraryData
import app.library5.LanesBrowse
import app.library5.LanesFocus
import app.library5.LibraryLanes
import app.shell.NoticePoster
import calvivio.scraper.DialogState
import calvivio.scraper.ScraperWizard
import brian.home.R
import java.util.LinkedHashSet

class LandatroFunctionRef private constructor(
    private val kind: Int,
    private val holder: Any?,
    private val target: Any?,
    private val extra: Any?,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // A URL already in the list leaves the list, prefs and text state untouched.
            // Otherwise, the extended list is saved as the jingle_repos set and the text state is
            // set to an empty string.
            0 -> {
                val playbackController = p1 as String
                val p2 = target as SharedPreferences
                val nameVisibility = holder as MutableState<List<String>>
                val typeface = extra as MutableState<String>
                val p1 = nameVisibility
                val p0 = playbackController
                val typeface1 = p1.value
                if (!typeface1.contains(p0)) {
                    val ncurses_1 = ArrayList(ArrayList(typeface1).also { list -> list.add(p0) })
                    p1.value = ncurses_1
                    val playbackController = p2
                    val edit = playbackController.edit()
                    edit.putStringSet("jingle_repos", ncurses_1.toSet())
                    edit.apply()
                    typeface.value = ""
                }
            }

            // Settings are copied only when a wizard is pending. Credentials are written only when
            // non-null, media types only for an enabled provider, and both enabled flags always.
            // The wizard state is cleared in every case.
            1 -> {
                val registry = p1 as Boolean
                val state1 = target as JarnLibraryData
                val platform = holder as MutableState<ScraperWizard?>
                val media = extra as JarnScraperSetup
                val repository = platform.value
                if (repository != null) {
                    val providerUrl = repository.screenScraperEnabled
                    val modelDir = repository.steamGridDbEnabled
                    val modelName = repository.requiredScreenScraperFields
                    val status = repository.requiredSteamGridDbFields
                    val user = repository.screenScraperUser
                    val path = repository.screenScraperPassword
                    val downloaded = repository.steamGridDbKey
                    val playbackController = media.repository
                    if (user != null) JarnHelpers.setScreenScraperUserId(playbackController, user)
                    if (path != null) JarnHelpers.setScreenScraperUserPassword(playbackController, path)
                    if (downloaded != null) JarnHelpers.setSteamGridDbApiKey(playbackController, downloaded)
                    if (providerUrl) {
                        JarnHelpers.setScreenScraperMediaTypes(playbackController, modelName.mapTo(LinkedHashSet()) { mediaType -> mediaType.name })
                    }
                    if (modelDir) {
                        JarnHelpers.setSteamGridDbMediaTypes(playbackController, status.mapTo(LinkedHashSet()) { it.name })
                    }
                    JarnHelpers.setScreenScraperEnabled(playbackController, providerUrl)
                    JarnHelpers.setSteamGridDbEnabled(playbackController, modelDir)
                }
                platform.value = null
                // true enqueues a scrape and posts the notice for its result, while false only
                // hides the dialog.
                if (registry) {
                    val message = when (state1.enqueueScrape()) {
                        EnqueueScrapeResult.STARTED -> R.string.calvivio_art_scrape_started
                        EnqueueScrapeResult.NO_CREDENTIALS -> R.string.calvivio_art_scrape_no_credentials
                    }
                    NoticePoster.postNotice(message)
                } else {
                    DialogState.isVisible = false
                }
            }

            else -> {
                // The argument must be an Int lane index, or the cast fails.
                LibraryLanes.openLane(
                    target as LanesBrowse,
                    holder as LanesFocus,
                    extra as List<*>,
                    p1 as Int,
                )
                return
            }
        }
    }

    companion object {
        /**
         * The captured prefs, list and text states fill target, holder and extra in the order kind
         * 0 casts them.
         */
        fun addRepoFromSearch(
            targetCount: SharedPreferences,
            requesters: MutableState<List<String>>,
            laneJobs: MutableState<String>,
        ) = LandatroFunctionRef(
            kind = 0,
            holder = requesters,
            target = targetCount,
            extra = laneJobs,
        )

        fun finish(
            jingleDir: JarnLibraryData,
            wizardState: MutableState<ScraperWizard?>,
            repository: JarnScraperSetup,
        ) = LandatroFunctionRef(
            kind = 1,
            holder = wizardState,
            target = jingleDir,
            extra = repository,
        )

        fun openLane(
            themeViewModel: LanesBrowse,
            cachedKey: LanesFocus,
            cachedLabel: List<*>,
        ) = LandatroFunctionRef(
            kind = 2,
            holder = cachedKey,
            target = themeViewModel,
            extra = cachedLabel,
        )
    }
}
