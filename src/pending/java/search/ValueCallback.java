package search;

import dock.DockApp;
import kotlin.Unit;

/**
 * Passes holder's package name to callback for every id. Both fields must be set before invoke, or
 * a NullPointerException follows.
 */
public final class ValueCallback implements jc.a_2 {
    public final int id;
    public jc.c_2 callback;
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
