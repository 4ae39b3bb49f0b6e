/*
 * Receives broadcasts and, for type 0, forwards package added, changed and removed actions to
 * ContentConfig.onPackagesChanged with the stored value and the receiving context; any other
 * action or type returns without work.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.home.ContentConfig;

/**
 * The receiver of package changes, type 0, over the app drawer's ContentConfig. A value of
 * another type throws ClassCastException on the first broadcast.
 */
public final class BroadcastHandler extends BroadcastReceiver {
    // Selects which receiver behaviour onReceive runs.
    public final int type;
    public final Object value;

    /**
     * Only stores the target and the behaviour selector; nothing is registered here, so the
     * receiver gets broadcasts only once something registers it.
     */
    public BroadcastHandler(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                // A null intent, or an intent with no action, ends the call without work.
                String action = intent != null ? intent.getAction() : null;
                if (action != null) {
                    // Matches on the action's hash code and then confirms with equals, so another
                    // string with the same hash is not taken for a package action; a null context
                    // also skips the update.
                    switch (action.hashCode()) {
                        case 172491798:
                            if (action.equals("android.intent.action.PACKAGE_CHANGED") && context != null) {
                                ContentConfig.onPackagesChanged((ContentConfig) this.value, context);
                                return;
                            }
                            return;
                        case 525384130:
                            if (action.equals("android.intent.action.PACKAGE_REMOVED") && context != null) {
                                ContentConfig.onPackagesChanged((ContentConfig) this.value, context);
                                return;
                            }
                            return;
                        case 1544582882:
                            if (action.equals("android.intent.action.PACKAGE_ADDED") && context != null) {
                                ContentConfig.onPackagesChanged((ContentConfig) this.value, context);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
        }
    }
}
