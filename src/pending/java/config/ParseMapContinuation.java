/*
 * Continuation for ConfigStore.buildExportSnapshot, whose invokeSuspend stores the result, sets
 * the sign bit of label and passes the store and this object to the static buildExportSnapshot,
 * while source, resultMap and pending are not written in this class.
 */
package config;

import app.launcher4.AppManagers;
import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseMapContinuation extends ContinuationImpl {
    public AppManagers source;
    public LinkedHashMap resultMap;
    public LinkedHashMap pending;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public ParseMapContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConfigStore.buildExportSnapshot(this.repository, this);
    }
}
