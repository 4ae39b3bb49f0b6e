/*
 * Builds page keys of the form tabType_page and turns a map from such keys to folder lists into
 * PageTarget entries. parsePages makes a ClearIfReadable target for an empty folder list and a
 * PageReplacement otherwise. Unless the map holds an explicitPages key, it also prepends
 * ClearIfReadable targets for every pairing of the three sections with pages 0 to 5 that no parsed
 * key covers.
 */
package config;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PageUtilsKt {
    public static final List sections;
    
    static {
        sections = CollectionsKt.listOf(new String[] { "apps", "widgets", "canvas" });
    }

    /**
     * pageKey(2, "apps") gives "apps_2", the form parsePages splits apart again.
     */
    public static final String pageKey(int page, String tabType) {
        tabType.getClass();
        return tabType + "_" + page;
    }

    public static final ArrayList parsePages(Map map) {
        map.getClass();
        ArrayList targets = new ArrayList();
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            String key = (String) entry.getKey();
            List folders = (List) entry.getValue();
            PageTarget target = null;
            // Splitting at the last underscore lets tab types hold underscores: "my_tab_3" yields
            // tabType "my_tab" and page 3. A key with no underscore, or a non-numeric tail such as
            // "apps_x", yields no target.
            int separator = StringsKt.lastIndexOf$default(key, '_', 0, false, 6, null);
            if (separator != -1) {
                String tabType = key.substring(0, separator);
                Integer parsedPage = StringsKt.toIntOrNull(key.substring(separator + 1), 10);
                if (parsedPage != null) {
                    int page = parsedPage.intValue();
                    if (folders.isEmpty()) {
                        target = new ClearIfReadable(page, tabType);
                    }
                    else {
                        PageReplacement replacement = new PageReplacement();
                        replacement.page = page;
                        replacement.tabType = tabType;
                        replacement.folders = folders;
                        // Keeps the field stores ordered before the replacement is added to the
                        // list.
                        VarHandle.storeStoreFence();
                        target = replacement;
                    }
                }
            }

            if (target != null) {
                targets.add(target);
            }
        }
        // explicitPages has no underscore and never becomes a target; its presence only turns off
        // the default filling below.
        if (map.containsKey("explicitPages")) {
            return targets;
        }
        List existingKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(targets, 10));
        Iterator targetIterator = targets.iterator();
        while (targetIterator.hasNext()) {
            PageTarget existing = (PageTarget) targetIterator.next();
            existingKeys.add(new Pair(existing.getTabType(), existing.getPage()));
        }
        Set existingKeySet = CollectionsKt.toSet(existingKeys);
        List missing = new ArrayList();
        // Every section gets a default entry for pages 0..5 unless one was parsed above.
        for (int page = 0; page < 6; ++page) {
            Iterator sectionIterator = PageUtilsKt.sections.iterator();
            while (sectionIterator.hasNext()) {
                String section = (String) sectionIterator.next();
                if (!existingKeySet.contains(new Pair(section, Integer.valueOf(page)))) {
                    missing.add(new ClearIfReadable(page, section));
                }
            }
        }
        // Example: {"apps_0": ["a"]} yields 17 defaults for the other section-page pairs, then the
        // one replacement, 18 entries in all.
        return (ArrayList) CollectionsKt.plus(missing, targets);
    }
}
