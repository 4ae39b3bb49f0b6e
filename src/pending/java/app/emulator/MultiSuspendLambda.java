/*
 * One class that serves five two-input suspend transforms, chosen by kind. invoke makes a new
 * instance of the same kind, stores the two typed inputs in first and second, and runs
 * invokeSuspend at once. No branch suspends, so the result is returned directly. The branches
 * build a sorted hidden-game list, replace the last map of a CanvasSources, set the eighth
 * constructor slot of a FloatySettings to the size of a list, merge library games with collection
 * apps into one sorted feed, and re-sort a feed by a SortOrder.
 */
package app.emulator;

import app.canvas2.CanvasSources;
import app.faq.FloatySettings;
import app.keys.LibraryKeys;
import app.library.SortComparator;
import app.library2.GameEntity;
import app.library5.AppListItem;
import app.library5.CaseInsensitiveIndex;
import app.library5.GameItem;
import app.library5.LibraryFeed;
import app.library5.JarnLibraryGame;
import app.library5.LoadedState;
import app.library5.JarnShownCollectionApps;
import app.library5.SortOrder;
import app.library5.TitleSortUtils;
import app.systems2.JarnHiddenGame;
import dock.DockApp;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Selects the branch in both invoke and invokeSuspend. Kinds 0 to 3 are matched explicitly,
     * and every other value runs the SortOrder branch.
     */
    public final int kind;

    public Object first;

    public Object second;

    /**
     * The first argument is the arity passed to SuspendLambda; invoke always passes 3, the two
     * inputs plus the continuation.
     */
    public MultiSuspendLambda(int i, int i7, Continuation continuation) {
        super(i, continuation);
        this.kind = i7;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object p22) {
        switch (this.kind) {
            case 0:
                // A new instance per call keeps each invocation's inputs out of shared fields.
                MultiSuspendLambda multiSuspendLambda = new MultiSuspendLambda(3, 0, (Continuation) p22);
                multiSuspendLambda.first = (List)obj;
                multiSuspendLambda.second = (Set)obj2;
                return multiSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                MultiSuspendLambda multiSuspendLambda2 = new MultiSuspendLambda(3, 1, (Continuation) p22);
                multiSuspendLambda2.first = (CanvasSources)obj;
                multiSuspendLambda2.second = (Map)obj2;
                return multiSuspendLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                MultiSuspendLambda multiSuspendLambda3 = new MultiSuspendLambda(3, 2, (Continuation) p22);
                // This case stores its inputs in swapped slots: second holds the settings and
                // first holds the list. invokeSuspend reads them back the same way.
                multiSuspendLambda3.second = (FloatySettings)obj;
                multiSuspendLambda3.first = (List)obj2;
                return multiSuspendLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                MultiSuspendLambda multiSuspendLambda4 = new MultiSuspendLambda(3, 3, (Continuation) p22);
                multiSuspendLambda4.first = (LibraryFeed)obj;
                multiSuspendLambda4.second = (JarnShownCollectionApps)obj2;
                return multiSuspendLambda4.invokeSuspend(Unit.INSTANCE);
            default:
                // Any kind above 3 lands here and always creates a kind-4 instance.
                MultiSuspendLambda multiSuspendLambda5 = new MultiSuspendLambda(3, 4, (Continuation) p22);
                multiSuspendLambda5.first = (LibraryFeed)obj;
                multiSuspendLambda5.second = (SortOrder)obj2;
                return multiSuspendLambda5.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List)this.first;
                Set set = (Set)this.second;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                list.getClass();
                set.getClass();
                // When no keys are hidden, the result is empty without walking the games.
                if (set.isEmpty()) {
                    return EmptyList.INSTANCE;
                }
                // Keeps only the games whose library key is in the set
                ArrayList hiddenGames = new ArrayList();
                Iterator gameIterator = list.iterator();
                while (gameIterator.hasNext()) {
                    GameEntity game = (GameEntity)gameIterator.next();
                    // The key is built from source id, system id and relative path. Games whose
                    // key is not in the set are skipped.
                    String key = LibraryKeys.build(game.getSourceId(), game.getSystemId(), game.getRelativePath());
                    if (!set.contains(key)) {
                        key = null;
                    }
                    if (key != null) {
                        JarnHiddenGame hiddenGame = new JarnHiddenGame();
                        hiddenGame.setKey(key);
                        hiddenGame.setTitle(game.title);
                        VarHandle.storeStoreFence();
                        hiddenGames.add(hiddenGame);
                    }
                }
                // Returns a new list sorted by SortComparator(11); the input list is left as it
                // was.
                return CollectionsKt.sortedWith(hiddenGames, new SortComparator(11));
            case 1:
                CanvasSources canvasSources = (CanvasSources)this.first;
                Map map = (Map)this.second;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Copies every field from the incoming sources and swaps in the newly emitted map
                // as the last argument.
                return new CanvasSources(canvasSources.items, canvasSources.position, canvasSources.primaryMap, canvasSources.secondaryMap, canvasSources.extraItems, map);
            case 2:
                FloatySettings floatySettings = (FloatySettings)this.second;
                List list2 = (List)this.first;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Copies all settings and puts the list's size in the slot between bubblePop and
                // enabledTabs; for example, a 4-item list gives 4.
                return new FloatySettings(floatySettings.unlocked, floatySettings.active, floatySettings.sectionKonfetti, floatySettings.poweredOffEffect, floatySettings.drawerEffect, floatySettings.drawerAppCount, floatySettings.bubblePop, list2.size(), floatySettings.enabledTabs);
            case 3:
                LibraryFeed libraryFeed = (LibraryFeed)this.first;
                JarnShownCollectionApps shownCollectionApps = (JarnShownCollectionApps)this.second;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Each game is wrapped in a GameItem and each collection app in an AppListItem.
                // The two lists are concatenated, games first, and then sorted together with the
                // case-insensitive comparator.
                Iterable games = libraryFeed.getItems();
                Iterable iterable = shownCollectionApps.apps;
                Comparator caseInsensitiveSet = CaseInsensitiveIndex.caseInsensitiveSet;
                games.getClass();
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(games, 10));
                Iterator it = games.iterator();
                while (it.hasNext()) {
                    GameItem gameItem = new GameItem();
                    gameItem.game = (JarnLibraryGame)it.next();
                    VarHandle.storeStoreFence();
                    arrayList.add(gameItem);
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    AppListItem appListItem = new AppListItem();
                    appListItem.app = (DockApp)it2.next();
                    VarHandle.storeStoreFence();
                    arrayList2.add(appListItem);
                }
                List sortedItems = CollectionsKt.sortedWith(CollectionsKt.plus(arrayList, arrayList2), caseInsensitiveSet);
                // Hidden counts add up. For example, 2 hidden games plus 3 hidden apps give 5.
                int i = libraryFeed.getHiddenCount() + shownCollectionApps.hiddenCount;
                // The merged feed is always marked LoadedState, and null is passed as its last
                // argument.
                return new LibraryFeed(sortedItems, LoadedState.INSTANCE, i, null);
            default:
                LibraryFeed libraryFeed2 = (LibraryFeed)this.first;
                SortOrder sortOrder = (SortOrder)this.second;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // By Kotlin's copy$default convention, mask 6 sets bits 1 and 2. The state and
                // hidden count are therefore kept from libraryFeed2, and the null and 0 passed for
                // them are ignored. Only the items, re-sorted, and the sort order are replaced.
                return LibraryFeed.copy$default(libraryFeed2, TitleSortUtils.sortByOrder(libraryFeed2.getItems(), sortOrder), null, 0, sortOrder, 6, null);
        }
    }
}
