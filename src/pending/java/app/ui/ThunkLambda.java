/*
 * Runs one of three toggle actions, chosen by the final kind field: flipping a page in an
 * AppearanceStores page set, flipping a page in an AppDrawerFabSettings page set, or flipping a
 * FilterItem's enabled state. item and limit carry the index to toggle and the count it lives in.
 * holder carries the object each branch casts and writes back to.
 */
package app.ui;

import android.content.SharedPreferences;

import app.launcher4.AppDrawerFabSettings;
import app.launcher4.AppearanceStores;
import app.launcher4.FilterItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Set;

public final class ThunkLambda implements Function0<Unit> {

    public final int kind;
    public int item;
    public int limit;
    public Object holder;

    public ThunkLambda(int kind) { this.kind = kind; }

    @Override public Unit invoke() {
        switch (kind) {
            case 0: {
                AppearanceStores s = (AppearanceStores) holder;
                Set<Integer> pages = CollectionsKt.toMutableSet((Iterable<Integer>) s.pagesFlow.getValue());
                // an empty selection means every page, so expand it before toggling
                if (pages.isEmpty()) {
                    // With limit 3, an empty set becomes {0, 1, 2}, and toggling item 1 then
                    // leaves {0, 2}.
                    int n = limit;
                    for (int x = 0; x < n; x++) {
                        pages.add(x);
                    }
                }
                if (pages.contains(item)) {
                    pages.remove(item);
                } else {
                    pages.add(item);
                }
                // If the toggle removed the last page, for example pages {1} and item 1, the store
                // is marked non-explicit before the empty set is saved. A later toggle then
                // expands that empty set again.
                if (pages.isEmpty()) {
                    s.setExplicit(false);
                }
                s.setPages(pages);
                break;
            }
            case 1: {
                int pageCount = limit;
                int dot = item;
                AppDrawerFabSettings f = (AppDrawerFabSettings) holder;
                MutableStateFlow explicitFlag = f.explicitFlag;
                boolean explicit = (Boolean) explicitFlag.getValue();
                if (!explicit) {
                    // switch to an explicit page list containing every page except the toggled one
                    explicitFlag.setValue(Boolean.TRUE);
                    SharedPreferences.Editor editor = f.prefs.edit();
                    editor.putBoolean("fab_explicit_pages", true);
                    editor.apply();
                    // With pageCount 4 and dot 2, this saves {0, 1, 3}. The flag is set in memory
                    // and in preferences before the save.
                    Set<Integer> allPages = CollectionsKt.toMutableSet(RangesKt.until(0, pageCount));
                    allPages.remove(dot);
                    f.savePages(allPages);
                    return Unit.INSTANCE;
                }
                // Already explicit: dot is toggled in the stored set, which is saved even when the
                // toggle empties it.
                Set<Integer> pages = CollectionsKt.toMutableSet((Iterable<Integer>) f.pages.getValue());
                if (pages.contains(dot)) {
                    pages.remove(dot);
                } else {
                    pages.add(dot);
                }
                f.savePages(pages);
                return Unit.INSTANCE;
            }
            default: {
                FilterItem cat = (FilterItem) holder;
                int state = item;
                int n = limit;
                // Any kind other than 0 or 1 lands here. item is the entry index, limit is passed
                // through, and the entry's current enabled state is inverted.
                cat.update(state, n, !cat.isEnabled(state));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
