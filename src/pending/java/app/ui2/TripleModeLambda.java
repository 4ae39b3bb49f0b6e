/*
 * Reruns one of three composables chosen by mode: an ImageVector icon, a ScreenFrame frame or a
 * JarnSurface. color, modifier, changed and defaults keep one role in every mode, while primary
 * and secondary change type per mode and must match its casts.
 */
package app.ui2;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.editor.JarnBasics;
import app.shell.ScreenFrame;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class TripleModeLambda implements Function2 {
    public long color;
    public Modifier modifier;
    public int changed;
    public int defaults;
    public Object primary;
    public Object secondary;
    public final int mode;

    public TripleModeLambda(int i) {
        this.mode = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 takes the ImageVector from primary and the description from secondary;
                // the defaults mask decides which arguments use the icon's own defaults.
                IconKt.Icon_ww6aTOc((ImageVector) this.primary, (String) this.secondary, this.modifier, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Function3 image = (Function3) this.primary;
                // Mode 1 puts the image lambda first and the color before the modifier, following
                // screenFrame's parameter order.
                ScreenFrame.screenFrame(image, this.color, this.modifier, (Function2) this.secondary, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Any other mode builds a surface with primary as its Shape and secondary as its
            // content lambda.
            default:
                Modifier modifier = this.modifier;
                long color = this.color;
                Shape shape = (Shape) this.primary;
                JarnBasics.JarnSurface_sW7UJKQ(modifier, color, shape, (Function3) this.secondary, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
