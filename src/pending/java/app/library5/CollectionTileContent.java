/*
 * Content lambda for a collection tile, run with a BoxScope. It records whether the scope changed,
 * then either draws the art for the captured collection and repository or skips its group. Two
 * branches are picked by the constructor id; they differ only in their trace key and label, and
 * both pass the same arguments to LibrarySystemsCollectionArt.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class CollectionTileContent implements Function3 {
    /**
     * Both captured fields must be set before invoke, because each branch passes them on
     * unchecked.
     */
    public JarnCollection $this_LibrarySystemsCollectionTile;
    public LibraryRepository $repository;
    public final int $r8$classId;

    public CollectionTileContent(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                {
                    JarnCollection collection = this.$this_LibrarySystemsCollectionTile;
                    LibraryRepository repository = this.$repository;
                    BoxScope canvasDraw = (BoxScope) obj;
                    Composer composer = (Composer) obj2;
                    int changedFlags = (Integer) obj3;
                    // When bits 2 and 4 (mask 6) hold no state for the scope, the composer is
                    // asked: 4 records a change and 2 records none. Example: flags 0 with a
                    // changed scope become 4.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.changed(canvasDraw) ? 4 : 2;
                    }
                    // The body runs unless the flags masked by 0x13 equal 18. Example: flags 18
                    // skip, while flags 20 (masked to 16) and 19 (masked to 19) both run.
                    if (composer.shouldExecute((changedFlags & 0x13) != 18, changedFlags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(226280517, changedFlags, -1,
                                    "com.example.app.library.LibrarySystemsCollectionTile.<anonymous> (LibrarySystemsCollections.kt:123)");
                        }
                        // The mask 0xe forwards only the scope's change bits to the art call.
                        LibrarySystemsCollectionsKt.LibrarySystemsCollectionArt(canvasDraw, collection, repository, composer, changedFlags & 0xe);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When nothing changed, skipToGroupEnd keeps the output composed last
                        // time.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    JarnCollection collection2 = this.$this_LibrarySystemsCollectionTile;
                    LibraryRepository repository2 = this.$repository;
                    BoxScope canvasDraw2 = (BoxScope) obj;
                    Composer composer2 = (Composer) obj2;
                    int changedFlags2 = (Integer) obj3;
                    if ((changedFlags2 & 6) == 0) {
                        changedFlags2 |= composer2.changed(canvasDraw2) ? 4 : 2;
                    }
                    if (composer2.shouldExecute((changedFlags2 & 0x13) != 18, changedFlags2 & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1711564434, changedFlags2, -1,
                                    "com.example.app.library.LibrarySystemsCollectionTile.<anonymous> (LibrarySystemsCollections.kt:126)");
                        }
                        LibrarySystemsCollectionsKt.LibrarySystemsCollectionArt(canvasDraw2, collection2, repository2, composer2, changedFlags2 & 0xe);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Same skip path as the first branch.
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
