/*
 * Coroutine body holding one boolean and one captured object, with $type picking what it does. It
 * can update a content state's idle flag, report to a callback and drop the shared presentation,
 * act on a tooltip, reset a state, lock the marquee position, or pass the flag to a
 * VideoScaleMode. invoke builds a fresh copy through create and runs invokeSuspend on it. No
 * branch suspends, so each run finishes in one step and returns Unit.
 */
package app.core;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

import app.core2.SettingsStore;
import app.display.MainPresentation;
import app.display.PlayerSessions;
import app.setup.DefaultState;
import app.viewmodel.ContentState;

import androidx.compose.material3.TooltipState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $type;
    public final Object this$0;
    /**
     * Not final because type 2 gets its value in create from the argument rather than from a
     * constructor.
     */
    public boolean Z$0;

    public SuspendAction(Object obj, boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.$type = i;
        this.this$0 = obj;
        this.Z$0 = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$type) {
            case 0:
                // Each copy carries the captured object and flag; only type 2 takes its flag from
                // the argument obj, and the other types ignore obj.
                return new SuspendAction((ContentState) this.this$0, this.Z$0, continuation, 0);
            case 1:
                return new SuspendAction((Function1) this.this$0, this.Z$0, continuation, 1);
            case 2:
                SuspendAction suspendAction = new SuspendAction((TooltipState) this.this$0, continuation);
                suspendAction.Z$0 = ((Boolean) obj).booleanValue();
                return suspendAction;
            case 3:
                return new SuspendAction(this.Z$0, (MutableState) this.this$0, continuation, 3);
            case 4:
                return new SuspendAction(this.Z$0, (SettingsStore) this.this$0, continuation, 4);
            default:
                return new SuspendAction((VideoScaleMode) this.this$0, this.Z$0, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            case 0:
                return ((SuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendAction) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$type) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any state is
                // touched.
                ResultKt.throwOnFailure(obj);
                ContentState contentState = (ContentState) this.this$0;
                boolean z = this.Z$0;
                // true clears idle and calls resume; false only sets idle.
                contentState.idle = !z;
                if (z) {
                    contentState.resume();
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((Function1) this.this$0).invoke(Boolean.valueOf(this.Z$0));
                // The callback always gets the flag first; only on true is the static presentation
                // dismissed, if there is one, and set to null, so a later call finds none.
                if (this.Z$0) {
                    MainPresentation mainPresentation = PlayerSessions.presentation;
                    if (mainPresentation != null) {
                        mainPresentation.dismiss();
                    }
                    PlayerSessions.presentation = null;
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The tooltip state's a() runs only when the flag is false.
                if (!this.Z$0) {
                    ((TooltipState) this.this$0).a();
                }
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons suspendState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Sets DefaultState only for true; false leaves the state as it was.
                if (this.Z$0) {
                    ((MutableState) this.this$0).setValue(DefaultState.INSTANCE);
                }
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons suspendState5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Locks the marquee position only when the flag is false.
                if (!this.Z$0) {
                    ((SettingsStore) this.this$0).setMarqueePositionLocked(true);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspendState6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((VideoScaleMode) this.this$0).invoke(this.Z$0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for type 2; Z$0 stays false until create sets it from the argument.
     */
    public SuspendAction(TooltipState state, Continuation continuation) {
        super(2, continuation);
        this.$type = 2;
        this.this$0 = state;
    }

    /**
     * Like the first constructor but with the flag first; types 3 and 4 use it.
     */
    public SuspendAction(boolean z, Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.$type = i;
        this.Z$0 = z;
        this.this$0 = obj;
    }
}
