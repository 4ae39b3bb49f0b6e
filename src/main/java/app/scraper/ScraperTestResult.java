/*
 * Reports whether a scraper test passed, with a message, as a value compared and hashed by both
 * fields.
 */
package app.scraper;

/** Outcome of a scraper test. */
public final class ScraperTestResult {
    public boolean ok;
    public String message;

    @Override
    public int hashCode() {
        // message must be non-null. ok=true adds 1231·31 and false adds 1237·31 to the message's
        // hash.
        return this.message.hashCode() + (Boolean.hashCode(this.ok) * 31);
    }

    @Override
    public String toString() {
        return "ScraperTestResult(ok=" + this.ok + ", message=" + this.message + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScraperTestResult)) {
            return false;
        }
        ScraperTestResult scraperTestResult = (ScraperTestResult) obj;
        return this.ok == scraperTestResult.ok && this.message.equals(scraperTestResult.message);
    }
}
