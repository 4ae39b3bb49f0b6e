/*
 * Re-invokes one of two composables with stored arguments, chosen by kind: 0 calls BannerKind.kind
 * with content as a Function2, and any other kind calls LibrarySkeletonGrid with content as a
 * Modifier, so content must hold the type its kind expects.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.library5.LibraryFocusGridKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Lambda implementation of Function2<Composer, Integer, Unit>
public final class ComposableLambda2 implements Function2 {
    public final int kind;

    public Object content;
    public int changedFlags;
    public float heightValue;
    public float widthValue;

    public ComposableLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // The lowest bit is set on changedFlags before it goes through updateChangedFlags,
                // on every call.
                BannerKind.kind(this.widthValue, this.heightValue, (Function2) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                LibraryFocusGridKt.LibrarySkeletonGrid(this.widthValue, this.heightValue, (Modifier) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
