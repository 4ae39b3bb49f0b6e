/*
 * Builds two flows from a CollectionStore. collections combines the store's collections, its
 * collection-to-game join and the settings flow through a GameCountBuilder. members maps the
 * collection-games flow through a CollectorMapper. Both drop an emission equal to the one before
 * it. dedupeByKey is the helper the kind-0 step of CollectionStepFunction uses.
 */
package app.backup;

import app.decode.SettingsSource;
import app.library.GameCountBuilder;
import app.library2.GameEntity;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CollectionRepository {
    public final Flow collections;
    public final CollectionStore db;
    public final Flow members;
    public final SettingsSource store;

    public CollectionRepository(CollectionStore collectionStore, SettingsSource settingsStore) {
        // A null store throws before any field is set.
        collectionStore.getClass();
        this.db = collectionStore;
        this.store = settingsStore;

        // GameCountBuilder(4, 1, null) merges the latest value of each of the three sources.
        // Re-emits that produce the same combined result are suppressed.
        this.collections = FlowKt.distinctUntilChanged(FlowKt.combine(collectionStore.collectionsFlow, collectionStore.collectionGamesJoinFlow, settingsStore.settingsFlow(), new GameCountBuilder(4, 1, null)));

        Flow collectionGamesFlow = collectionStore.collectionGamesFlow;

        // Kind 1 wraps each downstream collector in a MappingCollector with code 3.
        CollectorMapper membersMapper = new CollectorMapper(1);
        membersMapper.source = collectionGamesFlow;
        // Keeps the source write ordered before the mapper is published through members.
        VarHandle.storeStoreFence();

        this.members = FlowKt.distinctUntilChanged(membersMapper);
    }

    /**
     * The key is the (source id, game id) pair, so one game id under two sources is kept twice,
     * and order of first appearance holds. A(s1,g1), B(s1,g1), C(s2,g1) gives A, C.
     */
    public static final ArrayList dedupeByKey(CollectionRepository collectionRepository, List list) {
        // Keeps the first entry for each key pair
        HashSet hashSet = new HashSet();
        ArrayList arrayList = new ArrayList();

        for (Object item : list) {
            GameEntity entity = (GameEntity) item;
            Pair pair = new Pair(entity.getSourceId(), entity.gameId);

            // add returns false for a pair already seen, which relies on Pair comparing by value.
            if (hashSet.add(pair)) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
