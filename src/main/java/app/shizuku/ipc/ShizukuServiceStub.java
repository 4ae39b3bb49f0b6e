/*
 * Abstract Binder base for the IShizukuService interface. It also holds a shared transaction code
 * constant fixed at 0.
 */
package app.shizuku.ipc;

import android.os.Binder;

import moe.shizuku.server.IShizukuService;

public abstract class ShizukuServiceStub extends Binder implements IShizukuService {
    public static final int defaultTransactionCode;

    static {
        defaultTransactionCode = 0;
    }
}
