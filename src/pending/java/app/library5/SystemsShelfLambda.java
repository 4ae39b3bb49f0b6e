/*
 * Composable BoxScope content that draws shelf art. Variant 0 draws the art for entry; any other
 * variant draws the art for the collection held by entry. Both use repository, and the body is
 * skipped when the composer allows.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

public final class SystemsShelfLambda implements Function3 {
    public LibraryEntry entry;
    public LibraryRepository repository;
    public final int variant;
    public SystemsShelfLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        BoxScope s = (BoxScope) a;
        Composer cp = (Composer) b;
        int fl = (Integer) c;
        // Throws NullPointerException if the scope is null.
        s.getClass();
        int t = fl;
        // If the caller left the scope's status open, the composer sets 4 for changed or 2 for
        // unchanged.
        if ((fl & 6) == 0) t |= cp.changed(s) ? 4 : 2;
        // Mask 19 covers force bit 1, the scope bits and bit 16; t equal to 18 (scope unchanged,
        // bit 16 set, no force) lets the body be skipped.
        if (cp.shouldExecute((t & 19) != 18, t & 1)) {
            switch (variant) {
                case 0: {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(449480751, t, -1, "org.sample.calvivio.library.rememberSystemsTabCardFileContent.<anonymous>.<anonymous>.<anonymous> (LibrarySystemsCollections.kt:181)");
                    }
                    LibrarySystemsCollectionsKt.LibrarySystemsEntryArt(s, entry, repository, cp, t & 14);
                    break;
                }
                default: {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-390340013, t, -1, "org.sample.calvivio.library.systemsTabShelfContent.<anonymous>.<anonymous> (LibrarySystemsCollections.kt:147)");
                    }
                    LibrarySystemsCollectionsKt.LibrarySystemsCollectionArt(
                            s, ((CollectionItem) (Object) entry).collection, repository, cp, t & 14);
                    break;
                }
            }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else {
            cp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
