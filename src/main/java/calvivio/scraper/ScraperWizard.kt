package calvivio.scraper

import app.library3.ArtKind

/** The scraper setup wizard's steps, in the order it walks them. */
enum class ScraperStep { Source, Account, Art, Test, Finish }

/** The wizard's account field whose keyboard is open. */
enum class BannerKind { ScreenScraperUser, ScreenScraperPassword, SteamGridDbKey }

/**
 * The scraper setup wizard's state: its [step], whether the step shows its errors, the account values typed so far
 * (null while untouched), and the selection in [ScraperSelection]'s constructor order (ScreenScraper's kinds, SteamGridDB's
 * kinds, whether each is used), with the selection it started from.
 */
data class ScraperWizard(
    val step: ScraperStep,
    val showErrors: Boolean,
    val screenScraperUser: String?,
    val screenScraperPassword: String?,
    val steamGridDbKey: String?,
    val sources: Set<ArtKind>,
    val media: Set<ArtKind>,
    val overwriteExisting: Boolean,
    val onlyMissing: Boolean,
    val initialSelection: ScraperSelection,
)
