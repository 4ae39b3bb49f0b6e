/*
 * Mutable snapshot of both scrapers: ScreenScraper has available, saved and enabled flags,
 * SteamGridDb has only saved and enabled, and each has a set of art kinds. isAvailable and
 * isConfigured reduce these flags to one answer, and equals, hashCode and toString read all seven
 * fields.
 */
package calvivio.scraper;

import java.util.Set;

import app.library3.ArtKind;

import app.nodes.ComposeHelpers;
import app.ui2.FocusRequesterFactory;

public final class ScraperStatus {

    public final boolean isAvailable() {
        // && binds tighter than ||, so ScreenScraper counts when it is enabled, saved and
        // available, and SteamGridDb counts when it is enabled and saved. Example: SteamGridDb
        // enabled and saved gives true even when ScreenScraper is unavailable.
        return this.screenScraperEnabled && this.screenScraperSaved && this.screenScraperAvailable || this.steamGridDbEnabled && this.steamGridDbSaved;
    }

    /** A source has a usable account saved (ScreenScraper's also needs the build's developer login), switched on or not. */
    public final boolean isConfigured() {
        // Example: ScreenScraper saved but not available, with SteamGridDb unsaved, gives false.
        return this.screenScraperSaved && this.screenScraperAvailable || this.steamGridDbSaved;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ScraperStatus) {
            ScraperStatus other = (ScraperStatus) o;
            // Compares the flags before each set, so a set's equals runs only when the flags
            // before it match.
            if (this.screenScraperAvailable == other.screenScraperAvailable && this.screenScraperSaved == other.screenScraperSaved && this.screenScraperEnabled == other.screenScraperEnabled && this.screenScraperKinds.equals(other.screenScraperKinds) && this.steamGridDbSaved == other.steamGridDbSaved && this.steamGridDbEnabled == other.steamGridDbEnabled && this.steamGridDbKinds.equals(other.steamGridDbKinds)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains the three ScreenScraper flags, then its set, then the two SteamGridDb flags
        // through the hash helpers with multiplier 31, and adds the SteamGridDb set's hash last. A
        // null set throws here.
        return ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(FocusRequesterFactory.combineSetHash(this.screenScraperKinds, ComposeHelpers.combineBooleanHash(ComposeHelpers.combineBooleanHash(Boolean.hashCode(this.screenScraperAvailable) * 31, 31, this.screenScraperSaved), 31, this.screenScraperEnabled), 31), 31, this.steamGridDbSaved), 31, this.steamGridDbEnabled) + this.steamGridDbKinds.hashCode();
    }


    @Override
    public final String toString() {
        boolean available;
        boolean saved;
        boolean enabled;
        Set kinds;
        boolean steamSaved;
        boolean steamEnabled;
        Set steamKinds;
        available = this.screenScraperAvailable;
        saved = this.screenScraperSaved;
        enabled = this.screenScraperEnabled;
        kinds = this.screenScraperKinds;
        steamSaved = this.steamGridDbSaved;
        steamEnabled = this.steamGridDbEnabled;
        steamKinds = this.steamGridDbKinds;
        StringBuilder sb = new StringBuilder();
        sb.append("JarnScraperStatus(screenScraperAvailable=");
        sb.append(available);
        sb.append(", screenScraperSaved=");
        sb.append(saved);
        sb.append(", screenScraperEnabled=");
        sb.append(enabled);
        sb.append(", screenScraperKinds=");
        sb.append(kinds);
        sb.append(", steamGridDbSaved=");
        FocusRequesterFactory.appendBooleanPair(sb, steamSaved, ", steamGridDbEnabled=", steamEnabled, ", steamGridDbKinds=");
        sb.append(steamKinds);
        sb.append(")");
        return sb.toString();
    }

/**
 * Snapshot of the scrapers' availability, saved and enabled state and art kinds.
 */

    public boolean screenScraperAvailable;
    public boolean screenScraperSaved;
    public boolean screenScraperEnabled;
    public Set<ArtKind> screenScraperKinds;
    public boolean steamGridDbSaved;
    public boolean steamGridDbEnabled;
    public Set<ArtKind> steamGridDbKinds;
}
