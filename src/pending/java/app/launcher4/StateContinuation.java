/*
 * Resume record for ErrorKind.handle: invokeSuspend stores the resumed value and sets the sign bit
 * of state, leaving label and key untouched, before calling handle again with null and this
 * object.
 */
package app.launcher4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspended state of ErrorKind.handle.
public final class StateContinuation extends ContinuationImpl {
    public int label;
    public String key;
    public Object result;
    public final ErrorKind owner;
    public int state;

    public StateContinuation(ErrorKind owner, ContinuationImpl continuation) { 
        super(continuation); 
        this.owner = owner; 
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
