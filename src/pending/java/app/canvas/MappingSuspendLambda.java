/*
 * Packs three small coroutine bodies into one SuspendLambda chosen by kind, each working on the
 * single payload: kind 0 maps a list of CanvasApp to AppIdentity values by package name, kind 1
 * adds a unified canvas page to the launcher workspace and reports its index, and any other kind
 * disposes an AnimatedValueScope. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit; none of the bodies suspends, so each returns its result directly.
 */
package app.canvas;

import app.animation3.AnimatedValueScope;
import app.canvas2.LauncherRepository;
import brirevan.helpers.HomeUtils;
import app.jingle.model.HomeTab;
import app.launcher4.PageTypeStore;
import app.util2.CommonUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MappingSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final Object payload;
    public final int kind;

    /**
     * The 1 passed to super is the lambda's arity; the payload's type must match kind, because
     * create and invokeSuspend cast it without checks.
     */
    public MappingSuspendLambda(int i, Object obj, Continuation continuation) {
        super(1, continuation);
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new MappingSuspendLambda(0, (List) this.payload, continuation);
            case 1:
                return new MappingSuspendLambda(1, (LauncherRepository) this.payload, continuation);
            default:
                return new MappingSuspendLambda(2, (AnimatedValueScope) this.payload, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                return ((MappingSuspendLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MappingSuspendLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                // For kinds 2 and up, the body's result is discarded and Unit is returned in its
                // place.
                MappingSuspendLambda mappingSuspendLambda3 = (MappingSuspendLambda) create(continuation);
                Unit unit3 = Unit.INSTANCE;
                mappingSuspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Object obj2 = this.payload;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                Iterable<CanvasApp> iterable = (List) obj2;
                // Presizes to the list size, or 10 if the iterable is not a Collection; the output
                // keeps one entry per app, in the same order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (CanvasApp canvasApp : iterable) {
                    String packageName = canvasApp.packageName;
                    arrayList.add(new AppIdentity(packageName));
                }
                return arrayList;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                LauncherRepository launcherRepository = (LauncherRepository) obj2;
                PageTypeStore pageTypeStore = launcherRepository.workspaceState;
                // Caps the workspace at six pages: with 5 pages a page is added and 5, the new
                // last index, is returned; with 6 or more nothing changes and null comes back.
                if (((List) pageTypeStore.pagesFlow.getValue()).size() >= 6) {
                    return null;
                }
                pageTypeStore.addPage(HomeTab.UNIFIED_CANVAS);
                launcherRepository.appsSource.reload();
                // pagesFlow is read again after addPage, so the returned index reflects the page
                // just added.
                return new Integer(CommonUtils.lastIndex((List) pageTypeStore.pagesFlow.getValue()));
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(obj);
                AnimatedValueScope.dispose((AnimatedValueScope) obj2);
                return Unit.INSTANCE;
        }
    }
}
