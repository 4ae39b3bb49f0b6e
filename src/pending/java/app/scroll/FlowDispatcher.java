/*
 * A flow collector that ignores each emitted value and instead re-applies a window background to
 * target, resolved from its two view models. Both kind branches run the same code. The public
 * fields have no constructor setup, so they must be assigned before collection starts.
 */
package app.scroll;

import app.providers.AppViewModel;

import c.MutableState2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import y3.JarnUtils;

public final class FlowDispatcher implements FlowCollector {
    public MutableState2 target;
    public AppViewModel left;
    public AppViewModel right;
    public final int kind;

    public FlowDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                JarnUtils.setWindowBackground(this.target, JarnUtils.resolveTheme(this.left, this.right));
                return Unit.INSTANCE;
            default:
                JarnUtils.setWindowBackground(this.target, JarnUtils.resolveTheme(this.left, this.right));
                return Unit.INSTANCE;
        }
    }
}
