/*
 * Continuation for the static ConfigStore.readLayoutState, whose invokeSuspend stores the result,
 * sets the sign bit of label and calls readLayoutState with the store and this object, while the
 * source and list fields are not written here.
 */
package config;

import app.launcher4.PageManagers;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadListContinuation extends ContinuationImpl {
    public PageManagers source;
    public List list;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public ReadListContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConfigStore.readLayoutState(this.repository, this);
    }
}
