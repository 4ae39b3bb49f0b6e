/*
 * Zero-argument check that tells whether the grid's current snapshot holds an entry whose id
 * equals targetId. Both switch branches run the same scan, so caseIndex does not affect the
 * result. state and targetId must be set before invoke is called, and the answer is returned as a
 * boxed Boolean.
 */
package app.library5;

import kotlin.jvm.functions.Function0;
import grid.GridEntry;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import java.util.Collection;
import java.util.Iterator;

public final class HasEntryWithIdCheck implements Function0 {
    public LazyGridState state;
    public int targetId;
    public final int caseIndex;

    public HasEntryWithIdCheck(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                LazyGridState gridStateHolder = this.state;
                int id = this.targetId;
                Object entries = gridStateHolder.snapshot().entries;
                // An empty entry list answers false without creating an iterator.
                if (!((Collection) entries).isEmpty()) {
                    Iterator iterator = ((Iterable) entries).iterator();
                    // Walks the entries until an id matches; e.g. ids [3, 7, 9] with targetId 7
                    // returns true on the second entry, while targetId 5 runs out of entries and
                    // returns false.
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                    } while (((GridEntry) iterator.next()).id != id);
                    return true;
                }
                return false;
            }
            default: {
                LazyGridState gridStateHolder = this.state;
                int id = this.targetId;
                Object entries = gridStateHolder.snapshot().entries;
                // Same scan as case 0, used for every other caseIndex.
                if (!((Collection) entries).isEmpty()) {
                    Iterator iterator = ((Iterable) entries).iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                    } while (((GridEntry) iterator.next()).id != id);
                    return true;
                }
                return false;
            }
        }
    }
}
