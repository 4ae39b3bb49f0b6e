package app.library5;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * One comparator for several keys, chosen by kind. Both arguments must be JarnLibraryGame or the casts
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
                        ((JarnLibraryGame)first).getMetadata().getLastPlayedAtMs() == null,
                        ((JarnLibraryGame)second).getMetadata().getLastPlayedAtMs() == null
                );
            case 1:
                // Entries with a parsed value come before those without.
                return ComparisonsKt.compareValues(
                        TitleSortUtils.parseTrackNumber((JarnLibraryGame) first) == null,
                        TitleSortUtils.parseTrackNumber((JarnLibraryGame) second) == null
                );
            case 2:
                // Descending; a missing value counts as 0.
                Integer leftInt = TitleSortUtils.parseTrackNumber((JarnLibraryGame) second);
                if (leftInt == null) {
                    leftInt = 0;
                }
                Integer rightInt = TitleSortUtils.parseTrackNumber((JarnLibraryGame) first);
                if (rightInt == null) {
                    rightInt = 0;
                }
                return ComparisonsKt.compareValues(leftInt, rightInt);
            // Every kind other than 0, 1 and 2 compares normalised titles.
            default:
                return ComparisonsKt.compareValues(
                        TitleSortUtils.normalizeTitle(((JarnLibraryGame) first).getTitle()),
                        TitleSortUtils.normalizeTitle(((JarnLibraryGame) second).getTitle())
                );
        }
    }
}
