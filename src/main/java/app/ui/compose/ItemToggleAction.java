/*
 * Handles a tap on one app row. It passes the app's package name to onSelect when a callback is
 * set; otherwise it toggles that package in the hidden set stored for the current position.
 */
package app.ui.compose;

import app.launcher.HiddenAppsPrefs;

import app.model2.AppInfo;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;

public final class ItemToggleAction implements Function0 {
    public Function1 onSelect;

    public Set selectedKeys;


    public AppInfo item;


    public HiddenAppsPrefs selectionState;


    public int position;

    public ItemToggleAction() {
    }


    @Override
    public final Object invoke() {
        int i = this.position;
        String v = this.item.getPackageName();
        Function1 f = this.onSelect;
        if (f != null) {
            f.invoke(v);

        } else {
            // selectedKeys decides which way the toggle goes, and the stored set is rewritten
            // without the package through SetsKt.minus.
            if (this.selectedKeys.contains(v)) {
                this.selectionState.setHiddenApps(i, SetsKt.minus(this.selectionState.getHiddenApps(i), v));
            } else {
                this.selectionState.hideApp(i, v);

            }

        }

        return Unit.INSTANCE;
    }
}
