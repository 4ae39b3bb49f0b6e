/*
 * Comparator whose kind picks the sort key. Kind 0 puts options mentioning dark ahead of the rest,
 * and 1 orders sources by DrawableConfig.orderOf of their position. Kind 2 orders by element draw
 * order, 3 by entry name, 4 by file name, and any other kind by source label. Kotlin's
 * compareValues puts null before any value, and string keys compare case-sensitively.
 */
package app.layout;

import app.theme5.ThemeEntry;
import app.theme5.ThemeSource;
import java.io.File;
import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class ThemeComparator implements Comparator {

    public final int kind;

    public ThemeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                // Options whose name or label mentions "dark" sort first.
                NamedOption left = (NamedOption) b;
                // The name is checked first, case-insensitively through Locale.ROOT lowercasing.
                // The label, with null read as empty, is checked only when the name has no match.
                boolean leftDark;
                {
                    String value = left.name;
                    Locale locale = Locale.ROOT;
                    String lower = value.toLowerCase(locale);
                    boolean contains = StringsKt.contains(lower, "dark", false);
                    if (!contains) {
                        String label = left.label;
                        if (label == null) {
                            label = "";
                        }
                        lower = label.toLowerCase(locale);
                        contains = StringsKt.contains(lower, "dark", false);
                    }
                    leftDark = contains;
                }
                Boolean leftFlag = Boolean.valueOf(leftDark);
                NamedOption right = (NamedOption) a;
                boolean rightDark;
                {
                    String value = right.name;
                    Locale locale = Locale.ROOT;
                    String lower = value.toLowerCase(locale);
                    boolean contains = StringsKt.contains(lower, "dark", false);
                    if (!contains) {
                        String label = right.label;
                        if (label == null) {
                            label = "";
                        }
                        lower = label.toLowerCase(locale);
                        contains = StringsKt.contains(lower, "dark", false);
                    }
                    rightDark = contains;
                }
                // The flags are taken from b, then a. With a dark and b not, this compares false
                // with true and returns -1, putting a first; two options that are both dark or
                // both not compare equal.
                return ComparisonsKt.compareValues(leftFlag, rightDark);
            }
            case 1:
                return ComparisonsKt.compareValues(
                    DrawableConfig.orderOf(((ThemeSource) a).getPosition()),
                    DrawableConfig.orderOf(((ThemeSource) b).getPosition())
                );
            case 2:
                // Draw order comes from zIndex or the type default, so elements sharing a z index
                // compare equal.
                return ComparisonsKt.compareValues(ViewDefaults.zIndexOf((ThemeElement) a), ViewDefaults.zIndexOf((ThemeElement) b));
            case 3:
                return ComparisonsKt.compareValues(((ThemeEntry) a).name, ((ThemeEntry) b).name);
            case 4:
                // Only the final name segment is compared, so files with one name in different
                // folders compare equal.
                return ComparisonsKt.compareValues(((File) a).getName(), ((File) b).getName());
            default:
                return ComparisonsKt.compareValues(((ThemeSource) a).getLabel(), ((ThemeSource) b).getLabel());
        }
    }
}
