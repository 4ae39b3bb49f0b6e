/*
 * Suspending five-argument function that packs a game and its art choices into a Pair. invoke
 * makes a fresh instance holding the arguments and runs its body at once, and the body finishes
 * without suspending.
 */
package app.library;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.launcher2.GameRecord;
import app.library2.MediaEntity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ArtworkSuspend extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public GameRecord game;
    public GameArtChoices choices;

    public ArtworkSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object game, Object arg2, Object arg3, Object art, Object completion) {
        GameRecord record = (GameRecord) game;
        long time = ((Number) arg2).longValue();
        GameArtChoices gameChoices = (GameArtChoices) arg3;
        MediaEntity mediaEntity = (MediaEntity) art;
        Continuation continuation = (Continuation) completion;
        // A new instance per call keeps one call's captured game and choices apart from another's.
        ArtworkSuspend action = new ArtworkSuspend(5, continuation);
        action.game = record;
        action.choices = gameChoices;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        GameRecord record = game;
        GameArtChoices gameChoices = choices;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; with the Unit passed from invoke it simply
        // continues.
        ResultKt.throwOnFailure(obj);
        // The game is the Pair's first element and the choices its second.
        return new Pair(record, gameChoices);
    }
}
