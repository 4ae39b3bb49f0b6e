/*
 * Handles a click on one app row. When onClick is set it gets the row's package name. Otherwise
 * the package is unhidden if it is in selected and hidden if it is not, with index passed along in
 * both calls.
 */
package ui.components.apps;

import java.util.Set;

import app.launcher4.HiddenAppsStore;
import app.launcher.model2.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectItemAction implements Function0 {
    public HiddenAppsStore actions;
    public int index;
    public Function1 onClick;
    /**
     * Read only when onClick is null; whether it contains the package decides between unhide and
     * hide.
     */
    public Set selected;
    public AppInfo item;

    @Override
    public final Object invoke() {
        int index = this.index;
        // The package name is read before the null check, so item must be set on both paths.
        String packageName = item.getPackageName();
        Function1 onClick = this.onClick;
        if (onClick != null) {
            onClick.invoke(packageName);
        } else {
            boolean contains = selected.contains(packageName);
            HiddenAppsStore actions = this.actions;
            if (contains) {
                actions.unhideApp(index, packageName);
            } else {
                actions.hideApp(index, packageName);
            }
        }
        return Unit.INSTANCE;
    }
}
