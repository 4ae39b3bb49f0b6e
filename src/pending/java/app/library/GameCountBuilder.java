/*
 * Turns database rows into display lists that leave out hidden entries, in two modes chosen by
 * kind. Kind 0 groups game rows by system and counts the rows that LibraryVisibility does not
 * hide. It returns a VisibleList of systems with at least one visible game, plus how many systems
 * have rows but none visible. Any other kind drops hidden collection memberships, removes
 * duplicates, and gives every collection a LibraryCollection with its visible game count. invoke
 * copies the three inputs into a fresh instance and runs invokeSuspend at once, which returns
 * without suspending.
 */
package app.library;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.backup.ChunkedBuffer;
import app.backup.LibraryCollection;
import app.library2.CollectionEntity;
import app.library2.CollectionMemberRow;
import app.library2.GameKeyRow;
import app.library2.SystemEntity;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;

public final class GameCountBuilder extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * First input: a SystemEntity list in kind 0, a CollectionEntity list otherwise.
     */
    public List games;
    /**
     * Second input: GameKeyRow rows in kind 0, CollectionMemberRow rows otherwise.
     */
    public List entries;
    public LibraryVisibility filter;
    public final int kind;

    public GameCountBuilder(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        List entities = (List) arg1;
        List list = (List) arg2;
        LibraryVisibility store = (LibraryVisibility) arg3;
        Continuation completion = (Continuation) arg4;
        switch (kind) {
            case 0: {
                GameCountBuilder state = new GameCountBuilder(4, 0, completion);
                state.games = entities;
                state.entries = list;
                state.filter = store;
                return state.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                // The copy always has kind 1, so any nonzero kind runs the collection branch.
                GameCountBuilder state = new GameCountBuilder(4, 1, completion);
                state.games = entities;
                state.entries = list;
                state.filter = store;
                return state.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    public final Object invokeSuspend(Object obj) {
        // Used only by kind 0, for the number of systems whose rows are all hidden.
        int hidden = 0;
        switch (kind) {
            case 0: {
                Iterable systems = games;
                Iterable rows = entries;
                LibraryVisibility store = filter;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                LinkedHashMap destination = new LinkedHashMap();
                // Groups rows by system id in first-seen order, creating the id's list the first
                // time it appears.
                for (Object row : rows) {
                    GameKeyRow game = (GameKeyRow) row;
                    String id = game.getSystemId();
                    Object items = destination.get(id);
                    if (items == null) {
                        items = ComposeHelpers.putNewList(destination, id);
                    }
                    ((List) items).add(row);
                }
                LinkedHashMap counts = new LinkedHashMap(MapsKt.mapCapacity(destination.size()));
                for (Map.Entry entry : (Set<Map.Entry>) destination.entrySet()) {
                    Object systemId = entry.getKey();
                    List entityList = (List) entry.getValue();
                    int gameCount;
                    if (entityList != null && entityList.isEmpty()) {
                        gameCount = 0;
                    } else {
                        Iterator it2 = entityList.iterator();
                        gameCount = 0;
                        while (it2.hasNext()) {
                            GameKeyRow game = (GameKeyRow) it2.next();
                            // A row counts only if it is not hidden. Should the int count wrap
                            // past Integer.MAX_VALUE to a negative value, throwCountOverflow
                            // throws instead of a wrong number being returned.
                            if (!store.isHidden(game.getSystemId(), game.getAbsolutePath(), game.getRelativePath()) && ++gameCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    counts.put(systemId, Integer.valueOf(gameCount));
                }
                ArrayList systemsList = new ArrayList();
                // Output follows the order of the systems list, not the row order. Systems with no
                // rows or a zero count are left out, and counted ids missing from systems never
                // appear.
                for (SystemEntity system : (Iterable<SystemEntity>) systems) {
                    Integer rawCount = (Integer) counts.get(system.systemId);
                    if (rawCount != null && rawCount.intValue() > 0) {
                        LibrarySystem librarySystem = new LibrarySystem();
                        librarySystem.systemId = system.systemId;
                        librarySystem.name = system.getDisplayName();
                        librarySystem.setGameCount(rawCount.intValue());
                        VarHandle.storeStoreFence();
                        systemsList.add(librarySystem);
                    }
                }
                // Example: three snes rows with one hidden and two nes rows with both hidden give
                // snes=2 and nes=0. The list then holds only snes and hidden is 1; a system with
                // no rows at all adds nothing to hidden.
                if (!counts.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                        if (((Number) entry.getValue()).intValue() == 0) {
                            hidden++;
                        }
                    }
                }
                return new VisibleList(systemsList, hidden);
            }
            default: {
                Iterable collections = games;
                Iterable rows = entries;
                LibraryVisibility store = filter;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ArrayList visible = new ArrayList();
                for (Object row : rows) {
                    CollectionMemberRow game = (CollectionMemberRow) row;
                    // Visibility is checked for each membership row before deduplication.
                    if (!store.isHidden(game.getSystemId(), game.getAbsolutePath(), game.getRelativePath())) {
                        visible.add(row);
                    }
                }
                HashSet seen = new HashSet();
                ArrayList distinct = new ArrayList();
                for (Object membership : visible) {
                    CollectionMemberRow cm = (CollectionMemberRow) membership;
                    // Two rows are the same membership when collection id, system id and relative
                    // path all match. The first such row is kept, so a game listed twice in one
                    // collection counts once.
                    Triple entry = new Triple(Long.valueOf(cm.getCollectionId()), cm.getSystemId(), cm.getRelativePath());
                    if (seen.add(entry)) {
                        distinct.add(membership);
                    }
                }
                ChunkedBuffer grouping = new ChunkedBuffer(0, (byte) 0);
                grouping.items = distinct;
                VarHandle.storeStoreFence();
                Map counts = g5.a_2.w(grouping);
                // One LibraryCollection is made per CollectionEntity, in input order.
                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(collections, 10));
                for (CollectionEntity entity : (Iterable<CollectionEntity>) collections) {
                    long collectionId = entity.entityId;
                    String name = entity.getName();
                    // The count is looked up by collection id as a Long; a collection with no
                    // visible members gets 0 instead of being left out.
                    Integer count = (Integer) counts.get(Long.valueOf(collectionId));
                    int gameCount = count != null ? count.intValue() : 0;
                    String image = entity.getImagePath();
                    LibraryCollection collection = new LibraryCollection();
                    collection.setId(collectionId);
                    collection.setName(name);
                    collection.setGameCount(gameCount);
                    collection.setImagePath(image);
                    VarHandle.storeStoreFence();
                    destination.add(collection);
                }
                return destination;
            }
        }
    }
}
