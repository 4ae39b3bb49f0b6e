/*
 * Builds one data-access object for a Room database on each call to invoke, choosing among seven
 * object types by the integer given at construction. Every call wires a new instance to the
 * database held in the factory and returns it typed as Object, so callers must cast to the type
 * that matches their kind. Nothing is cached: two calls with the same kind yield two separate
 * objects that share only the database.
 */
package app.library2;

import java.lang.invoke.VarHandle;

import androidx.room.EntityUpsertAdapter;
import app.util.AppHelpers;
import kotlin.jvm.functions.Function0;
import jr.brian.frontend.library.db.LibraryDatabase_Impl;

public final class DaoFactory implements Function0<Object> {
    /**
     * Public and not final, so replacing it changes which database every later invoke hands to the
     * objects it builds.
     */
    public LibraryDatabase_Impl database;
    /**
     * Values 0 to 5 pick specific types; any other value, negative ones included, falls through to
     * the default branch and builds a CollectionRepository.
     */
    public final int kind;

    public DaoFactory(LibraryDatabase_Impl database, int i) {
        this.database = database;
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        final LibraryDatabase_Impl libraryDatabase_Impl = this.database;
        // kind selects which DAO is built; each is published with a store-store fence
        switch (i) {
            // Both adapters here take the repository itself rather than the database, so the
            // repository must exist before them, and its mapper is set only after the upsert
            // adapter that wraps them is complete.
            case 0:
                SystemRepository systemRepository = new SystemRepository();
                systemRepository.dispatcher = new AppHelpers(8);
                systemRepository.database = libraryDatabase_Impl;
                SystemInsertAdapter systemInsertAdapter = new SystemInsertAdapter();
                systemInsertAdapter.database = systemRepository;
                VarHandle.storeStoreFence();
                SystemUpdateAdapter systemUpdateAdapter = new SystemUpdateAdapter();
                systemUpdateAdapter.database = systemRepository;
                VarHandle.storeStoreFence();
                // Room's upsert adapter combines the insert adapter with the update adapter,
                // giving the repository one object for insert-or-update writes.
                EntityUpsertAdapter dependencyDao = new EntityUpsertAdapter(systemInsertAdapter, systemUpdateAdapter);
                VarHandle.storeStoreFence();
                systemRepository.mapper = dependencyDao;
                VarHandle.storeStoreFence();
                return systemRepository;
            case 1:
                SourceDao sourceDao = new SourceDao();
                sourceDao.db = libraryDatabase_Impl;
                sourceDao.insertAdapterOfSourceEntity = new RoomInsertAdapter(7);
                VarHandle.storeStoreFence();
                return sourceDao;
            case 2:
                // The game object is the only one given two insert adapters plus an update
                // adapter, all wired before the fence.
                GameDao gameDao = new GameDao();
                gameDao.database = libraryDatabase_Impl;
                gameDao.insertionAdapter = new RoomInsertAdapter(2);
                gameDao.mediaAdapter = new RoomInsertAdapter(3);
                gameDao.updateAdapter = new GameMediaUpdateAdapter(0);
                VarHandle.storeStoreFence();
                return gameDao;
            case 3:
                // Same upsert pattern as case 0, except these adapters hold no reference back to
                // the object they serve, so they can be built first.
                GameMediaDeleter gameMediaDeleter = new GameMediaDeleter();
                gameMediaDeleter.database = libraryDatabase_Impl;
                RoomInsertAdapter roomInsertAdapter = new RoomInsertAdapter(4);
                GameMediaUpdateAdapter gameMediaUpdateAdapter = new GameMediaUpdateAdapter(1);
                EntityUpsertAdapter dependencyDao2 = new EntityUpsertAdapter(roomInsertAdapter, gameMediaUpdateAdapter);
                VarHandle.storeStoreFence();
                gameMediaDeleter.mediaDao = dependencyDao2;
                VarHandle.storeStoreFence();
                return gameMediaDeleter;
            case 4:
                DaoHolder createSourceUseCase = new DaoHolder();
                createSourceUseCase.database = libraryDatabase_Impl;
                createSourceUseCase.insertAdapter = new RoomInsertAdapter(6);
                VarHandle.storeStoreFence();
                return createSourceUseCase;
            case 5:
                PlaySessionStore playSessionStore = new PlaySessionStore();
                playSessionStore.database = libraryDatabase_Impl;
                playSessionStore.helper = new RoomInsertAdapter(5);
                VarHandle.storeStoreFence();
                return playSessionStore;
            default:
                // Two insert adapters are set, one for collectionDao and one for memberDao, before
                // the object is published.
                CollectionRepository collectionRepository = new CollectionRepository();
                collectionRepository.database = libraryDatabase_Impl;
                collectionRepository.collectionDao = new RoomInsertAdapter(0);
                collectionRepository.memberDao = new RoomInsertAdapter(1);
                VarHandle.storeStoreFence();
                return collectionRepository;
        }
    }
}
