/*
 * A Function0 that maps the captured selected list to ids or keys, in list order, and hands them
 * over in a single call; state and selected must be set first.
 */
package app.systems2;

import java.util.ArrayList;
import java.util.List;

import app.bridge.AppHelpers;
import app.emulator.GameFolderRepository;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Kinds 0 and 1 treat selected as JarnManagedSystem values and pass their ids with false and true
 * respectively. Any other kind treats it as JarnHiddenGame values and replaces the hidden set with
 * their keys.
 */
public final class SelectLambda implements Function0 {
    public final int kind;
    public SelectLambda(int kind) { this.kind = kind; }

    public app.emulator.GameFolderRepository state;
    public List selected;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                GameFolderRepository store = this.state;
                Iterable systems = this.selected;
                // collectionSizeOrDefault presizes the list to the selection's size, or 10 for an
                // Iterable that is not a Collection. An empty selection still calls
                // updateSelection with an empty list.
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(systems, 10));
                for (Object element : systems) {
                    // Each element must be a JarnManagedSystem, or the cast throws
                    // ClassCastException partway through the loop, before updateSelection runs.
                    JarnManagedSystem system = (JarnManagedSystem) element;
                    ids.add(system.getId());
                }
                store.updateSelection(ids, false);
                return Unit.INSTANCE;
            }
            case 1: {
                GameFolderRepository store = this.state;
                Iterable systems = this.selected;
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(systems, 10));
                for (Object element : systems) {
                    JarnManagedSystem system = (JarnManagedSystem) element;
                    ids.add(system.getId());
                }
                // Differs from kind 0 only in this true flag.
                store.updateSelection(ids, true);
                return Unit.INSTANCE;
            }
            default: {
                GameFolderRepository store = this.state;
                Iterable games = this.selected;
                List keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(games, 10));
                for (Object element : games) {
                    // Here elements must be JarnHiddenGame values; any kind other than 0 or 1,
                    // negatives included, takes this branch.
                    JarnHiddenGame game = (JarnHiddenGame) element;
                    keys.add(game.getKey());
                }
                // Goes through AppHelpers with the repository's store field instead of a
                // repository method, passing the full key list.
                AppHelpers.setHiddenGames(store.store, keys);
                return Unit.INSTANCE;
            }
        }
    }

}
