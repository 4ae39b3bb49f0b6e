/*
 * Updates one of the hidden-app sets held by HiddenAppsPrefs, chosen by index, unless an onPressed
 * callback is set. The items' package names are collected into a set, added to or removed from the
 * stored set, and the result is written back.
 */
package app.ui.compose;

import java.util.ArrayList;
import java.util.List;
import app.launcher.HiddenAppsPrefs;
import app.model2.AppInfo;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

/** Merged lambdas: kind 0 adds the items' packages to the hidden set, the other kind removes them. */
public final class UpdateSelectionAction implements Function0 {
    public Function0 onPressed; public HiddenAppsPrefs selector; public int index; public List items; public final int kind;
    public UpdateSelectionAction(int k){ kind = k; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: { final Function0 onPressed = this.onPressed;
        final HiddenAppsPrefs selector = this.selector;
        final int index = this.index;
        final Iterable items = this.items;
        // A non-null onPressed takes priority, and the preferences are left untouched.
        if (onPressed != null) {
          onPressed.invoke();
        } else {
          ArrayList packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
          for (AppInfo app : (Iterable<AppInfo>) items) {
            packageNames.add(app.getPackageName());
          }
          // For example, hidden {a, b} and items with packages a and c give {a, b, c}; toSet first
          // drops any duplicate names.
          selector.setHiddenApps(index, SetsKt.plus(selector.getHiddenApps(index), (Iterable) CollectionsKt.toSet(packageNames)));
        }

        return Unit.INSTANCE; }
            default: { final Function0 onPressed = this.onPressed;
        final HiddenAppsPrefs selector = this.selector;
        final int index = this.index;
        final Iterable items = this.items;
        if (onPressed != null) {
          onPressed.invoke();
        } else {
          ArrayList packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
          for (AppInfo app : (Iterable<AppInfo>) items) {
            packageNames.add(app.getPackageName());
          }
          // For example, hidden {a, b} and items with packages a and c give {b}; an empty items
          // list writes the set back unchanged.
          selector.setHiddenApps(index, SetsKt.minus(selector.getHiddenApps(index), (Iterable) CollectionsKt.toSet(packageNames)));
        }

        return Unit.INSTANCE; }
        }
    }
}
