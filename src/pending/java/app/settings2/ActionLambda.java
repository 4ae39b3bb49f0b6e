package app.settings2;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.lang.invoke.VarHandle;

import brian.home.R;
import app.filecache.SettingsLauncher;
import brirevan.helpers.HomeUtils;
import base.FailureResult;
import kotlin.Unit;
import app.shell.NoticePoster;
import sqlitepool.SqlConnectionPool;
import app.util2.CommonUtils;
import app.spotlight.SpotlightState;
import app.spotlight.LibraryItem;
import app.spotlight.Game;
import app.launcher3.ContentHolder;
import events.EventSink;
import events.EventSinkImpl;
import app.bridge.ActionModeBridge;
import modifiers.ComposeModifierHolder;
import firstrun.FirstRunController;
import firstrun.FirstRunStateHolder;
import firstrun.NavDirection;
import ui.frontend.SwitchBranchInvoker;
import kotlin.jvm.functions.Function0;

/** kind 별로 인자 없는 콜백을 처리하는 람다. */
public final class ActionLambda implements Function0 {
    public final int kind;
    public boolean flag;
    public Object target;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    /**
     * This constructor always yields kind 6, the Boolean check on a ComposeModifierHolder.
     */
    public ActionLambda(boolean flag, ComposeModifierHolder target) {
        this.kind = 6;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 6 and the default kind return a Boolean. Every other kind returns Unit.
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
                    Intent intent = new Intent("android.intent.action.MAIN").setComponent(componentName).addFlags(268435456);
                    Number displayId;
                    // With the flag set the activity is placed on display 0. Otherwise no options
                    // bundle is passed.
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
                if (launchResult instanceof FailureResult) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_esde_script_open_thor_failed);
                }
                return unit;
            case 1:
                SqlConnectionPool pool = (SqlConnectionPool) this.target;
                boolean isReader = this.flag;
                String connectionType = isReader ? "reader" : "writer";
                StringBuilder message = new StringBuilder();
                // The message lists the writer pool state and then the reader pool state,
                // whichever kind timed out.
                message.append("Timed out attempting to acquire a " + connectionType + " connection.");
                message.append("\n\nWriter pool:\n");
                pool.writers.appendState(message);
                message.append("Reader pool:");
                message.append('\n');
                pool.readers.appendState(message);
                String messageText = message.toString();
                try {
                    CommonUtils.throwSqlError(5, messageText);
                    throw null;
                } catch (SQLException sqlException) {
                    // logMode 1 rethrows and 2 prints the stack trace and continues. Any other
                    // value drops the exception.
                    int logMode = pool.logMode;
                    if (logMode == 1) {
                        throw sqlException;
                    }
                    if (logMode == 2) {
                        sqlException.printStackTrace();
                    }
                }
                return unit;
            case 2:
                boolean visible = this.flag;
                LibraryItem item = (LibraryItem) this.target;
                SpotlightState spotlightState = SpotlightState.shared;
                SpotlightState.INSTANCE.getVisibleState().setValue(visible);
                // Loading is true only for a visible Game. Hiding always clears it.
                if (visible && (item instanceof Game)) {
                    result = true;
                }
                SpotlightState.INSTANCE.getLoadingState().setValue(result);
                return unit;
            case 3:
                boolean shouldSignal = this.flag;
                ContentHolder contentHolder = (ContentHolder) this.target;
                // Nothing is sent when the flag is false or the holder has no signal.
                if (shouldSignal) {
                    EventSink signal = contentHolder.getSignal();
                    if (signal != null) {
                        ((EventSinkImpl) signal).send(unit);
                    }
                }
                return unit;
            case 4:
                boolean current = this.flag;
                MutableState mutableState = (MutableState) this.target;
                // This writes the negation of the captured flag, not of the state's current value,
                // so repeated calls on one instance write the same value.
                mutableState.setValue(!current);
                return unit;
            case 5:
                boolean keepLock = this.flag;
                ActionModeBridge actionModeBridge = (ActionModeBridge) this.target;
                // The lock is cleared only when keepLock is false.
                if (!keepLock) {
                    actionModeBridge.lock = null;
                }
                return unit;
            case 6:
                boolean forced = this.flag;
                ComposeModifierHolder composeModifierHolder = (ComposeModifierHolder) this.target;
                // The result is true when forced or when intState is 0.
                if (forced || composeModifierHolder.intState.getIntValue() == 0) {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 7:
                boolean goBack = this.flag;
                FirstRunController firstRunController = (FirstRunController) this.target;
                if (goBack) {
                    firstRunController.requestSwitch(NavDirection.Back, 0);
                } else {
                    FirstRunStateHolder firstRunStateHolder = firstRunController.store;
                    // The host status is read when the action runs and is captured by the updater.
                    boolean hostActive = firstRunController.host.status().isActive();
                    SwitchBranchInvoker updater = new SwitchBranchInvoker(8);
                    updater.flag = hostActive;
                    VarHandle.storeStoreFence();
                    firstRunStateHolder.updateState(updater);
                }
                return unit;
            default:
                boolean enabled = this.flag;
                State state = (State) this.target;
                // The function held in the state is invoked only when enabled is true.
                if (enabled && ((Boolean) ((Function0) state.getValue()).invoke()).booleanValue()) {
                    result = true;
                }
                return Boolean.valueOf(result);
        }
    }
}
