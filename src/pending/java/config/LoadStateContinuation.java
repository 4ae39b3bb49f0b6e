/*
 * Continuation for ConfigStore.readFullState, whose invokeSuspend stores the result, sets the sign
 * bit of label and passes the store and this object to the static readFullState, while the source,
 * owner, map, set and current fields are not written in this class.
 */
package config;

import app.launcher4.PrefStores;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public PrefStores source;
    public GridSettingsConfig owner;
    public LinkedHashMap map;
    public LinkedHashSet set;
    public PowerSettingsConfig current;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public LoadStateContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConfigStore.readFullState(this.repository, this);
    }
}
