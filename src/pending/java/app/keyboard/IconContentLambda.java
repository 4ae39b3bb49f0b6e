/*
 * Replays an IconContent call from stored fields when invoked with a Composer, unboxing and
 * ignoring the integer argument.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;

public final class IconContentLambda implements Function2 {
    public ImageVector imageVector;
    public long containerColor;
    public String title;
    public String contentDescription;
    public float alpha;
    /**
     * Despite its name this holds a float range, passed as IconContent's sixth argument.
     */
    public ClosedFloatingPointRange onClick;
    public int changedFlags;
    public Function1 onAction;
    public Modifier modifier;
    public int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedFlags goes in as an ordinary int argument; defaultFlags, with its lowest bit set,
        // becomes the changed mask.
        ShadeCustomizePageKt.IconContent(this.imageVector, this.containerColor, this.title, this.contentDescription, this.alpha, this.onClick, this.changedFlags, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1));
        return Unit.INSTANCE;
    }
}
