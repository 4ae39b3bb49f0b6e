/*
 * Calls PanelComposable.render again with the stored arguments when the runtime restarts the
 * composable's scope, forwarding the composer it receives.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import app.setup.PlayerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamForwardingLambda implements Function2 {
    // Arguments of the composable call, passed again when its scope recomposes
    public String label;
    public Alignment alignment;
    public float startOffset;
    public int changedFlags;
    public boolean enabled;
    public float endOffset;
    public float padding;
    public float spacing;
    public Float weight;
    public boolean visible;
    public Function0 onClick;
    public boolean active;
    public boolean checked;
    public boolean loading;
    public Function2 content;
    public boolean selected;
    public PlayerState item;
    public int defaultFlags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Fields are passed in a different order from their declaration, so match them by name
        // when editing. The | 1 sets the force bit so the restarted call executes rather than
        // skips, and both masks go through updateChangedFlags. The incoming changed argument is
        // not used.
        PanelComposable.render(
           label, enabled, alignment, item, spacing, onClick, weight, selected, visible, checked, startOffset, endOffset, content, padding, active, loading, (Composer) composer, (RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)), RecomposeScopeImplKt.updateChangedFlags(defaultFlags));
        return Unit.INSTANCE;
    }
}
