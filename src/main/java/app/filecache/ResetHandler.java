/*
 * Resumes ThemeLoader.loadThemes: invokeSuspend keeps the resumed value in result, sets label's
 * sign bit to mark a resume, and re-enters loadThemes with this object.
 */
package app.filecache;

import app.coroutine.ContextContinuation;

public final class ResetHandler extends ContextContinuation {
    public Object result;
    public int label;
    public final ThemeLoader owner;

    public ResetHandler(ThemeLoader owner, ContextContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        return this.owner.loadThemes(null, this);
    }
}
