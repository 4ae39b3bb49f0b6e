/*
 * Holds every argument of one ActionButton call, along with its changed and default masks, so that
 * the recompose scope can replay that call later.
 */
package beltelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FolderButtonLambda implements Function2 {
    public String text;
    public ImageVector icon;
    public Function0 onClick;
    public Modifier modifier;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public int changed;
    public int defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 carries the Composer and p2 is unused. OR-ing 1 into the stored changed mask sets the
        // low bit, which the composables here pass to shouldExecute to force the body to run.
        ActionButtonKt.ActionButton(this.text, this.icon, this.onClick, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
