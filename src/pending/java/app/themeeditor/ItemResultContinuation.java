package app.themeeditor;

import app.filecache.ThemeStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemResultContinuation extends ContinuationImpl {
    public ThemeEditorState editorState;
    public ThemeStore item;
    public Object result;
    public int state;

    public ItemResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed result and sets the sign bit of state, then re-enters
        // history_saveAndReload with this continuation.
        this.state |= 0x80000000;
        return ThemeEditorSavingKt.history_saveAndReload(null, null, this);
    }
}
