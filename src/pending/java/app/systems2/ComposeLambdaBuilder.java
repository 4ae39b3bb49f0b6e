/*
 * Restart lambda that recomposes one of three composables, chosen by kind, from its saved int and
 * object fields. The untyped first, second and third slots are cast per kind, so each must hold
 * the types that kind expects or a ClassCastException is thrown.
 */
package app.systems2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bridge.IndexState;
import app.library5.LaneTileSize;
import app.library5.LibraryLane;
import app.library5.LibraryOpenLaneKt;
import app.library5.LibraryStageKt;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambdaBuilder implements Function2 {
    public int value;
    public int flags;
    public int extra;
    public Object first;
    public Object second;
    public Object third;

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        int flags2 = ((Integer) flags).intValue();

        // Kinds 0 and 2 use this mask, built from flags with bit 0 set, and pass extra as one more
        // argument.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 0:
                SystemEditorRows.BackgroundRows(this.value, (String) this.first, (String) this.second, (Function1) this.third, composer2, $changed, this.extra);
                break;
            case 1:
                // For tiles, flags is an ordinary argument and the changed mask is built from
                // extra instead.
                LibraryOpenLaneKt.tiles((LibraryLane) this.first, this.value, (LaneTileSize) this.second, this.flags, (IndexState) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.extra | 1));
                break;
            default:
                // For this kind, first and second must be Strings and third an ArrayList.
                LibraryStageKt.listTitle((String) this.first, (ArrayList) this.third, (String) this.second, this.value, composer2, $changed, this.extra);
                break;
        }
        return Unit.INSTANCE;

    }
    public final int kind;
    public ComposeLambdaBuilder(int kind) { this.kind = kind; }

}
