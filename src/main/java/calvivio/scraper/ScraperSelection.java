/*
 * Holds four final fields that record whether each of the two scrapers is picked and which art
 * kinds go with each. equals, hashCode and toString all read the same four fields, so two
 * selections with equal flags and equal kind sets compare equal and hash alike.
 */
package calvivio.scraper;

import java.util.Set;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class ScraperSelection {

    /**
     * Stores the sets as given, with no copy and no null check. A null set makes hashCode throw,
     * and makes equals throw too once the flags match.
     */
    public ScraperSelection(Set screenScraperKinds, Set steamGridDbKinds, boolean useScreenScraper, boolean useSteamGridDb) {
        this.useScreenScraper = useScreenScraper;
        this.useSteamGridDb = useSteamGridDb;
        this.screenScraperKinds = screenScraperKinds;
        this.steamGridDbKinds = steamGridDbKinds;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ScraperSelection) {
            ScraperSelection other = (ScraperSelection) o;
            // Compares the flags before the sets. Set.equals ignores element order.
            if (this.useScreenScraper == other.useScreenScraper && this.useSteamGridDb == other.useSteamGridDb && this.screenScraperKinds.equals(other.screenScraperKinds) && this.steamGridDbKinds.equals(other.steamGridDbKinds)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both flags and the ScreenScraper set through the helpers with multiplier 31, then
        // adds the SteamGridDb set's hash.
        return this.steamGridDbKinds.hashCode() + FocusRequesterFactory.combineSetHash(this.screenScraperKinds, ComposeHelpers.combineBooleanHash(Boolean.hashCode(this.useScreenScraper) * 31, 31, this.useSteamGridDb), 31);
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScraperSelection(useScreenScraper=");
        sb.append(this.useScreenScraper);
        sb.append(", useSteamGridDb=");
        sb.append(this.useSteamGridDb);
        sb.append(", screenScraperKinds=");
        sb.append(this.screenScraperKinds);
        sb.append(", steamGridDbKinds=");
        sb.append(this.steamGridDbKinds);
        sb.append(")");
        return sb.toString();
    }

/**
 * What the user has picked.
 */

    public final boolean useScreenScraper;
    public final boolean useSteamGridDb;
    public final Set screenScraperKinds;
    public final Set steamGridDbKinds;
}
