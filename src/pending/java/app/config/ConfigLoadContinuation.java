/*
 * Holds the suspended state of SettingsSyncer.loadTabs between resumptions: the state label, the
 * last result, and the list and PageManagers values kept across suspension points.
 */
package app.config;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.launcher.PageManagers;

public final class ConfigLoadContinuation extends ContinuationImpl {

    public Object result;

    public int label;
    public final SettingsSyncer owner;

    public List list;

    public PageManagers source;

    public ConfigLoadContinuation(SettingsSyncer settingssyncer, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = settingssyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption before loadTabs is handed this same
        // object.
        this.label |= Integer.MIN_VALUE;
        return SettingsSyncer.loadTabs(this.owner, this);
    }
}
