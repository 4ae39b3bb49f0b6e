/*
 * Callback that unboxes its Integer argument and passes it to target.update; target must be set
 * first, and a null argument throws.
 */
package app.ui.screens;

import app.home.WidgetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntValueInvoker implements Function1 {
    public WidgetViewModel target;
    public final int kind;

    public IntValueInvoker(int kind) {
        this.kind = kind;
    }

    @Override
	public Object invoke(Object obj) {
        target.update(((Integer) obj).intValue());
        return Unit.INSTANCE;
    }
}
