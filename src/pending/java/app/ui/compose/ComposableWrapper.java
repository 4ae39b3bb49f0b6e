/*
 * Re-invokes AnimationState5.RomIconImage with the configuration, size, label, enabled flag,
 * content and callbacks held in its public fields, using the composer from the first argument. The
 * changed bits come from the stored flags field rather than from the second argument, so flags
 * must be set together with the other fields.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.jalvotec.PinnedRomInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public PinnedRomInfo config;
    public float size;
    public String label;
    public boolean enabled;
    public Function0 onClick;
    public Function0 onLongClick;
    public Function2 content;
    public Function0 onDismiss;
    public Function0 onItemSelected;
    public int flags;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int idx = flags;
        PinnedRomInfo config = this.config;
        float size = this.size;
        String label = this.label;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Function0 onLongClick = this.onLongClick;
        Function2 content = this.content;
        Function0 onDismiss = this.onDismiss;
        Function0 onItemSelected = this.onItemSelected;
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them, so the callee
        // receives that bit along with the original parameter bits.
        AnimationState5.RomIconImage(
                config,
                size,
                label,
                enabled,
                onClick,
                onLongClick,
                content,
                onDismiss,
                onItemSelected,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(idx | 1)
        );
        return Unit.INSTANCE;
    }
}
