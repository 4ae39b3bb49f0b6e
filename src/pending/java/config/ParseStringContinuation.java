/*
 * Continuation for ConfigStore.collectIconLayouts, whose invokeSuspend stores the result, sets the
 * sign bit of label and calls collectIconLayouts(null, this), while the map, iterator and counter
 * fields are not written here.
 */
package config;

import app.launcher4.AppManagers;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseStringContinuation extends ContinuationImpl {
    public Map map;
    public String key;
    public Iterator iterator;
    public int index;
    public int count;
    public int size;
    public int position;
    public AppManagers source;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public ParseStringContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits, so a label of 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectIconLayouts(null, this);
    }
}
