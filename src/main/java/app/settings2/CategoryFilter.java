package app.settings2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.util2.CommonUtils;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

// Decides whether a category is a plain one.
//
// A category is rejected when its lower-cased name is one of the reserved names
// (platforms, launcher tabs, tool groups) or starts with one of the excluded
// prefixes (`auto-`, `custom-`, `collection`).
public abstract class CategoryFilter {

    public static final Set ignoredCategories;
    public static final List excludedPrefixes;

    public static final boolean isPlainCategory(String category) {
        // Locale.ROOT keeps lower-casing independent of the device language, so names match the
        // lower-case lists. A null category throws here.
        String lower = category.toLowerCase(Locale.ROOT);
        // Exact membership only: "Favorites" is rejected, while "favoritesx" passes this check.
        if (CategoryFilter.ignoredCategories.contains(lower)) {
            return false;
        }
        Iterator iterator = CategoryFilter.excludedPrefixes.iterator();
        while (iterator.hasNext()) {
            if (StringsKt.startsWith(lower, (String) iterator.next(), false)) {
                return false;
            }
        }
        return true;
    }

    static {
        // Entries are lower-case because they are compared against the lower-cased name.
        ignoredCategories = ArraysKt.toSet(new String[]{"android", "androidapps", "androidgames", "apps", "steam", "pc", "windows", "desktop", "ports", "kodi", "epic", "all", "favorites", "lastplayed", "recent", "collections", "imageviewer", "mediaplayer", "emulators", "tools", "utilities", "moonlight"});
        excludedPrefixes = CommonUtils.listOfArray(new String[]{"auto-", "custom-", "collection"});
    }
}
