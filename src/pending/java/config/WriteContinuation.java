package config;

import java.io.OutputStream;

public final class WriteContinuation extends bc.c_2 {
    public OutputStream stream;
    public BrirevanConfig owner;
    public Object result;
    public int label;
    public final ConfigStore repository;

    public WriteContinuation(ConfigStore configStore, bc.c_2 continuation) {
        super(continuation);
        this.repository = configStore;
    }

    /**
     * Keeps the resumed value in result and sets bit 31 of label before re-entering
     * exportConfigJson with null and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.exportConfigJson(null, this);
    }
}
