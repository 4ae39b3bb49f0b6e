/*
 * Restarts tileFrame from values stored in its public fields. invoke copies each field into a
 * local, takes the Composer from p1, forwards everything in tileFrame's parameter order and
 * returns the unit result. changedFlags gets bit 0 set so the restarted body runs. defaultFlags
 * goes through updateChangedFlags as a second flag word without that bit, and extra is passed
 * untouched as the final int.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.functions.ContentLambda;
import app.functions.Lambda0;
import app.functions.Lambda2;
import app.refresh.indicator.BorderStyle;
import app.results.UnitResult;

public final class HeroPanelCallback implements Lambda2 {
    public float amount;
    public boolean flag;
    public Modifier modifier;
    public Lambda0 content;
    public Shape shape;
    public Float size;
    public BorderStyle style;
    public ContentLambda action;
    public boolean enabled;
    public int changedFlags;
    public int defaultFlags;
    public int extra;
    public String label;
    public ContentLambda trailing;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Shape shape = this.shape;
        float amount = this.amount;
        boolean flag = this.flag;
        Float size = this.size;
        BorderStyle borderStyle = this.style;
        boolean enabled = this.enabled;
        String label = this.label;
        Lambda0 content = this.content;
        Modifier modifier = this.modifier;
        ContentLambda action = this.action;
        ContentLambda trailing = this.trailing;
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        int extra = this.extra;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Argument order here differs from the field declaration order, so any new field must be
        // placed by tileFrame's parameter list.
        LibraryTilesKt.tileFrame(shape, amount, flag, size, borderStyle, enabled, label, content, modifier, action,
                trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(defaultFlags), extra);
        return UnitResult.INSTANCE;
    }
}
