/*
 * Restart body that calls ShizukuStatusIndicator again with the arguments held in its fields. The
 * composer arrives as the first argument, and the second is ignored.
 */
package app.talvivo.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallWrapper implements Function2 {
    /**
     * Every field must be set before the scope runs this.
     */
    public boolean enabled;
    public boolean checked;
    public boolean expanded;
    public Function0 onClick;
    public Modifier modifier;
    public int changedBits;
    public int defaultBits;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        boolean expanded = this.expanded;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        int changedBits = this.changedBits;
        int defaultBits = this.defaultBits;
        // OR-ing 1 into the stored flags forces the rerun, so it is not skipped as unchanged.
        // defaultBits passes through unchanged.
        TalviVoComponentsKt.ShizukuStatusIndicator(enabled, checked, expanded, onClick, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
