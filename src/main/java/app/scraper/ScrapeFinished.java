/*
 * Holds the totals of a finished scrape run as a ScrapeResult value: counts of processed items,
 * downloads and errors, plus the error messages, with equality, hashing and text built from all
 * four fields.
 */
package app.scraper;

import app.animation3.LayoutModifiers;

import app.nodes.ComposeHelpers;

import java.util.List;

/** The run completed, with its counts and error messages. */
public final class ScrapeFinished implements ScrapeResult {
    public int processed;
    public int downloads;
    public int errors;
    /**
     * Must be non-null, because equals and hashCode call methods on it directly and would throw
     * NullPointerException.
     */
    public List errorMessages;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeFinished)) {
            return false;
        }
        ScrapeFinished scrapeFinished = (ScrapeFinished) obj;
        return this.processed == scrapeFinished.processed && this.downloads == scrapeFinished.downloads && this.errors == scrapeFinished.errors && this.errorMessages.equals(scrapeFinished.errorMessages);
    }

    @Override
    public int hashCode() {
        // Feeds processed, then downloads, then errors through nested combineIntHash calls with
        // 31, and adds the message list's hash last. Keep this in step with the fields that equals
        // compares.
        return this.errorMessages.hashCode() + LayoutModifiers.combineIntHash(this.errors, LayoutModifiers.combineIntHash(this.downloads, Integer.hashCode(this.processed) * 31, 31), 31);
    }

    @Override
    public String toString() {
        int processed = this.processed;
        int downloads = this.downloads;
        int errors = this.errors;
        List errorMessages = this.errorMessages;
        // The start of the text, up to the errors label, comes from newBuilderWithInts. The label
        // reads Finished, not the class name.
        StringBuilder sb = ComposeHelpers.newBuilderWithInts("Finished(processed=", processed, ", downloads=", downloads, ", errors=");
        sb.append(errors);
        sb.append(", errorMessages=");
        sb.append(errorMessages);
        sb.append(")");
        return sb.toString();
    }
}
