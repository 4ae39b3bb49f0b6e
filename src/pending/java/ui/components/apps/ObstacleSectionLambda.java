/*
 * Keeps the arguments of a FreePositionedRomItem call in fields and re-runs that call when invoked
 * with a Composer and an int, in the manner of a Compose restart lambda.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.pinned.PinnedRomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ObstacleSectionLambda implements Function2 {
    public PinnedRomInfo state;

    public float offsetX;

    public float offsetY;

    public Function2 content;

    public Function0 leadingContent;

    public Function0 trailingContent;

    public boolean enabled;

    public float sectionWidth;

    public Function0 topContent;

    public Function0 bottomContent;

    /**
     * Bit 0 is set on every invoke before these flags pass through updateChangedFlags; the int
     * argument itself is ignored.
     */
    public int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals and passed positionally, so adding or reordering a field
        // means changing the call below to match.
        PinnedRomInfo state = this.state;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        Function2 content = this.content;
        Function0 leadingContent = this.leadingContent;
        Function0 trailingContent = this.trailingContent;
        boolean enabled = this.enabled;
        float sectionWidth = this.sectionWidth;
        Function0 topContent = this.topContent;
        Function0 bottomContent = this.bottomContent;
        int changedFlags = this.changedFlags;
        ((Number) obj2).intValue();
        FreePositionedRomItemKt.FreePositionedRomItem(state, offsetX, offsetY, content, leadingContent, trailingContent, enabled, sectionWidth, topContent, bottomContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
