/*
 * Composable bodies that call one of two renderers with captured arguments, chosen by kind. Kind 0
 * treats content as a Function0 for SectionRenderer.render, and other kinds treat it as a Modifier
 * for LibraryCollectionMark.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.library5.LibrarySystemsCollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final int kind;
    public long durationMillis;
    /**
     * The two int fields swap roles. Kind 0 sets bit 0 of changed and passes it through
     * updateChangedFlags. The other kind does that to flags instead and passes changed unchanged
     * as the last argument.
     */
    public int changed;
    public Object content;
    public int flags;

    public ComposableRenderer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                SectionRenderer.render(this.flags, this.durationMillis, (Function0) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((Number) obj2).intValue();
                LibrarySystemsCollectionsKt.LibraryCollectionMark(this.durationMillis, (Modifier) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
