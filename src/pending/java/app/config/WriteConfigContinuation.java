/*
 * Keeps the suspended state of SettingsSyncer.writeJson, including the OutputStream in use, so the
 * call can continue after a suspension.
 */
package app.config;

import java.io.OutputStream;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteConfigContinuation extends ContinuationImpl {

    public Object result;

    public int label;
    public final SettingsSyncer owner;

    public OutputStream stream;

    public WriteConfigContinuation(SettingsSyncer settingssyncer, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = settingssyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumption before writeJson is called again with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeJson(null, this);
    }
}
