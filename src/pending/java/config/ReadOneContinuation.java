/*
 * Continuation for the static ConfigStore.readAllPreferenceData, whose invokeSuspend stores the
 * result, sets the sign bit of label and calls readAllPreferenceData(store, null, this), while the
 * owner and source fields are not written here.
 */
package config;

import app.launcher4.PrefStores;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadOneContinuation extends ContinuationImpl {
    public UiConfig owner;
    public PrefStores source;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public ReadOneContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConfigStore.readAllPreferenceData(this.repository, null, this);
    }
}
