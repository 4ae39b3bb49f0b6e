package app.ui.compose2;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.WindowInsets;

/**
 * Restart lambda that calls material3 Scaffold again with the captured arguments.
 */
public final class ScaffoldRestartLambda implements Function2 {

    public Modifier modifier;
    public Function2 topBar;
    public Function2 bottomBar;
    public Function2 snackbarHost;
    public Function2 floatingActionButton;
    public int floatingActionButtonPosition;
    public long containerColor;
    public long contentColor;
    public WindowInsets contentWindowInsets;
    public Function3 content;
    public int changed;
    public int defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // changed is the saved changed mask and gets the low force bit. defaults goes through
        // unchanged as the trailing int. The incoming value is ignored.
        ScaffoldKt.Scaffold_TvnljyQ(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
                floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
