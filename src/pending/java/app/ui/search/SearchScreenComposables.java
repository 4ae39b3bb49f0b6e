/*
 * Builds ten composable lambdas for the search screen once, in the static initializer, and keeps
 * them in static fields so each composition reuses the same instances. Each wraps a variant of a
 * lambda class from another package, chosen by the number passed to its constructor, and is
 * registered untracked under a fixed key. The fields are declared out of numeric order, but the
 * initializer assigns them 1 through 10 in order. Since none of them reads another, reordering
 * those lines changes no field's value.
 */
package app.ui.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.settings2.ComposableLambdas2;

public abstract class SearchScreenComposables {
    public static final ComposableLambda screenLambda1;
    public static final ComposableLambda screenLambda10;
    public static final ComposableLambda screenLambda2;
    public static final ComposableLambda screenLambda3;
    public static final ComposableLambda screenLambda4;
    public static final ComposableLambda screenLambda5;
    public static final ComposableLambda screenLambda6;
    public static final ComposableLambda screenLambda7;
    public static final ComposableLambda screenLambda8;
    public static final ComposableLambda screenLambda9;

    static {
        // Key for screenLambda2, held in a local; it has the same effect as writing the number in
        // place.
        int i = -1938035380;
        screenLambda1 = ComposableLambdaKt.composableLambdaInstance(150482773, false, new ComposableLambdas2(12));
        screenLambda2 = ComposableLambdaKt.composableLambdaInstance(i, false, new ComposableLambdas2(13));
        screenLambda3 = ComposableLambdaKt.composableLambdaInstance(142613035, false, new ui.components.dialog.ComposableLambdas(29));
        screenLambda4 = ComposableLambdaKt.composableLambdaInstance(-1931473960, false, new app.ui.compose3.ComposableSingletonLambda(0));
        screenLambda5 = ComposableLambdaKt.composableLambdaInstance(1823117745, false, new ComposableLambdas2(14));
        screenLambda6 = ComposableLambdaKt.composableLambdaInstance(129041488, false, new ComposableLambdas2(15));
        screenLambda7 = ComposableLambdaKt.composableLambdaInstance(64026873, false, new ComposableSingletonLambda(0));
        screenLambda8 = ComposableLambdaKt.composableLambdaInstance(-750336848, false, new app.ui.compose3.ComposableSingletonLambda(2));
        screenLambda9 = ComposableLambdaKt.composableLambdaInstance(-578472422, false, new ComposableLambdas2(16));
        screenLambda10 = ComposableLambdaKt.composableLambdaInstance(-696848620, false, new ui.components.dialog.ComposableLambdas(28));
    }
}
