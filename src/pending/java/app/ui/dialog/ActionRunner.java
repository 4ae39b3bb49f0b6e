/*
 * Pairs a caller-supplied action with one fixed follow-up chosen by kind. Kind 0 runs the action
 * and then launches the front end on display 0. Kind 1 runs the action and then resets the store
 * for the given context. Any other kind launches on display 0 first and runs the action
 * afterwards.
 */
package app.ui.dialog;

import android.content.Context;

import app.seldeto.SeldeToStore;
import brirevan.helpers.HomeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public Function0 action;
    /**
     * Needed by every kind, so it must be set before invoke.
     */
    public Context context;
    public final int kind;

    public ActionRunner(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.action;
                Context context2 = this.context;
                function0.invoke();
                HomeUtils.launchFrontEndOnDisplay(context2, 0);
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = this.action;
                Context context3 = this.context;
                function02.invoke();
                SeldeToStore.getStore(context3).reset();
                return Unit.INSTANCE;
            default:
                Context context4 = this.context;
                Function0 function03 = this.action;
                HomeUtils.launchFrontEndOnDisplay(context4, 0);
                function03.invoke();
                return Unit.INSTANCE;
        }
    }
}
