/*
 * Continuation for ConfigStore.importConfigJson, whose invokeSuspend stores the result, sets the
 * sign bit of label and calls importConfigJson(null, this), while the owner and index fields are
 * not written in this class.
 */
package config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class InitContinuation extends ContinuationImpl {
    public ConfigStore owner;
    public int index;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public InitContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object resultObject = this.repository.importConfigJson(null, this);
        // COROUTINE_SUSPENDED from importConfigJson is passed up unchanged. Any other result goes
        // through Result.box_impl before it is returned.
        if (resultObject == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resultObject;
        }
        return Result.box_impl(resultObject);
    }
}
