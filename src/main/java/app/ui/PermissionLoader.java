/*
 * Runs one of three coroutine bodies, picked by branch, which is fixed by the constructor that
 * built the instance. Branch 0 publishes whether usage-stats access is granted. If it is, branch 0
 * shows the recent-app list from TimedListCache unless flag is true; otherwise it fetches the list
 * with JarnUtils.getRecentlyUsedApps, stores the result and its time in the cache, and sets and
 * clears loading flags around the fetch. Branches 1 and 2 do nothing unless flag is set: branch 1
 * publishes settings-write status and two volume levels, and branch 2 acts on the marquee press
 * shortcut and then calls a callback. The generic fields hold different types per branch, so
 * create must hand them back to the matching constructor.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import app.coroutines.ToggleViewModel;
import app.flow.AnimationStateKt;
import app.launcher.ActionEvent;
import app.launcher4.AppRepository;
import app.launcher4.TimedListCache;
import app.prefs.PrefsState;
import app.usage.JarnUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import brirevan.helpers.HomeUtils;
import androidx.navigation.NavController;

/**
 * Coroutine body with three uses selected by {@code branch}: loading the recently used apps once
 * usage access is granted, reading the write-settings permission and volume levels, and running
 * the configured marquee press shortcut.
 */
public final class PermissionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Takes the value 0, 1 or 2, set by the constructor, and decides both which body runs and how
     * the shared fields below are cast.
     */
    public final int branch;

    /**
     * In branch 2 this is read only when launching an app for shortcut ordinal 11.
     */
    public final Context context;
    /**
     * In branch 0, true skips the cache and always fetches; in branches 1 and 2, false makes the
     * body write nothing.
     */
    public final boolean flag;
    /**
     * Holds a TimedListCache in branch 0, an AudioManager in branch 1 and a NavController in
     * branch 2.
     */
    public final Object target;
    /**
     * Holds the usage-access state in branch 0, the write-settings state in branch 1 and a
     * ToggleViewModel in branch 2.
     */
    public final Object permissionState;

    /**
     * Holds the app list state in branch 0, the global-settings probe result in branch 1 and the
     * Function0 callback run after a shortcut in branch 2.
     */
    public final Object listState;
    /**
     * Holds the first-load flag in branch 0, the main volume in branch 1 and the State whose value
     * is the PrefsState in branch 2.
     */
    public final State volumeState;
    /**
     * Holds the refresh-in-progress flag in branch 0, the secondary volume in branch 1 and the
     * AppRepository in branch 2.
     */
    public final Object extraState;

    /**
     * Copies every captured value into a new instance with the given continuation and ignores obj.
     * The three constructors differ in argument order, and that order is what sets branch, so each
     * case must call the matching one.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                return new PermissionLoader(context, this.flag, (TimedListCache) this.target, (MutableState) this.permissionState, (MutableState) this.listState, (MutableState) this.volumeState, (MutableState) this.extraState, continuation);
            case 1:
                return new PermissionLoader(this.flag, context, (AudioManager) this.target, (MutableState) this.permissionState, (MutableState) this.listState, (MutableFloatState) this.volumeState, (MutableFloatState) this.extraState, continuation);
            default:
                return new PermissionLoader(this.flag, (NavController) this.target, (ToggleViewModel) this.permissionState, (Function0) this.listState, this.volumeState, context, (AppRepository) this.extraState, continuation);
        }
    }

    /**
     * Builds a fresh copy through create and runs its body once. The body returns Unit on every
     * path and never suspends, so returning Unit here matches what it produced.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                ((PermissionLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((PermissionLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PermissionLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.branch) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is checked before any state is touched, so a failure leaves
                // every state unchanged.
                HomeUtils.throwIfFailure(obj);

                MutableState<Boolean> state1 = (MutableState<Boolean>) this.permissionState;
                Context context = this.context;
                Object systemService = context.getSystemService("appops");
                // checkOpNoThrow reports a mode instead of throwing. Only mode 0 for this app's
                // own uid and package counts as granted.
                boolean hasPermission = ((AppOpsManager) systemService).checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName()) == 0;
                state1.setValue(hasPermission);

                // The decision below follows the value just stored in the state, not the local.
                boolean hasPermission1 = state1.getValue().booleanValue();
                TimedListCache target = (TimedListCache) this.target;
                MutableState state2 = (MutableState) this.listState;
                MutableState state3 = (MutableState<Boolean>) this.volumeState;

                // Without access the shown list becomes EmptyList and the first-load flag is
                // cleared; the cache is not written.
                if (!hasPermission1) {
                    state2.setValue(EmptyList.INSTANCE);
                    state3.setValue(Boolean.valueOf(false));
                } else {
                    // A non-null result from getValidItems is shown as is and no fetch happens. A
                    // null result falls through to a fresh fetch.
                    if (!this.flag) {
                        List cachedList = target.getValidItems();
                        if (cachedList != null) {
                            state2.setValue(cachedList);
                            state3.setValue(Boolean.valueOf(false));
                            return Unit.INSTANCE;
                        }
                    }

                    // An empty list on screen raises the first-load flag. A non-empty one raises
                    // the refresh flag instead, so the old list stays visible while the new one
                    // loads.
                    if (((List) state2.getValue()).isEmpty()) {
                        state3.setValue(Boolean.valueOf(true));
                    } else {
                        ((MutableState<Boolean>) this.extraState).setValue(Boolean.valueOf(true));
                    }

                    List fetchedList = JarnUtils.getRecentlyUsedApps(context);
                    // The getClass call is a null check: a null cache throws NullPointerException
                    // before it is written.
                    target.getClass();
                    target.items = fetchedList;
                    // The timestamp is taken after the fetch returns, so it marks when the stored
                    // list was obtained.
                    target.timestamp = System.currentTimeMillis();

                    // Both flags are cleared after the new list is published, whichever one was
                    // raised above.
                    state2.setValue(fetchedList);
                    Boolean falseValue = Boolean.valueOf(false);
                    state3.setValue(falseValue);
                    ((MutableState<Boolean>) this.extraState).setValue(falseValue);
                }
                break;

            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);

                // Each step below publishes its result before the next one starts, so a throw from
                // the volume reads leaves the two permission states already set.
                if (this.flag) {
                    Context context2 = this.context;
                    MutableState<Boolean> state4 = (MutableState<Boolean>) this.permissionState;
                    // canWrite reports whether this app may modify system settings.
                    boolean permitted = Settings.System.canWrite(context2);
                    state4.setValue(Boolean.valueOf(permitted));

                    // Probe whether global settings can be written by storing and reading back a test value
                    MutableState<Boolean> state5 = (MutableState<Boolean>) this.listState;
                    ContentResolver resolver = context2.getContentResolver();
                    // The probe writes 1 under this global key and reads it back, and it counts as
                    // permitted only if 1 comes back. Any exception, such as a SecurityException
                    // from the write or a SettingNotFoundException from the read, yields false. A
                    // successful probe leaves the key stored.
                    Object globalKey = "test_dual_volume_permission";
                    try {
                        Settings.Global.putInt(resolver, (String) globalKey, 1);
                        int result2 = Settings.Global.getInt(resolver, (String) globalKey);
                        if (result2 != 1) {
                            permitted = false;
                        } else {
                            permitted = true;
                        }
                    } catch (Exception e) {
                        permitted = false;
                    }
                    state5.setValue(Boolean.valueOf(permitted));

                    MutableFloatState mutableState3 = (MutableFloatState) this.volumeState;
                    // The integer volume of stream type 3 is widened to float; for example, 7
                    // becomes 7.0.
                    float volumeAmount = ((AudioManager) this.target).getStreamVolume(3);
                    mutableState3.setFloatValue(volumeAmount);

                    float secondaryVolume;
                    MutableFloatState mutableState4 = (MutableFloatState) this.extraState;
                    ContentResolver resolver2 = context2.getContentResolver();
                    Object secondaryKey = "secondary_screen_volume_level";
                    try {
                        // If this key is absent, the secondary level copies the main volume just
                        // published, so a main volume of 7 gives 7.0 for both. Only
                        // SettingNotFoundException is caught here; other exceptions propagate.
                        int volumeAmount2 = Settings.Global.getInt(resolver2, (String) secondaryKey);
                        secondaryVolume = volumeAmount2;
                    } catch (Settings.SettingNotFoundException ex) {
                        secondaryVolume = mutableState3.getFloatValue();
                    }
                    mutableState4.setFloatValue(secondaryVolume);
                }
                break;

            default:
                // The cast happens before the failure check, so a wrong target type fails first.
                NavController dialogController = (NavController) this.target;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);

                // Every handled ordinal, including the do-nothing ones, ends by invoking the
                // listState callback.
                if (this.flag) {
                    // Each case is keyed on the ordinal of marqueePressShortcut, read from the
                    // current PrefsState, so reordering that enum changes which action runs.
                    switch (((PrefsState) this.volumeState.getValue()).marqueePressShortcut.ordinal()) {
                        case 0:
                            dialogController.navigate("esde_settings");
                            break;
                        case 1:
                            dialogController.navigate("settings");
                            break;
                        case 2:
                            dialogController.navigate("app_search");
                            break;
                        case 3:
                            dialogController.navigate("rom_search");
                            break;
                        case 4:
                            ((ToggleViewModel) this.permissionState).toggle();
                            break;
                        // Ordinal 5 performs no action, but the callback after the switch still
                        // runs.
                        case 5:
                            break;
                        case 6:
                            dialogController.navigate("custom_theme");
                            break;
                        case 7:
                            dialogController.navigate("monitor");
                            break;
                        case 8:
                            dialogController.navigate("control_pad");
                            break;
                        case 9:
                            dialogController.navigate("volume_controls");
                            break;
                        case 10:
                            dialogController.navigate("recent_apps");
                            break;
                        case 11:
                            // The package is read again from the current state. A null package
                            // launches nothing, and the callback still runs.
                            String packageName = ((PrefsState) this.volumeState.getValue()).marqueePressShortcutAppPackage;
                            if (packageName != null) {
                                Context context3 = this.context;
                                // The build's launchApp (app.flow) names the two displays ActionEvent, as AppRepository's twin ActionConsumer does.
                                AnimationStateKt.launchApp(context3, packageName, ActionEvent.valueOf(((AppRepository) this.extraState).getDisplayTarget(packageName).name()), null);
                                break;
                            }
                            break;
                        default:
                            // Any ordinal above 11 throws here, so each new shortcut value needs
                            // its own case.
                            throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) this.listState).invoke();
                }
                break;
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds the branch 1 instance. The arity 2 passed to super matches the two arguments of
     * invoke.
     */
    public PermissionLoader(boolean z, Context context, AudioManager audioManager, MutableState<Boolean> permissionState, MutableState<Boolean> listState, MutableFloatState volumeState, MutableFloatState extraState, Continuation continuation) {
        super(2, continuation);
        this.branch = 1;
        this.flag = z;
        this.context = context;
        this.target = audioManager;
        this.permissionState = permissionState;
        this.listState = listState;
        this.volumeState = volumeState;
        this.extraState = extraState;
    }

    /**
     * Builds the branch 2 instance, the only one with no Context first or second in the argument
     * list.
     */
    public PermissionLoader(boolean z, NavController dialogController, ToggleViewModel toggleViewModel, Function0 function0, State state, Context context, AppRepository appRepository, Continuation continuation) {
        super(2, continuation);
        this.branch = 2;
        this.flag = z;
        this.target = dialogController;
        this.permissionState = toggleViewModel;
        this.listState = function0;
        this.volumeState = state;
        this.context = context;
        this.extraState = appRepository;
    }

    /**
     * Builds the branch 0 instance, the only one that takes Context first and then the boolean.
     */
    public PermissionLoader(Context context, boolean z, TimedListCache timedListCache, MutableState<Boolean> permissionState, MutableState listState, MutableState<Boolean> volumeState, MutableState<Boolean> extraState, Continuation continuation) {
        super(2, continuation);
        this.branch = 0;
        this.context = context;
        this.flag = z;
        this.target = timedListCache;
        this.permissionState = permissionState;
        this.listState = listState;
        this.volumeState = volumeState;
        this.extraState = extraState;
    }
}
