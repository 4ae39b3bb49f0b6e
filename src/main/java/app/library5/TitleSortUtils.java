/*
 * Sorting helpers for library games. A title comparator is built once at class load. Titles are
 * normalized by lowercasing and dropping a leading "the " or "a ". A year is parsed from the
 * release date. sortByOrder places a chosen primary comparator in front of the title comparator,
 * which then breaks ties.
 */
package app.library5;

import kotlin.NoWhenBranchMatchedException;
import java.lang.invoke.VarHandle;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import brirevan.helpers.HomeUtils;
import app.util2.CommonUtils;
import org.jetbrains.annotations.NotNull;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class TitleSortUtils {

    /**
     * Each prefix keeps its trailing space, so words such as "theatre" or "apple" keep their first
     * letters.
     */
    public static final List ARTICLE_PREFIXES = CommonUtils.listOfArray(new String[]{"the ", "a "});

    public static final app.options.SortComparator titleComparator;

    static {
        // Builds a chain in which each outer comparator holds the previous one in its captured
        // field. The store fence orders that field write before the reference is stored anywhere
        // else.
        final SortComparator firstChain = new SortComparator(3);
        final app.options.SortComparator naturalKeySort = new app.options.SortComparator(11);
        naturalKeySort.captured = firstChain;
        VarHandle.storeStoreFence();
        final app.options.SortComparator titleNaturalSort = new app.options.SortComparator(12);
        titleNaturalSort.captured = naturalKeySort;
        VarHandle.storeStoreFence();
        titleComparator = titleNaturalSort;
    }

    /**
     * Returns the extracted year as an Integer. Returns null when extractYear gives null or its
     * text does not parse as a base-10 integer.
     */
    public static final Integer parseTrackNumber(JarnLibraryGame game) {
        String trackNumber = NowGameFacts.extractYear(game.getMetadata().getReleaseDate());
        if (trackNumber != null) {
            return StringsKt.toIntOrNull(trackNumber, 10);
        }
        return null;
    }

    /**
     * Trims and lowercases with Locale.ROOT, so the result does not depend on the device language,
     * then strips the first matching article and trims again. Example: "  A Tale " becomes "tale".
     */
    public static final String normalizeTitle(@NotNull String title) {
        String lowered = StringsKt.trim(title).toString();
        Locale locale = Locale.ROOT;
        lowered = lowered.toLowerCase(locale);

        // A leading article is dropped so that "The X" sorts under X.
        for (Object entry : ARTICLE_PREFIXES) {
            String prefix = (String) entry;
            // Only the first matching article is removed, so "The A Team" yields "a team".
            if (StringsKt.startsWith(lowered, prefix, false) && lowered.length() > prefix.length()) {
                prefix = StringsKt.trim(StringsKt.removePrefix(lowered, prefix)).toString();
                return prefix;
            }
        }

        return lowered;
    }

    /**
     * Ordinal 0 uses the title comparator alone. Ordinals 1, 2 and 3 each put their own comparator
     * in front of it, so equal keys fall back to title order. Any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    public static final List sortByOrder(@NotNull List games, @NotNull SortOrder order) {
        Comparator comparator;
        int i = order.ordinal();
        comparator = titleComparator;
        switch (i) {
            case 0:
                break;
            case 1:
                // Builds the primary comparator the same way as the static chain, with its inner
                // comparator published through captured before use.
                SortComparator byYear = new SortComparator(0);
                app.options.SortComparator yearSort = new app.options.SortComparator(10);
                yearSort.captured = byYear;
                VarHandle.storeStoreFence();
                comparator = HomeUtils.comparatorChain(yearSort, comparator);
                break;
            case 2:
                SortComparator naturalTitle = new SortComparator(2);
                comparator = HomeUtils.comparatorChain(naturalTitle, comparator);
                break;
            case 3:
                SortComparator byPlayTime = new SortComparator(1);
                app.options.SortComparator naturalPlayTime = new app.options.SortComparator(9);
                naturalPlayTime.captured = byPlayTime;
                VarHandle.storeStoreFence();
                comparator = HomeUtils.comparatorChain(naturalPlayTime, comparator);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // sortedWith returns a new, stably sorted list and leaves the input list unchanged.
        return CollectionsKt.sortedWith(games, comparator);
    }
}
