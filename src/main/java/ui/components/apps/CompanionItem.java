/*
 * Adds or removes the package names of a list of apps in the hidden-app set that a HiddenAppsStore
 * keeps for one index, unless a finish callback is set, in which case only that callback runs. The
 * caller fills the public fields before invoking. kind 0 adds the names and any other value
 * removes them.
 */
package ui.components.apps;

import kotlin.collections.CollectionsKt;
import app.launcher.model2.AppInfo;
import app.launcher4.HiddenAppsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public final class CompanionItem implements Function0 {
    public Function0 onFinished;
    public HiddenAppsStore controller;
    public int index;
    public List items;
    public final int kind;

    public CompanionItem(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // A non-null onFinished takes precedence: the store is neither read nor written,
                // so controller, index and items matter only when it is null.
                Function0 function0 = this.onFinished;
                HiddenAppsStore controller = this.controller;
                int index = this.index;
                Iterable items = this.items;
                if (function0 != null) {
                    function0.invoke();
                } else {
                    // The list is presized to the item count when items is a Collection and to 10
                    // otherwise; repeated names collapse in the set built next.
                    ArrayList packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (AppInfo app : (Iterable<AppInfo>) items) {
                        packageNames.add(app.getPackageName());
                    }
                    // Example: a hidden set {a, b} with items whose packages are a and c saves {a,
                    // b, c}.
                    controller.saveHiddenApps(index, CollectionsKt.union(controller.getHiddenApps(index), (Iterable) CollectionsKt.toSet(packageNames)));
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0 function02 = this.onFinished;
                HiddenAppsStore controller = this.controller;
                int index = this.index;
                Iterable items = this.items;
                if (function02 != null) {
                    function02.invoke();
                } else {
                    ArrayList packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (AppInfo app : (Iterable<AppInfo>) items) {
                        packageNames.add(app.getPackageName());
                    }
                    // The same names are subtracted instead: {a, b} minus {a, c} saves {b}, and
                    // names not already hidden are ignored.
                    controller.saveHiddenApps(index, CollectionsKt.subtract(controller.getHiddenApps(index), (Iterable) CollectionsKt.toSet(packageNames)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
