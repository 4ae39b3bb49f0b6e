/*
 * Adapts a one-argument action into a no-argument Function0. invoke passes the stored argument to
 * action and returns Unit. Every kind makes the same call, and action must be set before invoke or
 * the call throws.
 */
package app.settings2;

import app.theme4.EsdeThemeStamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int kind;
    public Function1 action;
    public EsdeThemeStamp argument;

    public ActionRunner(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.argument);
                break;
            default:
                this.action.invoke(this.argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
