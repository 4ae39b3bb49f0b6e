/*
 * A Function2 that restarts one of two composables that take the same inputs, a BoxScope and a
 * KeyedTitle. Variant 0 recomposes collectionItemArt and any other variant recomposes
 * collectionCover. Each passes the saved changed flags, ORed with 1, through updateChangedFlags.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

public final class SectionContent implements kotlin.jvm.functions.Function2 {
    public BoxScope scope;
    public KeyedTitle title;
    public int changed;
    /**
     * variant is fixed at construction, while scope, title and changed are assigned afterwards and
     * read on each invoke.
     */
    public final int variant;

    public SectionContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                BoxScope boxScope3 = this.scope;
                KeyedTitle keyedTitle = this.title;
                int i = this.changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LibraryCollectionItemsKt.collectionItemArt(boxScope3, keyedTitle, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            default:
                BoxScope boxScope32 = this.scope;
                KeyedTitle keyedTitle2 = this.title;
                int i2 = this.changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                LibraryCollectionsKt.collectionCover(boxScope32, keyedTitle2, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
