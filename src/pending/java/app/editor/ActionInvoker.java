package app.editor;

import kotlin.Unit;

public final class ActionInvoker implements jc.a_2 {
    public ActionClosure $owner;
    public int $index;
    public final int classId;

    public ActionInvoker(int classId) {
        this.classId = classId;
    }

    @Override // jc.a_2
    public final Object invoke() {
        // Both branches pass index to the owner's callback as an Integer, so classId does not
        // change the result.
        switch (this.classId) {
            case 0:
                ((jc.c_2) this.$owner.callback).invoke(Integer.valueOf(this.$index));
                return Unit.INSTANCE;
            default:
                ((jc.c_2) this.$owner.callback).invoke(Integer.valueOf(this.$index));
                return Unit.INSTANCE;
        }
    }
}
