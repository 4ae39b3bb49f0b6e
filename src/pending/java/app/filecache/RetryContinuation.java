/*
 * Resumes FileLoader.loadItems: invokeSuspend stores the resumed value in input, sets the sign bit
 * of label to mark a resume, and calls loadItems again with this object.
 */
package app.filecache;

import app.coroutine.ContextContinuation;

public final class RetryContinuation extends ContextContinuation {
    public FileLoader next;
    public Object input;
    public int label;
    public final FileLoader owner;

    public RetryContinuation(FileLoader owner, ContextContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.label |= -2147483648;
        return this.owner.loadItems(this);
    }
}
