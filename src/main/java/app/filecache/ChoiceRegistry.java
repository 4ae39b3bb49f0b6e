/*
 * Keeps a Compose snapshot list of choice registrations, one per key, which setRegistration adds
 * to, replaces in place or removes from.
 */
package app.filecache;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public abstract class ChoiceRegistry {
    /** The registered choices, at most one per key. */
    public static final SnapshotStateList registrations = SnapshotStateKt.mutableStateListOf();

    /** Registers, re-points, or — with a null choice — removes the
     * registration for a key. */
    public static void setRegistration(Object key, JarnThemeChoice choice, Function0 callback) {
        key.getClass();
        final SnapshotStateList registrations = ChoiceRegistry.registrations;
        // Finds the key's registration by reference (==), not by equals; index ends at -1 when
        // nothing matches.
        final Iterator iterator = registrations.iterator();
        int index = 0;

        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            if (((ChoiceRegistration) iterator.next()).key == key) {
                break;
            }

            ++index;
        }

        // A null choice means unregister; an absent key is then a no-op.
        if (choice == null) {
            if (index >= 0) {
                registrations.remove(index);
            }
            return;
        }

        if (index >= 0) {
            // Replacing at the same index keeps the registration's place in the list.
            registrations.set(index, new ChoiceRegistration(key, choice, callback));
            return;
        }

        registrations.add(new ChoiceRegistration(key, choice, callback));
    }
}
