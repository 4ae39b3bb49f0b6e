/*
 * Resumes JarnComposeUtilKt.onFileSelected: invokeSuspend keeps the resumed value in result, sets
 * label's sign bit, and re-enters onFileSelected with null arguments and this object, which also
 * has fields for a store, an entry, a settings source and a ready flag.
 */
package app.filecache;

import kotlin.coroutines.Continuation;
import app.coroutine.ContextContinuation;
import app.settings3.SettingsStore;
import calvivio.ui.util.JarnComposeUtilKt;

public final class SaveThemeContinuation extends ContextContinuation {
    public ThemeStore store;
    public JarnThemeEntry theme;
    public SettingsStore source;
    public boolean ready;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return JarnComposeUtilKt.onFileSelected(null, null, null, this);
    }

    public SaveThemeContinuation(Continuation completion) {
        super(completion);
    }
}
