/*
 * Counts for one scrape run: items processed, files downloaded and errors. Two extra constructors
 * give preset summaries with zero processed and zero downloads.
 */
package app.library3;

public final class ScrapeSummary {
    public final int processed;
    public final int downloads;
    public final int errors;

    public ScrapeSummary(int processed, int downloads, int errors) {
        this.processed = processed;
        this.downloads = downloads;
        this.errors = errors;
    }

    /** A run that had nothing to do. */
    public ScrapeSummary() {
        this(0, 0, 0);
    }

    // errors falls back to 0 when bit 4 of the mask is set
    public ScrapeSummary(int mask) {
        // Only the value-4 bit matters: mask 0 or 1 gives errors 1, mask 4 or 5 gives errors 0.
        // processed and downloads are 0 either way.
        this(0, 0, (mask & 4) != 0 ? 0 : 1);
    }

    @Override
    public final boolean equals(Object object) {
        // Equality needs all three counts to match.
        return this == object || ((!(object instanceof ScrapeSummary)) ? false : (this.processed != (((ScrapeSummary)object).processed) ? false : (this.downloads != (((ScrapeSummary)object).downloads) ? false : this.errors == (((ScrapeSummary)object).errors))));
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.processed) * 31 + Integer.hashCode(this.downloads)) * 31 + Integer.hashCode(this.errors);
    }

    @Override
    public final String toString() {
        return "ScrapeSummary(processed=" + this.processed + ", downloads=" + this.downloads + ", errors=" + this.errors + ")";
    }
}
