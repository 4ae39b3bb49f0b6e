/*
 * Re-invocation lambda for LibraryArt.LibrarySystemArt. It captures the box scope, system,
 * alignment, art fit, art kind, selection callback and two flag ints, and calls the composable
 * again with them when Compose asks. Every kind value runs the same call.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import app.theme5.ArtFit;
import app.theme5.ArtKind;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AlignedContentLambda implements Function2 {
    public final int kind;
    public BoxScope state;
    public LibrarySystem item;
    public Alignment alignment;
    public ArtFit style;
    public ArtKind layout;
    public Function1 onClick;
    public int flags;
    public int index;

    public AlignedContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches are identical, so kind does not change the output.
        switch (kind) {
            default:
                BoxScope scope = this.state;
                LibrarySystem system = this.item;
                Alignment alignment = this.alignment;
                ArtFit artFit = this.style;
                ArtKind artKind = this.layout;
                Function1 onSelected = this.onClick;
                int changedFlags = this.flags;
                int defaultFlags = this.index;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The saved changed flags get bit 1 set and pass through updateChangedFlags,
                // following the usual Compose restart-lambda convention. index is passed through
                // unchanged as the last argument.
                LibraryArt.LibrarySystemArt(scope, system, alignment, artFit, artKind, onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            case 0:
                BoxScope collection = this.state;
                LibrarySystem item = this.item;
                Alignment contentAlignment = this.alignment;
                ArtFit layoutStyle = this.style;
                ArtKind cropStyle = this.layout;
                Function1 onClick = this.onClick;
                int changedFlags2 = this.flags;
                int defaultFlags2 = this.index;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Same call as the other branch, with the captured values bound to different local
                // names.
                LibraryArt.LibrarySystemArt(collection, item, contentAlignment, layoutStyle, cropStyle, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1), defaultFlags2);
                return Unit.INSTANCE;
        }
    }
}
