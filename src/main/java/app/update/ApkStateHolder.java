/*
 * Holds one mutable CpuInfo reference, which stays null until something assigns it.
 */
package app.update;

import app.jingle.model.CpuInfo;

public final class ApkStateHolder {
    public CpuInfo state = null;
}
