/*
 * Continuation for ConfigStore.exportConfigJson, whose invokeSuspend stores the resumed result,
 * ORs Integer.MIN_VALUE into label (for example, 2 becomes -2147483646) and returns whatever
 * exportConfigJson(null, this) returns, while stream and owner are not written in this class.
 */
package config;

import java.io.OutputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
    public OutputStream stream;
    public BrirevanConfig owner;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public WriteContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.exportConfigJson(null, this);
    }
}
