/*
 * Runs one of several no-argument callbacks, picked by kind and fed by the flag and target fields
 * that are set after construction. Kind 0 opens the settings activity and posts a notice if the
 * launch fails. Kind 4 writes a toggled boolean into a state, and kind 5 may clear a bridge's
 * lock. Any other kind, including 1 to 3, evaluates a predicate read from a state.
 */
package app.settings2;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import brian.home.R;
import app.filecache.SettingsLauncher;
import brirevan.helpers.HomeUtils;
import kotlin.Result;
import kotlin.Unit;
import app.shell.NoticePoster;
import app.bridge.ActionModeBridge;
import kotlin.jvm.functions.Function0;

/** kind 별로 인자 없는 콜백을 처리하는 람다. */
public final class ActionLambda implements Function0 {
    public final int kind;
    public boolean flag;
    /**
     * Cast per kind in invoke: a Context for kind 0, a MutableState for 4, an ActionModeBridge for
     * 5, and otherwise a State whose value is a Function0. A target of any other type throws
     * ClassCastException.
     */
    public Object target;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The default kind returns a Boolean. Every other kind returns Unit.
        int currentKind = this.kind;
        Bundle bundle = null;
        Unit unit = Unit.INSTANCE;
        boolean result = false;
        switch (currentKind) {
            case 0:
                Context context = (Context) this.target;
                boolean onDefaultDisplay = this.flag;
                ComponentName componentName = SettingsLauncher.settingsComponent;
                Object launchResult;
                try {
                    Intent intent = new Intent("android.intent.action.MAIN").setComponent(componentName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Number displayId;
                    // With the flag set, the activity is sent to display 0 through
                    // ActivityOptions. Otherwise the options bundle stays null and the launch
                    // carries no display preference.
                    if (onDefaultDisplay) {
                        displayId = 0;
                    } else {
                        displayId = null;
                    }
                    if (displayId != null) {
                        int displayIdValue = displayId.intValue();
                        bundle = ActivityOptions.makeBasic().setLaunchDisplayId(displayIdValue).toBundle();
                    }
                    context.startActivity(intent, bundle);
                    launchResult = unit;
                } catch (Throwable error) {
                    launchResult = HomeUtils.wrapFailure(error);
                }
                if (launchResult instanceof Result.Failure) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_esde_script_open_thor_failed);
                }
                return unit;
            case 4:
                boolean current = this.flag;
                MutableState mutableState = (MutableState) this.target;
                // The new value is the negation of the flag captured when this lambda was built,
                // not of the state's current value. Repeated calls without rebuilding therefore
                // keep writing the same value.
                mutableState.setValue(!current);
                return unit;
            case 5:
                boolean keepLock = this.flag;
                ActionModeBridge actionModeBridge = (ActionModeBridge) this.target;
                if (!keepLock) {
                    actionModeBridge.lock = null;
                }
                return unit;
            default:
                boolean enabled = this.flag;
                State state = (State) this.target;
                // The && short-circuits: when the flag is false, the stored Function0 is never
                // invoked and the result is false.
                if (enabled && ((Boolean) ((Function0) state.getValue()).invoke()).booleanValue()) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
