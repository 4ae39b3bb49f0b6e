/*
 * Zero-argument callback that reports a stored position: invoking it passes $index, boxed as an
 * Integer, to the callback of the ActionClosure in $owner and returns Unit.
 */
package app.editor;
import app.ui.settings.ActionClosure;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionInvoker implements Function0 {
    /**
     * $owner must be set before invoke is called, because both branches dereference it without a
     * null check.
     */
    public ActionClosure $owner;
    public int $index;
    public final int classId;

    public ActionInvoker(int classId) {
        this.classId = classId;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$owner.callback.invoke(Integer.valueOf(this.$index));
                return Unit.INSTANCE;
            default:
                this.$owner.callback.invoke(Integer.valueOf(this.$index));
                return Unit.INSTANCE;
        }
    }
}
