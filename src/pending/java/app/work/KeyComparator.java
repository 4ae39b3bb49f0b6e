package app.work;

import app.library2.t0_2;

import app.systems.SystemDef;
import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;


import ui.frontend.SystemTile;

import app.theme3.n_2;

import app.filecache.g1;

import app.canvas.e9_2;
import app.canvas.n8_2;

import app.theme5.h1;

import app.editor.HintItem;
import app.input.JarnInputComposeKt;
import app.launcher.model2.AppInfo;

import app.jingle.model.s_2;
import kotlin.comparisons.ComparisonsKt;
import androidx.documentfile.provider.DocumentFile;

/**
 * Comparator shared by several lists; {@link #type} selects the item kind and sort key.
 */
public final class KeyComparator implements Comparator {
    /**
     * Picks the branch in compare, and any value outside 0 to 22 falls to the default branch.
     */
    public final int type;

    public KeyComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be of the kind this type expects, or the cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return ComparisonsKt.compareValues(((g_2) first).a, ((g_2) second).a);
            case 1:
                return ComparisonsKt.compareValues(((i_2) first).a, ((i_2) second).a);
            case 2:
                {
                    // Lowercasing with Locale.ROOT keeps the result the same whatever the device
                    // language, and letter case is ignored.
                    Locale locale = Locale.ROOT;
                    String firstName = ((SystemDef) first).getDisplayName().toLowerCase(locale);
                    String secondName = ((SystemDef) second).getDisplayName().toLowerCase(locale);
                    return ComparisonsKt.compareValues(firstName, secondName);
                }
            case 3:
                {
                    Locale locale = Locale.ROOT;
                    String firstName = ((AppInfo) first).getLabel().toLowerCase(locale);
                    String secondName = ((AppInfo) second).getLabel().toLowerCase(locale);
                    return ComparisonsKt.compareValues(firstName, secondName);
                }
            case 4:
                {
                    Locale locale = Locale.ROOT;
                    String firstName = ((String) first).toLowerCase(locale);
                    String secondName = ((String) second).toLowerCase(locale);
                    return ComparisonsKt.compareValues(firstName, secondName);
                }
            case 5:
                {
                    Locale locale = Locale.ROOT;
                    String firstName = ((SystemTile) first).systemName.toLowerCase(locale);
                    String secondName = ((SystemTile) second).systemName.toLowerCase(locale);
                    return ComparisonsKt.compareValues(firstName, secondName);
                }
            case 6:
                // Cases 6 and 7 use the same key, as do cases 15, 16 and 17.
                return ComparisonsKt.compareValues(((n_2) first).a.d(), ((n_2) second).a.d());
            case 7:
                return ComparisonsKt.compareValues(((n_2) first).a.d(), ((n_2) second).a.d());
            case 8:
                // descending
                return ComparisonsKt.compareValues(((o7.k) second).c, ((o7.k) first).c);
            case 9:
                // Only the bare file names are compared, not paths, and letter case is kept.
                return ComparisonsKt.compareValues(((File) first).getName(), ((File) second).getName());
            case 10:
                {
                    // descending
                    Long secondValue = g1.b((File) second);
                    // The second file's value is read first, and the arguments are swapped for the
                    // comparison.
                    return ComparisonsKt.compareValues(secondValue, g1.b((File) first));
                }
            case 11:
                {
                    Locale locale = Locale.ROOT;
                    String firstName = ((sa.a_2) first).b.toLowerCase(locale);
                    String secondName = ((sa.a_2) second).b.toLowerCase(locale);
                    return ComparisonsKt.compareValues(firstName, secondName);
                }
            case 12:
                return ComparisonsKt.compareValues(((r8.e_2) first).f, ((r8.e_2) second).f);
            case 13:
                {
                    Locale locale = Locale.ROOT;
                    String firstName = ((n8_2) first).b.toLowerCase(locale);
                    String secondName = ((n8_2) second).b.toLowerCase(locale);
                    return ComparisonsKt.compareValues(firstName, secondName);
                }
            case 14:
                {
                    Locale locale = Locale.ROOT;
                    String firstName = ((e9_2) first).b.toLowerCase(locale);
                    String secondName = ((e9_2) second).b.toLowerCase(locale);
                    return ComparisonsKt.compareValues(firstName, secondName);
                }
            case 15:
                return ComparisonsKt.compareValues(((h1) first).d(), ((h1) second).d());
            case 16:
                return ComparisonsKt.compareValues(((h1) first).d(), ((h1) second).d());
            case 17:
                return ComparisonsKt.compareValues(((h1) first).d(), ((h1) second).d());
            case 18:
                {
                    List order = JarnInputComposeKt.hintKeys;
                    // indexOf gives -1 for a value missing from hintKeys, so all such items share
                    // one key.
                    return ComparisonsKt.compareValues(order.indexOf(((HintItem) first).key), order.indexOf(((HintItem) second).key));
                }
            case 19:
                {
                    // e() may return null, so each side is lowercased only when present and null
                    // is passed through.
                    String firstName = ((DocumentFile) first).getName();
                    String secondLower = null;
                    String firstLower;
                    if (firstName != null) {
                        firstLower = firstName.toLowerCase(Locale.ROOT);
                    } else {
                        firstLower = null;
                    }
                    String secondName = ((DocumentFile) second).getName();
                    if (secondName != null) {
                        secondLower = secondName.toLowerCase(Locale.ROOT);
                    }
                    return ComparisonsKt.compareValues(firstLower, secondLower);
                }
            case 20:
                return ComparisonsKt.compareValues(((s_2) first).b, ((s_2) second).b);
            case 21:
                return ComparisonsKt.compareValues(((c9.a_2) first).a, ((c9.a_2) second).a);
            case 22:
                return ComparisonsKt.compareValues(((c9.g_2) first).b, ((c9.g_2) second).b);
            // Every other type value, negatives included, ends up here.
            default:
                // descending
                return ComparisonsKt.compareValues(c8.k.c(k7.h1.i0(((t0_2) second).b)), c8.k.c(k7.h1.i0(((t0_2) first).b)));
        }
    }
}
