/*
 * Packs thirteen small suspend bodies into one SuspendLambda class, chosen by kind, and each body
 * applies a boolean to one captured target. A caller runs it through invoke. invoke calls create
 * to get a fresh runner with the same kind and target, tied to the caller's continuation, and then
 * runs that copy's invokeSuspend once with Unit. Kind 0 reads its boolean from the value passed to
 * invoke. Every other kind treats that value as a CoroutineScope, ignores it, and reuses this
 * instance's enabled. No branch suspends, so invokeSuspend and invoke both finish in the same call
 * and return Unit.
 */
package app.compose.lambdas;

import android.view.Window;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.input.CompanionMode;
import app.launcher.SettingsLoader;
import app.library5.LibraryState;
import app.library5.PlayerSource;
import app.library5.ShelfViewState;
import app.library5.LibraryThemeListDefaults;
import app.actions.PlayerState;
import app.seldeto.SeldeToController;
import firstrun.FirstRunStateHolder;
import app.presentation.PresentationHolder;
import app.presentation.VideoPresentation;
import app.pritenex.ComposableSpecHolder;
import app.settings2.StateUpdater;
import app.settings3.ContinuePlaying;
import app.ui2.DismissState;
import app.ui2.DispatchLambda;
import app.util3.AppUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flags.FeatureFlags;
import brirevan.helpers.HomeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.lang.invoke.VarHandle;

/**
 * Suspend lambda shared by several call sites. {@code kind} selects the body that
 * {@link #invokeSuspend} runs; {@code target} is that body's receiver and
 * {@code enabled} the boolean it reacts to.
 */
public final class SuspendActionRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction. Both create and invokeSuspend switch on it, and any value outside 0
     * to 11 takes their default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch. It must match the kind, or the cast in create or
     * invokeSuspend throws ClassCastException.
     */
    public final Object target;
    /**
     * Not final, because kind 0 leaves it unset in its constructor and create assigns it
     * afterwards.
     */
    public boolean enabled;

    /**
     * Used by create for kinds 1 to 4, 8, 11 and 12. It stores the same three fields as the
     * boolean-first constructor, and only the parameter order differs.
     */
    public SuspendActionRunner(Object target, boolean enabled, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * Kind-0 constructor. enabled keeps its default of false until create copies in the incoming
     * value.
     */
    public SuspendActionRunner(DismissState target, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.target = target;
    }

    /**
     * Used by create for kinds 5, 6, 7, 9 and 10.
     */
    public SuspendActionRunner(boolean enabled, Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    /**
     * Each call builds a new runner, so every invocation works on its own instance and this one is
     * never run directly by invoke.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (kind) {
            case 0: {
                SuspendActionRunner cont = new SuspendActionRunner
                        ((DismissState) target, continuation);
                // Kind 0 takes the flag from value rather than from this instance, so a
                // non-Boolean value fails here with ClassCastException.
                cont.enabled = ((Boolean) value).booleanValue();
                return cont;
            }
            case 1:
                return new SuspendActionRunner((Window) target, enabled, continuation, 1);
            case 2:
                return new SuspendActionRunner((CompanionMode) target, enabled, continuation, 2);
            case 3:
                return new SuspendActionRunner((ComposableSpecHolder) target, enabled, continuation, 3);
            case 4:
                return new SuspendActionRunner((Function1) target, enabled, continuation, 4);
            case 5:
                return new SuspendActionRunner(enabled, (SettingsLoader) target, continuation, 5);
            case 6:
                return new SuspendActionRunner(enabled, (SeldeToController) target, continuation, 6);
            case 7:
                return new SuspendActionRunner(enabled, (FirstRunStateHolder) target, continuation, 7);
            case 8:
                return new SuspendActionRunner((StateUpdater) target, enabled, continuation, 8);
            case 9:
                return new SuspendActionRunner(enabled, (ContinuePlaying) target, continuation, 9);
            case 10:
                return new SuspendActionRunner(enabled, (Function0) target, continuation, 10);
            case 11:
                return new SuspendActionRunner((ShelfViewState) target, enabled, continuation, 11);
            // Any kind not listed, not just 12, is rebuilt as kind 12 with its target cast to
            // PlayerSource.
            default:
                return new SuspendActionRunner((PlayerSource) target, enabled, continuation, 12);
        }
    }

    /**
     * Every branch follows the same three steps: create a fresh runner, run its body with Unit as
     * the resume value, and return Unit. The body's own return value is discarded, which works
     * because no body suspends.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (kind) {
            case 0: {
                Boolean enabledValue = (Boolean) value;
                // Unboxing here makes a null value fail with NullPointerException before create is
                // reached.
                enabledValue.booleanValue();
                SuspendActionRunner cont = (SuspendActionRunner) create(enabledValue, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                // From kind 1 onward, value is only cast to CoroutineScope for create, which
                // ignores it, so the flag comes from this.enabled.
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            // Reached by kind 12 and by any other unlisted kind.
            default: {
                SuspendActionRunner cont = (SuspendActionRunner) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * The coroutineSingletons local is assigned but no branch returns it. Every body runs to
     * completion and returns unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0: {
                // Every branch first hands the resume value to HomeUtils.throwIfFailure before
                // touching target.
                HomeUtils.throwIfFailure(obj);
                // Only a false flag acts, by resetting the DismissState. True leaves the state
                // unchanged.
                if (!this.enabled) {
                    ((DismissState) this.target).reset();
                }
                return unit;
            }
            case 1: {
                HomeUtils.throwIfFailure(obj);
                Window window = (Window) this.target;
                // 8 is WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                if (!this.enabled) {
                    // False clears the flag and true adds it, so enabled=true gives addFlags(8)
                    // and enabled=false gives clearFlags(8).
                    window.clearFlags(8);
                    return unit;
                }
                window.addFlags(8);
                return unit;
            }
            case 2: {
                HomeUtils.throwIfFailure(obj);
                CompanionMode target = (CompanionMode) this.target;
                boolean enabled = this.enabled;
                // This branch does not act on the CompanionMode directly. It hands a kind-7
                // DispatchLambda carrying the target and the flag to FeatureFlags.settingsEditor.
                DispatchLambda dispatchLambda = new DispatchLambda(7);
                dispatchLambda.target = target;
                dispatchLambda.enabled = enabled;
                // The store-store fence makes both field writes happen before the lambda is
                // published through enqueue, so a consumer on another thread sees them already
                // set.
                VarHandle.storeStoreFence();
                FeatureFlags.settingsEditor.enqueue(dispatchLambda);
                return unit;
            }
            case 3: {
                HomeUtils.throwIfFailure(obj);
                ComposableSpecHolder composableSpecHolder = (ComposableSpecHolder) this.target;
                boolean enabled = this.enabled;
                // visible is always set to the inverse of the flag. show runs only for true, after
                // visible has been set to false.
                composableSpecHolder.visible = !enabled;
                if (enabled) {
                    composableSpecHolder.show();
                }
                return unit;
            }
            case 4: {
                HomeUtils.throwIfFailure(obj);
                Function1 function1 = (Function1) this.target;
                boolean enabled = this.enabled;
                // The callback always receives the flag. On true, any current VideoPresentation is
                // dismissed and the shared holder is cleared, and clearing also happens when it
                // was already null.
                function1.invoke(enabled);
                if (enabled) {
                    VideoPresentation presentation = PresentationHolder.current;
                    if (presentation != null) {
                        presentation.dismiss();
                    }
                    PresentationHolder.current = null;
                    return unit;
                }
                return unit;
            }
            case 5: {
                HomeUtils.throwIfFailure(obj);
                boolean enabled = this.enabled;
                if (!enabled) {
                    // Only a false flag acts, by locking the marquee position for this
                    // SettingsLoader. True does nothing.
                    AppUtils.setMarqueePositionLocked((SettingsLoader) this.target, true);
                }
                return unit;
            }
            case 6: {
                HomeUtils.throwIfFailure(obj);
                boolean enabled = this.enabled;
                if (enabled) {
                    SeldeToController seldeToController = (SeldeToController) this.target;
                    // markSeen runs only when the flag is true, getState() is null and the backing
                    // file does not exist. Any other combination leaves the controller alone.
                    if ((seldeToController.getState() == null) && !seldeToController.file.file.exists()) {
                        seldeToController.markSeen();
                    }
                }
                return unit;
            }
            case 7: {
                HomeUtils.throwIfFailure(obj);
                boolean enabled = this.enabled;
                if (enabled) {
                    FirstRunStateHolder firstRunStateHolder = (FirstRunStateHolder) this.target;
                    // Both cells are cleared only when the flag is true, skipPersist is false and
                    // currentState() is not null. For example, a holder with skipPersist set is
                    // left as is.
                    if (!firstRunStateHolder.skipPersist && firstRunStateHolder.currentState() != null) {
                        firstRunStateHolder.stateCell.setValue(null);
                        firstRunStateHolder.offersCell.setValue(Boolean.FALSE);
                        return unit;
                    }
                }
                return unit;
            }
            case 8: {
                // Forwards the flag unconditionally, so true and false both reach the
                // StateUpdater.
                HomeUtils.throwIfFailure(obj);
                ((StateUpdater) this.target).invoke(this.enabled);
                return unit;
            }
            case 9: {
                HomeUtils.throwIfFailure(obj);
                Object target = this.target;
                boolean enabled = this.enabled;
                if (enabled) {
                    // Here target is a ContinuePlaying value, and the flag alone is not enough.
                    // Only true combined with Off sets the shared isResuming cell to false.
                    if (((ContinuePlaying) target) == ContinuePlaying.Off) {
                        LibraryThemeListDefaults libraryThemePickerHandleProvider = LibraryThemeListDefaults.defaults;
                        libraryThemePickerHandleProvider.isResuming.setValue(Boolean.FALSE);
                        return unit;
                    }
                }
                return unit;
            }
            case 10: {
                HomeUtils.throwIfFailure(obj);
                boolean enabled = this.enabled;
                if (enabled) {
                    Function0 function0 = (Function0) this.target;
                    // The callback runs only on true and is skipped entirely on false.
                    function0.invoke();
                }
                return unit;
            }
            case 11: {
                HomeUtils.throwIfFailure(obj);
                ShelfViewState shelfViewState = (ShelfViewState) this.target;
                boolean enabled = this.enabled;
                LibraryState state = shelfViewState.getShelf();
                // A copy is built only when the flag differs from collectionsInSystems. setShelf
                // runs in both cases, and when the values match the same state object is written
                // back.
                if (enabled != state.collectionsInSystems) {
                    state = LibraryState.copy(state, null, null, null, null, null, null,
                            null, null, null, null, null, null,
                            null, null, null, null, null, null, enabled, false, 786431);
                }
                shelfViewState.setShelf(state);
                return unit;
            }
            default: {
                HomeUtils.throwIfFailure(obj);
                PlayerSource playerSource = (PlayerSource) this.target;
                boolean enabled = this.enabled;
                // The cast means a PlayerSource that is not a PlayerState fails here with
                // ClassCastException.
                PlayerState playerState = (PlayerState) playerSource;
                if (!playerState.released) {
                    // Only a player that is not released is touched. Its volume becomes 1.0f when
                    // the flag is true and 0.0f when it is false, so false mutes it.
                    playerState.player.setVolume(enabled ? 1.0f : 0.0f);
                    return unit;
                }
                return unit;
            }
        }
    }
}
