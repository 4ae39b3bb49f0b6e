/*
 * Zero-argument callbacks whose mode picks one of three actions: resetting a group of screen
 * states, launching a permission-state load, or starting a task guarded by a busy flag. The
 * generic Object fields are reused with a different type in each mode, so invoke casts them to
 * what that mode expects; a mismatched type fails with ClassCastException.
 */
package app.ui.screens;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.SuspendTaskCoroutine;

import app.core.PermissionStateLoader;
import app.display.HandleState;
import app.launcher.AppLauncher;
import app.launcher.TimedListCache;

import collections.EmptySetHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScreenStateAction implements Function0 {
    // Selects which of the actions below invoke() runs.
    public final int mode;
    public Object first;
    public Object second;
    public MutableState flag;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    /**
     * Mode 0 constructor: takes the seven states that invoke resets.
     */
    public ScreenStateAction(MutableIntState first, MutableIntState second, MutableState flag, MutableState third,
            MutableState fourth, MutableState fifth, MutableState sixth) {
        mode = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableIntState firstCount = (MutableIntState) this.first;
                MutableIntState secondCount = (MutableIntState) this.second;
                MutableState flagState = this.flag;
                MutableState thirdState = (MutableState) this.third;
                MutableState fourthState = (MutableState) this.fourth;
                MutableState fifthState = (MutableState) this.fifth;
                MutableState sixthState = (MutableState) this.sixth;
                // Mode 0 resets first to 1, second to 0, three flags to false, fifth through
                // AppsModalContent.writeFlag, and sixth to the empty set.
                firstCount.setIntValue(1);
                secondCount.setIntValue(0);
                Boolean off = Boolean.FALSE;
                flagState.setValue(off);
                thirdState.setValue(off);
                fourthState.setValue(off);
                AppsModalContent.writeFlag(fifthState, false);
                sixthState.setValue(EmptySetHolder.INSTANCE);
                break;
            case 1:
                // Mode 1 reads first as the scope, second as the context and sixth as the cache,
                // and passes flag through fifth to the loader; the launch returns without waiting
                // for it.
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                Context context = (Context) this.second;
                TimedListCache timedListCache = (TimedListCache) this.sixth;
                MutableState loaderFlag = this.flag;
                MutableState loaderThird = (MutableState) this.third;
                MutableState loaderFourth = (MutableState) this.fourth;
                MutableState loaderFifth = (MutableState) this.fifth;
                BuildersKt.launch$default(coroutineScope, null, null, new PermissionStateLoader(context, true, timedListCache, loaderFlag, loaderThird, loaderFourth, loaderFifth, null), 3, null);
                break;
            // Every mode other than 0 and 1 lands here.
            default:
                CoroutineScope launchScope = (CoroutineScope) this.first;
                MutableState busyState = this.flag;
                AppLauncher appLauncher = (AppLauncher) this.second;
                Context launchContext = (Context) this.third;
                String firstText = (String) this.fourth;
                HandleState handleState = (HandleState) this.fifth;
                String secondText = (String) this.sixth;
                // Only one task runs at a time while the flag is set.
                if (!((Boolean) busyState.getValue()).booleanValue()) {
                    // Set to true before the launch, so a second call arriving before the task
                    // starts is also turned away; the same state is handed to the task.
                    busyState.setValue(Boolean.TRUE);
                    BuildersKt.launch$default(launchScope, null, null, new SuspendTaskCoroutine(appLauncher, launchContext, firstText, handleState, secondText, busyState, null, 4), 3, null);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Used for modes other than 0; the fields stay null until the caller assigns them before
     * invoke.
     */
    public ScreenStateAction(int mode) {
        this.mode = mode;
    }
}
