package app.update;

import app.jingle.model.CpuTimes;

public final class ApkStateHolder {
    /**
     * Null until a state is assigned, so readers must handle null.
     */
    public CpuTimes state = null;
}
