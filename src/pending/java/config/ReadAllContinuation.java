package config;

import app.launcher4.PageManagers;
import java.util.Iterator;

public final class ReadAllContinuation extends bc.c_2 {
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

    public ReadAllContinuation(ConfigStore configStore, bc.c_2 continuation) {
        super(continuation);
        this.repository = configStore;
    }

    /**
     * Keeps the resumed value in result, sets bit 31 of label while leaving its lower bits as they
     * are, then re-enters readAllLayoutData with null and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConfigStore.readAllLayoutData(this.repository, null, this);
    }
}
