/*
 * Two five-argument suspend bodies, chosen by caseIndex, each running straight through without
 * suspending. Case 0 builds an AppsSnapshot from two lists plus the result of
 * AppTabFilter.intersectTabs over a list and a tab-to-packages map. Case 1 turns a VisibleList of
 * systems with art, a scan ConnectionState and two maps keyed by system id into a LibraryFeed of
 * SystemFeedItem rows and a FeedStatus. invoke only stores the arguments on a new instance for the
 * same case and calls its invokeSuspend with Unit. The four shared generic fields therefore hold
 * different types depending on the case.
 */
package app.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.coroutine.SuspendLambda2;
import kotlin.coroutines.Continuation;
import app.functions.FiveArgAction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.library.VisibleList;
import app.library.LibrarySystem;
import app.library.LibrarySystemWithArt;
import app.library.SystemActivity;
import app.library.SystemArt;
import app.esde2.ConnectionState;
import app.esde2.ScanFinished;
import app.esde2.ScanIdle;
import app.esde2.ScanProgress;
import app.library5.EmptyState;
import app.library5.FeedStatus;
import app.library5.LibraryFeed;
import app.library5.LoadingState;
import app.library5.MissingState;
import app.library5.SystemFeedItem;
import app.options.AppsSnapshot;
import brirevan.helpers.HomeUtils;

public final class CombineLambda2 extends SuspendLambda2 implements FiveArgAction {
    /**
     * In case 0, first, second and third are lists and lookup is the tab map. In case 1, first is
     * the VisibleList, second the ConnectionState, lookup the activity map and third the
     * system-id-to-string map.
     */
    public Object first;
    public Map lookup;
    public Object second;
    public Object third;
    /**
     * 0 selects the AppsSnapshot branch. Every other value selects the LibraryFeed branch, and
     * invoke rebuilds it as 1.
     */
    public final int caseIndex;

    public CombineLambda2(int arity, int caseIndex, Continuation continuation) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object continuationArg) {
        switch (caseIndex) {
            case 0:
            {
                List arrayList = (List) firstArg;
                Map map = (Map) secondArg;
                List list = (List) thirdArg;
                List list2 = (List) fourthArg;
                Continuation continuation = (Continuation) continuationArg;
                CombineLambda2 lambda = new CombineLambda2(5, 0, continuation);
                lambda.first = arrayList;
                lambda.lookup = map;
                lambda.second = list;
                lambda.third = list2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default:
            {
                VisibleList visibleList = (VisibleList) firstArg;
                ConnectionState connectionState = (ConnectionState) secondArg;
                Map activityBySystem = (Map) thirdArg;
                Map map2 = (Map) fourthArg;
                Continuation continuation = (Continuation) continuationArg;
                CombineLambda2 lambda = new CombineLambda2(5, 1, continuation);
                lambda.first = visibleList;
                lambda.second = connectionState;
                lambda.lookup = activityBySystem;
                lambda.third = map2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0:
            {
                List list = (List) first;
                Map tabToPackages = lookup;
                List list2 = (List) second;
                List list3 = (List) third;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(result);
                // The order is rearranged. The snapshot gets the first invoke argument, then the
                // fourth, then the intersection of the third argument with the second argument's
                // map.
                return new AppsSnapshot(list, list3, AppTabFilter.intersectTabs(list2, tabToPackages));
            }
            default:
            {
                VisibleList visibleList = (VisibleList) first;
                ConnectionState connectionState = (ConnectionState) second;
                Map activityBySystem = lookup;
                Map map = (Map) third;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeUtils.throwIfFailure(result);
                Iterable iterable = visibleList.getItems();
                // Presizes the output to the item count, or to 10 when the iterable is not a
                // Collection. One SystemFeedItem is added per item, in the same order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object next : iterable) {
                    LibrarySystemWithArt librarySystemWithArt = (LibrarySystemWithArt) next;
                    LibrarySystem librarySystem = librarySystemWithArt.system;
                    SystemArt systemArt = librarySystemWithArt.art;
                    SystemActivity systemActivity = (SystemActivity) activityBySystem.get(librarySystem.systemId);
                    // A system with no activity entry gets a default SystemActivity built from
                    // null, 0 and 0, so the lookup miss never dereferences null.
                    if (systemActivity == null) {
                        systemActivity = new SystemActivity(null, 0, 0);
                    }
                    String systemId = librarySystem.systemId;
                    String displayName = librarySystem.getDisplayName();
                    int gameCount = librarySystem.getGameCount();
                    String backgroundPath = systemArt.getBackgroundPath();
                    String logoPath = systemArt.getLogoPath();
                    Long lastPlayedAt = systemActivity.getLastPlayedAt();
                    int favoriteCount = systemActivity.getFavoriteCount();
                    long playTimeMinutes = systemActivity.getPlayTimeMinutes();
                    // Null when the map has no entry for this system id; that null is passed
                    // straight into the feed item.
                    String mappedValue = (String) map.get(systemId);
                    // The constructor order differs from the read order: lastPlayedAt goes before
                    // logoPath.
                    arrayList.add(new SystemFeedItem(systemId, displayName, gameCount, backgroundPath, lastPlayedAt, logoPath, favoriteCount, playTimeMinutes, mappedValue));
                }
                // Forces a NullPointerException right here if the connection state is null, before
                // any equals call.
                connectionState.getClass();
                FeedStatus status;
                // ScanIdle yields a loading state with no counts, ScanProgress a loading state
                // with counts, ScanFinished the empty state, and any other state the missing
                // state.
                if (connectionState.equals(ScanIdle.INSTANCE)) {
                    status = new LoadingState(null, null);
                } else if (connectionState instanceof ScanProgress) {
                    Integer num;
                    ScanProgress scanProgress = (ScanProgress) connectionState;
                    Integer num2 = scanProgress.systemsDone;
                    int total = scanProgress.systemsTotal;
                    // Counts are kept only when systemsTotal is positive. For example, 3 done of
                    // 12 gives LoadingState(3, 12), while a total of 0 gives LoadingState(null,
                    // null), so a zero total is never reported.
                    Integer num3 = total > 0 ? num2 : null;
                    if (total > 0) {
                        num = Integer.valueOf(total);
                    } else {
                        num = null;
                    }
                    status = new LoadingState(num3, num);
                } else if (connectionState.equals(ScanFinished.INSTANCE)) {
                    status = EmptyState.INSTANCE;
                } else {
                    status = MissingState.INSTANCE;
                }
                // The hidden count is taken from the same VisibleList whose items were mapped
                // above.
                return new LibraryFeed(arrayList, status, visibleList.getHiddenCount(), 8);
            }
        }
    }
}
