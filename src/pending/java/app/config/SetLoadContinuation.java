/*
 * Holds the suspended state of SettingsSyncer.loadPages: the label, the last result, a set, two
 * counters, a map and a PageManagers value kept across suspension points.
 */
package app.config;

import java.util.Map;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.launcher.PageManagers;

public final class SetLoadContinuation extends ContinuationImpl {

    public Object result;

    public int label;
    public final SettingsSyncer owner;

    public Set set;

    public int index;
    public int count;

    public Map map;

    public PageManagers source;

    public SetLoadContinuation(SettingsSyncer settingssyncer, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = settingssyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit of label flags a resumption, after which loadPages is entered again
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPages(null, 0, this);
    }
}
