/*
 * Suspending four-argument function that pairs the visible game list with an art source. invoke
 * builds a fresh instance holding those values and runs the body at once, which returns without
 * suspending.
 */
package app.library;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.launcher2.ArtSource;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ShelfRecordSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public VisibleList games;
    public ArtSource profile;

    public ShelfRecordSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object games, Object profile, Object time, Object completion) {
        VisibleList visibleGames = (VisibleList) games;
        ArtSource artProfile = (ArtSource) profile;
        long prefsVersion = ((Number) time).longValue();
        Continuation continuation = (Continuation) completion;
        // Each call gets its own instance, so the stored list and source belong to that call
        // alone.
        ShelfRecordSuspend action = new ShelfRecordSuspend(4, continuation);
        action.games = visibleGames;
        action.profile = artProfile;
        return action.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        VisibleList visibleGames = games;
        ArtSource artProfile = profile;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here; the Unit from invoke passes through.
        ResultKt.throwOnFailure(obj);
        // The list is the Pair's first element and the source its second.
        return new Pair(visibleGames, artProfile);
    }
}
