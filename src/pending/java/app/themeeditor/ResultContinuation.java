package app.themeeditor;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public ThemeEditorState editorState;
    public Object result;
    public int state;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state to mark a resume, then re-enters history_loadList with this
        // continuation.
        this.state |= 0x80000000;
        return ThemeEditorSavingKt.history_loadList(null, this);
    }
}
