package app.scraper;

/**
 * The outcome of a scrape run, such as ScrapeFinished with its counts and error messages.
 */
public interface ScrapeResult {
}
