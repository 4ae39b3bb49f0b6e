/*
 * Function3 that applies a page list, a hidden-app list and an index in one step. It updates
 * hidden apps through HiddenAppsPrefs, saves pages through PagePersistence, then sets the index on
 * ListState, and returns Unit. The kind number picks a branch, yet each branch does the same work.
 */
package app.ui.action;

import app.launcher.HiddenAppsPrefs;
import app.launcher.ListState;
import app.launcher.PagePersistence;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ListActionLambda implements Function3 {
    public final int kind;
    public final HiddenAppsPrefs first;
    public final PagePersistence second;
    public final ListState third;

    public ListActionLambda(HiddenAppsPrefs first, PagePersistence second, ListState third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        List pages = (List)p1;
        List hiddenApps = (List)p2;
        // All three casts and the index unboxing run before the switch, so a wrong type or a null
        // index fails with nothing updated.
        int index = (Integer)p3;
        switch (kind) {
            case 0:
                // Both lists are null-checked before any call, so a null list also leaves all
                // three targets untouched.
                pages.getClass();
                hiddenApps.getClass();
                // The order is hidden apps, then pages, then index; if savePages throws, hidden
                // apps are already updated but the index is not.
                this.first.updateHiddenApps(hiddenApps);
                this.second.savePages(pages);
                this.third.setIndex(index);
                break;
            case 1:
                pages.getClass();
                hiddenApps.getClass();
                this.first.updateHiddenApps(hiddenApps);
                this.second.savePages(pages);
                this.third.setIndex(index);
                break;
            case 2:
                pages.getClass();
                hiddenApps.getClass();
                this.first.updateHiddenApps(hiddenApps);
                this.second.savePages(pages);
                this.third.setIndex(index);
                break;
            default:
                pages.getClass();
                hiddenApps.getClass();
                this.first.updateHiddenApps(hiddenApps);
                this.second.savePages(pages);
                this.third.setIndex(index);
                break;
        }

        return Unit.INSTANCE;
    }
}
