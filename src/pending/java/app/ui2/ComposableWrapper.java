/*
 * Restarts one of two composables from captured fields, in the Function2 shape Compose calls with
 * a composer and change flags. The untyped callback and label fields change meaning with kind, so
 * whoever fills them must supply the types the chosen branch casts to.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.keyboard.VolumeControls;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public Object callback;
    public Object label;
    public long backgroundColor;
    public Modifier modifier;
    public float width;
    public float height;
    public int flags;

    public ComposableWrapper(int kind) {
        this.kind = kind;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                // For kind 0, label must be a CompanionInfo and callback a Shape, and render gets
                // width, height and backgroundColor as they are stored.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ((CompanionInfo) label).render(modifier, width, height, (Shape) callback, backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Any other kind needs a String label and a Function1 callback for VolumeSlider,
                // or the casts throw ClassCastException.
                VolumeControls.VolumeSlider((String) label, width, height, (Function1) callback, modifier, backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
