/*
 * Suspension state for addFromFolder, holding onDone and the resume result across a suspension.
 */
package app.systems2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;

public final class HiddenGamesContinuation extends ContinuationImpl {
    public Function0 onDone;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks a resume, so addFromFolder continues from its saved
        // label with this object instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return SystemPickerPagesKt.addFromFolder(null, null, null, null, this);
    }

    public HiddenGamesContinuation(Continuation $completion) {
        super($completion);
    }
}
