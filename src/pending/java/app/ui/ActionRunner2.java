/*
 * No-argument action that opens the system settings screen for one app by passing the captured
 * context and the package name of the captured AppInfo to AppUtils.openAppSettings. Every kind
 * takes the same path, so kind has no effect on the result.
 */
package app.ui;

import android.content.Context;

import app.esde.AppUtils;
import app.launcher.model2.AppInfo;
import kotlin.Unit;

public final class ActionRunner2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public Context context;
    /**
     * Read only when invoke runs, so a reassigned item changes which package's settings open.
     */
    public AppInfo item;

    public ActionRunner2(Context context, AppInfo item, int kind) {
        this.kind = kind; this.context = context;
        this.item = item; }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
            case 1: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
            case 2: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
            case 3: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
            case 4: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
            case 5: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
            case 6: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
            case 7: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
            default: {
                AppUtils.openAppSettings(context, item.getPackageName());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Leaves context and item null, so both must be assigned before invoke; calling
     * item.getPackageName() on a null item throws NullPointerException.
     */
    public ActionRunner2(int kind) {
        this.kind = kind;
    }

}
