/*
 * Continuation for the static ConfigStore.readAllLayoutData, whose invokeSuspend stores the
 * result, sets the sign bit of label and calls readAllLayoutData(store, null, this), while its two
 * iterators and four counters are not written here.
 */
package config;

import app.launcher4.PageManagers;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadAllContinuation extends ContinuationImpl {
    public PageConfig owner;
    public PageManagers entry;
    public Iterator iterator;
    public PageEntryConfig source;
    public Iterator entryIterator;
    public int index;
    public int count;
    public int total;
    public int offset;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public ReadAllContinuation(ConfigStore configStore, ContinuationImpl continuation) {
        super(continuation);
        this.repository = configStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE keeps the low bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return ConfigStore.readAllLayoutData(this.repository, null, this);
    }
}
