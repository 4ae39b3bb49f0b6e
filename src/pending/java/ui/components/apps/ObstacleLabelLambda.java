/*
 * Stores the arguments of a RomIconImage call in fields and repeats that call when invoked with a
 * Composer and an int, the restart shape Compose uses.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.pinned.PinnedRomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObstacleLabelLambda implements Function2 {
    public PinnedRomInfo state;

    public float offset;

    public String text;

    public boolean enabled;

    public Function0 leadingContent;

    public Function0 trailingContent;

    public Function2 content;

    public Function0 topContent;

    public Function0 bottomContent;

    /**
     * Caller's change flags; bit 0 is set and the result passed through updateChangedFlags on
     * every invoke.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals and passed positionally, while the int argument is ignored,
        // so adding a parameter means adding a field and changing this call together.
        PinnedRomInfo state = this.state;
        float offset = this.offset;
        String text = this.text;
        boolean enabled = this.enabled;
        Function0 leadingContent = this.leadingContent;
        Function0 trailingContent = this.trailingContent;
        Function2 content = this.content;
        Function0 topContent = this.topContent;
        Function0 bottomContent = this.bottomContent;
        int changedFlags = this.changedFlags;
        ((Number) obj2).intValue();
        FreePositionedRomItemKt.RomIconImage(state, offset, text, enabled, leadingContent, trailingContent, content, topContent, bottomContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
