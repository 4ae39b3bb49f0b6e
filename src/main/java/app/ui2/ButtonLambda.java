/*
 * Stores the arguments of one Scaffold call so Compose can run that call again on recomposition.
 * invoke casts its first argument to the Composer, ignores the second, and passes each field on
 * unchecked, so the fields need to be filled before the lambda is handed over.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import kotlin.Unit;

/**
 * Restart lambda for Scaffold. defaults is passed on, so parameters marked there take the
 * callee's defaults instead of the captured fields.
 */
public final class ButtonLambda implements Function2 {
    public Modifier modifier;
    public Function2 topBar;
    public Function2 bottomBar;
    public Function2 snackbarHost;
    public Function2 floatingActionButton;
    public int fabPosition;
    public long containerColor;
    public long contentColor;
    public WindowInsets windowInsets;
    public Function3 content;
    public int changed;
    public int defaults;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Or-ing 1 into changed sets the mask's low bit, which marks the rerun as forced so
        // Scaffold runs its body instead of skipping it.
        ScaffoldKt.Scaffold_TvnljyQ(this.modifier, this.topBar, this.bottomBar, this.snackbarHost, this.floatingActionButton, this.fabPosition, this.containerColor, this.contentColor, this.windowInsets, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
