/*
 * Reads typed values out of a theme element's string attribute map: booleans, two-number sizes,
 * and whether a property varies across the element's variants. Each reader returns null or false
 * rather than throwing when the attribute is absent or doesn't parse, so callers fall back to
 * their own defaults.
 */
package app.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ThemeElement {

    public Map attributes;
    /**
     * Each variant is a Pair whose second member is that variant's own attribute map, which is how
     * hasDistinctValues reads it.
     */
    public ArrayList variants;
    public boolean enabled;
    public EsdeElementKey type;

    /** Parses a boolean-ish attribute. Case-insensitive "true"/"false" only; anything else is null. */
    public final Boolean getBoolean(String key) {
        String raw = (String) attributes.get(key);
        if (raw != null) {
            // Surrounding whitespace and case are ignored, so " TRUE " reads as true, while "yes"
            // or "1" read as null.
            String value = StringsKt.trim(raw).toString().toLowerCase(Locale.ROOT);
            switch (value) {
                case "true":
                    return true;
                case "false":
                    return false;
                default:
                    return null;
            }
        }
        return null;
    }

    /** Parses a size attribute as (width, height), null when absent or unreadable. */
    public final Pair parseSizePair(String key) {
        Map attributes = this.attributes;
        String raw = (String) attributes.get(key);
        if (raw != null) {
            CharSequence value = StringsKt.trim(raw).toString();
            if (value != null) {
                // The value is split on runs of whitespace, so "1.0  0.5" gives ["1.0", "0.5"]. An
                // empty trimmed value gives [""], which then fails the two-part check.
                Pattern pattern = Pattern.compile("\\s+");
                Matcher matcher = pattern.matcher(value);
                List parts;
                if (!matcher.find()) {
                    parts = CollectionsKt.listOf(value.toString());
                } else {
                    ArrayList pieces = new ArrayList(10);
                    int start = 0;
                    do {
                        pieces.add(value.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    pieces.add(value.subSequence(start, value.length()).toString());
                    parts = pieces;
                }
                // Exactly two parts are needed and both must parse as floats; "1 2 3" and "1 x"
                // both give null.
                if (parts.size() == 2) {
                    Float width = StringsKt.toFloatOrNull((String) parts.get(0));
                    if (width != null) {
                        Float height = StringsKt.toFloatOrNull((String) parts.get(1));
                        if (height != null) {
                            return new Pair(width, height);
                        }
                    }
                }
            }
        }
        return null;
    }

    /** Whether a prop takes more than one value across the element's variants. */
    public final boolean hasDistinctValues(String key) {
        ArrayList variants = this.variants;
        ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(variants, 10));
        Iterator iterator = variants.iterator();
        while (iterator.hasNext()) {
            Object variant = iterator.next();
            // A variant lacking the key contributes null, which counts as a value of its own. One
            // variant with "a" and one without the key therefore makes this true.
            mapped.add((String) ((Map) ((Pair) variant).getSecond()).get(key));
        }
        // Duplicates collapse in the set, so an element with no variants or only one always gives
        // false.
        return CollectionsKt.toList(CollectionsKt.toMutableSet(mapped)).size() > 1;
    }
}
