/*
 * Value object for a scrape request: for each of the two sources, ScreenScraper and SteamGridDB,
 * it holds an on/off flag and a set of kinds. Equality, hash and text form cover all four fields.
 */
package app.library3;

import java.util.Set;

import collections.ListUtils;
import kotlin.enums.EnumEntries;
import app.nodes.ComposeHelpers;
import helpers.ComposeNodeHelpers;

/**
 * Selected scrape options.
 */
public final class ScrapeChoices {
    public final boolean screenScraperEnabled;
    public final Set screenScraperKinds;
    public final boolean steamGridDbEnabled;
    public final Set steamGridDbKinds;

    static {
        EnumEntries entries = ArtKind.getEntries();
        ListUtils.toSet(entries);
        ListUtils.toSet(entries);
    }

    /**
     * Parameter order differs from field order: both sets come first, then both flags.
     */
    public ScrapeChoices(Set screenScraperKinds, Set steamGridDbKinds, boolean screenScraperEnabled, boolean steamGridDbEnabled) {
        this.screenScraperEnabled = screenScraperEnabled;
        this.screenScraperKinds = screenScraperKinds;
        this.steamGridDbEnabled = steamGridDbEnabled;
        this.steamGridDbKinds = steamGridDbKinds;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // Sets are compared with equals, so element order does not matter; both sets must be
            // non-null.
            return object instanceof ScrapeChoices && this.screenScraperEnabled == ((ScrapeChoices)object).screenScraperEnabled && this.screenScraperKinds.equals(((ScrapeChoices)object).screenScraperKinds) && this.steamGridDbEnabled == ((ScrapeChoices)object).steamGridDbEnabled && this.steamGridDbKinds.equals(((ScrapeChoices)object).steamGridDbKinds) ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from screenScraperEnabled's Boolean hash times 31 and folds in screenScraperKinds
        // and then steamGridDbEnabled through the two helpers, each with 31 as factor.
        // steamGridDbKinds' hash is added last.
        return ComposeHelpers.combineBooleanHash(ComposeNodeHelpers.combineHash(Boolean.hashCode(this.screenScraperEnabled) * 31, 31, this.screenScraperKinds), 31, this.steamGridDbEnabled) + this.steamGridDbKinds.hashCode();
    }

    @Override
    public final String toString() {
        return "ScrapeChoices(screenScraperEnabled=" + this.screenScraperEnabled + ", screenScraperKinds=" + this.screenScraperKinds + ", steamGridDbEnabled=" + this.steamGridDbEnabled + ", steamGridDbKinds=" + this.steamGridDbKinds + ")";
    }
}
