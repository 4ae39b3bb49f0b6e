package app.scraper

import app.library3.ArtKind

/**
 * One piece of media a scraper offers for a game: its kind, where to download it, and the file
 * extension it comes with (null when the scraper named none; it is then saved as png).
 */
data class ScrapeCandidate(val mediaType: ArtKind, val url: String, val extension: String?)
