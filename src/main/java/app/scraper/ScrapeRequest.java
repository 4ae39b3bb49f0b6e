/*
 * Bundles the input of one scrape run: the games, a set of media types for each provider and an
 * on/off flag for each provider. Requests are compared, hashed and printed using all five fields.
 */
package app.scraper;

import java.util.List;
import java.util.Set;

/** Everything one scrape run needs: the games, and which media types each provider should pull. */
public final class ScrapeRequest {
    /**
     * None of the three collections may be null, since equals and hashCode call them directly.
     */
    public List games;
    public Set mediaTypesScreenScraper;
    public Set mediaTypesSteamGridDb;
    public boolean screenScraperEnabled;
    public boolean steamGridDbEnabled;

    @Override
    public int hashCode() {
        // A 31-based polynomial in declaration order: ((((games·31 + ScreenScraper types)·31 +
        // SteamGridDb types)·31 + ScreenScraper flag)·31 + SteamGridDb flag. Example: an empty
        // games list (hash 1), empty sets (0) and both flags false (1237 each) give 31, 961,
        // 29791, 31028, 961868, and then 963105.
        return Boolean.hashCode(this.steamGridDbEnabled) + ((Boolean.hashCode(this.screenScraperEnabled) + ((this.mediaTypesSteamGridDb.hashCode() + ((this.mediaTypesScreenScraper.hashCode() + (this.games.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        List games = this.games;
        Set screenScraperTypes = this.mediaTypesScreenScraper;
        Set steamGridDbTypes = this.mediaTypesSteamGridDb;
        boolean screenScraperOn = this.screenScraperEnabled;
        boolean steamGridDbOn = this.steamGridDbEnabled;
        StringBuilder sb = new StringBuilder("ScrapeRequest(games=");
        sb.append(games);
        sb.append(", mediaTypesScreenScraper=");
        sb.append(screenScraperTypes);
        sb.append(", mediaTypesSteamGridDb=");
        sb.append(steamGridDbTypes);
        sb.append(", screenScraperEnabled=");
        sb.append(screenScraperOn);
        sb.append(", steamGridDbEnabled=");
        sb.append(steamGridDbOn);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrapeRequest)) {
            return false;
        }
        ScrapeRequest scrapeRequest = (ScrapeRequest) obj;
        // Collections compare by content, so two requests built separately with the same games,
        // types and flags are equal.
        return this.games.equals(scrapeRequest.games) && this.mediaTypesScreenScraper.equals(scrapeRequest.mediaTypesScreenScraper) && this.mediaTypesSteamGridDb.equals(scrapeRequest.mediaTypesSteamGridDb) && this.screenScraperEnabled == scrapeRequest.screenScraperEnabled && this.steamGridDbEnabled == scrapeRequest.steamGridDbEnabled;
    }
}
