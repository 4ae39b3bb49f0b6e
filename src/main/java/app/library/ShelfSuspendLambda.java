/*
 * Suspending five-argument function that returns a Triple of its first, second and fourth
 * arguments, shared by two call sites that are told apart by kind. Kind 0 expects a plain List as
 * the first argument, and any other kind expects a VisibleList. invoke copies the arguments into a
 * fresh instance of the same kind and runs invokeSuspend straight away, which returns without
 * suspending.
 */
package app.library;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.launcher2.GameRecord;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ShelfSuspendLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Holds either the List or the VisibleList, depending on kind; invokeSuspend casts it back by
     * the same rule.
     */
    public Object data;
    public GameRecord platform;
    public GameArtChoices settings;
    /**
     * 0 selects the List branch; every other value takes the default branch.
     */
    public final int kind;

    public ShelfSuspendLambda(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        switch (kind) {
            case 0: {
                List games = (List) arg1;
                GameRecord selectedSystem = (GameRecord) arg2;
                long revisionId = ((Number) arg3).longValue();
                GameArtChoices artSettings = (GameArtChoices) arg4;
                Continuation completion = (Continuation) arg5;
                // The new instance carries kind 0, so invokeSuspend reads data as a List.
                ShelfSuspendLambda state = new ShelfSuspendLambda(5, 0, completion);
                state.data = games;
                state.platform = selectedSystem;
                state.settings = artSettings;
                return state.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // An argument of the wrong type fails here with ClassCastException before any
                // state is built.
                VisibleList games = (VisibleList) arg1;
                GameRecord selectedSystem = (GameRecord) arg2;
                long revisionId = ((Number) arg3).longValue();
                GameArtChoices artSettings = (GameArtChoices) arg4;
                Continuation completion = (Continuation) arg5;
                // The copy's kind is fixed at 1, so an instance created with any other nonzero
                // kind behaves the same way.
                ShelfSuspendLambda state = new ShelfSuspendLambda(5, 1, completion);
                state.data = games;
                state.platform = selectedSystem;
                state.settings = artSettings;
                return state.invokeSuspend(Unit.INSTANCE);
            }
        }

    }

    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                List games = (List) data;
                GameRecord selectedSystem = platform;
                GameArtChoices artSettings = settings;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the incoming result is a failure.
                ResultKt.throwOnFailure(obj);
                return new Triple(games, selectedSystem, artSettings);
            }
            default: {
                VisibleList games = (VisibleList) data;
                GameRecord selectedSystem = platform;
                GameArtChoices artSettings = settings;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Triple(games, selectedSystem, artSettings);
            }
        }

    }
}
