/*
 * Holds a select callback (arg1) and a completion callback (ACTION_INIT), and when invoked reports
 * a choice picked by caseId. Cases 0 and 1 report Boolean.TRUE, cases 3 to 6 and any other caseId
 * report a HomeTab, and case 2 reports null. Both callbacks must be set before invoke.
 */
package ui.components.apps;

import app.jingle.model.HomeTab;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TabSelectAction implements Function0 {
    public final int caseId;
    public Function0 ACTION_INIT;
    public Function1 arg1;

    public TabSelectAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        Function0 onDone;
        Function1 onSelect;
        // Every case except 2 calls arg1 before ACTION_INIT; for example caseId 4 sends
        // HomeTab.APPS_TAB and then completes.
        switch (caseId) {
            case 0:
                onSelect = arg1;
                onDone = ACTION_INIT;
                onSelect.invoke(Boolean.TRUE);
                onDone.invoke();
                break;
            case 1:
                onSelect = arg1;
                onDone = ACTION_INIT;
                onSelect.invoke(Boolean.TRUE);
                onDone.invoke();
                break;
            case 2:
                return this.dismissAndClear();
            case 3:
                onSelect = arg1;
                onDone = ACTION_INIT;
                onSelect.invoke(HomeTab.UNIFIED_CANVAS);
                onDone.invoke();
                break;
            case 4:
                onSelect = arg1;
                onDone = ACTION_INIT;
                onSelect.invoke(HomeTab.APPS_TAB);
                onDone.invoke();
                break;
            case 5:
                onSelect = arg1;
                onDone = ACTION_INIT;
                onSelect.invoke(HomeTab.APPS_AND_WIDGETS_TAB);
                onDone.invoke();
                break;
            case 6:
                onSelect = arg1;
                onDone = ACTION_INIT;
                onSelect.invoke(HomeTab.APP_DRAWER_TAB);
                onDone.invoke();
                break;
            // Any caseId of 7 or more, or a negative one, lands here and selects RSS_TAB.
            default:
                onSelect = arg1;
                onDone = ACTION_INIT;
                onSelect.invoke(HomeTab.RSS_TAB);
                onDone.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Reverses the usual order: completion runs first, then the selection is cleared with null.
     */
    private Unit dismissAndClear() {
        Function0 onDismiss = ACTION_INIT;
        Function1 onSelect = arg1;
        onDismiss.invoke();
        onSelect.invoke(null);
        return Unit.INSTANCE;
    }
}
