/*
 * A no-argument callback for a notification-access prompt. The kind set at construction picks the
 * path: kinds 0 and 2 close the prompt and open the system notification-listener settings, while
 * kind 1 and every other value, 3 included, store a never-ask flag and then close. context and
 * callback must be set before invoke, or the calls on them fail.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.scroll.HapticSelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationAccessAction implements Function0 {
    public final int kind;
    public Context context;
    public HapticSelectionState callback;

    /**
     * Kind 3 has no case of its own, so invoke takes the default never-ask path.
     */
    public NotificationAccessAction(Context context, HapticSelectionState hapticSelectionState) {
        this.kind = 3;
        this.context = context;
        this.callback = hapticSelectionState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                callback.close();
                // Starting an activity from a Context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK. The prompt is closed before the settings screen is
                // launched.
                context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return Unit.INSTANCE;
            }
            case 1: {
                SharedPreferences prefs = context.getSharedPreferences("notification_access_prefs", Context.MODE_PRIVATE);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so the flag may not yet be persisted when invoke returns.
                prefs.edit().putBoolean("never_ask_notification_access", true).apply();
                callback.close();
                return Unit.INSTANCE;
            }
            case 2: {
                callback.close();
                context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return Unit.INSTANCE;
            }
            default: {
                SharedPreferences prefs = context.getSharedPreferences("notification_access_prefs", Context.MODE_PRIVATE);
                prefs.edit().putBoolean("never_ask_notification_access", true).apply();
                callback.close();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Leaves context and callback null, so the caller must fill them before invoke.
     */
    public NotificationAccessAction(int kind) {
        this.kind = kind;
    }

    /**
     * Takes the same two dependencies as the Context-first constructor, but this parameter order
     * selects kind 2, the settings path.
     */
    public NotificationAccessAction(HapticSelectionState hapticSelectionState, Context context) {
        this.kind = 2;
        this.callback = hapticSelectionState;
        this.context = context;
    }
}
