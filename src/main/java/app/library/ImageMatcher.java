/*
 * Holds two lookup tables from artwork keys to image paths, one keyed by name and one by title,
 * and a search that tries a table in a fixed order.
 */
package app.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.launcher2.ArtKind;

public final class ImageMatcher {
    public LinkedHashMap<ArtKey, String> byName;
    public LinkedHashMap<ArtKey, String> byTitle;
    public int count;

    /**
     * Titles form the outer loop, so every normalized entry is tried against the first title
     * before the second; the first hit wins.
     */
    public static String findMatch(LinkedHashMap<ArtKey, String> map, List<String> titles, ArrayList<String> normalized, ArtKind kind) {
        for (String title : titles) {
            for (Object normObj : normalized) {
                // Only the title part is lowercased here.
                String result = map.get(new ArtKey(title.toLowerCase(Locale.ROOT), kind, (String) normObj));
                if (result != null) return result;
            }
        }
        return null;
    }
}
