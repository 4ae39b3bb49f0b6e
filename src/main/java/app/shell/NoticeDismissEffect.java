/*
 * Runs once as a coroutine effect: while enabled, it records that a notice has been visible and,
 * on a later run where the notice is hidden after having been shown, moves the current StatusStore
 * notice into the dimmed slot. create copies the three captured values into a fresh instance bound
 * to the new continuation, and invoke builds that copy and runs invokeSuspend at once. The body
 * never suspends, so a single run returns Unit. wasShown is owned by the caller, so its value
 * carries over from one launch to the next.
 */
package app.shell;

import androidx.compose.runtime.MutableState;

import app.input.CompanionMode;

import brirevan.helpers.HomeUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoticeDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * When false, invokeSuspend leaves both wasShown and the store untouched.
     */
    public final boolean enabled;

    public final boolean visible;

    /**
     * Only ever set to true here, so once a notice has been visible every later hidden run takes
     * the move branch.
     */
    public final MutableState wasShown;

    public NoticeDismissEffect(boolean enabled, boolean visible, MutableState wasShown, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.visible = visible;
        this.wasShown = wasShown;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoticeDismissEffect(this.enabled, this.visible, this.wasShown, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NoticeDismissEffect) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumes with holds a failure; on this first and only run it is
        // Unit.
        HomeUtils.throwIfFailure(obj);
        if (this.enabled) {
            boolean visible = this.visible;
            MutableState wasShown = this.wasShown;
            if (visible) {
                wasShown.setValue(Boolean.TRUE);
            } else if ((Boolean) wasShown.getValue()) {
                // The notice was shown and is now hidden: move it to the dimmed slot.
                MutableState notice = StatusStore.INSTANCE.getNotice();
                JarnNotice companionMode = (JarnNotice) notice.getValue();
                // The null check keeps repeated hidden runs harmless: after the first move the
                // notice slot is null, so later runs change nothing.
                if (companionMode != null) {
                    StatusStore.INSTANCE.getDimmed().setValue(companionMode);
                    notice.setValue(null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
