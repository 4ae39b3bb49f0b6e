/*
 * Sorts lists of several item kinds by a key that type selects. Systems, apps, plain strings,
 * system tiles and document files sort by lowercase name. Files sort by their exact name, themes
 * by saved time newest first, and hints by their position in hintKeys. Each case casts both
 * arguments to its own item type, so a list must hold only the kind its type expects.
 */
package app.work;


import app.systems.SystemDef;
import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;


import ui.frontend.SystemTile;


import app.filecache.ThemeStore;



import app.editor.HintItem;
import app.input.JarnInputComposeKt;
import app.launcher.model2.AppInfo;

import kotlin.comparisons.ComparisonsKt;
import androidx.documentfile.provider.DocumentFile;

/**
 * Comparator shared by several lists; {@link #type} selects the item kind and sort key.
 */
public final class KeyComparator implements Comparator {
    /**
     * Picks the branch in compare; a type without a branch throws IllegalArgumentException.
     */
    public final int type;

    public KeyComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 2:
                {
                    // Locale.ROOT keeps lowercasing independent of the device language, so sort
                    // order does not change with a Turkish or similar locale.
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
            case 9:
                // This case is case-sensitive: "Zeta" sorts before "alpha" because uppercase
                // letters have lower code points.
                return ComparisonsKt.compareValues(((File) first).getName(), ((File) second).getName());
            case 10:
                {
                    // descending
                    Long secondValue = ThemeStore.readSavedAt((File) second);
                    return ComparisonsKt.compareValues(secondValue, ThemeStore.readSavedAt((File) first));
                }
            case 18:
                {
                    // For example, a key at index 0 precedes one at index 2. Keys missing from
                    // hintKeys get -1 and so sort before every listed key.
                    List order = JarnInputComposeKt.hintKeys;
                    // indexOf gives -1 for a value missing from hintKeys, so all such items share
                    // one key.
                    return ComparisonsKt.compareValues(order.indexOf(((HintItem) first).key), order.indexOf(((HintItem) second).key));
                }
            case 19:
                {
                    String firstName = ((DocumentFile) first).getName();
                    // A null name stays null instead of being lowercased, and compareValues places
                    // null names before any real name.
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
            default:
                throw new IllegalArgumentException("KeyComparator has no type " + this.type);
        }
    }
}
