/*
 * Carries the suspended state of SettingsSyncer.loadPageVisibility: the state label, the last
 * result, and the iterator, list, two counters, map, key and AppManagers values kept across
 * suspension points.
 */
package app.config;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.launcher.AppManagers;

public final class LoadPagesContinuation extends ContinuationImpl {

    public Object result;

    public int label;
    public final SettingsSyncer owner;

    public Iterator iterator;

    public List list;

    public int index;
    public int count;

    public Map map;

    public String key;

    public AppManagers source;

    public LoadPagesContinuation(SettingsSyncer settingssyncer, ContinuationImpl continuationimpl) {
        super(continuationimpl);
        this.owner = settingssyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as being resumed before it is handed
        // back to loadPageVisibility.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPageVisibility(null, 0, this);
    }
}
