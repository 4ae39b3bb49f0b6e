/*
 * Saves the suspended state of SettingsSyncer.readJson between resumptions: the label, the last
 * result, an index and a SettingsSyncer value.
 */
package app.config;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadConfigContinuation extends ContinuationImpl {

    public Object result;

    public int label;
    public final SettingsSyncer owner;

    public int index;

    public SettingsSyncer source;

    public LoadConfigContinuation(SettingsSyncer settingssyncer, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = settingssyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.readJson(null, this);
        // When readJson returns the suspension marker, it is passed back unchanged. Any other
        // value goes through Result.a before it is returned.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Result.a(value);
    }
}
