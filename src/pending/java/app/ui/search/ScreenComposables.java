/*
 * Holds fourteen composable lambdas created once when the class is initialised and shared through
 * static fields. Twelve wrap a ComposableLambdaHolder with variants 14 to 25, and two wrap
 * ComposableLambdas2 with variants 6 and 7; each has its own fixed key and is marked untracked by
 * false. Callers reach each lambda by its field, and the keys must stay unique across them.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.gesture2.ComposableLambdaHolder;
import app.settings2.ComposableLambdas2;

public abstract class ScreenComposables {
    /**
     * Variant numbers do not follow field order: topBarLambda uses 14 while bodyLambda,
     * errorLambda and dialogLambda use 23, 24 and 25.
     */
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1628324342, false,
            new ComposableLambdaHolder(14));
    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(430281928, false,
            new ComposableLambdaHolder(23));
    /**
     * emptyLambda and loadingLambda come from ComposableLambdas2, a different holder class, so
     * their variants 6 and 7 are separate from the ComposableLambdaHolder numbers.
     */
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1728974557, false,
            new ComposableLambdas2(6));
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(128422143, false,
            new ComposableLambdas2(7));
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-1082612941, false,
            new ComposableLambdaHolder(24));
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-374586670, false,
            new ComposableLambdaHolder(25));
    /**
     * sheetLambda through drawerLambda take ComposableLambdaHolder variants 15 to 22 in field
     * order.
     */
    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(333439601, false,
            new ComposableLambdaHolder(15));
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-857225329, false,
            new ComposableLambdaHolder(16));
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(-1837448882, false,
            new ComposableLambdaHolder(17));
    public static final ComposableLambda gridLambda = ComposableLambdaKt.composableLambdaInstance(-1129422611, false,
            new ComposableLambdaHolder(18));
    public static final ComposableLambda fabLambda = ComposableLambdaKt.composableLambdaInstance(-421396340, false,
            new ComposableLambdaHolder(19));
    public static final ComposableLambda snackbarLambda = ComposableLambdaKt.composableLambdaInstance(1876472294,
            false, new ComposableLambdaHolder(20));
    public static final ComposableLambda tabLambda = ComposableLambdaKt.composableLambdaInstance(-135915231, false,
            new ComposableLambdaHolder(21));
    public static final ComposableLambda drawerLambda = ComposableLambdaKt.composableLambdaInstance(-613144950, false,
            new ComposableLambdaHolder(22));
}
