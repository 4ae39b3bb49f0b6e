/*
 * Zero-argument action that hands the stored list to callback in one of three shapes chosen by
 * caseIndex. The list is passed unchanged, or as the set of package names of its CanvasApp
 * entries, or as the game of one randomly picked recently played entry. The items and callback
 * fields must be set before invoke.
 */
package app.ui.search;

import java.util.ArrayList;
import java.util.List;

import app.canvas.CanvasApp;
import app.launcher4.RecentlyPlayedEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Hands a list to a callback: as is, as package names, or as one random entry's game.
 */
public final class ResultListCallback implements Function0 {
    public final int caseIndex;
    public List items;
    public Function1 callback;

    public ResultListCallback(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0: {
                Function1 callback = this.callback;
                List items = this.items;
                callback.invoke(items);
                break;
            }
            case 1: {
                Function1 callback = this.callback;
                Iterable apps = this.items;
                // Sized from the list's own size, since a List is a collection. Duplicate package
                // names collapse when the result becomes a set, so three apps sharing one package
                // yield a one-element set.
                ArrayList packageNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(apps, 10));
                for (Object item : apps) {
                    CanvasApp app = (CanvasApp) item;
                    packageNames.add(app.packageName);
                }

                callback.invoke(CollectionsKt.toSet(packageNames));
                break;
            }
            default: {
                List items = this.items;
                Function1 callback = this.callback;
                // randomOrNull returns null for an empty list, and then callback is not called at
                // all.
                RecentlyPlayedEntry entry = (RecentlyPlayedEntry) CollectionsKt.randomOrNull(items, Random.Default);
                if (entry != null) {
                    callback.invoke(entry.getRom());
                }
            }
        }

        return Unit.INSTANCE;
    }
}
