/*
 * Sends a fixed value chosen by kind to selector and then runs next, so one class can build many
 * button callbacks. Kinds 0 to 3 pass display targets and 5 to 7 pass home tabs. Default passes
 * the RSS tab for 8 or any other value.
 */
package app.ui.compose;

import app.launcher.ActionEvent;
import app.jingle.model.HomeTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final public class TabSelectionAction implements Function0 {
    public final int kind;
    /**
     * Declared untyped because it receives ActionEvent values, HomeTab values and null for kind 4.
     */
    public Function1 selector;
    public Function0 next;

    public TabSelectionAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                selector.invoke(ActionEvent.PRIMARY_DISPLAY);
                next.invoke();
                return Unit.INSTANCE;
            case 1:
                selector.invoke(ActionEvent.CURRENT_DISPLAY);
                next.invoke();
                return Unit.INSTANCE;
            case 2:
                selector.invoke(ActionEvent.PRIMARY_DISPLAY);
                next.invoke();
                return Unit.INSTANCE;
            case 3:
                selector.invoke(ActionEvent.CURRENT_DISPLAY);
                next.invoke();
                return Unit.INSTANCE;
            // The only case that runs next before selector. It passes null as the selection.
            case 4:
                next.invoke();
                selector.invoke(null);
                return Unit.INSTANCE;
            case 5:
                selector.invoke(HomeTab.APPS_TAB);
                next.invoke();
                return Unit.INSTANCE;
            case 6:
                selector.invoke(HomeTab.APPS_AND_WIDGETS_TAB);
                next.invoke();
                return Unit.INSTANCE;
            case 7:
                selector.invoke(HomeTab.APP_DRAWER_TAB);
                next.invoke();
                return Unit.INSTANCE;
            default:
                selector.invoke(HomeTab.RSS_TAB);
                next.invoke();
                return Unit.INSTANCE;
        }
    }
}
