package app.filecache;

import app.coroutine.ContextContinuation;

public final class StepContinuation extends ContextContinuation {
    public FileLoader next;
    public Object input;
    public int label;
    public final FileLoader owner;

    public StepContinuation(FileLoader owner, ContextContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // The sign bit marks a resume. loadFileAndPublish takes its state from this continuation, hence the
        // null arguments.
        this.label |= -2147483648;
        return this.owner.loadFileAndPublish(null, null, null, this);
    }
}
