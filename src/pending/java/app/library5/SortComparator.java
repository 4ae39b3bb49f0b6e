package app.library5;

import kotlin.comparisons.ComparisonsKt;
import app.library.LibraryGame;
import java.util.Comparator;

/**
 * One comparator for several keys, chosen by kind. Both arguments must be LibraryGame or the casts
 * throw ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                // Entries with a value come before those without.
                return ComparisonsKt.compareValues(
                        ((LibraryGame)first).metadata.lastPlayed == null,
                        ((LibraryGame)second).metadata.lastPlayed == null
                );
            case 1:
                // Entries with a parsed value come before those without.
                return ComparisonsKt.compareValues(
                        TitleSortUtils.parseTrackNumber((LibraryGame) first) == null,
                        TitleSortUtils.parseTrackNumber((LibraryGame) second) == null
                );
            case 2:
                // Descending; a missing value counts as 0.
                Integer leftInt = ((LibraryGame) second).metadata.releaseYear;
                if (leftInt == null) {
                    leftInt = 0;
                }
                Integer rightInt = ((LibraryGame) first).metadata.releaseYear;
                if (rightInt == null) {
                    rightInt = 0;
                }
                return ComparisonsKt.compareValues(leftInt, rightInt);
            // Every kind other than 0, 1 and 2 compares normalised titles.
            default:
                return ComparisonsKt.compareValues(
                        TitleSortUtils.normalizeTitle(((LibraryGame) first).getTitle()),
                        TitleSortUtils.normalizeTitle(((LibraryGame) second).getTitle())
                );
        }
    }
}
