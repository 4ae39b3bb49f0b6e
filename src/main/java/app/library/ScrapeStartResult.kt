package app.library

/** What GameRepository.scrapeMissingArt did: queued the scrape, or found no scraping source set up. */
enum class ScrapeStartResult { Started, NotConfigured }
