/*
 * Continuation for ConfigStore.collectPageFlags, whose invokeSuspend stores the result, sets the
 * sign bit of label and returns what collectPageFlags(null, 0, this) returns, while source, map,
 * set, index and count are not written in this class.
 */
package config;

import app.launcher4.PageManagers;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public PageManagers source;
    public Map map;
    public Set set;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public ObserveContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectPageFlags(null, 0, this);
    }
}
