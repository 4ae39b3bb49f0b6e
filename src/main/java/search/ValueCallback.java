/*
 * Adapts a one-argument callback into a no-argument function bound to one DockApp: invoke hands
 * the app's packageName to callback and returns Unit. Every id branch makes that same call, so
 * callback and holder must both be set before the first invoke.
 */
package search;

import dock.DockApp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ValueCallback implements Function0 {
    public final int id;
    public Function1 callback;
    public DockApp holder;

    public ValueCallback(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.callback.invoke(this.holder.packageName);
                break;
            case 1:
                this.callback.invoke(this.holder.packageName);
                break;
            case 2:
                this.callback.invoke(this.holder.packageName);
                break;
            default:
                this.callback.invoke(this.holder.packageName);
                break;
        }
        return Unit.INSTANCE;
    }
}
