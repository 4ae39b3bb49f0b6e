/*
 * Combines five values into one holder as a suspend lambda whose id picks the shape. Id 0 builds a
 * SearchInput from a query pair, game and system lists and an apps snapshot, and any other id
 * builds a SetupInputs from sources, counts, a banner kind and an attempted set. invoke is a
 * factory: each call makes a fresh instance, stores the arguments in the four generic fields and
 * runs invokeSuspend at once, which returns the holder directly without suspending.
 */
package search;

import kotlin.ResultKt;
import app.options.AppSections;
import app.options.AppsSnapshot;
import app.options.LayoutHelper;
import banners.BannerKind;
import app.library.GameArtChoices;
import app.esde2.SetupInputs;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ResultBuilderContinuation extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Selects the branch in both invoke and invokeSuspend; invoke copies it into the new instance,
     * so the two always agree.
     */
    public final int id;
    /**
     * first to fourth carry invoke's arguments into invokeSuspend, and their meaning depends on
     * id; for example, third is a Pair for id 0 but a BannerKind otherwise.
     */
    public List first;
    public List second;
    public Object third;
    public Object fourth;

    public ResultBuilderContinuation(int i, Continuation continuation) {
        super(6, continuation);
        this.id = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        switch (this.id) {
            case 0:
                Pair pair = (Pair) p1;
                List list = (List) p2;
                List list2 = (List) p3;
                GameArtChoices gameArtChoices = (GameArtChoices) p4;
                AppsSnapshot appsSnapshot = (AppsSnapshot) p5;
                Continuation continuation = (Continuation) p6;
                ResultBuilderContinuation resultBuilderContinuation = new ResultBuilderContinuation(0, continuation);
                resultBuilderContinuation.third = pair;
                resultBuilderContinuation.first = list;
                resultBuilderContinuation.second = list2;
                resultBuilderContinuation.fourth = appsSnapshot;
                // Unit is passed as the resume value, so throwOnFailure in invokeSuspend does not
                // throw on this path.
                return resultBuilderContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                List list3 = (List) p1;
                List list4 = (List) p2;
                BannerKind bannerKind = (BannerKind) p3;
                Set attempted = (Set) p4;
                ((Number) p5).intValue();
                Continuation continuation2 = (Continuation) p6;
                ResultBuilderContinuation resultBuilderContinuation2 = new ResultBuilderContinuation(1, continuation2);
                resultBuilderContinuation2.first = list3;
                resultBuilderContinuation2.second = list4;
                resultBuilderContinuation2.third = bannerKind;
                resultBuilderContinuation2.fourth = (Set) p4;
                return resultBuilderContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.id) {
            case 0:
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Pair pair = (Pair) this.third;
                List list = this.first;
                List list2 = this.second;
                AppsSnapshot appsSnapshot = (AppsSnapshot) this.fourth;
                // The pair's first value becomes the query text and its second the scope; only the
                // text is null-checked below, so scope may be null.
                String str = (String) pair.getFirst();
                String str2 = (String) pair.getSecond();
                List merged = null;
                // Without an apps snapshot, apps falls back to EmptyList.INSTANCE.
                List all = EmptyList.INSTANCE;
                if (appsSnapshot != null) {
                    // With a snapshot, the pinned and all sections are combined with CollectionsKt.plus.
                    AppSections sections = LayoutHelper.partitionApps(appsSnapshot);
                    merged = CollectionsKt.plus(sections.pinned, sections.all);
                }
                // With pinned [a] and all [b, c], the apps list is [a, b, c], so pinned entries
                // always come first.
                if (merged != null) {
                    all = merged;
                }
                // A null text, games list or systems list throws NullPointerException here before
                // any holder is built.
                str.getClass();
                list.getClass();
                list2.getClass();
                SearchInput holder = new SearchInput();
                holder.text = str;
                holder.scope = str2;
                holder.games = list;
                holder.systems = list2;
                holder.apps = all;
                // The fence keeps the field writes from being reordered after the store that
                // publishes the holder.
                VarHandle.storeStoreFence();
                return holder;
            default:
                Object suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                List sources = this.first;
                List counts = this.second;
                BannerKind library = (BannerKind) this.third;
                Set attempted = (Set) this.fourth;
                // All four setup values are null-checked, so a null sources, counts, banner kind
                // or attempted set throws before the holder exists.
                sources.getClass();
                counts.getClass();
                library.getClass();
                attempted.getClass();
                SetupInputs holder2 = new SetupInputs();
                holder2.sources = sources;
                holder2.counts = counts;
                holder2.library = library;
                holder2.attempted = attempted;
                VarHandle.storeStoreFence();
                return holder2;
        }
    }
}
