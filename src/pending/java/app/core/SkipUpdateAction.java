package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.display.HandleState;
import app.home.tasks.UpdateInfo;
import app.launcher.UpdateTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stores the offered version as skipped and dismisses the update dialog. */
public final class SkipUpdateAction implements Function0 {
    public Context context;
    public final int kind;
    public UpdateTracker updateTracker;
    public UpdateInfo updateInfo;
    public HandleState updateDialog;

    public SkipUpdateAction(int kind) {
        this.kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        // Every kind takes the same path.
        switch (this.kind) {
            case 0:
                UpdateTracker updateTracker = this.updateTracker;
                Context context = this.context;
                UpdateInfo updateInfo = this.updateInfo;
                HandleState handleState = this.updateDialog;
                String version = updateInfo.tag_name;
                // Throws NullPointerException when updateTracker is unset, before anything is
                // written.
                updateTracker.getClass();
                // Mode 0 is MODE_PRIVATE. apply writes to disk asynchronously, so the dialog
                // closes without waiting; a null tag_name makes putString remove the key.
                SharedPreferences.Editor editor = context.getSharedPreferences("update_prefs", 0).edit();
                editor.putString("skipped_version", version);
                editor.apply();
                handleState.dismiss();
                break;
            default:
                UpdateTracker updateTracker2 = this.updateTracker;
                Context context2 = this.context;
                UpdateInfo updateInfo2 = this.updateInfo;
                HandleState handleState2 = this.updateDialog;
                String version2 = updateInfo2.tag_name;
                updateTracker2.getClass();
                SharedPreferences.Editor editor2 = context2.getSharedPreferences("update_prefs", 0).edit();
                editor2.putString("skipped_version", version2);
                editor2.apply();
                handleState2.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
