/*
 * Coroutine effect with two bodies chosen by kind, fixed by which constructor built it. Kind 0
 * passes the active flag to the activity's configureSession. Kind 1, when active, maps the
 * activity's screen kind to a launcher pane and calls moveToDisplay only if StatusStore's pane
 * tracker does not list that pane as shown. create rebuilds the same kind for a new continuation,
 * and invoke runs that copy at once; neither body suspends, so Unit is returned directly.
 */
package app.shell;

import app.input.CompanionMode;
import app.launcher2.LauncherPane;
import app.state.PaneTracker;

import brirevan.helpers.HomeUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashSet;

public final class ShellSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set to 0 by the (activity, active) constructor and to 1 by the (active, activity)
     * constructor; parameter order alone decides the body.
     */
    public final int kind;

    public final ScreenActivity activity;

    public final boolean active;

    public ShellSyncEffect(ScreenActivity activity, boolean active, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.activity = activity;
        this.active = active;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Picks the constructor matching kind, so the copy keeps its kind along with both captured
        // values.
        switch (this.kind) {
            case 0:
                return new ShellSyncEffect(this.activity, this.active, continuation);
            default:
                return new ShellSyncEffect(this.active, this.activity, continuation);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        int kind = this.kind;
        Continuation typedContinuation = (Continuation) continuation;
        switch (kind) {
            case 0:
                // Both kinds build a fresh copy bound to the new continuation and run it
                // immediately.
                return ((ShellSyncEffect) create(coroutineScope, typedContinuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShellSyncEffect) create(coroutineScope, typedContinuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean active = this.active;
        ScreenActivity screenActivity = this.activity;
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                LinkedHashSet linkedHashSet = ScreenActivity.activeInstances;
                // Called whether active is true or false, so the activity is configured both ways.
                screenActivity.configureSession(active);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                // When inactive, kind 1 does nothing.
                if (active) {
                    PaneTracker paneTracker = StatusStore.INSTANCE.getEvents();
                    CompanionMode screenKind = screenActivity.getScreenKind();
                    PaneTracker paneTracker2 = StatusStore.INSTANCE.getEvents();
                    // A Stage screen checks LauncherPane.Stage; every other screen kind, a null
                    // one included, checks LauncherPane.Deck.
                    LauncherPane launcherPane = screenKind == CompanionMode.Stage ? LauncherPane.Stage : LauncherPane.Deck;
                    // Move the activity only when its pane is not already shown.
                    if (!((LinkedHashSet) paneTracker2.shownPanes).contains(launcherPane)) {
                        screenActivity.moveToDisplay();
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Builds the kind 1 variant; the swapped parameter order keeps its signature distinct from the
     * kind 0 constructor.
     */
    public ShellSyncEffect(boolean active, ScreenActivity activity, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.active = active;
        this.activity = activity;
    }
}
