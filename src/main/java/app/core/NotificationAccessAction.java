/*
 * Runs one of two actions for a notification-access request as a no-argument callback, with kind
 * choosing the action. Kinds 0 and 2 call dismiss() on the HandleState and then open the system
 * notification-listener settings. Kind 1 and any other value store a never-ask flag in a private
 * preferences file and then call dismiss(). The caller must assign context and controller before
 * invoke(), because every branch dereferences both. Each call returns Unit.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.display.HandleState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationAccessAction implements Function0 {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 falls through to the default branch.
     */
    public final int kind;
    public Context context;
    public HandleState controller;

    public NotificationAccessAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                HandleState controller = this.controller;
                Context context = this.context;
                controller.dismiss();
                // Null check on context, which throws NullPointerException if context is unset; it
                // runs after dismiss(), so the controller is already dismissed when it fails.
                context.getClass();
                // Opens the system list of notification listeners, where access for this app can
                // be granted.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case 1:
                Context context2 = this.context;
                HandleState controller2 = this.controller;
                context2.getClass();
                // Uses the same file and key as the default branch, so either path sets the same
                // flag; an existing value is overwritten with true.
                SharedPreferences sharedPreferences = context2.getSharedPreferences("notification_access_prefs", Context.MODE_PRIVATE);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("never_ask_notification_access", true);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after this already sees true.
                edit.apply();
                // Dismisses only after the flag is stored, the reverse of the order used by the
                // settings branches.
                controller2.dismiss();
                break;
            // Kind 2 runs the same steps as kind 0.
            case 2:
                HandleState controller3 = this.controller;
                Context context3 = this.context;
                controller3.dismiss();
                context3.getClass();
                Intent intent2 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context3.startActivity(intent2);
                break;
            // Every kind not listed above takes this branch and records the flag as kind 1 does.
            default:
                Context context4 = this.context;
                HandleState controller4 = this.controller;
                context4.getClass();
                SharedPreferences sharedPreferences2 = context4.getSharedPreferences("notification_access_prefs", Context.MODE_PRIVATE);
                sharedPreferences2.getClass();
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                edit2.putBoolean("never_ask_notification_access", true);
                edit2.apply();
                controller4.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
