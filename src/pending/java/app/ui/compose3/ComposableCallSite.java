/*
 * Calls the Panel composable with the captured fields when invoked with a Composer and an Integer,
 * and the Integer is only null-checked. changedFlags has bit 0 forced on before it goes through
 * updateChangedFlags.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.prefs.AnimationStyle;

public final class ComposableCallSite implements Function2 {
    /**
     * Only chooses between the two branches, and both branches make the same Panel call.
     */
    public final int kind;
    public String label;
    public Modifier modifier;
    public boolean enabled;
    public AnimationStyle colors;
    public int flags;
    public float elevation;
    public Function0 onClick;
    public Function0 onLongClick;
    public int changedFlags;

    public ComposableCallSite(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        if (kind == 0) {
            PanelComposable.Panel(label, modifier, enabled, colors, flags, elevation, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        } else {
            PanelComposable.Panel(label, modifier, enabled, colors, flags, elevation, onClick, onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        }
        return Unit.INSTANCE;
    }
}
